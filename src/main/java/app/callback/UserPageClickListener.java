/*
 * Click listener for user-page entries, picked by type. Type 0 resets and reruns the shared update
 * check, type 1 opens KeepActivity, and type 2 opens the pay rules page. Any other value shows an
 * About dialog whose text comes from the stored custom_config JSON.
 */
package app.callback;

import android.view.View;

import com.ysc.phone.tv.ui.activity.KeepActivity;
import com.ysc.phone.tv.ui.activity.UserActivity;
import com.ysc.phone.tv.ui.activity.WebActivity;

import java.util.Objects;

import app.home.config.UrlBuilder;
import dialog.AboutDialog;
import org.json.JSONException;
import org.json.JSONObject;
import app.storage.LocalStore;
import update.UpdateHolder;

public final class UserPageClickListener implements View.OnClickListener {

    public final int type;
    public final UserActivity activity;

    public UserPageClickListener(UserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                UserActivity activity = this.activity;
                Objects.requireNonNull(activity);
                UpdateHolder updateHolder = UpdateHolder.Holder.INSTANCE;
                updateHolder.reset();
                updateHolder.check(activity);
                break;
            }
            case 1:
                UserActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                KeepActivity.start(activity2);
                break;
            case 2:
                UserActivity activity3 = this.activity;
                Objects.requireNonNull(activity3);
                WebActivity.start(activity3, UrlBuilder.build("uploads/tvbox/web/payrule.html"));
                break;
            default:
                UserActivity activity4 = this.activity;
                Objects.requireNonNull(activity4);
                String str = "获取失败";
                // custom_config defaults to "{}"; that exact value skips parsing and keeps the
                // fallback text.
                String about = LocalStore.getString("custom_config", "{}");
                try {
                    if (!about.equals("{}")) {
                        // optString returns the fallback when the about key is missing, so {"x":1}
                        // shows the fallback. Malformed JSON throws JSONException, which is caught
                        // and printed, leaving str unchanged.
                        str = new JSONObject(about).optString("about", "获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is always shown, with either the parsed text or the fallback.
                AboutDialog.show(activity4, str);
                break;
        }
    }

}
