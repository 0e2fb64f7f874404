package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.renting.RentingActivity;
import com.teldatix.job.main.tab1.renting.addrenting.AddRentingActivity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.web.NoTitleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Renting: real-name verification, publishing a rental, finding it with the filters, editing it. */
public class RentingTest extends Services {

    @Test
    public void aPersonVerifiesPublishesARentalAndFindsIt() throws Exception {
        grantPhotos();
        String me = newAccount("1");
        MainActivity main = logIn(me);
        RentingActivity renting = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        waitUntil("the verification status", () -> "3".equals(field(renting, "verified")));
        click(renting, R.id.mIvAddRenting);
        tapInDialog("知道了");
        assertTrue(renting.isFinishing());

        AttestationActivity attest = startedActivity(AttestationActivity.class);
        type(attest, R.id.mEtName, "李四");
        type(attest, R.id.mEtIdCard, "330203199001011234");
        click(attest, R.id.mLayBoy);
        int before = uploads();
        for (int id : new int[]{R.id.mIvIdCardPic, R.id.mIvIdCardPic1, R.id.mIvIdCardPic2}) {
            click(attest, id);
            pickPhoto(attest, photo());
        }
        waitUntil("the three photos uploaded", () -> uploads() == before + 3);
        settle();
        click(attest, R.id.mTvSubmit);
        waitUntil("the verification sent", () -> attest.isFinishing());
        assertEquals("提交认证成功 请等待后台审核", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", user(me).get("realName"));

        RentingActivity again = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        waitUntil("the verification status", () -> "1".equals(field(again, "verified")));
        click(again, R.id.mIvAddRenting);
        AddRentingActivity add = startedActivity(AddRentingActivity.class);
        waitUntil("the labels", () -> count(add, R.id.mRecyclerViewLabel) == 4);
        fillRental(add);
        click(add, R.id.mTvSubmit);
        waitUntil("the rental published", () -> add.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        started(MyIssueActivity.class);
        Map<String, Object> rental = server.store.where("renting", "userID", user(me).get("userID")).get(0);
        assertEquals("2室1厅1卫", rental.get("layout"));
        assertEquals("精装修", rental.get("renovation"));
        assertEquals("近地铁,", rental.get("label"));
        assertEquals("宁波市", rental.get("city"));
        assertTrue(rental.get("pic_url").toString().startsWith("http"));

        // Browsing: the filter panel (2室, 精装修) finds it; 3室 does not.
        RentingActivity browse = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        click(browse, R.id.mLayScreen);
        tapRow(browse, R.id.mLayoutRecyclerView, 1);
        tapRow(browse, R.id.mRenvontRecyclerView, 1);
        click(browse, R.id.mTvSubmit);
        waitUntil("the rental found", () -> count(browse, R.id.mRecyclerView) == 1);
        row(list(browse, R.id.mRecyclerView), 0).findViewById(R.id.mLayout).performClick();
        assertTrue(startedActivity(NoTitleWebViewActivity.class).getIntent().getStringExtra("url")
                .endsWith("/h5/renting/" + rental.get("id")));
        click(browse, R.id.mLayScreen);
        tapRow(browse, R.id.mLayoutRecyclerView, 1);
        tapRow(browse, R.id.mLayoutRecyclerView, 2);
        click(browse, R.id.mTvSubmit);
        waitUntil("nothing found", () -> count(browse, R.id.mRecyclerView) == 0);
    }

    /** Fills the rental form: type, texts, map place, region, layout, decoration, date, guarantee, label, photo. */
    static void fillRental(AddRentingActivity add) throws Exception {
        click(add, R.id.mTvSelect2);
        type(add, R.id.mEtTitle, "地铁口两室");
        type(add, R.id.mEtContents, "采光好");
        click(add, R.id.mTvPosition);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("name", "鼓楼").putExtra("latitude", "29.87").putExtra("longitude", "121.55"));
        click(add, R.id.mTvAddress);
        tapInDialogList(0, 2);
        tapInDialogList(1, 1);
        tapInDialog("确定");
        type(add, R.id.mEtAddress, "中山西路1号");
        click(add, R.id.mTvHouseType);
        turnWheels(1, 1, 1);
        tapInDialog("确定");
        type(add, R.id.mEtBuilt_up, "80");
        click(add, R.id.mTvFitment);
        turnWheels(2);
        tapInDialog("确定");
        type(add, R.id.mEtRental, "2500");
        click(add, R.id.mTvCheck_time);
        tapInDialog("确定");
        click(add, R.id.mLayAgent);
        tapRow(add, R.id.mRecyclerViewLabel, 0);
        RecyclerView pics = list(add, R.id.mRecyclerPic);
        row(pics, pics.getAdapter().getItemCount() - 1).performClick();
        pickPhoto(add, photo());
    }

    /** Taps the choice at a position of a grid of choices (its sub_item). */
    static void tapRow(android.app.Activity a, int list, int position) {
        View v = row(list(a, list), position);
        View item = v.findViewById(R.id.sub_item);
        (item != null ? item : v).performClick();
    }
}
