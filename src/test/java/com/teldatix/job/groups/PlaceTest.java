/*
 * Checks picking a group's place on the map. The creator confirms the first nearby place in the
 * location picker, that name is stored as the group's address, and a member opening the same group
 * sees the name on the location screen. With the location permission denied, the picker refuses to
 * confirm and stays open.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.chat.LocationActivity;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        // Nearby places come from the last known position set up in GroupsTestBase, and the first
        // row's name is the one that confirming should save.
        waitUntil("places near here", () -> rows(pick, R.id.mRecyclerView) > 0);
        String place = ((com.teldatix.job.entity.AddressEntity) ((com.chad.library.adapter.base.BaseQuickAdapter)
                ((android.support.v7.widget.RecyclerView) pick.findViewById(R.id.mRecyclerView)).getAdapter()).getData().get(0)).getName();
        click(pick, R.id.mTvConfirm);
        // The picker's result goes back to the data screen, which saves the place and shows the
        // success toast.
        giveBack(data, pick);
        waitToast("修改成功");
        assertEquals(place, server.store.find("groups", "id", group).get("address"));

        logIn(member);
        // The member's view of the same group is opened by group id through GroupDataTest.open,
        // not through the group lists.
        GroupDataActivity seen = GroupDataTest.open(group);
        click(seen, R.id.mLayAddress);
        LocationActivity look = startedActivity(LocationActivity.class);
        assertEquals(place, text(look, R.id.mTvLocation));
    }

    @Test
    public void withoutTheLocationPermissionConfirmWaitsForAPlace() throws Exception {
        logIn(newAccount("1"));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Bundle b = new Bundle();
        b.putString("title", "选择群地点");
        // The picker is built directly with the title bundle seen when opening it from the data
        // screen, so no group is needed.
        SelectLocationActivity pick = Robolectric.buildActivity(SelectLocationActivity.class,
                new Intent().putExtra("bundle", b)).setup().get();
        click(pick, R.id.mTvConfirm);
        assertEquals("正在定位，请稍后", toast());
        assertFalse(pick.isFinishing());
    }
}
