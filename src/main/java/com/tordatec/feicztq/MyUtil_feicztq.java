/*
 * Static helpers that give an activity's root view a drawable background looked up by name. Where
 * the platform allows, they also make the status bar translucent and pad the view below it.
 */
package com.tordatec.feicztq;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class MyUtil_feicztq {
    public final static String LOG_TAG = "MyUtil";


    public  static int getResId_zzm(Context context, String name)
    {
        int resId=R.drawable.wallpaper_0;
        try {
            // Reflection finds the public static field of R.drawable with exactly this name; a
            // missing name, or any other exception, falls back to wallpaper_0.
            Field idField = R.drawable.class.getField(name);
            // The field is static, so the object passed to getInt is ignored.
            resId= idField.getInt(idField.getName());
        }
        catch (Exception e)
        {
            resId=R.drawable.wallpaper_0;
        }
        return resId;
    }

    public static void setWallpaper_zzm(ViewGroup viewGroup, Activity activity, String WallpaperName)
    {
        int id=getResId_zzm(activity, WallpaperName);

        // 设置背景图
        viewGroup.setBackgroundResource(id);
    }


    public static void setStatusBarTranslucent_zzm(ViewGroup viewGroup,Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight_zzm(activity);
            // A height of zero means the platform dimen was not found; then neither the padding
            // nor the flag is applied.
            if (0 < statusBarHeight) {
                // Replaces all padding; for a 72 px status bar it becomes (0, 72, 0, 0), which
                // keeps content out from under the translucent bar.
                viewGroup.setPadding(0, statusBarHeight, 0, 0);
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                return;
            }
        }

    }

    public static int getStatusBarHeight_zzm(Activity activity)
    {
        // 获取状态栏高度
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setBackground_zzm(ViewGroup viewGroup, Activity activity, String WallpaperName)
    {
        setWallpaper_zzm(viewGroup,activity,WallpaperName);
        setStatusBarTranslucent_zzm(viewGroup,activity);

    }
}
