/*
 * Converts dp to pixels using the screen density, rounding half up; for example, 10 dp at density
 * 2.75 gives 27.5 + 0.5 = 28.
 */
package com.teldatix.job.utils;

import android.content.Context;

/**
 * dp 转 px
 */
public class DPIUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
