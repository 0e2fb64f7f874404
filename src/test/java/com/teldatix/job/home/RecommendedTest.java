/*
 * Seeds four posts in city 440100: two recommended ones with different categories, types and
 * areas, one that is not recommended, and a well-paid one created through JobPostsTest. After
 * setting the app's city to 广州市, it opens 推荐岗位 from the home header as a person and narrows the
 * list through the 职位, 更多 and 区域 popups, clearing each filter before the next and waiting on the
 * adapter after every change. It ends by opening a row's details and the title bar's web page.
 */
package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.jobs.JobPostsTest;
import com.teldatix.job.main.tab1.recommended.RecommendedActivity;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.web.MyWebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Recommended jobs (推荐职位 on the home tab) with the position, area and more filters. */
public class RecommendedTest extends HomeTestBase {

    /**
     * Every row is cast to PostEntity.DatalistBean; its id is compared with the store's "id"
     * values.
     */
    private static List<Object> ids(BaseQuickAdapter<?, ?> adapter) {
        List<Object> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            out.add(((PostEntity.DatalistBean) o).getId());
        }
        return out;
    }

    @Test
    public void recommendedJobsAreFilteredAndOpened() throws Exception {
        // The nextId suffix keeps titles distinct from other posts in the store.
        Map<String, Object> worker = post("操作工" + server.store.nextId(), "440100", "1");
        worker.put("areaID", "440106");
        // Another category, type 21 instead of post()'s 20, and area 440104 separate the waiter
        // post from the worker post under every filter below.
        Map<String, Object> waiter = post("收银员" + server.store.nextId(), "440100", "1");
        waiter.put("subCategoryID", "5007021");
        waiter.put("categoryID", "500702");
        waiter.put("type", "21");
        waiter.put("areaID", "440104");
        // recommendOffer "0" must keep this post out of the list.
        Map<String, Object> plain = post("普通岗位" + server.store.nextId(), "440100", "0");
        // Salary 9000 to 12000 lies above the 8000 boundary.
        String wellPaid = JobPostsTest.aPost(newAccount("2"), "高薪" + server.store.nextId(), "monSalary1", "9000", "monSalary2", "12000");
        // Set before login, so the screen uses the city the seeded posts carry.
        PreferencesManager.getInstance().setCity("广州市");
        PreferencesManager.getInstance().setCityId("440100");
        MainActivity main = logIn(newAccount("1"));
        press(homeHeader(main).findViewById(R.id.mLayMenu4));
        RecommendedActivity jobs = opened(RecommendedActivity.class);
        assertEquals("推荐岗位", text(jobs, R.id.mTvTitle));
        RecyclerView rows = jobs.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitUntil("recommended jobs", () -> ids(adapter).contains(waiter.get("id")));
        assertTrue(ids(adapter).contains(worker.get("id")));
        assertFalse(ids(adapter).contains(plain.get("id")));

        // 职位: 普工 > 操作工
        press(jobs, R.id.mLayPost);
        View posts = popup();
        // Position 1 of the root list fills the sub list, which the next wait checks holds three
        // entries.
        tap(list(posts, R.id.root_listview), 1, R.id.sub_item);
        RecyclerView subs = list(posts, R.id.sub_listview);
        waitUntil("the sub-positions", () -> subs.getAdapter().getItemCount() == 3);
        tap(subs, 0, R.id.sub_item);
        waitUntil("操作工 jobs", () -> !ids(adapter).contains(waiter.get("id")));
        assertEquals("操作工", text(jobs, R.id.mTvPost));
        assertTrue(ids(adapter).contains(worker.get("id")));
        press(jobs, R.id.mLayPost);
        // Root position 0 clears the position filter.
        tap(list(popup(), R.id.root_listview), 0, R.id.sub_item); // 不限
        waitUntil("every position", () -> ids(adapter).contains(waiter.get("id")));

        // 更多: 兼职
        press(jobs, R.id.mLayMore);
        View more = popup();
        // Position 2 of the type list keeps the waiter post (type 21) and drops the worker post
        // (type 20).
        tap(list(more, R.id.mPostTypeRecyclerView), 2, R.id.sub_item);
        press(more.findViewById(R.id.mBtnSearch));
        waitUntil("part-time jobs", () -> !ids(adapter).contains(worker.get("id")));
        assertTrue(ids(adapter).contains(waiter.get("id")));
        press(jobs, R.id.mLayMore);
        // The clean button resets every 更多 choice.
        press(popup().findViewById(R.id.mBtnClean));
        waitUntil("every type", () -> ids(adapter).contains(worker.get("id")));

        // 更多: 8000以上
        press(jobs, R.id.mLayMore);
        more = popup();
        tap(list(more, R.id.mSalaryRecyclerView), 3, R.id.sub_item);
        press(more.findViewById(R.id.mBtnSearch));
        waitUntil("the well-paid job", () -> !ids(adapter).contains(worker.get("id")));
        // Only the well-paid post remains, so neither seeded recommended post falls in this pay
        // range.
        assertEquals(Collections.singletonList(wellPaid), ids(adapter));
        press(jobs, R.id.mLayMore);
        press(popup().findViewById(R.id.mBtnClean));
        waitUntil("every pay", () -> ids(adapter).contains(worker.get("id")));

        // 区域: 天河区
        press(jobs, R.id.mLayArea);
        RecyclerView areas = list(popup(), R.id.mRecyclerView);
        // Area positions depend on region data, so the row is found by its text; if none matches,
        // at stays -1 and row fails with "no row -1".
        int at = -1;
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            if ("天河区".equals(((android.widget.TextView) row(areas, i).findViewById(R.id.mTvType)).getText().toString())) {
                at = i;
            }
        }
        tap(areas, at, R.id.sub_item);
        // 天河区 keeps the worker post (440106) and drops the waiter post (440104).
        waitUntil("天河区 jobs", () -> !ids(adapter).contains(waiter.get("id")));
        assertEquals("天河区", text(jobs, R.id.mTvArea));

        // The row position is taken from the current data.
        tap(rows, ids(adapter).indexOf(worker.get("id")), R.id.mLayout);
        assertEquals(worker.get("id"), startedBundle(PostDetailsActivity.class).getString("id"));
        // The title bar's confirm opens a web page whose URL must end with /h5/index/star_detail.
        press(jobs, R.id.mTvConfirm);
        assertTrue(startedBundle(MyWebViewActivity.class).getString("url").endsWith("/h5/index/star_detail"));
    }
}
