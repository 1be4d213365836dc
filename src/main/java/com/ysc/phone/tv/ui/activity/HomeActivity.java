package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.bumptech.glide.e_2;
import com.onenenkan.R;
import com.ysc.phone.tv.lvdou.bean.Adm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import app.home.config.HomeConfigRepo;
import app.home.config.UrlBuilder;
import app.home.fragment.HomeFragment;
import app.home.model.VideoItem;
import app.home.model.VodPageState;
import app.home.presenter.VideoCardHost;
import app.storage.LocalStore;
import base.ActivityContext;
import model.Category;

/** The launcher: loads the admin config, then shows the home page with the home site's videos. */
public class HomeActivity extends ActivityContext {

    public static final int MARKER = 0;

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
    public boolean exitPending;
    public boolean focusPending;
    public View focusedView;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(this);
        loadConfig();
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void loadConfig() {
        binding.overlay.setVisibility(View.VISIBLE);
        new ConfigCallback().get(UrlBuilder.build("/api/config"));
    }

    /** The admin config's reply: fills HomeConfigRepo, stores its settings and shows the home page. */
    public final class ConfigCallback extends e_2 {

        /** The contact dialog's listener, leading back to this screen. */
        public final class HomeDialogCallback {
            public HomeActivity getHomeActivity() {
                return HomeActivity.this;
            }
        }

        @Override
        public void y(String body) {
            Adm adm = Adm.objectFromData(body);
            if (adm == null || adm.data == null) {
                i(body);
                return;
            }
            HomeConfigRepo.set(adm.data);
            LocalStore.put("app_e", adm.data.json.optString("app_e", "false"));
            JSONArray categories = adm.data.json.optJSONArray("categories");
            LocalStore.put("categories", String.valueOf(categories));
            LocalStore.put("custom_config", String.valueOf(adm.data.json.optJSONObject("custom_config")));
            binding.overlay.setVisibility(View.GONE);
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentView, homeFragment).commitNowAllowingStateLoss();
            int id = AppConfig.getCategoryId();
            Category category = Category.find(id != -1 || categories == null ? id : categories.optJSONObject(0).optInt("id"));
            if (category != null) {
                AppConfig.switchCategory(category, new RecommendCallback(homeFragment));
            }
        }

        @Override
        public void i(String error) {
            binding.overlay.setVisibility(View.GONE);
        }
    }

    /** Once the source config is in use, loads the home site's videos into the recommend row. */
    static final class RecommendCallback extends e_2 {

        final HomeFragment fragment;

        RecommendCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void x() {
            new e_2() {
                @Override
                public void y(String body) {
                    try {
                        ArrayObjectAdapter cards = new ArrayObjectAdapter(new VideoCardHost(fragment));
                        cards.addAll(0, VideoItem.list(new JSONObject(body).getJSONArray("list")));
                        fragment.rowsAdapter.add(fragment.findRecommendPosition(), new ListRow(cards));
                    } catch (JSONException e) {
                        i(e.getMessage());
                    }
                }
            }.get(UrlBuilder.build(AppConfig.Holder.INSTANCE.getHome().api));
        }
    }
}
