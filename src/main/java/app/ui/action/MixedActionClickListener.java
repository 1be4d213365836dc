/*
 * Handles clicks by an integer action code chosen at construction, casting the untyped target to
 * the type the chosen branch needs. Branches show crash details, restart the app after a crash,
 * cancel a share choice, play a clipboard URL or open a service web page. Others pass dialog
 * input, a confirmation or a selection to a listener and then dismiss, or start the X5 package
 * download. Codes 3 and 6 to 15 are explicit; every other value, including 1, 2, 4 and 5, falls to
 * the default branch, which expects a DialogHolder. Listener branches call the listener first and
 * dismiss afterwards.
 */
package app.ui.action;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import share.ShareManager;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.onenenkan.R;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.CrashActivity;
import com.ysc.phone.tv.ui.activity.PushActivity;
import com.ysc.phone.tv.ui.activity.ServiceActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import dialog.ChoiceDialog;
import dialog.ContactDialogHolder;
import dialog.CacheDialog;
import dialog.ConfirmHolder;
import dialog.RequestHolder;
import dialog.EditInputHolder;
import dialog.DialogHolder;

import util.DownloadTask;
import util.UrlParser;
import util.X5Installer;

import app.crash.listener.CopyErrorDetailsListener;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PriceManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import app.home.config.UrlBuilder;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.storage.LocalStore;

public final class MixedActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MixedActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 3:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) this.target;
                Objects.requireNonNull(errorActivity);
                // Builds a dialog holding the full crash details read from the activity's intent,
                // with a close button that has no handler and a copy button backed by
                // CopyErrorDetailsListener.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(errorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
                builder.setMessage(details);
                // show() returns the dialog so its message view can be looked up; the view exists
                // only once the dialog is shown, and the null check covers a layout without
                // android.R.id.message.
                TextView messageView = (TextView) builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close,
                        null).setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new CopyErrorDetailsListener(errorActivity)).show().findViewById(android.R.id.message);
                if (messageView != null) {
                    // getDimension already returns pixels, hence COMPLEX_UNIT_PX instead of the
                    // default sp unit.
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            errorActivity.getResources()
                                    .getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            case 6:
                PriceManager priceManager = (PriceManager) this.target;
                ((ShareManager) priceManager.callback).onSelected("cancel");
                priceManager.dismiss();
                return;
            case 7:
                CrashActivity crashActivity = (CrashActivity) this.target;
                // disableButton is called for indices 0 and 1 before the restart is requested.
                crashActivity.disableButton(0);
                crashActivity.disableButton(1);
                // restartApplication needs the CaocConfig carried in the crash intent;
                // requireNonNull stops here with an exception if it is missing.
                CaocConfig crashConfig = CustomActivityOnCrash.getConfigFromIntent(crashActivity.getIntent());
                Objects.requireNonNull(crashConfig);
                CustomActivityOnCrash.restartApplication(crashActivity, crashConfig);
                return;
            case 8:
                PushActivity pushActivity = (PushActivity) this.target;
                Objects.requireNonNull(pushActivity);
                // Same clipboard flow as in ActionClickListener: empty or null text does nothing,
                // otherwise the parsed URL opens in VideoActivity.
                CharSequence text = ((ClipboardManager) App.instance.getSystemService("clipboard")).getText();
                if (!TextUtils.isEmpty(text)) {
                    VideoActivity.start(pushActivity, UrlParser.parse(text.toString()), false);
                }
                return;
            case 9:
                ServiceActivity serviceActivity = (ServiceActivity) this.target;
                Objects.requireNonNull(serviceActivity);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The "tab" extra defaults to 2 when absent; UrlBuilder turns it into the page
                // URL, which is opened with an ACTION_VIEW intent.
                intent.setData(Uri.parse(UrlBuilder.Holder.INSTANCE.getServiceUrl(serviceActivity.getIntent().getIntExtra("tab", 2))));
                serviceActivity.startActivity(intent);
                return;
            case 10:
                ((ChoiceDialog) this.target).dialog.dismiss();
                return;
            case 11:
                ContactDialogHolder contactDialogHolder = (ContactDialogHolder) this.target;
                // Opens the holder's URL with a VIEW intent started from the holder's own context.
                contactDialogHolder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(contactDialogHolder.getUrl())));
                return;
            case 12:
                CacheDialog cacheDialog = (CacheDialog) this.target;
                // Trimmed text is delivered to the listener before the dialog closes; empty input
                // is still delivered, unlike the search branch in ActionClickListener.
                cacheDialog.listener.onInput(cacheDialog.binding.input.getText().toString().trim());
                cacheDialog.dialog.dismiss();
                return;
            case 13:
                ConfirmHolder confirmHolder = (ConfirmHolder) this.target;
                confirmHolder.listener.onConfirm();
                confirmHolder.dialog.dismiss();
                return;
            case 14:
                RequestHolder requestHolder = (RequestHolder) this.target;
                // Passes the holder's current selection to the listener, then closes.
                requestHolder.listener.onResult(requestHolder.selection);
                requestHolder.dialog.dismiss();
                return;
            case 15:
                EditInputHolder editInputHolder = (EditInputHolder) this.target;
                editInputHolder.listener.onSubmit(editInputHolder.binding.input.getText().toString().trim());
                editInputHolder.dialog.dismiss();
                return;
            default:
                DialogHolder dialogHolder = (DialogHolder) this.target;
                // downloading stops a second download from starting on repeated clicks; it is set
                // and the install button disabled before any file work, and this listener never
                // resets it.
                if (!dialogHolder.downloading) {
                    dialogHolder.downloading = true;
                    dialogHolder.binding.installButton.setEnabled(false);
                    // An existing file at the installer's APK path is deleted so the download does
                    // not start on top of it.
                    File file = X5Installer.getApkFile();
                    if (file.exists()) {
                        file.delete();
                    }
                    String url;
                    // URL choice: if x5.tbs.apk exists in the download directory the /file/TV path
                    // is used; otherwise the plain file URL, replaced by x5_tbs_armeabi_v7a from
                    // the stored custom_config when that config is not the default "{}" and has
                    // the key.
                    if (new File(com.bumptech.glide.HttpCallback.downloadDir(), "x5.tbs.apk").exists()) {
                        url = UrlBuilder.Holder.INSTANCE.getFileUrl("/file/TV/x5.tbs.apk");
                    } else {
                        url = UrlBuilder.Holder.INSTANCE.getFileUrl("x5.tbs.apk");
                        String customConfig = LocalStore.getString("custom_config", "{}");
                        try {
                            if (!customConfig.equals("{}")) {
                                url = new JSONObject(customConfig).optString("x5_tbs_armeabi_v7a", url);
                            }
                        } catch (JSONException e) {
                            // Malformed custom_config JSON only prints the stack trace, and the
                            // plain file URL is kept.
                            e.printStackTrace();
                        }
                    }
                    File apkFile = X5Installer.getApkFile();
                    new DownloadTask(url, apkFile, dialogHolder).start();
                }
                return;
        }
    }
}
