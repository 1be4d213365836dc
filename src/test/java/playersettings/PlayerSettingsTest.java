package playersettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.SettingPlayerActivity;
import com.ysc.phone.tv.ui.custom.BufferPicker;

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

    SettingPlayerActivity open(int row) {
        SettingPlayerActivity a = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();
        a.findViewById(row).performClick();
        return a;
    }

    Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pushedAddressIsConfirmed() throws Exception {
        PreferenceStore.putString("push_address", "old");
        open(R.id.player_push);
        EditText edit = dialog().findViewById(R.id.push_address);
        assertEquals(3, edit.getSelectionStart());
        assertNotNull(((ImageView) dialog().findViewById(R.id.push_qr)).getDrawable());
        assertTrue(((TextView) dialog().findViewById(R.id.push_info)).getText().toString().contains(PushServer.Holder.INSTANCE.getAddress(false) + "\n"));
        new URL(PushServer.Holder.INSTANCE.getAddress(true) + "/push?url=+http://a/b+").openStream().close();
        Stub.waitFor(() -> edit.getText().toString().equals(" http://a/b "));
        edit.onEditorAction(2);
        assertEquals("http://a/b", AppSettings.getPushAddress());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void cancelKeepsAddress() {
        open(R.id.player_push);
        ((EditText) dialog().findViewById(R.id.push_address)).setText(" ");
        assertFalse(dialog().findViewById(R.id.push_confirm).isEnabled());
        dialog().findViewById(R.id.push_cancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("", AppSettings.getPushAddress());
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(String.class));
    }

    @Test
    public void exoHttpCycles() {
        PreferenceStore.putInt("exo_http", 2);
        PlayerManager.play("u");
        int starts = PlayerManager.starts;
        SettingPlayerActivity a = open(R.id.player_exo_http);
        assertEquals(0, AppSettings.getExoHttp());
        assertEquals("Default", a.binding.exoHttpText.getText().toString());
        assertEquals(starts + 1, PlayerManager.starts);
    }

    @Test
    public void bufferIsClampedAndStepped() {
        PreferenceStore.putInt("exo_buffer", 20);
        open(R.id.player_buffer);
        BufferPicker picker = dialog().findViewById(R.id.buffer_picker);
        assertEquals("15", picker.getText().toString());
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(14, PreferenceStore.getInt("exo_buffer", 0));
    }

    @Test
    public void displayOptionToggles() {
        open(R.id.player_display);
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
        assertTrue(AppSettings.isDisplayTime());
    }

    @Test
    public void trackLabels() {
        TrackLabelFormatter f = new TrackLabelFormatter(App.instance.getResources());
        assertEquals("Alternate, 1280 × 720, 1.50 Mbps", f.getTrackName(new Format.Builder().setSampleMimeType("video/avc").setRoleFlags(2).setWidth(1280).setHeight(720).setAverageBitrate(1500000).build()));
        assertEquals("English, Stereo", f.getTrackName(new Format.Builder().setSampleMimeType("audio/mp4a-latm").setLanguage("en").setChannelCount(2).build()));
        assertEquals("French", f.getTrackName(new Format.Builder().setSampleMimeType("text/vtt").setLanguage("fr").build()));
        assertEquals("Unknown", f.getTrackName(new Format.Builder().build()));
    }
}
