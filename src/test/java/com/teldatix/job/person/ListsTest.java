/*
 * Drives the person's "mine" tab to check that its lists fill from rows put straight into the
 * stubs server's store. Each test makes an account, inserts rows tied to its userID and opens the
 * tab with openMine. It then taps an entry and waits until the started screen's list, or a given
 * tab page of it through list, shows the expected row count. The favourites test first logs in and
 * goes through the home tab's markets, where favourite loads a row's web page and fetches its 收藏
 * link, before the saved lists are checked.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertTrue;

import com.teldatix.job.R;
import com.teldatix.job.main.tab1.renting.RentingActivity;
import com.teldatix.job.main.tab1.secondHand.SecondHandActivity;
import com.teldatix.job.main.tab5.c.development.DevelopmentActivity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.MyClaimSettlementActivity;
import com.teldatix.job.main.tab5.c.myCollect.MyCollectActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;
import com.teldatix.job.web.NoTitleWebViewActivity;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 7, 9, 10: what the person recommended, developed, posted, saved, insured and claimed. */
public class ListsTest extends Mine {

    @Test
    public void talentsAndDevelopment() throws Exception {
        String account = newAccount("1");
        // The recommend row carries the account's userID, and the second account names the first
        // as its inviteUser, so the first account has one row of each kind to show.
        server.store.insert("recommend", map("userID", row(account).get("userID"), "name", "赵六", "status", "8"));
        String invited = newAccount("1");
        row(invited).put("inviteUser", account);
        openMine(account);
        tap(R.id.mFly6);
        TalentsActivity talents = startedActivity(TalentsActivity.class);
        // Waits for tabs 2 and 0 to hold one row each; list moves the pager to each tab and idles
        // the looper before it reads the tab.
        waitUntil("the invited talent", () -> rows(list(talents, 2)) == 1 && rows(list(talents, 0)) == 1);
        tap(R.id.mLayDevelopment);
        DevelopmentActivity dev = startedActivity(DevelopmentActivity.class);
        waitUntil("the developed user", () -> rows(dev.findViewById(R.id.mRecyclerView)) == 1);
    }

    @Test
    public void myRentingAndSecondHandPostsAndFavourites() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        server.store.insert("renting", map("userID", me, "title", "两室一厅", "status", "1", "city", "宁波市"));
        // The item is posted under userID "1", not under the account, so the account only comes to
        // it by saving it below.
        server.store.insert("secondhand", map("userID", "1", "title", "自行车", "price", "100", "status", "1"));
        // 收藏 on the pages of the rental and of the item, opened from the home tab's markets.
        main = logIn(account);
        favourite(R.id.mLayMenu9, RentingActivity.class);
        favourite(R.id.mLayMenu10, SecondHandActivity.class);
        openMine(account);
        tap(R.id.mFly9);
        MyIssueActivity issued = startedActivity(MyIssueActivity.class);
        waitUntil("my renting post", () -> rows(list(issued, 0)) == 1);
        tap(R.id.mFly14);
        MyCollectActivity saved = startedActivity(MyCollectActivity.class);
        // Tab 0 of the saved list waits for the rental and tab 1 for the thing, one row each.
        waitUntil("the saved rental and thing", () -> rows(list(saved, 0)) == 1 && rows(list(saved, 1)) == 1);
    }

    /** Opens the first row of a market's list and follows its page's 收藏 link, as the WebView would. */
    private static void favourite(int menu, Class<? extends android.app.Activity> market) throws Exception {
        click(main, menu);
        android.app.Activity list = startedActivity(market);
        waitUntil("the list", () -> rows(list.findViewById(R.id.mRecyclerView)) == 1);
        tapRow(list, R.id.mRecyclerView, 0, R.id.mLayout);
        // The web screen gets its page as the "url" extra, and the page is fetched here directly
        // instead of being rendered.
        URL page = new URL(startedActivity(NoTitleWebViewActivity.class).getIntent().getStringExtra("url"));
        // Takes the first link whose text is exactly 收藏 and whose href is single-quoted; the
        // assertion fails if there is none.
        Matcher link = Pattern.compile("href='([^']*)'>收藏<").matcher(read(page));
        assertTrue("no 收藏 on " + page, link.find());
        // The href is HTML-escaped, so each &amp; becomes & before the link is resolved against
        // the page's URL. For example, "fav?a=1&amp;b=2" becomes "fav?a=1&b=2" under the page's
        // path. Fetching that URL is the favouriting.
        read(new URL(page, link.group(1).replace("&amp;", "&")));
    }

    private static String read(URL url) throws Exception {
        // The \A delimiter matches only at the start of input, so next returns the whole UTF-8
        // body as one token. An empty body makes next throw NoSuchElementException, and
        // try-with-resources closes the stream.
        try (Scanner s = new Scanner(url.openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void myPoliciesAndClaims() throws Exception {
        String account = newAccount("1");
        Object me = row(account).get("userID");
        // Policy and claim rows for the account; each list waits for its single row on tab 0.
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
