/*
 * Checks whether an app is installed by asking the PackageManager for its package info:
 * NameNotFoundException means it is not installed, and any returned info means it is.
 */
package com.teldatix.job.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用工具
 */
public class AppUtils {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
