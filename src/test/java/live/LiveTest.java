package live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.webkit.WebView;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import player.PlayerManager;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void channelShowsItsStreamsAndAStreamPlays() {
        Stub.server.url();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Stub.waitFor(() -> live.binding.channels.getChildCount() == 2);
        live.binding.channels.getChildAt(1).performClick();
        Stub.waitFor(() -> live.binding.items.getChildCount() == 1);
        live.binding.items.getChildAt(0).performClick();
        assertEquals("https://live.example.com/sport.m3u8", PlayerManager.url);
    }

    @Test
    public void webShowsThePage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "https://example.com/")).setup().get();
        assertEquals("https://example.com/", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    private static Intent paste(Class<? extends Activity> screen, int button, String text) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pastedLinkPlaysAndEmptyClipboardDoesNothing() {
        assertNull(paste(PushActivity.class, R.id.push_paste, ""));
        Intent intent = paste(ServiceActivity.class, R.id.service_paste, "see https://v.example.com/a.m3u8 now");
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://v.example.com/a.m3u8", intent.getStringExtra("url"));
        assertEquals("https://v.example.com/b", paste(PushActivity.class, R.id.push_paste, "https://v.example.com/b").getStringExtra("url"));
    }

    @Test
    public void servicePageOpensInTheBrowser() {
        String admin = Stub.server.url();
        Intent intent = paste(ServiceActivity.class, R.id.service_page, "");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(admin + "/uploads/tvbox/web/service.html?tab=2", intent.getDataString());
    }
}
