/*
 * Checks that push messages open the screen their rtype names. The push helper wraps the extra
 * JSON in a CustomMessage and broadcasts it the way the JPush host does; send limits the broadcast
 * to the app and runs the main looper, so the receiver has acted before Started reads the next
 * started screen. The same routing is checked for a Meizu broadcast, for a call push, and for a
 * vendor-channel click that opens OpenClickActivity both before and after a main screen exists.
 */
package com.teldatix.job.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldatix.job.App;
import com.teldatix.job.AppTest;
import com.teldatix.job.Constants;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab4.videoChat.CallActivity;
import com.teldatix.job.main.tab4.newFriend.NewFriendActivity;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;
import com.teldatix.job.server.OpenClickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jpush.android.api.CustomMessage;

/** Push messages open the screen their type names, through the JPush receiver, the Meizu channel and the vendor-channel click. */
public class PushTest extends AppTest {

    /** The JPush host hands a custom message (its extra JSON) to the app's receiver as a broadcast. */
    private static void push(String extra) {
        CustomMessage m = new CustomMessage();
        // message is left empty; the receiver routes on the rtype inside extra.
        m.message = "";
        m.extra = extra;
        send(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("message", m));
    }

    private static void send(Intent broadcast) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to the app's own receivers; idling the main looper
        // delivers it before the caller asserts.
        app.sendBroadcast(broadcast.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRunningAppOpensTheScreenThePushNames() throws Exception {
        logIn(newAccount("2"));
        // Each pair maps an rtype to the expected screen; several share one: 1001 and 1002, 1003
        // and 1006, 1004 and 1005.
        String[][] routes = {{"1000", NewFriendActivity.class.getName()}, {"1001", MyPostActivity.class.getName()},
                {"1002", MyPostActivity.class.getName()}, {"1003", ResumeBActivity.class.getName()},
                {"1006", ResumeBActivity.class.getName()}, {"1004", StaffBActivity.class.getName()},
                {"1005", StaffBActivity.class.getName()}};
        for (String[] r : routes) {
            push("{\"rtype\":\"" + r[0] + "\"}");
            // r[0] is the assertion's message, so a failure names the rtype.
            assertEquals(r[0], r[1], Started.name());
        }
        push("{\"rtype\":\"9999\"}");
        // An unknown rtype starts no screen.
        assertNull(Started.name());
        // The same message over the Meizu channel: the Meizu service's broadcast, through JPush's plugin.
        send(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("message", "{\"extra\":{\"rtype\":\"1000\"}}"));
        assertEquals(NewFriendActivity.class.getName(), Started.name());
    }

    @Test
    public void aCallPushOpensTheCallScreenOnce() throws Exception {
        // The host plays the ring tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        logIn(newAccount("1"));
        String call = "{\"rtype\":\"100\",\"send_user_id\":\"7\",\"receive_user_id\":\"" + App.getUser_id()
                + "\",\"message_type\":\"8\",\"head_logo\":\"\"}";
        push(call);
        // CallActivity is built from the intent the receiver started, so it gets the push's
        // extras.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, Started.intent()).setup().get();
        // The sender id "7" from the push becomes Constants.roomId.
        assertEquals(7, Constants.roomId);
        assertTrue(text(screen, R.id.mTvTips).startsWith("邀请您语音聊天"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvCallAccept).getVisibility());

        // A second identical push while the call is up starts nothing, and Constants.isChat stays
        // true.
        push(call);
        assertNull(Started.name());
        assertTrue(Constants.isChat);
        screen.finish();
    }

    @Test
    public void aVendorChannelClickOpensTheMainScreenOrTheNamedScreen() throws Exception {
        // Clearing MainActivity.instence makes the click take the path for an app with no main
        // screen.
        MainActivity.instence = null;
        // n_extras is itself a JSON string, escaped inside JMessageExtra, carrying rtype 1004.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"rom_type\":3,\"n_title\":\"t\",\"n_content\":\"c\","
                        + "\"n_extras\":\"{\\\"rtype\\\":\\\"1004\\\"}\"}");
        OpenClickActivity cold = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        // The main screen's intent is kept here so it can be built after login.
        Intent main = Started.intent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(true, cold.isFinishing());
        // A payload without n_extras still opens the app and closes the blank screen.
        Intent bare = new Intent(click).putExtra("JMessageExtra", "{\"msg_id\":\"2\",\"rom_type\":3}");
        assertEquals(true, Robolectric.buildActivity(OpenClickActivity.class, bare).setup().get().isFinishing());
        assertEquals(MainActivity.class.getName(), Started.name());

        logIn(newAccount("2"));
        OpenClickActivity hot = Robolectric.buildActivity(OpenClickActivity.class, click).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With a session in place the same click opens the named screen directly.
        assertEquals(StaffBActivity.class.getName(), Started.name());
        assertEquals(true, hot.isFinishing());
        assertEquals(true, Robolectric.buildActivity(OpenClickActivity.class, bare).setup().get().isFinishing());
        // The main screen started by the cold click opens the screen the push names.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StaffBActivity.class.getName(), Started.name());
    }
}
