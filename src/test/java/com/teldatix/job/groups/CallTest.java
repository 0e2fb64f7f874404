/*
 * Tests a video call in which the app's user is the callee and a Peer socket plays the caller.
 * Peer sends call frames and keeps every array-shaped message the server pushes, and timeLeft and
 * signal read from that list. buyAnHour gives the caller video time through the app's own API
 * client. Once the call is accepted, the test joins the room with a real RTC engine using the
 * token sent to the peer. record reads back the call record the chat stores locally.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.main.tab4.qnVideo.QnVideoActivity;
import com.teldatix.job.main.tab4.videoChat.CallActivity;

import org.apache.http.NameValuePair;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 7: a video call between the app's user and another user (a socket client and an RTC engine), paid with the caller's video time. */
public class CallTest extends GroupsTestBase {

    /** The ring tone plays (the host has no decoder for it). */
    @org.junit.Before
    public void ringTone() {
        // Runs before each test so any MediaPlayer the call screen prepares reports a 60-second
        // length.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void theCalleeRingsAcceptsTalksAndHangsUp() throws Exception {
        String me = newAccount("1");
        String caller = newAccount("1");
        logIn(me);
        // The app's socket must be registered with the chat server before a call is sent, or the
        // call has no one to reach.
        waitUntil("my chat socket", () -> server.getChat().isOnline(userId(me)));
        Peer peer = new Peer(userId(caller));
        peer.call(userId(me), "1");
        // A call from a caller with no time is answered to the caller with a type-6 message
        // holding "0", and nothing rings.
        waitUntil("the caller told it has no video time", () -> "0".equals(peer.timeLeft()));
        buyAnHour(caller);
        peer.call(userId(me), "1");
        CallActivity call = ringing();
        assertTrue(text(call, R.id.mTvTips).startsWith("邀请您视频聊天"));

        click(call, R.id.mTvCallAccept);
        // Accepting sends the caller a message whose contents are "3" and which carries the room
        // token.
        waitUntil("the room token", () -> peer.signal("3") != null);
        List<String> heard = new CopyOnWriteArrayList<>();
        QNRTCEngine engine = QNRTCEngine.createEngine(RuntimeEnvironment.getApplication(), new QNRTCSetting());
        engine.setEventListener(listener(heard));
        // Joining with that token puts the engine in the same room the app's video screen joins.
        engine.joinRoom(peer.signal("3").get("token").getAsString());
        waitUntil("the video screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        QnVideoActivity video = startedActivity(QnVideoActivity.class);
        // The engine's room state and the remote-join callback together show that both sides are
        // in the room.
        waitUntil("both in the room", () -> engine.getRoomState() == QNRoomState.CONNECTED && heard.contains("onRemoteUserJoined"));
        engine.publish();
        settle();

        click(video, R.id.mLayStop);
        waitUntil("the other side sees the hang-up", () -> heard.contains("onRemoteUserLeft"));
        assertTrue(video.isFinishing());
        assertTrue(record(caller).startsWith("通话时长"));
        // A nonzero time-left message arrives after the hang-up, which sets it apart from the
        // earlier "0".
        waitUntil("the caller told the time left", () -> !"0".equals(peer.timeLeft()));
        assertTrue(Integer.parseInt(peer.timeLeft()) < 3600);
        // The time left that the caller is told equals the stored video_time, which is below the
        // 3600 seconds bought.
        assertEquals(peer.timeLeft(), server.store.find("users", "username", caller).get("video_time"));
        engine.destroy();
        peer.close();
    }

    @Test
    public void theCalleeRefusesAndBothSidesAreTold() throws Exception {
        String me = newAccount("1");
        String caller = newAccount("1");
        buyAnHour(caller);
        logIn(me);
        waitUntil("my chat socket", () -> server.getChat().isOnline(userId(me)));
        Peer peer = new Peer(userId(caller));
        peer.call(userId(me), "1");
        CallActivity call = ringing();
        click(call, R.id.mTvCallReject);
        // Refusing sends the caller a message with contents "2".
        waitUntil("the caller told", () -> peer.signal("2") != null);
        waitUntil("the call screen closed", () -> call.isFinishing());
        assertEquals("已拒绝", record(caller));
        peer.close();
    }

    /** The other user buys an hour of video time with the balance (an operator's top-up), through the app's API client. */
    static void buyAnHour(String account) {
        Map<String, Object> user = server.store.find("users", "username", account);
        // A balance of 6.00 is written first so the order can be paid.
        user.put("balance", "6.00");
        String token = String.valueOf(user.get("user_token"));
        List<NameValuePair> none = new ArrayList<>();
        // Sets the trade password with an empty old one, so the order below can be paid with
        // PASSWORD.
        Api.getApiService().update_data_tradepassword(Api.getUrl(Api.WsMethod.update_data_tradepassword, none),
                "", PASSWORD, PASSWORD, token).blockingFirst();
        Api.getApiService().video_add_video_order(Api.getUrl(Api.WsMethod.video_add_video_order, none),
                "9301", "3", "1", PASSWORD, token).blockingFirst();
        // The order's result is checked in the store: 3600 seconds of video time.
        assertEquals("3600", user.get("video_time"));
    }

    static CallActivity ringing() throws Exception {
        // A call screen counts as ringing once the application has a started-activity intent
        // waiting.
        waitUntil("the call screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(CallActivity.class);
    }

    /** The newest call record (type 7) with that user, as the chat shows it. */
    static String record(String account) {
        // Rows are scanned from the last loaded one backwards, so the first match is taken as the
        // newest; "" comes back when no call record with that user exists.
        List<TMessageEntity> rows = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao().loadAll();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getMessage_type() == 7 && rows.get(i).getType_id() == Integer.parseInt(userId(account))) {
                return rows.get(i).getContents();
            }
        }
        return "";
    }

