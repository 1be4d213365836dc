package video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.e_2;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.VodActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.home.model.VodPageState;
import app.storage.LocalStore;
import model.Category;
import app.home.model.HistoryItem;
import model.KeepItem;
import player.PlayerManager;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void config() {
        LocalStore.put("categories", "[{\"id\":1,\"name\":\"Main\",\"url\":\"/api/category?id=1\"},{\"id\":2,\"name\":\"Backup\",\"url\":\"/api/category?id=2\"}]");
        Stub.server.url();
        AppConfig.switchCategory(Category.find(1), new e_2() {});
        Stub.waitFor(() -> AppConfig.getCategoryId() == 1);
    }

    static void click(Activity root, String text) {
        View view = (root != null ? root.getWindow() : ShadowDialog.getLatestDialog().getWindow()).getDecorView();
        ArrayList<View> hits = new ArrayList<>();
        Stub.waitFor(() -> {
            view.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            return !hits.isEmpty();
        });
        hits.get(0).performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String url(String path) {
        return Stub.server.url() + path;
    }

    @Test
    public void videoPage() {
        VideoActivity.start(host, "site_one", "101", "Ocean Days", "");
        VideoActivity a = next(host, VideoActivity.class);
        Stub.waitFor(() -> url("/v/101a1.mp4").equals(PlayerManager.url));
        click(a, "B");
        click(a, "Full");
        assertEquals(url("/v/101b.mp4"), PlayerManager.url);
        click(a, "Sources");
        click(null, "A");
        click(a, "Part 2");
        assertEquals(url("/v/101a2.mp4"), PlayerManager.url);
        click(a, "Keep");
        assertEquals("101", HistoryItem.list("keep", KeepItem::new).get(0).vodId);
        click(a, "River Run");
        Stub.waitFor(() -> a.titles.size() == 1);
        assertEquals(url("/v/101a2.mp4"), PlayerManager.url);
    }

    @Test
    public void videoUrl() {
        VideoActivity.start(host, "http://example.com/a.mp4", false);
        next(host, VideoActivity.class);
        assertEquals("http://example.com/a.mp4", PlayerManager.url);
    }

    @Test
    public void vodFiltersSitesCollectAndSources() {
        VodPageState state = new VodPageState();
        VodActivity.start(host, "site_one", state);
        VodActivity a = next(host, VodActivity.class);
        click(a, "Series");
        Stub.waitFor(() -> state.getItems().size() == 1);
        click(a, "Harbor");
        assertEquals("103", next(a, VideoActivity.class).getIntent().getStringExtra("id"));
        click(a, "Site");
        click(null, "Site Two");
        click(a, "Ocean");
        CollectActivity collect = next(a, CollectActivity.class);
        click(collect, "Site Two");
        assertEquals("301", next(collect, VideoActivity.class).getIntent().getStringExtra("id"));
        click(a, "Source");
        click(null, "Main");
        click(a, "Source");
        click(null, "Backup");
        Stub.waitFor(() -> AppConfig.getCategoryId() == 2);
    }
}
