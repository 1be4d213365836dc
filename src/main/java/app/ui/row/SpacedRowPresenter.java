/*
 * A ListRowPresenter with no header, shadow, select effect or focus zoom, whose rows put a gap
 * given in dp between items.
 */
package app.ui.row;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import app.util.DisplayUtils;

public final class SpacedRowPresenter extends ListRowPresenter {

    public final int spacingDp;

    public SpacedRowPresenter(int spacingDp) {
        super(FocusHighlight.ZOOM_FACTOR_NONE, false);
        this.spacingDp = spacingDp;
        setHeaderPresenter(null);
        setShadowEnabled(false);
        setSelectEffectEnabled(false);
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        // The base builds the grid view first. The spacing is then converted for the current
        // display, e.g. 16 dp at density 2.0 becomes 32 px.
        super.initializeRowViewHolder(holder);
        ((ViewHolder) holder).getGridView().setHorizontalSpacing(DisplayUtils.dp2px(spacingDp));
    }
}
