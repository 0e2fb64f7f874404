/*
 * Covers the policies and claims entries of the person's mine page against the test server's
 * store. A stored unpaid policy is paid again from the balance, mailed, given an emergency contact
 * and checked in its payment records. A second stored policy gets a claim with pictures. The web
 * pages' script calls are made directly on MJavascriptInterface, and each web screen first has its
 * link routing checked. addPicture feeds a picture to any grid by answering the image picker's
 * request with a generated file.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.myClaimSettlement.MyClaimSettlementActivity;
import com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic.UpLoadPicActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myInsurance.againPay.MyInsurancePayActivity;
import com.teldatix.job.main.tab5.c.myInsurance.electronic.ElectronicActivity;
import com.teldatix.job.main.tab5.c.myInsurance.linkman.LinkmanActivity;
import com.teldatix.job.main.tab5.c.myInsurance.paymentRecords.PaymentRecordsActivity;
import com.teldatix.job.web.MJavascriptInterface;
import com.teldatix.job.web.NoTitleWebViewActivity;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/** Job 9: my policies (pay again with the balance, the electronic policy, contact, payments); filing a claim. */
public class InsuranceTest extends Mine {

    /** A link on the page to its own host loads in the view; one to another host opens in the browser, away from the app's bridge. */
    private static void linksLeaveTheViewForOtherHosts(Activity screen, WebView web) {
        // The view must already have loaded a page, since Uri.parse needs a non-null URL. The
        // own-host link keeps the scheme and host and swaps only the path, so <host>/h5/policies/5
        // becomes <host>/h5/other.
        String own = Uri.parse(shadowOf(web).getLastLoadedUrl()).buildUpon().path("/h5/other").build().toString();
        // Calling the client's shouldOverrideUrlLoading directly tests its routing: an own-host
        // link must end up as the view's last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example.com/pay");
        // An unchanged last loaded URL shows the foreign link never reached the view; it goes out
        // as the next started intent instead.
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example.com/pay", browser.getDataString());
    }

