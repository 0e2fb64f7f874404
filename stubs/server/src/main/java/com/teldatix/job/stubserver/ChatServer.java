// Stand-in chat server written from the app's calls (webSocket/WebSocketUtils, SQLiteUtils): a
// WebSocket that knows each connection's user from send_user_id, stores what it relays (table
// "messages" of the shared Store, so group members come from the HTTP part), echoes every message to
// its sender, fans group messages out to the members, replays history after max_id on the "0" frame,
// answers the heartbeat with who is online and relays call signals (message types 5 and 8). A call
// invite rings the callee as the backend's JPush does: a custom message (rtype 100) kept for the
// callee's alias (the user id) until the JPush stand-in pulls it (StubServer, /push/<alias>). A video
// call needs the caller's video time: it ends when the call engine reports a user leaving the room
// (StubServer, /rtc/leave/<room>), its length comes off the caller's time, and the caller is told
// what is left (message type 6), as a caller without time is told at the invite.
package com.teldatix.job.stubserver;

import com.google.gson.reflect.TypeToken;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.teldatix.job.stubserver.Store.str;

public class ChatServer extends WebSocketServer {
    private final Store db;
    private final CountDownLatch started = new CountDownLatch(1);
    /** user id → open connections of that user. */
    private final Map<String, Set<WebSocket>> online = new ConcurrentHashMap<>();
    /** users between a call invite and its end. */
    private final Set<String> inCall = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /** room → when its video call was accepted. */
    private final Map<String, Long> calls = new ConcurrentHashMap<>();
    /** alias → the JPush custom messages not yet pulled. */
    private final Map<String, List<Object>> pushes = new HashMap<>();

    public ChatServer(Store db, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.db = db;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = conn.getAttachment();
        if (uid != null && online.containsKey(uid)) {
            online.get(uid).remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Map<String, Object> in;
        try {
            in = StubServer.GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return;
        }
        if (in == null) {
            return;
        }
        String uid = plain(in.get("send_user_id"));
        if (conn.getAttachment() == null && !uid.isEmpty()) {
            conn.setAttachment(uid);
            online.computeIfAbsent(uid, k -> Collections.newSetFromMap(new ConcurrentHashMap<>())).add(conn);
        }
        synchronized (db) {
            if (in.containsKey("heartbeat")) {
                List<Object> list = new ArrayList<>();
                for (String id : Routes.split(str(in.get("heartbeat")), ",")) {
                    list.add(Routes.obj("userID", (int) Store.num(id), "inLine", isOnline(id) ? 1 : 0));
                }
                conn.send(StubServer.GSON.toJson(Routes.obj("heartbeat", list)));
                return;
            }
            String type = plain(in.get("message_type"));
            if (type.equals("0")) {
                sync(conn, uid, (long) Store.num(in.get("max_id")));
            } else if (type.equals("5") || type.equals("8")) {
                call(conn, in, type);
            } else if (!type.isEmpty()) {
                relay(in, uid);
            }
        }
    }

    private static String plain(Object o) {
        String s = str(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    public boolean isOnline(String uid) {
        Set<WebSocket> s = online.get(uid);
        return s != null && !s.isEmpty();
    }

    private void push(String uid, Object batch) {
        Set<WebSocket> s = online.get(uid);
        if (s == null) {
            return;
        }
        String json = StubServer.GSON.toJson(batch);
        for (WebSocket c : s) {
            if (c.isOpen()) {
                c.send(json);
            }
        }
    }

    /** Who gets a stored message: sender and receiver, or every member of the group. */
    private List<String> audience(Map<String, Object> m) {
        List<String> to = new ArrayList<>();
        to.add(str(m.get("send_user_id")));
        if (!"0".equals(m.get("group_id"))) {
            for (Map<String, Object> g : db.where("group_members", "group_id", m.get("group_id"))) {
                if (!to.contains(str(g.get("userID")))) {
                    to.add(str(g.get("userID")));
                }
            }
        } else if (!to.contains(str(m.get("receive_user_id")))) {
            to.add(str(m.get("receive_user_id")));
        }
        return to;
    }

    /** The copy one user receives: is_read 1 on the sender's own copy, type_flag of the peer. */
    private Map<String, Object> copyFor(Map<String, Object> m, String uid) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        c.put("is_read", uid.equals(m.get("send_user_id")) ? "1" : "0");
        if (!"0".equals(m.get("group_id"))) {
            c.put("type_flag", "3");
        } else {
            String peer = uid.equals(m.get("send_user_id")) ? str(m.get("receive_user_id")) : str(m.get("send_user_id"));
            Map<String, Object> u = db.user(peer);
            c.put("type_flag", u != null && "2".equals(u.get("userType")) ? "2" : "1");
        }
        return c;
    }

    private void sync(WebSocket conn, String uid, long maxId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : db.table("messages")) {
            if (Long.parseLong(str(m.get("message_id"))) > maxId && audience(m).contains(uid)) {
                out.add(copyFor(m, uid));
            }
        }
        conn.send(StubServer.GSON.toJson(out));
    }

    private Map<String, Object> message(Map<String, Object> in, String sender, String receiver, String groupId) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> from = db.user(sender);
        Map<String, Object> to = db.user(receiver);
        Map<String, Object> group = db.find("groups", "id", groupId);
        m.put("message_id", db.nextId());
        m.put("message_type", plain(in.get("message_type")));
        m.put("send_user_id", sender);
        m.put("receive_user_id", receiver.isEmpty() ? "0" : receiver);
        m.put("group_id", groupId.isEmpty() ? "0" : groupId);
        m.put("type", "0".equals(m.get("group_id")) ? 2 : 1);
        m.put("type_id", (int) Store.num(m.get("group_id")));
        m.put("contents", str(in.get("contents")));
        m.put("contents2", "");
        m.put("event_id", "0");
        m.put("file_path", str(in.get("file_path")));
        m.put("create_time", Store.now());
        m.put("img_width", (int) Store.num(in.get("img_width")));
        m.put("img_height", (int) Store.num(in.get("img_height")));
        m.put("lat", str(in.get("lat")).isEmpty() ? "0" : str(in.get("lat")));
        m.put("lng", str(in.get("lng")).isEmpty() ? "0" : str(in.get("lng")));
        m.put("nickname", name(from));
        m.put("head_logo", from == null ? "" : str(from.get("headPortrait")));
        m.put("nickname2", name(to));
        m.put("head_logo2", to == null ? "" : str(to.get("headPortrait")));
        m.put("group_name", group == null ? "" : str(group.get("name")));
        m.put("group_logo", group == null ? "" : str(group.get("logo")));
        m.put("token", "");
        return m;
    }

