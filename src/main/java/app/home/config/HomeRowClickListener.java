/*
 * Turns a click on a home slot into the same action a config card runs. It copies the chosen
 * bean's parameter, title and cover into a HistoryItem and passes it to an ActionClickListener
 * with kind 10.
 */
package app.home.config;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.HomeActivity;

import java.util.List;

import app.crash.listener.ActionClickListener;
import app.home.model.HistoryItem;
import app.home.presenter.HomeRowPresenter;

/** A home slot: opens its config entry by its parameter, the way a config card does (kind 10). */
public class HomeRowClickListener implements View.OnClickListener {

    public final FragmentActivity activity;
    public final List<Adm.DataBean.HomeConfigBean> beans;
    public final int index;
    public final int slot;

    public HomeRowClickListener(FragmentActivity activity, List<Adm.DataBean.HomeConfigBean> beans, int index, int slot) {
        this.activity = activity;
        this.beans = beans;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        // The bean is read when the click happens, not when the listener is made, so index must
        // still be in range of the list at that moment.
        Adm.DataBean.HomeConfigBean bean = beans.get(index);
        HistoryItem item = new HistoryItem();
        item.setParameter(bean.getParameter());
        item.setTitle(bean.getTitle());
        // A relative cover path becomes an address on the admin server, and a full http or https
        // address is kept as it is.
        item.setCoverUrl(UrlBuilder.build(bean.getCoverimage()));
        // The activity must be a HomeActivity; a new HomeRowPresenter is built around its home
        // fragment, which acts as the presenter's listener.
        new ActionClickListener(new HomeRowPresenter(((HomeActivity) activity).getHomeFragment()), item, 10).onClick(view);
    }
}
