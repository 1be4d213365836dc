package dialog;

import com.ysc.phone.tv.ui.activity.VideoActivity;

import java.util.List;

import adapter.ListPresenter;
import model.ItemEvent;

public final class EventDialog extends ListDialog<VideoActivity> {

    public EventDialog(VideoActivity activity, List<ItemEvent> events) {
        super(activity);
        show(new ListPresenter(this), events);
    }
}
