/*
 * Shows Integer items as text in the home text colour.
 */
package app.home.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.onenenkan.R;

public class IntegerPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(parent.getContext().getColor(R.color.home_text));
        return new ViewHolder(view);
    }

    /**
     * The Integer is unboxed into setText(int), so it is treated as a string resource id rather
     * than printed as a number.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText((Integer) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
