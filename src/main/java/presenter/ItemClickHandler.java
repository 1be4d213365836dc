package presenter;

import model.ClickItem;

public final class ItemClickHandler extends TextPresenter<ItemClickHandler.Listener> {

    public interface Listener {
        void onItemClick(ClickItem item);
    }

    public ItemClickHandler(Listener listener) {
        super(listener, 12, false);
    }
}
