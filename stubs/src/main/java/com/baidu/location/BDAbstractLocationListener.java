package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: base class form of {@link BDLocationListener}.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
