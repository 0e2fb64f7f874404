package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: what to draw over a map.
 */
public abstract class OverlayOptions {
}
