/*
 * Walks the two profile-completion screens that follow registration, plus the ID-card photo
 * screen. Each test drives pickers and dialogs, then reads the saved user back from the server's
 * store. me() finds that user by the userID held in preferences, so it only works after a
 * registration or login has stored one. Photos follow a fixed order: grant permission, pick a
 * picture, then wait for the upload to reach the named field, all before the form is submitted.
 */
package com.teldatix.job.user;

import static com.teldatix.job.user.Ui.pickInDialog;
import static com.teldatix.job.user.Ui.pickPicture;
import static com.teldatix.job.user.Ui.pickRow;
import static com.teldatix.job.user.Ui.tap;
import static com.teldatix.job.user.Ui.toast;
import static com.teldatix.job.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatix.job.AppTest;
import com.teldatix.job.R;
import com.teldatix.job.main.user.register.RegisterActivity;
import com.teldatix.job.main.user.register.perfect.company.PerfectCompanyActivity;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.main.user.register.perfect.updataIdcard.UpdataIdcardActivity;
import com.teldatix.job.main.tab5.c.myResume.MyResumeTwoActivity;
import com.teldatix.job.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Profile completion after registering (person, company) and the ID-card photos. */
public class ProfileTest extends AppTest {

    private static Map<String, Object> me() {
        return server.store.find("users", "userID", PreferencesManager.getInstance().getUserId());
    }

    @Test
    public void aNewPersonCompletesTheProfileAndGoesOnToTheResume() throws Exception {
        PerfectPersonActivity p = RegisterTest.registerPerson("");
        settle();
        Ui.grantPhotos();
        tap(p, R.id.mLayHead);
        pickPicture(p, 2);
        waitForUpload(p, "headPortrait");
        type(p, R.id.mEtRealName, "张三");
        tap(p, R.id.mRBtnWomen);
        tap(p, R.id.mTvWorkExp);
        pickRow(0);
        tap(p, R.id.mEtNational);
        pickRow(0);
        tap(p, R.id.mTvNative);
        // In the checks test, opening the street picker before any region is chosen only shows a
        // toast, so the region dialogs are accepted first.
        pickInDialog("确定");
        tap(p, R.id.mTvAbode);
        pickInDialog("确定");
        settle();
        tap(p, R.id.mTvAbodeStreet);
        pickRow(0);
        type(p, R.id.mEtAbodeAddress, "人民路1号");
        tap(p, R.id.mTvDegree);
        pickRow(2);
        tap(p, R.id.mTvBirthday);
        pickInDialog("确定");
        tap(p, R.id.mTvFirstWorkTime);
        pickInDialog("确定");
        type(p, R.id.mEtIdCard, "110101199001011234");
        tap(p, R.id.mBtnNext);
        waitUntil("the saved profile", () -> "保存成功".equals(toast()));
        // The intent the profile screen started is taken from its shadow; its bundle's isCreat
        // flag must be true, and the same intent is reused below to build page two.
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(MyResumeTwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBundleExtra("bundle").getBoolean("isCreat"));

        Map<String, Object> u = me();
        assertEquals("张三", u.get("realName"));
        assertEquals("女", u.get("sex"));
        assertEquals("汉族", u.get("national"));
        assertEquals("110101199001011234", u.get("idCard"));
        // The dialog was accepted with its default date, so the stored value is compared with
        // whatever the picker put on screen.
        assertEquals(text(p, R.id.mTvFirstWorkTime), u.get("first_work"));
        // Only the prefix is checked, because the uploaded picture's address is not known in
        // advance.
        assertTrue(u.get("headPortrait").toString().startsWith("http"));

        // 我的简历 page two opens with one empty skill row, and 添加技能 adds another that picks a skill.
        MyResumeTwoActivity two = Robolectric.buildActivity(MyResumeTwoActivity.class, next).setup().get();
        settle();
        tap(two, R.id.mTvAddSkill);
        ViewGroup skills = two.findViewById(R.id.mLaySkill);
        assertEquals(2, skills.getChildCount());
        // The tap targets the name view inside the new row, so it opens that row's own skill
        // picker.
        tap(skills.getChildAt(1), R.id.mTvName);
        pickRow(0);
        assertFalse(((TextView) skills.getChildAt(1).findViewById(R.id.mTvName)).getText().toString().isEmpty());
    }

    @Test
    public void thePersonsProfileChecksTheFieldsInOrder() throws Exception {
        PerfectPersonActivity p = RegisterTest.registerPerson("");
        settle();
        tap(p, R.id.mBtnNext);
        assertEquals("请输入您的真实姓名", toast());
        type(p, R.id.mEtRealName, "张三");
        tap(p, R.id.mBtnNext);
        assertEquals("请输入您的民族", toast());
        tap(p, R.id.mEtNational);
        pickRow(0);
        tap(p, R.id.mBtnNext);
        assertEquals("请选择户籍地区", toast());
        tap(p, R.id.mTvAbodeStreet);
        assertEquals("请选择户籍地址", toast());
        Ui.grantPhotos();
        tap(p, R.id.mLayHead);
        pickRow(0);
        // Picking row 0 of the head-picture choice with no picture selected ends in the no-picture
        // toast.
        assertEquals("暂未选择头像，请选择头像之后重试", toast());
    }

