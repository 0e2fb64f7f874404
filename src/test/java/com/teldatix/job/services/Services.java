package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.web.MJavascriptInterface;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
        return (RecyclerView) a.findViewById(id);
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
}
