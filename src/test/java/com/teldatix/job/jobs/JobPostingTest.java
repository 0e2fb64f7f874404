/*
 * Drives a company account through posting and editing jobs in the app's screens, then reads the
 * stored post back from the stubs server to check what reached it. The first test fills the
 * step-one form, meets the salary check, and moves to step two. There it meets the description
 * check, uploads a picture and submits. The second test seeds a post with a video through postJob,
 * opens it from post management and renames it. It then deletes the video in the player screen,
 * relays that screen's result to the form by hand, and submits the update.
 */
package com.teldatix.job.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab3.JobPostFragment;
import com.teldatix.job.main.tab3.JobPostOneActivity;
import com.teldatix.job.main.tab3.JobPostTwoActivity;
import com.teldatix.job.main.tab3.PlayVideoActivity;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.main.tab5.b.postManage.PostManageActivity;
import com.teldatix.job.api.Api;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

/** A company posts a job in two steps. */
public class JobPostingTest extends JobsTest {

    /**
     * Taps the form's own field, not one inside a list, then waits for a showing dialog to hold a
     * view with exactly that text, since the choices can appear after the tap returns. Only then
     * does it tap that choice.
     */
    static void pick(View form, int id, String item) throws Exception {
        tap(own(form, id));
        waitUntil(item, () -> inDialog(item, View.class) != null);
        tapInDialog(item);
    }

