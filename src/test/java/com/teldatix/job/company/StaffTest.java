/*
 * Drives the company side's staff screens end to end under Robolectric against the test server
 * from CompanyTest, checking both what the screens show and the rows in server.store. staffRow
 * reads the logged-in company's row for one member, and the tests write into that map to put a
 * member into a given status before opening a screen. photo feeds a generated picture to the
 * add-staff form through the album picker. The first test walks through the add, join, leave and
 * delete steps in order, and each later step needs the status the previous one stored.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.jobs.JobPostsTest;
import com.teldatix.job.main.tab5.b.payoff.overdraft.OverdraftBActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.add.AddOverdraftBActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.look.LookPunchCardBActivity;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.b.staff.addStaff.AddStaffActivity;
import com.teldatix.job.main.tab5.b.staff.details.StaffBDetailsActivity;
import com.teldatix.job.main.tab5.c.MineCFragment;

import com.teldatix.job.widget.imagePicker.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import java.util.Map;

/** Job 4: staff by state, a member's details, state changes and removal; their overdraft and punch records. */
public class StaffTest extends CompanyTest {

    /**
     * Matches on both the company's userID (as companyUserID) and the member's userID, then takes
     * the first row, so it throws if the member was never added; later puts on the result are what
     * the app reads on its next request.
     */
    private Map<String, Object> staffRow(String id) {
        return server.store.where("staff", "companyUserID", me().get("userID"), "userID", id).get(0);
    }

    /** The ID card photo of one side, picked from the album through the permission check. */
    private void photo(AddStaffActivity add, int side, int shown) throws Exception {
        // Tapping the side's label opens a chooser, and the 相册 entry starts the image grid whose
        // intent next() takes.
        click(add, side);
        pick("相册");
        Intent grid = next();
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem());
        // The path must point to a real, decodable file, so an 8x8 PNG is written to a temp file
        // rather than leaving the ImageItem empty.
        images.get(0).path = File.createTempFile("card", ".png").getPath();
        try (FileOutputStream out = new FileOutputStream(images.get(0).path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The grid's answer is handed back as request 1004 with the picked list under
        // "extra_result_items", which is how the form receives the album choice.
        shadowOf(add).receiveResult(grid, 1004, new Intent().putExtra("extra_result_items", images));
        // The side's preview only turns visible once the form has handled the picture, so waiting
        // on it keeps the next step from racing the upload.
        waitUntil("the uploaded photo", () -> add.findViewById(shown).getVisibility() == View.VISIBLE);
    }

    @Test
    public void staffMemberIsAddedJoinsLeavesAndIsRemoved() throws Exception {
        openMine();
        post("装配工");
        tap(R.id.mTvTalents);
        StaffBActivity staff = opened(StaffBActivity.class);
        click(staff, R.id.mIvRight);
        AddStaffActivity add = opened(AddStaffActivity.class);
        // An empty form is rejected on the front photo first, before any text field is checked.
        click(add, R.id.mBtnSure);
        assertEquals("请选择身份证正面", toast());
        // Picking a photo passes a permission check, so camera and storage access are granted
        // before photo is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(add, R.id.mTvFront, R.id.mIvFront);
        photo(add, R.id.mTvVerso, R.id.mIvVerso);
        type(add, R.id.mEtPhone, "13900000002");
        click(add, R.id.mBtnSure);
        // With both photos and a phone given, the next check is the post, which is chosen from the
        // posts the company published via post("装配工").
        assertEquals("请选择邀请的职位", toast());
        click(add, R.id.mTvSelectPost);
        pick("装配工");
        // The name gets 李四 and every other field gets the same date-shaped text, which is enough
        // to pass the form's checks.
        for (int field : new int[]{R.id.mEtName, R.id.mEtDepartment, R.id.mEtNation, R.id.mTvBirthday, R.id.mEtIdCard,
                R.id.mEtAddress, R.id.mEtDate, R.id.mEtIssuingAuthority}) {
            type(add, field, field == R.id.mEtName ? "李四" : "2000-01-01");
        }
        click(add, R.id.mBtnSure);
        waitUntil("the new staff member", add::isFinishing);
        // Result code 1024 is what the staff list listens for to reload.
        assertEquals(1024, shadowOf(add).getResultCode());
        String id = String.valueOf(server.store.where("staff", "phone", "13900000002").get(0).get("userID"));

        // Robolectric does not pass a finished activity's result back on its own, so the staff
        // screen is sent the 1024 result by hand.
        shadowOf(staff).receiveResult(add.getIntent(), 1024, null);
        RecyclerView list = list(staff);
        waitUntil("the staff", () -> rows(list) == 1);
        assertEquals("李四", rowText(list, 0, R.id.mTvName));
        assertEquals("已通过", rowText(list, 0, R.id.mTvState_str));

        inRow(list, 0, R.id.mLayout).performClick();
        StaffBDetailsActivity details = opened(StaffBDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.mTvUserName).equals("李四"));
        click(details, R.id.mTvEntry);
        confirm();
        waitUntil("joined", () -> text(details, R.id.mTvSet).equals("设为离职"));
        // Confirming entry stores status "4" and changes the action button to 设为离职.
        assertEquals("4", staffRow(id).get("status"));

        click(details, R.id.mTvSet);
        click(details, R.id.mTvSubmit);
        // Leaving needs at least one reason, checked before the reasons list is even used.
        assertEquals("您至少要选择一个离职原因", toast());
        RecyclerView reasons = details.findViewById(R.id.mRecycler);
        waitUntil("the reasons", () -> rows(reasons) > 0);
        inRow(reasons, 0, R.id.mLayout).performClick();
        click(details, R.id.mTvSubmit);
        waitUntil("left", () -> text(details, R.id.mTvSet).equals("删除员工"));
        // Picking the first reason stores it as quitReson and turns the button into 删除员工.
        assertEquals("个人原因", staffRow(id).get("quitReson"));

        click(details, R.id.mTvSet);
        confirm();
        waitUntil("removed", details::isFinishing);
        assertEquals("删除成功", toast());
        // After deletion, no staff row is left for that userID under any company.
        assertTrue(server.store.where("staff", "userID", id).isEmpty());
    }

