package history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ysc.phone.tv.ui.activity.*;

import app.config.AppConfig;
import app.home.model.HistoryItem;
import app.storage.LocalStore;
import model.KeepItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class HistoryKeepTest {

    HistoryActivity history;
    KeepActivity keep;

    View item(int i) {
        return (history != null ? history.binding : keep.binding).recyclerView.getChildAt(i);
    }

    void history() {
        for (String id : new String[]{"1", "2"}) {
            HistoryItem item = new HistoryItem();
            item.key = "s1";
            item.vodId = id;
            item.save();
        }
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /** Keeps a video of config 1 (in use), 2 or 3 (gone) and clicks it. */
    Intent keep(int categoryId, boolean edit) {
        LocalStore.put("categories", "[{id:1},{id:2,url:'/api/category?id=2'}]");
        LocalStore.put("category_id", 1);
        KeepItem item = new KeepItem();
        item.categoryId = categoryId;
        item.key = "s2";
        item.vodId = "7";
        item.vodName = "Kept";
        item.save();
        keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        if (edit) keep.binding.deleteIcon.performClick();
        item(0).performClick();
        Stub.waitFor(() -> edit || shadowOf(keep).peekNextStartedActivity() != null);
        return shadowOf(keep).getNextStartedActivity();
    }

    @Test
    public void historyOpensLastWatchedVideo() {
        history();
        item(0).performClick();
        assertEquals("2", shadowOf(history).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void historyEditModeDeletesUntilEmpty() {
        history();
        history.binding.deleteIcon.performClick();
        item(1).performClick();
        assertFalse(history.binding.deleteIcon.isFocusable());
        Stub.waitFor(history.binding.deleteIcon::isFocusable);
        item(0).performClick();
        assertTrue(HistoryItem.list("history", HistoryItem::new).isEmpty());
        assertFalse(history.adapter.editMode);
    }

    @Test
    public void keepOpensVideoOnConfigInUse() {
        assertEquals("7", keep(1, false).getStringExtra("id"));
    }

    @Test
    public void keepSwitchesConfigThenOpensVideo() {
        assertEquals("7", keep(2, false).getStringExtra("id"));
        assertEquals("site_one", AppConfig.Holder.INSTANCE.getHome().key);
    }

    @Test
    public void keepSearchesByNameWhenConfigGone() {
        assertEquals("Kept", keep(3, false).getStringExtra("name"));
    }

    @Test
    public void keepEditModeDeletes() {
        assertNull(keep(1, true));
        assertTrue(HistoryItem.list("keep", KeepItem::new).isEmpty());
    }
}
