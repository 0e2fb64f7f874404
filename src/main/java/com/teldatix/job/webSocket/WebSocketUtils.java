/*
 * Keeps one static WebSocket connection to the chat server, built by initWebSocket and replaced on
 * each call. When the socket opens, the listener starts a 20-second heartbeat loop on a Handler
 * and sends a sync request carrying the newest local message id. Incoming text frames go to
 * SQLiteUtils.processData. The heartbeat and every sendMessage overload call initWebSocket again
 * when the socket is not connected. initWebSocket must succeed first, with a non-empty user id,
 * because it sets the DAO that initConnect reads.
 */
package com.teldatix.job.webSocket;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.Constants;
import com.teldatix.job.api.Api;
import com.teldatix.job.entity.MessageEntity;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TMessageEntityDao;
import com.teldatix.job.main.tab4.adapter.ConversationAdapter;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.utils.LogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class WebSocketUtils {
    private static final String TAG = "WebSocketUtils";

    /**
     * Shared connection, null until initWebSocket runs; each initWebSocket call stops and replaces
     * it.
     */
    private static WsManager wsManager;

    /**
     * Refreshed from ConversationListFragment on each heartbeat tick, so it is never read before a
     * tick assigns it.
     */
    private static ConversationAdapter mAdapter;

    /**
     * Attached to every new WsManager, so its callbacks run again after each reconnect.
     */
    private static WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            LogUtils.e(TAG, "WsManager-----服务器连接成功");
            // Removing the pending tick before posting keeps a single heartbeat loop when onOpen
            // fires again after a reconnect, instead of stacking loops.
            mHandler.removeCallbacks(heartBeatRunnable);
            mHandler.postDelayed(heartBeatRunnable, 20 * 1000);

            // Runs before initConnect, so SQLiteUtils is initialised before the sync request goes
            // out and before its replies reach processData.
            SQLiteUtils.init();
            initConnect();
        }

        @Override
        public void onMessage(String text) {
            LogUtils.e(TAG, "接收到的数据：" + text);
            // Each text frame is handed over unparsed; binary frames are only logged.
            SQLiteUtils.processData(text);
        }

        @Override
        public void onMessage(ByteString bytes) {
            LogUtils.e(TAG, "WsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            LogUtils.e(TAG, "WsManager-----服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            LogUtils.e(TAG, "WsManager-----服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            LogUtils.e(TAG, "WsManager-----服务器连接已关闭");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            LogUtils.e(TAG, "WsManager-----服务器连接失败");
        }
    };

//=============================发送心跳数据================================
    private static String ids = "";
    /**
     * Time of the last tick; starting at 0 lets the first tick pass the 20-second check.
     */
    private static long sendTime = 0L;
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, and the
     * heartbeat runs on that thread.
     */
    private static Handler mHandler = new Handler();
    private static Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A frame is built only when at least 20 s have passed since the last tick and the
            // conversation list fragment exists.
            if (System.currentTimeMillis() - sendTime >= 20 * 1000 && ConversationListFragment.mConversationListFragment != null) {
                mAdapter = ConversationListFragment.mConversationListFragment.mAdapter;
                if (mAdapter != null){
                    ids = "";
                    final List<TMessageListEntity> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Only type 2 entries count. Example: entries (type 2, id 5), (type 1, id
                        // 7), (type 2, id 9) build "5,9,", which becomes "5,9" after the trim.
                        if (data.get(i).getType() == 2){
                            ids +=data.get(i).getType_id()+",";
                        }
                    }
                    // With no type 2 entries nothing is sent, and no reconnect is attempted
                    // either.
                    if (!TextUtils.isEmpty(ids)){
                        // drop the trailing comma
                        ids = ids.substring(0,ids.length() - 1);
                        String json = "{\"send_user_id\": \"" + App.getUser_id() + "\", \"heartbeat\": \"" + ids + "\"}";
                        if (wsManager != null && wsManager.isWsConnected()){
                            wsManager.sendMessage(json);
                        }else {
                            // When disconnected, this tick starts a new connection instead of
                            // sending, so this heartbeat is not delivered.
                            initWebSocket(Api.webSocketUrl);
                        }
                    }
                }
            }
            // These steps run on every tick, whichever branch was taken, so the loop keeps
            // rescheduling itself until stop() removes it.
            sendTime = System.currentTimeMillis();
            mHandler.postDelayed(this, 20 * 1000);
        }
    };
