package run;

import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.ysc.phone.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.fragment.HomeFragment;
import app.home.model.CategoryItem;
import app.home.model.HistoryItem;
import app.home.model.VideoItem;
import support.Stub;

/** Starts the launcher against the admin stub and prints what the home screen shows (README). */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        Stub.server.url();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Stub.waitFor(() -> activity.getHomeFragment() != null && activity.getHomeFragment().findRecommendPosition() < activity.getHomeFragment().rowsAdapter.size());
        HomeFragment home = activity.getHomeFragment();
        for (TextView slot : new TextView[] {home.binding.vodOneTip, home.binding.vodTwoTip, home.binding.vodThreeTip, home.binding.vodFourTip}) {
            System.out.println("slot: " + slot.getText());
        }
        for (int i = 0; i < home.rowsAdapter.size(); i++) {
            Object row = home.rowsAdapter.get(i);
            StringBuilder line = new StringBuilder(row instanceof Integer ? "header: " + activity.getString((Integer) row) : "row:");
            ObjectAdapter cards = row instanceof ListRow ? ((ListRow) row).getAdapter() : null;
            for (int j = 0; cards != null && j < cards.size(); j++) {
                Object card = cards.get(j);
                line.append(" [").append(card instanceof CategoryItem ? activity.getString(((CategoryItem) card).resId)
                        : card instanceof HistoryItem ? ((HistoryItem) card).getVodName() : ((VideoItem) card).getName()).append(']');
            }
            System.out.println(line);
        }
    }
}
