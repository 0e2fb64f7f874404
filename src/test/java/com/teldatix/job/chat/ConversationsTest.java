/*
 * Tests the message tab end to end: messages that other accounts send over the chat socket land in
 * the conversation list, the phone's local store and the tab badge. The tests then open a private
 * or group chat from a list row, answer, and check what the sender receives. Each test logs in a
 * fresh account, drives the list through the static
 * ConversationListFragment.mConversationListFragment, and waits on adapter data because messages
 * arrive asynchronously. Other tests cover history fetched after login and after a dropped socket,
 * sending while offline, an expired token, station notices, and how a pinned, muted group sorts
 * and notifies.
 */
package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.chat.group.GroupChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.message.MessageActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.webSocket.WebSocketUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The message tab: conversations fed by the chat socket, a private chat, station notices. */
public class ConversationsTest extends ChatTest {

    /**
     * Loads every message row from the phone's GreenDao database through a fresh session, so the
     * counts below reflect what the app persisted, not what the adapter shows.
     */
    private static List<TMessageEntity> stored() {
        return GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao().loadAll();
    }

    @Test
    public void aMessageArrivesInTheListAndTheChatAnswersIt() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("1");
        MainActivity main = logIn(me);
        Peer peer = new Peer(friend);
        // The friend speaks only after login, so the message comes over the live socket rather
        // than as history.
        peer.say(me, "你好，在吗");

        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the conversation", () -> list.mAdapter.getData().size() == 1);
        TMessageListEntity row = list.mAdapter.getItem(0);
        assertEquals("你好，在吗", row.getContents());
        assertEquals(friend, row.getMTDataEntity().getData_name());
        // One unread message, so read_num is 1 and the badge on tab index 3 (the message tab)
        // reads "1".
        assertEquals(1L, (long) row.getRead_num());
        assertEquals("1", badge(main.findViewById(R.id.mPageNavigationView), 3));

        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // Row 0 of the list holds the station-notice entry (see
        // stationNoticesAreCountedAndListed), so the first conversation, adapter item 0, is row 1.
        row(rv, 1).findViewById(R.id.mLayout).performClick();
        FriendChatActivity chat = startedActivity(FriendChatActivity.class);
        assertEquals(friend, text(chat, R.id.mTvTitle));
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("the message shown", () -> messages.getAdapter().getItemCount() == 1);
        // Opening the chat marks the conversation read: read_num drops from 1 to 0 and the tab
        // badge becomes empty.
        waitUntil("read", () -> list.mAdapter.getItem(0).getRead_num() == 0);
        assertEquals("", badge(main.findViewById(R.id.mPageNavigationView), 3));