    @Test
    public void aMemberWaitingToJoinIsSetAsNotJoinedNotRemoved() throws Exception {
        openMine();
        String id = addStaff("郑九", "13900000004");
        // Status "8" is a member waiting to join; for that status the same button sets 未入职 (status
        // "6") instead of deleting.
        staffRow(id).put("status", "8");
        tap(R.id.mTvTalents);
        StaffBActivity staff = opened(StaffBActivity.class);
        RecyclerView list = list(staff);
        waitUntil("the staff", () -> rows(list) == 1);
        inRow(list, 0, R.id.mLayout).performClick();
        StaffBDetailsActivity details = opened(StaffBDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.mTvUserName).equals("郑九"));
        click(details, R.id.mTvSet);
        confirm();
        waitUntil("not joined", () -> text(details, R.id.mTvStates).equals("未入职"));
        assertEquals("6", staffRow(id).get("status"));
    }

    @Test
    public void overdraftForAJoinedMember() throws Exception {
        openMine();
        String id = addStaff("周五", "13900000003");
        // The member is put at status "4" (joined) directly, since the overdraft list only shows
        // joined staff.
        staffRow(id).put("status", "4");
        fund("500.00");
        tap(R.id.mFly7);
        StaffBActivity staff = opened(StaffBActivity.class);
        RecyclerView list = list(staff);
        waitUntil("the joined staff", () -> rows(list) == 1);
        inRow(list, 0, R.id.mTvOverdraft).performClick();
        OverdraftBActivity overdraft = opened(OverdraftBActivity.class);
        waitUntil("the header", () -> text(overdraft, R.id.mTvName).equals("周五"));

        click(overdraft, R.id.mTvAdd);
        AddOverdraftBActivity add = opened(AddOverdraftBActivity.class);
        waitUntil("the balance", () -> text(add, R.id.mTvBalance).contains("500.00"));
        click(add, R.id.mTvSubmit);
        assertEquals("请输入金额", toast());
        type(add, R.id.mEtAmount, ".");
        // A lone "." typed into the amount is turned into "0.".
        assertEquals("0.", text(add, R.id.mEtAmount));
        type(add, R.id.mEtAmount, "100");
        // mEtBalance holds the trade password; three digits trip the six-digit minimum.
        type(add, R.id.mEtBalance, "123");
        click(add, R.id.mTvSubmit);
        assertEquals("密码不能小于6位", toast());
        type(add, R.id.mEtBalance, PASSWORD);
        click(add, R.id.mTvSubmit);
        waitUntil("the advance", add::isFinishing);
        assertEquals("增加成功", toast());
        // Advancing 100 takes the balance from 500.00 to 395.00, a drop of 105.00.
        assertEquals("395.00", me().get("balance"));

        // The quota list and total are read after reopening, since the open screen is not checked
        // for a refresh.
        OverdraftBActivity again = reopen(overdraft);
        RecyclerView advances = again.findViewById(R.id.mRecyclerView);
        // mTvAmount shows the total with a space after the sign, for example "¥ 100.00".
        waitUntil("the quota listed", () -> rows(advances) == 1 && text(again, R.id.mTvAmount).equals("¥ 100.00"));
        click(again, R.id.mLayLook);
        opened(LookPunchCardBActivity.class);
    }

    @Test
    public void aRecommendedTalentIsHiredUnderTheFormsNameAndLeavingShowsOnTheRecommendersBadge() throws Exception {
        // 钱七, whose account holds no name, recommended with the post's 推荐 form and hired from 推荐的简历
        account = newAccount("2");
        // The time-based suffix keeps the post title unique in the shared store, so recommend
        // finds exactly this post.
        String title = "叉车工" + System.nanoTime() % 100000;
        JobPostsTest.aPost(account, title);
        String talent = newAccount("1");
        String recommender = JobPostsTest.aPerson("孙八");
        JobPostsTest.recommend(recommender, title, "钱七", phone(talent));
        openMine();
        tap(R.id.mFly2);
        ResumeBActivity resumes = opened(ResumeBActivity.class);
        ((ViewPager) resumes.findViewById(R.id.mViewPager)).setCurrentItem(2);
        RecyclerView recommended = list(resumes);
        waitUntil("the recommended resume", () -> rows(recommended) == 1);
        inRow(recommended, 0, R.id.mTvEmploy).performClick();
        sendNotice(resumes);

        // 员工管理 shows the name, sex and age the form sent (女: the card read none)
        tap(R.id.mTvTalents);
        StaffBActivity staff = opened(StaffBActivity.class);
        RecyclerView list = list(staff);
        waitUntil("the staff", () -> rows(list) == 1);
        assertEquals("钱七", rowText(list, 0, R.id.mTvName));
        // The row shows sex, age and phone separated by two spaces each, for example "女  25
        // <phone>".
        assertTrue(rowText(list, 0, R.id.mTvSex).matches("女  \\d+  " + phone(talent)));

        // once 钱七 left, 孙八's 已离职 badge counts them, and 已推荐's no longer does
        staffRow(String.valueOf(server.store.find("users", "username", talent).get("userID"))).put("status", "5");
        MainActivity main = logIn(recommender);
        main.selectPage(4);
        // The dashboard is found as the MineCFragment among the main screen's fragments after
        // switching to page 4.
        View dashboard = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineCFragment).findFirst().get().getView();
        waitUntil("the 已离职 badge", () -> dashboard.findViewById(R.id.mMessage8).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.findViewById(R.id.mMessage5).getVisibility());
    }
}
