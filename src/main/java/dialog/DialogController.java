/*
 * Offers the home modes from a string resource and stores the tapped index as the home_mode
 * preference.
 */
package dialog;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.util.List;

import adapter.SelectAdapter;
import storage.PreferenceStore;

public final class DialogController {

    public final SelectAdapter<String> adapter;

    public DialogController(SettingActivity activity) {
        // The pipe is escaped because split takes a regex. A resource such as "A|B|C" gives three
        // options with indexes 0 to 2.
        adapter = new SelectAdapter<>(activity, List.of(activity.getString(R.string.setting_home_modes).split("\\|")));
    }

    public void show() {
        adapter.show(null, (d, which) -> {
            // The position is stored, not the label, so reordering the resource changes what saved
            // values mean.
            PreferenceStore.putInt("home_mode", which);
            d.dismiss();
        });
    }
}
