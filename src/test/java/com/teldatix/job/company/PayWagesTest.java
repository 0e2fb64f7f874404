/*
 * Covers paying wages from the company balance. payForm adds a staff member, sets that staff
 * record's status, and goes from the dashboard through the pay-off list and the staff picker to
 * the pay-off form. It keeps the list activity in the payoff field so a test can reopen it. One
 * test pays and then checks the sent list and its details. The other walks the form's checks in
 * order: missing trade password, missing month, missing amount, short password, then an amount
 * above the balance.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.payoff.PayOffBActivity;
import com.teldatix.job.main.tab5.b.payoff.details.PayOffBDetailsActivity;
import com.teldatix.job.main.tab5.b.payoff.isSentDetails.IsSentBDetailsActivity;
import com.teldatix.job.main.tab5.b.payoff.selectStaff.SelectStaffActivity;

import org.junit.Test;

/** Job 5: paying wages from the balance with the trade password; the sent pay-offs and their details. */
public class PayWagesTest extends CompanyTest {

    /**
     * Set by payForm and read after a payment to reopen the list screen, so it is only usable once
     * payForm has run.
     */
    private PayOffBActivity payoff;

    /** From the dashboard to the pay-off form of a joined staff member. */
    private PayOffBDetailsActivity payForm(String name) throws Exception {
        openMine();
        String id = addStaff(name, "13900000004");
        // The new staff record's status is changed in the store before the picker fetches its
        // list; the picker is then expected to show exactly this one member.
        server.store.where("staff", "userID", id).get(0).put("status", "4");
        tap(R.id.mLayPayoff);
        payoff = opened(PayOffBActivity.class);
        click(payoff, R.id.mTvConfirm);
        SelectStaffActivity select = opened(SelectStaffActivity.class);
        RecyclerView staff = list(select);
        waitUntil("the staff", () -> rows(staff) == 1);
        inRow(staff, 0, R.id.mLayout).performClick();
        PayOffBDetailsActivity form = opened(PayOffBDetailsActivity.class);
        waitUntil("the staff member", () -> text(form, R.id.mTvName).equals(name));
        return form;
    }

    @Test
    public void wagesArePaidFromTheBalance() throws Exception {
        account = newAccount("2");
        fund("5000.00");
        PayOffBDetailsActivity form = payForm("吴六");
        // The wait covers both the balance and the trade-password state, since submitting before
        // either has loaded would trip a different check.
        waitUntil("the trade password state", () -> text(form, R.id.mTvBalance).contains("5000.00")
                && form.findViewById(R.id.mTvSetPassword).getVisibility() != android.view.View.VISIBLE);
        ((TextView) form.findViewById(R.id.mTvMonth)).setText("2026-11");
        // The month is set directly on the text view instead of through a picker.
        type(form, R.id.mEtNumber, "3000");
        type(form, R.id.mEtBalance, PASSWORD);
        click(form, R.id.mTvSubmit);
        confirm();
        // 5000.00 funded minus the 3000 paid leaves 2000.00.
        waitUntil("the payment", form::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("2000.00", me().get("balance"));

        // Reopening the list screen kept by payForm fetches again, so the payment must now appear
        // as the single sent row.
        PayOffBActivity payoff = reopen(this.payoff);
        RecyclerView sent = list(payoff);
        waitUntil("the sent wages", () -> rows(sent) == 1);
        assertEquals("吴六", rowText(sent, 0, R.id.mTvName));
        inRow(sent, 0, R.id.mTvLook).performClick();
        IsSentBDetailsActivity details = opened(IsSentBDetailsActivity.class);
        waitUntil("the pay-off", () -> text(details, R.id.mTvName).equals("吴六"));
    }

    @Test
    public void payFormChecksItsInputAndThePassword() throws Exception {
        account = newAccount("2");
        // The balance is written directly instead of through fund, and no trade password is stored
        // yet, so the first submit stops at the missing password.
        me().put("balance", "100.00");
        PayOffBDetailsActivity form = payForm("郑九");
        waitUntil("the balance", () -> text(form, R.id.mTvBalance).contains("100.00"));
        click(form, R.id.mTvSubmit);
        assertEquals("请先设置交易密码", toast());

        // Storing the password in the record and then reopening the form makes it load the new
        // password state.
        me().put("tradepassword", PASSWORD);
        PayOffBDetailsActivity form2 = reopen(form);
        waitUntil("the trade password state", () -> form2.findViewById(R.id.mTvSetPassword).getVisibility() != android.view.View.VISIBLE);
        click(form2, R.id.mTvSubmit);
        assertEquals("请先选择月份", toast());
        ((TextView) form2.findViewById(R.id.mTvMonth)).setText("2026-11");
        click(form2, R.id.mTvSubmit);
        assertEquals("请先输入金额", toast());
        type(form2, R.id.mEtNumber, "80");
        // The amount 80 passes its check, but the five-digit password fails the length rule.
        type(form2, R.id.mEtBalance, "12345");
        click(form2, R.id.mTvSubmit);
        assertEquals("支付密码不能小于6位", toast());
        // 180 exceeds the 100.00 balance, so after confirmation the payment is refused and the
        // balance stays unchanged.
        type(form2, R.id.mEtNumber, "180");
        type(form2, R.id.mEtBalance, PASSWORD);
        click(form2, R.id.mTvSubmit);
        confirm();
        waitUntil("the refusal", () -> "余额不足".equals(toast()));
        assertEquals("100.00", me().get("balance"));
    }
}
