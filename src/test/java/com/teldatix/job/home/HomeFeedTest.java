/*
 * Tests the home tab's feed for job seekers and for companies. Each test seeds posts, users or
 * articles in server.store, logs in and reads the feed's quick adapter, where titles maps each
 * entry to its job title, article title or resume real name. The cases cover the located-city
 * question and switching to that city, paging past 20 jobs, and resumes for a company account.
 * They also cover choosing a city by search in the picker and passing its result back, and the
 * expandable announcement box with its paged full list. A location given through system properties
 * is cleared after each test so it does not carry into the next.
 */
package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.HomeFragment;
import com.teldatix.job.main.tab1.weblist.WebListActivity;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab2.resumeDetails.ResumeDetailsActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.web.MyWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab: the feed, the located city, choosing a city, the article box and lists. */
public class HomeFeedTest extends HomeTestBase {

    @After
    public void forgetLocation() {
        // Only the first test sets these properties; clearing them keeps later tests with no
        // located city.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    private static RecyclerView feed(MainActivity main) {
        return list(fragment(main, HomeFragment.class).getView(), R.id.mRecyclerView);
    }

    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        // Each entry is read as a job post, an article, or otherwise a resume, so any other entry
        // type throws a ClassCastException.
        for (Object o : adapter.getData()) {
            out.add(o instanceof PostEntity.DatalistBean ? ((PostEntity.DatalistBean) o).getTitle()
                    : o instanceof ArticleEntity ? ((ArticleEntity) o).getTitle() : ((ResumeEntity.DatalistBean) o).getRealName());
        }
        return out;
    }

    @Test
    public void aPersonSeesBannerArticlesJobsAndSwitchesToTheLocatedCity() throws Exception {
        // Each title carries a nextId suffix, so the contains checks below pick out this post.
        Map<String, Object> inGuangzhou = post("广州装配工" + server.store.nextId(), "440100", "0");
        Map<String, Object> inBeijing = post("北京装配工" + server.store.nextId(), "110100", "0");
        // The located position and city are given as system properties before login, so the first
        // feed load already sees them.
        System.setProperty("location.lat", "23.1291");
        System.setProperty("location.lng", "113.2644");
        System.setProperty("location.city", "广州市");
        MainActivity main = logIn(newAccount("1"));
        RecyclerView feed = feed(main);
        BaseQuickAdapter<?, ?> jobs = (BaseQuickAdapter<?, ?>) feed.getAdapter();

        // no city stored yet: every city's jobs; then the question about the located city
        waitUntil("the located city question", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof com.teldatix.job.widget.InfoDialog));
        waitUntil("every city's jobs", () -> titles(jobs).contains(inBeijing.get("title")));
        assertTrue(titles(jobs).contains(inGuangzhou.get("title")));
        assertEquals("当前定位为“广州市”，是否切换至广州市", questionText());
        // Confirming stores 440100 as the city id and reloads the feed, after which the Beijing
        // post drops out.
        confirm();
        waitUntil("the city's jobs", () -> !titles(jobs).contains(inBeijing.get("title")));
        assertTrue(titles(jobs).contains(inGuangzhou.get("title")));
        assertEquals("440100", PreferencesManager.getInstance().getCityId());
        assertEquals("广州市", ((TextView) fragment(main, HomeFragment.class).getView().findViewById(R.id.mTvSelectCity)).getText().toString());

        // header: the job menus, the banner of category 4192, the job fairs
        View header = row(feed, 0);
        // A visible mLayMenus1 marks the job seeker's header; the company test checks mLayMenus2
        // instead.
        assertEquals(View.VISIBLE, header.findViewById(R.id.mLayMenus1).getVisibility());
        assertEquals("职位列表", ((TextView) header.findViewById(R.id.mTvListName)).getText().toString());
        // The banner's first child is its ViewPager, expected to hold two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) header.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        BaseQuickAdapter<?, ?> articles = (BaseQuickAdapter<?, ?>) list(header, R.id.mRecyclerView1).getAdapter();
        assertTrue(titles(articles).contains("春季大型招聘会"));
        assertEquals(View.GONE, header.findViewById(R.id.mFlyMore).getVisibility()); // 3 or fewer
        // Tapping the first banner page opens the web screen titled 详情.
        banner.getChildAt(0).performClick();
        assertEquals("详情", startedBundle(MyWebViewActivity.class).getString("title"));

        // a job row opens the job
        int at = titles(jobs).indexOf(inGuangzhou.get("title"));
        // Adapter positions run one past data indexes because the header holds position 0.
        tap(feed, at + 1, R.id.mLayout);
        assertEquals(inGuangzhou.get("id"), startedBundle(PostDetailsActivity.class).getString("id"));
    }

    @Test
    public void theJobFeedLoadsItsNextPageAtTheEnd() throws Exception {
        // 21 posts for one city give a full first page of 20 and a single post on page 2.
        for (int i = 0; i < 21; i++) {
            post("南京装配工" + server.store.nextId(), "320100", "0");
        }
        PreferencesManager.getInstance().setCity("南京市");
        PreferencesManager.getInstance().setCityId("320100");
        MainActivity main = logIn(newAccount("1"));
        RecyclerView feed = feed(main);
        BaseQuickAdapter<?, ?> jobs = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // The first page stops at 20, so the 21st post can only arrive after the end of the list
        // is reached.
        waitUntil("page 1", () -> jobs.getData().size() == 20);
        row(feed, jobs.getItemCount() - 1); // header, 20 jobs, footer, then the load-more row
        waitUntil("page 2", () -> jobs.getData().size() == 21);
    }

    @Test
    public void aCompanySeesResumesOfItsCity() throws Exception {
        // The resume to find is a users row seeded directly with userType "1" in city 330100, the
        // city stored before login.
        Map<String, Object> seeker = server.store.insert("users", obj("userID", server.store.nextId(), "userType", "1",
                "realName", "求职者" + server.store.nextId(), "cityID", "330100", "sex", "男"));
        PreferencesManager.getInstance().setCity("杭州市");
        PreferencesManager.getInstance().setCityId("330100");
        MainActivity main = logIn(newAccount("2"));
        RecyclerView feed = feed(main);
        BaseQuickAdapter<?, ?> resumes = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        waitUntil("the resumes", () -> titles(resumes).contains(seeker.get("realName")));
        View header = row(feed, 0);
        assertEquals("简历列表", ((TextView) header.findViewById(R.id.mTvListName)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.mLayMenus2).getVisibility());
        // The +1 again skips the header row.
        tap(feed, titles(resumes).indexOf(seeker.get("realName")) + 1, R.id.mLayout);
        assertEquals(seeker.get("userID"), startedBundle(ResumeDetailsActivity.class).getString("userID"));
    }

    @Test
    public void aChosenCityIsStoredAndReloadsTheFeed() throws Exception {
        Map<String, Object> inShenzhen = post("深圳司机" + server.store.nextId(), "440300", "0");
        Map<String, Object> inBeijing = post("北京司机" + server.store.nextId(), "110100", "0");
        MainActivity main = logIn(newAccount("1"));
        HomeFragment home = fragment(main, HomeFragment.class);
        BaseQuickAdapter<?, ?> jobs = (BaseQuickAdapter<?, ?>) feed(main).getAdapter();
        // No city is stored yet, so jobs from every city show before the pick.
        waitUntil("every city's jobs", () -> titles(jobs).contains(inBeijing.get("title")));
        press(home.getView().findViewById(R.id.mTvSelectCity));
        SelectCityActivity pick = opened(SelectCityActivity.class);
        // The city list is found through the window's view tree.
        RecyclerView cities = list(pick.getWindow().getDecorView(), R.id.mRecyclerView);
        waitUntil("the cities", () -> cities.getAdapter() != null);

        // the hot cities, then pinyin initials, a name, a letter, and no match
        RecyclerView hot = list(row(cities, 1), R.id.cp_hot_list);
        // Row 1 of the city list holds the hot city list, expected to have four entries.
        assertEquals(4, hot.getAdapter().getItemCount());
        EditText search = pick.findViewById(R.id.mEtSearch);
        assertEquals(View.GONE, pick.findViewById(R.id.mLayEmpty).getVisibility());
        search.setText("sz");
        // The initials "sz" match exactly two cities, in the order checked below.
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals("深圳市", ((TextView) row(cities, 0).findViewById(R.id.cp_list_item_name)).getText().toString());
        assertEquals("苏州市", ((TextView) row(cities, 1).findViewById(R.id.cp_list_item_name)).getText().toString());
        search.setText("广州");
        assertEquals("广州市", ((TextView) row(cities, 0).findViewById(R.id.cp_list_item_name)).getText().toString());
        // A single letter "H" puts 杭州市 first.
        search.setText("H");
        assertEquals("杭州市", ((TextView) row(cities, 0).findViewById(R.id.cp_list_item_name)).getText().toString());
        search.setText("xyz");
        // A query with no match shows the empty layout.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.mLayEmpty).getVisibility());
        // the line that says so covers the list
        settle();
        Rect shown = new Rect(), listed = new Rect();
        assertTrue(pick.findViewById(R.id.mLayEmpty).getGlobalVisibleRect(shown));
        cities.getGlobalVisibleRect(listed);
        // The empty layout's visible bounds must equal the list's, so it covers the whole list.
        assertEquals(listed, shown);
        // and takes a tap over the hidden first row, so no city is picked
        String cityId = PreferencesManager.getInstance().getCityId();
        Rect first = new Rect();
        // The hidden first row is still laid out, and the centre of its name is where the tap
        // lands.
        assertTrue(row(cities, 0).findViewById(R.id.cp_list_item_name).getGlobalVisibleRect(first));
        View window = pick.getWindow().getDecorView();
        // A down then an up at that point go to the window, so whichever view is on top gets them.
        // The picker staying open and the city id staying unchanged show the empty layout took the
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.centerX(), first.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, first.centerX(), first.centerY(), 0));
        settle();
        assertFalse(pick.isFinishing());
        assertEquals(cityId, PreferencesManager.getInstance().getCityId());
        // Clearing the search hides the empty layout again.
        press(pick.findViewById(R.id.mIvClear));
        assertEquals(View.GONE, pick.findViewById(R.id.mLayEmpty).getVisibility());
        search.setText("sz");
        // Picking 深圳市 from the "sz" results finishes the picker with result code 1026 and stores
        // the city and its id.
        press(row(cities, 0).findViewById(R.id.cp_list_item_name));

        assertTrue(pick.isFinishing());
        assertEquals(1026, shadowOf(pick).getResultCode());
        assertEquals("440300", PreferencesManager.getInstance().getCityId());
        assertEquals("深圳市", PreferencesManager.getInstance().getCity());
        // The result is delivered to the main activity by hand, which updates the city label and
        // reloads the feed.
        shadowOf(main).receiveResult(pick.getIntent(), 1026, shadowOf(pick).getResultIntent());
        assertEquals("深圳市", ((TextView) home.getView().findViewById(R.id.mTvSelectCity)).getText().toString());
        waitUntil("the city's jobs", () -> !titles(jobs).contains(inBeijing.get("title")));
        assertTrue(titles(jobs).contains(inShenzhen.get("title")));
    }

    @Test
    public void announcementsExpandThenOpenTheirPagedListAndAnArticle() throws Exception {
        // Tops up articles with articleType "2" to at least 24, counting any already stored, and
        // total keeps the exact count.
        while (server.store.where("articles", "articleType", "2").size() < 24) {
            server.store.insert("articles", obj("title", "公告" + server.store.nextId(), "articleType", "2", "contents", "内容"));
        }
        int total = server.store.where("articles", "articleType", "2").size();
        MainActivity main = logIn(newAccount("1"));
        View header = row(feed(main), 0);
        BaseQuickAdapter<?, ?> box = (BaseQuickAdapter<?, ?>) list(header, R.id.mRecyclerView1).getAdapter();
        // mRlyRight switches the box to announcements, which show three at a time until expanded.
        press(header.findViewById(R.id.mRlyRight));
        waitUntil("the announcements", () -> titles(box).get(0).startsWith("公告"));
        assertEquals(3, box.getData().size());
        View more = header.findViewById(R.id.mFlyMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The first tap on more expands the box to every announcement; the second opens the full
        // list screen.
        more.performClick();
        assertEquals(total, box.getData().size());
        assertEquals(View.VISIBLE, header.findViewById(R.id.mTvArticleMore).getVisibility());
        more.performClick();

        WebListActivity all = opened(WebListActivity.class);
        assertEquals("最新公告", text(all, R.id.mTvTitle));
        RecyclerView rows = list(all.getWindow().getDecorView(), R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The full list also pages by 20, and laying out row 20 reaches its end and loads the
        // rest.
        waitUntil("page 1", () -> adapter.getData().size() == 20);
        row(rows, 20);
        waitUntil("page 2", () -> adapter.getData().size() == total);
        ArticleEntity first = (ArticleEntity) adapter.getData().get(0);
        // The first row opens the web screen with that article's URL and the title 查看详情.
        row(rows, 0).performClick();
        android.os.Bundle web = startedBundle(MyWebViewActivity.class);
        assertEquals(first.getArticleUrl(), web.getString("url"));
        assertEquals("查看详情", web.getString("title"));
    }
}
