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
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the company's "mine" tests: a company logged in, on its "mine" tab. */
public abstract class CompanyTest extends AppTest {
    protected String account;
    protected MineBFragment mine;

    /** ButterKnife's clicks ignore a click until the looper ran after the last one (a static flag a test may leave off). */
    @Before
    public void clicksOn() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Logs in the company (a new one unless account is set), opens the "我的" tab and waits for its numbers. */
    protected void openMine() throws Exception {
        if (account == null) account = newAccount("2");
        MainActivity main = logIn(account);
        ((ViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineBFragment) mine = (MineBFragment) f;
        }
        waitUntil("the dashboard", () -> text(R.id.mTvNo).endsWith(account));
    }

    /** The company's row on the stubs server. */
    protected Map<String, Object> me() {
        return server.store.find("users", "username", account);
    }

    /** Money (only an operator gives it: recharges stay unpaid) and a trade password. */
    protected void fund(String balance) {
        me().put("balance", balance);
        me().put("tradepassword", PASSWORD);
    }

    /** A job post of the company, as the post screens store it. */
    protected Map<String, Object> post(String title) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : new String[]{"userID", "companyUserID"}) p.put(k, me().get("userID"));
        p.put("title", title);
        p.put("rewardOfferAmount", "200");
        p.put("jobStatus", "0");
        p.put("isTop", "0");
        p.put("flag", "0");
        return server.store.insert("positions", p);
    }

    /** A new person named so, whose application of a kind (1 delivered, 2 recommended) reached the post. */
    protected Map<String, Object> applicant(Map<String, Object> post, String name, String type, String recommender) throws Exception {
        Map<String, Object> person = server.store.find("users", "username", newAccount("1"));
        person.put("realName", name);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userID", person.get("userID"));
        a.put("jobID", post.get("id"));
        a.put("companyUserID", post.get("userID"));
        a.put("title", post.get("title"));
        a.put("type", type);
        a.put("status", "0");
        a.put("recommendRealName", recommender);
        return server.store.insert("applies", a);
    }

    /** The phone an account was registered with. */
    protected static String phone(String account) {
        return String.valueOf(server.store.find("users", "username", account).get("phone"));
    }

    /** Adds a staff member through the app's API client as the logged-in company; returns the employee's id. */
    /** Fills and sends the notice form (interview or hire) that a row of 简历管理 opened. */
    protected static void sendNotice(FragmentActivity resumes) throws Exception {
        View form = page(resumes).findViewById(R.id.mPopupWindow);
        type(form, R.id.mTvTime, "2026-12-20 09:00");
        type(form, R.id.mEtAddress, "厂区一号门");
        type(form, R.id.mEtName, "王经理");
        type(form, R.id.mEtPhone, "13811112222");
        click(form, R.id.mTvSend);
        waitUntil("the notice", () -> "发送成功".equals(toast()));
    }

    protected String addStaff(String name, String phone) throws Exception {
        Api.getApiService().staff_create_data(Api.getUrl(Api.WsMethod.staff_create_data,
                Collections.singletonList(new BasicNameValuePair("phone", phone))), "", "", phone, name, "男", "汉族",
                "1990-01-01", "110101199001011234", "北京", "2030-01-01", "公安局", "", "技术部",
                PreferencesManager.getInstance().getToken()).blockingFirst();
        return String.valueOf(server.store.where("staff", "companyUserID", me().get("userID"), "phone", phone).get(0).get("userID"));
    }

    protected String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    protected void tap(int id) {
        click(mine.getView(), id);
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** A click as a user makes it, with the main looper run before and after. */
    protected static void click(View page, int id) {
        View v = page.findViewById(id);
        assertTrue("no view", v != null);
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Object screen, int id, String value) {
        View page = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        ((TextView) page.findViewById(id)).setText(value);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app asked to start; requests without a component (permissions) are skipped. */
    protected static Intent next() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    protected static String nextScreen() {
        Intent next = next();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** That screen, created and shown. */
    protected static <T extends Activity> T opened(Class<T> type) {
        Intent next = next();
        assertEquals(type.getName(), next == null ? "" : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The same screen opened again (as on coming back to it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T reopen(T screen) {
        return (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
    }

    /** Taps "确定" on the dialog shown. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        find(d.getWindow().getDecorView(), "确定").performClick();
    }

    /** Picks the item so labelled in the list dialog shown. */
    protected static void pick(String label) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, 1280);
        View item = find(root, label);
        if (item.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            list.performItemClick(item, list.indexOfChild(item), 0);
        } else {
            item.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    /** The page of a tabbed screen that is shown, or the screen. */
    protected static View page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.mRecyclerView) != null) {
                return f.getView();
            }
        }
        return a.getWindow().getDecorView();
    }

    protected static RecyclerView list(FragmentActivity a) {
        return page(a).findViewById(R.id.mRecyclerView);
    }

    protected static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** A view in one row of a list, after laying the list out. */
    protected static View inRow(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return row.getId() == id ? row : row.findViewById(id);
    }

    protected static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) inRow(rv, position, id)).getText().toString();
    }
}
