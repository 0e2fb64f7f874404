/*
 * Tests the 添加 screen, reached from the message tab's popup menu. A person is searched by phone
 * and then by account name, and a friend request is sent and confirmed. A group is searched by
 * part of its name and opened. The test creates the other account and its group through the server
 * API before logging in. It then finds each search page among the activity's fragments and checks
 * the adapter data and the server's stored friend row.
 */
package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.main.tab4.MessageFragment;
import com.teldatix.job.main.tab4.add.AddFriendOrGroupActivity;
import com.teldatix.job.main.tab4.add.friend.AddFriendFragment;
import com.teldatix.job.main.tab4.add.group.AddGroupFragment;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** 添加: find a person by phone and by account number and ask to be friends, find a group by name and open it. */
public class FindTest extends ChatTest {

    /**
     * Returns the view of the first fragment of the given type on the tabbed screen; both search
     * pages are looked up this way.
     */
    private static View page(AddFriendOrGroupActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing page fails the test at once instead of giving a null view.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aPersonIsAskedAndAGroupIsFound() throws Exception {
        String me = newAccount("1");
        String other = newAccount("2", "星辰");
        String answer = call(other, "group/create_data", "name", "周末篮球队", "logo", "", "lat", "31.2", "lng", "121.4",
                "address", "体育馆", "category_id", "", "members", "", "contents", "打球");
        // The group id is read from the answer's data.id field and later compared with the search
        // result and the opened screen's extras.
        String groupId = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        MainActivity main = logIn(me);
        main.selectPage(3);

        // Scans the fragments and keeps the last MessageFragment found.
        MessageFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = (MessageFragment) f;
            }
        }
        tab.getView().findViewById(R.id.mIvAdd).performClick();
        // The popup's content sits in its own window, not in the activity's view tree, so the
        // private mPopupWindow field is read by reflection to reach the 添加 item.
        Field popup = MessageFragment.class.getDeclaredField("mPopupWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(tab)).getContentView().findViewById(R.id.mTvAdd).performClick();
        AddFriendOrGroupActivity add = startedActivity(AddFriendOrGroupActivity.class);

        View people = page(add, AddFriendFragment.class);
        RecyclerView found = people.findViewById(R.id.mRecyclerView);
        SwipeRefreshLayout searching = people.findViewById(R.id.mSwipeRefreshLayout);
        // The same person must be found by phone and by account name; each search must give
        // exactly one row with the other account's userID.
        for (String sought : new String[]{String.valueOf(user(other).get("phone")), other}) {
            ((EditText) people.findViewById(R.id.mEtSearch)).setText(sought);
            people.findViewById(R.id.mTvSearch).performClick();
            // The page shows the swipe-refresh spinner while a search runs, so the test waits for
            // it to stop before reading results.
            waitUntil("the search by " + sought, () -> !searching.isRefreshing());
            List<?> d = ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData();
            assertEquals(1, d.size());
            assertEquals(id(other), ((NewFriendEntity) d.get(0)).getUserID());
        }
        row(found, 0).findViewById(R.id.mTvAdd).performClick();
        // Confirms the request in the dialog that the add button opens.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitUntil("the request sent", () -> "申请添加好友成功！等待对方确认".equals(ShadowToast.getTextOfLatestToast()));
        // After the request, both the shown row and the server's friends row hold status "0".
        assertEquals("0", ((NewFriendEntity) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getItem(0)).getFriend_status());
        assertEquals("0", server.store.where("friends", "userID", id(me), "friendID", id(other)).get(0).get("status"));

        // A partial name is searched: "篮球" must match "周末篮球队" and nothing else.
        View groups = page(add, AddGroupFragment.class);
        ((EditText) groups.findViewById(R.id.mEtSearch)).setText("篮球");
        groups.findViewById(R.id.mTvSearch).performClick();
        RecyclerView gl = groups.findViewById(R.id.mRecyclerView);
        waitUntil("the group", () -> {
            List<?> d = ((BaseQuickAdapter<?, ?>) gl.getAdapter()).getData();
            return d.size() == 1 && groupId.equals(((TeamEntity) d.get(0)).getId());
        });
        row(gl, 0).findViewById(R.id.mLayout).performClick();
        // Tapping the group row starts GroupDataActivity with the group id in the "bundle" extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(groupId, next.getBundleExtra("bundle").getString("id"));
    }
}
