package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.message.MessageActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.webSocket.WebSocketUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The message tab: conversations fed by the chat socket, a private chat, station notices. */
public class ConversationsTest extends ChatTest {

    private static List<TMessageEntity> stored() {
        return GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao().loadAll();
    }

    @Test
    public void aMessageArrivesInTheListAndTheChatAnswersIt() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("1");
        MainActivity main = logIn(me);
        Peer peer = new Peer(friend);
        peer.say(me, "你好，在吗");

        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the conversation", () -> list.mAdapter.getData().size() == 1);
        TMessageListEntity row = list.mAdapter.getItem(0);
        assertEquals("你好，在吗", row.getContents());
        assertEquals(friend, row.getMTDataEntity().getData_name());
        assertEquals(1L, (long) row.getRead_num());
        assertEquals("1", badge(main.findViewById(R.id.mPageNavigationView), 3));

        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        row(rv, 1).findViewById(R.id.mLayout).performClick();
        FriendChatActivity chat = startedActivity(FriendChatActivity.class);
        assertEquals(friend, text(chat, R.id.mTvTitle));
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("the message shown", () -> messages.getAdapter().getItemCount() == 1);
        waitUntil("read", () -> list.mAdapter.getItem(0).getRead_num() == 0);
        assertEquals("", badge(main.findViewById(R.id.mPageNavigationView), 3));

        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("在的");
        click(chat, R.id.mBtnSend);
        waitUntil("the friend gets the answer", () -> peer.got("在的"));
        waitUntil("the answer stored", () -> stored().size() == 2);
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

        WebSocketUtils.stop();
        waitUntil("offline", () -> !server.getChat().isOnline(id(me)));
        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("断线时写的");
        click(chat, R.id.mBtnSend);
        assertEquals("服务器连接失败，正在重新连接", ShadowToast.getTextOfLatestToast());
        assertEquals("断线时写的", text(chat, R.id.mEtChatContent));
        waitUntil("connected again", () -> server.getChat().isOnline(id(me)));
        click(chat, R.id.mBtnSend);
        waitUntil("sent after all", () -> peer.got("断线时写的"));
        peer.close();

        user(me).put("user_token", "expired");
        main.selectPage(3);
        waitUntil("the login screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void stationNoticesAreCountedAndListed() throws Exception {
        logIn(newAccount("1"));
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        waitUntil("the count", () -> withText(row(rv, 0), "您有1条新消息") != null);

        row(rv, 0).findViewById(R.id.mLayInMail).performClick();
        MessageActivity notices = startedActivity(MessageActivity.class);
        RecyclerView nrv = notices.findViewById(R.id.mRecyclerView);
        waitUntil("the notices", () -> nrv.getAdapter().getItemCount() > 0 && withText(row(nrv, 0), "平台通知") != null);
        assertTrue(withText(row(nrv, 0), "欢迎使用，招聘求职、打卡、聊天请遵守平台规则。") != null);
    }
}
