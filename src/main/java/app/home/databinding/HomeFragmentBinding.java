/*
 * View binding for the home fragment that only stores the views it is given: it does no inflation
 * or lookup, and getRoot returns the root layout. The four video slots are each made of a
 * container, a poster image and a tip text, named One to Four. The remaining fields are the
 * header, history, service and recommend sections, a progress layout and the vertical grid of
 * rows.
 */
package app.home.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ysc.phone.tv.ui.custom.ProgressLayout;

public final class HomeFragmentBinding implements ViewBinding {

    /**
     * The view that getRoot returns.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout history;
    /**
     * The header block that HomeScrollListener hides while the grid is scrolled away from its top.
     */
    public final LinearLayout info;
    public final TextView name;
    public final ProgressLayout progressLayout;
    public final LinearLayout recommend;
    public final VerticalGridView recycler;
    public final RelativeLayout rlVodFour;
    public final RelativeLayout rlVodOne;
    public final RelativeLayout rlVodThree;
    public final RelativeLayout rlVodTwo;
    public final TextView score;
    public final RelativeLayout service;
    public final TextView text;
    public final ShapeableImageView vodFour;
    public final TextView vodFourTip;
    public final ShapeableImageView vodOne;
    public final TextView vodOneTip;
    public final ShapeableImageView vodThree;
    public final TextView vodThreeTip;
    public final ShapeableImageView vodTwo;
    public final TextView vodTwoTip;

    /**
     * The arguments follow the field order: rootView first and then the other names
     * alphabetically, so the slots come as Four, One, Three, Two. The views in each group share a
     * type, so passing them in numeric order would still compile but bind the wrong views.
     */
    public HomeFragmentBinding(RelativeLayout rootView, RelativeLayout history, LinearLayout info, TextView name,
            ProgressLayout progressLayout, LinearLayout recommend, VerticalGridView recycler, RelativeLayout rlVodFour,
            RelativeLayout rlVodOne, RelativeLayout rlVodThree, RelativeLayout rlVodTwo, TextView score,
            RelativeLayout service, TextView text, ShapeableImageView vodFour, TextView vodFourTip,
            ShapeableImageView vodOne, TextView vodOneTip, ShapeableImageView vodThree, TextView vodThreeTip,
            ShapeableImageView vodTwo, TextView vodTwoTip) {
        this.rootView = rootView;
        this.history = history;
        this.info = info;
        this.name = name;
        this.progressLayout = progressLayout;
        this.recommend = recommend;
        this.recycler = recycler;
        this.rlVodFour = rlVodFour;
        this.rlVodOne = rlVodOne;
        this.rlVodThree = rlVodThree;
        this.rlVodTwo = rlVodTwo;
        this.score = score;
        this.service = service;
        this.text = text;
        this.vodFour = vodFour;
        this.vodFourTip = vodFourTip;
        this.vodOne = vodOne;
        this.vodOneTip = vodOneTip;
        this.vodThree = vodThree;
        this.vodThreeTip = vodThreeTip;
        this.vodTwo = vodTwo;
        this.vodTwoTip = vodTwoTip;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
