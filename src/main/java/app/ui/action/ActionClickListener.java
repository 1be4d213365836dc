/*
 * Routes a click to one of many unrelated UI behaviours, picked by an integer action code fixed at
 * construction. The untyped target is cast to whatever type that code's branch expects. Codes 1 to
 * 17 each name one target type, and any other code treats the target as a DialogHolder and closes
 * it. A mismatched code and target pair only fails with ClassCastException when the view is
 * clicked, not when the listener is built. Most branches either call into the target or dismiss
 * its dialog, then return.
 */
package app.ui.action;

import settings.SwitchStateHolder;

import android.app.Activity;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import share.ShareManager;

import com.onenenkan.R;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.HomeActivity;
import com.ysc.phone.tv.ui.activity.ServiceActivity;
import com.ysc.phone.tv.ui.activity.SettingDanmuActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;

import dialog.ChoiceDialog;
import dialog.AccountLoginHolder;
import dialog.ContactDialogHolder;
import dialog.SearchInputHolder;
import dialog.CacheDialog;
import dialog.ConfirmHolder;
import dialog.PermissionHolder;
import dialog.RequestHolder;
import dialog.FileActionHolder;
import dialog.EditInputHolder;
import dialog.DialogHolder;

import update.UpdateHolder;

import base.ActivityContext;

import util.DownloadTask;
import util.ToastUtil;
import util.UrlParser;

import java.io.File;
import java.util.Objects;

import callback.IndexedCallback;

import payment.PriceManager;

import storage.PreferenceStore;

import app.settings.AppSettings;

import inputfield.ClickCallbackHolder;
import inputfield.PasswordToggleHolder;

import app.storage.LocalStore;

