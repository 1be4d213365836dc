package user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.UserSession;
import app.callback.LoginCallback;
import app.home.config.HomeConfigRepo;
import app.home.config.UrlBuilder;
import app.storage.LocalStore;
import support.Stub;
import update.UpdateHolder;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    static {
        Stub.server.url();
    }

    UserActivity a;

    void start(String sign) {
        if (sign != null) {
            new LoginCallback().post(UrlBuilder.build("api/user/login"), "user", sign);
            Stub.waitFor(UserSession::isLoggedIn);
        }
        a = Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    /** Buttons: 0 login, 1 history, 2 tutorial, 3 update, 4 keep, 5 rule, 6 about, 7 VIP, 8 nav. */
    void click(int button) {
        child((View) a.binding.info.getParent(), 2, button).performClick();
        idle();
    }

    static View child(View root, int... path) {
        for (int i : path) root = ((ViewGroup) root).getChildAt(i);
        return root;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View content(int i) {
        return child(dialog().findViewById(android.R.id.content), 0, i);
    }

    static void toast(String text) {
        Stub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void input(int field, String text) {
        ((EditText) content(field)).setText(text);
        content(3).performClick();
    }

    @Test
    public void loginChecksLengthsSignsInAndTogglesPassword() {
        start(null);
        click(0);
        input(0, "viewer1");
        toast("账号/密码不能小于6位");
        content(2).performClick();
        assertNull(((EditText) content(1)).getTransformationMethod());
        input(1, "secret1");
        toast("登录成功");
        dialog().dismiss();
        idle();
        assertTrue(a.binding.info.getText().toString().startsWith("viewer1"));
    }

    @Test
    public void vipNeedsLogin() {
        start(null);
        click(7);
        toast("请先登录");
        assertTrue(content(1) instanceof EditText);
    }

    ListView groups() {
        click(7);
        Stub.waitFor(() -> dialog() instanceof AlertDialog && ((AlertDialog) dialog()).getListView().getChildCount() == 3);
        return ((AlertDialog) dialog()).getListView();
    }

    @Test
    public void packageWithinBalanceIsBought() {
        start("viewer1|secret1");
        groups().getChildAt(1).performClick();
        toast("开通成功");
        dialog().dismiss();
        idle();
        assertEquals("20.00", a.userInfo.getMoney());
    }

    static AlertDialog pay(ListView list) {
        Dialog shown = dialog();
        list.getChildAt(2).performClick();
        Stub.waitFor(() -> dialog() != shown);
        return (AlertDialog) dialog();
    }

    @Test
    public void dearPackageOffersPayThatStaysUnpaid() {
        start("viewer1|secret1");
        ListView list = groups();
        pay(list).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        toast("已取消支付");
        pay(list).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("未支付");
    }

    @Test
    public void cardPackageShowsQrCode() {
        start("viewer1|secret1");
        groups().getChildAt(0).performClick();
        ImageView qr = (ImageView) content(0);
        Object first = qr.getDrawable();
        content(9).performClick();
        assertNotNull(first);
        assertNotSame(first, qr.getDrawable());
    }

    @Test
    public void noticeAndAboutDialogs() throws Exception {
        JSONObject config = new JSONObject(Stub.server.read("config.json"));
        HomeConfigRepo.set(Adm.objectFromData(config.toString()).data);
        LocalStore.put("custom_config", config.getJSONObject("data").getString("custom_config"));
        start(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.binding.marquee.performClick();
        assertEquals(1, ((AlertDialog) dialog()).getListView().getCheckedItemPosition());
        click(6);
        assertEquals("电视影视客户端 1.0", shadowOf((AlertDialog) dialog()).getMessage().toString());
    }

    @Test
    public void updateDownloadsApk() {
        start(null);
        click(3);
        Stub.waitFor(() -> dialog() instanceof AlertDialog);
        UpdateHolder.Holder.INSTANCE.binding.confirmButton.performClick();
        toast("下载完成: " + com.bumptech.glide.e_2.b("update.apk").getPath());
    }

    @Test
    public void buttonsOpenPages() {
        start(null);
        int[] buttons = {1, 4, 2, 8};
        Class<?>[] screens = {HistoryActivity.class, KeepActivity.class, WebActivity.class, SettingNavActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
