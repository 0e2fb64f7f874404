package com.teldatix.job.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldatix.job.App;
import com.teldatix.job.AppTest;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's pay answer reaches WXPayEntryActivity, which routes it by App.WxPayType. */
public class WxPayTest extends AppTest {

    /** WeChat opens the entry and answers with the pay result. */
    private static WXPayEntryActivity answer(String payType, int errCode) {
        App.WxPayType = payType;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    private static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main screen's permission requests are started too: they are not screens of the app.
        while (i != null && i.getComponent() == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void theAnswerIsShownAndRoutedToTheScreenThatAsked() throws Exception {
        logIn(newAccount("1"));
        WXPayEntryActivity ok = answer("1", 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyBuyActivity.class.getName(), next());
        assertTrue(ok.isFinishing());
        assertEquals(0, App.WxPayScuccess);

        answer("2", -2);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(MyInsuranceActivity.class.getName(), next());
        assertEquals(-2, App.WxPayScuccess);

        WXPayEntryActivity failed = answer("3", -1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertTrue(failed.isFinishing());
    }
}
