/*
 * Puts a list into a single-choice AlertDialog, using the platform's single-choice row layout.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import java.util.List;

public class SelectAdapter<T> extends ArrayAdapter<T> {

    /**
     * The row that is checked when the dialog opens; it defaults to 0, the first row.
     */
    public int selectedPosition;

    public SelectAdapter(Context context, List<T> items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }

    public AlertDialog show(String title, DialogInterface.OnClickListener listener) {
        // Builds and shows the dialog in one call, and the listener receives the index of each
        // tapped row.
        return new AlertDialog.Builder(getContext()).setTitle(title).setSingleChoiceItems(this, selectedPosition, listener).show();
    }
}
