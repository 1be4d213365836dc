/*
 * Parses a reply whose data array holds objects into DataBeans, each of which is itself a
 * JSONObject. Any parse error gives an empty group rather than null.
 */
package com.ysc.phone.tv.lvdou.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdmGroup {

    public final List<DataBean> data = new ArrayList<>();

    public static AdmGroup objectFromData(String json) {
        AdmGroup group = new AdmGroup();
        try {
            JSONArray list = new JSONObject(json).getJSONArray("data");
            // getString on an object element returns its JSON text, which DataBean then parses
            // again.
            for (int i = 0; i < list.length(); i++) group.data.add(new DataBean(list.getString(i)));
        } catch (Exception e) {
            // Clearing drops any entries parsed before the failure, so the list is all or nothing.
            group.data.clear();
        }
        return group;
    }

    public static class DataBean extends JSONObject {

        DataBean(String json) throws Exception {
            super(json);
        }

        public int getId() {
            return optInt("id");
        }

        public String getPrice() {
            return optString("price");
        }

        @Override
        public String toString() {
            // The display text is the name and price separated by two spaces, e.g. name Gold and
            // price 30 give "Gold  30".
            return optString("name") + "  " + getPrice();
        }
    }
}
