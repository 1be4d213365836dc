package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.SearchCallback;
import app.callback.SearchDelayedCallback;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

    private List<String> texts(LinearLayout box) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) texts.add(((TextView) box.getChildAt(i)).getText().toString());
        return texts;
    }

    private void type(String query) {
        Stub.server.url();
        activity.binding.searchView.setText(query);
        Stub.waitFor(() -> activity.binding.words.getChildCount() > 0 && activity.binding.suggests.getChildCount() > 0);
    }

    @Test
    public void queryShowsWordsAndSuggestionsAndWordOpensCollect() {
        type("琅琊");
        assertEquals(List.of("琅琊榜", "琅琊榜之风起长林"), texts(activity.binding.words));
        assertEquals(List.of("琅琊榜", "琅琊榜 胡歌"), texts(activity.binding.suggests));
        activity.binding.words.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("琅琊榜之风起长林", intent.getStringExtra("name"));
        assertFalse(intent.getBooleanExtra("exact", true));
    }

    @Test
    public void inputDialogHandsOverTrimmedQuery() {
        for (String input : new String[]{"  庆余年 ", "   "}) {
            activity.binding.searchView.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.search_input)).setText(input);
            dialog.findViewById(R.id.search_confirm).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("庆余年", activity.binding.searchView.getText().toString());
        }
    }

    @Test
    public void emptiedBoxClearsListsAndDropsRepliesUnread() throws Exception {
        type("庆余年");
        activity.binding.searchView.setText("");
        assertEquals(0, activity.binding.words.getChildCount() + activity.binding.suggests.getChildCount());
        // A null reply would throw if it were read.
        new SearchCallback(activity).onResponse(null, null);
        new SearchDelayedCallback(activity).onResponse(null, null);
    }
}
