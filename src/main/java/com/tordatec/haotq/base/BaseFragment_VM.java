/*
 * Builds the fragment's view on the first onCreateView and returns that same view on later calls,
 * so the setup chain runs once per fragment instance. The setup steps share mRootView and mContext
 * with subclasses. It also offers a centred loading spinner laid over the activity's content,
 * toolbar setup, and fragment switching through the host BaseActivity.
 */
package com.tordatec.haotq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Builds its view once: inflates attachLayoutRes() into mRootView, then runs createrViewModel, initConfigs,
 * initViews, initListeners, observeLivaData_VM, getDatas, getData_VM and updateViews(false). A fragment
 * that comes back from the back stack shows the same view, with its observers and data.
 */
public abstract class BaseFragment_VM extends Fragment {

    public View mRootView;
    public Context mContext;
    private ProgressBar mLoading;

    public abstract int attachLayoutRes();

    public abstract void createrViewModel();

    public abstract void initConfigs();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void observeLivaData_VM();

    public abstract void getDatas();

    public abstract void getData_VM();

    public abstract void updateViews(boolean isRefresh);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A view can have only one parent. The old container must drop it before the fragment
            // manager adds it again, or adding it throws.
            if (mRootView.getParent() != null) ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            return mRootView;
        }
        // mContext is taken once here and kept for the spinner, even when the view is later
        // reused.
        mContext = getActivity();
        // Passing container with false uses it only for layout parameters; the fragment manager
        // does the attaching.
        mRootView = inflater.inflate(attachLayoutRes(), container, false);
        // The view model is created first so that every later step can use it.
        createrViewModel();
        initConfigs();
        initViews();
        initListeners();
        observeLivaData_VM();
        getDatas();
        getData_VM();
        updateViews(false);
        return mRootView;
    }

    /**
     * The host activity must be a BaseActivity, or this cast throws.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(containerId, fragment, tag);
    }

    /** A spinner over the middle of the screen until hideLoading. */
    public void showLoading() {
        if (mLoading == null) {
            // Built once and laid over android.R.id.content at its centre; later calls only show
            // it again.
            mLoading = new ProgressBar(mContext);
            ((ViewGroup) getActivity().findViewById(android.R.id.content)).addView(mLoading,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Does nothing before the first showLoading, when no spinner exists yet.
        if (mLoading != null) mLoading.setVisibility(View.GONE);
    }

    /** A refresh that has finished leaves nothing loading. */
    public void finishRefresh() {
        hideLoading();
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // The setSupportActionBar call just above makes getSupportActionBar return this toolbar's
        // bar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        activity.getSupportActionBar().setTitle(title);
    }
}
