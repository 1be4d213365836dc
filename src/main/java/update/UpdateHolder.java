/*
 * Asks the server's version endpoint whether a newer build exists for the activity passed to
 * check. If the reported code is above the installed versionCode, it shows a dialog whose download
 * button uses an ActionClickListener given this holder and 4. Download results come back through
 * the DownloadTask listener methods: success dismisses the dialog and failure re-enables the
 * button. One shared instance lives in Holder, so activity, dialog and downloadUrl carry over from
 * one check to the next.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

import com.bumptech.glide.HttpCallback;

import org.json.JSONObject;

import java.io.File;

import app.home.config.UrlBuilder;
import app.ui.action.ActionClickListener;
import util.DownloadTask;
import util.ToastUtil;

public final class UpdateHolder extends HttpCallback implements DownloadTask.Listener {

    public static final class Holder {
        public static final UpdateHolder INSTANCE = new UpdateHolder();
    }

    public static final class Binding {
        public Button confirmButton;
    }

    public final Binding binding = new Binding();
    public String downloadUrl;
    public AlertDialog dialog;
    public Activity activity;

    public void reset() {
        // Only dismisses the dialog, leaving all fields as they are.
        if (dialog != null) dialog.dismiss();
    }

    public void check(Activity activity) {
        this.activity = activity;
        get(UrlBuilder.build("api/version"));
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject data = new JSONObject(body).getJSONObject("data");
            // Equal counts as current, e.g. server code 12 against installed 12 shows the
            // up-to-date toast.
            if (data.getInt("code") <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                ToastUtil.show("已是最新版本");
                return;
            }
            downloadUrl = UrlBuilder.build(data.getString("url"));
            // A null listener here, with the click listener set on the button after show, keeps
            // the dialog open when the button is tapped.
            dialog = new AlertDialog.Builder(activity).setTitle(data.getString("name")).setPositiveButton("下载", null).show();
            binding.confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            binding.confirmButton.setOnClickListener(new ActionClickListener(this, 4));
        } catch (Exception e) {
            // Any JSON or package lookup failure shows the raw response body instead.
            ToastUtil.show(body);
        }
    }

    @Override
    public void onDownloaded(File file) {
        dialog.dismiss();
        ToastUtil.show("下载完成: " + file.getPath());
    }

    @Override
    public void onDownloadFailed(String error) {
        ToastUtil.show("下载失败: " + error);
        // Enabled again so the download can be tried once more.
        binding.confirmButton.setEnabled(true);
    }
}