    /** Records the names of the engine's callbacks. */
    static QNRTCEngineEventListener listener(List<String> heard) {
        // A dynamic proxy implements every callback by adding the method's name to heard and
        // returning null, so the test can wait on any callback by name.
        return (QNRTCEngineEventListener) Proxy.newProxyInstance(CallTest.class.getClassLoader(),
                new Class<?>[]{QNRTCEngineEventListener.class}, (p, m, args) -> {
                    heard.add(m.getName());
                    return null;
                });
    }

    /** The other user: a chat socket that sends call signals and keeps what it is sent. */
    static class Peer extends WebSocketClient {
        final String uid;
        final List<JsonObject> got = new CopyOnWriteArrayList<>();

        Peer(String uid) throws Exception {
            // Connects to the test server's socket port on localhost.
            super(new URI("ws://127.0.0.1:" + server.getWsPort()));
            this.uid = uid;
            assertTrue(connectBlocking());
            // The opening type "0" frame registers the uid with the chat server, and the
            // constructor only returns once the server lists it as online.
            send(frame("0", "0", "", "999999999"));
            waitUntil("the peer online", () -> server.getChat().isOnline(uid));
        }

        String frame(String type, String to, String contents, String maxId) {
            // Builds the frame by plain string joining, so contents go into the JSON unescaped.
            return "{\"message_type\":\"" + type + "\",\"send_user_id\":\"" + uid + "\",\"group_id\":\"0\",\"receive_user_id\":\""
                    + to + "\",\"contents\":\"" + contents + "\",\"file_path\":\"\",\"max_id\":\"" + maxId + "\"}";
        }

        void call(String callee, String contents) {
            send(frame("5", callee, contents, ""));
        }

        /** The video time left that the server told last (message type 6). */
        String timeLeft() {
            // Keeps the last type-6 message, so a later update replaces an earlier "0"; null until
            // one arrives.
            String left = null;
            for (JsonObject m : got) {
                if ("6".equals(m.get("message_type").getAsString())) {
                    left = m.get("contents").getAsString();
                }
            }
            return left;
        }

        /**
         * Returns the first received message whose contents match exactly, or null.
         */
        JsonObject signal(String contents) {
            for (JsonObject m : got) {
                if (contents.equals(m.get("contents").getAsString())) {
                    return m;
                }
            }
            return null;
        }

        @Override
        public void onMessage(String message) {
            // Only array-shaped messages are parsed, and each element is kept; other messages are
            // dropped.
            if (message.startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(message).getAsJsonArray()) {
                    got.add(e.getAsJsonObject());
                }
            }
        }

        /**
         * These callbacks are required by WebSocketClient; the tests read only what onMessage
         * keeps.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
