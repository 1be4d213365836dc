/*
 * Runs the home screen. On create it fetches the remote config and stores parts of it locally,
 * then shows the banner and the home fragment. It switches to the saved or first category, and
 * once that completes it inserts a recommended row from the home site. It also tracks focus across
 * pause and resume, needs a second back press to exit, and starts live playback on channel keys.
 * It shows notices and handles cast events from EventBus. Deferred steps are HomeMessageTask
 * objects with a code, posted to the main thread.
 */
package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.lvdou.bean.Adm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.callback.HomeCastCallback;
import app.callback.HomeImageLoadListener;
import app.callback.HomeLiveCallback;
import app.callback.HomeMessageTask;
import app.cast.CastManager;
import app.config.AppConfig;
import app.home.config.HomeConfigRepo;
import app.home.config.UrlBuilder;
import app.home.fragment.HomeFragment;
import app.home.model.VideoItem;
import app.home.model.VodPageState;
import app.home.presenter.VideoCardHost;
import app.storage.LocalStore;
import app.util.PosterLoader;
import base.ActivityContext;
import cast.CastEvent;
import dialog.ContactDialogHolder;
import model.Category;
import util.ToastUtil;

/** The launcher: loads the admin config, then shows the home page with the home site's videos. */
public class HomeActivity extends ActivityContext {

    /**
     * Holds views found in activity_home, so it must be built after setContentView, or every
     * lookup returns null.
     */
    public static final class Binding {
        public final View toolbar;
        public final View overlay;
        public final View topNav;
        public final ImageView infoIcon;
        public final ImageView bannerImage;
        public final View contentView;

        Binding(HomeActivity activity) {
            toolbar = activity.findViewById(R.id.toolbar);
            overlay = activity.findViewById(R.id.overlay);
            topNav = activity.findViewById(R.id.topNav);
            infoIcon = activity.findViewById(R.id.infoIcon);
            bannerImage = activity.findViewById(R.id.bannerImage);
            contentView = activity.findViewById(R.id.contentView);
        }
    }

    public Binding binding;
    public final VodPageState vodState = new VodPageState();
    /**
     * Set by the first back press; while it is true, the next back press exits.
     */
    public boolean exitPending;
    /**
     * Set on every pause; onResume checks it to post task code 1 once the home fragment exists.
     */
    public boolean focusPending;
    public View focusedView;
    /**
     * Stays null until a config load succeeds, so onResume and getHomeFragment may see null before
     * then.
     */
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(this);
        binding.topNav.setOnClickListener(v -> UserActivity.start(this));
        binding.infoIcon.setOnClickListener(v -> showNotices());
        // Stays registered until onDestroy, so cast events arrive even while the activity is
        // paused.
        EventBus.getDefault().register(this);
        // Runs last, after the binding exists, because the config callbacks change binding views.
        loadConfig();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers the focused view. Unless that view is the top nav, the top nav is made
        // unfocusable.
        focusedView = getCurrentFocus();
        focusPending = true;
        if (focusedView != binding.topNav) {
            binding.topNav.setFocusable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (focusPending && homeFragment != null) {
            // Posted rather than run inline, so it runs after onResume returns.
            App.post(new HomeMessageTask(this, 1));
        }
    }

