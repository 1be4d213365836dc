/*
 * Lets the user pick a package, parsed from JSON, from a list titled with the balance, and places
 * orders through the buy endpoint. show must run before a balance order, because the order closes
 * the list that show creates. Closing the list by any route refreshes the user.
 */
package dialog;

import android.app.AlertDialog;

import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.UserActivity;

import java.math.BigDecimal;

import adapter.GroupItemHolder;
import adapter.SelectAdapter;
import app.callback.LoginCallback;
import app.crash.listener.ActionClickListener;
import app.home.config.UrlBuilder;

public final class PackageDialog {

    public final UserActivity activity;
    public final BigDecimal balance;
    public final SelectAdapter<AdmGroup.DataBean> adapter;
    AlertDialog list;

    public PackageDialog(UserActivity activity, String money, String json) {
        this.activity = activity;
        // BigDecimal keeps the amount exact; a non-numeric string throws NumberFormatException
        // here.
        balance = new BigDecimal(money);
        adapter = new SelectAdapter<>(activity, AdmGroup.objectFromData(json).data);
    }

    public void show() {
        // A tap builds a click listener with code 3 for the chosen item and fires it at once with
        // a null view.
        list = adapter.show("余额: " + balance, (d, which) -> new ActionClickListener(new GroupItemHolder(this), adapter.getItem(which), 3).onClick(null));
        list.setOnDismissListener(d -> UserActivity.refreshUser(activity));
    }

    public void purchase(int id) {
        order(id, "balance");
    }

    public void order(int id, String way) {
        new LoginCallback() {
            @Override
            public void onDone() {
                // Only the balance way closes the list; other ways leave it open. list is assigned
                // in show, so show must have run first.
                if (way.equals("balance")) list.dismiss();
            }
        }.post(UrlBuilder.build("api/user/buy"), "token", activity.userInfo.getToken(), "id", String.valueOf(id), "way", way);
    }
}
