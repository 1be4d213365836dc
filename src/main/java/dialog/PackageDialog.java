package dialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.UserActivity;

import java.math.BigDecimal;

import adapter.GroupItemHolder;
import adapter.SelectAdapter;
import app.callback.LoginCallback;
import app.crash.listener.ActionClickListener;
import app.home.config.UrlBuilder;

/** The packages and the balance; a row's click is crash ActionClickListener kind 3. */
public final class PackageDialog {

    public final UserActivity activity;
    public final BigDecimal balance;
    public final SelectAdapter<AdmGroup.DataBean> adapter;

    public PackageDialog(UserActivity activity, String money, String json) {
        this.activity = activity;
        balance = new BigDecimal(money);
        adapter = new SelectAdapter<AdmGroup.DataBean>(activity, AdmGroup.objectFromData(json).data) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                view = super.getView(position, view, parent);
                view.setOnClickListener(new ActionClickListener(new GroupItemHolder(PackageDialog.this), getItem(position), 3));
                return view;
            }
        };
    }

    /** Closing it redraws the user page. */
    public void show() {
        AlertDialog dialog = adapter.show("余额: " + balance);
        dialog.setOnDismissListener(d -> UserActivity.refreshUser(activity));
    }

    public void purchase(int id) {
        order(id, "balance");
    }

    /** Orders the package, paid from the balance or the given way; LoginCallback keeps the session. */
    public void order(int id, String way) {
        new LoginCallback().post(UrlBuilder.build("api/user/buy"), "token", activity.userInfo.getToken(), "id", String.valueOf(id), "way", way);
    }
}
