package presenter;

public final class TagSelectionHandler extends TextPresenter<TagSelectionHandler.Listener> {

    public interface Listener {
    }

    public final String key;

    public TagSelectionHandler(String key) {
        super(null, 8, false);
        this.key = key;
    }
}
