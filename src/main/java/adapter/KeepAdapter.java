/*
 * Shows kept items in HistoryAdapter's rows but sends their clicks to an ActionClickListener with
 * kind 2.
 */
package adapter;

import android.view.View;

import com.ysc.phone.tv.ui.activity.KeepActivity;

import java.util.List;

import app.crash.listener.ActionClickListener;
import app.home.model.HistoryItem;
import model.KeepItem;

public final class KeepAdapter extends HistoryAdapter {

    /**
     * The parameters narrow the parent's Activity and HistoryItem list to a KeepActivity and
     * KeepItems.
     */
    public KeepAdapter(KeepActivity listener, List<KeepItem> items) {
        super(listener, items);
    }

    @Override
    View.OnClickListener clickListener(HistoryItem item) {
        return new ActionClickListener(this, item, 2);
    }
}
