package dialog;

import com.ysc.phone.tv.ui.activity.VodActivity;

import java.util.List;

import adapter.DialogPresenter;
import entry.Entry;

public final class EntryDialog extends ListDialog<VodActivity> {

    public EntryDialog(VodActivity activity, List<Entry> entries) {
        super(activity);
        show(new DialogPresenter(this), entries);
    }
}
