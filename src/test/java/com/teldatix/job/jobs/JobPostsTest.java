/*
 * Exercises the job seeker's side of posts: searching by title and narrowing by category, welfare,
 * city, distance sort and area. It also checks that a session ended on the server sends the next
 * search to the login screen. Post details are covered too: collecting, applying, calling,
 * chatting, the company's other positions, reviews, and the recommend form with its checks in
 * order. Posts are seeded through postJob, and each search uses a nanoTime suffix so only this
 * run's posts match. aPost, aPerson and recommend are public so that other test classes can reuse
 * these flows; recommend shares sendTheRest with the form test.
 */
package com.teldatix.job.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.teldatix.job.App;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab2.adapter.CompanyEvaluateAdapter;
import com.teldatix.job.main.tab2.adapter.PostAdapter;
import com.teldatix.job.main.tab2.post.PostFragment;
import com.teldatix.job.main.tab2.postDetails.AllPositionsFragment;
import com.teldatix.job.main.tab2.postDetails.CompanyEvaluateFragment;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab2.recommend.RecommendResumeActivity;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab5.c.talents.TalentsActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.utils.PreferencesManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A person's job posts: the search and its filters, the details and what can be done there. */
public class JobPostsTest extends JobsTest {

    /** Picks the first city that the search finds on the list's city picker, and hands the pick back. */
    static void pickCity(MainActivity main, View list, String search) throws Exception {
        // The city list's adapter is set asynchronously, so the search text goes in only after it
        // exists. Row 0 is then the first city the search leaves.
        tap(list.findViewById(R.id.mTvSelectCity));
        SelectCityActivity pick = startedActivity(SelectCityActivity.class);
        RecyclerView cities = pick.findViewById(R.id.mRecyclerView);
        waitUntil("the cities", () -> cities.getAdapter() != null);
        ((EditText) pick.findViewById(R.id.mEtSearch)).setText(search);
        tap(row(cities, 0).findViewById(R.id.cp_list_item_name));
        // The picker's result is handed to the main screen by hand, with 1026 as the result code
        // and the picker's starting intent matching the request.
        shadowOf(main).receiveResult(pick.getIntent(), 1026, shadowOf(pick).getResultIntent());
    }

