/*
 * Handles clicks exactly as HomeRowClickListener does, with every argument, including the slot,
 * passed straight to it.
 */
package app.home.config;

import androidx.fragment.app.FragmentActivity;

import com.ysc.phone.tv.lvdou.bean.Adm;

import java.util.List;

public final class HomeSlotClickListener extends HomeRowClickListener {

    public HomeSlotClickListener(FragmentActivity activity, List<Adm.DataBean.HomeConfigBean> beans, int index, int slot) {
        super(activity, beans, index, slot);
    }
}
