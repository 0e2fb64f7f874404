/*
 * Tests a private chat sending a picture, a voice message, a place from the map and emoji, and
 * checks the message fields the friend receives over the socket. A @Before step grants permissions
 * and fixes a last known GPS position that the place test later expects in lat and lng. A shadow
 * MediaRecorder writes a small file on stop so a recording can be uploaded. Results of the picker
 * and map screens are fed back into the chat through Robolectric's shadow activity. One test opens
 * two chats at once and checks that each still sends to its own friend.
 */
package com.teldatix.job.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.teldatix.job.R;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** A private chat sends a picture, a voice message, a place from the map and emoji, and the friend receives them. */
public class FriendChatTest extends ChatTest {

    /** The device: camera, storage, microphone and location allowed, a last known position. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // 31.23 and 121.47 are the values the place test checks as prefixes of the sent lat and
        // lng.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The host has no microphone: what is "recorded" is a few bytes written when the recording stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Runs the usual shadow stop first, then writes the file at the recorder's output path so
         * the chat has something to upload.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                // The bytes start with the AMR header text, matching the .amr file name the voice
                // test checks.
                out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
            } catch (Exception e) {
                // stop() cannot throw checked exceptions, so a write failure is rethrown unchecked
                // and fails the test.
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void aPictureFromTheAlbumReachesTheFriend() throws Exception {
        String me = newAccount("1");
        logIn(me);
        Peer peer = new Peer(newAccount("1"));
        FriendChatActivity chat = chatWith(peer, me);

        click(chat, R.id.mIvMore);
        click(chat, R.id.mTvPicture);
        // The album opens for a result; its intent is kept so the result below can be delivered
        // against it.
        Intent grid = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 60 by 40 PNG is written, so the picture message must report these sizes.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Hands the picked item back as the image grid would, under the "extra_result_items" key
        // and ImagePicker.RESULT_CODE_ITEMS.
        shadowOf(chat).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));

        waitUntil("the friend gets the picture", () -> peer.message("[图片]") != null);
        JsonObject m = peer.message("[图片]");
        // The picture goes out as message_type "3" with the bitmap's size and an uploaded path.
        assertEquals("3", m.get("message_type").getAsString());
        assertEquals(60, m.get("img_width").getAsInt());
        assertEquals(40, m.get("img_height").getAsInt());
        assertTrue(m.get("file_path").getAsString(), m.get("file_path").getAsString().contains("/uploads/"));
        RecyclerView messages = chat.findViewById(R.id.mRecyclerView);
        waitUntil("my picture shown (the chat reads its store every second)", () -> {
            // Each poll advances the main looper by 500 ms so the chat's timed refresh runs; the
            // list must then hold two rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return messages.getAdapter().getItemCount() == 2;
        });
        peer.close();
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aVoiceMessageHeldForASecondReachesTheFriend() throws Exception {
        String me = newAccount("1");
        logIn(me);
        Peer peer = new Peer(newAccount("1"));
        FriendChatActivity chat = chatWith(peer, me);

        // The voice key swaps the text field for the record button.
        click(chat, R.id.mIvVoice);
        View button = chat.findViewById(R.id.mAudioRecordButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.mEtChatContent).getVisibility());
        // The down and up events reuse one uptime stamp; only the real time between them is
        // waited.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long start = System.currentTimeMillis();
        // Holds the button for over 1.5 s of real time, so the recording is not cut off as too
        // short.
        waitUntil("a second and a half of speech", () -> System.currentTimeMillis() - start > 1500);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));

        waitUntil("the friend gets the voice", () -> peer.message("[语音]") != null);
        JsonObject m = peer.message("[语音]");
        assertEquals("2", m.get("message_type").getAsString());
        // A voice message goes out as message_type "2" with an .amr file path.
        assertTrue(m.get("file_path").getAsString(), m.get("file_path").getAsString().endsWith(".amr"));
        peer.close();
    }

    @Test
    public void aPlaceFromTheMapReachesTheFriend() throws Exception {
        String me = newAccount("1");
        logIn(me);
        Peer peer = new Peer(newAccount("1"));
        FriendChatActivity chat = chatWith(peer, me);

        click(chat, R.id.mIvMore);
        click(chat, R.id.mTvLocation);
        SelectLocationActivity pick = startedActivity(SelectLocationActivity.class);
        assertEquals("选择位置", text(pick, R.id.mTvTitle));
        BaseQuickAdapter places = (BaseQuickAdapter) ((RecyclerView) pick.findViewById(R.id.mRecyclerView)).getAdapter();
        // Nearby places load from the last known position set in device().
        waitUntil("places near here", () -> places.getData().size() > 0);
        AddressEntity place = (AddressEntity) places.getData().get(0);
        click(pick, R.id.mTvConfirm);
        // The place screen returns result code 1001 only after the map picture has been uploaded.
        waitUntil("the map's picture uploaded", () -> shadowOf(pick).getResultCode() == 1001);
        // Delivers that result to the chat against the place screen's intent, standing in for the
        // return to the chat.
        shadowOf(chat).receiveResult(pick.getIntent(), 1001, shadowOf(pick).getResultIntent());

        // A place is sent as its name and address joined by a newline, for example "公司\n上海市南京路1号".
        String contents = place.getName() + "\n" + place.getAddress();
        waitUntil("the friend gets the place", () -> peer.message(contents) != null);
        JsonObject m = peer.message(contents);
        // Places go out as message_type "4".
        assertEquals("4", m.get("message_type").getAsString());
        assertTrue(m.get("lat").getAsString().startsWith("31.23"));
        assertTrue(m.get("lng").getAsString().startsWith("121.47"));
        assertTrue(m.get("file_path").getAsString().contains("/uploads/"));
        peer.close();
    }

    @Test
    public void twoOpenChatsEachSendToTheirOwnFriend() throws Exception {
        String me = newAccount("1");
        logIn(me);
        Peer first = new Peer(newAccount("1"));
        FriendChatActivity chat = chatWith(first, me);
        Peer second = new Peer(newAccount("1"));
        second.say(me, "在吗");
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the second conversation", () -> list.mAdapter.getData().size() == 2);
        // Rows sit one below their adapter index because of the notice row: if the second friend's
        // conversation is item 0 it is row 1, otherwise row 2.
        int row = list.mAdapter.getItem(0).getType_id() == Integer.parseInt(second.uid) ? 1 : 2;
        row(list.getView().findViewById(R.id.mRecyclerView), row).findViewById(R.id.mLayout).performClick();
        // A second chat is open now, but the text is sent from the first one.
        startedActivity(FriendChatActivity.class);

        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("给第一位");
        click(chat, R.id.mBtnSend);
        waitUntil("the first friend gets it", () -> first.message("给第一位") != null);
        // The first chat must still address its own friend after another chat has been opened.
        assertNull(second.message("给第一位"));
        first.close();
        second.close();
    }

    @Test
    public void emojiGoBothWaysAsTyped() throws Exception {
        String me = newAccount("1");
        logIn(me);
        Peer peer = new Peer(newAccount("1"));
        FriendChatActivity chat = chatWith(peer, me);

        ((EditText) chat.findViewById(R.id.mEtChatContent)).setText("好的😀👍");
        // Emoji must arrive exactly as typed, and the friend's emoji must show unchanged in my
        // list.
        click(chat, R.id.mBtnSend);
        waitUntil("the friend gets the emoji", () -> peer.message("好的😀👍") != null);
        peer.say(me, "🎉周末见");
        ConversationListFragment list = ConversationListFragment.mConversationListFragment;
        waitUntil("the answer in my list", () -> "🎉周末见".equals(list.mAdapter.getItem(0).getContents()));
        peer.close();
    }
}
