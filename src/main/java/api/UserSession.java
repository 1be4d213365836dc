/*
 * Stores the user as "user" in LocalStore and reads it back; a user counts as logged in when the
 * parsed data is not null.
 */
package api;

import com.ysc.phone.tv.lvdou.bean.AdmUser;

import app.storage.LocalStore;

public final class UserSession {

    public static void save(AdmUser user) {
        LocalStore.put("user", user);
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    public static AdmUser getUser() {
        return AdmUser.objectFromData(LocalStore.getString("user", "{}")).getData();
    }
}