    @Test
    public void aCompanyPostsAJobInTwoSteps() throws Exception {
        String account = newAccount("2");
        MainActivity main = enter(account);
        // Page 2 of the main screen holds JobPostFragment, which fragment() then finds among the
        // activity's fragments.
        main.selectPage(2);
        JobPostFragment step1 = fragment(main, JobPostFragment.class);
        View f = step1.getView();
        // Filling starts only once the job number field reads something containing "JOB".
        waitUntil("the job number", () -> ((android.widget.TextView) own(f, R.id.mTvJobNo)).getText().toString().contains("JOB"));

        // nanoTime modulo 100000 gives a suffix from 0 to 99999, so the title read back from the
        // server below is this run's post.
        String title = "叉车工" + System.nanoTime() % 100000;
        type(f, R.id.mEtTitle, title);
        pick(f, R.id.mTvRecommendOffer, "否");
        pick(f, R.id.mTvType, "全职");
        pick(f, R.id.mTvCategoryID, "普工");
        pick(f, R.id.mTvSubCategoryID, "操作工");
        // The area picker is accepted as it opens: its 确定 is tapped without choosing an item.
        tap(own(f, R.id.mTvArea));
        tapInDialog("确定");
        pick(f, R.id.mTvStreet, "东华门街道");
        type(f, R.id.mEtAddress, "天河路1号");
        // The minimum 6000 is above the maximum 5000 on purpose, so the first tap on next must be
        // refused with the salary toast. Raising the maximum to 8000 lets the second tap pass.
        type(f, R.id.mEtMonSalary1, "6000");
        type(f, R.id.mEtMonSalary2, "5000");
        pick(f, R.id.mTvSalaryUnit, "元/月");
        type(f, R.id.mEtAge1, "18");
        type(f, R.id.mEtAge2, "45");
        pick(f, R.id.mTvProfessional, "普工");
        pick(f, R.id.mTvSubProfessional, "操作工");
        type(f, R.id.mEtMajor, "机械");
        type(f, R.id.mEtHiringNum, "3");
        type(f, R.id.mEtLinkMan, "王经理");
        type(f, R.id.mEtLinkPhone, "13700000000");
        pick(f, R.id.mTvEduRequest, "高中");
        pick(f, R.id.mTvWorkExp, "1-3年");
        tap(own(f, R.id.mBtnNext));
        assertEquals("最少薪资不能大于最大薪资", toast());
        type(f, R.id.mEtMonSalary2, "8000");
        tap(own(f, R.id.mBtnNext));

        JobPostTwoActivity step2 = startedActivity(JobPostTwoActivity.class);
        // Submitting with an empty description is refused with its toast before any field below is
        // typed.
        tap(step2, R.id.mBtnSubmit);
        assertEquals("请输入岗位描述", toast());
        View s = step2.getWindow().getDecorView();
        type(s, R.id.mEtJobDescriptions, "操作叉车");
        type(s, R.id.mEtJobRequirement, "持证上岗");
        type(s, R.id.mEtJobInterviewProcess, "面谈");
        type(s, R.id.mEtJobReporting, "带身份证");
        // Row 0 of the picture list is the add tile that addPicture taps.
        RecyclerView pictures = step2.findViewById(R.id.mPicRecyclerView);
        addPicture(step2, row(pictures, 0));
        // The upload counts as done when no LoadingDialog is showing and the list holds 2 tiles:
        // the picture plus the add tile.
        waitUntil("the picture uploaded", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof com.teldatix.job.base.LoadingDialog && d.isShowing()) return false;
            }
            return pictures.getAdapter().getItemCount() == 2;
        });
        tap(step2, R.id.mBtnSubmit);
        waitUntil("posted", () -> step2.isFinishing());
        assertEquals("发布成功", toast());
        // The finished step-two screen reports 1023 as its result code to the screen that started
        // it.
        assertEquals(1023, shadowOf(step2).getResultCode());

        // The first entry of datalist is expected to be the post just made, compared by its unique
        // title.
        JsonObject post = call("Position/get_list", token(account)).getAsJsonArray("datalist").get(0).getAsJsonObject();
        assertEquals(title, post.get("title").getAsString());
        assertEquals("6000", post.get("monSalary1").getAsString());
        assertEquals("操作叉车", post.get("jobDescriptions").getAsString());
        // A picUrl under /uploads/ shows the picture reached the server with the post.
        assertTrue(post.get("picUrl").getAsString().contains("/uploads/"));
    }

    @Test
    public void aCompanyEditsAPostAndDeletesItsVideo() throws Exception {
        String account = newAccount("2");
        String title = "木工" + System.nanoTime() % 100000;
        // The seeded post carries a video and a cover under Api.HOST_H5, so the edit form shows a
        // video tile to delete.
        String video = Api.HOST_H5 + "/uploads/v.mp4";
        String id = postJob(token(account), title, "440100", "recommendOffer", "0", "provinceID", "440000", "areaID", "440106",
                "streetID", "0", "address", "天河路1号", "salaryUnit", "500201", "age1", "18", "age2", "40", "sex", "男",
                "professional", "500701", "subProfessional", "5007011", "major_desc", "机械", "hiringNum", "2",
                "linkMan", "王经理", "eduRequest", "500103", "workExp", "393303", "disabilities", "1",
                "jobDescriptions", "做木工", "jobRequirement", "熟练", "jobInterviewProcess", "面谈", "jobReporting", "带证件",
                "videoUrl", video, "coverPicUrl", Api.HOST_H5 + "/uploads/c.jpg");
        MainActivity main = enter(account);
        // Page 4 holds MineBFragment, whose mLayPostManage entry starts PostManageActivity.
        main.selectPage(4);
        tap(fragment(main, MineBFragment.class).getView().findViewById(R.id.mLayPostManage));
        PostManageActivity manage = startedActivity(PostManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.mRecyclerView);
        // The new company has exactly one post, so the list is ready when its adapter holds one
        // item.
        waitUntil("the company's post", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        tapRow(list, 0, R.id.mTvChange);

        JobPostOneActivity one = startedActivity(JobPostOneActivity.class);
        // The form is filled from the server asynchronously; editing waits until the title field
        // shows the stored title.
        waitUntil("the post in the form", () -> text(one.getWindow().getDecorView(), R.id.mEtTitle).equals(title));
        type(one.getWindow().getDecorView(), R.id.mEtTitle, title + "急招");
        tap(one, R.id.mBtnNext);
        JobPostTwoActivity two = startedActivity(JobPostTwoActivity.class);
        assertEquals("编辑职位", text(two.getWindow().getDecorView(), R.id.mTvTitle));
        // the post has no pictures: the add tile alone
        assertEquals(1, ((RecyclerView) two.findViewById(R.id.mPicRecyclerView)).getAdapter().getItemCount());

        RecyclerView videos = two.findViewById(R.id.mVideoRecyclerView);
        // The video tile count is taken before the deletion, so the check below expects exactly
        // one fewer.
        int tiles = videos.getAdapter().getItemCount();
        tapRow(videos, 0, R.id.iv_img);
        // The player is only started as an intent, so it is built from that same intent to act on
        // it.
        Intent playing = nextStarted(PlayVideoActivity.class);
        assertEquals(video, playing.getStringExtra("video_url"));
        PlayVideoActivity play = org.robolectric.Robolectric.buildActivity(PlayVideoActivity.class, playing).setup().get();
        tap(play, R.id.mIvRight);
        tapInDialog("确定");
        // Hands the player's result code and intent to the form as the result of the intent that
        // started the player, the way the system would on return.
        shadowOf(two).receiveResult(playing, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        assertEquals(tiles - 1, videos.getAdapter().getItemCount());

        tap(two, R.id.mBtnSubmit);
        waitUntil("updated", () -> two.isFinishing());
        assertEquals("更新成功", toast());
        JsonObject post = call("Position/get_data_position", token(account), "id", id);
        assertEquals(title + "急招", post.get("title").getAsString());
        // After the update the server stores videoUrl as an empty string.
        assertEquals("", post.get("videoUrl").getAsString());
    }
}
