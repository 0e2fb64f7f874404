/*
 * Covers buying video-chat time from a chat and picking a group type. The first test puts a
 * balance and trade password straight into the user's row, uses a CallTest.Peer socket as the
 * friend to start a conversation, buys the first offer when the call finds no time left, then
 * returns to the chat and calls again. The second test builds the type screen directly and checks
 * the result it hands back.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.OccasionsDialog;
import com.teldatix.job.main.tab4.buyVideo.BuyVideoActivity;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.selectType.SelectTypeActivity;
import com.teldatix.job.main.tab4.videoChat.CallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Job 8: buy video-chat time with the balance from the chat's video call; choose a group's type (a screen nothing starts yet). */
public class BuyVideoTest extends GroupsTestBase {

    @Test
    public void withoutVideoTimeTheChatSellsAnHourWithTheBalanceAndThenCalls() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("1");
        Map<String, Object> user = server.store.find("users", "username", me);
        // Balance and trade password are written straight into the stored row; the password is the
        // one typed later.
        user.put("balance", "100.00");
        user.put("tradepassword", "654321");
        logIn(me);
        CallTest.Peer peer = new CallTest.Peer(userId(friend));
        // A type "1" frame from the friend's socket creates the conversation the list then shows.
        peer.send(peer.frame("1", userId(me), "你好", ""));
        RecyclerView conversations = ConversationListFragment.mConversationListFragment.getView().findViewById(R.id.mRecyclerView);
        waitUntil("the conversation", () -> ConversationListFragment.mConversationListFragment.mAdapter.getData().size() == 1);
        // The conversation is taken from the list's item at position 1.
        item(conversations, 1).findViewById(R.id.mLayout).performClick();
        FriendChatActivity chat = startedActivity(FriendChatActivity.class);
        // myType is filled once the chat has loaded the user's own data; calling before that would
        // not see the video time.
        waitUntil("my data in the chat", () -> "1".equals(ReflectionHelpers.getField(chat, "myType")));
        click(chat, R.id.mTvVideo);
        click(chat, R.id.mTvVideoCall);
        Dialog occasions = ShadowDialog.getLatestDialog();
        assertTrue("no video time dialog", occasions instanceof OccasionsDialog);
        // With no time bought, the call opens OccasionsDialog showing 0 seconds left instead of
        // starting a call.
        assertEquals("剩余时长：0秒", ((TextView) occasions.findViewById(R.id.mTvResidue)).getText().toString());
        occasions.findViewById(R.id.mBtnPay).performClick();

        BuyVideoActivity buy = startedActivity(BuyVideoActivity.class);
        waitUntil("the offers", () -> rows(buy, R.id.mRecyclerView) > 0);
        assertEquals("账户余额：¥100.00", text(buy, R.id.mTvBalance));
        // the first offer, shown selected, is bought without tapping it
        type(buy, R.id.mEtBalance, "65432");
        click(buy, R.id.mTvSubmit);
        assertEquals("密码不能小于6位", toast());
        type(buy, R.id.mEtBalance, "654321");
        click(buy, R.id.mTvSubmit);
        waitToast("支付成功");
        // Buying the first offer takes 100.00 down to 94.00 and stores video_time 3600, an hour in
        // seconds.
        assertEquals("94.00", user.get("balance"));
        assertEquals("3600", user.get("video_time"));

        // giveBack returns the buy screen's result to the chat, which then reloads its video time.
        giveBack(chat, buy);
        // the call screen's ring tone plays (the host has no decoder for it)
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        waitUntil("my new video time in the chat", () -> "3600".equals(ReflectionHelpers.getField(chat, "video_time")));
        click(chat, R.id.mTvVideo);
        click(chat, R.id.mTvVideoCall);
        // The call screen counts as started once the application has a started-activity intent
        // waiting.
        waitUntil("the call screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("等待对方接听...", text(startedActivity(CallActivity.class), R.id.mTvTips));
        peer.close();
    }

    @Test
    public void aGroupTypeIsChosen() throws Exception {
        logIn(newAccount("1"));
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        waitUntil("the types", () -> rows(types, R.id.mRecyclerView) > 0);
        // Submitting with nothing picked is refused with 请选择分类.
        click(types, R.id.mBtnSubmit);
        assertEquals("请选择分类", toast());
        tapRow((RecyclerView) types.findViewById(R.id.mRecyclerView), 0, R.id.mTextView);
        click(types, R.id.mBtnSubmit);
        // Picking the first row returns result code 1014 with the type's name under
        // "category_name".
        assertEquals(1014, org.robolectric.Shadows.shadowOf(types).getResultCode());
        assertEquals("兴趣爱好", org.robolectric.Shadows.shadowOf(types).getResultIntent().getStringExtra("category_name"));
    }
}
