/*
 * Plays the contacts tab with two fresh accounts that send friend requests to a third account
 * through the server's API before that account logs in. The test waits for the request badge and
 * the group count on the contacts header. It opens the new-friend screen, agrees to one request
 * and refuses the other, then checks that the badge clears and that only the agreed account is
 * listed as a friend. It reads the app's lists through their BaseQuickAdapter data and not through
 * the views, so it counts friends even when their rows are off screen.
 */
package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab4.contactList.ContactListFragment;
import com.teldatix.job.main.tab4.newFriend.NewFriendActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Contacts: friends by letter, and friend requests agreed or refused on 新朋友. */
public class ContactsTest extends ChatTest {

    /**
     * The adapter's items are letter groups, so the friends inside each group's first_list are
     * flattened into one list of user ids.
     */
    private static List<String> friendIds(ContactListFragment contacts) {
        RecyclerView rv = contacts.getView().findViewById(R.id.mRecyclerView);
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            for (FriendListEntity.DatalistBean.FirstListBean f : ((FriendListEntity.DatalistBean) o).getFirst_list()) {
                ids.add(f.getUserID());
            }
        }
        return ids;
    }

    /**
     * Finds the row by the requester's id, not by position, because the server's order of requests
     * is not fixed here; a missing requester fails the test at once.
     */
    private static int rowOf(RecyclerView rv, String userId) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(((NewFriendEntity) data.get(i)).getUserID())) {
                return i;
            }
        }
        throw new AssertionError("no request from " + userId);
    }

    @Test
    public void requestsAreAgreedOrRefusedAndFriendsListedByLetter() throws Exception {
        // me and asker register as type "1" and other as type "2", so requests come from both
        // kinds of account.
        String me = newAccount("1");
        String asker = newAccount("1");
        String other = newAccount("2");
        call(asker, "friend/create_data", "userID", id(me), "friend_nick", "");
        call(other, "friend/create_data", "userID", id(me), "friend_nick", "");
        // The requests already exist when the app logs in, so the first contacts load must show
        // both of them.
        MainActivity main = logIn(me);
        // Index 3 selects the fourth page, the one that creates ContactListFragment's static
        // instance used next.
        main.selectPage(3);

        ContactListFragment contacts = ContactListFragment.mContactListFragment;
        RecyclerView rv = contacts.getView().findViewById(R.id.mRecyclerView);
        // Row 0 is the contacts header; its first badge must show "2", one for each pending
        // request.
        waitUntil("the new-friend badge", () -> "2".equals(badge(row(rv, 0).findViewById(R.id.mNewFriendMessage), 0)));
        assertEquals("0个群组", ((android.widget.TextView) row(rv, 0).findViewById(R.id.mTvMyGroupCount)).getText().toString());
        assertTrue(friendIds(contacts).isEmpty());

        row(rv, 0).findViewById(R.id.mLayNewFriend).performClick();
        NewFriendActivity requests = startedActivity(NewFriendActivity.class);
        RecyclerView list = requests.findViewById(R.id.mRecyclerView);
        // At least 2, because the list may hold more than the two requests made here.
        waitUntil("the requests", () -> list.getAdapter().getItemCount() >= 2);
        row(list, rowOf(list, id(asker))).findViewById(R.id.mTvAgreement).performClick();
        waitUntil("agreed", () -> withText(row(list, rowOf(list, id(asker))), "已同意") != null);
        // The contacts reload the agreement asked for answers before the refusal asks for another:
        // the tab replaces its list only while its spinner turns, so an answer arriving after the
        // next reload started would be appended to it.
        waitUntil("the friend in contacts", () -> friendIds(contacts).contains(id(asker)));
        // The refusal is only clicked after the contacts tab has shown the new friend, as the
        // comment above explains.
        row(list, rowOf(list, id(other))).findViewById(R.id.mTvReject).performClick();
        waitUntil("refused", () -> withText(row(list, rowOf(list, id(other))), "已拒绝") != null);
        // A refused request no longer offers agreement; its agree button is either hidden or gone.
        assertTrue(row(list, rowOf(list, id(other))).findViewById(R.id.mTvAgreement).getVisibility() != View.VISIBLE);

        // The header badge clears once no request is left pending, whether it was agreed or
        // refused.
        waitUntil("no request left", () -> "".equals(badge(row(rv, 0).findViewById(R.id.mNewFriendMessage), 0)));
        // Only the agreed asker becomes a friend, and the refused account is not added.
        assertEquals(1, friendIds(contacts).size());
        // The first letter group is headed "#"; asker, the one friend here, was registered with an
        // empty nickname.
        assertEquals("#", ((FriendListEntity.DatalistBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getFirst_charter());
    }
}
