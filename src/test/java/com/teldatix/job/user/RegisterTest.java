/*
 * Registers persons and companies through the register screen's two tabs. It also offers
 * registerPerson and registerCompany to tests that need a newly registered user on its profile
 * screen. openTab reaches the register activity from the login screen and passes it out through a
 * one-element array. It then waits until the chosen tab shows a proposed account number. The
 * registering helpers fill that tab and wait for the success toast before returning the profile
 * activity that was started.
 */
package com.teldatix.job.user;

import static com.teldatix.job.user.Ui.tap;
import static com.teldatix.job.user.Ui.toast;
import static com.teldatix.job.user.Ui.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.teldatix.job.AppTest;
import com.teldatix.job.R;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.main.user.register.RegisterActivity;
import com.teldatix.job.main.user.register.perfect.company.PerfectCompanyActivity;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Register a person or a company from the login screen's 注册, then on to profile completion. */
public class RegisterTest extends AppTest {

    private static String phone() {
        // Builds an 11-digit number: 15, then the microsecond clock modulo 10^9 padded to nine
        // digits. For example, nanoTime 123456789012345 gives 123456789012 microseconds, 456789012
        // after the modulo, and 15456789012.
        return "15" + String.format("%09d", (System.nanoTime() / 1000) % 1000000000L);
    }

    /** The register screen from the login screen; the tab's fragment view, once its new number shows. */
    static View openTab(RegisterActivity[] out, int tab) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.mTvRegister);
        RegisterActivity register = startedActivity(RegisterActivity.class);
        out[0] = register;
        // Fragments are taken by index, so tab 0 must be the person page and 1 the company page in
        // the fragment manager's order.
        View page = register.getSupportFragmentManager().getFragments().get(tab).getView();
        // The number shows only after a wait, so the page is returned once the field has text.
        waitUntil("a new account number", () -> ((TextView) page.findViewById(R.id.mTvUserName)).length() > 0);
        return page;
    }

    private static String shown(View page) {
        return ((TextView) page.findViewById(R.id.mTvUserName)).getText().toString();
    }

    /** Registers a person through the person tab (with a recommender when given); the profile screen that opens. */
    static PerfectPersonActivity registerPerson(String recommender) throws Exception {
        RegisterActivity[] reg = new RegisterActivity[1];
        View page = openTab(reg, 0);
        String phone = phone();
        type(page, R.id.mEtPhone, phone);
        tap(page, R.id.mBtnSendCode);
        // As in login, the disabled send button is taken as the sign that the code read on the
        // next line is stored.
        waitUntil("the SMS code", () -> !page.findViewById(R.id.mBtnSendCode).isEnabled());
        type(page, R.id.mEtCode, server.store.smsCodes.get(phone));
        type(page, R.id.mEtPassword, PASSWORD);
        type(page, R.id.mEtRePassword, PASSWORD);
        // An empty recommender is typed as is, which is how ProfileTest registers without one.
        type(page, R.id.mEtInviteUsername, recommender);
        // The agent code field sits in a row that the show link reveals; the assertion checks that
        // row is open before A001 is typed.
        tap(page, R.id.mTvShow);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLayAgent).getVisibility());
        type(page, R.id.mEtInviteUser, "A001");
        tap(page, R.id.mBtnRegister);
        waitUntil("the profile screen", () -> "注册成功".equals(toast()));
        return startedActivity(PerfectPersonActivity.class);
    }

    /** Registers a company through the company tab; the profile screen that opens. */
    static PerfectCompanyActivity registerCompany(RegisterActivity[] reg) throws Exception {
        View page = openTab(reg, 1);
        type(page, R.id.mEtPhone, phone());
        type(page, R.id.mEtNickname, "蓝天");
        type(page, R.id.mEtCompanyName, "蓝天人力资源有限公司");
        type(page, R.id.mEtPassword, PASSWORD);
        type(page, R.id.mEtRePassword, PASSWORD);
        tap(page, R.id.mBtnRegister);
        waitUntil("the profile screen", () -> "注册成功".equals(toast()));
        return startedActivity(PerfectCompanyActivity.class);
    }

    @Test
    public void aPersonRegistersWithSmsCodeAndRecommenderAndGoesOnToTheProfile() throws Exception {
        String recommender = newAccount("1");
        registerPerson(recommender);
        Map<String, Object> u = server.store.find("users", "userID", PreferencesManager.getInstance().getUserId());
        assertEquals("1", u.get("userType"));
        // The recommender's account and the agent code typed in registerPerson end up on the new
        // user.
        assertEquals(recommender, u.get("inviteUser"));
        assertEquals("A001", u.get("inviteAgent"));
    }

    @Test
    public void theRegisterScreenOffersANewNumberOnOpenAndOnChange() throws Exception {
        View page = openTab(new RegisterActivity[1], 0);
        String first = shown(page);
        tap(page, R.id.mBtnChangeNum);
        waitUntil("another number", () -> !first.equals(shown(page)));
        // The newly offered number belongs to no existing user, so the lookup returns null.
        assertEquals(null, Ui.user(server, shown(page)));
    }

    @Test
    public void aCompanyRegistersWithShortAndFullNameAndGoesOnToTheProfile() throws Exception {
        registerCompany(new RegisterActivity[1]);
        Map<String, Object> u = server.store.find("users", "userID", PreferencesManager.getInstance().getUserId());
        assertEquals("2", u.get("userType"));
        assertEquals("蓝天", u.get("nickname"));
        assertEquals("蓝天人力资源有限公司", u.get("realName"));
        assertEquals("2", PreferencesManager.getInstance().getUserType());
    }

    @Test
    public void registeringChecksTheInputInOrder() throws Exception {
        RegisterActivity[] reg = new RegisterActivity[1];
        View person = openTab(reg, 0);
        tap(person, R.id.mBtnSendCode);
        assertEquals("请输入正确的手机号", toast());
        type(person, R.id.mEtPhone, phone());
        tap(person, R.id.mBtnRegister);
        assertEquals("请输入验证码", toast());
        // 000000 passes the local format check but is not the stored code, so the person sequence
        // ends with the server's refusal.
        type(person, R.id.mEtCode, "000000");
        type(person, R.id.mEtPassword, "12345");
        tap(person, R.id.mBtnRegister);
        assertEquals("密码不能少于6位！", toast());
        type(person, R.id.mEtPassword, PASSWORD);
        type(person, R.id.mEtRePassword, "654321");
        tap(person, R.id.mBtnRegister);
        assertEquals("2次输入的密码不一致", toast());
        type(person, R.id.mEtRePassword, PASSWORD);
        tap(person, R.id.mBtnRegister);
        waitUntil("the server's refusal of the wrong code", () -> "验证码错误".equals(toast()));

        // The company page comes from the same activity's fragments, so its checks run on the
        // screen already open.
        View firm = reg[0].getSupportFragmentManager().getFragments().get(1).getView();
        type(firm, R.id.mEtPhone, phone());
        tap(firm, R.id.mBtnRegister);
        // The company tab checks its short name before its full name.
        assertEquals("请输入单位简称", toast());
        type(firm, R.id.mEtNickname, "蓝天");
        type(firm, R.id.mEtPassword, PASSWORD);
        type(firm, R.id.mEtRePassword, PASSWORD);
        tap(firm, R.id.mBtnRegister);
        assertEquals("请输入单位全称", toast());
    }
}
