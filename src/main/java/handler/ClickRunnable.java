package handler;

import android.app.Activity;

import com.ysc.phone.tv.ui.activity.SearchActivity;

import java.util.List;

import app.callback.SearchCallback;
import payment.PriceManager;

/**
 * Work posted to the main thread; the code says which: 16 shows the pay choices (source) on the
 * activity (argument), 17 the search words.
 */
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
            case 16:
                ((PriceManager) source).show((Activity) argument);
                return;
        }
    }
}
