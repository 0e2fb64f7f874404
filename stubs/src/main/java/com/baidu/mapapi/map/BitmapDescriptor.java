package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: a marker image, here only its drawable resource id.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
