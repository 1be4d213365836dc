/*
 * Lists Category.list in a ListDialog. Picking one closes the dialog, switches AppConfig to that
 * category, and calls recreate on the inherited callback once the switch's onDone fires.
 */
package dialog;

import android.app.Activity;

import com.bumptech.glide.HttpCallback;

import adapter.AdapterItemHolder;
import app.config.AppConfig;
import model.Category;

public final class CategoryDialog extends ListDialog<Activity> {

    public CategoryDialog(Activity activity) {
        super(activity);
        show(new AdapterItemHolder(this), Category.list());
    }

    public void onCategoryClick(Category category) {
        dialog.dismiss();
        AppConfig.switchCategory(category, new HttpCallback() {
            @Override
            public void onDone() {
                callback.recreate();
            }
        });
    }
}
