package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A settings dialog's list. */
public final class OptionAdapter extends ArrayAdapter<String> {

    public int selectedPosition;
    public boolean editMode;

    public OptionAdapter(Context context, int layout, String[] items) {
        super(context, layout, items);
    }
}
