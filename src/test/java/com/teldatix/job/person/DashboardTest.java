package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.address.AddressActivity;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;

import org.junit.Test;

/** Job 1: the dashboard shows the account's number, money and counts; its entries open their screens. */
public class DashboardTest extends Mine {

    @Test
    public void dashboardShowsTheAccountAndOpensEntries() throws Exception {
        String account = newAccount("1");
        row(account).put("balance", "12.5");
        openMine(account);
        assertEquals("¥ 12.50", text(mine, R.id.mTvBalance));
        tap(R.id.mFly10);
        startedActivity(MyBuyActivity.class);
        tap(R.id.mFly15);
        startedActivity(AddressActivity.class);
    }
}