import presenter.SubtitleOptionsHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; being final, one listener instance always performs the same
     * behaviour.
     */
    public final int action;
    /**
     * Receiver of the action; its runtime type must match the cast in the branch chosen by action.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Reused by two branches: in case 3 it records whether the text is currently masked, in
        // case 15 whether the switch state equals 3.
        boolean flag = false;
        switch (action) {
            case 1:
                SubtitleOptionsHolder.onOptionClick((SubtitleOptionsHolder) this.target, view);
                return;
            case 2:
                ((ClickCallbackHolder) this.target).onClicked();
                return;
            case 3:
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.target;
                TextView textView = passwordToggleHolder.editText;
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped so
                    // the cursor can be put back afterwards; getSelectionEnd gives -1 when there
                    // is no selection, which the non-negative check below skips.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHolder.editText;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        flag = true;
                    }
                    TextView textView3 = passwordToggleHolder.editText;
                    PasswordTransformationMethod passwordTransformationMethod = null;
                    // Toggle: masked text gets null (plain text shown), unmasked text gets the
                    // password transformation.
                    if (!flag) {
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    textView3.setTransformationMethod(passwordTransformationMethod);
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.editText.setSelection(selectionEnd);
                    }
                    // Lets the holder update itself once the new masking is in place.
                    passwordToggleHolder.refreshState();
                    return;
                }
                return;
            case 4:
                UpdateHolder updateHolder = (UpdateHolder) this.target;
                // The confirm button is disabled before the download starts; the destination is
                // update.apk at the location returned by cacheFile, and the holder is handed to
                // DownloadTask along with them.
                updateHolder.binding.confirmButton.setEnabled(false);
                String url = updateHolder.downloadUrl;
                File file = com.bumptech.glide.HttpCallback.cacheFile("update.apk");
                new DownloadTask(url, file, updateHolder).start();
                return;
            case 5:
                ServiceActivity.start((Activity) this.target);
                return;
            case 6:
                PriceManager priceManager = (PriceManager) this.target;
                ((ShareManager) priceManager.callback).onSelected("wechat");
                priceManager.dismiss();
                return;
            case 7:
                ServiceActivity serviceActivity = (ServiceActivity) this.target;
                // Fails with NullPointerException before the activity is used as the launch
                // context.
                Objects.requireNonNull(serviceActivity);
                // Reads clipboard text through the application instance; null or empty text does
                // nothing, otherwise it is parsed by UrlParser and opened in VideoActivity.
                CharSequence text = ((ClipboardManager) App.instance.getSystemService("clipboard")).getText();
                if (!TextUtils.isEmpty(text)) {
                    VideoActivity.start(serviceActivity, UrlParser.parse(text.toString()), false);
                    return;
                }
                return;
            case 8:
                SettingDanmuActivity settingDanmuActivity = (SettingDanmuActivity) this.target;
                Objects.requireNonNull(settingDanmuActivity);
                // Stores the inverse of the current value, then calls isDanmuLoad a second time
                // after the write to choose the on or off label text.
                PreferenceStore.putBoolean("danmu_load", !AppSettings.isDanmuLoad());
                settingDanmuActivity.binding.loadText.setText(settingDanmuActivity.getString(AppSettings.isDanmuLoad() ? R.string.setting_on : R.string.setting_off));
                return;
            case 9:
                ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
                ActivityContext activity = choiceDialog.activity;
                // Requests write-external-storage permission for the dialog's activity; the result
                // is delivered to an IndexedCallback built from the dialog and code 13.
                new androidx.appcompat.widget.PermissionRequest(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new IndexedCallback(choiceDialog, 13));
                return;
            case 10:
                AccountLoginHolder accountLoginHolder = (AccountLoginHolder) this.target;
                String account = accountLoginHolder.binding.accountInput.getText().toString();
                String password = accountLoginHolder.binding.passwordInput.getText().toString();
                // Both fields must be at least 6 characters; e.g. a 5-character account shows a
                // toast and nothing is submitted, while valid input is sent as one string joined
                // by "|".
                if (account.length() < 6 || password.length() < 6) {
                    ToastUtil.show("账号/密码不能小于6位");
                    return;
                } else {
                    accountLoginHolder.submit(account + "|" + password);
                    return;
                }
            case 11:
                ContactDialogHolder contactDialogHolder = (ContactDialogHolder) this.target;
                HomeActivity.ConfigCallback.HomeDialogCallback homeDialogCallback =
                        (HomeActivity.ConfigCallback.HomeDialogCallback) contactDialogHolder.listener;
                Objects.requireNonNull(homeDialogCallback);
                // Removes the two stored URL keys, then reloads the home activity's configuration
                // and closes the contact dialog, in that order.
                LocalStore.remove("adm_url");
                LocalStore.remove("app_urls");
                HomeActivity homeActivity = homeDialogCallback.getHomeActivity();
                homeActivity.loadConfig();
                contactDialogHolder.dialog.dismiss();
                return;
            case 12:
                SearchInputHolder searchInputHolder = (SearchInputHolder) this.target;
                // Input is trimmed, so whitespace-only text skips the search; the dialog is
                // dismissed either way.
                String trim = searchInputHolder.binding.input.getText().toString().trim();
                if (trim.length() > 0) {
                    searchInputHolder.listener.onSearch(trim);
                }
                searchInputHolder.dismiss();
                return;
            case 13:
                ((CacheDialog) this.target).dialog.dismiss();
                return;
            case 14:
                ((ConfirmHolder) this.target).dialog.dismiss();
                return;
            case 15:
                SwitchStateHolder switchStateHolder = ((PermissionHolder) this.target).switchHolder;
                // applyState receives true only when the switch holder's current state is 3; any
                // other state gives false.
                if (switchStateHolder.state == 3) {
                    flag = true;
                }
                switchStateHolder.applyState(flag);
                return;
            case 16:
                FileActionHolder fileActionHolder = (FileActionHolder) this.target;
                ActivityContext requestActivity = fileActionHolder.activity;
                // forceShow is set before show() so it is in effect for this display; the file
                // action dialog is dismissed only after the new one is shown.
                RequestHolder requestHolder = new RequestHolder(requestActivity);
                requestHolder.forceShow = true;
                requestHolder.show();
                fileActionHolder.dismiss();
                return;
            case 17:
                ((EditInputHolder) this.target).dialog.dismiss();
                return;
            // Any code outside 1 to 17 lands here and expects a DialogHolder target.
            default:
                ((DialogHolder) this.target).close();
                return;
        }
    }
}
