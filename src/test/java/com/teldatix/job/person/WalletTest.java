/*
 * Drives the person's wallet screens against the test server. A company pays a wage through the
 * same Api calls its app sends, then the "mine" figures, the wallet detail list and the withdraw
 * form's checks are read back, and the withdrawal's effect on balances and on the store is
 * checked. Two further cases cover the salary advance: without an ID card the apply button leads
 * to a dialog that starts the picture upload, and with a card, a quota and a WeChat account an
 * advance is drawn and shows in the salary list.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.main.tab5.c.advance.AdvanceActivity;
import com.teldatix.job.main.tab5.c.advance.applyAdvance.ApplyAdvanceActivity;
import com.teldatix.job.main.tab5.c.advance.salaryList.SalaryListActivity;
import com.teldatix.job.main.tab5.c.recommend.RecommendActivity;
import com.teldatix.job.main.tab5.c.recommend.withdraw.WithdrawActivity;

import com.teldatix.job.main.user.register.perfect.updataIdcard.UpdataIdcardActivity;
import com.teldatix.job.user.Ui;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Jobs 5 and 6: the salary wallet, its details and the withdraw form's checks; a withdrawal; the salary advance. */
public class WalletTest extends Mine {

    @Test
    public void salaryWalletDetailsAndWithdrawChecks() throws Exception {
        String account = newAccount("1");
        // The person starts with 30.00 and the test's trade password, which the withdrawal types
        // later.
        row(account).putAll(map("verified", "1", "balance", "30.00", "tradepassword", PASSWORD));
        // A company hires the person and pays a wage of 50, as its app sends them.
        String company = newAccount("2");
        // The company needs money to pay with and its own trade password, "666666", which
        // wages_create_data sends along with its token.
        row(company).putAll(map("balance", "1000.00", "tradepassword", "666666"));
        String token = (String) row(company).get("user_token");
        // staff_create_data finds the person by phone; the empty strings fill the form's other
        // fields. blockingFirst waits for the answer, so the store is written before the screens
        // load.
        Api.getApiService().staff_create_data(Api.getUrl(Api.WsMethod.staff_create_data, new ArrayList<>()), "", "",
                (String) row(account).get("phone"), "工人", "", "", "", "", "", "", "", "", "", token).blockingFirst();
        // A wage of 50 for the person's userID, confirmed with the company's trade password and
        // token.
        Api.getApiService().wages_create_data(Api.getUrl(Api.WsMethod.wages_create_data, new ArrayList<>()), "1",
                (String) row(account).get("userID"), "666666", "2026-01", "50", token).blockingFirst();
        openMine(account);
        // The wage is in the salary wallet, not in the recommendation one; the balance holds both.
        assertEquals("¥ 50.00", text(mine, R.id.mTvPayrollWallet));
        assertEquals("¥ 0.00", text(mine, R.id.mTvRecommendWallet));
        // 80.00 is the starting 30.00 plus the wage of 50.
        assertEquals("¥ 80.00", text(mine, R.id.mTvBalance));
        tap(R.id.mLaySalary);
        RecommendActivity wallet = startedActivity(RecommendActivity.class);
        waitUntil("the balance", () -> text(wallet, R.id.mTvAmount).equals("¥ 50.00"));
        // list(wallet, 0) is the screen's first list; its one row is the wage.
        waitUntil("the detail", () -> rows(list(wallet, 0)) == 1);
        assertEquals("收入", rowText(wallet, 0, R.id.mTvType));
        press(wallet, R.id.mTvDeposit);
        WithdrawActivity w = startedActivity(WithdrawActivity.class);
        // At most the salary wallet can be withdrawn from it.
        waitUntil("the wallet's amount", () -> text(w, R.id.mTvAmount).equals("¥ 50.0"));
        assertEquals("提现金额", text(w, R.id.mTvAmount_title));
        type(w, R.id.mEtAmount, "80");
        // Typing 80, above the 50 the wallet holds, is cut back by the form to "50.0".
        assertEquals("50.0", text(w, R.id.mEtAmount));
        type(w, R.id.mEtAmount, "");
        // The checks run in order: an empty amount is refused first, then a missing WeChat
        // account.
        press(w, R.id.mBtnSure);
        assertEquals("请输入提现金额", toast());
        type(w, R.id.mEtAmount, "20");
        press(w, R.id.mBtnSure);
        assertEquals("请获取微信信息", toast());
        // Withdrawn to the WeChat account the user signs in with, with the SMS code and the trade password.
        press(w, R.id.mTvGlan);
        waitUntil("the WeChat account", () -> text(w, R.id.mTvWechatNum).equals("微信用户"));
        press(w, R.id.mBtnSendSms);
        String phone = String.valueOf(row(account).get("phone"));
        // The code is read from the store's smsCodes map, keyed by the phone, once the send has
        // reached the server.
        waitUntil("the SMS code", () -> server.store.smsCodes.containsKey(phone));
        type(w, R.id.mEtCode, server.store.smsCodes.get(phone));
        type(w, R.id.mEtPassword, PASSWORD);
        press(w, R.id.mBtnSure);
        waitUntil("the withdrawal", w::isFinishing);
        assertEquals("申请提现成功！", toast());
        // The withdrawal row's bankID holds the WeChat account's id.
        assertEquals("wechat-user", server.store.find("withdrawals", "userID", row(account).get("userID")).get("bankID"));
        openMine(account);
        // 50 - 20 leaves 30.00 in the salary wallet, and 80 - 20 leaves 60.00 as the balance.
        assertEquals("¥ 30.00", text(mine, R.id.mTvPayrollWallet));
        assertEquals("¥ 60.00", text(mine, R.id.mTvBalance));
        tap(R.id.mLaySalary);
        RecommendActivity after = startedActivity(RecommendActivity.class);
        waitUntil("the withdrawal's detail", () -> rows(list(after, 0)) == 2);
        // Row 0 is now the withdrawal, so the newest detail comes first.
        assertEquals("支出", rowText(after, 0, R.id.mTvType));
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
        // The three pictures saved there are the ID card: the apply button goes on to the quota.
        UpdataIdcardActivity id = startedActivity(UpdataIdcardActivity.class);
        Ui.grantPhotos();
        String[] fields = {"idcardPic", "idcardPic1", "idcardPic2"};
        int[] frames = {R.id.mIvIdCardPic, R.id.mIvIdCardPic1, R.id.mIvIdCardPic2};
        // Each frame gets a picked picture, and its upload into the matching field is awaited
        // before the next, so the save sends all three.
        for (int i = 0; i < 3; i++) {
            Ui.tap(id, frames[i]);
            Ui.pickPicture(id, 1);
            waitForUpload(id, fields[i]);
        }
        press(id, R.id.mBtnSave);
        waitUntil("the pictures saved", id::isFinishing);
        assertEquals("保存成功", toast());
        tap(R.id.mLayAdvance);
        AdvanceActivity again = startedActivity(AdvanceActivity.class);
        // status is read by reflection and is non-empty once the ID card state has come back, so
        // the press below reaches the quota check.
        waitUntil("the quota and the ID card state", () -> text(again, R.id.mTvAmount).equals("¥ 0.00")
                && !"".equals(ReflectionHelpers.getField(again, "status")));
        press(again, R.id.mBtnApplyFor);
        // With the card in place, a zero quota gives the insufficient-balance toast.
        assertEquals("余额不足，无法申请预支", toast());
    }

