/*
 * Routes one click to one of thirteen branches (cases 0 to 11 plus a default), chosen by the kind
 * given at construction, and casts the stored target and argument to the types that branch
 * expects. Most branches pass the argument on to a listener held by the target. Others do the work
 * inline: restarting from the crash screen, deleting or opening a kept item, handling a package
 * choice in the purchase dialog, toggling a filter tag and refreshing a fragment, and deleting or
 * reopening a history entry. The three fields are final, so each instance stays bound to one
 * branch. If kind does not match the runtime types of the objects, the click throws
 * ClassCastException.
 */
package app.crash.listener;

import adapter.AdapterItemHolder;
import adapter.GroupItemHolder;
import adapter.KeepAdapter;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.leanback.widget.ArrayObjectAdapter;

import share.ShareManager;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ysc.phone.tv.App;
import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.KeepActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.WebActivity;

import dialog.CardClickListener;
import dialog.CardFocusListener;
import dialog.CategoryDialog;
import dialog.DismissListener;
import dialog.ImageCardDialog;
import dialog.PackageDialog;

import app.home.fragment.HomeFragment;
import app.home.fragment.VideoFragmentUtils;

import card.CollectClickHandler;
import card.KeepClickHandler;
import card.VideoClickHandler;

import app.home.presenter.CategoryHandler;
import app.home.presenter.HomeRowPresenter;
import presenter.ItemClickHandler;
import presenter.LiveEventHandler;
import presenter.TagSelectionHandler;
import presenter.VideoTitleHandler;

import handler.ClickRunnable;

import app.config.AppConfig;

import util.BitmapUtils;
import app.util.DisplayUtils;
import util.ToastUtil;

import model.Category;
import app.home.model.CategoryItem;
import model.ClickItem;
import app.home.model.HistoryItem;
import model.KeepItem;
import model.LiveChannel;
import model.TagItem;
import app.home.model.VideoItem;

import java.math.BigDecimal;
import java.util.Objects;

import service.PlayCallback;
import payment.PriceManager;
import app.home.config.UrlBuilder;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.callback.CollectCallback;
import actions.TitleListener;

