/*
 * Shows the fragment's info header only while the list rests at its top. Each time scrolling
 * stops, it checks whether the list can still scroll up, and if it can, the header is hidden.
 */
package app.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // INVISIBLE keeps the header's space in the layout, where GONE would give it up.
            fragment.binding.info.setVisibility(recyclerView.canScrollVertically(-1) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
