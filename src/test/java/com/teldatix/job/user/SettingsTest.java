/*
 * Drives the settings screen for logged-in users and checks each outcome in the server's store or
 * in preferences. It covers the login-password change, the trade password being set and then
 * changed, job-push subscriptions, the QR code and logging out. settings() logs in, taps the gear
 * on whichever 我的 fragment the account type produced, and returns the started SettingActivity.
 * Confirmations go through dialogs picked by their button text. A resume with a wanted post is
 * saved over HTTP beforehand so the push screen has something to list.
 */
package com.teldatix.job.user;

import static com.teldatix.job.user.Ui.pickInDialog;
import static com.teldatix.job.user.Ui.tap;
import static com.teldatix.job.user.Ui.toast;
import static com.teldatix.job.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.qrCode.QrCodeActivity;
import com.teldatix.job.main.tab5.setting.SettingActivity;
import com.teldatix.job.main.tab5.setting.changePassword.ChangePasswordActivity;
import com.teldatix.job.main.tab5.setting.pushSetting.PushSettingActivity;
import com.teldatix.job.main.tab5.setting.setPassword.SetPasswordActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Settings, reached from the gear of 我的: passwords, job-push subscriptions, QR code, log out. */
public class SettingsTest extends AppTest {

    /** Logs in and opens Settings from the gear on 我的. */
    static SettingActivity settings(String account) throws Exception {
        MainActivity main = logIn(account);
        // Both fragment types are tested because the main screen holds the one that matches the
        // user type; other fragments are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCFragment || f instanceof MineBFragment) {
                tap(f.getView(), R.id.mIvSetting);
            }
        }
        return startedActivity(SettingActivity.class);
    }

    /** The first row of a list, laid out afresh. */
    private static View row(RecyclerView list) {
        // A RecyclerView creates its child views during layout, so the list is measured and laid
        // out at a fixed 720 by 1280 before the first child is read; without this, getChildAt(0)
        // can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    private static Map<String, Object> user(String account) {
        return Ui.user(server, account);
    }

    @Test
    public void aCompanyChangesItsLoginPassword() throws Exception {
        String account = newAccount("2");
        SettingActivity s = settings(account);
        tap(s, R.id.setting_change_password);
        ChangePasswordActivity c = startedActivity(ChangePasswordActivity.class);
        tap(c, R.id.mBtnSubmit);
        assertEquals("请输入原密码", toast());
        type(c, R.id.mEtOldPassword, "000000");
        type(c, R.id.mEtPassword, "abc");
        tap(c, R.id.mBtnSubmit);
        assertEquals("新密码不能小于6位", toast());
        type(c, R.id.mEtPassword, "abcdef");
        type(c, R.id.mEtRePassword, "abcdeg");
        tap(c, R.id.mBtnSubmit);
        assertEquals("两次输入的新密码不一致", toast());
        type(c, R.id.mEtRePassword, "abcdef");
        tap(c, R.id.mBtnSubmit);
        // The confirm dialog comes before the request, and 确定 sends it; the server then refuses
        // the wrong old password 000000, which passed every local check.
        pickInDialog("确定");
        waitUntil("the refusal", () -> "原密码错误".equals(toast()));
        type(c, R.id.mEtOldPassword, PASSWORD);
        tap(c, R.id.mBtnSubmit);
        pickInDialog("确定");
        waitUntil("the change", c::isFinishing);
        assertEquals("修改成功！", toast());
        assertEquals("abcdef", user(account).get("password"));
    }

    @Test
    public void aPersonSetsAndThenChangesTheTradePassword() throws Exception {
        String account = newAccount("1");
        SettingActivity s = settings(account);
        tap(s, R.id.setting_trade_password);
        SetPasswordActivity first = startedActivity(SetPasswordActivity.class);
        // When the user has no trade password yet, the old-password row is hidden; the second
        // visit below expects it to be shown.
        waitUntil("the first-time form", () -> first.findViewById(R.id.mLayPassword).getVisibility() == View.GONE);
        type(first, R.id.mEtPassword, "12345");
        tap(first, R.id.mBtnSubmit);
        assertEquals("密码不能小于6位", toast());
        type(first, R.id.mEtPassword, "135790");
        type(first, R.id.mEtRePassword, "135791");
        tap(first, R.id.mBtnSubmit);
        assertEquals("两次输入的密码不一致", toast());
        type(first, R.id.mEtRePassword, "135790");
        tap(first, R.id.mBtnSubmit);
        pickInDialog("确定");
        waitUntil("the trade password set", first::isFinishing);
        assertEquals("设置成功！", toast());
        assertEquals("135790", user(account).get("tradepassword"));

        tap(s, R.id.setting_trade_password);
        SetPasswordActivity change = startedActivity(SetPasswordActivity.class);
        waitUntil("the old-password row", () -> change.findViewById(R.id.mLayPassword).getVisibility() == View.VISIBLE);
        type(change, R.id.mEtPassword, "246800");
        type(change, R.id.mEtRePassword, "246800");
        tap(change, R.id.mBtnSubmit);
        // With a trade password already set, the old password is checked first, and its empty
        // field fails the length check even though the new entries match.
        assertEquals("旧密码不能小于6位", toast());
        type(change, R.id.mEtOldPassword, "135790");
        tap(change, R.id.mBtnSubmit);
        pickInDialog("确定");
        waitUntil("the trade password changed", change::isFinishing);
        assertEquals("246800", user(account).get("tradepassword"));
    }

    /** The person saves the resume with these 期望职位 (page two's JSON), as the resume's last page sends it. */
    private static void saveResume(String account, String posts) throws Exception {
        // setDoOutput together with getOutputStream makes this a POST. The body carries the
        // user_token read from the store, and the JSON is URL-encoded so its quotes, braces and
        // Chinese text arrive as one form value. A 200 status is required.
        HttpURLConnection c = (HttpURLConnection) new URL(Api.HOST + "user/data_my_info.html").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("user_token=" + user(account).get("user_token") + "&expectCategory="
                + URLEncoder.encode(posts, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aPersonTunesTheJobPushOfTheResumesPost() throws Exception {
        String account = newAccount("1");
        saveResume(account, "[{\"expectCategoryID\":\"500701\",\"expectCategoryIDStr\":\"普工\","
                + "\"expectsubCategoryID\":\"5007011\",\"expectsubCategoryIDStr\":\"操作工\",\"expectName\":\"\"}]");
        SettingActivity s = settings(account);
        tap(s, R.id.setting_push);
        PushSettingActivity p = startedActivity(PushSettingActivity.class);
        RecyclerView list = p.findViewById(R.id.mRecyclerView);
        // The saved resume has one wanted post, so the list is awaited until it holds exactly one
        // row.
        waitUntil("the subscription of the resume's post", () -> list.getAdapter().getItemCount() == 1);
        // The row names the sub-category from the saved JSON, and that sub-category's ID is what
        // the saved subscription must hold.
        assertEquals("操作工", ((TextView) row(list).findViewById(R.id.mTvCategoryName)).getText().toString());
        tap(row(list), R.id.mIvSelect);
        tap(row(list), R.id.mTvDistance);
        assertEquals(View.VISIBLE, p.findViewById(R.id.mRlyWindow).getVisibility());
        // The distance window's third option is the one the store later holds as 20km.
        tap(p, R.id.mTv3);
        tap(p, R.id.mTvSubmit);
        tap(p, R.id.mTvSaveSetting);
        waitUntil("the saved subscriptions", p::isFinishing);
        // The user's first deploy row is read, so the save must have written the subscription
        // under that userID.
        Map<String, Object> saved = server.store.where("deploy", "userID", user(account).get("userID")).get(0);
        assertEquals("20km", saved.get("scope"));
        assertEquals("0", saved.get("is_push"));
        assertEquals("5007011", saved.get("subCategoryID"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code's pixels
    public void settingsShowTheQrCodeAndLogOutToTheLoginScreen() throws Exception {
        String account = newAccount("1");
        SettingActivity s = settings(account);
        tap(s, R.id.setting_qr_code);
        QrCodeActivity qr = startedActivity(QrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.qrcode_image);
        waitUntil("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are copied out as ARGB ints, the form RGBLuminanceSource reads, and the
        // decoded text must be HOST_H5 plus the register path and this account.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals(Api.HOST_H5 + "/h5/register/" + account, new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText());
        tap(s, R.id.setting_logout);
        // Cancelling the logout dialog must leave the user id in preferences.
        pickInDialog("取消");
        assertFalse(PreferencesManager.getInstance().getUserId().isEmpty());
        tap(s, R.id.setting_logout);
        pickInDialog("确定");
        // The intent is read from the application's shadow, and its clear-task flag must be set,
        // so the login screen starts in a cleared task.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PreferencesManager.getInstance().getUserId());
    }
}
