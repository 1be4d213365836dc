/*
 * Parses a suggestion response into a list of strings. The list and this callback are handed to a
 * SearchDelayTask, which is posted through App.postDelayed with a 200 ms delay.
 */
package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import parser.SuggestResultParser;
import search.SearchDelayTask;

/**
 * Suggestion handler. Replies for a cleared query box are closed unread.
 */
public final class SearchDelayedCallback extends HttpCallback {

    public final SearchActivity activity;

    public SearchDelayedCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (activity.binding.searchView.getText().toString().trim().isEmpty()) {
            response.close();
            return;
        }
        // In OkHttp, ResponseBody.string() reads the whole body and closes it, so this path needs
        // no separate close call.
        List<String> arrayList = SuggestResultParser.parse(response.body().string());
        App.postDelayed(new SearchDelayTask(this, arrayList,18), 200L);
    }

}
