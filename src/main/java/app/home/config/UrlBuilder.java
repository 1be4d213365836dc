package app.home.config;

import com.onenenkan.R;
import com.ysc.phone.tv.App;

import app.storage.LocalStore;

/**
 * Builds addresses on the admin server: the stored "adm_url", else the "adm.url" setting, else the
 * built-in address.
 */
public final class UrlBuilder {

    public static final class Holder {
        public static final UrlBuilder INSTANCE = new UrlBuilder();
    }

    public static String base() {
        String url = LocalStore.getString("adm_url", "");
        if (url.isEmpty()) url = System.getProperty("adm.url", App.instance.getString(R.string.adm_url));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String build(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) return path;
        return base() + (path.startsWith("/") ? path : "/" + path);
    }

    /** A file in the admin server's uploads; a bare name lies in its file folder. */
    public String getFileUrl(String path) {
        return build("/uploads" + (path.startsWith("/") ? path : "/file/" + path));
    }

    public String getServiceUrl(int tab) {
        return build("/uploads/tvbox/web/service.html?tab=" + tab);
    }
}
