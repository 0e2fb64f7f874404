package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: an overlay added to a map, made from its options.
 */
public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