    @Test
    public void applyForAnAdvanceAndSeeTheSalaryList() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        // An idCard value on the row lets the ID card check pass without uploading pictures.
        row(account).putAll(map("idCard", "110101199001011234", "tradepassword", PASSWORD));
        // A quota of 500 for this userID is the limit the advance screens show.
        server.store.insert("quotas", map("userID", me, "companyUserID", "1", "amount", "500"));
        // Seven attendance rows, each with its own date_time built from the loop index.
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
        // A lone decimal point is completed to "0." instead of failing to parse.
        type(apply, R.id.mEtAmount, ".");
        assertEquals("0.", text(apply, R.id.mEtAmount));
        type(apply, R.id.mEtAmount, "1000");
        // 1000 is above the 500 limit and is cut back to "500.0".
        assertEquals("500.0", text(apply, R.id.mEtAmount));
        type(apply, R.id.mEtPassword, PASSWORD);
        press(apply, R.id.mBtnSure);
        assertEquals("请获取微信信息", toast());
        // The advance is paid to the WeChat account the user signs in with.
        press(apply, R.id.mTvGlan);
        waitUntil("the WeChat account", () -> text(apply, R.id.mTvWechatNum).equals("微信用户"));
        // The amount is retyped after the cap; 100.00 is the sum drawn.
        type(apply, R.id.mEtAmount, "100.00");
        press(apply, R.id.mBtnSure);
        // The apply request is only sent once the confirm dialog is accepted.
        tapInDialog("确认预支");
        waitUntil("the advance applied for", apply::isFinishing);

        SalaryListActivity list = startedActivity(SalaryListActivity.class);
        waitUntil("the advance drawn", () -> rowText(list, 0, R.id.mTvAmount).equals("¥ 100.00"));
        // The advance row's bankAccount is the WeChat account's id.
        assertEquals("wechat-user", server.store.find("advances", "userID", me).get("bankAccount"));
    }
}
