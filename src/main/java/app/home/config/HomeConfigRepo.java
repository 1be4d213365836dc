/*
 * Holds the admin data loaded for the home page. Until set is called, both getters return null,
 * not an empty list.
 */
package app.home.config;

import com.ysc.phone.tv.lvdou.bean.Adm;

import java.util.List;

public final class HomeConfigRepo {

    private static Adm.DataBean data;

    public static void set(Adm.DataBean loaded) {
        data = loaded;
    }

    public static List<Adm.DataBean.HomeConfigBean> getList() {
        return data == null ? null : data.homeConfig;
    }

    public static List<Adm.DataBean.NoticeListBean> getNotices() {
        return data == null ? null : data.noticeList;
    }
}