    static void search(View posts, String text) {
        EditText box = posts.findViewById(R.id.mEtSearch);
        box.setText(text);
        // The search runs on the editor's search action, not on setText alone.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** From the main screen: the post found by its title in the 职位 tab, opened. */
    static PostDetailsActivity openPost(MainActivity main, String title) throws Exception {
        // Page 1 holds PostFragment.
        main.selectPage(1);
        View v = fragment(main, PostFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        PostAdapter adapter = (PostAdapter) list.getAdapter();
        search(v, title);
        // Titles carry a unique suffix, so exactly one result with that title means the search has
        // finished.
        waitUntil("the post", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getTitle().equals(title));
        tapRow(list, 0, R.id.mLayout);
        PostDetailsActivity details = startedActivity(PostDetailsActivity.class);
        // Details count as loaded when the applications line ends with "人投递)".
        waitUntil("the details", () -> text(details.getWindow().getDecorView(), R.id.mTvDelivery).endsWith("人投递)"));
        return details;
    }

    @Test
    public void aPersonSearchesPostsWithFiltersAndOpensOne() throws Exception {
        String company = token(newAccount("2"));
        String n = String.valueOf(System.nanoTime() % 100000);
        // Both posts share suffix n, so searching n finds only them. The welder keeps the default
        // jobTreatment 包吃, while the cashier gets another category and 包住.
        String welder = postJob(company, "焊工" + n, "440100");
        postJob(company, "收银员" + n, "440100", "categoryID", "500702", "subCategoryID", "5007022", "jobTreatment", "包住");
        MainActivity main = enter(newAccount("1"));
        main.selectPage(1);
        View v = fragment(main, PostFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        PostAdapter adapter = (PostAdapter) list.getAdapter();
        search(v, n);
        waitUntil("both posts", () -> adapter.getData().size() == 2);

        // 职位: 服务员, then 收银员
        tap(v.findViewById(R.id.mLayPost));
        // Root row 2 of the category popup loads its sub list, which fills asynchronously; the
        // wait is for its 2 entries before row 1 is tapped.
        tapRow(popup().getContentView().findViewById(R.id.root_listview), 2, R.id.sub_item);
        RecyclerView subs = popup().getContentView().findViewById(R.id.sub_listview);
        waitUntil("the sub categories", () -> subs.getAdapter().getItemCount() == 2);
        tapRow(subs, 1, R.id.sub_item);
        waitUntil("the cashier", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getTitle().equals("收银员" + n));
        assertEquals("收银员", text(v, R.id.mTvPost));

        // back to any position; 更多: the welfare 包吃
        tap(v.findViewById(R.id.mLayPost));
        // Root row 0 lifts the category filter, so both posts return.
        tapRow(popup().getContentView().findViewById(R.id.root_listview), 0, R.id.sub_item);
        waitUntil("both posts", () -> adapter.getData().size() == 2);
        tap(v.findViewById(R.id.mLayMore));
        View more = popup().getContentView();
        // Welfare row 1 keeps only the welder, the one post still carrying 包吃.
        tapRow(more.findViewById(R.id.mWelfareRecyclerView), 1, R.id.sub_item);
        tap(more.findViewById(R.id.mBtnSearch));
        waitUntil("the welder", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getId().equals(welder));
        tapRow(list, 0, R.id.mLayout);
        PostDetailsActivity details = startedActivity(PostDetailsActivity.class);
        // "(0人投递)" shows the opened post has no applications yet.
        waitUntil("the details", () -> text(details.getWindow().getDecorView(), R.id.mTvDelivery).equals("(0人投递)"));

        // the session ended on the server: the next search goes to the login screen
        server.store.find("users", "user_token", PreferencesManager.getInstance().getToken()).put("user_token", "");
        search(v, n);
        // Each started intent is taken off the queue until one names LoginActivity; intents for
        // other screens are passed over.
        waitUntil("the login screen", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Titles in the adapter's order, so waits can compare the list's order as well as its content.
     */
    static List<String> titles(PostAdapter adapter) {
        List<String> t = new ArrayList<>();
        for (PostEntity.DatalistBean b : adapter.getData()) t.add(b.getTitle());
        return t;
    }

    @Test
    public void aPersonPicksTheCityThenSortsByDistanceAndFiltersByArea() throws Exception {
        String company = token(newAccount("2"));
        String n = String.valueOf(System.nanoTime() % 100000);
        // Two posts in city 440100 get distinct areas and coordinates. The third is in 440300, so
        // picking 广州 leaves out the 厨师 post.
        postJob(company, "保安" + n, "440100", "areaID", "440106", "lat", "23.1246", "lng", "113.3612");
        postJob(company, "保洁" + n, "440100", "areaID", "440104", "lat", "23.1290", "lng", "113.2668");
        postJob(company, "厨师" + n, "440300");
        // the phone's last fix: at the 天河 post
        App.lat = "23.1246";
        App.lng = "113.3612";
        try {
            MainActivity main = enter(newAccount("1"));
            main.selectPage(1);
            View v = fragment(main, PostFragment.class).getView();
            PostAdapter adapter = (PostAdapter) ((RecyclerView) v.findViewById(R.id.mRecyclerView)).getAdapter();
            search(v, n);
            waitUntil("the three posts", () -> adapter.getData().size() == 3);

            // 城市: 广州市, back on the main screen: its two posts, unsorted (the newest first)
            pickCity(main, v, "广州");
            // Pausing and resuming the main screen is what makes the list reload for the picked
            // city here.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            // Unsorted, the later-posted 保洁 comes first.
            waitUntil("Guangzhou's posts", () -> titles(adapter).equals(Arrays.asList("保洁" + n, "保安" + n)));
            assertEquals("广州市", text(v, R.id.mTvSelectCity));

            // 排序: near to far, then far to near
            tap(v.findViewById(R.id.mLaySort));
            // Sort row 1 puts the nearest first, row 2 the farthest first.
            tapRow(popup().getContentView().findViewById(R.id.sub_listview), 1, R.id.sub_item);
            waitUntil("the nearest first", () -> titles(adapter).equals(Arrays.asList("保安" + n, "保洁" + n)));
            assertEquals("0.0", adapter.getData().get(0).getDistance());
            tap(v.findViewById(R.id.mLaySort));
            tapRow(popup().getContentView().findViewById(R.id.sub_listview), 2, R.id.sub_item);
            waitUntil("the farthest first", () -> titles(adapter).equals(Arrays.asList("保洁" + n, "保安" + n)));
            assertEquals("按距离从远到近", text(v, R.id.mTvSort));

            // 区域: the city's districts after 不限; 天河区
            tap(v.findViewById(R.id.mLayArea));
            // Row 0 of the area list is 不限, so the first district sits in row 1.
            RecyclerView areas = popup().getContentView().findViewById(R.id.mRecyclerView);
            assertEquals("天河区", text(row(areas, 1), R.id.mTvType));
            tapRow(areas, 1, R.id.sub_item);
            // Only 保安, with areaID 440106, stays under 天河区.
            waitUntil("天河's post", () -> titles(adapter).equals(Arrays.asList("保安" + n)));
            assertEquals("天河区", text(v, R.id.mTvArea));
        } finally {
            App.lat = "";
            App.lng = "";
            PreferencesManager.getInstance().setCityId("");
            PreferencesManager.getInstance().setCity("");
        }
    }

    @Test
    public void postDetailsCollectApplyCallChatPositionsAndReviews() throws Exception {
        String companyAccount = newAccount("2");
        String company = token(companyAccount);
        String title = "电工" + System.nanoTime() % 100000;
        postJob(company, title, "440100");
        postJob(company, "焊工" + System.nanoTime() % 100000, "440100");
        String account = newAccount("1");
        PostDetailsActivity details = openPost(enter(account), title);
        View d = details.getWindow().getDecorView();

        tap(details, R.id.mIvRight);
        ImageView heart = details.findViewById(R.id.mIvRight);
        // The post counts as collected when the heart's drawable comes from icon_heat_selectde.
        waitUntil("the full heart", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.icon_heat_selectde);

        // apply: without a resume sent to complete it; then applied once, and refused a second time
        tap(details, R.id.mLayDelivery);
        // The first application is confirmed, but the new person has no resume, so the server's
        // refusal shows the 去完善 dialog. That dialog starts PerfectPersonActivity.
        tapInDialog("确定");
        waitUntil("the incomplete-resume dialog", () -> inDialog("去完善", View.class) != null);
        tapInDialog("去完善");
        nextStarted(PerfectPersonActivity.class);
        // Setting realName through the server is enough for the second application to go through
        // and raise the count to 1.
        call("User/data_my_info", token(account), "realName", "李四");
        tap(details, R.id.mLayDelivery);
        tapInDialog("确定");
        waitUntil("one application", () -> text(d, R.id.mTvDelivery).equals("(1人投递)"));
        tap(details, R.id.mLayDelivery);
        // A third tap is refused with a toast straight away, with no confirm dialog to tap.
        assertEquals("您已投递过该职位，请勿再次投递", toast());

        tap(details, R.id.mTvPhone);
        tapInDialog("呼叫");
        // The call opens the dialer with the default linkPhone that postJob gives the post.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getData().toString());
        tap(details, R.id.mTvCommunication);
        Intent chat = nextStarted(FriendChatActivity.class);
        // The chat is opened with the company's user id as type_id in the "bundle" extra.
        assertEquals(Integer.parseInt(userId(companyAccount)), chat.getBundleExtra("bundle").getInt("type_id"));

        RecyclerView positions = fragment(details, AllPositionsFragment.class).getView().findViewById(R.id.mRecyclerView);
        // At least 2 positions, since the company posted two jobs.
        waitUntil("both positions", () -> positions.getAdapter().getItemCount() >= 2);

        // a review: the checks, then posted with a picture and listed
        RecyclerView reviews = fragment(details, CompanyEvaluateFragment.class).getView().findViewById(R.id.mRecyclerView);
        CompanyEvaluateAdapter listed = (CompanyEvaluateAdapter) reviews.getAdapter();
        // Row 0 of the review list is the review form, which checks the rating first and then the
        // content.
        View head = row(reviews, 0);
        tap(head.findViewById(R.id.mBtnSure));
        assertEquals("请选择您的评分", toast());
        ((RatingBar) head.findViewById(R.id.mRatingBar)).setRating(4);
        tap(head.findViewById(R.id.mBtnSure));
        assertEquals("请输入您的评价说明内容", toast());
        type(head, R.id.mEtContent, "环境不错");
        RecyclerView pictures = head.findViewById(R.id.mPicRecyclerView);
        addPicture(details, row(pictures, 0));
        waitUntil("the picture", () -> pictures.getAdapter().getItemCount() == 2);
        tap(head.findViewById(R.id.mBtnSure));
        // The average reads 4.0 and the list holds one review once the post has gone through; the
        // form then hides mLayEvaluate.
        waitUntil("the review listed", () -> text(head, R.id.mTvAvgStar).equals("4.0") && listed.getData().size() == 1);
        assertEquals("环境不错", listed.getData().get(0).getContents());
        assertEquals(1, listed.getData().get(0).getPicUrl().size());
        assertEquals(View.GONE, head.findViewById(R.id.mLayEvaluate).getVisibility());
    }

    /**
     * For the other areas' tests: the company of that account posts a job in 广州 (that takes
     * recommendations; more fields replace the defaults); returns its id.
     */
    public static String aPost(String companyAccount, String title, String... more) throws Exception {
        // Seeds the post with the default fields in city 440100; pairs in more replace defaults of
        // the same key.
        return postJob(token(companyAccount), title, "440100", more);
    }

    /** For the other areas' tests: a new person with a filled resume; returns the account. */
    public static String aPerson(String name) throws Exception {
        return person(name);
    }

    /**
     * From the app's start: the person of that account finds the post in the 职位 tab and recommends
     * someone for it with the 推荐 form (the ID card's two sides, name, phone and the card's data).
     */
    public static void recommend(String account, String title, String name, String phone) throws Exception {
        PostDetailsActivity details = openPost(enter(account), title);
        tap(details, R.id.mLayRecommend);
        // The notice dialog may or may not show, so 我知道了 is tapped only when present.
        if (inDialog("我知道了", View.class) != null) tapInDialog("我知道了");
        RecommendResumeActivity form = startedActivity(RecommendResumeActivity.class);
        View f = form.getWindow().getDecorView();
        addPicture(form, form.findViewById(R.id.mTvFront));
        // Each side counts as added once its preview image turns visible.
        waitUntil("the front side", () -> form.findViewById(R.id.mIvFront).getVisibility() == View.VISIBLE);
        addPicture(form, form.findViewById(R.id.mTvVerso));
        waitUntil("the back side", () -> form.findViewById(R.id.mIvVerso).getVisibility() == View.VISIBLE);
        type(f, R.id.mEtPhone, phone);
        type(f, R.id.mEtName, name);
        sendTheRest(form);
        // The flow ends when the success dialog offering 查看我的推荐 shows.
        waitUntil("the recommendation sent", () -> inDialog("查看我的推荐", View.class) != null);
    }

    /** The 推荐 form from the nation on: the birthday, the ID card's data, then 确定. */
    private static void sendTheRest(RecommendResumeActivity form) throws Exception {
        View f = form.getWindow().getDecorView();
        tap(form, R.id.mEtNation);
        // The nation choices arrive in a dialog after the tap, so 汉族 is waited for first.
        waitUntil("the nations", () -> inDialog("汉族", View.class) != null);
        tapInDialog("汉族");
        tap(form, R.id.mTvBirthday);
        // The birthday picker is accepted as it opens, with its 确定.
        tapInDialog("确定");
        type(f, R.id.mEtIdCard, "440101199501010011");
        type(f, R.id.mEtAddress, "广州市天河区");
        type(f, R.id.mEtDate, "2030-01-01");
        type(f, R.id.mEtIssuingAuthority, "天河分局");
        tap(form, R.id.mBtnSure);
    }

    @Test
    public void aPersonRecommendsSomeoneWithTheIdCardForm() throws Exception {
        String title = "司机" + System.nanoTime() % 100000;
        postJob(token(newAccount("2")), title, "440100");
        PostDetailsActivity details = openPost(enter(newAccount("1")), title);
        tap(details, R.id.mLayRecommend);
        tapInDialog("我知道了");
        RecommendResumeActivity form = startedActivity(RecommendResumeActivity.class);
        View f = form.getWindow().getDecorView();

        // The form checks in this order: front side, back side, phone, then nation, one toast per
        // tap.
        tap(form, R.id.mBtnSure);
        assertEquals("请选择身份证正面", toast());
        addPicture(form, form.findViewById(R.id.mTvFront));
        waitUntil("the front side", () -> form.findViewById(R.id.mIvFront).getVisibility() == View.VISIBLE);
        tap(form, R.id.mBtnSure);
        assertEquals("请选择身份证反面", toast());
        addPicture(form, form.findViewById(R.id.mTvVerso));
        waitUntil("the back side", () -> form.findViewById(R.id.mIvVerso).getVisibility() == View.VISIBLE);
        // This number fails the phone check; the next one passes it.
        type(f, R.id.mEtPhone, "2391234567");
        tap(form, R.id.mBtnSure);
        assertEquals("请输入正确的手机号", toast());
        type(f, R.id.mEtPhone, "13912345678");
        type(f, R.id.mEtName, "王五");
        tap(form, R.id.mBtnSure);
        assertEquals("请输入被推荐人民族", toast());
        sendTheRest(form);
        waitUntil("the success dialog", () -> inDialog("查看我的推荐", View.class) != null);
        // The picked nation stays shown in its field after sending.
        assertEquals("汉族", text(f, R.id.mEtNation));
        tapInDialog("查看我的推荐");
        // 查看我的推荐 starts TalentsActivity.
        nextStarted(TalentsActivity.class);
    }
}
