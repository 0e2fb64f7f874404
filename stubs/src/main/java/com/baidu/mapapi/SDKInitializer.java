package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initialiser. The stand-in map, search and location classes need
 * no set-up, so this does nothing.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
