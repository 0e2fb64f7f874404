/*
 * Drives the password-recovery screen the way a user would, opened through the login screen's
 * link, and checks both a successful reset and the refusals against the server's stored users and
 * SMS codes. open() builds a live login activity, taps the link and returns the activity that tap
 * started. The tests then type into fields and read toasts, waiting wherever the answer comes back
 * from the server.
 */
package com.teldatix.job.user;

import static com.teldatix.job.user.Ui.tap;
import static com.teldatix.job.user.Ui.toast;
import static com.teldatix.job.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teldatix.job.AppTest;
import com.teldatix.job.R;
import com.teldatix.job.main.user.findpass.FindPassActivity;
import com.teldatix.job.main.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A lost password found again by phone and SMS code, from the login screen's 忘记密码. */
public class FindPassTest extends AppTest {

    private static FindPassActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.mTvFindPass);
        return startedActivity(FindPassActivity.class);
    }

    @Test
    public void aUserSetsANewPasswordWithTheSmsCode() throws Exception {
        String account = newAccount("1");
        String phone = Ui.user(server, account).get("phone").toString();
        FindPassActivity find = open();
        type(find, R.id.findpass_phone, phone);
        // Clearing the stored code first means the value read after the wait can only be the one
        // produced by this tap's request.
        server.store.smsCodes.remove(phone);
        tap(find, R.id.findpass_send_sms);
        // The test takes the disabled send button as the sign that the request finished and the
        // code is stored.
        waitUntil("the code sent", () -> !find.findViewById(R.id.findpass_send_sms).isEnabled());
        type(find, R.id.findpass_code, server.store.smsCodes.get(phone));
        type(find, R.id.findpass_password, "abcdef");
        type(find, R.id.findpass_repassword, "abcdef");
        tap(find, R.id.findpass_submit);
        waitUntil("the password reset", find::isFinishing);
        assertEquals("密码已重置，请使用新密码登录", toast());
        assertEquals("abcdef", Ui.user(server, account).get("password"));
    }

    @Test
    public void findingAPasswordChecksTheInputAndTheCode() throws Exception {
        String account = newAccount("1");
        String phone = Ui.user(server, account).get("phone").toString();
        FindPassActivity find = open();
        tap(find, R.id.findpass_send_sms);
        assertEquals("请输入正确的手机号", toast());
        type(find, R.id.findpass_phone, phone);
        tap(find, R.id.findpass_submit);
        assertEquals("请输入验证码", toast());
        // Any six digits pass the local checks, so whether the code matches is decided by the
        // server at the last submit.
        type(find, R.id.findpass_code, "000000");
        type(find, R.id.findpass_password, "abc");
        tap(find, R.id.findpass_submit);
        assertEquals("密码不能少于6位", toast());
        type(find, R.id.findpass_password, "abcdef");
        type(find, R.id.findpass_repassword, "abcdeg");
        tap(find, R.id.findpass_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(find, R.id.findpass_repassword, "abcdef");
        // Storing a known code that differs from the typed 000000 forces the server's refusal.
        server.store.smsCodes.put(phone, "123123");
        tap(find, R.id.findpass_submit);
        waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(find.isFinishing());
        // The account still has its original password, so the refused request changed nothing.
        assertEquals(PASSWORD, Ui.user(server, account).get("password"));
    }
}
