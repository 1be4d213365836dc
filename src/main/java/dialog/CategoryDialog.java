package dialog;

import android.app.Activity;

import com.bumptech.glide.e_2;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterItemHolder;
import app.config.AppConfig;
import app.storage.LocalStore;
import model.Category;

public final class CategoryDialog extends ListDialog<Activity> {

    public CategoryDialog(Activity activity) {
        super(activity);
        List<Category> categories = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(LocalStore.getString("categories", "[]"));
            for (int i = 0; i < array.length(); i++) categories.add(Category.find(array.getJSONObject(i).getInt("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        show(new AdapterItemHolder(this), categories);
    }

    public void onCategoryClick(Category category) {
        dialog.dismiss();
        AppConfig.switchCategory(category, new e_2() {
            @Override
            public void x() {
                callback.recreate();
            }
        });
    }
}
