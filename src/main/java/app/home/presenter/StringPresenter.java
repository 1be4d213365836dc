package app.home.presenter;

import android.widget.TextView;

/** A row header given as text. */
public final class StringPresenter extends IntegerPresenter {

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText((String) item);
    }
}
