/*
 * Tests that the company's advance records list shows an advance that one of its staff took. The
 * test puts the advance row straight into the server's store, opens the screen from the company's
 * "mine" tab, and checks the row's status label.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.advanceRecord.AdvanceRecordActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Job 9: the advances the company's staff took. */
public class AdvanceRecordTest extends CompanyTest {

    @Test
    public void advancesOfTheStaffAreListed() throws Exception {
        // Set before openMine so that it logs in this company instead of making a new one.
        account = newAccount("2");
        Map<String, Object> person = server.store.find("users", "username", newAccount("1"));
        person.put("realName", "冯十");
        Map<String, Object> advance = new LinkedHashMap<>();
        advance.put("userID", person.get("userID"));
        advance.put("companyUserID", me().get("userID"));
        advance.put("amount", "300");
        advance.put("status", "0");
        // The advance links a new person to this company, with status "0".
        server.store.insert("advances", advance);
        openMine();
        tap(R.id.mLayRecord);
        AdvanceRecordActivity records = opened(AdvanceRecordActivity.class);
        RecyclerView list = list(records);
        waitUntil("the advances", () -> rows(list) == 1);
        // Status "0" is shown as "待还款".
        assertEquals("待还款", rowText(list, 0, R.id.mTvStatus_text));
    }
}
