/*
 * Shared helpers for the job tests: they reach the stubs server directly over HTTP and drive the
 * app's screens under Robolectric. call posts form-encoded fields and asserts a zero code, and
 * token, userId, postJob and person build on it to set up accounts, posts and resumes. enter logs
 * in through the real login screen and returns the main screen. The remaining helpers find views
 * by id or text, tap and type, lay out RecyclerView rows, and reach dialogs and popups. addPicture
 * feeds a generated image through the picker's result. After each tap the main looper runs, so UI
 * work is done before the next step.
 */
package com.teldatix.job.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** What the tests of job posts, resumes, posting and the punch card share. */
public abstract class JobsTest extends AppTest {

    /** Calls the stubs server as another client would (the other side of a job); returns data. */
    static JsonObject call(String path, String token, String... kv) throws Exception {
        // The body starts with user_token, empty for login, then appends each key and value pair
        // with only the value URL-encoded. For example, call(p, "t", "a", "1 2") sends
        // "user_token=t&a=1+2". kv must hold an even count of strings.
        StringBuilder body = new StringBuilder("user_token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // The path gets ".html" after Api.HOST; setDoOutput makes the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(Api.HOST + path + ".html").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The delimiter \A makes next() return the whole response as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject answer = new JsonParser().parse(s.next()).getAsJsonObject();
            // Any non-zero code fails the test, with the path and answer in the message.
            assertTrue(path + ": " + answer, answer.get("code").getAsInt() == 0);
            // When data is not a JSON object, an empty object is returned, so callers reading a
            // field get null.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    static String token(String account) throws Exception {
        // Each call logs in again with the shared PASSWORD; userId below does the same and reads
        // userID instead.
        return call("Members/do_login", "", "phone", account, "password", PASSWORD).get("user_token").getAsString();
    }

    static String userId(String account) throws Exception {
        return call("Members/do_login", "", "phone", account, "password", PASSWORD).get("userID").getAsString();
    }

    /** A job posted by the company with that token (more fields replace the defaults); returns its id. */
    static String postJob(String token, String title, String cityID, String... more) throws Exception {
        // The defaults go into a LinkedHashMap first, so a key repeated in more replaces its value
        // in place and a new key is added at the end. For example, more {"monSalary1", "6000"}
        // sends 6000 where 3000 was.
        String[] kv = {"title", title, "cityID", cityID, "categoryID", "500701", "subCategoryID", "5007011",
                "recommendOffer", "1", "rewardOfferAmount", "100", "rewardOfferAmountUnit", "500501", "monSalary1", "3000",
                "monSalary2", "5000", "type", "20", "linkPhone", "13800000000", "jobTreatment", "包吃"};
        Map<String, String> f = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) f.put(kv[i], kv[i + 1]);
        for (int i = 0; i < more.length; i += 2) f.put(more[i], more[i + 1]);
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            all.add(e.getKey());
            all.add(e.getValue());
        }
        return call("Position/add_data_position", token, all.toArray(new String[0])).get("id").getAsString();
    }

    /** A person with a filled resume; returns the account. */
    static String person(String name) throws Exception {
        // The account is made with "1", then its resume fields are filled through the server.
        String account = newAccount("1");
        call("User/data_my_info", token(account), "realName", name, "sex", "男", "birthday", "1995-01-01",
                "expectCategory", "500701", "cityID", "440100", "degree", "500106", "workExp", "393303");
        return account;
    }

    /** logIn, passing over screens started on the way without a class. */
    static MainActivity enter(String account) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.mEtNum, account);
        type(login.getWindow().getDecorView(), R.id.mEtPassword, PASSWORD);
        tap(login, R.id.mBtnLogin);
        // Login is done when the login screen finishes.
        waitUntil("the main screen", () -> login.isFinishing());
        Intent next;
        // Started intents without a component are dropped; the loop stops at the first one naming
        // a class, which must be MainActivity.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return startedActivity(MainActivity.class);
    }

    /** The next screen the app started, not created (screens of other areas). */
    static Intent nextStarted(Class<?> type) {
        // The intent is taken off the queue, so each started screen can be checked once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + (next == null ? null : next.getComponent()) + ", not " + type.getName(),
                next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()));
        return next;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of that type among those the activity's support manager
        // holds, and fails the test when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view with that id in a form, outside its lists (list rows reuse ids). */
    static View own(View root, int id) {
        // Depth-first search that never enters a RecyclerView, so a row's view with the same id is
        // not returned. The root itself matches too, and null means not found.
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = own(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first view in the tree showing that text, or of that type. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, String text, Class<T> type) {
        // With text null any view of the type matches. Otherwise a TextView with exactly that text
        // matches, whatever the type. Unlike own, this search does enter lists.
        if (text == null ? type.isInstance(root) : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), text, type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Within the dialogs showing, the last view with that text (or of that type). */
    static <T extends View> T inDialog(String text, Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched from the most recently shown back, skipping any no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            T v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text, type) : null;
            if (v != null) return v;
        }
        return null;
    }

    static void tapInDialog(String text) throws Exception {
        View v = inDialog(text, View.class);
        assertTrue("no dialog with " + text, v != null);
        tap(v);
        settle();
    }

    /** A tap, then the main looper runs (bound clicks ignore a second tap until it has). */
    static void tap(View v) {
        assertTrue("no view to tap", v != null);
        v.performClick();
        // Running the main looper after the click lets posted work finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) own(root, id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) own(root, id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays a list out so that its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        // RecyclerView creates rows only on layout, so it is measured 720 wide and up to 5000 tall
        // and laid out. A row beyond that height has no holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        assertTrue("no row " + i, h != null);
        return h.itemView;
    }

    static void tapRow(RecyclerView list, int i, int childId) throws Exception {
        tap(row(list, i).findViewById(childId));
        settle();
    }

    static PopupWindow popup() {
        // The most recently shown popup, so each filter's popup is read right after its tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps the view that adds a picture (permissions granted), 相册 in the choice dialog, and hands
     * a picture file back from the picker to the screen that asked.
     */
    static void addPicture(Activity screen, View add) throws Exception {
        // Storage and camera permissions are granted so the tap goes to the choice dialog, whose
        // list item 1 starts the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(add);
        ListView choices = inDialog(null, ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent pick = nextStarted(ImageGridActivity.class);
        // An 8x8 PNG written to a temp file stands as the picked picture.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The file goes back to the screen as the picker's result: code 1004, with the item list
        // under "extra_result_items".
        shadowOf(screen).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        settle();
    }
}
