/*
 * Holds the shared setup and helpers for the group tests. Each test starts with camera, storage,
 * location and audio permissions granted and a GPS last known position, and the main looper is
 * drained after it. Helpers seed users' friendships, groups and memberships straight into
 * server.store, then drive the UI. They lay out RecyclerViews so rows exist, tap rows, dialog
 * buttons and views found by a depth-first search, and hand a finished child screen's result to
 * its parent. They also feed a generated picture back as an album result. groupData chains
 * myGroups, the chosen tab's first group, its chat and the data screen, so it opens whichever
 * group is first on that tab.
 */
package com.teldatix.job.groups;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab4.chat.group.GroupChatActivity;
import com.teldatix.job.main.tab4.contactList.ContactListFragment;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.myGroup.MyGroupActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the group and call tests share: accounts with friends and groups, lists, dialogs, results. */
public abstract class GroupsTestBase extends AppTest {

    /** The device: permissions granted, a last known position. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // The position is stored as the GPS provider's last known location, so code that reads the
        // last known position gets it without waiting for an update.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** ButterKnife re-enables taps from a queued runnable: run it before the next test. */
    @After
    public void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        // Drains queued main-looper work first, so a runnable that re-enables taps after the
        // previous click has run before this click lands.
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.click(a, id);
    }

    static String userId(String account) {
        // The account must already exist: find's result is dereferenced directly, and the userID
        // is returned as a string.
        return String.valueOf(server.store.find("users", "username", account).get("userID"));
    }

    static void befriend(String a, String b) {
        // Stores one friends row from a to b with status "1" and empty nicknames; only that one
        // direction is inserted.
        server.store.insert("friends", row("userID", userId(a), "friendID", userId(b), "status", "1", "nick", "", "nick2", ""));
    }

    /** A group of the owner's with these members, as the create-group screen makes it. */
    static String newGroup(String owner, String... members) {
        // The row returned by insert carries the generated id, read back as a string for the later
        // lookups.
        String id = String.valueOf(server.store.insert("groups", row("userID", userId(owner), "name", "测试群", "logo", "",
                "lat", "31.2", "lng", "121.4", "address", "上海", "category_id", "70101", "contents", "简介")).get("id"));
        // The owner joins with role "2" and each listed member with "0", so with no members the
        // group holds only its owner.
        join(id, owner, "2");
        for (String m : members) {
            join(id, m, "0");
        }
        return id;
    }

    /** Role: 2 creator, 1 admin, 0 member. */
    static void join(String group, String account, String role) {
        server.store.insert("group_members", row("group_id", group, "userID", userId(account), "role", role,
                "group_nick", "", "msg_hide", "0", "session_top", "0", "show_nickname", "1"));
    }

    static String role(String group, String account) {
        // Returns the role of the first membership row for this account in this group, or an empty
        // string when the account is not a member.
        for (Map<String, Object> m : server.store.where("group_members", "group_id", group, "userID", userId(account))) {
            return String.valueOf(m.get("role"));
        }
        return "";
    }

    /**
     * Builds an insertion-ordered map from alternating key and value arguments, e.g. row("a", 1,
     * "b", 2) gives {a=1, b=2}; keys must be strings, and an odd count throws on the missing last
     * value.
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays the list out at an exact 1080 by 8000 pixels after draining the
        // looper, so under Robolectric it binds rows for the view-holder lookups that follow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    static View item(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for an unbound row, so the assertion names
        // the missing position instead of failing later on a null.
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    static int rows(Activity a, int listId) {
        RecyclerView.Adapter ad = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // Counts the quick adapter's data items rather than its item count, so headers and footers
        // are excluded. A list with no adapter yet counts as zero, which lets a poll start before
        // the data arrives.
        return ad == null ? 0 : ((BaseQuickAdapter) ad).getData().size();
    }

    /** Taps a view of a row (a child click of the quick adapter). */
    static void tapRow(RecyclerView list, int position, int viewId) {
        item(list, position).findViewById(viewId).performClick();
    }

    /** Taps a view inside a list: a header, footer or row view. */
    static void tapIn(RecyclerView list, int id) {
        layOut(list);
        // findViewById on the laid-out list returns the first view with this id anywhere in it, so
        // it also reaches header and footer views.
        list.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the button with this text on the dialog on screen. */
    static void tapDialog(String button) {
        // Takes the most recent dialog; one that is missing or not showing fails the assertion.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        // The button is the first TextView in the dialog's decor tree whose text equals the label
        // exactly.
        find(d.getWindow().getDecorView(), v -> v instanceof TextView && button.contentEquals(((TextView) v).getText())).performClick();
    }

    interface Is {
        boolean it(View v);
    }

    /**
     * Searches depth-first and pre-order: the view itself is tested before its children, and
     * children go in index order, so the first match in layout order wins; null when nothing
     * matches.
     */
    static View find(View v, Is is) {
        if (is.it(v)) {
            return v;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), is);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The screen started for a result gives it back to the one that started it. */
    static void giveBack(Activity parent, Activity child) {
        // Delivers the child's result code and result intent to the parent as the answer to the
        // intent that started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static void pickPicture(Activity a, int trigger) throws Exception {
        pickPicture(a, () -> click(a, trigger));
    }

    /** The trigger opens the 拍照/相册 dialog; the album gives back one picture. */
    static void pickPicture(Activity a, Runnable trigger) throws Exception {
        // Drains the looper first so the trigger's click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        trigger.run();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ListView) find(d.getWindow().getDecorView(), v -> v instanceof ListView)).performItemClick(null, 1, 1);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A real 40 by 40 PNG is written to a temp file so the picked path points at a decodable
        // image.
        File f = File.createTempFile("cover", ".png");
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The album intent is answered with code 1004 and a list holding the one image item under
        // extra_result_items.
        shadowOf(a).receiveResult(album, 1004, new Intent().putExtra("extra_result_items", picked));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) throws Exception {
        // Polls until the latest toast's text equals the expected one, so an earlier toast with
        // other text does not satisfy it.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Messages tab, contacts page, 我的群组. */
    static MyGroupActivity myGroups(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(3);
        // Page index 3 of the main pager is selected, and the attached fragments' child fragments
        // are searched only after settle.
        settle();
        // Walks every attached fragment's child fragments for the contacts list and taps its 我的群组
        // entry inside that list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ContactListFragment) {
                    tapIn((RecyclerView) c.getView().findViewById(R.id.mRecyclerView), R.id.mLayMyGroup);
                }
            }
        }
        return startedActivity(MyGroupActivity.class);
    }

    /** My groups, a page (0 created, 1 managed, 2 joined), its first group's chat, then the group's data. */
    static GroupDataActivity groupData(MainActivity main, int page) throws Exception {
        MyGroupActivity groups = myGroups(main);
        // Page 0 picks the created fragment, 1 the managed one, and any other value the joined
        // one.
        Fragment f = page == 0 ? groups.oneProFragment : page == 1 ? groups.twoProFragment : groups.threeProFragment;
        RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
        // Waits for the page's groups to load, then opens the first one through its row layout.
        waitUntil("my groups", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        tapRow(list, 0, R.id.mLayout);
        Activity chat = startedActivity(GroupChatActivity.class);
        // The chat's top-right button is what opens the group data screen.
        click(chat, R.id.mIvRight);
        GroupDataActivity data = startedActivity(GroupDataActivity.class);
        // The member count text fills in only once the data screen has loaded, so an empty count
        // means it is still loading.
        waitUntil("the group's data", () -> text(data, R.id.mTvGroupNums).length() > 0);
        return data;
    }
}