    @Override
    public void onBackPressed() {
        // On the second press the default back handling runs and the activity finishes.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        ToastUtil.show(getString(R.string.home_exit));
        // The first press only shows a toast and posts task code 0 to run 2000 ms later.
        App.postDelayed(new HomeMessageTask(this, 0), 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both channel keys are consumed and start the same live request; every other key falls
        // through to the default.
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            new HomeLiveCallback(this).get(UrlBuilder.build("/api/live"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onCast(CastEvent event) {
        CastManager.session = event;
        CastManager.queue.add(event);
        new HomeCastCallback(this, event).get(event.url);
    }

    /**
     * Opens the video screen directly on the event's URL, with false as the last argument.
     */
    public void onCastEvent(CastEvent event) {
        VideoActivity.start(this, event.url, false);
    }

    public void showNotices() {
        List<Adm.DataBean.NoticeListBean> notices = HomeConfigRepo.getNotices();
        // With no notices held, nothing is shown and nothing is marked read.
        if (notices == null) return;
        List<String> read = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Adm.DataBean.NoticeListBean notice : notices) {
            // Each shown notice id is collected as text. Together the ids are stored as one
            // newline-joined string under read_messages, replacing earlier ids.
            read.add(String.valueOf(notice.getId()));
            // Each notice becomes its title, a newline, its content, then a blank line.
            text.append(notice.getTitle()).append('\n').append(notice.getContent()).append("\n\n");
        }
        new AlertDialog.Builder(this).setTitle(R.string.home_notices).setMessage(text).show();
        LocalStore.put("read_messages", read);
        // Task code 2 is posted after the ids are saved, the same code that a successful config
        // load posts.
        App.post(new HomeMessageTask(this, 2));
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void loadConfig() {
        // The overlay stays visible until the config request succeeds or fails, and both paths
        // hide it.
        binding.overlay.setVisibility(View.VISIBLE);
        new ConfigCallback().get(UrlBuilder.build("/api/config"));
    }

    /**
     * Handles the config reply. Its callbacks run on the main thread, so they can change views and
     * fragments directly.
     */
    public final class ConfigCallback extends HttpCallback {

        /**
         * Passed to the contact dialog so that it can get back to this activity.
         */
        public final class HomeDialogCallback {
            public HomeActivity getHomeActivity() {
                return HomeActivity.this;
            }
        }

        @Override
        public void onSuccess(String body) {
            Adm adm = Adm.objectFromData(body);
            // A body that is not JSON, or that has no data object, is handled as an error, with
            // the raw body as its text.
            if (adm == null || adm.data == null) {
                onError(body);
                return;
            }
            // The repo is updated first, so showNotices and other readers see the new config.
            HomeConfigRepo.set(adm.data);
            // app_e is stored as text and defaults to false when absent.
            LocalStore.put("app_e", adm.data.json.optString("app_e", "false"));
            JSONArray categories = adm.data.json.optJSONArray("categories");
            // String.valueOf turns a missing array or object into the text "null", so both keys
            // are always written after a successful load.
            LocalStore.put("categories", String.valueOf(categories));
            LocalStore.put("custom_config", String.valueOf(adm.data.json.optJSONObject("custom_config")));
            binding.overlay.setVisibility(View.GONE);
            PosterLoader.load(UrlBuilder.build(adm.data.json.optString("banner")), binding.bannerImage, new HomeImageLoadListener(HomeActivity.this));
            homeFragment = new HomeFragment();
            // Committed now so the fragment is attached before the category switch and the
            // recommend row use it. State loss is allowed because the reply may arrive after the
            // activity has saved its state.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentView, homeFragment).commitNowAllowingStateLoss();
            int id = AppConfig.getCategoryId();
            // A saved id other than -1 wins. Otherwise the first category's id is used, e.g. a
            // saved -1 with categories [{id:3}, ...] looks up 3; with -1 and no categories, -1
            // itself is looked up.
            Category category = Category.find(id != -1 || categories == null ? id : categories.optJSONObject(0).optInt("id"));
            if (category != null) {
                // Captures the fragment from this load, so the recommend row goes to it even if
                // homeFragment is reassigned later.
                HomeFragment fragment = homeFragment;
                AppConfig.switchCategory(category, new HttpCallback() {
                    @Override
                    public void onDone() {
                        // onDone runs only after a successful switch, so the recommend row is
                        // loaded only then.
                        loadRecommend(fragment);
                    }
                });
            }
            App.post(new HomeMessageTask(HomeActivity.this, 2));
        }

        @Override
        public void onError(String error) {
            binding.overlay.setVisibility(View.GONE);
            // Any failure hides the overlay and shows a contact dialog instead of the home page.
            new ContactDialogHolder(HomeActivity.this, new HomeDialogCallback()).dialog.show();
        }
    }

    void loadRecommend(HomeFragment fragment) {
        new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    // The fragment is the cards' click listener, so it must also implement the
                    // long-click listener that VideoCardHost casts to.
                    ArrayObjectAdapter cards = new ArrayObjectAdapter(new VideoCardHost(fragment));
                    cards.addAll(0, VideoItem.list(new JSONObject(body).getJSONArray("list")));
                    // The row is inserted at the position the fragment chooses rather than
                    // appended.
                    fragment.rowsAdapter.add(fragment.findRecommendPosition(), new ListRow(cards));
                } catch (JSONException e) {
                    // A malformed body goes to onError, which does nothing here, so no row is
                    // added.
                    onError(e.getMessage());
                }
            }
        }.get(UrlBuilder.build(AppConfig.Holder.INSTANCE.getHome().api));
    }
}