    @Test
    public void aNewCompanyCompletesItsProfileAndReachesTheMainScreen() throws Exception {
        // The one-element array lets registerCompany hand back the register activity, which is
        // needed at the end to check the result it passes on.
        RegisterActivity[] reg = new RegisterActivity[1];
        PerfectCompanyActivity c = RegisterTest.registerCompany(reg);
        settle();
        tap(c, R.id.mBtnSubmit);
        assertEquals("请输入招聘负责人姓名", toast());
        type(c, R.id.mEtLinkMan, "李四");
        type(c, R.id.mEtPosition, "人事经理");
        tap(c, R.id.mTvIndustry);
        // Row 1 of the industry list must be the one the store later holds as industryID 398802.
        pickRow(1);
        tap(c, R.id.mTvCompanySize);
        pickRow(0);
        tap(c, R.id.mTvCompanyNature);
        pickRow(0);
        tap(c, R.id.mTvCanbeRecommend);
        pickRow(0);
        tap(c, R.id.mTvArea);
        pickInDialog("确定");
        settle();
        tap(c, R.id.mTvStreet);
        pickRow(0);
        type(c, R.id.mEtTel, "0571-88886666");
        type(c, R.id.mEtBusinessLicenseNo, "91330100MA2B000000");
        tap(c, R.id.mIvAddress_clock);
        // The pin starts a map screen for a result. The test delivers that result itself with
        // result code 1001, a place name and string coordinates, and the name must then show in
        // the address field.
        Intent map = shadowOf(c).getNextStartedActivityForResult().intent;
        shadowOf(c).receiveResult(map, 1001, new Intent().putExtra("name", "西湖区文三路100号")
                .putExtra("latitude", "30.28").putExtra("longitude", "120.13"));
        assertEquals("西湖区文三路100号", text(c, R.id.mEtAddress_clock));
        type(c, R.id.mEtDistance_clock, "500");
        type(c, R.id.mEtAddress, "文三路200号");
        tap(c, R.id.mBtnSubmit);
        // Every text field now passes, so the missing licence photo is the check that refuses the
        // submit.
        assertEquals("请上传加盖公章的营业执照照片", toast());
        Ui.grantPhotos();
        tap(c, R.id.mIvBusinessLicensePic);
        pickPicture(c, 2);
        waitForUpload(c, "businessLicensePic");
        tap(c, R.id.mBtnSubmit);
        waitUntil("the profile saved", c::isFinishing);
        // Finishing with result code 1025 is what the register screen reacts to below.
        assertEquals(1025, shadowOf(c).getResultCode());

        Map<String, Object> u = me();
        assertEquals("李四", u.get("linkMan"));
        assertEquals("398802", u.get("industryID"));
        assertEquals("500", u.get("distance_clock"));
        assertEquals("文三路200号", u.get("address"));
        assertEquals("1", u.get("isCreate"));
        // The register screen passes 1025 on, so the login screen opens the main screen.
        shadowOf(reg[0]).receiveResult(shadowOf(reg[0]).getNextStartedActivityForResult().intent, 1025, null);
        assertTrue(reg[0].isFinishing());
        assertEquals(1025, shadowOf(reg[0]).getResultCode());
    }

    @Test
    public void aPersonUploadsTheThreeIdCardPhotos() throws Exception {
        // Logging in first stores the user id that me() needs.
        logIn(newAccount("1"));
        // Opened as the wallet's 立即完善 opens it.
        UpdataIdcardActivity id = Robolectric.buildActivity(UpdataIdcardActivity.class).setup().get();
        tap(id, R.id.mBtnSave);
        assertEquals("请上传手持身份证照片", toast());
        Ui.grantPhotos();
        int[] frames = {R.id.mIvIdCardPic, R.id.mIvIdCardPic1, R.id.mIvIdCardPic2};
        String[] fields = {"idcardPic", "idcardPic1", "idcardPic2"};
        for (int i = 0; i < 3; i++) {
            tap(id, frames[i]);
            pickPicture(id, 1);
            waitForUpload(id, fields[i]);
            // Saving after only the first photo gives the next photo's toast, so the photos are
            // required and checked in order.
            if (i == 0) {
                tap(id, R.id.mBtnSave);
                assertEquals("请上传身份证正面照片", toast());
            }
        }
        tap(id, R.id.mBtnSave);
        waitUntil("the photos saved", id::isFinishing);
        assertEquals("保存成功", toast());
        for (String f : fields) {
            // The address held in the activity's same-named field must equal what the server
            // stored; the cast selects assertEquals(Object, Object).
            assertEquals((Object) ReflectionHelpers.getField(id, f), me().get(f));
        }
        // Different stored values show that each frame uploaded its own picture.
        assertFalse(me().get("idcardPic").equals(me().get("idcardPic1")));
    }
}
