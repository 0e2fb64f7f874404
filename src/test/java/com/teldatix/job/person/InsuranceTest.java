package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.main.tab5.c.myInsurance.againPay.MyInsurancePayActivity;
import com.teldatix.job.main.tab5.c.myInsurance.electronic.ElectronicActivity;
import com.teldatix.job.main.tab5.c.myInsurance.linkman.LinkmanActivity;
import com.teldatix.job.main.tab5.c.myInsurance.paymentRecords.PaymentRecordsActivity;
import com.teldatix.job.web.MJavascriptInterface;

import org.junit.Test;

import java.util.Map;

/** Job 9: my policies; paying an unpaid one again with the balance, its electronic policy, contact and payments. */
public class InsuranceTest extends Mine {

    @Test
    public void payAPolicyAgainThenMailItSetAContactAndSeeThePayments() throws Exception {
        String account = newAccount("1");
        row(account).put("balance", "100");
        row(account).put("tradepassword", "654321");
        Map<String, Object> policy = server.store.insert("policies", map("userID", row(account).get("userID"), "name", "意外险",
                "premium", "30.00", "product_amount", "30.00", "status", "1", "order_no", "IN1", "pay_method", "3"));
        String id = String.valueOf(policy.get("id"));
        openMine(account);
        tap(R.id.mFly12);
        MyInsuranceActivity policies = startedActivity(MyInsuranceActivity.class);
        waitUntil("the policy", () -> rows(list(policies, 0)) == 1);
        tapRow(list(policies, 0), 0, R.id.mLayout);
        MyInsurancePayActivity pay = startedActivity(MyInsurancePayActivity.class);

        // The unpaid policy's page opens the pay panel through the bridge.
        MJavascriptInterface page = new MJavascriptInterface(pay, (WebView) pay.findViewById(R.id.mWebView));
        page.showWindow(id, "30.00", "100.00", "1");
        press(pay, R.id.mTvSubmit);
        assertEquals("请输入交易密码", toast());
        type(pay, R.id.mEtBalance, "654321");
        press(pay, R.id.mTvSubmit);
        waitUntil("paid", () -> "支付成功".equals(toast()));
        assertEquals("2", policy.get("status"));
        assertEquals("70.00", row(account).get("balance"));

        page.lookPolicy(System.getProperty("api.host") + "/h5/policies/" + id, id);
        ElectronicActivity electronic = startedActivity(ElectronicActivity.class);
        press(electronic, R.id.mTvConfirm);
        android.app.Dialog mail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) mail.findViewById(R.id.mEtEmail)).setText("me@example.com");
        mail.findViewById(R.id.mTvSubmit).performClick();
        waitUntil("mailed", () -> "发送成功".equals(toast()));
        assertEquals("me@example.com", policy.get("email"));

        page.linkman(id);
        LinkmanActivity linkman = startedActivity(LinkmanActivity.class);
        settle();
        type(linkman, R.id.mEtName, "王五");
        press(linkman, R.id.mTvSubmit);
        assertEquals("请填写紧急联系人手机号码", toast());
        type(linkman, R.id.mEtPhone, "13800000001");
        press(linkman, R.id.mTvSelectType);
        confirmPicker();
        press(linkman, R.id.mTvSubmit);
        waitUntil("the contact", linkman::isFinishing);
        assertEquals("配偶", policy.get("urgent_concat"));

        page.paymentRecords(id);
        PaymentRecordsActivity records = startedActivity(PaymentRecordsActivity.class);
        waitUntil("the payment", () -> rows(records.findViewById(R.id.mRecyclerView)) == 1);
        assertEquals("30.00", text(records, R.id.mTvPayid_amount));
    }
}
