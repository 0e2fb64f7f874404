package com.teldatix.job.entity;

/**
 * EventBus event. type 0: left a group, 1: conversations changed, 2: contacts changed.
 */
public class MessageEvent {
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
