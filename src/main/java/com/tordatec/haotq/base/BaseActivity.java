package com.tordatec.haotq.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordatec.feicztq.MyUtil_feicztq;

/**
 * Runs attachLayoutRes, initConfigs, initViews, initListeners, getDatas and updateViews(false) in that
 * order. Each back-stack entry is named by its fragment's tag, which onBackPressed of a subclass reads.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int attachLayoutRes();

    public abstract void initConfigs();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void getDatas();

    public abstract void updateViews(boolean isRefresh);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        initConfigs();
        initViews();
        initListeners();
        getDatas();
        updateViews(false);
    }

    /** The theme's wallpaper as the background of the group, padded below the translucent status bar. */
    public void setThemeWallpaper(ViewGroup viewGroup) {
        MyUtil_feicztq.setBackground_zzm(viewGroup, this, "wallpaper_0");
    }

    /** Once the view of this id carries the wallpaper, the window's own background is only overdraw. */
    public void removeThemeWallpaper(int viewId) {
        if (findViewById(viewId).getBackground() != null) {
            getWindow().setBackgroundDrawable(null);
        }
    }

    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Goes back to the entry of this tag when it is in the back stack, else shows the fragment as a new entry. */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (tag.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(tag, 0);
                return;
            }
        }
        manager.beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
