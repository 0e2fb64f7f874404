package com.teldatix.job;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.api.Api;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.stubserver.Running;
import com.teldatix.job.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Base of the app's tests: the stubs server, the app pointed at it, and waiting for its answers. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Running.get();
    }

    /**
     * ButterKnife takes no click until the main looper runs the re-enable that the last click posted;
     * the looper is cleared between tests, so each test starts with clicks enabled again.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Password of the accounts that newAccount makes. */
    protected static final String PASSWORD = "123456";

    /**
     * A new account on the stubs server, registered through the app's own API client (a person
     * with the SMS code that the server logged); returns its account number.
     */
    protected static String newAccount(String userType) throws Exception {
        return newAccount(userType, "");
    }

    /** The same, with the nickname that the register screen sends (a company's 单位简称). */
    protected static String newAccount(String userType, String nickname) throws Exception {
        String phone = "13" + String.format("%09d", (System.nanoTime() / 1000) % 1000000000L);
        String code = "";
        if ("1".equals(userType)) {
            List<NameValuePair> sms = new ArrayList<>();
            sms.add(new BasicNameValuePair("phone", phone));
            Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, sms), phone, "", "0").blockingFirst();
            code = server.store.smsCodes.get(phone);
        }
        List<NameValuePair> p = new ArrayList<>();
        p.add(new BasicNameValuePair("phone", phone));
        String answer = Api.getApiService().do_register(Api.getUrl(Api.WsMethod.do_register, p),
                "2".equals(userType) ? "测试公司" + phone.substring(7) : "", "", nickname, userType, phone, "",
                PASSWORD, "", "", code).blockingFirst();
        JsonObject data = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
        return data.get("username").getAsString();
    }

    /** From the app's start: the launcher, log in with account and password, the main screen. */
    protected static MainActivity logIn(String account) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mEtNum)).setText(account);
        ((EditText) login.findViewById(R.id.mEtPassword)).setText(PASSWORD);
        click(login, R.id.mBtnLogin);
        waitUntil("the main screen", () -> login.isFinishing());
        return startedActivity(MainActivity.class);
    }

    /** Waits until the screen's picture field holds the uploaded picture's URL. */
    protected static void waitForUpload(Object screen, String field) throws Exception {
        waitUntil("the upload of " + field, () -> String.valueOf((Object) ReflectionHelpers.getField(screen, field)).startsWith("http"));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets pending answers arrive for a while (for checking that nothing happens). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The activity that the app started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startedActivity(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // permission requests and other system screens
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent() + ", not " + type.getName(),
                next.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> c = Robolectric.buildActivity(type, next);
        return c.setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + RuntimeEnvironment.getApplication().getResources().getResourceName(id), v != null);
        v.performClick();
        // ButterKnife takes no second click until a message it posts has run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
