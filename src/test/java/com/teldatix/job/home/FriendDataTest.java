/*
 * Takes one profile, the first person in the nearby list, through its friendship states. Adding
 * leaves the request waiting for the other side. The test then sets the stored friends row to
 * status "1" and rebuilds the profile from the same intent to reach the friend view. From there it
 * checks the remark editor round trip, the chat and report intents and their extras, and deleting
 * the friend, which removes the friends rows and brings back the add button.
 */
package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab1.nearby.NearbyActivity;
import com.teldatix.job.main.tab1.nearby.friend.NearbyFriendFragment;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.groupReport.GroupReportActivity;

import org.junit.Test;

import java.util.Map;

/** Another user's profile, opened from people nearby: add, remark, send, report, delete. */
public class FriendDataTest extends HomeTestBase {

    @Test
    public void aProfileIsAddedRemarkedMessagedReportedAndDeleted() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        Map<String, Object> other = person("王小二", "男", "1995-03-02");
        press(homeHeader(main).findViewById(R.id.mLayMenu3));
        NearbyActivity nearby = opened(NearbyActivity.class);
        android.support.v7.widget.RecyclerView people = list(fragment(nearby, NearbyFriendFragment.class).getView(), R.id.mRecyclerView);
        waitUntil("people", () -> people.getAdapter().getItemCount() > 1);
        // The first row of the nearby list is expected to be the person seeded above.
        tap(people, 0, R.id.mLayout);
        FriendDataActivity profile = opened(FriendDataActivity.class);
        waitUntil("the profile", () -> "王小二".equals(text(profile, R.id.mTvName)));
        assertEquals("TA的资料", text(profile, R.id.mTvTitle));
        assertEquals("男", text(profile, R.id.mTvSex));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.mLayPerson).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.mBtnAdd).getVisibility());

        // add: waiting for the other side
        press(profile, R.id.mBtnAdd);
        // Adding needs the confirm dialog, after which the add button hides and the waiting state
        // shows.
        confirm();
        waitUntil("waiting", () -> profile.findViewById(R.id.mLayStates).getVisibility() == View.VISIBLE);
        assertEquals("待对方通过", text(profile, R.id.mTvState));
        assertEquals(View.GONE, profile.findViewById(R.id.mBtnAdd).getVisibility());

        // the other side agrees (their new-friend screen): friends now
        server.store.where("friends", "friendID", other.get("userID")).get(0).put("status", "1");
        // A fresh activity built from the same intent loads the profile again, so it picks up the
        // changed row.
        FriendDataActivity friends = org.robolectric.Robolectric.buildActivity(FriendDataActivity.class, profile.getIntent()).setup().get();
        waitUntil("friends", () -> friends.findViewById(R.id.mLayChangeRemark).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.mIvRight).getVisibility());

        // a remark from the editor is kept by the server and shown
        press(friends, R.id.mLayChangeRemark);
        Intent editor = started(EditTeamDataActivity.class);
        // The remark editor is opened with type 3 in its bundle.
        assertEquals(3, editor.getBundleExtra("bundle").getInt("type"));
        // The editor's answer is supplied by hand with result code 1006 and the new text, and the
        // profile then passes 1006 on as its own result.
        shadowOf(friends).receiveResult(editor, 1006, new Intent().putExtra("content", "老同学"));
        assertEquals(1006, shadowOf(friends).getResultCode());
        waitUntil("the remark", () -> "老同学".equals(text(friends, R.id.mTvName)));
        assertEquals("老同学", text(friends, R.id.mTvRemarks));

        press(friends, R.id.mBtnSend);
        Bundle chat = startedBundle(FriendChatActivity.class);
        // The chat gets the other user's id as an int and the remark as its name, so the remark is
        // shown instead of the real name.
        assertEquals(Integer.parseInt((String) other.get("userID")), chat.getInt("type_id"));
        assertEquals("老同学", chat.getString("name"));

        press(friends, R.id.mIvRight);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.mLayDialog).getVisibility());
        press(friends, R.id.mTvReport);
        // Reporting passes the user's id as a string and closes the menu.
        assertEquals(other.get("userID"), startedBundle(GroupReportActivity.class).getString("id"));
        assertEquals(View.GONE, friends.findViewById(R.id.mLayDialog).getVisibility());

        press(friends, R.id.mIvRight);
        press(friends, R.id.mTvDelete);
        confirm();
        // Deleting restores the add button, hides the menu, and removes every friends row stored
        // for the other user.
        waitUntil("not friends", () -> friends.findViewById(R.id.mBtnAdd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, friends.findViewById(R.id.mLayDialog).getVisibility());
        assertTrue(server.store.where("friends", "friendID", other.get("userID")).isEmpty());
    }
}
