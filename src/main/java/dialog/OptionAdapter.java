/*
 * Plain one-line list adapter over a string array, plus an editMode flag that ConfirmDialog reads
 * to turn a tap into a delete request.
 */
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class OptionAdapter extends ArrayAdapter<String> {

    public boolean editMode;

    public OptionAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
