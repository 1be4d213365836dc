/*
 * Lets one leanback adapter mix plain items and ListRows. Presenters are looked up in two
 * class-keyed maps, which must be filled before the adapter asks for presenters.
 */
package app.ui.row;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks an item's presenter by its class; a ListRow gets the row presenter registered for the
 * class of its adapter's presenter.
 */
public final class RowPresenterSelector extends PresenterSelector {

    private final Map<Class<?>, Presenter> presenters = new LinkedHashMap<>();
    private final Map<Class<?>, Presenter> rowPresenters = new LinkedHashMap<>();

    public void addPresenter(Class<?> itemClass, Presenter presenter) {
        presenters.put(itemClass, presenter);
    }

    /**
     * The row presenter comes first here, which is the reverse of the map's key and value;
     * registering the same class again replaces the entry.
     */
    public void addRowPresenter(Presenter rowPresenter, Class<?> itemPresenterClass) {
        rowPresenters.put(itemPresenterClass, rowPresenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        // A ListRow is matched by the presenter its adapter gives for a null item. An unregistered
        // class, in either branch, yields null.
        if (item instanceof ListRow) {
            Presenter itemPresenter = ((ListRow) item).getAdapter().getPresenter(null);
            return rowPresenters.get(itemPresenter.getClass());
        }
        return presenters.get(item.getClass());
    }
}