        // The send button is asserted hidden while the input is still empty, before any text is
        // typed.
        assertEquals(View.GONE, chat.findViewById(R.id.mBtnSend).getVisibility());
        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("在的");
        click(chat, R.id.mBtnSend);
        waitUntil("the friend gets the answer", () -> peer.got("在的"));
        // Two stored rows: the friend's message and my answer.
        waitUntil("the answer stored", () -> stored().size() == 2);
        // The input is cleared once the answer has gone out.
        assertEquals("", text(chat, R.id.mEtChatContent));
        peer.close();
    }

    @Test
    public void historyComesAfterLoginAndOnceMoreAfterAReconnect() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("2");
        Peer peer = new Peer(friend);
        peer.say(me, "离线时发的");
        waitUntil("stored on the server", () -> !server.store.where("messages", "contents", "离线时发的").isEmpty());

        MainActivity main = logIn(me);
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the history", () -> list.mAdapter.getData().size() == 1);
        assertEquals("2", list.mAdapter.getItem(0).getType_flag());
        assertEquals(1L, (long) list.mAdapter.getItem(0).getRead_num());
        assertEquals("1", badge(main.findViewById(R.id.mPageNavigationView), 3));

        // the socket drops: the app connects again and asks only for what came after its newest message
        server.getChat().drop(id(me));
        peer.say(me, "重连以后");
        waitUntil("the new message", () -> "重连以后".equals(list.mAdapter.getItem(0).getContents()));
        assertEquals(2, stored().size());
        // Neither message was read, so read_num is 2, and the stored count of 2 shows the earlier
        // message was not stored twice after the reconnect.
        assertEquals(2L, (long) list.mAdapter.getItem(0).getRead_num());
        peer.close();
    }

    @Test
    public void aSendWhileDisconnectedKeepsTheTextAndAnExpiredLoginGoesToLogin() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("1");
        MainActivity main = logIn(me);
        Peer peer = new Peer(friend);
        peer.say(me, "在吗");
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the conversation", () -> list.mAdapter.getData().size() == 1);
        row(list.getView().findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mLayout).performClick();
        FriendChatActivity chat = startedActivity(FriendChatActivity.class);

        // Stops the app's socket by hand; the test then waits until the server sees me offline
        // before typing.
        WebSocketUtils.stop();
        waitUntil("offline", () -> !server.getChat().isOnline(id(me)));
        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("断线时写的");
        click(chat, R.id.mBtnSend);
        // A send while offline shows this toast and keeps the typed text, so nothing is lost.
        assertEquals("服务器连接失败，正在重新连接", ShadowToast.getTextOfLatestToast());
        assertEquals("断线时写的", text(chat, R.id.mEtChatContent));
        // The test does not restart the socket: the app is expected to reconnect by itself before
        // the second send succeeds.
        waitUntil("connected again", () -> server.getChat().isOnline(id(me)));
        click(chat, R.id.mBtnSend);
        waitUntil("sent after all", () -> peer.got("断线时写的"));
        peer.close();

        // Changing the token in the server's user row makes the app's stored token stale, so the
        // next request from the message tab is expected to lead to LoginActivity.
        user(me).put("user_token", "expired");
        main.selectPage(3);
        waitUntil("the login screen", () -> {
            // peek rather than get, so the intent stays queued and is checked again on each poll.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void stationNoticesAreCountedAndListed() throws Exception {
        logIn(newAccount("1"));
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // A new account already has one station notice, shown as "您有1条新消息" in row 0.
        waitUntil("the count", () -> withText(row(rv, 0), "您有1条新消息") != null);

        row(rv, 0).findViewById(R.id.mLayInMail).performClick();
        MessageActivity notices = startedActivity(MessageActivity.class);
        RecyclerView nrv = notices.findViewById(R.id.mRecyclerView);
        // The notices load asynchronously, so the wait covers both a non-empty list and the first
        // row's title.
        waitUntil("the notices", () -> nrv.getAdapter().getItemCount() > 0 && withText(row(nrv, 0), "平台通知") != null);
        assertTrue(withText(row(nrv, 0), "欢迎使用，招聘求职、打卡、聊天请遵守平台规则。") != null);
    }

    @Test
    public void aPinnedMutedGroupStaysOnTopAndDoesNotAlert() throws Exception {
        String me = newAccount("1");
        String owner = newAccount("1");
        String friend = newAccount("1");
        String group = newGroup(owner, "项目组", me);
        MainActivity main = logIn(me);
        Peer boss = new Peer(owner);
        Peer pal = new Peer(friend);
        boss.sayInGroup(group, "明天开会");
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the group", () -> list.mAdapter.getData().size() == 1);
        long then = System.currentTimeMillis();
        // Message times are kept in seconds, so the test waits over 1.1 s to give the friend's
        // message a strictly later time; it then sorts above the group (type 2 is the private
        // chat, type 1 the group).
        waitUntil("a second later (times are in seconds)", () -> System.currentTimeMillis() - then > 1100);
        pal.say(me, "晚上吃饭吗");
        waitUntil("the newer chat on top", () -> list.mAdapter.getData().size() == 2 && list.mAdapter.getItem(0).getType() == 2);

        // the group's data: 置顶 and 消息免打扰, stored by the server
        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // The group is now adapter item 1, which is list row 2 behind the notice row.
        row(rv, 2).findViewById(R.id.mLayout).performClick();
        GroupChatActivity chat = startedActivity(GroupChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("the group's chat loaded", () -> messages.getAdapter().getItemCount() == 1);
        click(chat, R.id.mIvRight);
        GroupDataActivity data = startedActivity(GroupDataActivity.class);
        waitUntil("the group's data", () -> text(data, R.id.mTvGroupName).length() > 0);
        // The waits below read this same map, so they see the clicks only if the server updates
        // this row in place.
        Map<String, Object> member = server.store.where("group_members", "group_id", group, "userID", id(me)).get(0);
        click(data, R.id.mCbTop);
        waitUntil("pinned", () -> "1".equals(member.get("session_top")));
        click(data, R.id.mCbMessageFree);
        waitUntil("muted", () -> "1".equals(member.get("msg_hide")));
        data.finish();
        chat.finish();

        // the chat takes the settings into the phone's store when it opens next
        row(rv, 2).findViewById(R.id.mLayout).performClick();
        // Opening the chat once is enough for it to copy the settings; it is closed at once.
        startedActivity(GroupChatActivity.class).finish();
        waitUntil("the pinned, muted group on top", () -> list.mAdapter.getItem(0).getType() == 1
                && "1".equals(list.mAdapter.getItem(0).getMTDataEntity().getMsg_hide()));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears notifications raised by the earlier messages, so the checks below see only the
        // two new ones.
        nm.cancelAll();

        boss.sayInGroup(group, "周五聚餐");
        // Group contents are prefixed with the sender and "：" (for example "name：周五聚餐"), hence
        // endsWith.
        waitUntil("the group's message", () -> list.mAdapter.getItem(0).getContents().endsWith("周五聚餐"));
        pal.say(me, "到了吗");
        // The pinned group stays at item 0 even though the friend's message is newer, so the
        // friend's row is item 1.
        waitUntil("the friend's message", () -> "到了吗".equals(list.mAdapter.getItem(1).getContents()));
        assertEquals(1L, (long) list.mAdapter.getItem(0).getRead_num());
        assertEquals("2", badge(main.findViewById(R.id.mPageNavigationView), 3));
        // The muted group must raise no notification under 100000 plus the group id, while the
        // friend's message still raises one under 200000 plus the friend's id.
        assertEquals(null, shadowOf(nm).getNotification(100000 + Integer.parseInt(group)));
        assertTrue(shadowOf(nm).getNotification(200000 + Integer.parseInt(id(friend))) != null);
        boss.close();
        pal.close();
    }
}
