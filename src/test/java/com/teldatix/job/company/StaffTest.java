package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.payoff.overdraft.OverdraftBActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.add.AddOverdraftBActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.look.LookPunchCardBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.b.staff.addStaff.AddStaffActivity;
import com.teldatix.job.main.tab5.b.staff.details.StaffBDetailsActivity;

import org.junit.Test;

import java.util.Map;

/** Job 4: staff by state, a member's details, state changes and removal; their overdraft and punch records. */
public class StaffTest extends CompanyTest {

    private Map<String, Object> staffRow(String id) {
        return server.store.where("staff", "companyUserID", me().get("userID"), "userID", id).get(0);
    }

    @Test
    public void staffMemberJoinsLeavesAndIsRemoved() throws Exception {
        openMine();
        String id = addStaff("李四", "13900000002");
        tap(R.id.mTvTalents);
        StaffBActivity staff = opened(StaffBActivity.class);
        RecyclerView list = list(staff);
        waitUntil("the staff", () -> rows(list) == 1);
        assertEquals("李四", rowText(list, 0, R.id.mTvName));
        assertEquals("已通过", rowText(list, 0, R.id.mTvState_str));

        click(staff, R.id.mIvRight);
        AddStaffActivity add = opened(AddStaffActivity.class);
        click(add, R.id.mBtnSure);
        assertEquals("请选择身份证正面", toast());

        inRow(list, 0, R.id.mLayout).performClick();
        StaffBDetailsActivity details = opened(StaffBDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.mTvUserName).equals("李四"));
        click(details, R.id.mTvEntry);
        confirm();
        waitUntil("joined", () -> text(details, R.id.mTvSet).equals("设为离职"));
        assertEquals("4", staffRow(id).get("status"));

        click(details, R.id.mTvSet);
        click(details, R.id.mTvSubmit);
        assertEquals("您至少要选择一个离职原因", toast());
        RecyclerView reasons = details.findViewById(R.id.mRecycler);
        waitUntil("the reasons", () -> rows(reasons) > 0);
        inRow(reasons, 0, R.id.mLayout).performClick();
        click(details, R.id.mTvSubmit);
        waitUntil("left", () -> text(details, R.id.mTvSet).equals("删除员工"));
        assertEquals("个人原因", staffRow(id).get("quitReson"));

        click(details, R.id.mTvSet);
        confirm();
        waitUntil("removed", details::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(server.store.where("staff", "userID", id).isEmpty());
    }

    @Test
    public void overdraftForAJoinedMember() throws Exception {
        openMine();
        String id = addStaff("周五", "13900000003");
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
        type(add, R.id.mEtAmount, "100");
        type(add, R.id.mEtBalance, "123");
        click(add, R.id.mTvSubmit);
        assertEquals("密码不能小于6位", toast());
        type(add, R.id.mEtBalance, PASSWORD);
        click(add, R.id.mTvSubmit);
        waitUntil("the advance", add::isFinishing);
        assertEquals("增加成功", toast());
        assertEquals("395.00", me().get("balance"));

        OverdraftBActivity again = reopen(overdraft);
        RecyclerView advances = again.findViewById(R.id.mRecyclerView);
        waitUntil("the quota listed", () -> rows(advances) == 1 && text(again, R.id.mTvAmount).equals("¥ 100.00"));
        click(again, R.id.mLayLook);
        opened(LookPunchCardBActivity.class);
    }
}
