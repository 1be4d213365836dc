/*
 * Parses the config reply into a DataBean. The bean keeps the raw data object plus lists of home
 * blocks and notices. Each bean wraps its JSON object, and its getters read fields only when
 * called.
 */
package com.ysc.phone.tv.lvdou.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Adm {

    public DataBean data;

    /**
     * Returns null only when the text is not a JSON object. A reply with no object under data
     * gives an Adm whose data is null, so callers must check both.
     */
    public static Adm objectFromData(String json) {
        try {
            JSONObject o = new JSONObject(json);
            Adm adm = new Adm();
            JSONObject d = o.optJSONObject("data");
            if (d != null) adm.data = new DataBean(d);
            return adm;
        } catch (Exception e) {
            return null;
        }
    }

    public static class DataBean {
        /**
         * The raw data object is kept so that callers can read keys these beans do not model.
         */
        public final JSONObject json;
        public final List<HomeConfigBean> homeConfig = new ArrayList<>();
        public final List<NoticeListBean> noticeList = new ArrayList<>();

        DataBean(JSONObject json) {
            this.json = json;
            JSONArray blocks = json.optJSONArray("homeConfig");
            // A missing or non-array homeConfig leaves the list empty; the noticeList loop below
            // follows the same rule.
            for (int i = 0; blocks != null && i < blocks.length(); i++) homeConfig.add(new HomeConfigBean(blocks.optJSONObject(i)));
            JSONArray notices = json.optJSONArray("noticeList");
            for (int i = 0; notices != null && i < notices.length(); i++) noticeList.add(new NoticeListBean(notices.optJSONObject(i)));
        }

        public static class HomeConfigBean {
            private final JSONObject o;

            HomeConfigBean(JSONObject o) {
                this.o = o;
            }

            /**
             * optString yields an empty string, not null, for a missing key, and so do the other
             * string getters here.
             */
            public String getTitle() {
                return o.optString("title");
            }

            public String getCoverimage() {
                return o.optString("coverimage");
            }

            public String getBlurbcontent() {
                return o.optString("blurbcontent");
            }

            public String getSubtitle() {
                return o.optString("subtitle");
            }

            public String getParameter() {
                return o.optString("parameter");
            }
        }

        public static class NoticeListBean {
            private final JSONObject o;

            NoticeListBean(JSONObject o) {
                this.o = o;
            }

            /**
             * A missing or non-numeric id reads as 0.
             */
            public int getId() {
                return o.optInt("id");
            }

            public String getTitle() {
                return o.optString("title");
            }

            public String getContent() {
                return o.optString("content");
            }
        }
    }
}
