package com.teldatix.job.person;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.development.DevelopmentActivity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.MyClaimSettlementActivity;
import com.teldatix.job.main.tab5.c.myCollect.MyCollectActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;

import org.junit.Test;

/** Jobs 7, 9, 10: what the person recommended, developed, posted, saved, insured and claimed. */
public class ListsTest extends Mine {

    @Test
    public void talentsAndDevelopment() throws Exception {
        String account = newAccount("1");
        server.store.insert("recommend", map("userID", row(account).get("userID"), "name", "赵六", "status", "8"));
        String invited = newAccount("1");
        row(invited).put("inviteUser", account);
        openMine(account);
        tap(R.id.mFly6);
        TalentsActivity talents = startedActivity(TalentsActivity.class);
        waitUntil("the invited talent", () -> rows(list(talents, 2)) == 1 && rows(list(talents, 0)) == 1);
        tap(R.id.mLayDevelopment);
        DevelopmentActivity dev = startedActivity(DevelopmentActivity.class);
        waitUntil("the developed user", () -> rows(dev.findViewById(R.id.mRecyclerView)) == 1);
    }

    @Test
    public void myRentingAndSecondHandPostsAndFavourites() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        server.store.insert("renting", map("userID", me, "title", "两室一厅", "status", "1"));
        java.util.Map<String, Object> thing = server.store.insert("secondhand", map("userID", "1", "title", "自行车",
                "price", "100", "status", "1"));
        server.store.insert("collect", map("userID", me, "kind", "secondhand", "cID", thing.get("id")));
        openMine(account);
        tap(R.id.mFly9);
        MyIssueActivity issued = startedActivity(MyIssueActivity.class);
        waitUntil("my renting post", () -> rows(list(issued, 0)) == 1);
        tap(R.id.mFly14);
        MyCollectActivity saved = startedActivity(MyCollectActivity.class);
        waitUntil("the saved thing", () -> rows(list(saved, 1)) == 1);
    }

    @Test
    public void myPoliciesAndClaims() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        server.store.insert("policies", map("userID", me, "title", "意外险", "status", "3"));
        server.store.insert("settlementclaim", map("userID", me, "title", "意外险理赔", "status", "1"));
        openMine(account);
        tap(R.id.mFly12);
        MyInsuranceActivity policies = startedActivity(MyInsuranceActivity.class);
        waitUntil("the policy", () -> rows(list(policies, 0)) == 1);
        tap(R.id.mFly13);
        MyClaimSettlementActivity claims = startedActivity(MyClaimSettlementActivity.class);
        waitUntil("the claim", () -> rows(list(claims, 0)) == 1);
    }
}
