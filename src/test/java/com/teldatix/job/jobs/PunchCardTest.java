/*
 * Drives an employee through one attendance day. The test first builds the hired state on the
 * server through API calls, then logs in and opens the calendar on the third page. It punches in
 * and then out through two separate openings of the punch screen. Finally it checks the day's
 * record and the place screen that record links to. The punch place comes from location.* system
 * properties set at the start and cleared after each test.
 */
package com.teldatix.job.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab3.PunchCardFragment;
import com.teldatix.job.main.tab3.adapter.RecordAdapter;
import com.teldatix.job.main.tab3.punchCard.LocationActivity;
import com.teldatix.job.main.tab3.punchCard.PunchCardActivity;
import com.teldatix.job.main.tab3.record.RecordActivity;

import org.junit.After;
import org.junit.Test;

/** A person's attendance: the calendar, punching in and out at the current place, the records. */
public class PunchCardTest extends JobsTest {

    /**
     * System properties are global to the JVM, so clearing the four keys here keeps the Guangzhou
     * place from leaking into any later test run in the same process.
     */
    @After
    public void forgetThePlace() {
        for (String k : new String[]{"lat", "lng", "city", "address"}) {
            System.clearProperty("location." + k);
        }
    }

    @Test
    public void anEmployeePunchesInAndOutAndSeesTheRecords() throws Exception {
        // The address set here is the value every later assertion compares against: the punch
        // screen's address text, the record's end address and the place screen's addressName
        // extra.
        System.setProperty("location.lat", "23.1291");
        System.setProperty("location.lng", "113.2644");
        System.setProperty("location.city", "广州市");
        System.setProperty("location.address", "广州市天河路1号");
        // on the job: applied to the company's job, the company sent the hire notice (9, as the
        // resume screens send job id and applicant) and set the staff member entered (4)
        String account = person("孙" + System.nanoTime() % 100000);
        String company = token(newAccount("2"));
        String job = postJob(company, "操作工" + System.nanoTime() % 100000, "440100");
        call("User/add_data_job", token(account), "jobID", job, "type", "1");
        String me = userId(account);
        call("Company/update_data_resume", company, "id", job, "userID", me, "status", "9");
        call("staff/update_data", company, "id", me, "status", "4");

        MainActivity main = enter(account);
        main.selectPage(2);
        View calendar = fragment(main, PunchCardFragment.class).getView();
        waitUntil("the punch button", () -> calendar.findViewById(R.id.mBtnPunchCard).getVisibility() == View.VISIBLE);

        // The first opening shows the on-duty button. Once punched in, the same calendar button
        // opens a screen that shows the off-duty button instead, so the two openings must stay in
        // this order.
        tap(calendar.findViewById(R.id.mBtnPunchCard));
        PunchCardActivity punch = startedActivity(PunchCardActivity.class);
        waitUntil("the on-duty button", () -> punch.findViewById(R.id.mBtnBeOnDuty).getVisibility() == View.VISIBLE);
        assertEquals("广州市天河路1号", text(punch, R.id.mTvAddress));
        tap(punch, R.id.mBtnBeOnDuty);
        waitUntil("punched in", () -> punch.isFinishing());
        assertEquals("上班打卡成功！", toast());

        tap(calendar.findViewById(R.id.mBtnPunchCard));
        PunchCardActivity punchOut = startedActivity(PunchCardActivity.class);
        waitUntil("the off-duty button", () -> punchOut.findViewById(R.id.mBtnOffDuty).getVisibility() == View.VISIBLE);
        tap(punchOut, R.id.mBtnOffDuty);
        waitUntil("punched out", () -> punchOut.isFinishing());
        assertEquals("打卡成功！", toast());

        tap(calendar.findViewById(R.id.mTvConfirm));
        RecordActivity records = startedActivity(RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        RecordAdapter adapter = (RecordAdapter) list.getAdapter();
        // Exactly one record is awaited, since both punches belong to the same day.
        waitUntil("today's record", () -> adapter.getData().size() == 1);
        assertEquals("广州市天河路1号", adapter.getData().get(0).getEnd().getAddress());
        tapRow(list, 0, R.id.mLayUp_Work);
        LocationActivity place = startedActivity(LocationActivity.class);
        assertEquals("广州市天河路1号", place.getIntent().getBundleExtra("bundle").getString("addressName"));
    }
}
