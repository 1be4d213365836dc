package dialog;

import android.app.AlertDialog;

import com.bumptech.glide.e_2;
import com.onenenkan.R;

import java.io.File;

import app.home.config.UrlBuilder;
import app.ui.action.MixedActionClickListener;
import base.ActivityContext;
import util.DownloadTask;
import util.ToastUtil;

/** Downloads a file the admin server offers; an empty offer shows only if forced. */
public final class RequestHolder implements DownloadTask.Listener {

    public interface Listener {
        void onResult(int selection);
    }

    public final ActivityContext activity;
    public boolean forceShow;
    public int selection;
    public AlertDialog dialog;
    private String[] names = {};
    public final Listener listener = i -> {
        if (i < names.length) new DownloadTask(UrlBuilder.Holder.INSTANCE.getFileUrl(names[i]), new File(e_2.B(), names[i]), this).start();
    };

    public RequestHolder(ActivityContext activity) {
        this.activity = activity;
    }

    public void show() {
        new e_2() {
            @Override
            public void y(String body) {
                if (!body.isEmpty()) names = body.split("\n");
                if (names.length == 0 && !forceShow) return;
                dialog = new AlertDialog.Builder(activity).setSingleChoiceItems(names, 0, (d, which) -> selection = which)
                        .setPositiveButton(R.string.setting_download, null).show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MixedActionClickListener(RequestHolder.this, 14));
            }
        }.get(UrlBuilder.build("/api/files"));
    }

    @Override
    public void onDownloaded(File file) {
        ToastUtil.show(activity.getString(R.string.setting_downloaded, file.getName()));
    }

    @Override
    public void onDownloadFailed(String error) {
        ToastUtil.show(error);
    }
}
