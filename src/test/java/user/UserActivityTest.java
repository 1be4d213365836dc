package user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;

import api.UserSession;
import app.callback.LoginCallback;
import app.home.config.*;
import app.storage.LocalStore;
import support.Stub;
import update.UpdateHolder;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    static {
        Stub.server.url();
    }

    UserActivity a;
    AlertDialog packages;

    void start(boolean signedIn) {
        if (signedIn) {
            new LoginCallback().post(UrlBuilder.build("api/user/login"), "user", "viewer1|secret1");
            Stub.waitFor(UserSession::isLoggedIn);
        }
        a = Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    /** 0 login, 1 history, 2 tutorial, 3 update, 4 keep, 5 rule, 6 about, 7 VIP, 8 nav. */
    void click(int button) {
        child((View) a.binding.info.getParent(), 2, button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View child(View root, int... path) {
        for (int i : path) root = ((ViewGroup) root).getChildAt(i);
        return root;
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static View content(int i) {
        return child(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), 0, i);
    }

    static void toast(String text) {
        Stub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void input(int field, String text) {
        ((EditText) content(field)).setText(text);
        content(3).performClick();
    }

    void pick(int row) {
        if (packages == null) {
            start(true);
            click(7);
            Stub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            packages = alert();
        }
        packages.getListView().performItemClick(null, row, 0);
        idle();
    }

    @Test
    public void vipNeedsLoginWhichChecksLengthsAndSignsIn() {
        start(false);
        click(7);
        toast("请先登录");
        input(0, "viewer1");
        toast("账号/密码不能小于6位");
        content(2).performClick();
        assertNull(((EditText) content(1)).getTransformationMethod());
        input(1, "secret1");
        toast("登录成功");
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(a.binding.info.getText().toString().startsWith("viewer1"));
    }

    @Test
    public void packagesShowCardsOfferUnpaidPayAndBuyWithinBalance() {
        pick(0);
        ImageView qr = (ImageView) content(0);
        Object first = qr.getDrawable();
        content(12).performClick();
        assertNotNull(first);
        assertNotSame(first, qr.getDrawable());
        pick(2);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        toast("已取消支付");
        pick(2);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("未支付");
        pick(1);
        toast("开通成功");
        packages.dismiss();
        idle();
        assertEquals("20.00", a.userInfo.getMoney());
    }

    @Test
    public void noticeAndAboutDialogs() throws Exception {
        String config = Stub.server.read("config.json");
        HomeConfigRepo.set(Adm.objectFromData(config).data);
        LocalStore.put("custom_config", new JSONObject(config).getJSONObject("data").getString("custom_config"));
        start(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.binding.marquee.performClick();
        assertEquals(1, alert().getListView().getCheckedItemPosition());
        click(6);
        assertEquals("电视影视客户端 1.0", shadowOf(alert()).getMessage().toString());
    }

    @Test
    public void updateDownloadsApk() {
        start(false);
        click(3);
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        UpdateHolder.Holder.INSTANCE.binding.confirmButton.performClick();
        toast("下载完成: " + com.bumptech.glide.e_2.b("update.apk").getPath());
    }

    @Test
    public void navAndPayPagesOpen() {
        start(false);
        click(8);
        click(2);
        for (Class<?> screen : new Class<?>[]{WebActivity.class, SettingNavActivity.class}) {
            assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
