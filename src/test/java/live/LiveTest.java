/*
 * Robolectric tests of the live, web, push and service screens. A live channel lists one stream,
 * and that stream plays. The web screen loads a path against the stub server. The paste and
 * service buttons open links taken from the clipboard or the service page.
 */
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
        // Channels and streams load asynchronously, so each list is waited for before it is
        // clicked.
        Stub.waitFor(() -> live.binding.channels.getChildCount() == 1);
        live.binding.channels.getChildAt(0).performClick();
        Stub.waitFor(() -> live.binding.items.getChildCount() == 1);
        live.binding.items.getChildAt(0).performClick();
        assertEquals("https://live.example.com/sport.m3u8", PlayerManager.url);
    }

    @Test
    public void webShowsThePage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "/a")).setup().get();
        // A relative url extra is loaded relative to the stub server's base url.
        assertEquals(Stub.server.url() + "/a", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    /**
     * Builds a screen, puts clip on the clipboard as plain text, clicks the given button and
     * returns the started intent, or null if none.
     */
    private static Intent click(Class<? extends Activity> screen, int button, String clip) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", clip));
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pastedLinkPlaysAndServicePageOpensInTheBrowser() {
        // An empty clipboard starts nothing.
        assertNull(click(PushActivity.class, android.R.id.paste, ""));
        assertEquals("https://a.example/b", click(PushActivity.class, android.R.id.paste, "https://a.example/b").getStringExtra("url"));
        // Words around the link are dropped, leaving only the url.
        assertEquals("https://a.example/c", click(ServiceActivity.class, android.R.id.paste, "see https://a.example/c").getStringExtra("url"));
        // The service page button opens the page with tab 2 as intent data, the form a browser
        // intent uses.
        assertEquals(Stub.server.url() + "/uploads/tvbox/web/service.html?tab=2", click(ServiceActivity.class, R.id.service_page, "").getDataString());
    }
}
