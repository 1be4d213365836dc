/*
 * Follows a browsing path across the video screens against the admin server. It switches the
 * category, opens a video directly and then from a site's list, changes sources and episodes,
 * keeps a title, and opens the collect screen. click finds a view by its visible text in an
 * activity, or in the latest dialog when the activity is null, and waits until one appears. next
 * builds the activity whose intent the previous one started most recently.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.VodActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.home.model.HistoryItem;
import app.home.model.VodPageState;
import app.storage.LocalStore;
import model.Category;
import model.KeepItem;
import player.PlayerManager;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    static View click(Activity root, String text) {
        // A null root means the latest dialog's window is searched instead of an activity's.
        View view = (root != null ? root.getWindow() : ShadowDialog.getLatestDialog().getWindow()).getDecorView();
        ArrayList<View> hits = new ArrayList<>();
        // Each try adds any matches to hits, and the loop ends once at least one view matches.
        // Only the first match is clicked.
        Stub.waitFor(() -> {
            view.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            return !hits.isEmpty();
        });
        hits.get(0).performClick();
        return hits.get(0);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the shadow's queue, so calls to next must follow the
        // order in which activities were started.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void vodVideoCollectAndSources() {
        // Reading Stub.server starts the server and sets "adm.url" before any screen uses it.
        Stub.server.url();
        // The server answers /api/category with the file named after the id query, so id=1 reads
        // category1.json.
        LocalStore.put("categories", "[{\"id\":1,\"name\":\"Main\",\"url\":\"/api/category?id=1\"},{\"id\":2,\"name\":\"Backup\",\"url\":\"/api/category?id=2\"}]");
        AppConfig.switchCategory(Category.find(1), new HttpCallback() {});
        Stub.waitFor(() -> AppConfig.getCategoryId() == 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(host, "/v/1.mp4", false);
        next(host, VideoActivity.class);
        assertEquals("/v/1.mp4", PlayerManager.url);
        VodPageState state = new VodPageState();
        VodActivity.start(host, "site_one", state);
        VodActivity vod = next(host, VodActivity.class);
        Button tag = (Button) click(vod, "Sci-Fi & Fantasy");
        // 0xFFE0A030 is a fully opaque ARGB colour. The test waits until the list holds two items
        // and the tag shows that colour.
        Stub.waitFor(() -> state.getItems().size() == 2 && tag.getCurrentTextColor() == 0xFFE0A030);
        click(vod, "Ocean Days");
        VideoActivity a = next(vod, VideoActivity.class);
        click(a, "B");
        click(a, "Full");
        // Relative video paths must be resolved against the server's address.
        assertEquals(Stub.server.url() + "/v/b.mp4", PlayerManager.url);
        click(a, "Sources");
        click(null, "A");
        click(a, "Ep 2");
        click(a, "Keep");
        // The first entry in the "keep" history list must be video 101.
        assertEquals("101", HistoryItem.list("keep", KeepItem::new).get(0).vodId);
        click(a, "River Run");
        // Picking "River Run" must leave exactly one title and play /v/a2.mp4.
        Stub.waitFor(() -> a.titles.size() == 1);
        assertEquals(Stub.server.url() + "/v/a2.mp4", PlayerManager.url);
        click(vod, "Site");
        click(null, "Site Two");
        click(vod, "Ocean");
        CollectActivity collect = next(vod, CollectActivity.class);
        click(collect, "Site Two");
        // The video started from the collect screen must carry "site_two" as its "key" extra.
        assertEquals("site_two", next(collect, VideoActivity.class).getIntent().getStringExtra("key"));
        click(vod, "Source");
        click(null, "Backup");
        // Category 2 is "Backup", so choosing it must switch the category id to 2.
        Stub.waitFor(() -> AppConfig.getCategoryId() == 2);
    }
}
