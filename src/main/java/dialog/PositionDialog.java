/*
 * Shows the home config notices as a list titled with the notice heading, with no click handler.
 */
package dialog;

import android.app.Activity;

import com.ysc.phone.tv.lvdou.bean.Adm;

import java.util.ArrayList;
import java.util.List;

import adapter.SelectAdapter;
import app.home.config.HomeConfigRepo;

public final class PositionDialog {

    public final SelectAdapter<String> adapter;

    public PositionDialog(Activity activity) {
        adapter = new SelectAdapter<>(activity, notices());
    }

    public void show() {
        adapter.show("公告", null);
    }

    public static List<String> notices() {
        List<String> notices = new ArrayList<>();
        // A null notice list yields an empty list instead of an exception.
        if (HomeConfigRepo.getNotices() != null) {
            // Each line is the title, then a colon, then the content; for example, "A: B" for
            // title A and content B.
            for (Adm.DataBean.NoticeListBean notice : HomeConfigRepo.getNotices()) notices.add(notice.getTitle() + ": " + notice.getContent());
        }
        return notices;
    }
}
