/*
 * Drives the group notice screens end to end as the group's creator: publishing a notice, seeing
 * it load in the details web page, editing it through the same add screen, and deleting it. After
 * each write it checks server.store's announcements rows for the group. The menu helper opens the
 * details screen's top-right popup and taps one item in it. The edit and delete steps both use it
 * on the one details activity started after publishing.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.addNotice.AddNoticeActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails.NoticeDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 4: the group notice: write it, read it, edit it, delete it. */
public class GroupNoticeTest extends GroupsTestBase {

    @Test
    public void theCreatorWritesReadsEditsAndDeletesTheNotice() throws Exception {
        String owner = newAccount("1");
        String group = newGroup(owner);
        GroupDataActivity data = groupData(logIn(owner), 0);
        click(data, R.id.mLayGroupNotice);
        AddNoticeActivity add = startedActivity(AddNoticeActivity.class);
        assertEquals("发布群公告", text(add, R.id.mTvTitle));
        // Finishing with no text must be refused with a toast and leave the screen open, so the
        // empty case is checked before anything is typed.
        click(add, R.id.mTvFinish);
        assertEquals("内容不能为空！", toast());
        type(add, R.id.mEtContents, "周六七点集合");
        click(add, R.id.mTvFinish);
        // Publishing waits on the server, so the test polls until the add screen finishes instead
        // of asserting at once.
        waitUntil("published", () -> add.isFinishing());
        NoticeDetailsActivity details = startedActivity(NoticeDetailsActivity.class);
        // The web view is polled until it has loaded some URL, and only then is that URL checked
        // for the announcements page path.
        waitUntil("the notice page", () -> details.findViewById(R.id.mWebView) != null
                && Shadows.shadowOf((android.webkit.WebView) details.findViewById(R.id.mWebView)).getLastLoadedUrl() != null);
        assertTrue(Shadows.shadowOf((android.webkit.WebView) details.findViewById(R.id.mWebView)).getLastLoadedUrl().contains("/h5/announcements/"));

        menu(details, R.id.mTvEdit);
        // The edit step reuses AddNoticeActivity, now titled for editing and prefilled with the
        // published text.
        AddNoticeActivity edit = startedActivity(AddNoticeActivity.class);
        assertEquals("编辑群公告", text(edit, R.id.mTvTitle));
        assertEquals("周六七点集合", text(edit, R.id.mEtContents));
        type(edit, R.id.mEtContents, "改到八点");
        click(edit, R.id.mTvFinish);
        waitUntil("edited", () -> edit.isFinishing());
        // Exactly one row for the group shows the edit replaced the notice's contents instead of
        // adding a second notice.
        assertEquals(1, server.store.where("announcements", "group_id", group).size());
        assertEquals("改到八点", server.store.where("announcements", "group_id", group).get(0).get("contents"));

        // The details screen is still the one opened after publishing, and deleting from it goes
        // through the confirm dialog before it finishes.
        menu(details, R.id.mTvDelete);
        tapDialog("确定");
        waitUntil("deleted", () -> details.isFinishing());
        assertEquals(0, server.store.where("announcements", "group_id", group).size());
    }

    /** The manager's menu (top right) and one of its items. */
    static void menu(NoticeDetailsActivity details, int item) {
        click(details, R.id.mIvRight);
        // The popup is not in the activity's view tree, so it is reached as the application
        // shadow's latest popup window.
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(item).performClick();
    }
}
