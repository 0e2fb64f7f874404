package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.chat.LocationActivity;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;

import org.junit.Test;

/** Job 6: pick a group's place on the map; a member sees the place. */
public class PlaceTest extends GroupsTestBase {

    @Test
    public void theCreatorMovesTheGroupAndAMemberSeesThePlace() throws Exception {
        String owner = newAccount("1");
        String member = newAccount("1");
        String group = newGroup(owner, member);
        GroupDataActivity data = groupData(logIn(owner), 0);
        click(data, R.id.mLayAddress);
        SelectLocationActivity pick = startedActivity(SelectLocationActivity.class);
        assertEquals("选择群地点", text(pick, R.id.mTvTitle));
        waitUntil("places near here", () -> rows(pick, R.id.mRecyclerView) > 0);
        String place = ((com.teldatix.job.entity.AddressEntity) ((com.chad.library.adapter.base.BaseQuickAdapter)
                ((android.support.v7.widget.RecyclerView) pick.findViewById(R.id.mRecyclerView)).getAdapter()).getData().get(0)).getName();
        click(pick, R.id.mTvConfirm);
        giveBack(data, pick);
        waitToast("修改成功");
        assertEquals(place, server.store.find("groups", "id", group).get("address"));

        logIn(member);
        GroupDataActivity seen = GroupDataTest.open(group);
        click(seen, R.id.mLayAddress);
        LocationActivity look = startedActivity(LocationActivity.class);
        assertEquals(place, text(look, R.id.mTvLocation));
    }
}