/**
 * One instance stands for one click binding; the branch to run is fixed when the instance is
 * built.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the click acts on. Its runtime type must match the branch that kind selects.
     */
    public final Object target;
    /**
     * The per-branch data, usually the clicked item. For case 0 it is the crash configuration.
     */
    public final Object argument;
    /**
     * Any value outside 0 to 11 takes the default branch, which expects an ItemClickHandler and a
     * ClickItem.
     */
    public final int kind;

    @Override
    public void onClick(View view) {
        // kind selects which bound handler this click belongs to
        switch (kind) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) target;
                CaocConfig crashConfig = (CaocConfig) argument;

                // A null activity fails here with NullPointerException, before the crash library
                // is called.
                Objects.requireNonNull(defaultErrorActivity);
                // Restarts the application with the crash configuration carried in argument.
                CustomActivityOnCrash.restartApplication(defaultErrorActivity, crashConfig);
                return;
            case 1:
                AdapterItemHolder category = (AdapterItemHolder) target;
                Category item = (Category) argument;

                ((CategoryDialog) category.listener).onCategoryClick(item);
                return;
            case 2:
                KeepAdapter keepAdapter = (KeepAdapter) target;
                KeepItem keepItem = (KeepItem) argument;

                // In edit mode a click deletes the kept item. When getItemCount() returns 0 afterwards, edit
                // mode is turned off.
                if (keepAdapter.editMode) {
                    KeepActivity keepActivity = (KeepActivity) keepAdapter.listener;
                    KeepAdapter adapter = keepActivity.adapter;
                    // The stored item is deleted before the list changes. If indexOf returns -1,
                    // only the stored delete happens and no notify is sent.
                    keepItem.delete();
                    int removeIndex = adapter.items.indexOf(keepItem);
                    if (removeIndex != -1) {
                        adapter.items.remove(removeIndex);
                        adapter.notifyItemRemoved(removeIndex);
                    }
                    if (keepActivity.adapter.getItemCount() == 0) {
                        keepActivity.adapter.setEditMode(false);
                    }
                } else {
                    KeepActivity keepActivity2 = (KeepActivity) keepAdapter.listener;
                    Objects.requireNonNull(keepActivity2);
                    // Routing follows the item's category id. An unknown id opens CollectActivity
                    // by vod name. An id other than the current one switches category first and
                    // hands the activity and item to a CollectCallback. The current id opens
                    // VideoActivity directly.
                    Category categoryItem = Category.find(keepItem.getCategoryId());
                    if (categoryItem == null) {
                        CollectActivity.start(keepActivity2, keepItem.getVodName(), false);
                    } else if (keepItem.getCategoryId() != AppConfig.getCategoryId()) {
                        AppConfig.switchCategory(categoryItem, new CollectCallback(keepActivity2, keepItem));
                    } else {
                        VideoActivity.start(keepActivity2, keepItem.getKey(), keepItem.getVodId(), keepItem.getVodName(), keepItem.getVodPic());
                    }
                }
                return;
            case 3:
                GroupItemHolder holder = (GroupItemHolder) target;
                AdmGroup.DataBean bean = (AdmGroup.DataBean) argument;

                PackageDialog dialog = (PackageDialog) holder.listener;
                Objects.requireNonNull(dialog);
                // A package id of 1 opens the card dialog instead of buying. Every other id
                // compares its price with the balance.
                if (bean.getId() == 1) {
                    ImageCardDialog imageCardDialog = new ImageCardDialog(dialog.activity, new DismissListener(dialog));
                    imageCardDialog.dialog.setOnDismissListener(imageCardDialog);
                    Window window = imageCardDialog.dialog.getWindow();
                    Objects.requireNonNull(window);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The window is sized to the screen, and setLayout() then sets both
                    // dimensions to MATCH_PARENT.
                    attributes.width = DisplayUtils.getScreenWidth();
                    attributes.height = DisplayUtils.getScreenHeight();
                    imageCardDialog.dialog.getWindow().setAttributes(attributes);
                    imageCardDialog.dialog.getWindow().setDimAmount(0.2f);
                    imageCardDialog.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    imageCardDialog.dialog.show();
                    // The QR bitmap and the listeners are set after show(). Each row's title and
                    // detail get a CardFocusListener, and its button gets a CardClickListener, all
                    // with the same index from 0 to 3.
                    imageCardDialog.binding.qrImage.setImageBitmap(BitmapUtils.createQrCode(UrlBuilder.build("/uploads/tvbox/web/card.html"), 150, 1));
                    imageCardDialog.binding.buttonZero.setOnClickListener(new CardClickListener(imageCardDialog, 0));
                    imageCardDialog.binding.buttonOne.setOnClickListener(new CardClickListener(imageCardDialog, 1));
                    imageCardDialog.binding.titleOne.setOnClickListener(new CardFocusListener(imageCardDialog, 1));
                    imageCardDialog.binding.detailOne.setOnClickListener(new CardFocusListener(imageCardDialog, 1));
                    imageCardDialog.binding.buttonTwo.setOnClickListener(new CardClickListener(imageCardDialog, 2));
                    imageCardDialog.binding.titleTwo.setOnClickListener(new CardFocusListener(imageCardDialog, 2));
                    imageCardDialog.binding.detailTwo.setOnClickListener(new CardFocusListener(imageCardDialog, 2));
                    imageCardDialog.binding.buttonThree.setOnClickListener(new CardClickListener(imageCardDialog, 3));
                    imageCardDialog.binding.titleThree.setOnClickListener(new CardFocusListener(imageCardDialog, 3));
                    imageCardDialog.binding.detailThree.setOnClickListener(new CardFocusListener(imageCardDialog, 3));
                    imageCardDialog.binding.titleZero.setOnClickListener(new CardFocusListener(imageCardDialog, 0));
                    imageCardDialog.binding.detailZero.setOnClickListener(new CardFocusListener(imageCardDialog, 0));
                } else if (new BigDecimal(bean.getPrice()).compareTo(dialog.balance) <= 0) {
                    dialog.purchase(bean.getId());
                } else {
                    // When the balance is too low, the shared PriceManager instance gets a new
                    // callback, which replaces any earlier one. The callback is set before the
                    // ClickRunnable is posted.
                    PriceManager source = PriceManager.Holder.INSTANCE;
                    source.callback = new ShareManager(dialog, bean, 7);
                    App.post(new ClickRunnable(source, dialog.activity, 16));
                }
                return;
            case 4:
                VideoClickHandler videoClick = (VideoClickHandler) target;
                VideoItem videoItem = (VideoItem) argument;

                // This case and the next two forward the VideoItem to the listener of their own
                // handler type.
                videoClick.listener.onItemClick(videoItem);
                return;
            case 5:
                CollectClickHandler collectHandler = (CollectClickHandler) target;
                VideoItem collectItem = (VideoItem) argument;

                collectHandler.listener.onItemClick(collectItem);
                return;
            case 6:
                KeepClickHandler keepHandler = (KeepClickHandler) target;
                VideoItem keepItem2 = (VideoItem) argument;

                keepHandler.listener.onItemClick(keepItem2);
                return;
            case 7:
                LiveEventHandler liveHandler = (LiveEventHandler) target;
                LiveChannel channel = (LiveChannel) argument;

                ((LiveActivity) liveHandler.listener).onChannelClick(channel);
                return;
            case 8:
                TagSelectionHandler tagHandler = (TagSelectionHandler) target;
                TagItem tagItem = (TagItem) argument;

                TagSelectionHandler.Listener callback = tagHandler.listener;
                String tagKey = tagHandler.key;
                // The tag listener must be a ShareManager whose target is the fragment and whose
                // argument is the tag row's adapter.
                VideoFragmentUtils fragment = (VideoFragmentUtils) ((ShareManager) callback).target;
                ArrayObjectAdapter tagAdapter = (ArrayObjectAdapter) ((ShareManager) callback).argument;
                Objects.requireNonNull(fragment);
                // toggle the clicked tag and clear every other one
                for (int i = 0; i < tagAdapter.size(); i++) {
                    TagItem currentTag = (TagItem) tagAdapter.get(i);
                    Objects.requireNonNull(currentTag);
                    // A tag ends up selected only if it equals the clicked one and was not
                    // selected before. Clicking a selected tag clears it; clicking another tag
                    // selects it and clears the rest.
                    boolean plain = (tagItem.equals(currentTag)) && !currentTag.selected;
                    currentTag.selected = plain;
                }
                // The whole range is notified because any tag in the row may have changed.
                tagAdapter.notifyArrayItemRangeChanged(0, tagAdapter.size());
                // tagItem.selected is read after the loop. It shows the new state only when
                // tagItem is the same object the loop updated.
                if (tagItem.selected) {
                    // The filters hold one value per handler key, and refresh() reloads the
                    // fragment with the updated map.
                    fragment.filters.put(tagKey, tagItem.getValue());
                } else {
                    fragment.filters.remove(tagKey);
                }
                fragment.refresh();
                return;
            case 9:
                CategoryHandler categoryHandler = (CategoryHandler) target;
                CategoryItem categoryItem2 = (CategoryItem) argument;

                ((HomeFragment) categoryHandler.listener).onMenuEntrySelected(categoryItem2);
                return;
            case 10:
                HomeRowPresenter homeRow = (HomeRowPresenter) target;
                HistoryItem historyItem = (HistoryItem) argument;

                // In delete mode, removing the last history entry also removes the whole history
                // row, at the position findHistoryPosition() returns, and leaves delete mode.
                if (homeRow.deleteMode) {
                    HomeFragment homeFragment = (HomeFragment) homeRow.listener;
                    ArrayObjectAdapter rowAdapter = homeFragment.homeRowAdapter;
                    historyItem.delete();
                    rowAdapter.remove(historyItem);
                    if (homeFragment.homeRowAdapter.size() <= 0) {
                        homeFragment.rowsAdapter.removeItems(homeFragment.findHistoryPosition(), 1);
                        homeFragment.homeRowPresenter.deleteMode = false;
                    }
                } else {
                    HomeFragment homeFragment2 = (HomeFragment) homeRow.listener;
                    Objects.requireNonNull(homeFragment2);
                    // The key is split on "===" and then on "|". For example, "abc|3===42" gives
                    // urlParts ["abc|3", "42"] and typeParts ["abc", "3"], so the category id is
                    // 3. A key without "===", or one whose category id is unknown, falls through
                    // to the search by vod name.
                    String pageInfo = historyItem.getKey();
                    if (pageInfo.contains("===")) {
                        String[] urlParts = pageInfo.split("===");
                        // The "live" and "web" prefixes are checked before the "|" test. A key
                        // with "===" but no "|" that matches neither prefix does nothing.
                        if (pageInfo.startsWith("live")) {
                            LiveActivity.start(homeFragment2.getHostActivity());
                            return;
                        }
                        if (pageInfo.startsWith("web")) {
                            WebActivity.start(homeFragment2.getHostActivity(), urlParts[1]);
                            return;
                        }
                        if (!pageInfo.contains("|")) {
                            return;
                        }
                        String[] typeParts = urlParts[0].split("\\|");
                        Category historyCategory = Category.find(Integer.parseInt(typeParts[1]));
                        if (historyCategory != null) {
                            // A category other than the current one shows a loading toast. The
                            // switch then carries the type, the second part of the key, the name
                            // and the picture in a PlayCallback.
                            if (Integer.parseInt(typeParts[1]) != AppConfig.getCategoryId()) {
                                ToastUtil.showLoading(homeFragment2.getHostActivity());
                                AppConfig.switchCategory(historyCategory, new PlayCallback(homeFragment2.getHostActivity(), typeParts[0], urlParts[1], historyItem.getVodName(), historyItem.getVodPic()));
                                return;
                            }
                            VideoActivity.start(homeFragment2.getHostActivity(), typeParts[0], urlParts[1], historyItem.getVodName(), historyItem.getVodPic());
                            return;
                        }
                    }
                    CollectActivity.start(homeFragment2.getHostActivity(), historyItem.getVodName(), false);
                }
                return;
            case 11:
                VideoTitleHandler videoTitle = (VideoTitleHandler) target;
                String titleText = (String) argument;

                ((TitleListener) videoTitle.listener).activity.selectTitle(titleText, false);
                return;
            default:
                ItemClickHandler eventHandler = (ItemClickHandler) target;
                ClickItem itemData = (ClickItem) argument;

                // This branch is the fallback for every kind not matched above.
                eventHandler.listener.onItemClick(itemData);
                return;
        }
    }

    /**
     * target and argument are stored as given, with no type check. A mismatch shows up only when
     * the view is clicked.
     */
    public ActionClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
