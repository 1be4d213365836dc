package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.HomeActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.callback.HomeImageLoadListener;
import app.cast.CastManager;
import app.home.config.UrlBuilder;
import app.storage.LocalStore;
import app.util.PosterLoader;
import cast.CastEvent;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    HomeActivity launch() {
        Stub.server.url();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        Stub.waitFor(() -> activity.getHomeFragment() != null);
        return activity;
    }

    int icon() {
        return shadowOf(activity.binding.infoIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void secondBackPressWithinTheDelayLeaves() {
        launch().onBackPressed();
        assertTrue(activity.exitPending);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.home_exit), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.exitPending);
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void focusReturnsToTheGridAndTopNavLater() {
        launch();
        controller.pause();
        assertFalse(activity.binding.topNav.isFocusable());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.focusPending);
        assertTrue(activity.getHomeFragment().binding.recycler.hasFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.binding.topNav.isFocusable());
    }

    @Test
    public void unreadNoticesMarkTheIconUntilOpened() {
        launch();
        Stub.waitFor(() -> icon() == R.drawable.ic_home_info_unread);
        activity.binding.infoIcon.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(java.util.List.of("1", "2"), LocalStore.getList("read_messages", null));
        Stub.waitFor(() -> icon() == R.drawable.ic_home_info);
    }

    @Test
    public void bannerShowsWhenLoadedAndGoesOnFailure() {
        launch();
        Stub.waitFor(() -> activity.binding.bannerImage.getVisibility() == View.VISIBLE);
        PosterLoader.load(UrlBuilder.build("/uploads/none.png"), activity.binding.bannerImage, new HomeImageLoadListener(activity));
        Stub.waitFor(() -> activity.binding.bannerImage.getVisibility() == View.GONE);
    }

    @Test
    public void channelKeyOpensLiveOnceTheListAnswers() {
        launch().onKeyDown(KeyEvent.KEYCODE_CHANNEL_UP, null);
        Stub.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class, shadowOf(shadowOf(activity).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void castEventClearsTheCastAndPlaysIt() {
        launch();
        CastManager.update("state");
        String url = UrlBuilder.build("/uploads/poster.png");
        EventBus.getDefault().post(new CastEvent(url, "cast"));
        Stub.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class, shadowOf(intent).getIntentClass());
        assertEquals(url, intent.getStringExtra("url"));
        assertNull(CastManager.session);
        assertTrue(CastManager.queue.isEmpty());
        assertNull(CastManager.state);
        EventBus.getDefault().post(new CastEvent(UrlBuilder.build("/api/none"), "bad"));
        Stub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("404"));
    }

    @Test
    public void failedConfigOffersRetryAndContact() {
        LocalStore.put("adm_url", "http://127.0.0.1:1");
        LocalStore.put("app_urls", "[]");
        Stub.server.url();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.contactLink).performClick();
        assertEquals(UrlBuilder.build("/uploads/tvbox/web/contact.html"), shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.contactRetry).performClick();
        assertEquals("", LocalStore.getString("adm_url", ""));
        assertNull(LocalStore.getString("app_urls", null));
        Stub.waitFor(() -> activity.getHomeFragment() != null);
    }
}
