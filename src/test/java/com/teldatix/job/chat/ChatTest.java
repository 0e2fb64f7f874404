/*
 * Gives the messaging tests a second user that the app does not drive. That user makes HTTP calls
 * with its own token from the stub server's store and speaks on the server's chat WebSocket as a
 * Peer, which records every frame it receives. A test usually creates accounts, lets the peer act,
 * and then drives the app through the static fragments and started activities. The same test waits
 * for results through AppTest.waitUntil and inspects views with the row, badge and withText
 * helpers. All of them read the server store and port through the shared static server from
 * AppTest.
 */
package com.teldatix.job.chat;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.AppTest;
import com.teldatix.job.R;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Helpers of the messages tests: a second user played through the server's HTTP API and a chat socket. */
abstract class ChatTest extends AppTest {

    /** The server's row of an account. */
    static Map<String, Object> user(String account) {
        // A direct lookup in the stub server's store by account number, with no HTTP involved.
        return server.store.find("users", "username", account);
    }

    static String id(String account) {
        // String.valueOf gives the id the same string form whether the store keeps it as a number
        // or as text.
        return String.valueOf(user(account).get("userID"));
    }

    /** An API call made by another user (not the app's): path like "friend/create_data", then key, value pairs. */
    static String call(String account, String path, String... kv) throws Exception {
        // The caller's token goes first, so the server treats the request as coming from that
        // account. Keys are written raw and only values are URL-encoded, and kv must hold an even
        // count, since an odd one runs past the array.
        StringBuilder body = new StringBuilder("user_token=" + user(account).get("user_token"));
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // Always goes to the loopback address and the stub server's port, under the /xcx/ prefix
        // with an .html suffix, so "friend/create_data" becomes /xcx/friend/create_data.html.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/xcx/" + path + ".html").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes the whole body a single token. getInputStream throws on an HTTP
        // error status, and an empty body makes next() throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** A group the owner creates with these members (account numbers); returns its id. */
    static String newGroup(String owner, String name, String... members) throws Exception {
        // Member account numbers become server ids joined by commas, so members with ids 5 and 8
        // give "5,8"; with no members the field is sent empty.
        StringBuilder ids = new StringBuilder();
        for (String m : members) {
            ids.append(ids.length() > 0 ? "," : "").append(id(m));
        }
        // The location, address, category and description are fixed values; only the name and
        // members vary per call.
        String answer = call(owner, "group/create_data", "name", name, "logo", "", "lat", "31.2", "lng", "121.4",
                "address", "办公室", "category_id", "", "members", ids.toString(), "contents", "工作群");
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** Another user on the chat socket: says things and keeps every frame it receives. */
    static class Peer extends WebSocketClient {
        /**
         * Fixed at construction, so every frame this peer sends carries the same sender.
         */
        final String uid;
        /**
         * onMessage appends from the socket's own thread while the test thread loops over the
         * list. Copy-on-write lets those loops run on a snapshot without a
         * ConcurrentModificationException.
         */
        final List<String> frames = new CopyOnWriteArrayList<>();

        Peer(String account) throws Exception {
            super(new URI("ws://127.0.0.1:" + server.getWsPort()));
            uid = id(account);
            // The constructor blocks for up to five seconds and fails the test if the socket does
            // not open.
            assertTrue("peer connected", connectBlocking(5, TimeUnit.SECONDS));
            // Sent straight after connecting: a message_type "0" frame with only the sender id
            // set.
            send(frame("0", "0", "0", ""));
        }

        /**
         * LinkedHashMap keeps the keys in this order in the JSON, and every value, ids included,
         * is sent as a string.
         */
        String frame(String type, String groupId, String to, String contents) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message_type", type);
            m.put("send_user_id", uid);
            m.put("group_id", groupId);
            m.put("receive_user_id", to);
            m.put("contents", contents);
            m.put("file_path", "");
            m.put("max_id", "0");
            return new Gson().toJson(m);
        }

        void say(String toAccount, String text) {
            // A private message is type "1" with group "0" and the receiver's server id.
            send(frame("1", "0", id(toAccount), text));
        }

        void sayInGroup(String groupId, String text) {
            // A group message is type "1" with receiver "0" and the group id.
            send(frame("1", groupId, "0", text));
        }

        /** The last message received whose contents are this text (frames are arrays of messages). */
        JsonObject message(String contents) {
            // Frames that do not start with "[" are skipped. Because the loop keeps going after a
            // match, the latest matching message wins, and null means none has arrived yet.
            JsonObject found = null;
            for (String f : frames) {
                if (f.startsWith("[")) {
                    for (JsonElement m : new JsonParser().parse(f).getAsJsonArray()) {
                        if (contents.equals(m.getAsJsonObject().get("contents").getAsString())) {
                            found = m.getAsJsonObject();
                        }
                    }
                }
            }
            return found;
        }

        /**
         * A plain substring search over every raw frame, whatever its kind, so a match may also
         * come from a field other than contents.
         */
        boolean got(String text) {
            for (String f : frames) {
                if (f.contains(text)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** The peer says hello to me; I open the conversation from the message tab. */
    static FriendChatActivity chatWith(Peer peer, String me) throws Exception {
        // The peer's message has to create the conversation on my side first. This helper relies
        // on ConversationListFragment's static instance, so the app must already have built the
        // message tab.
        peer.say(me, "你好");
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        // Waits for exactly one conversation, so it expects a fresh account with no other chats.
        waitUntil("the conversation", () -> list.mAdapter.getData().size() == 1);
        // Position 1 is the single conversation, because position 0 of the adapter is a header
        // row.
        row(list.getView().findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mLayout).performClick();
        return startedActivity(FriendChatActivity.class);
    }

    /** The view of a list row (header rows count), laid out so that it exists. */
    static View row(RecyclerView rv, int position) {
        // A 20000-pixel-tall exact measure and layout lets the RecyclerView bind holders for every
        // row that fits, without scrolling. A position outside that height, or beyond the data,
        // has no holder and fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** The number a badge shows ("" when none); the n-th badge under root. */
    static String badge(View root, int n) {
        // Badges are gathered depth-first in child order, and n indexes that order; an n past the
        // last badge throws.
        List<RoundMessageView> all = new java.util.ArrayList<>();
        badges(root, all);
        // Child 1 of the badge view is read as the number; when it is hidden the badge counts as
        // showing nothing.
        TextView number = (TextView) all.get(n).getChildAt(1);
        return number.getVisibility() == View.VISIBLE ? number.getText().toString() : "";
    }

    private static void badges(View v, List<RoundMessageView> out) {
        // A RoundMessageView's own children are not searched, so nested badges are never counted
        // twice.
        if (v instanceof RoundMessageView) {
            out.add((RoundMessageView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                badges(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // Compares the whole text exactly, and checks the view before its children: a pre-order
        // search that returns the first hit and null if nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
