package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.utils.PreferencesManager;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the company's "mine" tests: a company logged in, on its "mine" tab. */
public abstract class CompanyTest extends AppTest {
    protected String account;
    protected MineBFragment mine;

    /** Registers and logs in a company, opens the "我的" tab and waits for its numbers. */
    protected MineBFragment openMine() throws Exception {
        if (account == null) account = newAccount("2");
        MainActivity main = logIn(account);
        ((ViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineBFragment) mine = (MineBFragment) f;
        }
        waitUntil("the dashboard", () -> text(R.id.mTvNo).endsWith(account));
        return mine;
    }

    /** The logged-in company's row on the stubs server. */
    protected Map<String, Object> me() {
        return server.store.find("users", "username", account);
    }

    /** Gives the company money (only an operator could: recharges stay unpaid) and a trade password. */
    protected void fund(String balance) {
        me().put("balance", balance);
        me().put("tradepassword", PASSWORD);
    }

    /** A job post of this company, as the post screens store it. */
    protected Map<String, Object> post(String title) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userID", me().get("userID"));
        p.put("companyUserID", me().get("userID"));
        p.put("title", title);
        p.put("rewardOfferAmount", "200");
        p.put("status", "1");
        p.put("jobStatus", "0");
        p.put("isTop", "0");
        p.put("flag", "0");
        return server.store.insert("positions", p);
    }

    /** A new person with a name, who sent an application of the given kind (1 delivered, 2 recommended) to the post. */
    protected Map<String, Object> applicant(Map<String, Object> post, String name, String type, String recommender) throws Exception {
        Map<String, Object> person = server.store.find("users", "username", newAccount("1"));
        person.put("realName", name);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userID", person.get("userID"));
        a.put("jobID", post.get("id"));
        a.put("companyUserID", post.get("userID"));
        a.put("title", post.get("title"));
        a.put("type", type);
        a.put("status", "1");
        a.put("recommendRealName", recommender);
        return server.store.insert("applies", a);
    }

    /** Adds a staff member through the app's API client as the logged-in company; returns the employee's id. */
    protected String addStaff(String name, String phone) throws Exception {
        String token = PreferencesManager.getInstance().getToken();
        Api.getApiService().staff_create_data(Api.getUrl(Api.WsMethod.staff_create_data,
                new ArrayList<>(Collections.singletonList(new BasicNameValuePair("phone", phone)))),
                "", "", phone, name, "男", "汉族", "1990-01-01", "110101199001011234", "北京", "2030-01-01",
                "公安局", "", "技术部", token).blockingFirst();
        return String.valueOf(server.store.where("staff", "companyUserID", me().get("userID"), "phone", phone).get(0).get("userID"));
    }

    protected String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    protected void tap(int id) {
        View v = mine.getView().findViewById(id);
        assertTrue("no view " + id, v != null);
        idle();
        v.performClick();
        idle();
    }

    /**
     * A click as a user makes it: ButterKnife's click listeners take one click and ignore the next
     * until the main looper has run, so the looper runs before and after.
     */
    protected static void click(Activity a, int id) {
        idle();
        AppTest.click(a, id);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An earlier test that ended right after a ButterKnife click leaves its clicks switched off (a static flag). */
    @Before
    public void clicksOn() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** The next screen the app asked to start (not created); intents without a component are skipped. */
    protected static Intent nextIntent() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("skipped intent " + next);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    protected static String nextScreen() {
        Intent next = nextIntent();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** The same screen opened again (as after going back to it), with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T reopen(T screen) {
        return (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
    }

    /** The screen the app started next, created and shown. */
    protected static <T extends Activity> T opened(Class<T> type) {
        Intent next = nextIntent();
        assertTrue("no activity started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps "确定" on the confirm dialog on screen. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        View ok = find(d.getWindow().getDecorView(), "确定");
        assertTrue("no 确定 button", ok != null);
        ok.performClick();
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The page of a tabbed screen that is shown, or the screen itself. */
    protected static View page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.mRecyclerView) != null) {
                return f.getView();
            }
        }
        return a.getWindow().getDecorView();
    }

    /** The list in a screen, or in the page of a tabbed screen that is shown. */
    protected static RecyclerView list(FragmentActivity a) {
        return page(a).findViewById(R.id.mRecyclerView);
    }

    /** A click on a view of a page (see click). */
    protected static void click(View page, int id) {
        View v = page.findViewById(id);
        assertTrue("no view", v != null);
        idle();
        v.performClick();
        idle();
    }

    protected static void type(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    /** Number of rows the list holds (its adapter's data; header/footer rows are not counted). */
    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() : 0;
    }

    /** A view inside one row of a list, after laying the list out. */
    protected static View inRow(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        View v = h.itemView.getId() == id ? h.itemView : h.itemView.findViewById(id);
        assertTrue("no view in row", v != null);
        return v;
    }

    protected static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) inRow(rv, position, id)).getText().toString();
    }
}
