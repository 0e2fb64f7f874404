/*
 * Drives the person side of the app against the test server's store to check the resume's open and
 * closed state and the list of readers. Pressing the close button writes rStatus into the
 * account's row, and a later visit reads that stored value back into the button's label. A row
 * inserted straight into "views" shows up as a reader, and tapping it opens a web page whose path
 * ends in the viewer's userID.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.myResume.MyResumeOneActivity;
import com.teldatix.job.main.tab5.c.whoRead.WhoReadActivity;
import com.teldatix.job.web.MyWebViewActivity;

import org.junit.Test;

/** Job 2: my resume's open or closed state (kept across visits), and who read it. */
public class ResumeTest extends Mine {

    @Test
    public void closeTheResumeThenOpenItOnTheNextVisit() throws Exception {
        String account = newAccount("1");
        MyResumeOneActivity one = openResume(account);
        press(one, R.id.mTvClose);
        waitUntil("closed", () -> text(one, R.id.mTvClose).equals("打开简历"));
        // The press changes the stored row as well as the label: rStatus "0" is the closed state
        // and "1" the open one.
        assertEquals("0", row(account).get("rStatus"));

        // A later visit starts from the stored state: the first tap opens the closed resume.
        tap(R.id.mTvEdit);
        MyResumeOneActivity again = startedActivity(MyResumeOneActivity.class);
        // The new screen's label comes from the stored "0", so it reads "开放简历" here rather than
        // "打开简历".
        waitUntil("the closed resume", () -> text(again, R.id.mTvClose).equals("开放简历"));
        press(again, R.id.mTvClose);
        waitUntil("open", () -> text(again, R.id.mTvClose).equals("关闭简历"));
        assertEquals("1", row(account).get("rStatus"));
    }

    @Test
    public void whoReadMyResume() throws Exception {
        String account = newAccount("1");
        Object company = row(newAccount("2")).get("userID");
        // The view is put straight into the store, keyed by the resume owner's userID with the
        // second account's userID as viewer, so no company has to visit.
        server.store.insert("views", map("userID", row(account).get("userID"), "viewerID", company, "companyName", "某公司"));
        openMine(account);
        tap(R.id.mLayWhoRead);
        WhoReadActivity read = startedActivity(WhoReadActivity.class);
        waitUntil("the reader", () -> rows(read.findViewById(R.id.mRecyclerView)) == 1);
        // The row opens the reading company's page.
        tapRow(read, R.id.mRecyclerView, 0, R.id.mLayout);
        String url = startedActivity(MyWebViewActivity.class).getIntent().getBundleExtra("bundle").getString("url");
        // The expected URL is the api.host system property plus the viewer's userID, so the row's
        // tap carries that id into the page path.
        assertEquals(System.getProperty("api.host") + "/h5/company/" + company, url);
    }
}
