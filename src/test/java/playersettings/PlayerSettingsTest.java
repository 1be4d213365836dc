/*
 * Drives the player settings screen under Robolectric by clicking the rows that sit beside
 * exoHttpText and then reading the dialog each row opens. Results are checked through
 * PreferenceStore, AppSettings and the PlayerManager counters. The push test reaches the push
 * server over real HTTP, and Stub.waitFor keeps the main looper running until the reply shows in
 * the field. The last test checks the track labels that TrackLabelFormatter builds from Media3
 * Format objects.
 */
package playersettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.media3.common.Format;

import com.ysc.phone.tv.ui.activity.SettingPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import app.settings.AppSettings;
import app.ui.action.TrackLabelFormatter;
import player.PlayerManager;
import server.PushServer;
import storage.PreferenceStore;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    SettingPlayerActivity a = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();

    /**
     * Idling the main looper runs the tasks the click posted, so a dialog it opens is already
     * showing when the caller reads it.
     */
    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are counted among the children of exoHttpText's parent, so open(0) clicks that parent's
     * first child. The method returns the first child of the latest dialog's content frame, which
     * is the dialog's own layout.
     */
    View open(int row) {
        click(((ViewGroup) a.binding.exoHttpText.getParent()).getChildAt(row));
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pushedAddressIsConfirmedAndCancelUnregisters() throws Exception {
        // The stored value is three characters long, so the field should open with its cursor at
        // index 3, after the text.
        PreferenceStore.putString("push_address", "old");
        ViewGroup view = (ViewGroup) open(0);
        EditText edit = (EditText) view.getChildAt(0);
        assertEquals(3, edit.getSelectionStart());
        String address = PushServer.Holder.INSTANCE.getAddress(false);
        // Child 2 of the dialog must show the push server's address followed by a newline.
        assertTrue(((TextView) view.getChildAt(2)).getText().toString().contains(address + "\n"));
        edit.setText(" ");
        // A blank field must disable child 3.
        assertFalse(view.getChildAt(3).isEnabled());
        new URL(address).openConnection().connect();
        var push = new URL(address + "/?url=+http://a/b+").openConnection();
        // The 9000 ms read timeout bounds how long the push request waits for the server to reply.
        push.setReadTimeout(9000);
        push.getInputStream().close();
        Stub.waitFor(() -> edit.getText().toString().equals(" http://a/b "));
        // Action id 2 is EditorInfo.IME_ACTION_GO. The saved address must have its surrounding
        // spaces trimmed.
        edit.onEditorAction(2);
        assertEquals("http://a/b", AppSettings.getPushAddress());
        // Reopens the dialog and clicks child 4. After that, EventBus must have no subscriber left
        // for String events.
        click(((ViewGroup) open(0)).getChildAt(4));
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(String.class));
    }

    @Test
    public void rowsSetExoHttpBufferAndDisplay() {
        // PlayerManager.reload replays only a non-null url, so playing "u" first gives the click
        // something to restart. The test expects the starts count to rise by exactly one.
        PlayerManager.play("u");
        int starts = PlayerManager.starts;
        a.binding.exoHttpText.performClick();
        assertEquals("Exo HTTP: OkHttp", a.binding.exoHttpText.getText().toString());
        assertEquals(1, AppSettings.getExoHttp());
        assertEquals(starts + 1, PlayerManager.starts);
        PreferenceStore.putInt("exo_buffer", 20);
        // With the buffer stored as 20, a single left press in the third row's dialog is expected
        // to store 14.
        open(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(14, PreferenceStore.getInt("exo_buffer", 0));
        ViewGroup list = (ViewGroup) open(3);
        click(list.getChildAt(0));
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
    }

    @Test
    public void trackLabels() {
        TrackLabelFormatter f = new TrackLabelFormatter(a.getResources());
        // Role flag 2 is C.ROLE_FLAG_ALTERNATE. An average bitrate of 1500000 bit/s should be
        // shown as "1.50 Mbps".
        assertEquals("Alternate, 1280 × 720, 1.50 Mbps", f.getTrackName(new Format.Builder().setRoleFlags(2).setWidth(1280).setHeight(720).setAverageBitrate(1500000).build()));
        // A language of "en" should read "English", and 2 channels should read "Stereo".
        assertEquals("English, Stereo", f.getTrackName(new Format.Builder().setLanguage("en").setChannelCount(2).build()));
    }
}
