package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.web.MJavascriptInterface;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** What the tests of the home tab's services share: accounts with money, rows of lists, H5 pages. */
public abstract class Services extends AppTest {

    /** The stored user of an account number. */
    static Map<String, Object> user(String account) {
        return server.store.find("users", "username", account);
    }

    /** A new person with a balance and the trade password 666666 (what the wallet and the settings give). */
    static String personWithMoney(String balance) throws Exception {
        String account = newAccount("1");
        user(account).put("balance", balance);
        user(account).put("tradepassword", "666666");
        return account;
    }

    /** What another user does on the stubs server, through its API as that user's app would: the answer's data. */
    static JsonObject call(String account, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("user_token=" + user(account).get("user_token"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/xcx/" + path + ".html").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /** A tap on one of the home tab's menus, and the screen it opens. */
    static <T extends Activity> T fromHome(MainActivity main, int menu, Class<T> screen) {
        click(main, menu);
        return startedActivity(screen);
    }

    /** The screen that the app started last, not opened (for screens of other areas). */
    static Intent started(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The row view of a list at an adapter position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The number of items (rows of data) in a list. */
    static int count(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) list(a, id).getAdapter()).getData().size();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The bridge that the H5 page of a web screen calls as window.android. */
    static MJavascriptInterface bridge(Activity web) {
        WebView w = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return (MJavascriptInterface) shadowOf(w).getJavascriptInterface("android");
    }

    /** The HTML of the page that a web screen loaded. */
    static String page(Activity web) throws Exception {
        WebView w = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        try (Scanner s = new Scanner(new URL(shadowOf(w).getLastLoadedUrl()).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Taps the view showing this text in the dialog shown last (a picker's 确定, a sheet's item). */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        // A list's item first: once the dialog is laid out its rows show the text too, but a row
        // takes no click of its own (the list's item click does the work).
        List<ListView> lists = new ArrayList<>();
        collect((ViewGroup) d.getWindow().getDecorView(), ListView.class, lists);
        for (ListView l : lists) {
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(l.getAdapter().getItem(i)))) {
                    l.performItemClick(null, i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in the dialog", !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker shown last to these positions. */
    static void turnWheels(int... positions) {
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
    }

    /** Taps the item at a position of the n-th list in the dialog shown last (the region picker's levels). */
    static void tapInDialogList(int list, int position) {
        List<ListView> lists = new ArrayList<>();
        collect((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, lists);
        ListView l = lists.get(list);
        l.performItemClick(null, position, position);
    }

    @SuppressWarnings("unchecked")
    private static <V> void collect(ViewGroup g, Class<V> type, List<V> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (type.isInstance(c)) {
                out.add((V) c);
            } else if (c instanceof ViewGroup) {
                collect((ViewGroup) c, type, out);
            }
        }
    }

    /** The camera and storage permissions the photo pickers ask for, granted. */
    static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture on the device. */
    static String photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Chooses 相册 in the photo sheet, and the image grid (started for a result) answers with this picture. */
    static void pickPhoto(Activity a, String path) {
        tapInDialog("相册");
        Intent grid = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(a).receiveResult(grid, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /** The number of files the stubs server holds (uploads). */
    static int uploads() {
        return server.uploadDir.list().length;
    }

    /** Reads a screen's field (for what the screen keeps without showing, like the verification status). */
    static Object field(Object screen, String name) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }
}
