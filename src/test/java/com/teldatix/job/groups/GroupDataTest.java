/*
 * Checks my groups and a group's data screen from a member's, the creator's and an outsider's
 * view, reading the results in server.store. The groups are made with newGroup and opened through
 * groupData or open. The last test recreates the my-groups screen and checks that the
 * joined-groups page still holds only the group joined.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.groupData.groupMember.GroupMemberActivity;
import com.teldatix.job.main.tab4.myGroup.MyGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

/** Job 2: my groups and a group's data: nickname, members, leave, edit, join. */
public class GroupDataTest extends GroupsTestBase {

    @Test
    public void aMemberSetsANicknameSeesTheMembersAndLeaves() throws Exception {
        String owner = newAccount("1");
        String me = newAccount("1");
        String group = newGroup(owner, me);
        GroupDataActivity data = groupData(logIn(me), 2);
        // Two members, owner and me, show as 共2人.
        assertEquals("共2人", text(data, R.id.mTvGroupNums));

        click(data, R.id.mLayNickName);
        EditTeamDataActivity nick = startedActivity(EditTeamDataActivity.class);
        type(nick, R.id.mEditText, "小跑");
        click(nick, R.id.mTvRight);
        giveBack(data, nick);
        // The nickname is saved on the member's row in group_members, matched by group and userID.
        waitUntil("the nickname saved", () -> "小跑".equals(server.store.where("group_members", "group_id", group, "userID", userId(me)).get(0).get("group_nick")));

        click(data, R.id.mLayGroupMember);
        GroupMemberActivity members = startedActivity(GroupMemberActivity.class);
        waitUntil("the members", () -> rows(members, R.id.mRecyclerView) == 2);
        assertEquals("群聊成员(2)", text(members, R.id.mTvTitle));

        click(data, R.id.mIvRight);
        click(data, R.id.mTvEdit);
        tapDialog("确定");
        waitUntil("left", () -> data.isFinishing());
        // After leaving, the member has no role in the group.
        assertEquals("", role(group, me));
    }

    @Test
    public void theCreatorRenamesItAndAnOutsiderJoins() throws Exception {
        String owner = newAccount("1");
        String group = newGroup(owner);
        GroupDataActivity data = groupData(logIn(owner), 0);
        click(data, R.id.mTvGroupName);
        EditTeamDataActivity name = startedActivity(EditTeamDataActivity.class);
        type(name, R.id.mEditText, "新群名");
        click(name, R.id.mTvRight);
        giveBack(data, name);
        waitToast("修改成功");
        assertEquals("新群名", server.store.find("groups", "id", group).get("name"));

        String outsider = newAccount("1");
        logIn(outsider);
        GroupDataActivity seen = open(group);
        // For someone outside the group, the data screen shows the join button.
        assertEquals(android.view.View.VISIBLE, seen.findViewById(R.id.mTvJoin).getVisibility());
        click(seen, R.id.mTvGroupName);
        click(seen, R.id.mLayGroupNotice);
        assertEquals("暂无群公告", toast());
        // Tapping the name as an outsider starts no editor.
        assertTrue("a member may not rename", org.robolectric.Shadows.shadowOf(seen).peekNextStartedActivity() == null);
        click(seen, R.id.mTvJoin);
        tapDialog("确定");
        // Joining gives the outsider role "0", a plain member.
        waitUntil("joined", () -> "0".equals(role(group, outsider)));
    }

    @Test
    public void aRecreatedMyGroupsScreenStillSplitsTheGroupsByRole() throws Exception {
        String other = newAccount("1");
        String me = newAccount("1");
        newGroup(me);
        newGroup(other, me);
        logIn(me);
        ActivityController<MyGroupActivity> screen = Robolectric.buildActivity(MyGroupActivity.class).setup();
        screen.recreate();
        RecyclerView joined = screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPager + ":2").getView().findViewById(R.id.mRecyclerView);
        waitUntil("the joined groups", () -> ((BaseQuickAdapter) joined.getAdapter()).getData().size() > 0);
        // settle lets any late loads finish, so a duplicate filled in after recreation would show
        // up in the count.
        settle();
        assertEquals(1, ((BaseQuickAdapter) joined.getAdapter()).getData().size());
    }

    /** The group's data screen as a search result or a chat opens it. */
    static GroupDataActivity open(String group) throws Exception {
        // The screen reads the group id from the "id" key of a bundle stored under the extra
        // "bundle".
        Bundle b = new Bundle();
        b.putString("id", group);
        GroupDataActivity a = Robolectric.buildActivity(GroupDataActivity.class,
                new Intent().putExtra("bundle", b)).setup().get();
        // A non-empty group name shows the data has loaded.
        waitUntil("the group's data", () -> text(a, R.id.mTvGroupName).length() > 0);
        return a;
    }
}
