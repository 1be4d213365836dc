/*
 * Wraps a user reply as a JSONObject. Its getters read code, message and user fields, and getData
 * reads the nested data object. Construction through objectFromData gives null when the text
 * cannot be parsed.
 */
package com.ysc.phone.tv.lvdou.bean;

import org.json.JSONObject;

/** A reply of the user routes; its data is the user, read with the same class. */
public class AdmUser extends JSONObject {

    AdmUser(String json) throws Exception {
        super(json);
    }

    public static AdmUser objectFromData(String json) {
        try {
            return new AdmUser(json);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return optInt("code");
    }

    public String getMsg() {
        return optString("msg");
    }

    public AdmUser getData() {
        JSONObject data = optJSONObject("data");
        // The nested object is turned back into text and parsed again, giving a separate AdmUser;
        // a missing or non-object data gives null.
        return data == null ? null : objectFromData(data.toString());
    }

    public String getUsername() {
        return optString("username");
    }

    public String getToken() {
        return optString("token");
    }

    public String getMoney() {
        return optString("money");
    }

    public long getVipendtime() {
        // optLong reads 0 when the field is missing or not a number.
        return optLong("vipendtime");
    }
}