    private static String name(Map<String, Object> u) {
        if (u == null) {
            return "";
        }
        return str(u.get("realName")).isEmpty() ? str(u.get("nickname")) : str(u.get("realName"));
    }

    private void relay(Map<String, Object> in, String uid) {
        String gid = plain(in.get("group_id"));
        if (!gid.isEmpty() && !gid.equals("0") && db.where("group_members", "group_id", gid, "userID", uid).isEmpty()) {
            return;
        }
        Map<String, Object> m = message(in, uid, plain(in.get("receive_user_id")), gid);
        db.table("messages").add(m);
        for (String to : audience(m)) {
            push(to, Collections.singletonList(copyFor(m, to)));
        }
    }

    /** Call signalling: 1 invite, 2 cancel/refuse, 3 accept; the answer "99" tells the caller the callee is busy. */
    private void call(WebSocket conn, Map<String, Object> in, String type) {
        String caller = plain(in.get("send_user_id"));
        String callee = plain(in.get("receive_user_id"));
        String contents = str(in.get("contents"));
        Map<String, Object> m = message(in, caller, callee, "0");
        m.put("message_id", "0");
        switch (contents) {
            case "1":
                if (type.equals("5") && videoTime(caller) <= 0) {
                    tellTimeLeft(caller, 0);
                    return;
                }
                if (inCall.contains(callee)) {
                    m.put("contents", "99");
                    push(caller, Collections.singletonList(m));
                    return;
                }
                inCall.add(caller);
                inCall.add(callee);
                push(caller, Collections.singletonList(m));
                jpush(callee, Routes.obj("rtype", "100", "send_user_id", caller, "receive_user_id", callee,
                        "head_logo", m.get("head_logo"), "nickname", m.get("nickname"), "message_type", type, "contents", "1"));
                return;
            case "2":
                m.put("contents2", str(conn.getAttachment()));
                inCall.remove(caller);
                inCall.remove(callee);
                push(caller, Collections.singletonList(m));
                push(callee, Collections.singletonList(m));
                return;
            case "3":
                for (String u : new String[]{caller, callee}) {
                    Map<String, Object> c = new LinkedHashMap<>(m);
                    c.put("token", roomToken("room-" + caller, u));
                    push(u, Collections.singletonList(c));
                }
                inCall.remove(caller);
                inCall.remove(callee);
                if (type.equals("5")) {
                    calls.put("room-" + caller, System.currentTimeMillis());
                }
                return;
            default:
                // "0" and "90" carry nothing the other side acts on
        }
    }

    private long videoTime(String uid) {
        Map<String, Object> u = db.user(uid);
        return u == null ? 0 : (long) Store.num(u.get("video_time"));
    }

    /** Message type 6: the seconds of video time the user has left. */
    private void tellTimeLeft(String uid, long left) {
        Map<String, Object> m = message(Routes.obj("message_type", "6", "contents", String.valueOf(left)), uid, "", "0");
        m.put("message_id", "0");
        push(uid, Collections.singletonList(m));
    }

    /** The call engine's report that a user left the room: a video call there ends and is paid with the caller's time. */
    public void roomLeft(String room) {
        Long start = calls.remove(room);
        if (start == null) {
            return;
        }
        String caller = room.substring("room-".length());
        synchronized (db) {
            long left = Math.max(0, videoTime(caller) - (System.currentTimeMillis() - start + 999) / 1000);
            db.user(caller).put("video_time", String.valueOf(left));
            tellTimeLeft(caller, left);
        }
    }

    /** Keeps a JPush custom message (its extra) for the alias. */
    private synchronized void jpush(String alias, Map<String, Object> extra) {
        pushes.computeIfAbsent(alias, k -> new ArrayList<>()).add(Routes.obj("message", "", "extra", extra));
    }

    /** The JPush custom messages kept for the alias, handed over once. */
    public synchronized List<Object> takePushes(String alias) {
        List<Object> l = pushes.remove(alias);
        return l == null ? new ArrayList<>() : l;
    }

    /** Closes every connection of one user, as a dropped network would. */
    public void drop(String uid) {
        Set<WebSocket> s = online.get(uid);
        if (s != null) {
            for (WebSocket c : s) {
                c.close();
            }
        }
    }

    /** A room token of the Qiniu form: accessKey:sign:URL-safe Base64 of {"roomName","userId"}. */
    static String roomToken(String room, String userId) {
        String json = StubServer.GSON.toJson(Routes.obj("roomName", room, "userId", userId));
        return "stub:sign:" + java.util.Base64.getUrlEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public Set<String> onlineUsers() {
        Set<String> s = new HashSet<>();
        for (Map.Entry<String, Set<WebSocket>> e : online.entrySet()) {
            if (!e.getValue().isEmpty()) {
                s.add(e.getKey());
            }
        }
        return s;
    }
}
