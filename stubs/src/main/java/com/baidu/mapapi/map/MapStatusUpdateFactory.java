package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: makes camera changes.
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
