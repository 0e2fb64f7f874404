/*
 * Seeds job applications and a saved job for a new account in the stubs server's store. It opens
 * each list from the "mine" tab and checks the rows per tab. It then unsaves the job through the
 * row and its confirm dialog, and checks the store.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.collect.CollectActivity;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;

import org.junit.Test;

import java.util.Map;

/** Job 3: my job applications by state, and saved jobs (unsave one). */
public class PostsTest extends Mine {

    @Test
    public void myApplicationsByState() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        // There are two applications, with statuses "1" and "8": tab 0 counts both, and tabs 1 and
        // 2 show one each.
        server.store.insert("applies", map("userID", me, "jobID", "1", "title", "司机", "companyName", "甲公司", "status", "1"));
        server.store.insert("applies", map("userID", me, "jobID", "2", "title", "厨师", "companyName", "乙公司", "status", "8"));
        openMine(account);
        tap(R.id.mFly2);
        MyPostActivity invited = startedActivity(MyPostActivity.class);
        // Waits on tab 2 first; once it has loaded, the other tabs are read with plain assertions.
        waitUntil("the invitation", () -> rows(list(invited, 2)) == 1);
        assertEquals(2, rows(list(invited, 0)));
        assertEquals(1, rows(list(invited, 1)));
    }

    @Test
    public void unsaveASavedJob() throws Exception {
        String account = newAccount("1");
        Map<String, Object> job = server.store.insert("positions", map("userID", "1", "title", "保安", "jobStatus", "1",
                "companyName", "丙公司"));
        // The collect row ties the account to the job by kind "position", with the job's id as
        // cID.
        server.store.insert("collect", map("userID", row(account).get("userID"), "kind", "position", "cID", job.get("id")));
        openMine(account);
        tap(R.id.mLayCollect);
        CollectActivity saved = startedActivity(CollectActivity.class);
        waitUntil("the saved job", () -> rows(saved.findViewById(R.id.mRecyclerView)) == 1);
        tapRow(saved, R.id.mRecyclerView, 0, R.id.mTvCancel);
        tapInDialog("确定");
        // Unsaving is checked in the store: no collect row may be left for the account's userID.
        waitUntil("unsaved", () -> server.store.where("collect", "userID", row(account).get("userID")).isEmpty());
    }
}
