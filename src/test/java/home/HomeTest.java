package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.HistoryActivity;
import com.ysc.phone.tv.ui.activity.HomeActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;
import com.ysc.phone.tv.ui.activity.SearchActivity;
import com.ysc.phone.tv.ui.activity.ServiceActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.HomeFragment;
import app.home.model.CategoryItem;
import app.home.model.HistoryItem;
import app.home.model.VideoItem;
import app.storage.LocalStore;
import storage.PreferenceStore;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class HomeTest {

    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    HomeFragment launch() {
        Stub.server.url();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        Stub.waitFor(() -> activity.getHomeFragment() != null && activity.getHomeFragment().rowsAdapter.size() == 5);
        return activity.getHomeFragment();
    }

    Class<?> started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    View cardOf(HomeFragment fragment, Object item) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(fragment.binding.recycler));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (item instanceof CategoryItem && v.getId() == ((CategoryItem) item).viewId) return v;
            TextView title = v.findViewById(R.id.title);
            if (title != null && title.getParent() == v && title.getText().toString().equals(item)) return v;
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no card " + item);
    }

    @Test
    public void homeShowsRowsAndSlotsFromTheAdminConfig() {
        HomeFragment fragment = launch();
        assertEquals("true", LocalStore.getString("app_e", ""));
        assertEquals("Ocean Days", fragment.binding.vodOneTip.getText().toString());
        assertEquals("Mountain", fragment.binding.vodFourTip.getText().toString());
        assertEquals(7, ((ListRow) fragment.rowsAdapter.get(0)).getAdapter().size());
        assertEquals(R.string.home_history, fragment.rowsAdapter.get(1));
        assertEquals(4, fragment.homeRowAdapter.size());
        assertEquals(R.string.home_recommend, fragment.rowsAdapter.get(3));
        assertEquals("River Run", ((VideoItem) ((ListRow) fragment.rowsAdapter.get(4)).getAdapter().get(1)).getName());
    }

    @Test
    public void menuEntryOpensItsScreenAndMenuIsRebuiltOnResume() {
        HomeFragment fragment = launch();
        ListRow menu = (ListRow) fragment.rowsAdapter.get(0);
        cardOf(fragment, menu.getAdapter().get(2)).performClick();
        assertEquals(SearchActivity.class, started());

        PreferenceStore.putString("home_menu", "2,0,9");
        controller.pause().resume();
        ListRow rebuilt = (ListRow) fragment.rowsAdapter.get(0);
        assertEquals(2, rebuilt.getAdapter().size());
        assertEquals(R.string.home_search, ((CategoryItem) rebuilt.getAdapter().get(0)).resId);
        assertEquals(R.string.home_vod, ((CategoryItem) rebuilt.getAdapter().get(1)).resId);
    }

    @Test
    public void configCardsOpenTheirEntryByParameter() {
        HomeFragment fragment = launch();
        cardOf(fragment, "Live Now").performClick();
        assertEquals(LiveActivity.class, started());
        cardOf(fragment, "Help Page").performClick();
        assertEquals("/uploads/tvbox/web/help.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        fragment.binding.rlVodOne.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("site_one", video.getStringExtra("key"));
        assertEquals("101", video.getStringExtra("id"));
        LocalStore.put("categories", "[]");
        cardOf(fragment, "Mountain").performClick();
        assertEquals("Mountain", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void deleteModeMarksCardsAndRemovesThemUntilTheRowGoes() {
        HomeFragment fragment = launch();
        View card = cardOf(fragment, "Live Now");
        card.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment.homeRowPresenter.deleteMode);
        assertEquals(View.VISIBLE, cardOf(fragment, "Ocean Days").findViewById(R.id.badge).getVisibility());
        for (Object item : fragment.homeRowAdapter.unmodifiableList().toArray()) {
            new app.crash.listener.ActionClickListener(fragment.homeRowPresenter, item, 10).onClick(card);
        }
        assertFalse(fragment.homeRowPresenter.deleteMode);
        assertEquals(R.string.home_recommend, fragment.rowsAdapter.get(2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void focusedCardShowsItsDescriptionWithoutMarkup() {
        HomeFragment fragment = launch();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        cardOf(fragment, "Ocean Days").requestFocus();
        assertEquals("A calm film ;about the sea", fragment.binding.text.getText().toString());
    }

    @Test
    public void recommendCardsOpenTheVideoOrSearchItsName() {
        HomeFragment fragment = launch();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View card = cardOf(fragment, "River Run");
        card.performClick();
        assertEquals(VideoActivity.class, started());
        card.performLongClick();
        Intent collect = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectActivity.class, shadowOf(collect).getIntentClass());
        assertEquals("River Run", collect.getStringExtra("name"));
    }

    @Test
    public void serviceAndHistoryButtonsOpenTheirScreens() {
        HomeFragment fragment = launch();
        fragment.binding.service.performClick();
        assertEquals(ServiceActivity.class, started());
        fragment.binding.history.performClick();
        assertEquals(HistoryActivity.class, started());
    }

    @Test
    public void historyHeaderFollowsTheSetting() {
        HomeFragment fragment = launch();
        PreferenceStore.putBoolean("home_history", false);
        fragment.refreshHomeVod();
        assertEquals(-1, fragment.findHistoryPosition());
        assertEquals(R.string.home_recommend, fragment.rowsAdapter.get(1));
        PreferenceStore.putBoolean("home_history", true);
        fragment.refreshHomeVod();
        assertEquals(2, fragment.findHistoryPosition());
        assertNotNull(fragment.rowsAdapter.get(2));
    }
}
