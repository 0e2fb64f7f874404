/*
 * Drives the company dashboard against the test server store. A fresh account's header values and
 * hidden badges are checked first. Then a post, an applicant, a staff member and funds are seeded,
 * the dashboard reloads with getData, and the test waits for the refreshed counts. The second test
 * replaces the stored token and expects a reload to land on the login screen.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.c.development.DevelopmentActivity;
import com.teldatix.job.main.user.register.perfect.company.PerfectCompanyActivity;

import com.teldatix.job.main.user.login.LoginActivity;

import org.junit.Test;

import java.util.Map;

/** Job 1: the company's dashboard: name, number, verification, money, counts; each entry opens its screen. */
public class DashboardTest extends CompanyTest {

    @Test
    public void dashboardShowsTheCompanyAndOpensEachEntry() throws Exception {
        // This is the fresh-account baseline: nothing is verified, the balance is zero, and the
        // first badge stays hidden while there is nothing to count.
        openMine();
        assertEquals("萝卜囊号：" + account, text(R.id.mTvNo));
        assertEquals(me().get("companyName"), text(R.id.mTvName));
        assertEquals("未认证", text(R.id.mTvAuthentication));
        assertEquals("¥ 0.00", text(R.id.mTvMoney));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mMessage1).getVisibility());

        Map<String, Object> post = post("普工");
        applicant(post, "张三", "1", "");
        addStaff("李四", "13900000001");
        // The amount passed here comes back formatted with a currency prefix and two decimals, so
        // "88.50" is shown as "¥ 88.50" below.
        fund("88.50");
        // Seeding happens after the dashboard has already loaded, so it must be asked to fetch
        // again. The wait keys on the first badge turning visible because the reload answers
        // asynchronously.
        mine.getData();
        waitUntil("the new counts", () -> mine.getView().findViewById(R.id.mMessage1).getVisibility() == View.VISIBLE);
        assertEquals("¥ 88.50", text(R.id.mTvMoney));
        assertEquals("1个", text(R.id.mTvPosition_count));
        // With one post and one applicant seeded, the position count reads one and the fifth badge
        // shows, while the second badge stays hidden.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mMessage5).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mMessage2).getVisibility());

        // The entries the other jobs' tests do not go through.
        int[] entries = {R.id.mLayHead, R.id.mFly3, R.id.mFly8, R.id.mTvReChange, R.id.mLayDevelopment};
        Class<?>[] screens = {PerfectCompanyActivity.class, ResumeBActivity.class, StaffBActivity.class,
                RechargeBActivity.class, DevelopmentActivity.class};
        // entries and screens are parallel arrays: tapping entries[i] must start screens[i], so
        // any change to one needs the same change to the other.
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(screens[i].getName(), nextScreen());
        }
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() throws Exception {
        openMine();
        // Overwriting the token in the user record makes the next fetch run as an expired login.
        // The test waits instead of asserting at once because the redirect follows the
        // asynchronous response.
        me().put("user_token", "expired");
        mine.getData();
        waitUntil("the login screen", () -> LoginActivity.class.getName().equals(nextScreen()));
    }
}
