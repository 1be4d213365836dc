/*
 * Routes one click to one of eight branches (cases 0 to 6 plus a default), chosen by kind, and
 * each branch casts target and argument to its own types. Case 0 closes the app from the crash
 * screen: it notifies the configured event listener, then finishes the activity, kills the process
 * and exits the VM. The other branches pass the item to a dialog callback and dismiss the dialog,
 * control playback in the video or live activity, or delete or open a history entry. After a
 * delete, focus moves to a neighbouring row.
 */
package app.crash.listener;

import adapter.AdapterItemHolder;
import adapter.DialogPresenter;
import adapter.HistoryAdapter;
import adapter.ListPresenter;

import android.util.Log;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.HistoryActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import dialog.CategoryDialog;
import dialog.EntryDialog;
import dialog.EventDialog;

import entry.Entry;

import presenter.LiveEvent;
import presenter.SubtitleOptionsHolder;
import presenter.VideoPlayerEvent;

import model.Category;
import app.home.model.HistoryItem;
import model.ItemEvent;
import model.LiveItem;
import model.PlayEvent;
import app.home.model.VideoItem;

import java.util.Objects;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.callback.DelayedRunnable;
import actions.PlayerListener;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    /**
     * Any value outside 0 to 6 takes the default branch, which expects a SubtitleOptionsHolder and
     * a VideoItem.
     */
    public final int kind;

    @Override
    public void onClick(View view) {
        // kind selects which bound handler this click belongs to
        switch (kind) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) target;
                CaocConfig crashConfig = (CaocConfig) argument;
                Objects.requireNonNull(defaultErrorActivity);

                // A listener that throws is logged and ignored, so the shutdown steps below still
                // run.
                CustomActivityOnCrash.EventListener eventListener = crashConfig.getEventListener();
                if (eventListener != null) {
                    try {
                        eventListener.onCloseAppFromErrorActivity();
                    } catch (Throwable throwable) {
                        Log.e("CustomActivityOnCrash", "An unknown error occurred while invoking the event listener's onCloseAppFromErrorActivity. Please check your implementation.", throwable);
                    }
                }

                // The activity is finished first, then the process is killed and the VM exits.
                defaultErrorActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
            case 1:
                AdapterItemHolder click = (AdapterItemHolder) target;
                Category clickCategory = (Category) argument;

                ((CategoryDialog) click.listener).onCategoryClick(clickCategory);
                return;
            case 2:
                DialogPresenter dialogPresenter = (DialogPresenter) target;
                Entry handleItem = (Entry) argument;

                EntryDialog entryDialog = (EntryDialog) dialogPresenter.listener;
                // The callback runs before the dialog is dismissed. If it throws, dismiss is never
                // reached and the dialog stays open.
                entryDialog.callback.onEntrySelected(handleItem);
                entryDialog.dialog.dismiss();
                return;
            case 3:
                HistoryAdapter adapter = (HistoryAdapter) target;
                HistoryItem historyItem = (HistoryItem) argument;

                if (adapter.editMode) {
                    HistoryActivity historyActivity = (HistoryActivity) adapter.listener;
                    // The delete icon stops being focusable before the entry is removed.
                    historyActivity.binding.deleteIcon.setFocusable(false);
                    HistoryAdapter history = historyActivity.adapter;
                    historyItem.delete();
                    int removeIndex = history.items.indexOf(historyItem);
                    if (removeIndex != -1) {
                        history.items.remove(removeIndex);
                        history.notifyItemRemoved(removeIndex);
                    }
                    if (historyActivity.adapter.getItemCount() == 0) {
                        historyActivity.adapter.setEditMode(false);
                    }
                    // The DelayedRunnable gets the activity and 1 and is posted to run 300 ms
                    // after the delete.
                    App.postDelayed(new DelayedRunnable(historyActivity, 1), 300);
                    if (historyActivity.adapter.getItemCount() > 0) {
                        // Picks the neighbour to focus. When removeIndex equals the value now
                        // returned by getItemCount(), the previous position is used; otherwise
                        // removeIndex + 1. For example, removing index 4 when getItemCount() returns 4 focuses index 3.
                        int nextFocusIndex = removeIndex == historyActivity.adapter.getItemCount() ? removeIndex - 1 : removeIndex + 1;
                        // findViewByPosition returns null for a row that is not laid out; in that
                        // case focus stays where it is.
                        View nextFocusView = historyActivity.binding.recyclerView.getLayoutManager().findViewByPosition(nextFocusIndex);
                        if (nextFocusView != null) {
                            nextFocusView.requestFocus();
                        }
                    }
                } else {
                    HistoryActivity historyActivity2 = (HistoryActivity) adapter.listener;
                    Objects.requireNonNull(historyActivity2);
                    // Outside edit mode, the entry's key, vod id, name and picture open
                    // VideoActivity.
                    VideoActivity.start(historyActivity2, historyItem.getKey(), historyItem.getVodId(), historyItem.getVodName(), historyItem.getVodPic());
                }
                return;
            case 4:
                ListPresenter listPresenter = (ListPresenter) target;
                ItemEvent itemEvent = (ItemEvent) argument;

                EventDialog eventDialog = (EventDialog) listPresenter.listener;
                // As in case 2, the callback is invoked before the dialog is dismissed.
                eventDialog.callback.onEventSelected(itemEvent);
                eventDialog.dialog.dismiss();
                return;
            case 5:
                VideoPlayerEvent videoPlayerEvent = (VideoPlayerEvent) target;
                PlayEvent playEvent = (PlayEvent) argument;

                // The handler's listener must be a PlayerListener, and the play event goes to its
                // VideoActivity.
                VideoActivity videoActivity = ((PlayerListener) videoPlayerEvent.listener).activity;
                videoActivity.onPlayClick(playEvent);
                return;
            case 6:
                LiveEvent liveEvent = (LiveEvent) target;
                LiveItem liveItem = (LiveItem) argument;

                ((LiveActivity) liveEvent.listener).onLiveItemClick(liveItem);
                return;
            default:
                SubtitleOptionsHolder optionsHolder = (SubtitleOptionsHolder) target;
                VideoItem videoItem = (VideoItem) argument;

                VideoActivity holder = ((PlayerListener) optionsHolder.listener).activity;
                // autoSelect is cleared before onVideoClick runs, so that call already sees it as
                // false.
                holder.autoSelect = false;
                holder.onVideoClick(videoItem);
                return;
        }
    }

    public DispatchClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
