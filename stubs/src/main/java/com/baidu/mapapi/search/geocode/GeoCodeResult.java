package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK: the answer to an address-to-position search (never made by
 * the stand-in geocoder, which only answers reverse searches).
 */
public class GeoCodeResult extends SearchResult {
}
