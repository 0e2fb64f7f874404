package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.advance.AdvanceActivity;
import com.teldatix.job.main.tab5.c.advance.applyAdvance.ApplyAdvanceActivity;
import com.teldatix.job.main.tab5.c.advance.salaryList.SalaryListActivity;
import com.teldatix.job.main.tab5.c.generalizeWallet.GeneralizeWalletActivity;
import com.teldatix.job.main.tab5.c.recommend.RecommendActivity;
import com.teldatix.job.main.tab5.c.recommend.withdraw.WithdrawActivity;

import com.teldatix.job.main.user.register.perfect.updataIdcard.UpdataIdcardActivity;

import org.junit.Test;

/** Jobs 5 and 6: the salary wallet, its details and the withdraw form's checks; a withdrawal; the salary advance. */
public class WalletTest extends Mine {

    @Test
    public void salaryWalletDetailsAndWithdrawChecks() throws Exception {
        String account = newAccount("1");
        row(account).put("payroll", "50");
        row(account).put("verified", "1");
        server.store.insert("balance_details", map("userID", row(account).get("userID"), "title", "工资", "amount", "+50.00",
                "type", "1", "style", "1"));
        openMine(account);
        tap(R.id.mLaySalary);
        RecommendActivity wallet = startedActivity(RecommendActivity.class);
        waitUntil("the balance", () -> text(wallet, R.id.mTvAmount).equals("¥ 50.00"));
        waitUntil("the detail", () -> rows(list(wallet, 0)) == 1);
        press(wallet, R.id.mTvDeposit);
        WithdrawActivity w = startedActivity(WithdrawActivity.class);
        press(w, R.id.mBtnSure);
        assertEquals("请输入提现金额", toast());
        type(w, R.id.mEtAmount, "20");
        press(w, R.id.mBtnSure);
        assertEquals("请获取微信信息", toast());
    }

    @Test
    public void anAdvanceNeedsTheIdCard() throws Exception {
        openMine();
        tap(R.id.mLayAdvance);
        AdvanceActivity advance = startedActivity(AdvanceActivity.class);
        waitUntil("the quota", () -> text(advance, R.id.mTvAmount).equals("¥ 0.00"));
        // Until the ID card state has arrived the tap goes to the quota check instead.
        waitUntil("the ID card dialog", () -> {
            press(advance, R.id.mBtnApplyFor);
            return dialogShows("立即完善");
        });
        tapInDialog("立即完善");
        assertEquals(UpdataIdcardActivity.class.getName(), startedName());
    }

    @Test
    public void applyForAnAdvanceAndSeeTheSalaryList() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        row(account).putAll(map("idCard", "110101199001011234", "tradepassword", PASSWORD));
        server.store.insert("quotas", map("userID", me, "companyUserID", "1", "amount", "500"));
        for (int i = 1; i <= 7; i++) {
            server.store.insert("attendance", map("userID", me, "date_time", "2026-01-0" + i));
        }
        openMine(account);
        tap(R.id.mLayAdvance);
        AdvanceActivity advance = startedActivity(AdvanceActivity.class);
        waitUntil("the quota", () -> text(advance, R.id.mTvAmount).equals("¥ 500.00"));
        settle();
        press(advance, R.id.mBtnApplyFor);
        ApplyAdvanceActivity apply = startedActivity(ApplyAdvanceActivity.class);
        waitUntil("the limit", () -> text(apply, R.id.mTvAmount).equals("¥ 500.00"));
        press(apply, R.id.mBtnSure);
        assertEquals("请输入预支金额", toast());
        type(apply, R.id.mEtAmount, "1000");
        assertEquals("500.0", text(apply, R.id.mEtAmount));
        type(apply, R.id.mEtPassword, PASSWORD);
        press(apply, R.id.mBtnSure);
        assertEquals("请获取微信信息", toast());
        // The advance is paid to the WeChat account the user signs in with.
        press(apply, R.id.mTvGlan);
        waitUntil("the WeChat account", () -> text(apply, R.id.mTvWechatNum).equals("微信用户"));
        type(apply, R.id.mEtAmount, "100.00");
        press(apply, R.id.mBtnSure);
        tapInDialog("确认预支");
        waitUntil("the advance applied for", apply::isFinishing);

        SalaryListActivity list = startedActivity(SalaryListActivity.class);
        waitUntil("the advance drawn", () -> rowText(list, 0, R.id.mTvAmount).equals("¥ 100.00"));
        assertEquals("wechat-user", server.store.find("advances", "userID", me).get("bankAccount"));
    }

    @Test
    public void withdrawFromThePromotionWalletToTheWeChatAccount() throws Exception {
        String account = newAccount("1");
        row(account).putAll(map("balance", "80.00", "verified", "1", "tradepassword", PASSWORD));
        openMine(account);
        tap(R.id.mLayRecommend);
        GeneralizeWalletActivity wallet = startedActivity(GeneralizeWalletActivity.class);
        waitUntil("the balance", () -> text(wallet, R.id.mTvAmount).equals("¥ 80.00"));
        settle();
        press(wallet, R.id.mTvDeposit);
        WithdrawActivity w = startedActivity(WithdrawActivity.class);
        waitUntil("the limit", () -> text(w, R.id.mTvAmount).equals("¥ 80.0"));
        type(w, R.id.mEtAmount, "30");
        press(w, R.id.mTvGlan);
        waitUntil("the WeChat account", () -> text(w, R.id.mTvWechatNum).equals("微信用户"));
        press(w, R.id.mBtnSendSms);
        String phone = String.valueOf(row(account).get("phone"));
        waitUntil("the SMS code", () -> server.store.smsCodes.containsKey(phone));
        type(w, R.id.mEtCode, server.store.smsCodes.get(phone));
        type(w, R.id.mEtPassword, PASSWORD);
        press(w, R.id.mBtnSure);
        waitUntil("the withdrawal", w::isFinishing);
        assertEquals("申请提现成功！", toast());
        assertEquals("wechat-user", server.store.find("withdrawals", "userID", row(account).get("userID")).get("bankID"));
        assertEquals("50.00", row(account).get("balance"));
    }
}
