/*
 * Robolectric tests of the home screen at 1280 by 720 dp, served by the stub server. They cover
 * rows and four top slots built from the admin config, menu cards and buttons opening their
 * screens, card focus and clicks, delete mode, focus and back presses, notices and banner, the
 * channel key and cast events, and the retry dialog when the config cannot load. Helpers launch
 * the activity and wait for its rows, read the next started intent, and find a card in the view
 * tree by its label.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.test.platform.app.InstrumentationRegistry;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import app.callback.HomeImageLoadListener;
import app.cast.CastManager;
import app.home.config.UrlBuilder;
import app.home.fragment.HomeFragment;
import app.home.model.CategoryItem;
import app.storage.LocalStore;
import app.util.PosterLoader;
import cast.CastEvent;
import storage.PreferenceStore;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class HomeTest {

    /**
     * Set by launch, or directly in failedConfigOffersRetryAndContact, and used by the helpers
     * below.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    HomeFragment launch() {
        Stub.server.url();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // The rows load asynchronously, so tests start only once the fragment exists and holds all
        // five rows.
        Stub.waitFor(() -> activity.getHomeFragment() != null && activity.getHomeFragment().rowsAdapter.size() == 5);
        return activity.getHomeFragment();
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    Class<?> started() {
        Intent intent = next();
        // Gives null when nothing was started, so tests can compare classes directly.
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    View card(String text) {
        // Breadth-first walk from the rows recycler. A view matches if it is a clickable TextView
        // with that text, or the direct parent of a title label with that text, so the result is
        // the card that takes clicks.
        ArrayDeque<View> views = new ArrayDeque<>(List.of(activity.getHomeFragment().binding.recycler));
        while (!views.isEmpty()) {
            View view = views.poll();
            TextView label = view.isClickable() && view instanceof TextView ? (TextView) view : view.findViewById(R.id.title);
            // The parent check keeps outer containers from matching through a title buried deeper
            // inside them.
            if (label != null && (label == view || label.getParent() == view) && label.getText().toString().equals(text)) return view;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        // Failing here names the missing card, instead of failing later on a null.
        throw new AssertionError("no card " + text);
    }

    void idle() {
        // Runs queued main-looper work, such as posted UI updates, before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String shown(View view) {
        // Depth-first: a shown TextView adds its text plus "; ", a hidden one adds nothing, and a
        // ViewGroup adds its children's text in order.
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "; " : "";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text.append(shown(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /** Also the README's run: prints what the home screen shows. */
    @Test
    public void homeShowsRowsAndSlotsFromTheAdminConfig() {
        HomeFragment home = launch();
        idle();
        String slots = home.binding.vodOneTip.getText() + "; " + home.binding.vodTwoTip.getText() + "; "
                + home.binding.vodThreeTip.getText() + "; " + home.binding.vodFourTip.getText();
        String rows = shown(home.binding.recycler);
        System.out.println("slots: " + slots + "\nrows: " + rows);
        // The four top slots show the first four config cards, in the same order as in the rows.
        assertEquals("Ocean Days; Live Now; Help Page; Mountain", slots);
        assertEquals("Videos; Live; Search; Keep; Push; History; Settings; History; Ocean Days; Live Now; Help Page; "
                + "Mountain; Recommended; Ocean Days; River Run; Mountain; ", rows);
    }

    @Test
    public void menuEntryAndButtonsOpenTheirScreensAndMenuIsRebuiltOnResume() {
        HomeFragment home = launch();
        card("Search").performClick();
        assertEquals(SearchActivity.class, started());
        home.binding.service.performClick();
        assertEquals(ServiceActivity.class, started());
        home.binding.history.performClick();
        assertEquals(HistoryActivity.class, started());
        // A stored menu of 2,0,9 gives two entries, 2 as search and 0 as videos. 9 gives no entry.
        PreferenceStore.putString("home_menu", "2,0,9");
        // Pausing and resuming rebuilds the menu row from the stored preference.
        controller.pause().resume();
        ListRow menu = (ListRow) home.rowsAdapter.get(0);
        assertEquals(2, menu.getAdapter().size());
        assertEquals(R.string.home_search, ((CategoryItem) menu.getAdapter().get(0)).resId);
        assertEquals(R.string.home_vod, ((CategoryItem) menu.getAdapter().get(1)).resId);
    }

    @Test
    public void configCardsShowTheirDescriptionAndOpenTheirEntryByParameter() {
        HomeFragment home = launch();
        // Outside touch mode requestFocus can move focus to a card, as with a remote control.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        card("Ocean Days").requestFocus();
        assertEquals("A calm film about the sea", home.binding.text.getText().toString());
        card("Live Now").performClick();
        assertEquals(LiveActivity.class, started());
        card("Help Page").performClick();
        // The help card opens a web screen with its relative url as an extra.
        assertEquals("/uploads/tvbox/web/help.html", next().getStringExtra("url"));
        // The first top slot opens the video with its site key and id.
        home.binding.rlVodOne.performClick();
        Intent video = next();
        assertEquals("site_one", video.getStringExtra("key"));
        assertEquals("101", video.getStringExtra("id"));
        LocalStore.put("category_id", 1);
        card("Ocean Days").performClick();
        assertEquals("site_one", next().getStringExtra("key"));
        // With the category list emptied, the Mountain card passes its name on, as a name search
        // does.
        LocalStore.put("categories", "[]");
        card("Mountain").performClick();
        assertEquals("Mountain", next().getStringExtra("name"));
    }

    @Test
    public void deleteModeMarksCardsAndRemovesThemUntilTheRowGoes() {
        HomeFragment home = launch();
        View card = card("Live Now");
        // A long click turns on delete mode, which also shows the badge on other cards, as checked
        // on Ocean Days.
        card.performLongClick();
        idle();
        assertEquals(View.VISIBLE, card("Ocean Days").findViewById(R.id.badge).getVisibility());
        // Copied to an array first because each click removes an item from the list being walked.
        for (Object item : home.homeRowAdapter.unmodifiableList().toArray()) {
            new app.crash.listener.ActionClickListener(home.homeRowPresenter, item, 10).onClick(card);
        }
        // Once the row is empty, delete mode ends and the row is removed, so Recommended is now at
        // index 2.
        assertFalse(home.homeRowPresenter.deleteMode);
        assertEquals(R.string.home_recommend, home.rowsAdapter.get(2));
        // Turning the history row off and refreshing moves Recommended up once more, to index 1.
        PreferenceStore.putBoolean("home_history", false);
        home.refreshData();
        assertEquals(R.string.home_recommend, home.rowsAdapter.get(1));
        // No activity was started by any of these deletes.
        assertNull(next());
    }

    @Test
    public void recommendCardsOpenTheVideoOrSearchItsName() {
        launch();
        card("River Run").performClick();
        assertEquals(VideoActivity.class, started());
        // A long click on a recommend card searches its name instead of opening the video.
        card("River Run").performLongClick();
        assertEquals("River Run", next().getStringExtra("name"));
    }

    @Test
    public void focusReturnsOnComingBackAndSecondBackPressLeaves() {
        launch();
        // While paused the top navigation cannot take focus. After resume, focus goes back to the
        // rows and the navigation can take focus again by 500 ms.
        controller.pause();
        assertFalse(activity.binding.topNav.isFocusable());
        controller.resume();
        idle();
        assertTrue(activity.getHomeFragment().binding.recycler.hasFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.binding.topNav.isFocusable());
        // The first back press only shows the exit toast. exitPending is false again after two
        // seconds, and then two quick presses finish the activity.
        activity.onBackPressed();
        idle();
        assertEquals(activity.getString(R.string.home_exit), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.exitPending);
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Drives the rest of the lifecycle, including saving state, after finishing.
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
    }

    int icon() {
        // The resource id the info icon's drawable was made from, which tells the read and unread
        // icons apart.
        return shadowOf(activity.binding.infoIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void configShowsTheBannerAndMarksUnreadNoticesUntilOpened() {
        launch();
        // Waits for both the unread notice icon and the banner loaded from the config.
        Stub.waitFor(() -> icon() == R.drawable.ic_home_info_unread && activity.binding.bannerImage.isShown());
        activity.binding.infoIcon.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the notices stores ids 1 and 2 as read, and the icon then turns back to the
        // plain one.
        assertEquals(List.of("1", "2"), LocalStore.getList("read_messages", null));
        Stub.waitFor(() -> icon() == R.drawable.ic_home_info);
        // Loading a missing image into the banner makes the listener hide it.
        PosterLoader.load(UrlBuilder.build("/uploads/none.png"), activity.binding.bannerImage, new HomeImageLoadListener(activity));
        Stub.waitFor(() -> activity.binding.bannerImage.getVisibility() == View.GONE);
    }

    @Test
    public void channelKeyOpensLiveAndACastClearsTheCastAndPlaysIt() {
        // A channel-up key press opens the live screen.
        launch().getActivity().onKeyDown(KeyEvent.KEYCODE_CHANNEL_UP, null);
        Stub.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class, started());
        // Gives CastManager a state so the cast event below can be seen clearing it.
        CastManager.update("state");
        String url = UrlBuilder.build("/uploads/poster.png");
        // A cast event opens its url in a new screen and clears the session, queue and state.
        EventBus.getDefault().post(new CastEvent(url, "cast"));
        Stub.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(url, next().getStringExtra("url"));
        assertNull(CastManager.session);
        assertTrue(CastManager.queue.isEmpty());
        assertNull(CastManager.state);
        // A cast url the stub server does not have ends in a toast beginning with 404.
        EventBus.getDefault().post(new CastEvent(UrlBuilder.build("/api/none"), "bad"));
        Stub.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("404"));
    }

    @Test
    public void failedConfigOffersRetryAndContact() {
        // The admin url points at port 1 on the loopback address, where no server is expected, and
        // the url list is empty. Loading therefore fails and the retry dialog appears.
        LocalStore.put("adm_url", "http://127.0.0.1:1");
        LocalStore.put("app_urls", "[]");
        Stub.server.url();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.contactLink).performClick();
        assertEquals(UrlBuilder.build("/uploads/tvbox/web/contact.html"), next().getDataString());
        // Retry clears the stored admin url and url list, then loading runs again until the
        // fragment appears.
        dialog.findViewById(R.id.contactRetry).performClick();
        assertEquals("", LocalStore.getString("adm_url", ""));
        assertNull(LocalStore.getString("app_urls", null));
        Stub.waitFor(() -> activity.getHomeFragment() != null);
    }
}
