/*
 * Checks that a wage a company pays shows on the person's payroll list. The company creates a
 * staff row and a wage through server calls with its own token; the person then opens payroll from
 * "mine", sees the company's name and the month, and the slip opens the wage's wagesUrl.
 */
package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.payroll.PayrollActivity;
import com.teldatix.job.web.MyWebViewActivity;

import org.junit.Test;

/** Payroll: the wage slips a person was paid, reached from "mine". */
public class PayrollTest extends Services {

    @Test
    public void aPersonSeesTheWageSlipsACompanyPaid() throws Exception {
        String me = newAccount("1");
        String boss = newAccount("2");
        // The boss needs a balance and a trade password, which wages/create_data sends.
        user(boss).put("balance", "5000.00");
        user(boss).put("tradepassword", "666666");
        // the staff row is found by the person's phone; the pay-off screens send its userID as "id"
        JsonObject staff = call(boss, "staff/create_data", "name", "张三", "phone", (String) user(me).get("phone"));
        // The wage is paid to the staff row's userID, sent as "id".
        call(boss, "wages/create_data", "id", staff.get("userID").getAsString(), "amount", "3000", "month", "2024-05",
                "tradepassword", "666666");

        MainActivity main = logIn(me);
        // Page 4 is "mine", where the payroll entry sits.
        main.selectPage(4);
        click(main, R.id.mLayPayroll);
        PayrollActivity payroll = startedActivity(PayrollActivity.class);
        waitUntil("the wage slips", () -> count(payroll, R.id.mRecyclerView) == 1);
        android.view.View slip = row(list(payroll, R.id.mRecyclerView), 0);
        assertEquals(user(boss).get("companyName"), ((android.widget.TextView) slip.findViewById(R.id.mTvCompanyName)).getText().toString());
        assertEquals("2024-05", ((android.widget.TextView) slip.findViewById(R.id.mTvMonth)).getText().toString());
        slip.findViewById(R.id.mLayout).performClick();
        // The wage row is found by the staff row's id as staffID, and its wagesUrl must be the URL
        // the slip opens.
        assertEquals(server.store.where("wages", "staffID", staff.get("id").getAsString()).get(0).get("wagesUrl"),
                started(MyWebViewActivity.class).getBundleExtra("bundle").getString("url"));
    }
}
