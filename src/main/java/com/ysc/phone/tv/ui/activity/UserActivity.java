/*
 * Shows the account page: an info line with the signed-in user's name, balance and VIP expiry, a
 * scrolling notice strip, and ten buttons split by index across three listener types. refreshUser
 * reads the user from UserSession; it runs on create, after a long-press sign-out and whenever the
 * login dialog closes. checkToken then posts the cached token, but only when a user is present.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.ysc.phone.tv.lvdou.bean.AdmUser;

import api.UserSession;
import app.callback.UserActionClickListener;
import app.callback.UserPageClickListener;
import app.callback.UserTokenCallback;
import app.callback.UserVipClickListener;
import app.home.config.UrlBuilder;
import app.storage.LocalStore;
import base.ActivityContext;
import dialog.AccountLoginHolder;
import dialog.PositionDialog;

public class UserActivity extends ActivityContext {

    public static final class Binding {
        public TextView info;
        public MarqueeView marquee;
    }

    public final Binding binding = new Binding();
    /**
     * Copy of UserSession's user set by refreshUser; null means signed out, and checkToken sends
     * nothing then.
     */
    public AdmUser userInfo;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(binding.info = new TextView(this));
        root.addView(binding.marquee = new MarqueeView(this));
        binding.marquee.setFocusable(true);
        // The marquee uses UserActionClickListener code 3, just past the 0–2 given to the first
        // three buttons below.
        binding.marquee.setOnClickListener(new UserActionClickListener(this, 3));
        binding.marquee.startWithList(PositionDialog.notices());
        String[] names = {"登录", "历史", "支付教程", "更新", "收藏", "支付规则", "关于", "开通会员", "导航", "开通问题"};
        for (int i = 0; i < names.length; i++) {
            Button button = new Button(this);
            button.setText(names[i]);
            // Buttons 0–2 get UserActionClickListener with their own index, 3–6 get
            // UserPageClickListener with the index minus 3, and 7–9 get UserVipClickListener with
            // the index minus 7. For example, button 8 gets UserVipClickListener with 1.
            button.setOnClickListener(i < 3 ? new UserActionClickListener(this, i)
                    : i < 7 ? new UserPageClickListener(this, i - 3) : new UserVipClickListener(this, i - 7));
            root.addView(button);
        }
        // Child 2 is the first button, after the info text at 0 and the marquee at 1.
        // Long-pressing it removes the stored "user" entry, then re-reads the session and redraws
        // the info line.
        root.getChildAt(2).setOnLongClickListener(view -> {
            LocalStore.remove("user");
            refreshUser(this);
            return true;
        });
        setContentView(root);
        // refreshUser must run before checkToken, because checkToken reads the userInfo that
        // refreshUser sets.
        refreshUser(this);
        checkToken();
    }

    public void checkToken() {
        if (userInfo != null) {
            new UserTokenCallback(this).post(UrlBuilder.build("api/user/token"), "token", userInfo.getToken());
        }
    }

    public void showLogin() {
        new AccountLoginHolder(this).dialog.show();
    }

    /**
     * Sets userInfo as a side effect, then formats the info line. getVipendtime is multiplied by
     * 1000, so it is treated as seconds and formatted from milliseconds as yyyy-MM-dd.
     */
    public static void refreshUser(UserActivity activity) {
        AdmUser user = activity.userInfo = UserSession.getUser();
        activity.binding.info.setText(user == null ? "未登录" : user.getUsername() + "  余额: " + user.getMoney()
                + "  会员到期: " + DateFormat.format("yyyy-MM-dd", user.getVipendtime() * 1000));
    }
}
