/*
 * Exercises group management from the data screen's management page for two roles. The creator
 * adds an admin, cancels that admin, removes one member and dissolves the group, with roles and
 * rows checked in server.store after each step. An admin finds the set-admin and dissolve sections
 * hidden and is offered only plain members to remove.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.groupData.groupAddManage.GroupAddManageActivity;
import com.teldatix.job.main.tab4.groupData.groupDeleteMember.GroupDeleteMemberActivity;
import com.teldatix.job.main.tab4.groupData.groupManage.GroupManageActivity;
import com.teldatix.job.main.tab4.groupData.managementGroup.ManagementGroupActivity;

import org.junit.Test;

/** Job 3: manage a group: admins, removing members, dissolving it. */
public class ManageGroupTest extends GroupsTestBase {

    @Test
    public void theCreatorAddsAndRemovesAnAdminRemovesAMemberAndDissolves() throws Exception {
        String owner = newAccount("1");
        String a = newAccount("1");
        String b = newAccount("1");
        String group = newGroup(owner, a, b);
        GroupDataActivity data = groupData(logIn(owner), 0);
        click(data, R.id.mLayManage);
        ManagementGroupActivity manage = startedActivity(ManagementGroupActivity.class);
        // No admins yet, since newGroup joins both members with role "0".
        waitUntil("the admin count", () -> "0位".equals(text(manage, R.id.mTvNums)));

        click(manage, R.id.mLaySetManger);
        GroupManageActivity admins = startedActivity(GroupManageActivity.class);
        tapIn((RecyclerView) admins.findViewById(R.id.mRecyclerView), R.id.mLayAddManager);
        GroupAddManageActivity add = startedActivity(GroupAddManageActivity.class);
        // Two candidates are expected, the two plain members, so the creator is not offered.
        waitUntil("the members", () -> rows(add, R.id.mRecyclerView) == 2);
        click(add, R.id.mTvRight);
        assertEquals("您至少要选择一个群成员", toast());
        tapRow((RecyclerView) add.findViewById(R.id.mRecyclerView), 0, R.id.mLayout);
        click(add, R.id.mTvRight);
        waitToast("操作成功");
        // The first row may be either member, so the new admin is taken to be whichever one now
        // has role "1".
        String admin = "1".equals(role(group, a)) ? a : b;
        assertEquals("1", role(group, admin));
        // The add screen's result is handed to the admin list so that it reloads and shows the new
        // admin.
        giveBack(admins, add);
        waitUntil("the admin listed", () -> rows(admins, R.id.mRecyclerView) >= 1);
        // Cancelling goes through a confirm dialog and puts the admin back to role "0".
        tapRow((RecyclerView) admins.findViewById(R.id.mRecyclerView), 0, R.id.mBtnCancle);
        tapDialog("确定");
        waitToast("该管理员已被取消!");
        assertEquals("0", role(group, admin));

        click(manage, R.id.mLayDelMember);
        GroupDeleteMemberActivity remove = startedActivity(GroupDeleteMemberActivity.class);
        waitUntil("the members", () -> rows(remove, R.id.mRecyclerView) == 2);
        tapRow((RecyclerView) remove.findViewById(R.id.mRecyclerView), 0, R.id.mLayout);
        click(remove, R.id.mTvRight);
        tapDialog("确定");
        waitToast("删除群成员操作已完成!");
        // Three memberships less the removed member leaves two rows.
        assertEquals(2, server.store.where("group_members", "group_id", group).size());

        click(manage, R.id.mTvDissolution);
        tapDialog("确定");
        waitUntil("dissolved", () -> manage.isFinishing());
        // The management screen's result is passed back after dissolving, and the data screen is
        // expected to finish as well once the group row is gone.
        giveBack(data, manage);
        assertNull(server.store.find("groups", "id", group));
        assertEquals(true, data.isFinishing());
    }

    @Test
    public void anAdminMayRemoveMembersButNotSetAdminsOrDissolve() throws Exception {
        String owner = newAccount("1");
        String admin = newAccount("1");
        // The admin joins with role "1" after newGroup, beside the creator and one plain member,
        // so page 1 lists this group for that account.
        String group = newGroup(owner, newAccount("1"));
        join(group, admin, "1");
        GroupDataActivity data = groupData(logIn(admin), 1);
        click(data, R.id.mLayManage);
        ManagementGroupActivity manage = startedActivity(ManagementGroupActivity.class);
        assertEquals(View.GONE, manage.findViewById(R.id.mLaySet).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.mLayDissolve).getVisibility());
        click(manage, R.id.mLayDelMember);
        GroupDeleteMemberActivity remove = startedActivity(GroupDeleteMemberActivity.class);
        // an admin removes plain members only: not the creator, not himself
        waitUntil("the members", () -> rows(remove, R.id.mRecyclerView) == 1);
        // With nobody chosen, confirming is refused with the same toast the creator's add-admin
        // screen shows.
        click(remove, R.id.mTvRight);
        assertEquals("您至少要选择一个群成员", toast());
    }
}
