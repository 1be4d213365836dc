package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.io.IOException;
import java.util.List;

import handler.ClickRunnable;
import okhttp3.Call;
import okhttp3.Response;
import parser.SearchResultParser;

/**
 * Response handler for search results. The query box is checked first, so results that arrive
 * after the box was cleared are closed unread.
 */
public final class SearchCallback extends HttpCallback {

    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (activity.binding.searchView.getText().toString().trim().isEmpty()) {
            response.close();
            return;
        }
        List<String> arrayList = SearchResultParser.parse(response.body().string());
        // The list is passed to ClickRunnable with code 17 through App.post instead of updating
        // views here.
        App.post(new ClickRunnable(this, arrayList,17));
    }

}
