/*
 * Tests the user screen with the home config read from the server's config.json and set before
 * each activity is built. Buttons are found by index among the children of binding.info's parent,
 * and dialog parts by index inside the latest dialog's layout. The VIP test runs the whole flow: a
 * too-short password, the show-password toggle, login, the package list, the payment choices, a
 * balance purchase and a long-press logout. The other test covers the notice marquee, the about
 * text, the pages that get started and a download retry.
 */
package user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;

import app.home.config.HomeConfigRepo;
import app.storage.LocalStore;
import support.Stub;
import update.UpdateHolder;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    UserActivity a;

    @Before
    public void start() throws Exception {
        // The config has to be set before setup so that the activity reads it while it is built.
        HomeConfigRepo.set(Adm.objectFromData(Stub.server.read("config.json")).data);
        a = Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    /** 0 login, 2 pay tutorial, 3 update, 6 about, 7 VIP, 8 nav settings. */
    void click(int button) {
        // Adds 2 to the button number, so click(7) clicks child 9 of info's parent.
        child((View) a.binding.info.getParent(), button + 2).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows child indices from the root in turn, so child(v, 0, 3) is the fourth child of v's
     * first child.
     */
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

    static void pick(AlertDialog list, int row) {
        // Passes row as the position but 0 as the item id.
        list.getListView().performItemClick(null, row, 0);
        idle();
    }

    @Test
    public void vipNeedsLoginThenPackagesShowCardsPayChoicesAndBuy() {
        click(7);
        ((EditText) content(0)).setText("viewer1");
        // The password is still empty, so the length-check toast is expected.
        content(3).performClick();
        toast("账号/密码不能小于6位");
        content(2).performClick();
        // After the toggle, a null transformation method means the password shows as plain text.
        assertNull(((EditText) content(1)).getTransformationMethod());
        ((EditText) content(1)).setText("secret1");
        content(3).performClick();
        toast("登录成功");
        // Closes the login dialog so the next click opens the package list.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        click(7);
        // The package list is shown only after the server replies, so the test waits until the
        // latest dialog is an AlertDialog.
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog packages = alert();
        pick(packages, 0);
        ImageView qr = (ImageView) content(12);
        Object card = qr.getDrawable();
        // Clicking child 11 must swap in a new drawable for the QR image in child 12.
        content(11).performClick();
        assertNotSame(card, qr.getDrawable());
        pick(packages, 2);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        toast("已取消支付");
        pick(packages, 2);
        // The server's /api/user/buy answers "未支付" for any "way" other than "balance".
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("未支付");
        // For a balance purchase the server subtracts the group price from "money" with BigDecimal
        // and extends "vipendtime" by days times 86400 seconds. Afterwards the info text must show
        // "20.00".
        pick(packages, 1);
        toast("开通成功");
        Stub.waitFor(() -> a.binding.info.getText().toString().contains("20.00"));
        // Long-pressing the same child that click(0) targets must set the info text back to "未登录".
        child((View) a.binding.info.getParent(), 2).performLongClick();
        assertEquals("未登录", a.binding.info.getText());
    }

    @Test
    public void noticeAboutPagesAndUpdate() {
        LocalStore.put("custom_config", "{\"about\": \"v1\"}");
        // MarqueeView shows notice 0 at once and moves to the next one every 3000 ms, so after 3 s
        // the shown notice is 1, matching the checked item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.binding.marquee.performClick();
        assertEquals(1, alert().getListView().getCheckedItemPosition());
        click(6);
        assertEquals("v1", shadowOf(alert()).getMessage());
        click(8);
        click(2);
        // Buttons 8 and 2 were clicked in that order, so their started activities are read back in
        // that order.
        for (Class<?> screen : new Class<?>[]{WebActivity.class, SettingNavActivity.class}) {
            assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        click(3);
        UpdateHolder update = UpdateHolder.Holder.INSTANCE;
        Stub.waitFor(() -> update.binding.confirmButton != null);
        String url = update.downloadUrl;
        // Appending "x" spoils the URL, so the first confirm is expected to fail and enable the
        // button again. The URL is then restored and the second confirm must finish the download
        // into update.apk in the cache.
        update.downloadUrl += "x";
        update.binding.confirmButton.performClick();
        Stub.waitFor(update.binding.confirmButton::isEnabled);
        update.downloadUrl = url;
        update.binding.confirmButton.performClick();
        toast("下载完成: " + HttpCallback.cacheFile("update.apk").getPath());
    }
}
