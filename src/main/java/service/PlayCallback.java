/*
 * HTTP callback that closes the loading dialog in either outcome. On success it opens the video
 * screen with the stored key, id, name and picture. On error it shows the message as a toast.
 */
package service;

import android.app.Activity;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import util.ToastUtil;

public final class PlayCallback extends HttpCallback {

    public final Activity activity;
    public final String key;
    public final String id;
    public final String name;
    public final String pic;

    public PlayCallback(Activity activity, String key, String id, String name, String pic) {
        this.activity = activity;
        this.key = key;
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    @Override
    public void onError(String error) {
        // The dialog goes first so it does not stay over the toast or the new screen.
        ToastUtil.hideLoading();
        ToastUtil.show(error);
    }

    @Override
    public void onDone() {
        ToastUtil.hideLoading();
        VideoActivity.start(activity, key, id, name, pic);
    }
}
