package search;

import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.util.List;

import app.callback.SearchDelayedCallback;

/** Shows the suggestions of a reply (code 18). */
public final class SearchDelayTask implements Runnable {

    public final SearchDelayedCallback source;
    public final List<String> argument;
    public final int code;

    public SearchDelayTask(SearchDelayedCallback source, List<String> argument, int code) {
        this.source = source;
        this.argument = argument;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 18:
                SearchActivity activity = source.activity;
                activity.show(activity.binding.suggests, argument);
                return;
        }
    }
}
