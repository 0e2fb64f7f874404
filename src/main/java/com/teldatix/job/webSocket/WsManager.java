package com.teldatix.job.webSocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * OkHttp WebSocket 连接管理：断线重连，回调在主线程
 */
public class WsManager {
    private static final int DISCONNECTED = -1;
    private static final int CONNECTING = 0;
    private static final int CONNECTED = 1;
    private static final int RECONNECT = 2;

    private static final long RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private Context mContext;
    private String wsUrl;
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private volatile int mCurrentStatus = DISCONNECTED;
    private boolean isNeedReconnect;
    private volatile boolean isManualClose = false;
    private WsStatusListener wsStatusListener;
    private Handler wsMainHandler = new Handler(Looper.getMainLooper());
    private int reconnectCount = 0;

    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private WebSocketListener mWebSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            mWebSocket = webSocket;
            mCurrentStatus = CONNECTED;
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reconnectCount = 0;
                    wsMainHandler.removeCallbacks(reconnectRunnable);
                    if (wsStatusListener != null) {
                        wsStatusListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            // 对方要求关闭，回应关闭后会收到 onClosed
            webSocket.close(code == 1005 ? 1000 : code, reason);
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            if (webSocket != mWebSocket) {
                return;
            }
            mCurrentStatus = DISCONNECTED;
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosed(code, reason);
                    }
                    tryReconnect();
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            if (mWebSocket != null && webSocket != mWebSocket) {
                return;
            }
            mCurrentStatus = DISCONNECTED;
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onFailure(t, response);
                    }
                    tryReconnect();
                }
            });
        }
    };

    public WsManager(Builder builder) {
        mContext = builder.mContext;
        wsUrl = builder.wsUrl;
        isNeedReconnect = builder.needReconnect;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    public void startConnect() {
        isManualClose = false;
        buildConnect();
    }

    public void stopConnect() {
        isManualClose = true;
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "normal close");
        }
        mCurrentStatus = DISCONNECTED;
    }

    /**
     * 立即重新连接
     */
    public void reconnect() {
        isManualClose = false;
        wsMainHandler.removeCallbacks(reconnectRunnable);
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
        mCurrentStatus = DISCONNECTED;
        buildConnect();
    }

    public boolean sendMessage(String msg) {
        if (mWebSocket != null && mCurrentStatus == CONNECTED) {
            return mWebSocket.send(msg);
        }
        return false;
    }

    public boolean sendMessage(ByteString byteString) {
        if (mWebSocket != null && mCurrentStatus == CONNECTED) {
            return mWebSocket.send(byteString);
        }
        return false;
    }

    private synchronized void buildConnect() {
        if (isManualClose || mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        mCurrentStatus = CONNECTING;
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .pingInterval(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        if (mRequest == null) {
            mRequest = new Request.Builder().url(wsUrl).build();
        }
        mWebSocket = mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
    }

    /**
     * 非手动关闭且需要重连时，间隔逐次加长后重连
     */
    private void tryReconnect() {
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        mCurrentStatus = RECONNECT;
        long delay = Math.min(reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
        reconnectCount++;
    }

    public static final class Builder {
        private Context mContext;
        private String wsUrl;
        private boolean needReconnect = true;
        private OkHttpClient mOkHttpClient;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder wsUrl(String val) {
            wsUrl = val;
            return this;
        }

        public Builder client(OkHttpClient val) {
            mOkHttpClient = val;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
