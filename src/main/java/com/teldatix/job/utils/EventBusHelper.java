/*
 * Receives its own events through onEventBus and does nothing with them.
 */
package com.teldatix.job.utils;

/**
 * MyEventBusIndex 中登记的订阅者，本身也是事件类型
 */
public class EventBusHelper {

    public void onEventBus(EventBusHelper event) {
    }
}
