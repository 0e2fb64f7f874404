/*
 * Follows a referral reward from setup to payout. A funded company account gets a post, a person
 * account recommends a talent for it, and the test goes from the dashboard to the reward list, the
 * talent picker and the grant form. The grant form's amount and trade-password checks are walked
 * before a valid grant. The result is then checked on both balances and on the reward list after
 * reopening.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.jobs.JobPostsTest;
import com.teldatix.job.main.tab5.b.generalize.GeneralizeActivity;
import com.teldatix.job.main.tab5.b.generalize.grantGeneralize.GrantGeneralizeActivity;
import com.teldatix.job.main.tab5.b.generalize.selectPeople.SelectPeopleActivity;

import org.junit.Test;

/** Job 6: referral rewards granted from the balance to the one who recommended a talent. */
public class GeneralizeTest extends CompanyTest {

    @Test
    public void rewardIsGrantedToTheRecommender() throws Exception {
        account = newAccount("2");
        fund("1000.00");
        // The time-based suffix keeps the title distinct between runs, because the post is found
        // again by its title.
        String title = "焊工" + System.nanoTime() % 100000;
        JobPostsTest.aPost(account, title);
        // 孙八 recommends 钱七 for the post with its 推荐 form
        String recommender = JobPostsTest.aPerson("孙八");
        JobPostsTest.recommend(recommender, title, "钱七", phone(newAccount("1")));
        openMine();
        tap(R.id.mLayGeneralize);
        GeneralizeActivity generalize = opened(GeneralizeActivity.class);
        click(generalize, R.id.mTvConfirm);
        SelectPeopleActivity people = opened(SelectPeopleActivity.class);
        RecyclerView talents = list(people);
        waitUntil("the recommended talents", () -> rows(talents) == 1);
        assertEquals("钱七", rowText(talents, 0, R.id.mTvName));
        inRow(talents, 0, R.id.mLayout).performClick();

        GrantGeneralizeActivity grant = opened(GrantGeneralizeActivity.class);
        // The grant form shows the recommender's name, not the talent's name picked in the list.
        waitUntil("the talent", () -> text(grant, R.id.mTvInvite_name).equals("孙八"));
        click(grant, R.id.mTvSubmit);
        assertEquals("请先输入金额", toast());
        type(grant, R.id.mEtNumber, "200");
        type(grant, R.id.mEtBalance, "123");
        click(grant, R.id.mTvSubmit);
        assertEquals("交易密码不能小于6位", toast());
        // The three-digit entry failed the length check; the shared PASSWORD passes it.
        type(grant, R.id.mEtBalance, PASSWORD);
        click(grant, R.id.mTvSubmit);
        confirm();
        waitUntil("the grant", grant::isFinishing);
        assertEquals("发放推广费成功！", toast());
        // Worked numbers: 1000.00 funded minus the 200 granted leaves 800.00, and the
        // recommender's record holds exactly 200.00.
        assertEquals("800.00", me().get("balance"));
        assertEquals("200.00", server.store.find("users", "username", recommender).get("balance"));

        GeneralizeActivity again = reopen(generalize);
        RecyclerView granted = list(again);
        waitUntil("the granted reward", () -> rows(granted) == 1);
        assertEquals("钱七", rowText(granted, 0, R.id.mTvName));
    }
}
