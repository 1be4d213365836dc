/*
 * Runnable that shows a ready list of suggestion strings in the search activity's suggestion view,
 * unless the search box is blank when it runs.
 */
package search;

import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.util.List;

import app.callback.SearchDelayedCallback;

public final class SearchDelayTask implements Runnable {

    public final SearchDelayedCallback source;
    public final List<String> argument;

    public SearchDelayTask(SearchDelayedCallback source, List<String> argument, int code) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public void run() {
        SearchActivity activity = source.activity;
        // A box that is empty or holds only spaces gets no suggestions, so a late run cannot fill
        // the list for a cleared query.
        if (activity.binding.searchView.getText().toString().trim().isEmpty()) return;
        activity.show(activity.binding.suggests, argument);
    }
}
