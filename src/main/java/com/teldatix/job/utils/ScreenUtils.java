package com.teldatix.job.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.teldatix.job.App;

/**
 * 屏幕尺寸（使用应用上下文）
 */
public class ScreenUtils {

    private static Resources getResources() {
        Context context = App.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getNavigationBarHeight() {
        Resources resources = getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
