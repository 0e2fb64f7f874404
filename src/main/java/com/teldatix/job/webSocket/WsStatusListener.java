/*
 * Callback base for WebSocket events. Every method has an empty body, so a subclass overrides only
 * the events it needs; WebSocketUtils overrides all of them.
 */
package com.teldatix.job.webSocket;

import okhttp3.Response;

import okio.ByteString;

/**
 * websocket 回调状态
 */
public abstract class WsStatusListener {
    //正常连接成功
    public void onOpen(Response response) {
    }

    //收到消息
    public void onMessage(String text) {
    }

    //收到消息
    public void onMessage(ByteString bytes) {
    }

    //准备重新连接
    public void onReconnect() {

    }

    public void onClosing(int code, String reason) {

    }

    //WebSocket关闭
    public void onClosed(int code, String reason) {
    }

    //WebSocket连接失败
    public void onFailure(Throwable t, Response response) {
    }
}
