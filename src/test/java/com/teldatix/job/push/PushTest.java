package com.teldatix.job.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.main.tab4.newFriend.NewFriendActivity;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;
import com.teldatix.job.server.OpenClickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;

/** Push messages open the screen their type names, through the JPush receiver and the vendor-channel click. */
public class PushTest extends AppTest {

    /** The JPush host hands a custom message to the app's receiver as a broadcast. */
    private static void push(String rtype) {
        CustomMessage m = new CustomMessage();
        m.message = "";
        m.extra = "{\"rtype\":\"" + rtype + "\"}";
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("message", m));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main screen's permission requests are started too: they are not screens of the app.
        while (i != null && i.getComponent() == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void aRunningAppOpensTheScreenThePushNames() throws Exception {
        logIn(newAccount("2"));
        String[][] routes = {{"1000", NewFriendActivity.class.getName()}, {"1001", MyPostActivity.class.getName()},
                {"1002", MyPostActivity.class.getName()}, {"1003", ResumeBActivity.class.getName()},
                {"1006", ResumeBActivity.class.getName()}, {"1004", StaffBActivity.class.getName()},
                {"1005", StaffBActivity.class.getName()}};
        for (String[] r : routes) {
            push(r[0]);
            assertEquals(r[0], r[1], next());
        }
        push("9999");
        assertNull(next());
    }

    @Test
    public void aVendorChannelClickOpensTheMainScreenOrTheNamedScreen() throws Exception {
        MainActivity.instence = null;
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"rom_type\":3,\"n_title\":\"t\",\"n_content\":\"c\","
                        + "\"n_extras\":\"{\\\"rtype\\\":\\\"1004\\\"}\"}");
        OpenClickActivity cold = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        assertEquals(MainActivity.class.getName(), next());
        assertEquals(true, cold.isFinishing());

        logIn(newAccount("2"));
        OpenClickActivity hot = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StaffBActivity.class.getName(), next());
        assertEquals(true, hot.isFinishing());
    }
}
