package model;

/** A video kept from its page: the source config, site key, id, name and picture. */
public class KeepItem {

    public int categoryId;
    public String key;
    public String vodId;
    public String vodName;
    public String vodPic;

    public int getCategoryId() {
        return categoryId;
    }

    public String getKey() {
        return key;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void save() {
    }

    public void delete() {
    }
}
