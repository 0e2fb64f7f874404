/*
 * Tests the company's received-resume screen, a pager of lists by kind, opened from the
 * dashboard's first entry. The tests cover a delivered resume's details and a recommended resume
 * whose invitation then appears on the recommender's own talents list and dashboard badges. They
 * also cover the hire notice's field checks and store updates, the invitation form's visibility
 * around its row action, and a recommended talent's details page across interview and hire
 * notices. notice fills the details page's form and is used by the last test.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.jobs.JobPostsTest;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.resumeB.details.ResumeBDetailsActivity;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;

import org.junit.Test;

import java.util.Map;

/** Job 3: the resumes a company received, by kind, and one resume's details. */
public class ResumesTest extends CompanyTest {

    @Test
    public void deliveredResumeOpensItsDetailsAndARecommendedOneIsInvited() throws Exception {
        account = newAccount("2");
        // The suffix keeps the title unique, so the store lookup by title below finds this run's
        // post.
        String title = "仓库管理员" + System.nanoTime() % 100000;
        JobPostsTest.aPost(account, title);
        applicant(server.store.where("positions", "title", title).get(0), "张三", "1", "");
        // 钱七 recommended for the post by a person, with the post's 推荐 form
        String talent = newAccount("1");
        String recommender = JobPostsTest.aPerson("孙八");
        JobPostsTest.recommend(recommender, title, "钱七", phone(talent));
        openMine();
        // With an applicant present, the second badge already shows on opening, unlike the fresh
        // dashboard.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mMessage2).getVisibility());
        tap(R.id.mFly1);
        ResumeBActivity resumes = opened(ResumeBActivity.class);
        RecyclerView list = list(resumes);
        waitUntil("the delivered resumes", () -> rows(list) == 1);
        assertEquals("张三", rowText(list, 0, R.id.mTvName));
        assertEquals(title, rowText(list, 0, R.id.mTvJobTitle));

        inRow(list, 0, R.id.mLayout).performClick();
        ResumeBDetailsActivity details = opened(ResumeBDetailsActivity.class);
        waitUntil("the resume", () -> text(details, R.id.mTvName).equals("张三"));

        ((ViewPager) resumes.findViewById(R.id.mViewPager)).setCurrentItem(2);
        RecyclerView recommended = list(resumes);
        waitUntil("the recommended resumes", () -> rows(recommended) == 1);
        assertEquals("钱七", rowText(recommended, 0, R.id.mTvName));
        assertEquals(title, rowText(recommended, 0, R.id.mTvJobTitle));

        // invited from there: 孙八's 我推荐的人才 lists 钱七 under 邀面试
        inRow(recommended, 0, R.id.mTvHire).performClick();
        // The invitation is sent from the company's resumes screen before the session switches to
        // the recommender.
        sendNotice(resumes);
        // Logging in as the recommender replaces the company session; the dashboard fragment is
        // found among the fragments by its type.
        MainActivity main = logIn(recommender);
        main.selectPage(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCFragment) click(f.getView(), R.id.mFly6);
        }
        TalentsActivity talents = opened(TalentsActivity.class);
        RecyclerView invited = list(talents);
        waitUntil("the invited talent", () -> rows(invited) == 1);
        assertEquals("邀面试", rowText(invited, 0, R.id.mTvState));
        assertEquals(title, rowText(invited, 0, R.id.mTvJobTitle));
        // on 孙八's dashboard, 已推荐's badge counts only the talents still under 已推荐: none
        View dashboard = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineCFragment).findFirst().get().getView();
        // Waiting on the sixth badge first makes sure the counts have loaded before the fifth
        // badge's hidden state is trusted.
        waitUntil("the badges", () -> dashboard.findViewById(R.id.mMessage6).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.findViewById(R.id.mMessage5).getVisibility());
    }

    @Test
    public void hireNoticeChecksItsFieldsAndMakesAStaffMember() throws Exception {
        account = newAccount("2");
        Map<String, Object> a = applicant(post("质检员"), "陈一", "1", "");
        openMine();
        tap(R.id.mFly1);
        ResumeBActivity resumes = opened(ResumeBActivity.class);
        RecyclerView list = list(resumes);
        waitUntil("the delivered resumes", () -> rows(list) == 1);
        // The notice form belongs to the current pager page, not to the row, so its fields are
        // looked up there.
        View page = page(resumes);
        inRow(list, 0, R.id.mTvEmploy).performClick();
        // Submitting with empty fields walks the checks in order: time, address, contact, phone.
        // Each field is filled only after its toast has been seen.
        click(page, R.id.mTvSend);
        assertEquals("请选择时间", toast());
        type(page, R.id.mTvTime, "2026-12-20 09:00");
        click(page, R.id.mTvSend);
        assertEquals("请输入地址", toast());
        type(page, R.id.mEtAddress, "厂区一号门");
        click(page, R.id.mTvSend);
        assertEquals("请输入联系人", toast());
        type(page, R.id.mEtName, "王经理");
        click(page, R.id.mTvSend);
        assertEquals("请输入联系电话", toast());
        type(page, R.id.mEtPhone, "13811112222");
        click(page, R.id.mTvSend);
        waitUntil("the notice", () -> "发送成功".equals(toast()));
        // After sending, the applicant record's status reads "9", and a staff record for the same
        // user exists with status "3".
        assertEquals("9", a.get("status"));
        assertEquals("3", server.store.where("staff", "userID", a.get("userID")).get(0).get("status"));
    }

    @Test
    public void theInvitationFormShowsOnlyFromItsRowUntilSent() throws Exception {
        account = newAccount("2");
        Map<String, Object> a = applicant(post("焊工"), "周九", "1", "");
        openMine();
        tap(R.id.mFly1);
        ResumeBActivity resumes = opened(ResumeBActivity.class);
        RecyclerView list = list(resumes);
        waitUntil("the delivered resumes", () -> rows(list) == 1);
        // The form and its address field belong to the page; the address field stays hidden until
        // a row's invite action opens the form.
        View form = page(resumes).findViewById(R.id.mPopupWindow);
        View address = page(resumes).findViewById(R.id.mEtAddress);
        assertFalse(address.isShown());

        View invite = inRow(list, 0, R.id.mTvHire);
        assertTrue(invite.isShown());
        invite.performClick();
        assertTrue(address.isShown());
        // Here the time is chosen through the picker and its confirm, whereas the hire test types
        // it.
        click(form, R.id.mTvTime);
        confirm();
        type(form, R.id.mEtAddress, "厂区二号门");
        type(form, R.id.mEtName, "王经理");
        type(form, R.id.mEtPhone, "13811113333");
        click(form, R.id.mTvSend);
        waitUntil("the invitation", () -> "发送成功".equals(toast()));
        // Once sent, the form hides again, and the applicant record holds status "8" together with
        // the typed address.
        assertFalse(address.isShown());
        assertEquals("8", a.get("status"));
        assertEquals("厂区二号门", a.get("interviewAddr"));
    }

    @Test
    public void aRecommendedTalentsDetailsShowDeleteOnceHiredAndKeepBothNotices() throws Exception {
        account = newAccount("2");
        // This applicant is seeded with a recommender's name, and the test then finds it on the
        // recommended page.
        applicant(post("叉车工"), "吴十", "2", "孙八");
        openMine();
        tap(R.id.mFly1);
        ResumeBActivity resumes = opened(ResumeBActivity.class);
        ((ViewPager) resumes.findViewById(R.id.mViewPager)).setCurrentItem(2);
        RecyclerView list = list(resumes);
        waitUntil("the recommended resumes", () -> rows(list) == 1);
        inRow(list, 0, R.id.mLayout).performClick();
        ResumeBDetailsActivity details = opened(ResumeBDetailsActivity.class);
        waitUntil("the resume", () -> text(details, R.id.mTvTalents_Name).equals("吴十"));
        // The delete action stays hidden before hiring and appears once the hire notice is stored.
        assertEquals(View.GONE, details.findViewById(R.id.mTvTalents_Delete).getVisibility());

        // Both notices go through the same form via notice; each wait checks its own address
        // field, so the first notice's address must survive the second.
        click(details, R.id.mTvTalents_Hire);
        notice(details, "2026-12-20 09:00", "厂区一号门");
        waitUntil("the interview notice", () -> text(details, R.id.mTvInterview_Addr).equals("厂区一号门"));
        click(details, R.id.mTvTalents_Employ);
        notice(details, "2026-12-28 08:30", "人事部三楼");
        waitUntil("the hire", () -> text(details, R.id.mTvHireAddr).equals("人事部三楼"));
        // opened anew, at 9
        ResumeBDetailsActivity hired = reopen(details);
        waitUntil("the hire notice", () -> text(hired, R.id.mTvHireAddr).equals("人事部三楼"));
        // After the reload, both notices' times and addresses are shown side by side.
        assertEquals(View.VISIBLE, hired.findViewById(R.id.mTvTalents_Delete).getVisibility());
        assertEquals("2026-12-20 09:00", text(hired, R.id.mTvInterview_Time));
        assertEquals("厂区一号门", text(hired, R.id.mTvInterview_Addr));
        assertEquals("2026-12-28 08:30", text(hired, R.id.mTvHireTime));
    }

    /** Fills and sends 简历详情's notice form. */
    private static void notice(ResumeBDetailsActivity details, String time, String address) {
        // The time is typed into the select field instead of being picked; the contact and phone
        // are the same for both notices.
        type(details, R.id.mTvSelectTime, time);
        type(details, R.id.mEtAddress, address);
        type(details, R.id.mEtName, "王经理");
        type(details, R.id.mEtPhone, "13811112222");
        click(details, R.id.mTvSend);
    }
}
