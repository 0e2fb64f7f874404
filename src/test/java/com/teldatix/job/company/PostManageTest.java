/*
 * Drives one post through the management list's row actions in this order: top, mark full, take
 * down, open for editing, delete. After each action the test waits for the row's label to change.
 * The post's record is then checked for the stored flags and, after deletion, for its absence from
 * the store.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab3.JobPostOneActivity;
import com.teldatix.job.main.tab5.b.postManage.PostManageActivity;

import org.junit.Test;

import java.util.Map;

/** Job 8: post management: top, full, take down, edit, delete. */
public class PostManageTest extends CompanyTest {

    @Test
    public void postsAreToppedTakenDownEditedAndDeleted() throws Exception {
        account = newAccount("2");
        Map<String, Object> post = post("叉车司机");
        openMine();
        tap(R.id.mLayPostManage);
        PostManageActivity manage = opened(PostManageActivity.class);
        RecyclerView posts = list(manage);
        waitUntil("the posts", () -> rows(posts) == 1);
        assertEquals("叉车司机", rowText(posts, 0, R.id.mTvTitle));
        assertEquals("正在招聘", rowText(posts, 0, R.id.mTvJobStatus));

        // Each wait reads the row again because the list redraws after the server answers; the
        // same button then offers the reverse action.
        inRow(posts, 0, R.id.mTvTop).performClick();
        waitUntil("topped", () -> rowText(posts, 0, R.id.mTvTop).equals("取消置顶"));
        inRow(posts, 0, R.id.mTvSetting).performClick();
        waitUntil("full", () -> rowText(posts, 0, R.id.mTvJobStatus).equals("已经招满"));
        inRow(posts, 0, R.id.mTvSoldOut).performClick();
        waitUntil("taken down", () -> rowText(posts, 0, R.id.mTvSoldOut).equals("上架职位"));
        // These flags are read from the map post() returned, which reflects the updates made
        // through the list.
        assertEquals("1", post.get("isTop"));
        assertEquals("1", post.get("flag"));

        inRow(posts, 0, R.id.mTvChange).performClick();
        // Edit only starts the posting screen; the test does not drive it further.
        assertEquals(JobPostOneActivity.class.getName(), nextScreen());
        inRow(posts, 0, R.id.mTvDelete).performClick();
        // Deletion asks for confirmation first, and the row disappears only after that.
        confirm();
        waitUntil("deleted", () -> rows(posts) == 0);
        assertTrue(server.store.find("positions", "id", post.get("id")) == null);
    }
}
