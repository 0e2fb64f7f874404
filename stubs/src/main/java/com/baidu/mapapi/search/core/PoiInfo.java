package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK: one place (name, address, position). Plain fields, so Gson
 * can write and read it.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
