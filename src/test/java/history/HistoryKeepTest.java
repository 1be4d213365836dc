/*
 * Robolectric tests of the history and keep screens. Saved items are listed, and clicking one
 * opens its video. The delete icon turns on edit mode, in which clicks remove items.
 */
package history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Saves an item under site key s1, with id and name taken from vodId, e.g. 2 gives id "2" and
     * name "Video2".
     */
    static void save(HistoryItem item, int vodId) {
        item.key = "s1";
        item.vodId = "" + vodId;
        item.vodName = "Video" + vodId;
        item.save();
    }

    @Test
    public void historyOpensVideoAndEditModeDeletesUntilEmpty() {
        save(new HistoryItem(), 1);
        save(new HistoryItem(), 2);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.binding.recyclerView;
        // The item saved later is listed first, so child 0 opens id 2.
        list.getChildAt(0).performClick();
        assertEquals("2", shadowOf(history).getNextStartedActivity().getStringExtra("id"));
        history.binding.deleteIcon.performClick();
        // In edit mode a click deletes the item instead of opening it.
        list.getChildAt(1).performClick();
        // Waits for the delete icon to become focusable again before the next click.
        Stub.waitFor(history.binding.deleteIcon::isFocusable);
        list.getChildAt(0).performClick();
        // Removing the last item empties the stored history, and edit mode turns itself off.
        assertTrue(HistoryItem.list("history", HistoryItem::new).isEmpty());
        assertFalse(history.adapter.editMode);
    }

    /** Config 1 is in use, 2 is switched to first, 3 is gone. */
    @Test
    public void keepOpensVideoOrSearchesAndEditModeDeletes() {
        // Only categories 1 and 2 exist, and 1 is current. Keep items for categories 1 to 3 are
        // then saved.
        LocalStore.put("categories", "[{id:1},{id:2,url:'/api/category?id=2'}]");
        LocalStore.put("category_id", 1);
        for (int categoryId = 1; categoryId <= 3; categoryId++) {
            KeepItem item = new KeepItem();
            item.categoryId = categoryId;
            save(item, categoryId);
        }
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        RecyclerView list = keep.binding.recyclerView;
        // Child 0 belongs to category 3, which no longer exists, so it starts a search by name,
        // Video3, rather than the video.
        list.getChildAt(0).performClick();
        assertEquals("Video3", shadowOf(keep).getNextStartedActivity().getStringExtra("name"));
        // Child 2 belongs to the current category 1, so it opens the video with id 1 directly.
        list.getChildAt(2).performClick();
        assertEquals("1", shadowOf(keep).getNextStartedActivity().getStringExtra("id"));
        list.getChildAt(1).performClick();
        // Category 2's item switches category first, so its start arrives later and has to be
        // waited for.
        Stub.waitFor(() -> shadowOf(keep).peekNextStartedActivity() != null);
        assertEquals("2", shadowOf(keep).getNextStartedActivity().getStringExtra("id"));
        assertEquals("site_one", AppConfig.Holder.INSTANCE.getHome().key);
        keep.binding.deleteIcon.performClick();
        list.getChildAt(0).performClick();
        // One delete in edit mode leaves two of the three keep items.
        assertEquals(2, HistoryItem.list("keep", KeepItem::new).size());
    }
}
