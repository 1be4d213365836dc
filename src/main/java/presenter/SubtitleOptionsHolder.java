package presenter;

import android.view.View;

import actions.PlayerListener;
import dialog.EventDialog;

/**
 * Text presenter with kind 7 and dispatching clicks; onOptionClick opens an event dialog for the
 * listener's activity.
 */
public final class SubtitleOptionsHolder extends TextPresenter<PlayerListener> {

    public SubtitleOptionsHolder(PlayerListener listener) {
        super(listener, 7, true);
    }

    public static void onOptionClick(SubtitleOptionsHolder holder, View view) {
        // Constructing EventDialog shows it, so nothing else is needed.
        new EventDialog(holder.listener.activity);
    }
}
