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
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.main.tab4.qnVideo.QnVideoActivity;
import com.teldatix.job.main.tab4.videoChat.CallActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 7: a video call between the app's user and another user (a socket client and an RTC engine). */
public class CallTest extends GroupsTestBase {

    /** The ring tone plays (the host has no decoder for it). */
    @org.junit.Before
    public void ringTone() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void theCalleeRingsAcceptsTalksAndHangsUp() throws Exception {
        String me = newAccount("1");
        String caller = newAccount("1");
        logIn(me);
        waitUntil("my chat socket", () -> server.getChat().isOnline(userId(me)));
        Peer peer = new Peer(userId(caller));
        peer.call(userId(me), "1");
        CallActivity call = ringing();
        assertTrue(text(call, R.id.mTvTips).startsWith("邀请您视频聊天"));

        click(call, R.id.mTvCallAccept);
        waitUntil("the room token", () -> peer.signal("3") != null);
        List<String> heard = new CopyOnWriteArrayList<>();
        QNRTCEngine engine = QNRTCEngine.createEngine(RuntimeEnvironment.getApplication(), new QNRTCSetting());
        engine.setEventListener(listener(heard));
        engine.joinRoom(peer.signal("3").get("token").getAsString());
        waitUntil("the video screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        QnVideoActivity video = startedActivity(QnVideoActivity.class);
        waitUntil("both in the room", () -> engine.getRoomState() == QNRoomState.CONNECTED && heard.contains("onRemoteUserJoined"));
        engine.publish();
        settle();

        click(video, R.id.mLayStop);
        waitUntil("the other side sees the hang-up", () -> heard.contains("onRemoteUserLeft"));
        assertTrue(video.isFinishing());
        assertTrue(record(caller).startsWith("通话时长"));
        engine.destroy();
        peer.close();
    }

    @Test
    public void theCalleeRefusesAndBothSidesAreTold() throws Exception {
        String me = newAccount("1");
        String caller = newAccount("1");
        logIn(me);
        waitUntil("my chat socket", () -> server.getChat().isOnline(userId(me)));
        Peer peer = new Peer(userId(caller));
        peer.call(userId(me), "1");
        CallActivity call = ringing();
        click(call, R.id.mTvCallReject);
        waitUntil("the caller told", () -> peer.signal("2") != null);
        waitUntil("the call screen closed", () -> call.isFinishing());
        assertEquals("已拒绝", record(caller));
        peer.close();
    }

    static CallActivity ringing() throws Exception {
        waitUntil("the call screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(CallActivity.class);
    }

    /** The newest call record (type 7) with that user, as the chat shows it. */
    static String record(String account) {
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
            super(new URI("ws://127.0.0.1:" + server.getWsPort()));
            this.uid = uid;
            assertTrue(connectBlocking());
            send(frame("0", "0", "", "999999999"));
            waitUntil("the peer online", () -> server.getChat().isOnline(uid));
        }

        String frame(String type, String to, String contents, String maxId) {
            return "{\"message_type\":\"" + type + "\",\"send_user_id\":\"" + uid + "\",\"group_id\":\"0\",\"receive_user_id\":\""
                    + to + "\",\"contents\":\"" + contents + "\",\"file_path\":\"\",\"max_id\":\"" + maxId + "\"}";
        }

        void call(String callee, String contents) {
            send(frame("5", callee, contents, ""));
        }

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
            if (message.startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(message).getAsJsonArray()) {
                    got.add(e.getAsJsonObject());
                }
            }
        }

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
