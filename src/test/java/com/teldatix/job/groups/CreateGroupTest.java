/*
 * Covers creating a group from the messages tab. The first test fills every field through its
 * child screen, with giveBack returning each screen's result to the form, then checks the stored
 * group, its category and both members' roles. The second checks the order in which an incomplete
 * form is refused and that the name editor will not save empty text.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab4.creatGroup.CreatGroupActivity;
import com.teldatix.job.main.tab4.creatGroup.classify.TeamClassifyActivity;
import com.teldatix.job.main.tab4.myGroup.MyGroupActivity;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.selectFriend.SelectFriendActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 1: create a group from the messages tab. */
public class CreateGroupTest extends GroupsTestBase {

    @Test
    public void aPersonCreatesAGroupWithAFriend() throws Exception {
        String me = newAccount("1");
        String friend = newAccount("1");
        // The friend must already be befriended to appear in the member picker.
        befriend(me, friend);
        MainActivity main = logIn(me);
        MyGroupActivity groups = myGroups(main);
        click(groups, R.id.mIvRight);
        CreatGroupActivity create = startedActivity(CreatGroupActivity.class);

        pickPicture(create, R.id.mIvCover);
        click(create, R.id.mTvName);
        EditTeamDataActivity name = startedActivity(EditTeamDataActivity.class);
        type(name, R.id.mEditText, "周末跑步群");
        click(name, R.id.mTvRight);
        giveBack(create, name);
        // category: a root, then one of its children
        click(create, R.id.mTvClassify);
        TeamClassifyActivity classify = startedActivity(TeamClassifyActivity.class);
        // Sub-categories load after a root is tapped, so the root list and then more than one sub
        // row are waited for.
        waitUntil("categories", () -> rows(classify, R.id.mRootRecyclerView) > 0);
        tapRow((RecyclerView) classify.findViewById(R.id.mRootRecyclerView), 0, R.id.mTextView);
        waitUntil("sub-categories", () -> rows(classify, R.id.mSubRecyclerView) > 1);
        tapRow((RecyclerView) classify.findViewById(R.id.mSubRecyclerView), 0, R.id.mTextView);
        click(classify, R.id.mTvRight);
        giveBack(create, classify);
        // The chosen child shows as 运动 and is stored below as category_id 70101.
        assertEquals("运动", text(create, R.id.mTvClassify));
        // members: the friend from the friends list
        click(create, R.id.mTvMembers);
        SelectFriendActivity select = startedActivity(SelectFriendActivity.class);
        waitUntil("friends", () -> rows(select, R.id.mRecyclerView) > 0);
        // The friend list is grouped: each outer row holds its own list, and the friend is in the
        // first row's list.
        RecyclerView section = item((RecyclerView) select.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mRecyclerView);
        tapRow(section, 0, R.id.mLayout);
        click(select, R.id.mTvConfirm);
        giveBack(create, select);
        // place: the first place near here
        click(create, R.id.mTvLocation);
        SelectLocationActivity place = startedActivity(SelectLocationActivity.class);
        waitUntil("places", () -> rows(place, R.id.mRecyclerView) > 0);
        // The first nearby place is confirmed without tapping it.
        click(place, R.id.mTvConfirm);
        giveBack(create, place);
        type(create, R.id.mEtIntro, "每周六早上跑步");

        // The cover uploads in the background, so submit is pressed again until it stops being
        // refused for a missing cover.
        waitUntil("the logo uploaded", () -> {
            click(create, R.id.mBtnSubmit);
            return !"请先选择群头像".equals(toast());
        });
        waitToast("创建成功");
        assertTrue(create.isFinishing());
        Map<String, Object> g = server.store.find("groups", "name", "周末跑步群");
        assertEquals("70101", g.get("category_id"));
        assertTrue(String.valueOf(g.get("logo")).contains("/uploads/"));
        // The creator's role is "2" and the invited friend's is "0".
        assertEquals("2", role(String.valueOf(g.get("id")), me));
        assertEquals("0", role(String.valueOf(g.get("id")), friend));
    }

    @Test
    public void theFieldsAreAskedForInTurnAndTheEditorWantsText() throws Exception {
        logIn(newAccount("1"));
        CreatGroupActivity create = Robolectric.buildActivity(CreatGroupActivity.class).setup().get();
        click(create, R.id.mBtnSubmit);
        // The cover is checked first, then the name, then the location, as the toasts below show.
        assertEquals("请先选择群头像", toast());
        pickPicture(create, R.id.mIvCover);
        waitUntil("the logo uploaded", () -> {
            click(create, R.id.mBtnSubmit);
            return !"请先选择群头像".equals(toast());
        });
        assertEquals("请输入群名称", toast());
        click(create, R.id.mTvName);
        EditTeamDataActivity name = startedActivity(EditTeamDataActivity.class);
        click(name, R.id.mTvRight);
        // The name editor refuses to save empty text on its own, before the form sees it.
        assertEquals("请输入群组名称", toast());
        type(name, R.id.mEditText, "群");
        click(name, R.id.mTvRight);
        giveBack(create, name);
        click(create, R.id.mBtnSubmit);
        assertEquals("请选择群位置", toast());
        click(create, R.id.mTvMembers);
        SelectFriendActivity select = startedActivity(SelectFriendActivity.class);
        click(select, R.id.mTvConfirm);
        // Confirming the friend picker with no one chosen is refused.
        assertEquals("请选择好友", toast());
    }
}
