/*
 * Builds a TV home screen: it inflates and checks the layout, fills up to four poster slots from
 * the home config list, and stacks rows of a Leanback VerticalGridView in a single
 * ArrayObjectAdapter. The rows run in order: an optional menu row of shortcut entries, an optional
 * history header, a config row placed right after that header, and the recommend header. Headers
 * are stored as Integer string resource ids and act as markers: findHistoryPosition and
 * findRecommendPosition locate them so that refreshHomeVod and onResume can insert or remove the
 * rows next to them. initViews must run before onResume or refreshHomeVod, since both use the
 * adapters it creates.
 */
package app.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.VerticalGridView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.onenenkan.R;
import com.ysc.phone.tv.lvdou.bean.Adm;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.HistoryActivity;
import com.ysc.phone.tv.ui.activity.HomeActivity;
import com.ysc.phone.tv.ui.activity.KeepActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;
import com.ysc.phone.tv.ui.activity.PushActivity;
import com.ysc.phone.tv.ui.activity.SearchActivity;
import com.ysc.phone.tv.ui.activity.SettingActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.VodActivity;
import com.ysc.phone.tv.ui.custom.ProgressLayout;

import app.base.fragment.BaseFragment;
import app.cast.CastManager;
import app.config.AppConfig;
import app.home.config.HomeConfigRepo;
import app.home.config.HomeRowClickListener;
import app.home.config.HomeSlotClickListener;
import app.home.config.HomeTitleClickListener;
import app.home.config.UrlBuilder;
import app.home.databinding.HomeFragmentBinding;
import app.home.model.CategoryItem;
import app.home.model.HistoryItem;
import app.home.model.HomeMenuEntry;
import app.home.model.VideoItem;
import app.home.model.VodPageState;
import app.home.presenter.CategoryHandler;
import app.home.presenter.HomeRowPresenter;
import app.home.presenter.IntegerPresenter;
import app.home.presenter.StringPresenter;
import app.home.presenter.VideoCardHost;
import app.settings.AppSettings;
import app.storage.LocalStore;
import app.ui.action.ActionClickListener;
import app.ui.action.MenuClickListener;
import app.ui.row.RowPresenterSelector;
import app.ui.row.SpacedRowPresenter;
import app.util.DisplayUtils;
import app.util.PosterLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements VideoCardHost.VideoClickListener, CategoryHandler.VideoLongClickListener, HomeRowPresenter.HomeRowListener
{
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned by createViewBinding and read by every other method; null until that has run.
     */
    public HomeFragmentBinding binding;
    /**
     * Top-level rows, in order: menu ListRow, history header Integer, config ListRow, recommend
     * header Integer; the last one is always added, so index 0 always exists.
     */
    public ArrayObjectAdapter rowsAdapter;
    /**
     * Kept so setHistoryVisible can flip its showHistory flag and rebind the config row items.
     */
    public HomeRowPresenter homeRowPresenter;
    /**
     * Backs the config row; refreshHomeVod wraps it in a ListRow beside the history header and
     * replaces its items on each refresh.
     */
    public ArrayObjectAdapter homeRowAdapter;
    /**
     * Set only as the last step of initViews.
     */
    public boolean initialized;

    /**
     * Home mode and menu key string as they were when the menu row was last built.
     */
    public int cachedMode;
    public String cachedMenuKey;

    /**
     * Inflates without attaching to the container, then fetches each required child in layout
     * order. The first one that is absent ends the block and throws NullPointerException naming
     * its resource. On success, the binding is both stored in the field and returned.
     */
    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        int missingId;
        // every required child view is looked up in turn; the first one missing is reported below
        lookup:
        {
            missingId = R.id.history;
            RelativeLayout history = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.history);
            if (history == null) break lookup;
            missingId = R.id.info;
            LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info);
            if (info == null) break lookup;
            missingId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name == null) break lookup;
            missingId = R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
            if (progressLayout == null) break lookup;
            missingId = R.id.recommend;
            LinearLayout recommend = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recommend);
            if (recommend == null) break lookup;
            missingId = R.id.recycler;
            VerticalGridView recycler = (VerticalGridView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler == null) break lookup;
            missingId = R.id.rl_vod_four;
            RelativeLayout rlVodFour = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_vod_four);
            if (rlVodFour == null) break lookup;
            missingId = R.id.rl_vod_one;
            RelativeLayout rlVodOne = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_vod_one);
            if (rlVodOne == null) break lookup;
            missingId = R.id.rl_vod_three;
            RelativeLayout rlVodThree = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_vod_three);
            if (rlVodThree == null) break lookup;
            missingId = R.id.rl_vod_two;
            RelativeLayout rlVodTwo = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_vod_two);
            if (rlVodTwo == null) break lookup;
            missingId = R.id.score;
            TextView score = (TextView) ViewBindings.findChildViewById(view, R.id.score);
            if (score == null) break lookup;
            missingId = R.id.service;
            RelativeLayout service = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.service);
            if (service == null) break lookup;
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text == null) break lookup;
            missingId = R.id.vod_four;
            ShapeableImageView vodFour = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.vod_four);
            if (vodFour == null) break lookup;
            missingId = R.id.vod_four_tip;
            TextView vodFourTip = (TextView) ViewBindings.findChildViewById(view, R.id.vod_four_tip);
            if (vodFourTip == null) break lookup;
            missingId = R.id.vodInfo;
            // vodInfo must be present for the layout to pass, but it is not passed to the binding.
            if (ViewBindings.findChildViewById(view, R.id.vodInfo) == null) break lookup;
            missingId = R.id.vod_one;
            ShapeableImageView vodOne = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.vod_one);
            if (vodOne == null) break lookup;
            missingId = R.id.vod_one_tip;
            TextView vodOneTip = (TextView) ViewBindings.findChildViewById(view, R.id.vod_one_tip);
            if (vodOneTip == null) break lookup;
            missingId = R.id.vod_three;
            ShapeableImageView vodThree = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.vod_three);
            if (vodThree == null) break lookup;
            missingId = R.id.vod_three_tip;
            TextView vodThreeTip = (TextView) ViewBindings.findChildViewById(view, R.id.vod_three_tip);
            if (vodThreeTip == null) break lookup;
            missingId = R.id.vod_two;
            ShapeableImageView vodTwo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.vod_two);
            if (vodTwo == null) break lookup;
            missingId = R.id.vod_two_tip;
            TextView vodTwoTip = (TextView) ViewBindings.findChildViewById(view, R.id.vod_two_tip);
            if (vodTwoTip == null) break lookup;
            // The root is cast to RelativeLayout, so a layout whose root has another type fails
            // here with ClassCastException.
            return binding = new HomeFragmentBinding((RelativeLayout) view, history, info, name, progressLayout,
                    recommend, recycler, rlVodFour, rlVodOne, rlVodThree, rlVodTwo, score, service, text,
                    vodFour, vodFourTip, vodOne, vodOneTip, vodThree, vodThreeTip, vodTwo, vodTwoTip);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews()
    {
        FragmentActivity activity = getActivity();
        List<Adm.DataBean.HomeConfigBean> homeConfigBeans;
        // The default is "false", so when nothing is stored under "app_e" the service and history
        // listeners and the four poster slots are all skipped.
        if (!(((String) LocalStore.get("app_e", "false")).equals("false"))) {
            homeConfigBeans = HomeConfigRepo.getList();
            binding.service.setOnClickListener(new ActionClickListener(activity, 5));
            binding.history.setOnClickListener(new MenuClickListener(activity, 4));
            if (homeConfigBeans!=null && homeConfigBeans.size()>0){
                // Each entry goes to the first slot whose tip text is still empty. For example,
                // entries A, B, C, D, E fill slots one to four, and E matches no slot. An entry
                // with an empty title leaves its slot's tip empty, so the next entry lands in the
                // same slot.
                for (int i = 0; i <homeConfigBeans.size() ; i++) {
                    if (binding.vodOneTip.getText().toString().isEmpty()){
                        binding.vodOneTip.setText(homeConfigBeans.get(i).getTitle());
                        // Slots one and four use the same listener type, with last arguments 0 and
                        // 1. Slots two and three each use their own listener type. Each listener
                        // receives the whole list and the entry's index.
                        binding.rlVodOne.setOnClickListener(new HomeRowClickListener(activity,homeConfigBeans,i,0));
                        PosterLoader.load(homeConfigBeans.get(i).getTitle(), UrlBuilder.build(homeConfigBeans.get(i).getCoverimage()), (ShapeableImageView) binding.vodOne);
                        continue;
                    }
                    if (binding.vodTwoTip.getText().toString().isEmpty()){
                        binding.vodTwoTip.setText(homeConfigBeans.get(i).getTitle());
                        binding.rlVodTwo.setOnClickListener(new HomeTitleClickListener(activity,homeConfigBeans,i));
                        PosterLoader.load(homeConfigBeans.get(i).getTitle(), UrlBuilder.build(homeConfigBeans.get(i).getCoverimage()), (ShapeableImageView) binding.vodTwo);
                        continue;
                    }
                    if (binding.vodThreeTip.getText().toString().isEmpty()){
                        binding.vodThreeTip.setText(homeConfigBeans.get(i).getTitle());
                        binding.rlVodThree.setOnClickListener(new HomeSlotClickListener(activity,homeConfigBeans,i,0));
                        PosterLoader.load(homeConfigBeans.get(i).getTitle(), UrlBuilder.build(homeConfigBeans.get(i).getCoverimage()), (ShapeableImageView) binding.vodThree);
                        continue;
                    }
                    // Last slot; once all four tips hold text, the later iterations match nothing.
                    if (binding.vodFourTip.getText().toString().isEmpty()){
                        binding.vodFourTip.setText(homeConfigBeans.get(i).getTitle());
                        binding.rlVodFour.setOnClickListener(new HomeRowClickListener(activity,homeConfigBeans,i,1));
                        PosterLoader.load(homeConfigBeans.get(i).getTitle(), UrlBuilder.build(homeConfigBeans.get(i).getCoverimage()), binding.vodFour);

                    }
                }

            }
        }
        binding.progressLayout.setState(2);
        // Header markers are autoboxed Integer resource ids, so the Integer presenter draws them.
        // The menu, config and card rows each get their own spaced row presenter.
        RowPresenterSelector presenterSelector = new RowPresenterSelector();
        presenterSelector.addPresenter(Integer.class, new IntegerPresenter());
        presenterSelector.addPresenter(String.class, new StringPresenter());
        presenterSelector.addRowPresenter(new SpacedRowPresenter(16), VideoCardHost.class);
        presenterSelector.addRowPresenter(new SpacedRowPresenter(22), CategoryHandler.class);
        presenterSelector.addRowPresenter(new SpacedRowPresenter(16), HomeRowPresenter.class);
        rowsAdapter = new ArrayObjectAdapter(presenterSelector);
        binding.recycler.setAdapter(new ItemBridgeAdapter(rowsAdapter));
        binding.recycler.setVerticalSpacing(DisplayUtils.dp2px(16));
        // Null when the stored menu key names no known entry; in that case no menu row is added
        // and toolbar focus is left as it was.
        ListRow menuRow = buildMenuRow();
        if (menuRow != null) {
            rowsAdapter.add(menuRow);
        }
        // The history header goes before the recommend header; the config row itself is added
        // later by refreshHomeVod.
        if (AppSettings.isHomeHistory()) {
            rowsAdapter.add(R.string.home_history);
        }
        rowsAdapter.add(R.string.home_recommend);
        // The presenter receives this fragment as its row listener; the adapter stays detached
        // until refreshHomeVod wraps it in a ListRow.
        homeRowPresenter = new HomeRowPresenter(this);
        homeRowAdapter = new ArrayObjectAdapter(homeRowPresenter);
        // These snapshots are compared in onResume() to decide whether the menu row must be rebuilt.
        cachedMode = AppSettings.getHomeMode();
        cachedMenuKey = AppSettings.getHomeMenu(HomeMenuEntry.getDefaultKeys());
        if (menuRow != null) {
            updateFocusDown(menuRow);
        }
        binding.recycler.addOnScrollListener(new HomeScrollListener(this));
        // The recommend panel is shown only in home mode 2 and is hidden in every other mode.
        if (AppSettings.getHomeMode()==2){
            binding.recommend.setVisibility(View.VISIBLE);
        }else
            binding.recommend.setVisibility(View.GONE);

        initialized = true;
    }

    @Override
    public final void refreshData()
    {
        // Fragment refresh is just the history/config row rebuild.
        refreshHomeVod();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The data loads once per fragment, on the first resume while visible; the dataLoaded flag
        // prevents reloading on later resumes.
        if (getUserVisibleHint() && !dataLoaded) {
            refreshData();
            dataLoaded = true;
        }

        // rebuild the menu row when the home mode or the chosen menu entries changed
        if (cachedMode != AppSettings.getHomeMode() || !AppSettings.getHomeMenu(HomeMenuEntry.getDefaultKeys()).equals(cachedMenuKey)) {
            // Only the menu row is a ListRow at index 0, so it is removed before the rebuilt one is
            // inserted there.
            if (rowsAdapter.get(0) instanceof ListRow) {
                rowsAdapter.removeItems(0, 1);
            }
            // The snapshots are refreshed before rebuilding, so the next resume compares against
            // the settings just applied.
            cachedMode = AppSettings.getHomeMode();
            cachedMenuKey = AppSettings.getHomeMenu(HomeMenuEntry.getDefaultKeys());
            ListRow menuRow = buildMenuRow();
            if (menuRow != null) {
                // Inserting at 0 keeps the menu above the history and recommend headers.
                rowsAdapter.add(0, menuRow);
            }
            if (menuRow != null) {
                updateFocusDown(menuRow);
            }
        }
    }

    /**
     * In collect-only home config, opens the collect screen searched by name. Otherwise it opens
     * the detail screen with the home site key and the item's id, name and picture.
     */
    @Override
    public final void onVideoClick(VideoItem videoItem)
    {
        if (AppConfig.Holder.INSTANCE.getHome().isCollectOnly()) {
            CollectActivity.start(getActivity(), videoItem.getName(), false);
        } else {
            VideoActivity.start(getActivity(), AppConfig.Holder.INSTANCE.getHome().getKey(), videoItem.getId(), videoItem.getName(), videoItem.getPic());
        }
    }

    @Override
    public final boolean onVideoLongClick(VideoItem videoItem)
    {
        // Returning true marks the long click as handled.
        CollectActivity.start(getActivity(), videoItem.getName(), false);
        return true;
    }

    public final void onMenuEntrySelected(CategoryItem categoryItem)
    {
        // Keyed on the entry's string resource; an id that matches no case is ignored.
        switch (categoryItem.resId) {
            case R.string.home_history_short:
                HistoryActivity.start(getActivity());
                break;
            case R.string.home_keep:
                KeepActivity.start(getActivity());
                break;
            case R.string.home_live:
                LiveActivity.start(getActivity());
                break;
            case R.string.home_push:
                PushActivity.start(getActivity(), 2);
                break;
            case R.string.home_search:
                SearchActivity.start(getActivity());
                break;
            case R.string.home_setting:
                SettingActivity.start(getActivity());
                break;
            case R.string.home_vod:
                // The shared VOD state lives on the host activity; its items are emptied before it
                // is handed to VodActivity.
                VodPageState vodState = getHomeActivity().vodState;
                vodState.getItems().clear();
                VodActivity.start(getActivity(), AppConfig.Holder.INSTANCE.getHome().getKey(), vodState);
                break;
        }
    }

    public final HomeActivity getHomeActivity()
    {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        return (HomeActivity) getActivity();
    }

    public final void refreshHomeVod()
    {
        // Positions are one past the header index. With menu at 0, history header at 1, config row
        // at 2 and recommend header at 3, this returns 2 and findRecommendPosition returns 4.
        int historyRow = findHistoryPosition();
        if (historyRow == -1) {
            if (!AppSettings.isHomeHistory()) {
                return;
            }
            // findRecommendPosition() - 1 is the recommend header's own index, so the new history
            // header is inserted just before it.
            rowsAdapter.add(Math.max(0, findRecommendPosition() - 1), R.string.home_history);
        }
        if (!AppSettings.isHomeHistory()) {
            // historyRow - 1 is the header itself; this removes it and its config row, if any.
            rowsAdapter.removeItems(historyRow - 1, findRecommendPosition() - historyRow);
        } else {
            // The header may have just been inserted, so both positions are recomputed.
            historyRow = findHistoryPosition();
            int recommendRow = findRecommendPosition();
            // A gap of 2 means one row sits between the headers, which is the config row. A gap of
            // 1 means the headers are adjacent.
            boolean hasConfigRow = recommendRow - historyRow == 2;
            List<HistoryItem> hlist = new ArrayList<>();
            List<Adm.DataBean.HomeConfigBean> bloks = HomeConfigRepo.getList();
            if (bloks != null && bloks.size()>0){
                for (int i = 0; i < bloks.size(); i++) {
                    String coverImage=bloks.get(i).getCoverimage();
                    // Only the first block is joined as title|blurb|subtitle|cover, saved under
                    // "home_vod_img_m" and passed to CastManager.update.
                    if (i==0){

                        String j=bloks.get(i).getTitle()+"|"
                                +bloks.get(i).getBlurbcontent()+"|"
                                +bloks.get(i).getSubtitle()+"|"
                                +coverImage;
                        LocalStore.put("home_vod_img_m", j);
                        CastManager.update(j);
                    }
                    HistoryItem historyItem = new HistoryItem();
                    historyItem.setCoverUrl(UrlBuilder.build(coverImage));
                    historyItem.setParameter(bloks.get(i).getParameter());
                    historyItem.setTitle(bloks.get(i).getTitle());
                    historyItem.setSubtitle(bloks.get(i).getSubtitle());
                    historyItem.setBlurbContent(bloks.get(i).getBlurbcontent());
                    hlist.add(historyItem);
                }
            }

            // An empty list drops the existing config row; the history header stays.
            if (hlist.isEmpty()&& hasConfigRow){
                rowsAdapter.removeItems(historyRow, 1);
            }

            // The config row goes directly after the history header, at historyRow.
            if (hlist.size()>0 && !hasConfigRow){

                rowsAdapter.add(historyRow, new ListRow(homeRowAdapter));
            }
            // Runs in every enabled case, so an existing config row simply gets the new items.
            homeRowAdapter.setItems(hlist, null);
        }
    }

    /**
     * Turns the comma-separated id list into a ListRow of CategoryItem entries, or returns null
     * when no id matches. For example, "2,0,9" yields search then vod, and 9 is skipped. Duplicate
     * ids add the entry twice. A non-numeric id throws NumberFormatException from
     * Integer.parseInt.
     */
    public final ListRow buildMenuRow() {
        List<HomeMenuEntry> homeMenuEntrys;
        String homeMenuKeys = AppSettings.getHomeMenu(HomeMenuEntry.getDefaultKeys());
        if (TextUtils.isEmpty(homeMenuKeys)) {
            homeMenuEntrys = new ArrayList<>();
        } else {
            String[] menuIds = homeMenuKeys.split(",");
            homeMenuEntrys = new ArrayList<>();
            int i;
            List<HomeMenuEntry> defaultHomeMenuEntrys = HomeMenuEntry.entries;
            // The shared static entry list is filled lazily with seven defaults, ids 0 to 6, the
            // first time it is found null.
            if (defaultHomeMenuEntrys == null) {
                HomeMenuEntry.entries = new ArrayList<>();
                HomeMenuEntry.entries.add(new HomeMenuEntry(0, R.string.home_vod));
                HomeMenuEntry.entries.add(new HomeMenuEntry(1, R.string.home_live));
                HomeMenuEntry.entries.add(new HomeMenuEntry(2, R.string.home_search));
                HomeMenuEntry.entries.add(new HomeMenuEntry(3, R.string.home_keep));
                HomeMenuEntry.entries.add(new HomeMenuEntry(4, R.string.home_push));
                HomeMenuEntry.entries.add(new HomeMenuEntry(5, R.string.home_history_short));
                HomeMenuEntry.entries.add(new HomeMenuEntry(6, R.string.home_setting));
                defaultHomeMenuEntrys = HomeMenuEntry.entries;
            }
            // The id-to-entry map lets the stored ids be applied in their own order rather than
            // the default order.
            LinkedHashMap<Integer, HomeMenuEntry> defaultHomeMenuEntryMap = new LinkedHashMap<>();
            if (defaultHomeMenuEntrys.size() != 0) {
                for (i = 0; i < defaultHomeMenuEntrys.size(); i++) {
                    HomeMenuEntry homeMenuEntry = defaultHomeMenuEntrys.get(i);
                    defaultHomeMenuEntryMap.put(homeMenuEntry.id, homeMenuEntry);
                }
            }
            for (i = 0; i < menuIds.length; i++) {
                int menuId = Integer.parseInt(menuIds[i]);
                if (defaultHomeMenuEntryMap.containsKey(menuId)) {
                    homeMenuEntrys.add(defaultHomeMenuEntryMap.get(menuId));
                }
            }
        }
        if (homeMenuEntrys.isEmpty()) {
            return null;
        }
        ArrayObjectAdapter categoryHandlerRows = new ArrayObjectAdapter(new CategoryHandler(this));
        for (int i = 0; i < homeMenuEntrys.size(); i++) {
            categoryHandlerRows.add(new CategoryItem(homeMenuEntrys.get(i).resId));
        }
        // the first and the last entry point at each other so that focus wraps around
        if (categoryHandlerRows.size() > 1) {
            CategoryItem leftCategory = (CategoryItem) categoryHandlerRows.get(0);
            leftCategory.nextFocusLeft = ((CategoryItem) categoryHandlerRows.get(categoryHandlerRows.size() - 1)).viewId;
            CategoryItem rightCategory = (CategoryItem) categoryHandlerRows.get(categoryHandlerRows.size() - 1);
            rightCategory.nextFocusRight = ((CategoryItem) categoryHandlerRows.get(0)).viewId;
        }
        return new ListRow(categoryHandlerRows);
    }

    /**
     * Returns the index just after the history header, which is where the config row sits, or -1
     * when there is no header. ListRow items never equal the Integer marker.
     */
    public final int findHistoryPosition()
    {
        for (int i = 0; i < rowsAdapter.size(); i++) {
            if (rowsAdapter.get(i).equals(R.string.home_history)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Same scheme as findHistoryPosition, for the recommend header: one past its index, or -1.
     */
    public final int findRecommendPosition()
    {
        for (int i = 0; i < rowsAdapter.size(); i++) {
            if (rowsAdapter.get(i).equals(R.string.home_recommend)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Marks every config-row item changed so the presenter rebinds them with the new flag.
     */
    public final void setHistoryVisible(boolean showHistory)
    {
        homeRowPresenter.showHistory = showHistory;
        homeRowAdapter.notifyArrayItemRangeChanged(0, homeRowAdapter.size());
    }

    /**
     * Pressing down from the toolbar moves focus to the first menu entry. When the host overlay is
     * visible, NO_ID is set instead, so no explicit target is given. The overlay is checked only
     * at the moment of the call.
     */
    public final void updateFocusDown(ListRow menuRow)
    {
        CategoryItem leftEntry = (CategoryItem) menuRow.getAdapter().get(0);
        getHomeActivity().binding.toolbar.setNextFocusDownId(getHomeActivity().binding.overlay.getVisibility() == View.VISIBLE ? View.NO_ID : leftEntry.viewId);
    }

    /**
     * Text between the tags is kept, so "a<br>b" becomes "ab".
     */
    public final void showDescription(String description)
    {
        // The patterns hold no regex metacharacters, so they match literally. A null description
        // throws.
        binding.text.setText(description.replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<br>", "").replaceAll("&quot;", ""));
    }
}
