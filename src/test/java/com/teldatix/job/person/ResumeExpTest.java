/*
 * Walks the resume screens from openResume: page one's income picker, page two's salary and
 * wanted-job pickers, then page three. There an education and a work experience are added on their
 * edit screens, and the experience is then edited and deleted from the experience list. Pickers
 * whose options may not be there yet are pressed again inside waitUntil until the dialog lists the
 * wanted option. Edit screens' results reach page three through returnTo, after which its lists
 * are checked. The second test checks that two wanted-job rows keep separate categories.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.myResume.EditEducationActivity;
import com.teldatix.job.main.tab5.c.myResume.EditWorkActivity;
import com.teldatix.job.main.tab5.c.myResume.ExperienceActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeOneActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeThreeActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeTwoActivity;

import android.view.ViewGroup;

import org.junit.Test;

/** Job 2: my resume's pickers on pages one and two, an education added, and a work experience added, edited and deleted. */
public class ResumeExpTest extends Mine {

    @Test
    public void addEditAndDeleteAWorkExperience() throws Exception {
        String account = newAccount("1");
        MyResumeOneActivity one = openResume(account);
        press(one, R.id.mTvIncome);
        tapInDialog("5-10万");
        press(one, R.id.mTvMore);
        MyResumeTwoActivity two = startedActivity(MyResumeTwoActivity.class);
        // Each check presses the field again, so the dialog reopens until its options include 元/月.
        waitUntil("the salary types", () -> {
            press(two, R.id.mTvExpectSalaryType);
            return dialogShows("元/月");
        });
        tapInDialog("元/月");
        press(two, R.id.mTvExpectSalary);
        tapInDialog("3000-5000");
        // Adds one wanted-job row; its category and sub-category views are then found through the
        // Activity's findViewById, which returns the first match.
        press(two, R.id.mTvAddPost);
        press(two, R.id.mTvCategoryID);
        tapInDialog("普工");
        waitUntil("the sub-categories", () -> {
            press(two, R.id.mTvSubCategoryID);
            return dialogShows("操作工");
        });
        tapInDialog("操作工");
        press(two, R.id.mBtnNext);
        MyResumeThreeActivity three = startedActivity(MyResumeThreeActivity.class);

        press(three, R.id.mTvAddEducation);
        EditEducationActivity edu = startedActivity(EditEducationActivity.class);
        press(edu, R.id.mTvStartTime);
        // confirmPicker accepts the picker as it opens, so the start and end times are whatever it
        // offers first.
        confirmPicker();
        press(edu, R.id.mTvEndTime);
        confirmPicker();
        type(edu, R.id.mEtSchool, "某大学");
        waitUntil("the majors", () -> {
            press(edu, R.id.mTvMajor);
            return dialogShows("计算机类");
        });
        tapInDialog("计算机类");
        press(edu, R.id.mTvEdu);
        tapInDialog("本科");
        press(edu, R.id.mBtnSave);
        waitUntil("saved", edu::isFinishing);
        // Page three shows the new education only after the finished screen's result is handed
        // back.
        returnTo(three, edu);
        waitUntil("the education", () -> rows(three.findViewById(R.id.mRecyclerView2)) == 1);

        press(three, R.id.mTvAddWork);
        EditWorkActivity add = startedActivity(EditWorkActivity.class);
        press(add, R.id.mBtnSave);
        // Saving with nothing filled in is refused first for the missing start time.
        assertEquals("请选择起始时间", toast());
        press(add, R.id.mTvStartTime);
        confirmPicker();
        press(add, R.id.mTvEndTime);
        confirmPicker();
        type(add, R.id.mEtCompanyName, "某工厂");
        waitUntil("the industries", () -> {
            press(add, R.id.mTvIndustry);
            return dialogShows("制造业");
        });
        tapInDialog("制造业");
        waitUntil("the sizes", () -> {
            press(add, R.id.mTvCompanySize);
            return dialogShows("20人以下");
        });
        tapInDialog("20人以下");
        type(add, R.id.mEtDepartment, "生产部");
        type(add, R.id.mEtPosition, "操作工");
        type(add, R.id.mEtDescribe, "装配");
        press(add, R.id.mBtnSave);
        waitUntil("saved", add::isFinishing);
        returnTo(three, add);
        waitUntil("the experience", () -> rows(three.findViewById(R.id.mRecyclerView1)) == 1);

        // Tapping the row opens the same edit screen, loaded with the stored experience. The wait
        // makes sure the old position is shown before it is overwritten.
        tapRow(three, R.id.mRecyclerView1, 0, R.id.mLayout);
        EditWorkActivity edit = startedActivity(EditWorkActivity.class);
        waitUntil("the loaded experience", () -> text(edit, R.id.mEtPosition).equals("操作工"));
        type(edit, R.id.mEtPosition, "班组长");
        press(edit, R.id.mBtnSave);
        waitUntil("updated", edit::isFinishing);
        // The account's stored exp row of type "1" now carries the new position.
        assertEquals("班组长", server.store.where("exp", "userID", row(account).get("userID"), "type", "1").get(0)
                .get("position"));

        press(three, R.id.mTvWork);
        ExperienceActivity list = startedActivity(ExperienceActivity.class);
        waitUntil("the list", () -> rows(list.findViewById(R.id.mRecyclerView)) == 1);
        // The deletion happens on the experience list; returning its result to page three empties
        // that page's list too.
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvDelete);
        tapInDialog("确定");
        waitUntil("deleted", () -> rows(list.findViewById(R.id.mRecyclerView)) == 0);
        returnTo(three, list);
        waitUntil("the emptied page", () -> rows(three.findViewById(R.id.mRecyclerView1)) == 0);
    }

    @Test
    public void eachWantedJobOffersTheSubCategoriesOfItsOwnCategory() throws Exception {
        String account = newAccount("1");
        MyResumeOneActivity one = openResume(account);
        press(one, R.id.mTvMore);
        MyResumeTwoActivity two = startedActivity(MyResumeTwoActivity.class);
        press(two, R.id.mTvAddPost);
        // Two rows now share the same view ids, so they are told apart by their index in mLayPost.
        press(two, R.id.mTvAddPost);
        ViewGroup rowOne = (ViewGroup) ((ViewGroup) two.findViewById(R.id.mLayPost)).getChildAt(0);
        ViewGroup rowTwo = (ViewGroup) ((ViewGroup) two.findViewById(R.id.mLayPost)).getChildAt(1);
        waitUntil("the categories", () -> {
            press(rowOne, R.id.mTvCategoryID);
            return dialogShows("普工");
        });
        tapInDialog("普工");
        press(rowTwo, R.id.mTvCategoryID);
        // Row two's category is set to 司机 after row one's was set to 普工.
        tapInDialog("司机");
        waitUntil("row two's sub-categories", () -> {
            press(rowTwo, R.id.mTvSubCategoryID);
            return dialogShows("货车司机");
        });
        tapInDialog("货车司机");
        // Row one must still offer 操作工, a sub-category of its own category, after row two was
        // changed.
        waitUntil("row one's sub-categories", () -> {
            press(rowOne, R.id.mTvSubCategoryID);
            return dialogShows("操作工");
        });
    }

    /** Clicks a view of a row and lets the click's own work run. */
    private static void press(ViewGroup row, int id) {
        // Searches only this row, so a view with the same id in another row is not hit. Idling the
        // main looper lets the click's posted work run.
        row.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
