package app.home.config;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ysc.phone.tv.lvdou.bean.Adm;

import java.util.List;

/** A home slot: opens its config entry by its parameter. */
public final class HomeSlotClickListener implements View.OnClickListener {

    public final FragmentActivity activity;
    public final List<Adm.DataBean.HomeConfigBean> beans;
    public final int index;
    public final int slot;

    public HomeSlotClickListener(FragmentActivity activity, List<Adm.DataBean.HomeConfigBean> beans, int index, int slot) {
        this.activity = activity;
        this.beans = beans;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        HomeRowClickListener.open(activity, beans.get(index), view);
    }
}