//=======================================================================
    private static TMessageEntityDao mTMessageEntityDao;

    public static WebSocketUtils initWebSocket(String url) {
        // Without a user id no connection is made and null is returned. mTMessageEntityDao is then
        // left as it was.
        if (TextUtils.isEmpty(App.getUser_id())) {
            return null;
        }

        // The DAO is fetched here because initConnect, reached from onOpen, queries it.
        mTMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();

        // The previous manager is stopped before it is replaced, so two connections do not feed
        // the same listener.
        if (wsManager != null){
            wsManager.stopConnect();
            wsManager = null;
        }

        // OkHttp's 15-second protocol pings are separate from the 20-second application heartbeat.
        // needReconnect(true) lets WsManager reconnect on its own.
        wsManager = new WsManager.Builder(App.getContext())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(15, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build())
                .needReconnect(true)
                .wsUrl(url)
                .build();
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
        // The returned instance holds no state of its own, since all state here is static.
        return new WebSocketUtils();
    }

    /**
     * Cancels the heartbeat and closes the socket. wsManager stays non-null, so a later send finds
     * it disconnected and calls initWebSocket.
     */
    public static void stop() {
        mHandler.removeCallbacks(heartBeatRunnable);
        if (wsManager != null){
            wsManager.stopConnect();
        }
    }

    /**
     * Takes the newest stored row for the current user (highest Id, limit 1) and sends its
     * message_id as max_id in a type "0" frame, or 0 when none is stored. Example: a newest row
     * with message_id 4821 sends max_id "4821".
     */
    private static void initConnect(){
        long max_id = 0;
        final List<TMessageEntity> list = mTMessageEntityDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id())).orderDesc(TMessageEntityDao.Properties.Id).limit(1).list();
        if (list.size() == 1) {
            max_id = list.get(0).getMessage_id();
        }

            // If the socket is not connected, no sync request is sent and no retry is scheduled
            // here.
            if (wsManager != null && wsManager.isWsConnected()) {
                MessageEntity messageEntity = new MessageEntity();

                messageEntity.setMessage_type("0");//发送的消息类型
                messageEntity.setSend_user_id(App.getUser_id());//send user  Id
                messageEntity.setGroup_id("0");//group  Id
                messageEntity.setReceive_user_id("0");//receiver user  Id
                messageEntity.setContents("");//消息
                messageEntity.setFile_path("");//文件路径
                messageEntity.setMax_id(max_id + "");//本地最后一条消息id
                LogUtils.e(TAG,"发送出去的json数据：max_id=" + max_id);
                wsManager.sendMessage(new Gson().toJson(messageEntity));
            }


    }

    /**
     * @param type 消息类型
     * @param contents 文本内容
     */
    public static boolean sendMessage(String type, String contents){
            // Sends from Constants.send_user_id to Constants.receive_user_id. Returns true only
            // once the frame is handed to WsManager. Otherwise it starts a reconnect and returns
            // false, and the message is not queued, so the caller must send it again.
            if (wsManager != null && wsManager.isWsConnected()) {
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setMessage_type(type);//发送的消息类型
                messageEntity.setSend_user_id(Constants.send_user_id+"");//send user  Id
                messageEntity.setGroup_id("0");//group  Id
                messageEntity.setReceive_user_id(Constants.receive_user_id+"");//receiver user  Id
                messageEntity.setContents(contents);//消息
                messageEntity.setFile_path("");//文件路径
                messageEntity.setMax_id("");//本地最后一条消息id
                messageEntity.setImg_width(0);
                messageEntity.setImg_height(0);
                messageEntity.setLat("0");
                messageEntity.setLng("0");
                LogUtils.e(TAG,"发送出去的json数据：" + new Gson().toJson(messageEntity));
                wsManager.sendMessage(new Gson().toJson(messageEntity));
                return true;
            }else {
                initWebSocket(Api.webSocketUrl);
            }
        return false;
    }

    /**
     * Like the two-argument form, but the sender is the logged-in user and the caller supplies
     * every other field.
     */
    public static boolean sendMessage(String type, String group_id,String receiver_user_id,String contents,String file_path,String max_conten_id,int currentPixelWidth,int currentPixelHeight,String lat,String lng){
            if (wsManager != null && wsManager.isWsConnected()) {
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setMessage_type(type);//发送的消息类型
                messageEntity.setSend_user_id(App.getUser_id());//send user  Id
                messageEntity.setGroup_id(group_id);//group  Id
                messageEntity.setReceive_user_id(receiver_user_id);//receiver user  Id
                messageEntity.setContents(contents);//消息
                messageEntity.setFile_path(file_path);//文件路径
                messageEntity.setMax_id(max_conten_id);//本地最后一条消息id
                messageEntity.setImg_width(currentPixelWidth);
                messageEntity.setImg_height(currentPixelHeight);
                messageEntity.setLat(lat);
                messageEntity.setLng(lng);
                LogUtils.e(TAG,"发送出去的json数据：" + new Gson().toJson(messageEntity));
                wsManager.sendMessage(new Gson().toJson(messageEntity));
                return true;
            }else {
                initWebSocket(Api.webSocketUrl);
            }

        return false;
    }

    /**
     * Same as the overload above, except the caller names the sender id explicitly.
     */
    public static boolean sendMessage(String type, String group_id, String sendUserId,String receiver_user_id,String contents,String file_path,String max_conten_id,int currentPixelWidth,int currentPixelHeight,String lat,String lng){
            if (wsManager != null && wsManager.isWsConnected()) {
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setMessage_type(type);//发送的消息类型
                messageEntity.setSend_user_id(sendUserId);//send user  Id
                messageEntity.setGroup_id(group_id);//group  Id
                messageEntity.setReceive_user_id(receiver_user_id);//receiver user  Id
                messageEntity.setContents(contents);//消息
                messageEntity.setFile_path(file_path);//文件路径
                messageEntity.setMax_id(max_conten_id);//本地最后一条消息id
                messageEntity.setImg_width(currentPixelWidth);
                messageEntity.setImg_height(currentPixelHeight);
                messageEntity.setLat(lat);
                messageEntity.setLng(lng);
                LogUtils.e(TAG,"发送出去的json数据：" + new Gson().toJson(messageEntity));
                wsManager.sendMessage(new Gson().toJson(messageEntity));
                return true;
            }else {
                initWebSocket(Api.webSocketUrl);
            }
        return false;
    }
}
