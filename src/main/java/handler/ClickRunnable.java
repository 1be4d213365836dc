package handler;

import android.app.Activity;

import payment.PriceManager;

/** A job picked by code: 16 shows the pay choices (source) on the activity (argument). */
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
    public void run() {
        switch (code) {
            case 16:
                ((PriceManager) source).show((Activity) argument);
                break;
        }
    }
}
