package com.teldatix.job.person;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.c.myResume.MyResumeOneActivity;
import com.teldatix.job.widget.pageNavigationView.NoTouchViewPager;

import java.util.Map;

/** What the person's "mine" tests share: the tab, its entries, typing, and the account's stored row. */
abstract class Mine extends AppTest {
    static MainActivity main;
    static MineCFragment mine;

    /** A new person logged in, on the "mine" tab with the dashboard loaded; returns the account. */
    static String openMine() throws Exception {
        String account = newAccount("1");
        openMine(account);
        return account;
    }

    /** The account logged in, on the "mine" tab with the dashboard loaded. */
    static void openMine(String account) throws Exception {
        main = logIn(account);
        ((NoTouchViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCFragment) {
                mine = (MineCFragment) f;
            }
        }
        waitUntil("the dashboard", () -> text(mine, R.id.mTvNo).endsWith(account));
    }

    /** The account's row in the stubs server's users table (as an operator sees it). */
    /** Opens 我的 for the account, with a resume made, and then page one of the resume, loaded. */
    static MyResumeOneActivity openResume(String account) throws Exception {
        row(account).put("isCreate", "1");
        openMine(account);
        tap(R.id.mTvEdit);
        MyResumeOneActivity one = startedActivity(MyResumeOneActivity.class);
        waitUntil("the resume", () -> text(one, R.id.mTvClose).equals("关闭简历"));
        return one;
    }

    static Map<String, Object> row(String account) {
        return server.store.find("users", "username", account);
    }

    static String text(Fragment f, int id) {
        return ((android.widget.TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps an entry of the dashboard (what was started before is passed over). */
    static void tap(int id) {
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity() != null) {
            // the permission requests of the main screen
        }
        View v = mine.getView().findViewById(id);
        assertTrue(v != null);
        v.performClick();
    }

    /** Clicks a view and lets the click's own work run (the click debouncer re-enables clicks). */
    static void press(android.app.Activity a, int id) {
        click(a, id);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    static void returnTo(android.app.Activity caller, android.app.Activity finished) {
        org.robolectric.shadows.ShadowActivity f = org.robolectric.Shadows.shadowOf(finished);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(), f.getResultCode(), f.getResultIntent());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The text of a view in a row of the activity's list. */
    static String rowText(android.app.Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? "" : ((android.widget.TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** The list of a tab's page (the fragment that the screen's ViewPager shows there). */
    static View list(android.support.v4.app.FragmentActivity a, int tab) {
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.mViewPager);
        if (pager.getCurrentItem() != tab) {
            pager.setCurrentItem(tab);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    /** The class name of the screen the app started last. */
    static String startedName() {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view showing this text in the dialog shown last (a confirm button). */
    static void tapInDialog(String label) {
        View v = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertTrue("no " + label + " in the dialog", v != null);
        v.performClick();
    }

    static boolean dialogShows(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), label) != null;
    }

    /** Confirms the picker shown last with its first options (the last view of its title bar). */
    static void confirmPicker() {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private static View find(View v, String label) {
        if (v instanceof android.widget.TextView && label.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps a view of a row of a RecyclerView (laid out first). */
    static void tapRow(android.app.Activity a, int list, int position, int id) {
        tapRow(a.findViewById(list), position, id);
    }

    /** Taps a view of a row of this RecyclerView (laid out first). */
    static void tapRow(View list, int position, int id) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        View v = id == 0 ? row : row.findViewById(id);
        assertTrue("no such view in row " + position, v != null);
        v.performClick();
    }

    /** Rows shown by a RecyclerView (its adapter's data). */
    static int rows(View list) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) list).getAdapter();
        return ad == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ad).getData().size();
    }
}
