/*
 * Shows four checkable rows of player display options. Labels come from a string array, and each
 * check mark comes from the matching AppSettings flag. Clicks go to an OptionClickListener given
 * this adapter, the row position and 1.
 */
package settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import app.settings.AppSettings;
import app.ui.action.OptionClickListener;

public final class SettingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(view.getResources().getStringArray(R.array.player_display_names)[position]);
        // The flags must stay in the same order as the label array. Position 2, for example,
        // labels and checks the duration option.
        view.setChecked(new boolean[]{AppSettings.isDisplayTime(), AppSettings.isDisplaySpeed(), AppSettings.isDisplayDuration(), AppSettings.isDisplayMiniProgress()}[position]);
        view.setFocusable(true);
        view.setOnClickListener(new OptionClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        // Kept at four to match the flag array in onBindViewHolder. A larger count would index
        // past that array.
        return 4;
    }
}
