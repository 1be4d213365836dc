/*
 * Shows the activity's titles as one row of entries in a dialog, which opens in the constructor.
 * Each entry has a null key, so it carries only the title text.
 */
package dialog;

import com.ysc.phone.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.ListPresenter;
import model.ItemEvent;

public final class EventDialog extends ListDialog<VideoActivity> {

    public EventDialog(VideoActivity activity) {
        super(activity);
        List<ItemEvent> events = new ArrayList<>();
        for (String title : activity.titles) events.add(new ItemEvent(title));
        show(new ListPresenter(this), events);
    }
}
