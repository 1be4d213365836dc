package presenter;

import android.view.View;

import com.ysc.phone.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import actions.PlayerListener;
import dialog.EventDialog;
import model.ItemEvent;

public final class SubtitleOptionsHolder extends TextPresenter<PlayerListener> {

    public SubtitleOptionsHolder(PlayerListener listener) {
        super(listener, 7, true);
    }

    public static void onOptionClick(SubtitleOptionsHolder holder, View view) {
        VideoActivity activity = holder.listener.activity;
        List<ItemEvent> events = new ArrayList<>();
        for (String title : activity.titles) events.add(new ItemEvent(title));
        new EventDialog(activity, events);
    }
}
