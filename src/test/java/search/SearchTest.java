/*
 * Tests the search screen against the admin server that Stub starts. Typing a query should fill
 * the word list and the suggestion list from the server's replies, and picking a word should start
 * an activity that carries the full title. The input dialog must trim what it hands to the search
 * field.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.callback.SearchCallback;
import app.callback.SearchDelayedCallback;
import okhttp3.Request;
import okhttp3.Response;
import support.Stub;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A new instance is made for each test, so each test gets a fresh activity.
     */
    private final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

    @Test
    public void queryShowsWordsAndSuggestionsAndWordOpensCollect() throws Exception {
        // Fetches the server root and closes the response before passing it on. The test passes
        // only if neither callback throws when given a response whose body is already closed.
        Response closed = HttpCallback.client.newCall(new Request.Builder().url(Stub.server.url()).build()).execute();
        closed.close();
        new SearchCallback(activity).onResponse(null, closed);
        new SearchDelayedCallback(activity).onResponse(null, closed);
        activity.binding.searchView.setText("琅琊");
        // Replies arrive on other threads, so the test waits until both lists hold two entries.
        Stub.waitFor(() -> activity.binding.words.getChildCount() == 2 && activity.binding.suggests.getChildCount() == 2);
        activity.binding.words.getChildAt(1).performClick();
        assertEquals("琅琊榜之风起长林", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        activity.binding.searchView.setText("");
        // The field is empty, so a late result for the old query must leave the suggestion list
        // empty.
        new SearchDelayTask(new SearchDelayedCallback(activity), java.util.List.of("a"), 18).run();
        assertEquals(0, activity.binding.suggests.getChildCount());
    }

    @Test
    public void inputDialogHandsOverTrimmedQuery() {
        // The second input is only blanks. The field must still read "庆余年" afterwards, so blank
        // input keeps the previous query.
        for (String input : new String[]{"  庆余年 ", "   "}) {
            activity.binding.searchView.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.search_input)).setText(input);
            dialog.findViewById(R.id.search_confirm).performClick();
            // The confirm button must close the dialog for both inputs.
            assertFalse(dialog.isShowing());
            assertEquals("庆余年", activity.binding.searchView.getText().toString());
        }
    }
}
