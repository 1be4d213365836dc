/*
 * Base for fragments that build their view from a ViewBinding. onCreateView asks the subclass for
 * a binding and returns its root, and then onViewCreated calls initViews, so the views exist
 * before initViews runs. Subclasses also supply refreshData, and they can use dataLoaded to track
 * loading.
 */
package app.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment extends Fragment {

    public boolean dataLoaded;

    public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public abstract void refreshData();

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createViewBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }
}
