/*
 * Binds a String item as the text of the holder's view, so that view must be a TextView.
 */
package app.home.presenter;

import android.widget.TextView;

public final class StringPresenter extends IntegerPresenter {

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText((String) item);
    }
}
