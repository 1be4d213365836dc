/*
 * Keeps the list of sites parsed from a category's JSON and finds a site by its key.
 * switchCategory fetches the category's address on the admin server. On success it replaces the
 * shared instance's sites with the reply's "sites" array, saves the category id, and calls the
 * caller's onSuccess and then onDone. getHome and getSite fall back to a default, so neither
 * returns null.
 */
package app.config;

import com.bumptech.glide.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.home.config.UrlBuilder;
import app.storage.LocalStore;
import model.Category;

/** The source config in use: its sites, the first of them being the home site. */
public final class AppConfig {

    /**
     * The shared instance is created the first time Holder is used, following the holder-class
     * idiom.
     */
    public static final class Holder {
        public static final AppConfig INSTANCE = new AppConfig();
    }

    public static final class Site {
        public final String key;
        public final String name;
        public final String api;
        /**
         * Comes from the optional "collect" flag, which is false when it is missing.
         */
        public final boolean collectOnly;

        public Site(String key, String name, String api, boolean collectOnly) {
            this.key = key;
            this.name = name;
            this.api = api;
            this.collectOnly = collectOnly;
        }

        public String getKey() {
            return key;
        }

        public boolean isCollectOnly() {
            return collectOnly;
        }
    }

    public final List<Site> sites = new ArrayList<>();

    public Site getHome() {
        // When no sites are loaded, returns a blank site marked collect-only, so the call does not
        // fail.
        return sites.isEmpty() ? new Site("", "", "", true) : sites.get(0);
    }

    public Site getSite(String key) {
        // An unknown key falls back to the home site: for example, "x" looked up among sites "a"
        // and "b" returns "a".
        for (Site site : sites) if (site.key.equals(key)) return site;
        return getHome();
    }

    public static int getCategoryId() {
        // The cast requires the stored value to be an Integer; -1 is passed as the default.
        return (Integer) LocalStore.get("category_id", -1);
    }

    /** Loads the category's site list, makes it the one in use, then hands the reply on. */
    public static void switchCategory(Category category, HttpCallback callback) {
        new HttpCallback() {
            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    // A missing "sites" array or a bad entry goes to the caller's onError, and the
                    // category id is then not saved.
                    Holder.INSTANCE.load(new JSONObject(body).getJSONArray("sites"));
                    LocalStore.put("category_id", category.id);
                    callback.onSuccess(body);
                    // onDone follows onSuccess only here; the error paths call onError alone.
                    callback.onDone();
                } catch (JSONException e) {
                    callback.onError(e.getMessage());
                }
            }
        }.get(UrlBuilder.build(category.url));
    }

    /**
     * The list is cleared first, so an entry missing "key" or "api" leaves only the entries before
     * it loaded; "name" falls back to an empty string.
     */
    void load(JSONArray array) throws JSONException {
        sites.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            sites.add(new Site(o.getString("key"), o.optString("name"), o.getString("api"), o.optBoolean("collect")));
        }
    }
}
