package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** What the home-tab tests share: finding fragments and list rows, and the operator's or other users' data. */
abstract class HomeTestBase extends AppTest {

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at an adapter position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        assertTrue("no list", list != null);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Taps a view in the row at an adapter position. */
    static void tap(RecyclerView list, int position, int childId) throws Exception {
        frames();
        View v = row(list, position).findViewById(childId);
        assertTrue("no view in row " + position, v != null);
        v.performClick();
    }

    /** The screen the app asked to start last (not created). */
    static Intent started(Class<?> type) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("no activity started", next != null);
        } while (next.getComponent() == null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen the app started last, created and shown (the system's permission requests skipped). */
    static <T extends android.app.Activity> T opened(Class<T> type) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("no activity started", next != null);
        } while (next.getComponent() == null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    /** The "bundle" extra of the screen the app asked to start last. */
    static Bundle startedBundle(Class<?> type) {
        return started(type).getBundleExtra("bundle");
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The InfoDialog shown last (loading dialogs may come after it). */
    static android.app.Dialog question() {
        android.app.Dialog last = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.teldatix.job.widget.InfoDialog) {
                last = d;
            }
        }
        assertTrue("no question", last != null);
        return last;
    }

    /** The message of the InfoDialog shown last. */
    static String questionText() {
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) question().findViewById(android.R.id.content)).getChildAt(0);
        return ((android.widget.TextView) box.getChildAt(0)).getText().toString();
    }

    /** Taps 确定 in the InfoDialog shown last. */
    static void confirm() {
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) question().findViewById(android.R.id.content)).getChildAt(0);
        ((android.view.ViewGroup) box.getChildAt(box.getChildCount() - 1)).getChildAt(2).performClick();
    }

    /**
     * Taps a view, after the frames a user would see first (a list's load-more row, bound on the
     * next frame, asks for its page then). ButterKnife's click listeners ignore a tap until the main looper has run the
     * re-enable that the previous tap posted (a user's taps are that far apart); a test's taps
     * follow at once and the looper is reset between tests, so the tap starts from that state.
     */
    static void press(View v) throws Exception {
        assertTrue("no view", v != null);
        frames();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    /** Runs the next frames (layout, rows bound, what they post). */
    static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void press(android.app.Activity a, int id) throws Exception {
        press(a.findViewById(id));
    }

    /** The header of the home feed (banner, menus, articles). */
    static View homeHeader(com.teldatix.job.MainActivity main) {
        return row(list(fragment(main, com.teldatix.job.main.tab1.HomeFragment.class).getView(), com.teldatix.job.R.id.mRecyclerView), 0);
    }

    /** Another person, as their own profile stored them. */
    static Map<String, Object> person(String name, String sex, String birthday) {
        return server.store.insert("users", obj("userID", server.store.nextId(), "username", server.store.nextId(),
                "userType", "1", "realName", name, "nickname", name, "sex", sex, "birthday", birthday));
    }

    /** The list of a screen or fragment's view. */
    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** A job post of a company, as the company's own screens store it. */
    static Map<String, Object> post(String title, String cityID, String recommendOffer) {
        Map<String, Object> company = server.store.insert("users", obj("userID", server.store.nextId(),
                "username", server.store.nextId(), "userType", "2", "companyName", title + "公司", "realName", title + "公司"));
        return server.store.insert("positions", obj("userID", company.get("userID"), "companyUserID", company.get("userID"),
                "companyName", company.get("companyName"), "title", title, "cityID", cityID, "jobStatus", "0",
                "recommendOffer", recommendOffer, "type", "20", "categoryID", "500701", "subCategoryID", "5007011"));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
