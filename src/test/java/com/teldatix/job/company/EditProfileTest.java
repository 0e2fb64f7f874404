/*
 * Exercises the two-page company profile editor opened from the dashboard header. openEditor makes
 * a fresh account, writes the fields page one requires into its user record, opens the editor and
 * waits for the load. One test saves page one, reopens it to see the saved values, then saves page
 * two through mTvMore. The other walks page one's validation toasts and the SMS-verified phone
 * change. Saved results are checked by reading the same user record back.
 */
package com.teldatix.job.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.b.edit.EditCompanyOneActivity;
import com.teldatix.job.main.tab5.b.edit.EditCompanyTwoActivity;

import org.junit.Test;

import java.util.Map;

/** Job 2: editing the company profile in two pages, and changing its phone with an SMS code. */
public class EditProfileTest extends CompanyTest {

    /** From the header of a company whose profile exists, with the fields page one requires. */
    private EditCompanyOneActivity openEditor() throws Exception {
        account = newAccount("2");
        Map<String, Object> u = me();
        // These values go straight into the record the app loads, so the editor shows them without
        // any typing; the assertions in both tests depend on each one being present.
        u.put("isCreate", "1");
        u.put("linkMan", "王经理");
        u.put("industryID", "398801");
        u.put("tel", "010-88886666");
        u.put("businessLicenseNo", "91110000123456789X");
        u.put("address_clock", "北京市海淀区");
        u.put("distance_clock", "500");
        openMine();
        tap(R.id.mLayHead);
        EditCompanyOneActivity one = opened(EditCompanyOneActivity.class);
        // The wait ends only once the load has filled the contact field, so text typed afterwards
        // cannot be overwritten by a late response.
        waitUntil("the profile", () -> text(one, R.id.mEtLinkMan).equals("王经理"));
        return one;
    }

    @Test
    public void bothPagesSaveTheProfile() throws Exception {
        EditCompanyOneActivity one = openEditor();
        // The stored industry ID is shown as a name, so this checks the lookup rather than a
        // copied field.
        assertEquals("制造业", text(one, R.id.mTvIndustry));
        assertEquals("010-88886666", text(one, R.id.mEtTel));
        type(one, R.id.mEtLinkMan, "赵主管");
        type(one, R.id.mEtTel, "020-86661234");
        click(one, R.id.mBtnSave);
        waitUntil("the save", one::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("赵主管", me().get("linkMan"));

        // reopen yields a new instance, so the values seen here come from the reloaded record, not
        // from the old screen's fields.
        EditCompanyOneActivity again = reopen(one);
        waitUntil("the profile", () -> text(again, R.id.mEtLinkMan).equals("赵主管"));
        assertEquals("020-86661234", text(again, R.id.mEtTel));
        click(again, R.id.mTvMore);
        EditCompanyTwoActivity two = opened(EditCompanyTwoActivity.class);
        type(two, R.id.mEtIntroduce, "一家做零件的工厂");
        click(two, R.id.mBtnSave);
        waitUntil("the save", two::isFinishing);
        // Page two finishes with result code 1025, and industryID still matching afterwards shows
        // that the second save left page one's data in place.
        assertEquals(1025, shadowOf(two).getResultCode());
        assertEquals("一家做零件的工厂", me().get("introduce"));
        assertEquals("398801", me().get("industryID"));
    }

    @Test
    public void pageOneChecksItsFieldsAndChangesThePhone() throws Exception {
        EditCompanyOneActivity one = openEditor();
        // Each failed check stops at a toast. An empty contact name blocks saving, and an empty
        // clock-in distance blocks moving on, which is shown by no next screen having been
        // started.
        type(one, R.id.mEtLinkMan, "");
        click(one, R.id.mBtnSave);
        assertEquals("请输入招聘负责人姓名", toast());
        type(one, R.id.mEtLinkMan, "赵主管");
        type(one, R.id.mEtDistance_clock, "");
        click(one, R.id.mTvMore);
        assertEquals("请输入打卡范围", toast());
        assertEquals("", nextScreen());

        click(one, R.id.mTvEditPhone);
        // A seven-digit number is rejected as a phone before the code is looked at; the
        // eleven-digit number then fails only for the missing code.
        type(one, R.id.mEtPhone, "1380000");
        click(one, R.id.mBtnAffirm);
        assertEquals("请输入正确的手机号", toast());
        type(one, R.id.mEtPhone, "13800001111");
        click(one, R.id.mBtnAffirm);
        assertEquals("请输入验证码", toast());
        click(one, R.id.mBtnSendCode);
        // The code is read from the store's sent codes, keyed by phone, once the send request has
        // landed.
        waitUntil("the code", () -> server.store.smsCodes.get("13800001111") != null);
        type(one, R.id.mEtCode, server.store.smsCodes.get("13800001111"));
        click(one, R.id.mBtnAffirm);
        waitUntil("the new phone", () -> text(one, R.id.mTvOldPhone).equals("13800001111"));
        assertEquals("13800001111", me().get("phone"));
    }
}
