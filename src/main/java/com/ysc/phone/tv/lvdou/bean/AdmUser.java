package com.ysc.phone.tv.lvdou.bean;

import org.json.JSONObject;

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

    public DataBean getData() {
        JSONObject data = optJSONObject("data");
        return data == null ? null : new DataBean(data);
    }

    public static class DataBean {
        private final JSONObject o;

        DataBean(JSONObject o) {
            this.o = o;
        }

        public String getUsername() {
            return o.optString("username");
        }

        public String getToken() {
            return o.optString("token");
        }

        public String getMoney() {
            return o.optString("money");
        }

        public long getVipendtime() {
            return o.optLong("vipendtime");
        }
    }
}
