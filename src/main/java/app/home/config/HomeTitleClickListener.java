/*
 * Handles clicks for a row's title the same way as HomeRowClickListener, with the slot fixed at 0.
 */
package app.home.config;

import androidx.fragment.app.FragmentActivity;

import com.ysc.phone.tv.lvdou.bean.Adm;

import java.util.List;

public final class HomeTitleClickListener extends HomeRowClickListener {

    public HomeTitleClickListener(FragmentActivity activity, List<Adm.DataBean.HomeConfigBean> beans, int index) {
        super(activity, beans, index, 0);
    }
}
