/*
 * Covers two actions a member takes from a joined group's data screen. Inviting friends is checked
 * through the invitees' roles in server.store and the data screen's refreshed head count.
 * Reporting the group with one picture is checked through the stored complaint and the upload
 * directory's file count.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.groupData.inviteFriends.InviteFriendsActivity;
import com.teldatix.job.main.tab4.groupReport.GroupReportActivity;

import org.junit.Test;

import java.util.Map;

/** Job 5: invite friends into a group; report a group with pictures. */
public class InviteReportTest extends GroupsTestBase {

    @Test
    public void aMemberInvitesTwoFriends() throws Exception {
        String owner = newAccount("1");
        String me = newAccount("1");
        String f1 = newAccount("1");
        String f2 = newAccount("1");
        befriend(me, f1);
        befriend(me, f2);
        String group = newGroup(owner, me);
        GroupDataActivity data = groupData(logIn(me), 2);
        click(data, R.id.mLayInvite);
        InviteFriendsActivity invite = startedActivity(InviteFriendsActivity.class);
        // Confirming with nothing chosen must be refused, even before the friend list has loaded.
        click(invite, R.id.mTvConfirm);
        assertEquals("请选择好友", toast());
        waitUntil("friends", () -> rows(invite, R.id.mRecyclerView) > 0);
        // Friends come grouped: the outer list's first row holds a nested RecyclerView whose rows
        // are single friends, and both of this member's friends are expected in that first
        // section.
        RecyclerView section = item((RecyclerView) invite.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mRecyclerView);
        tapRow(section, 0, R.id.mLayout);
        tapRow(section, 1, R.id.mLayout);
        click(invite, R.id.mTvConfirm);
        waitUntil("invited", () -> invite.isFinishing());
        assertEquals("0", role(group, f1));
        assertEquals("0", role(group, f2));
        // Passing the invite result back makes the data screen reload; 共4人 counts the owner, the
        // inviter and the two invitees.
        giveBack(data, invite);
        waitUntil("the new count", () -> "共4人".equals(text(data, R.id.mTvGroupNums)));
    }

    @Test
    public void aMemberReportsTheGroupWithAPicture() throws Exception {
        String owner = newAccount("1");
        String me = newAccount("1");
        String group = newGroup(owner, me);
        GroupDataActivity data = groupData(logIn(me), 2);
        click(data, R.id.mIvRight);
        click(data, R.id.mTvReport);
        GroupReportActivity report = startedActivity(GroupReportActivity.class);
        waitUntil("the report types", () -> text(report, R.id.mSpinner).length() > 0);
        click(report, R.id.mBtnSubmit);
        assertEquals("举报内容不能为空", toast());
        RecyclerView pictures = report.findViewById(R.id.mPicRecyclerView);
        // The upload directory's file count is taken before picking, so the last assertion can
        // prove exactly one new file.
        int uploads = server.uploadDir.list().length;
        // The picture list's first item is the trigger that opens the 拍照/相册 dialog.
        pickPicture(report, () -> item(pictures, 0).performClick());
        type(report, R.id.mEtContent, "发布诈骗信息");
        click(report, R.id.mBtnSubmit);
        waitToast("举报成功！");
        // The complaint is looked up by an orderNo equal to the group id.
        Map<String, Object> c = server.store.find("complaints", "orderNo", group);
        assertEquals("发布诈骗信息", c.get("contents"));
        assertEquals(text(report, R.id.mSpinner), c.get("title"));
        assertTrue(String.valueOf(c.get("picUrl")).contains("/uploads/"));
        assertEquals("the picture is uploaded once", uploads + 1, server.uploadDir.list().length);
    }
}
