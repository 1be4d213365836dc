/*
 * Turns every configured site into a key/name entry and shows them as one row in a dialog over the
 * activity. The dialog opens as soon as it is constructed.
 */
package dialog;

import com.ysc.phone.tv.ui.activity.VodActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.DialogPresenter;
import app.config.AppConfig;
import entry.Entry;

public final class EntryDialog extends ListDialog<VodActivity> {

    public EntryDialog(VodActivity activity) {
        super(activity);
        List<Entry> entries = new ArrayList<>();
        // Entry.toString returns the name, so the row shows site names while each item keeps its
        // key.
        for (AppConfig.Site site : AppConfig.Holder.INSTANCE.sites) entries.add(new Entry(site.key, site.name));
        show(new DialogPresenter(this), entries);
    }
}
