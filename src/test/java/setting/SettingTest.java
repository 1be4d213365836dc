package setting;

import static android.app.AlertDialog.*;
import static dialog.PermissionHolder.STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.EditText;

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
    SettingActivity a;

    View row(int i) {
        if (a == null) {
            assertNotNull(Stub.server);
            a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        }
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
    public void choiceAndItem() {
        row(0);
        Stub.waitFor(() -> a.configReady);
        row(0).performClick();
        pick(1);
        row(8).performClick();
        assertEquals("Backup", shadowOf(dialog()).getMessage());
    }

    @Test
    public void noConfigAndStorage() {
        LocalStore.put("adm_url", "http://127.0.0.1:1");
        row(16).performClick();
        assertNull(dialog());
        row(16).performLongClick();
        press(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        row(13).performClick();
        shadowOf(dialog()).getView().performClick();
        assertEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        row(5).performClick();
        toast("Storage: On");
        row(13).performClick();
        shadowOf(dialog()).getView().performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void localFilesDownload() {
        row(16).performLongClick();
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        press(BUTTON_NEUTRAL);
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> dialog().getListView().getCount() == 1);
        press(BUTTON_POSITIVE);
        toast("Downloaded x5.tbs.apk");
    }

    @Test
    public void homeModeAndServer() {
        PreferenceStore.putInt("home_mode", 2);
        row(3).performClick();
        assertEquals(2, dialog().getListView().getCheckedItemPosition());
        pick(0);
        assertEquals(0, AppSettings.getHomeMode());
        row(4).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("http://tv.test");
        press(BUTTON_POSITIVE);
        assertEquals("http://tv.test", UrlBuilder.base());
    }

    @Test
    public void rows() {
        for (int i : new int[]{17, 15, 12}) row(i).performClick();
        for (Class<?> c : new Class<?>[]{SettingPlayerActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class})
            assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(10).performClick();
        assertEquals("leanback-java-armeabi_v7a", a.binding.versionText.getText().toString());
        PreferenceStore.putInt("player_mode", 4);
        row(9).performClick();
        assertEquals(1, AppSettings.getPlayerMode());
        row(2).performClick();
        toast("Cast receivers: Hall TV, Den TV");
    }

    @Test
    public void deleteCacheAndReset() throws Exception {
        File f = new File(e_2.B(), "old.bin");
        f.createNewFile();
        for (int button : new int[]{BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            assertTrue(f.exists());
            row(7).performClick();
            pick(0);
            press(button);
        }
        assertFalse(f.exists());
        new File(a.getCacheDir(), "c").createNewFile();
        row(11).performClick();
        Stub.waitFor(() -> a.getCacheDir().list().length == 0);
        PreferenceStore.putInt("home_mode", 1);
        row(11).performLongClick();
        Stub.waitFor(() -> AppSettings.getHomeMode() == 0);
    }

    @Test
    public void danmuAndX5Screens() {
        assertNotNull(Stub.server);
        SettingDanmuActivity d = Robolectric.buildActivity(SettingDanmuActivity.class).setup().get();
        d.binding.loadText.performClick();
        assertEquals("Off", d.binding.loadText.getText().toString());
        SettingCustomActivity c = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0).performClick();
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> X5Installer.getApkFile().exists() && !dialog().isShowing());
    }
}
