package com.teldatix.job.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AdapterView;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.api.Api;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers the user and push tests share: typing, the latest toast, picking a row in a dialog's list. */
public final class Ui {
    private Ui() {
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners ignore every click
     * until a message they post has run.
     */
    public static void tap(View v) {
        assertTrue("no view to tap", v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row showing the given text in the list of the dialog shown last. */
    public static void pickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", d != null && d.isShowing());
        View root = d.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View row = find(root, text);
        assertTrue("no row " + text, row != null);
        tap(row);
    }

    /** Taps the row at this position of the list (ListView or RecyclerView) in the dialog shown last. */
    public static void pickRow(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", d != null && d.isShowing());
        View root = d.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View list = findList(root);
        assertTrue("no list in the dialog", list != null);
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            a.performItemClick(a.getChildAt(position), position, a.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            tap(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
        }
    }

    private static View findList(View v) {
        if (v instanceof AdapterView || v instanceof RecyclerView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findList(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The user allows the camera and storage (the photo dialogs ask for them). */
    public static void grantPhotos() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Picks a picture the way a user does once the app's photo dialog is open: 相册 in the dialog,
     * then the image grid answers with one picture file (as ImageGridActivity returns it).
     */
    public static void pickPicture(Activity host, int albumRow) throws Exception {
        pickRow(albumRow);
        Intent grid = shadowOf(host).getNextStartedActivityForResult().intent;
        assertTrue("the image grid", grid.getComponent().getClassName().equals(ImageGridActivity.class.getName()));
        File file = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(host).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
    }

    /** The view showing exactly this text, in a tree. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Registers another account of the given type on the phone of an existing one (through the app's API client). */
    public static String registerOnPhone(String phone, String userType, String password) {
        List<NameValuePair> p = new ArrayList<>();
        p.add(new BasicNameValuePair("phone", phone));
        String answer = Api.getApiService().do_register(Api.getUrl(Api.WsMethod.do_register, p),
                "测试单位" + phone.substring(7), "", "", userType, phone, "", password, "", "", "").blockingFirst();
        return new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data")
                .get("username").getAsString();
    }

    public static Map<String, Object> user(com.teldatix.job.stubserver.StubServer server, String account) {
        return server.store.find("users", "username", account);
    }
}
