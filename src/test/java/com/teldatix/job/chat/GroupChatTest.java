package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.main.tab4.chat.group.GroupChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;

import org.junit.Test;

/** A group chat: a member's @mention arrives marked, and what I send reaches the other members. */
public class GroupChatTest extends ChatTest {

    @Test
    public void aMentionArrivesAndMyAnswerReachesTheGroup() throws Exception {
        String me = newAccount("1");
        String owner = newAccount("1");
        String groupId = newGroup(owner, "项目组", me);
        logIn(me);
        Peer peer = new Peer(owner);
        // The owner mentions me by account name.
        peer.sayInGroup(groupId, "@" + me + " 明天开会");

        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the group conversation", () -> list.mAdapter.getData().size() == 1);
        TMessageListEntity row = list.mAdapter.getItem(0);
        assertEquals(1, (int) row.getType());
        assertEquals("项目组", row.getMTDataEntity().getData_name());
        // The list shows group messages as sender, "：", then the text, for example "owner：@me
        // 明天开会".
        assertEquals(owner + "：@" + me + " 明天开会", row.getContents());
        // is_at "1" marks the mention; the row shows it as "[有人@我]" below.
        assertEquals("1", row.getIs_at());
        assertEquals("3", row.getType_flag());

        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // the row shows its data and the @ marker, and no placeholder
        View shown = row(rv, 1);
        assertEquals("项目组", ((TextView) shown.findViewById(R.id.mTvName)).getText().toString());
        TextView at = shown.findViewById(R.id.mTvAt);
        assertEquals(View.VISIBLE, at.getVisibility());
        assertEquals("[有人@我]", at.getText().toString());
        // No view in the row may show the text "out".
        assertNull(withText(shown, "out"));
        row(rv, 1).findViewById(R.id.mLayout).performClick();
        GroupChatActivity chat = startedActivity(GroupChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("the message shown", () -> messages.getAdapter().getItemCount() == 1);
        // Opening the chat clears both the unread count and the mention mark.
        waitUntil("read", () -> list.mAdapter.getItem(0).getRead_num() == 0 && "0".equals(list.mAdapter.getItem(0).getIs_at()));

        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("收到");
        click(chat, R.id.mBtnSend);
        waitUntil("the owner gets it", () -> peer.got("收到"));
        peer.close();
    }

    @Test
    public void aPlaceInTheGroupOpensWithItsAddress() throws Exception {
        String me = newAccount("1");
        String owner = newAccount("1");
        String groupId = newGroup(owner, "项目组", me);
        logIn(me);
        Peer peer = new Peer(owner);
        // Frame type "4" is a place: its contents are name and address joined by a newline.
        peer.send(peer.frame("4", groupId, "0", "公司\n上海市南京路1号"));

        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the group conversation", () -> list.mAdapter.getData().size() == 1);
        row(list.getView().findViewById(R.id.mRecyclerView), 1).findViewById(R.id.mLayout).performClick();
        GroupChatActivity chat = startedActivity(GroupChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("the place shown", () -> messages.getAdapter().getItemCount() == 1);
        row(messages, 0).findViewById(R.id.mLayMapLeft).performClick();
        Intent look = shadowOf(chat).getNextStartedActivity();
        // Skips started intents without a component until it reaches the address screen.
        while (look.getComponent() == null) {
            look = shadowOf(chat).getNextStartedActivity();
        }
        // The name and address are split at the newline into the "addressName" and "address"
        // extras.
        assertEquals("公司", look.getBundleExtra("bundle").getString("addressName"));
        assertEquals("上海市南京路1号", look.getBundleExtra("bundle").getString("address"));
        peer.close();
    }
}
