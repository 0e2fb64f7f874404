/*
 * Checks the company wallet: the balance funded in the store shows on the wallet screen, and a
 * recharge goes through the amount and payment-method checks and then ends in a refusal message
 * without paying.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.mywallet.MyWalletBActivity;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;

import org.junit.Test;

/** Job 7: the company wallet; a recharge by Alipay or WeChat stays unpaid. */
public class WalletTest extends CompanyTest {

    @Test
    public void walletShowsTheBalanceAndRechargeStaysUnpaid() throws Exception {
        account = newAccount("2");
        fund("66.00");
        openMine();
        tap(R.id.mLayWallet);
        MyWalletBActivity wallet = opened(MyWalletBActivity.class);
        waitUntil("the balance", () -> text(wallet, R.id.mTvAmount).contains("66.00"));

        click(wallet, R.id.mTvRecharge);
        RechargeBActivity recharge = opened(RechargeBActivity.class);
        click(recharge, R.id.rechargeb_submit);
        assertEquals("请输入充值金额", toast());
        type(recharge, R.id.rechargeb_amount, "50");
        click(recharge, R.id.rechargeb_submit);
        assertEquals("请选择支付方式", toast());
        click(recharge, R.id.rechargeb_alipay);
        click(recharge, R.id.rechargeb_submit);
        // The refusal comes back from the server, so the toast is polled instead of read right
        // after the click.
        waitUntil("the answer", () -> "暂不支持在线充值".equals(toast()));
        assertFalse(recharge.isFinishing());
        // The screen stays open and the stored balance is unchanged, so a refused recharge never
        // credits anything.
        assertEquals("66.00", me().get("balance"));
    }
}
