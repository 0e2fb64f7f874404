/*
 * Opens 附近 from the home header as a person and checks its two tabs: people, narrowed through the
 * sex, age and hometown popups before one is sent a friend request, and groups, narrowed by
 * category and sorted by member count before one is opened. Users, groups and members are put
 * straight into server.store before the screen opens, and each filter change is followed by
 * waitUntil on the adapter's data, since lists reload after the taps.
 */
package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.main.tab1.nearby.NearbyActivity;
import com.teldatix.job.main.tab1.nearby.friend.NearbyFriendFragment;
import com.teldatix.job.main.tab1.nearby.group.NearbyGroupFragment;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** People and groups nearby, from the home tab's 附近 menu. */
public class NearbyTest extends HomeTestBase {

    /**
     * Each call logs in a fresh person account, presses the header's 附近 menu and builds the
     * started NearbyActivity with opened.
     */
    private static NearbyActivity openNearby() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        press(homeHeader(main).findViewById(R.id.mLayMenu3));
        return opened(NearbyActivity.class);
    }

    /**
     * People rows give their userID and every other row is cast to TeamEntity for its id; a row of
     * a third type throws ClassCastException.
     */
    private static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            out.add(o instanceof NewFriendEntity ? ((NewFriendEntity) o).getUserID() : ((TeamEntity) o).getId());
        }
        return out;
    }

    @Test
    public void peopleNearbyAreFilteredBySexAgeAndHometownAndOneIsAdded() throws Exception {
        // Born on May 1, 27 years before this year, each is 26 or 27 depending on the date, inside
        // the 25-30 group either way.
        String year = String.valueOf(java.time.LocalDate.now().getYear() - 27);
        Map<String, Object> she = person("小芳", "女", year + "-05-01");
        // She carries province, city and area; he carries only the same area code.
        she.put("housingProvinceID", "440000");
        she.put("housingCityID", "440100");
        she.put("housingAreaID", "440106");
        Map<String, Object> he = person("小明", "男", year + "-05-01");
        he.put("housingAreaID", "440106");
        NearbyActivity nearby = openNearby();
        View page = fragment(nearby, NearbyFriendFragment.class).getView();
        RecyclerView people = list(page, R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) people.getAdapter();
        // The unfiltered list must show him first, so the sex filter is seen to remove him.
        waitUntil("people", () -> ids(adapter).contains(he.get("userID")));

        press(page.findViewById(R.id.mLaySex));
        tap(list(popup(), R.id.sub_listview), 2, R.id.sub_item); // 只看女性
        waitUntil("women", () -> !ids(adapter).contains(he.get("userID")));
        assertEquals("只看女性", text(nearby, R.id.mTvSex));
        press(page.findViewById(R.id.mLayAge));
        tap(list(popup(), R.id.sub_listview), 3, R.id.sub_item); // 25-30
        press(page.findViewById(R.id.mLayHometown));
        View area = popup();
        // The hometown popup cascades: a province fills the city list and a city the area list,
        // and the positions follow the app's region data.
        tap(list(area, R.id.mRecyclerViewProvince), 2, R.id.mTextView); // 广东省
        tap(list(area, R.id.mRecyclerViewCity), 0, R.id.sub_item); // 广州市
        tap(list(area, R.id.mRecyclerViewArea), 3, R.id.sub_item); // 天河区
        assertEquals("天河区", text(nearby, R.id.mTvHometown));
        // Exactly one row must remain, so no other seeded or logged-in account may pass all three
        // filters.
        waitUntil("her alone", () -> ids(adapter).size() == 1 && ids(adapter).contains(she.get("userID")));

        // another age group leaves nobody
        press(page.findViewById(R.id.mLayAge));
        // At 26 or 27 she falls outside 40岁以上.
        tap(list(popup(), R.id.sub_listview), 5, R.id.sub_item); // 40岁以上
        waitUntil("nobody", () -> adapter.getData().isEmpty());
        press(page.findViewById(R.id.mLayAge));
        tap(list(popup(), R.id.sub_listview), 0, R.id.sub_item); // 不限年龄
        // 不限年龄 resets the label to the plain 年龄 heading, not to the option's text.
        assertEquals("年龄", text(nearby, R.id.mTvAge));
        waitUntil("her again", () -> ids(adapter).contains(she.get("userID")));

        // Row 0 is taken to be her; the store check at the end ties the request to her userID.
        tap(people, 0, R.id.mTvAdd);
        // Adding asks first; confirm accepts the InfoDialog.
        confirm();
        waitUntil("the request", () -> "申请添加好友成功！等待对方确认".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待对方通过", ((android.widget.TextView) row(people, 0).findViewById(R.id.mTvStatus)).getText().toString());
        // Exactly one pending record (status "0") must exist for her, so a request sent twice
        // would also fail.
        assertEquals(1, server.store.where("friends", "friendID", she.get("userID"), "status", "0").size());
    }

    @Test
    public void groupsNearbyAreFilteredByCategoryAndSortedByMembers() throws Exception {
        // Two groups in category 70101 and one in 70201; big gets three members and small one,
        // giving a fixed order for both sorts.
        Map<String, Object> big = server.store.insert("groups", obj("name", "招聘大群", "category_id", "70101", "logo", ""));
        Map<String, Object> small = server.store.insert("groups", obj("name", "招聘小群", "category_id", "70101", "logo", ""));
        Map<String, Object> sport = server.store.insert("groups", obj("name", "跑步群", "category_id", "70201", "logo", ""));
        for (int i = 0; i < 3; i++) {
            server.store.insert("group_members", obj("group_id", big.get("id"), "userID", "m" + i, "role", "0"));
        }
        server.store.insert("group_members", obj("group_id", small.get("id"), "userID", "m9", "role", "0"));
        NearbyActivity nearby = openNearby();
        ((TabLayout) nearby.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        View page = fragment(nearby, NearbyGroupFragment.class).getView();
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) list(page, R.id.mRecyclerView).getAdapter();
        // The 70201 group appearing shows the unfiltered list has loaded.
        waitUntil("groups", () -> ids(groups).contains(sport.get("id")));

        // 运动 under 兴趣爱好
        press(page.findViewById(R.id.mLayAllType));
        // The category panel is a layout inside the page, not a popup.
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLayoutType).getVisibility());
        RecyclerView subs = list(page, R.id.mSubRecyclerView);
        // The first sub-category is tapped only after the list holds all three.
        waitUntil("the sub-categories", () -> subs.getAdapter().getItemCount() == 3);
        tap(subs, 0, R.id.mTextView);
        press(page.findViewById(R.id.mBtnSearchs));
        assertEquals(View.GONE, page.findViewById(R.id.mLayoutType).getVisibility());
        // The chosen category drops the 70201 group while the 70101 ones stay.
        waitUntil("the category's groups", () -> !ids(groups).contains(sport.get("id")));
        assertTrue(ids(groups).contains(big.get("id")));

        press(page.findViewById(R.id.mLaySort));
        tap(list(popup(), R.id.sub_listview), 2, R.id.sub_item); // 群成员从少到多
        // Ascending by members: small (1) must come first.
        waitUntil("fewest first", () -> ids(groups).indexOf(small.get("id")) == 0);
        assertEquals("群成员从少到多", text(nearby, R.id.mTvSort));
        press(page.findViewById(R.id.mLaySort));
        tap(list(popup(), R.id.sub_listview), 1, R.id.sub_item); // 群成员从多到少
        // Descending: big (3) must come first.
        waitUntil("most first", () -> ids(groups).indexOf(big.get("id")) == 0);

        press(page.findViewById(R.id.mLayAllType));
        // Clearing the category brings the 70201 group back.
        press(page.findViewById(R.id.mBtnClean));
        waitUntil("every group", () -> ids(groups).contains(sport.get("id")));
        // The row position is read from the current data, since sorting has moved rows.
        tap(list(page, R.id.mRecyclerView), ids(groups).indexOf(sport.get("id")), R.id.mLayout);
        assertEquals(sport.get("id"), startedBundle(GroupDataActivity.class).getString("id"));
        // Opening group data starts another screen without finishing this one.
        assertFalse(nearby.isFinishing());
    }
}
