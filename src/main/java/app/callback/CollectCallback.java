package app.callback;

import com.bumptech.glide.e_2;
import com.ysc.phone.tv.ui.activity.KeepActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import model.KeepItem;
import util.ToastUtil;

public final class CollectCallback extends e_2 {

    public final KeepActivity activity;
    public final KeepItem item;

    public CollectCallback(KeepActivity activity, KeepItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void i(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void x() {
        VideoActivity.start(activity, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }
}