    @Test
    public void payAPolicyAgainThenMailItSetAContactAndSeeThePayments() throws Exception {
        String account = newAccount("1");
        row(account).put("balance", "100");
        row(account).put("tradepassword", "654321");
        // Balance 100 and trade password 654321 are set on the account row so the balance payment
        // can pass. The policy row starts unpaid (status 1) with premium 30.00.
        Map<String, Object> policy = server.store.insert("policies", map("userID", row(account).get("userID"), "name", "意外险",
                "premium", "30.00", "product_amount", "30.00", "status", "1", "order_no", "IN1", "pay_method", "3"));
        String id = String.valueOf(policy.get("id"));
        openMine(account);
        tap(R.id.mFly12);
        MyInsuranceActivity policies = startedActivity(MyInsuranceActivity.class);
        waitUntil("the policy", () -> rows(list(policies, 0)) == 1);
        tapRow(list(policies, 0), 0, R.id.mLayout);
        MyInsurancePayActivity pay = startedActivity(MyInsurancePayActivity.class);
        linksLeaveTheViewForOtherHosts(pay, pay.findViewById(R.id.mWebView));

        // The unpaid policy's page opens the pay panel through the bridge.
        MJavascriptInterface page = new MJavascriptInterface(pay, (WebView) pay.findViewById(R.id.mWebView));
        page.showWindow(id, "30.00", "100.00", "1");
        press(pay, R.id.mTvSubmit);
        assertEquals("请输入交易密码", toast());
        type(pay, R.id.mEtBalance, "654321");
        press(pay, R.id.mTvSubmit);
        waitUntil("paid", () -> "支付成功".equals(toast()));
        // The test reads the payment's effect straight from the inserted policy map and the
        // account row: status becomes 2, and the balance is 100 - 30.00 = 70.00.
        assertEquals("2", policy.get("status"));
        assertEquals("70.00", row(account).get("balance"));

        page.lookPolicy(System.getProperty("api.host") + "/h5/policies/" + id, id);
        ElectronicActivity electronic = startedActivity(ElectronicActivity.class);
        press(electronic, R.id.mTvConfirm);
        // The email form is a dialog, so it is taken as the latest dialog and filled and clicked
        // directly instead of through the activity helpers.
        android.app.Dialog mail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) mail.findViewById(R.id.mEtEmail)).setText("me@example.com");
        mail.findViewById(R.id.mTvSubmit).performClick();
        waitUntil("mailed", () -> "发送成功".equals(toast()));
        assertEquals("me@example.com", policy.get("email"));

        page.linkman(id);
        LinkmanActivity linkman = startedActivity(LinkmanActivity.class);
        // settle lets the contact screen finish loading before the form is typed into.
        settle();
        type(linkman, R.id.mEtName, "王五");
        press(linkman, R.id.mTvSubmit);
        assertEquals("请填写紧急联系人手机号码", toast());
        type(linkman, R.id.mEtPhone, "13800000001");
        // The relation confirmed in the picker is what the policy row stores as urgent_concat, 配偶.
        press(linkman, R.id.mTvSelectType);
        confirmPicker();
        press(linkman, R.id.mTvSubmit);
        waitUntil("the contact", linkman::isFinishing);
        assertEquals("配偶", policy.get("urgent_concat"));

        page.paymentRecords(id);
        PaymentRecordsActivity records = startedActivity(PaymentRecordsActivity.class);
        // One payment row is expected, matching the single 30.00 payment made above.
        waitUntil("the payment", () -> rows(records.findViewById(R.id.mRecyclerView)) == 1);
        assertEquals("30.00", text(records, R.id.mTvPayid_amount));
    }

    @Test
    public void fileAClaimWithPictures() throws Exception {
        String account = newAccount("1");
        Map<String, Object> policy = server.store.insert("policies", map("userID", row(account).get("userID"), "name", "意外险",
                "premium", "30.00", "status", "3", "pay_method", "3"));
        String id = String.valueOf(policy.get("id"));
        openMine(account);
        tap(R.id.mFly12);
        MyInsuranceActivity policies = startedActivity(MyInsuranceActivity.class);
        waitUntil("the policy", () -> rows(list(policies, 0)) == 1);
        tapRow(list(policies, 0), 0, R.id.mLayout);
        NoTitleWebViewActivity detail = startedActivity(NoTitleWebViewActivity.class);
        // This screen's WebView is the first child of the content view rather than a view with its
        // own id, so it is reached through android.R.id.content.
        linksLeaveTheViewForOtherHosts(detail, (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));

        // The policy's page files a claim through the bridge.
        new MJavascriptInterface(detail, null).claimSettlement(id, id, "4000000000", "意外险", "张三", "意外医疗", "一年");
        UpLoadPicActivity claim = startedActivity(UpLoadPicActivity.class);
        // The claim screen checks in order: the case text, a case picture, then an invoice
        // picture. Each missing piece stops the submit with its own toast.
        press(claim, R.id.mTvSubmit);
        assertEquals("请输入病历信息", toast());
        type(claim, R.id.mEtCase_explain, "摔伤");
        type(claim, R.id.mEtInvoice_explain, "门诊");
        press(claim, R.id.mTvSubmit);
        assertEquals("请上传病历图片", toast());
        addPicture(claim, R.id.mRecyclerViewPic1);
        addPicture(claim, R.id.mRecyclerViewPic1);
        press(claim, R.id.mTvSubmit);
        waitUntil("the invoice check", () -> "请上传医疗发票图片".equals(toast()));
        addPicture(claim, R.id.mRecyclerViewPic2);
        press(claim, R.id.mTvSubmit);
        waitUntil("filed", claim::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals(MyClaimSettlementActivity.class.getName(), startedName());
        assertEquals(1, server.store.where("settlementclaim", "order_id", id).size());
        Map<String, Object> filed = server.store.find("settlementclaim", "order_id", id);
        // Two pictures went into the first grid, so case_img holds two ';'-separated entries. The
        // one invoice picture is stored under an uploads path.
        assertEquals(2, filed.get("case_img").toString().split(";").length);
        assertTrue(filed.get("invoice_img").toString().contains("/uploads/"));
    }

    /** Taps a grid's add tile, 相册 in the choice, and hands a picture file back from the picker. */
    static void addPicture(android.app.Activity screen, int grid) throws Exception {
        // Storage and camera permissions are granted before the tap, so the add tile is not held
        // up by missing permissions.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // The add tile is the grid's last item, so its position is the item count minus one: 0
        // with no pictures yet, 1 after one picture.
        int shown = ((android.support.v7.widget.RecyclerView) screen.findViewById(grid)).getAdapter().getItemCount();
        tapRow(screen.findViewById(grid), shown - 1, 0);
        android.widget.ListView choices = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 1 in the dialog's list is the album choice, which must start ImageGridActivity.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // An 8x8 ARGB PNG is written to a temp file, so the screen gets a real, readable image
        // path.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result is delivered as the reply to the pick intent, with request code 1004 and the
        // chosen items under extra_result_items. settle then lets the grid update.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, 1004, new android.content.Intent().putExtra("extra_result_items", items));
        settle();
    }

    /**
     * Searches depth-first with children in order. It returns the view itself if it is a ListView,
     * otherwise the first one found below it, or null when the tree has none.
     */
    private static android.widget.ListView find(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView f = find(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
