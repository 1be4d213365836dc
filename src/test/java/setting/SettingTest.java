package setting;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.e_2;
import com.ysc.phone.tv.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;

import app.home.config.UrlBuilder;
import app.settings.AppSettings;
import app.storage.LocalStore;
import storage.PreferenceStore;
import support.Stub;
import util.X5Installer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    SettingActivity a;

    void open() {
        assertNotNull(Stub.server);
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    View row(int i) {
        return ((ViewGroup) a.binding.versionText.getParent()).getChildAt(i);
    }

    AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void pick(int i) {
        dialog().getListView().performItemClick(null, i, i);
    }

    void press(int button) {
        dialog().getButton(button).performClick();
    }

    static void toast(String text) {
        Stub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void choiceAndHistory() {
        open();
        Stub.waitFor(() -> a.configReady);
        row(0).performClick();
        pick(1);
        row(8).performClick();
        assertEquals("Backup line", dialog().getListView().getAdapter().getItem(0));
    }

    @Test
    public void noConfigOnlyLongPress() {
        LocalStore.put("adm_url", "http://127.0.0.1:1");
        open();
        row(16).performClick();
        assertNull(dialog());
        row(16).performLongClick();
        assertEquals(View.VISIBLE, dialog().getButton(BUTTON_NEUTRAL).getVisibility());
        press(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void localFile() {
        open();
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        row(16).performLongClick();
        press(BUTTON_NEUTRAL);
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> dialog().getListView().getCount() == 1);
        press(BUTTON_POSITIVE);
        toast("Downloaded x5.tbs.apk");
    }

    @Test
    public void homeMode() {
        PreferenceStore.putInt("home_mode", 2);
        open();
        row(3).performClick();
        assertEquals(2, dialog().getListView().getCheckedItemPosition());
        pick(0);
        assertEquals(0, AppSettings.getHomeMode());
    }

    @Test
    public void serverAddress() {
        open();
        row(4).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("http://tv.test");
        press(BUTTON_POSITIVE);
        assertEquals("http://tv.test", UrlBuilder.base());
    }

    @Test
    public void rows() {
        open();
        for (int i : new int[]{17, 15, 12}) row(i).performClick();
        for (Class<?> c : new Class<?>[]{SettingPlayerActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class})
            assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(10).performClick();
        assertEquals("leanback-java-armeabi_v7a", a.binding.versionText.getText().toString());
        PreferenceStore.putInt("player_mode", 4);
        row(9).performClick();
        assertEquals(1, AppSettings.getPlayerMode());
        row(2).performClick();
        toast("Cast receivers: Living room TV, Bedroom TV");
    }

    @Test
    public void storagePermission() {
        open();
        row(13).performClick();
        shadowOf(dialog()).getView().performClick();
        assertEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        row(5).performClick();
        toast("Permission granted");
        row(13).performClick();
        shadowOf(dialog()).getView().performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void deleteOnConfirm() throws Exception {
        open();
        File f = new File(e_2.B(), "old.bin");
        f.createNewFile();
        for (int button : new int[]{BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            assertTrue(f.exists());
            row(7).performClick();
            pick(0);
            press(button);
        }
        assertFalse(f.exists());
    }

    @Test
    public void cacheAndReset() throws Exception {
        open();
        new File(a.getCacheDir(), "c").createNewFile();
        row(11).performClick();
        toast("Cache cleared");
        assertEquals(0, a.getCacheDir().list().length);
        PreferenceStore.putInt("home_mode", 1);
        row(11).performLongClick();
        toast("All data reset");
        assertEquals(0, AppSettings.getHomeMode());
    }

    @Test
    public void danmuAndX5Screens() {
        open();
        SettingDanmuActivity d = Robolectric.buildActivity(SettingDanmuActivity.class).setup().get();
        ((View) d.binding.loadText.getParent()).performClick();
        assertEquals("Off", d.binding.loadText.getText().toString());
        android.app.Activity c = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0).performClick();
        press(BUTTON_POSITIVE);
        assertFalse(dialog().getButton(BUTTON_POSITIVE).isEnabled());
        Stub.waitFor(() -> X5Installer.getApkFile().exists() && !dialog().isShowing());
    }
}
