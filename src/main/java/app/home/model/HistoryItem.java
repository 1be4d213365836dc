package app.home.model;

/**
 * A watched video, or a config entry of the home page: its key ("site===id", "live===",
 * "web===url"), id, name and picture.
 */
public class HistoryItem {

    private String key;
    private String vodId;
    private String vodName;
    private String vodPic;
    private String subtitle;
    private String blurbContent;

    public String getKey() {
        return key;
    }

    public void setParameter(String key) {
        this.key = key;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setTitle(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setCoverUrl(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBlurbContent() {
        return blurbContent;
    }

    public void setBlurbContent(String blurbContent) {
        this.blurbContent = blurbContent;
    }

    public void save() {
    }

    public void delete() {
    }
}
