/*
 * Checks buying insurance from the home screen through to the store. The products list holds
 * groups, each with a nested list of plans; a plan opens a web page whose script calls the
 * payInsurance bridge, which opens the pay screen. Payment by balance takes the premium from the
 * user's row once the trade password matches, card payment leaves an unpaid policy, and a replaced
 * token sends the app to the login screen.
 */
package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.insurance.InsuranceActivity;
import com.teldatix.job.main.tab1.insurance.payInsurance.PayInsuranceActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.web.NoTitleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Insurance: the products, a plan's page, and paying for the policy. */
public class InsuranceTest extends Services {

    @Test
    public void aPlanIsBoughtWithTheBalance() throws Exception {
        String me = personWithMoney("500.00");
        MainActivity main = logIn(me);
        InsuranceActivity products = fromHome(main, R.id.mLayMenu11, InsuranceActivity.class);
        // Two groups; row 1 is the second group, whose own RecyclerView lists its plans.
        waitUntil("the insurance groups", () -> count(products, R.id.mRecyclerView) == 2);

        android.support.v7.widget.RecyclerView plans = (android.support.v7.widget.RecyclerView)
                row(list(products, R.id.mRecyclerView), 1).findViewById(R.id.mRecyclerView);
        row(plans, 0).findViewById(R.id.mLayout).performClick();
        NoTitleWebViewActivity web = startedActivity(NoTitleWebViewActivity.class);
        // The page's script calls the bridge with plan 9203.
        assertTrue(page(web).contains("window.android.payInsurance('9203'"));

        // A plan sold per year (200.00/年), paid by the year.
        bridge(web).payInsurance("9203", "0", "2");
        PayInsuranceActivity pay = startedActivity(PayInsuranceActivity.class);
        waitUntil("the policy's price", () -> text(pay, R.id.mTvPremium).length() > 0);
        // The yearly premium is 200.00, so 500.00 - 200.00 leaves the 300.00 checked below.
        assertEquals("200.00", text(pay, R.id.mTvPremium));
        // mEtBalance takes the trade password, "666666".
        type(pay, R.id.mEtBalance, "666666");
        click(pay, R.id.mTvSubmit);
        waitUntil("the payment", () -> pay.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(MyInsuranceActivity.class);
        assertEquals("300.00", user(me).get("balance"));
    }

    @Test
    public void cardPaymentsStayUnpaidAndTheBalanceNeedsTheTradePassword() throws Exception {
        String me = personWithMoney("0.00");
        logIn(me);
        PayInsuranceActivity pay = payFor(me);
        click(pay, R.id.mIvIsOpen);
        // With a 0.00 balance the balance switch is refused.
        assertEquals("余额不足，无法使用余额支付", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.mLayWechat);
        click(pay, R.id.mTvSubmit);
        // The WeChat path is answered as unsupported; the screen stays and a policy is stored with
        // status "1".
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast().startsWith("暂不支持在线支付"));
        assertFalse(pay.isFinishing());
        assertEquals("1", server.store.where("policies", "userID", user(me).get("userID")).get(0).get("status"));

        // The balance is raised straight in the store; payFor opens a fresh screen that loads it.
        user(me).put("balance", "100.00");
        pay = payFor(me);
        click(pay, R.id.mTvSubmit);
        // Without a trade password the balance payment is refused before any request.
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.mEtBalance, "111111");
        click(pay, R.id.mTvSubmit);
        waitUntil("the answer", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A wrong password leaves the balance as it was.
        assertEquals("100.00", user(me).get("balance"));
        // The refused try left no policy; the retry pays.
        type(pay, R.id.mEtBalance, "666666");
        click(pay, R.id.mTvSubmit);
        waitUntil("the payment", pay::isFinishing);
        // 100.00 - 40.00 = 60.00 is the quarterly premium for plan 9201; the two policies are the
        // unpaid card one and this paid one.
        assertEquals("40.00", user(me).get("balance"));
        assertEquals(2, server.store.where("policies", "userID", user(me).get("userID")).size());
    }

    @Test
    public void aLostLoginSendsToTheLoginScreen() throws Exception {
        String me = newAccount("1");
        MainActivity main = logIn(me);
        // Replacing the stored token makes the app's token stale, so its next request is answered
        // as logged out.
        user(me).put("user_token", "elsewhere");
        fromHome(main, R.id.mLayMenu11, InsuranceActivity.class);
        waitUntil("the login screen", () -> {
            // peek leaves the started intent in the queue while polling.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /** The pay screen as the plan's page opens it (first plan, quarterly, without social security), loaded. */
    private static PayInsuranceActivity payFor(String me) throws Exception {
        PayInsuranceActivity pay = Robolectric.buildActivity(PayInsuranceActivity.class, new Intent()
                .putExtra("insure_id", "9201").putExtra("is_social", "0").putExtra("pay_method", "1")).setup().get();
        waitUntil("the policy's price", () -> text(pay, R.id.mTvPremium).length() > 0);
        return pay;
    }
}
