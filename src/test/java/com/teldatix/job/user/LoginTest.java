/*
 * Exercises the login screen's two modes and the picker for a phone with several accounts. It then
 * checks where each login lands: the user id and type kept in preferences, and which 我的 fragment
 * the main screen holds. Type 2 accounts get MineBFragment and type 1 accounts get MineCFragment.
 * Input errors show their toast at once, while a wrong password is refused only after a wait for
 * the server.
 */
package com.teldatix.job.user;

import static com.teldatix.job.user.Ui.pickInDialog;
import static com.teldatix.job.user.Ui.tap;
import static com.teldatix.job.user.Ui.toast;
import static com.teldatix.job.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in: account and password, phone and SMS code, one of several accounts of a phone, and the checks. */
public class LoginTest extends AppTest {

    /**
     * Uses isInstance, so subclasses match too; returns false when no added fragment matches.
     */
    private static boolean hasFragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCompanyLogsInWithAccountAndPasswordAndGetsTheCompanyTabs() throws Exception {
        MainActivity main = logIn(newAccount("2"));
        assertEquals("2", PreferencesManager.getInstance().getUserType());
        assertTrue(hasFragment(main, MineBFragment.class));
        assertFalse(hasFragment(main, MineCFragment.class));
    }

    @Test
    public void aPersonLogsInWithPhoneAndSmsCode() throws Exception {
        String account = newAccount("1");
        String phone = Ui.user(server, account).get("phone").toString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.mTvSms);
        type(login, R.id.mEtPhone, phone);
        // Removing any old code means the lookup after the wait returns the code this send
        // produced.
        server.store.smsCodes.remove(phone);
        tap(login, R.id.mBtnSendSms);
        waitUntil("the code sent", () -> !login.findViewById(R.id.mBtnSendSms).isEnabled());
        type(login, R.id.mEtCode, server.store.smsCodes.get(phone));
        tap(login, R.id.mBtnLogin);
        waitUntil("the main screen", login::isFinishing);
        MainActivity main = startedActivity(MainActivity.class);
        // The preferences id equals the server's userID for the account, so the SMS login signed
        // in that exact user.
        assertEquals(Ui.user(server, account).get("userID").toString(), PreferencesManager.getInstance().getUserId());
        assertTrue(hasFragment(main, MineCFragment.class));
    }

    @Test
    public void theUserPicksOneOfTheAccountsOfAPhone() throws Exception {
        String person = newAccount("1");
        String phone = Ui.user(server, person).get("phone").toString();
        // A company registered on the same phone gives the phone two accounts, which is what makes
        // the login screen offer a choice.
        String company = Ui.registerOnPhone(phone, "2", PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mEtNum, phone);
        // The picker may sit in a dialog or in the activity's own window, so the search looks in
        // the latest dialog when there is one and otherwise in the activity's decor view.
        waitUntil("the accounts of the phone", () -> Ui.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? login.getWindow().getDecorView()
                        : org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "选择萝卜囊号登录") != null);
        // The row label is the account followed, in brackets, by 测试单位 and the phone from index 7
        // on; for the 11-digit phone 13012345678 that suffix is 5678.
        pickInDialog(company + "(测试单位" + phone.substring(7) + ")");
        assertEquals(company, text(login, R.id.mEtNum));
        type(login, R.id.mEtPassword, PASSWORD);
        tap(login, R.id.mBtnLogin);
        waitUntil("the main screen", login::isFinishing);
        MainActivity main = startedActivity(MainActivity.class);
        assertEquals("2", PreferencesManager.getInstance().getUserType());
        assertTrue(hasFragment(main, MineBFragment.class));
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() throws Exception {
        String account = newAccount("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.mBtnLogin);
        assertEquals("请输入正确的账号", toast());
        type(login, R.id.mEtNum, account);
        type(login, R.id.mEtPassword, "12345");
        tap(login, R.id.mBtnLogin);
        assertEquals("密码不能少于6位", toast());
        type(login, R.id.mEtPassword, "654321");
        tap(login, R.id.mBtnLogin);
        // 654321 passes the local six-character check but differs from the account's password, so
        // only the server can refuse it.
        waitUntil("the refusal", () -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        tap(login, R.id.mTvSms);
        // A ten-digit number fails the phone check both when sending a code and when logging in.
        type(login, R.id.mEtPhone, "2345678901");
        tap(login, R.id.mBtnSendSms);
        assertEquals("请输入正确的手机号", toast());
        tap(login, R.id.mBtnLogin);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.mEtPhone, "13000000000");
        tap(login, R.id.mBtnLogin);
        assertEquals("请输入验证码", toast());
        // None of the refused taps sent a code, so the send button is still enabled.
        assertTrue(login.findViewById(R.id.mBtnSendSms).isEnabled());
    }
}
