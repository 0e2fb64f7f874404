package com.teldatix.job.main.tab5.c.recommend.recharge;

import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;

/**
 * The person's wallet top-up (RecommendActivity, GeneralizeWalletActivity, MyWalletActivity). The
 * wallet is the user's own, so it is the same screen as the company's RechargeBActivity.
 */
public class RechargeActivity extends RechargeBActivity {
}
