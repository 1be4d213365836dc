/*
 * Shows a search dialog inflated from a layout and sends its confirm tap, with code 12, to the
 * shared click listener along with this holder. The input field is exposed through Binding, and
 * the holder carries the Listener that takes a query.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.textfield.TextInputEditText;
import com.onenenkan.R;

import app.ui.action.ActionClickListener;

public final class SearchInputHolder {

    public interface Listener {
        void onSearch(String query);
    }

    public static final class Binding {
        public TextInputEditText input;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();
    public final Listener listener;

    public SearchInputHolder(Activity activity, Listener listener) {
        this.listener = listener;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.search_input_dialog);
        // The layout must contain search_input and search_confirm. findViewById returns null
        // otherwise, and the next line would throw.
        binding.input = dialog.findViewById(R.id.search_input);
        dialog.findViewById(R.id.search_confirm).setOnClickListener(new ActionClickListener(this, 12));
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
