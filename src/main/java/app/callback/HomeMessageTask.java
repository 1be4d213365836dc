/*
 * Runnable that runs one of four home-screen follow-up steps, picked by type. Type 0 clears the
 * pending-exit flag, and type 1 ends a pending focus pass and restores focus. Type 2 compares the
 * notice list against the read ids kept in LocalStore and posts tasks that set the info icon. Any
 * other value sets the plain info icon directly.
 */
package app.callback;

import com.onenenkan.R;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.home.config.HomeConfigRepo;
import app.settings.AppSettings;
import app.storage.LocalStore;

public final class HomeMessageTask implements Runnable {

    public final int type;
    public final HomeActivity activity;

    public HomeMessageTask(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int which=type;
        if (which == 0) {
            activity.exitPending = false;
        } else if(type == 1){
            activity.focusPending = false;
            // If the top navigation has lost focusability, a HomeDelayedTask of type 0 restores it
            // 500 ms later instead of right away.
            if (!activity.binding.topNav.isFocusable()) {
                App.postDelayed(new HomeDelayedTask(activity,0), 500);
            }
            // This step is skipped when the top navigation is the focused view. Otherwise focus
            // goes to the home fragment's recycler when the home style is 0, and to the content
            // view for any other style.
            if (activity.focusedView != activity.binding.topNav) {
                (AppSettings.getHomeStyle()==0?activity.getHomeFragment().binding.recycler:activity.binding.contentView).requestFocus();
            }
        }else if(which==2){
            HomeActivity activity = this.activity;
            Objects.requireNonNull(activity);
            List<Adm.DataBean.NoticeListBean>list=HomeConfigRepo.getNotices();

            if(list!=null){
                // The read list is reloaded from LocalStore for each notice. The first unread id
                // posts an unread-icon task and returns. Each read notice before it posts a type 3
                // task, so the notices [read, unread] post a plain-icon task and then an
                // unread-icon task. A null list posts nothing.
                for(int index=0;index<list.size();index++){

                    String id = String.valueOf((list.get(index)).getId());
                    List<String> readInfo = LocalStore.getList("read_messages", new ArrayList<String>());
                    if (!readInfo.contains(id)) {
                        App.post(new HomeDelayedTask(activity,1));
                        return;
                    }else {
                        App.post(new HomeMessageTask(activity,3));
                    }
                }
            }

        }else {
            activity.binding.infoIcon.setImageResource(R.drawable.ic_home_info);
        }
    }
}
