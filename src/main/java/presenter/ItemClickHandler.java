/*
 * Text presenter for the collect activity, with kind 12 and clicks through the direct action
 * listener.
 */
package presenter;

import com.ysc.phone.tv.ui.activity.CollectActivity;

public final class ItemClickHandler extends TextPresenter<CollectActivity> {

    public ItemClickHandler(CollectActivity listener) {
        super(listener, 12, false);
    }
}
