/*
 * Handles the reply to a collect request for a kept item. An error is shown as a toast, and on
 * completion the item's video page opens with its site key, id, name and picture.
 */
package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.KeepActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import model.KeepItem;
import util.ToastUtil;

public final class CollectCallback extends HttpCallback {

    public final KeepActivity activity;
    public final KeepItem item;

    public CollectCallback(KeepActivity activity, KeepItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onDone() {
        VideoActivity.start(activity, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }
}
