package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's place search. The app only makes and destroys one.
 */
public class PoiSearch {
    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
    }
}
