package history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ysc.phone.tv.ui.activity.*;

import java.time.Duration;

import app.config.AppConfig;
import app.home.model.HistoryItem;
import app.storage.LocalStore;
import model.KeepItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class HistoryKeepTest {

    static {
        Stub.server.route("/keep/sites", (q, f) -> "{sites:[{key:'s2',api:'/x'}]}");
    }

    HistoryActivity history;
    KeepActivity keep;

    View item(int i) {
        return (history != null ? history.binding : keep.binding).recyclerView.getChildAt(i);
    }

    void history() {
        for (String id : new String[]{"1", "2"}) {
            HistoryItem item = new HistoryItem();
            item.setParameter("s1");
            item.setVodId(id);
            item.save();
        }
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /** Keeps a video of config categoryId (1 in use, 2 switchable, 3 failing, 4 gone), clicks it. */
    Intent keep(int categoryId, boolean edit) {
        LocalStore.put("categories", "[{id:1},{id:2,url:'/keep/sites'},{id:3,url:'/none'}]");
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
        Stub.waitFor(() -> edit || shadowOf(keep).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(keep).getNextStartedActivity();
    }

    @Test
    public void historyOpensLastWatchedVideo() {
        history();
        item(0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals("s1", intent.getStringExtra("key"));
        assertEquals("2", intent.getStringExtra("id"));
    }

    @Test
    public void historyEditModeDeletesUntilEmpty() {
        history();
        history.binding.deleteIcon.performClick();
        item(1).performClick();
        assertFalse(history.binding.deleteIcon.isFocusable());
        assertEquals("2", HistoryItem.list().get(0).getVodId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(history.binding.deleteIcon.isFocusable());
        item(0).performClick();
        assertTrue(HistoryItem.list().isEmpty());
        assertFalse(history.adapter.editMode);
    }

    @Test
    public void keepOpensVideoOnConfigInUse() {
        assertEquals(VideoActivity.class.getName(), keep(1, false).getComponent().getClassName());
    }

    @Test
    public void keepSwitchesConfigThenOpensVideo() {
        assertEquals("7", keep(2, false).getStringExtra("id"));
        assertEquals("s2", AppConfig.Holder.INSTANCE.getHome().key);
    }

    @Test
    public void keepSwitchFailureShowsText() {
        assertNull(keep(3, false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("404"));
    }

    @Test
    public void keepSearchesByNameWhenConfigGone() {
        assertEquals("Kept", keep(4, false).getStringExtra("name"));
    }

    @Test
    public void keepEditModeDeletes() {
        assertNull(keep(1, true));
        assertTrue(KeepItem.list().isEmpty());
        assertFalse(keep.adapter.editMode);
    }
}
