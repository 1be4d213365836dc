/*
 * Builds UserActivity's login dialog: account and password fields, a toggle button that
 * PasswordToggleHolder ties to the password field, and a submit button wired to
 * ActionClickListener code 10. submit posts the given text as the "user" form value to the login
 * API. Whenever the dialog is dismissed, the activity's info line is refreshed.
 */
package dialog;

import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ysc.phone.tv.ui.activity.UserActivity;

import app.callback.LoginCallback;
import app.home.config.UrlBuilder;
import app.ui.action.ActionClickListener;
import inputfield.PasswordToggleHolder;

public final class AccountLoginHolder {

    public static final class Binding {
        public EditText accountInput;
        public EditText passwordInput;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();

    public AccountLoginHolder(UserActivity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(binding.accountInput = new EditText(activity));
        box.addView(binding.passwordInput = new EditText(activity));
        // The password variation is combined with TYPE_CLASS_TEXT because a variation only applies
        // within its class; without the class, the input is not masked.
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button toggle = new Button(activity), submit = new Button(activity);
        box.addView(toggle);
        box.addView(submit);
        new PasswordToggleHolder(binding.passwordInput, toggle);
        submit.setText("登录");
        submit.setOnClickListener(new ActionClickListener(this, 10));
        dialog = new Dialog(activity);
        dialog.setContentView(box);
        // Dismissal covers cancel and back as well as closing after login, so refreshUser runs in
        // every case and picks up any session change.
        dialog.setOnDismissListener(d -> UserActivity.refreshUser(activity));
    }

    public void submit(String text) {
        new LoginCallback().post(UrlBuilder.build("api/user/login"), "user", text);
    }
}
