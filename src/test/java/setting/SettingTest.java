/*
 * Walks the settings screen row by row and checks the dialogs, toasts, stored settings and started
 * activities each row produces. Rows are picked by index among the children of versionText's
 * parent. row builds the activity lazily, and only after reading Stub.server, so the server is
 * running and "adm.url" is set before the activity starts. dialog idles the looper before
 * returning the latest AlertDialog, so it returns the dialog the last click opened. Steps depend
 * on their order: home mode is set to 2 before the long-press reset, which must bring it back to
 * 0.
 */
package setting;

import static android.app.AlertDialog.*;
import static dialog.PermissionHolder.STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.home.config.UrlBuilder;
import app.settings.AppSettings;
import app.storage.LocalStore;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Stays null until the first call to row. Setting it back to null makes the next call build a
     * new activity.
     */
    SettingActivity a;

    View row(int i) {
        if (a == null) {
            // Reading Stub.server runs Stub's static initializer, which starts the server and sets
            // the "adm.url" property before the activity is built.
            assertNotNull(Stub.server);
            a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        }
        return ((ViewGroup) a.binding.versionText.getParent()).getChildAt(i);
    }

    void click(int i) {
        row(i).performClick();
    }

    AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void pick(int i) {
        // Passes i as both the position and the item id.
        dialog().getListView().performItemClick(null, i, i);
    }

    void press(int button) {
        dialog().getButton(button).performClick();
    }

    void toast(String text) {
        // Toasts can follow replies that arrive on other threads, so this waits for the text
        // instead of checking it once.
        Stub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settings() {
        row(0);
        Stub.waitFor(() -> a.configReady);
        click(0);
        pick(1);
        click(8);
        assertEquals("Backup", shadowOf(dialog()).getMessage());
        click(3);
        pick(2);
        assertEquals(2, AppSettings.getHomeMode());
        // A long press on row 11 resets the settings, while a plain click on the same row clears
        // the cache. The cache is first given an a/b folder, and the cache folder must end up with
        // zero entries.
        row(11).performLongClick();
        toast("Settings reset");
        assertEquals(0, AppSettings.getHomeMode());
        HttpCallback.cacheFile("a/b").mkdirs();
        click(11);
        toast("Cache cleared");
        assertEquals(0, a.getCacheDir().list().length);
        // Rows 17, 15 and 12 are clicked in that order, and the queue of started activities is
        // read back in the same order: player, custom, danmu.
        for (int i : new int[]{17, 15, 12}) click(i);
        for (Class<?> c : new Class<?>[]{SettingPlayerActivity.class, SettingCustomActivity.class, SettingDanmuActivity.class})
            assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(10);
        assertEquals("leanback-java-armeabi_v7a", a.binding.versionText.getText().toString());
        click(9);
        assertEquals(2, AppSettings.getPlayerMode());
        click(2);
        // The server's /api/cast answers with the names from its lines that end in "|online",
        // joined by ", ".
        toast("Cast receivers: Hall TV");
        TextView danmu = Robolectric.buildActivity(SettingDanmuActivity.class).setup().get().binding.loadText;
        danmu.performClick();
        assertEquals("Off", danmu.getText().toString());
        ((ViewGroup) Robolectric.buildActivity(SettingCustomActivity.class).setup().get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The first confirm runs with the adm_url override. The test waits for the positive button
        // to be enabled again, then removes the override so that the second confirm closes the
        // dialog.
        LocalStore.put("adm_url", "http://127.0.0.1:1");
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> dialog().getButton(BUTTON_POSITIVE).isEnabled());
        LocalStore.remove("adm_url");
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> !dialog().isShowing());
        click(4);
        ((EditText) shadowOf(dialog()).getView()).setText("http://127.0.0.1:1");
        press(BUTTON_POSITIVE);
        // The address typed into row 4's dialog must become UrlBuilder.base().
        assertEquals("http://127.0.0.1:1", UrlBuilder.base());
        // Forces row to build a fresh activity before row 16 is clicked.
        a = null;
        click(16);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void storageAndFiles() {
        row(16).performLongClick();
        // Storage permission is granted only after the long press, before the dialog buttons are
        // pressed.
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        press(BUTTON_NEUTRAL);
        press(BUTTON_POSITIVE);
        Stub.waitFor(() -> dialog().isShowing());
        press(BUTTON_POSITIVE);
        toast("Downloaded x5.tbs.apk");
        click(7);
        pick(0);
        press(BUTTON_POSITIVE);
        // Choosing the first item in row 7's list and confirming must leave the download folder
        // empty.
        assertEquals(0, HttpCallback.downloadDir().list().length);
        click(5);
        toast("Storage granted: true");
        click(13);
        shadowOf(dialog()).getView().performClick();
        // Clicking the view in row 13's dialog must start the system app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
