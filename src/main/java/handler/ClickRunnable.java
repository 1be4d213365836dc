package handler;

import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.util.List;

import app.callback.SearchCallback;

/** Work posted to the main thread; the code says which. */
public final class ClickRunnable implements Runnable {

    public final Object source;
    public final Object argument;
    public final int code;

    public ClickRunnable(Object source, Object argument, int code) {
        this.source = source;
        this.argument = argument;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (code) {
            case 17:
                SearchActivity activity = ((SearchCallback) source).activity;
                activity.show(activity.binding.words, (List<String>) argument);
                return;
        }
    }
}
