/*
 * Checks how pay answers reach the app. answer sets the static App.WxPayType, builds
 * WXPayEntryActivity and calls onResp with an errCode, as WeChat would; the type decides which
 * screen is started or, for type 4, that the open repay screen handles it. The Alipay answers skip
 * the SDK and post messages straight to the repay screen's handler. myBuy and repay walk from the
 * main screen to the unpaid order's pay screen and lay the lists out so their rows can be clicked.
 */
package com.teldatix.job.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.App;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myBuy.againPay.MyBuyPayActivity;
import com.teldatix.job.main.tab5.c.myInsurance.MyInsuranceActivity;
import com.teldatix.job.wxapi.WXPayEntryActivity;
import com.teldatix.job.widget.pageNavigationView.NoTouchViewPager;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** WeChat's pay answer reaches WXPayEntryActivity, which routes it by App.WxPayType; Alipay's reaches the pay screen. */
public class WxPayTest extends AppTest {

    /** WeChat opens the entry and answers with the pay result. */
    private static WXPayEntryActivity answer(String payType, int errCode) {
        // WxPayType is static and must be set before the entry is built; onResp reads it to choose
        // where the answer goes.
        App.WxPayType = payType;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // onResp gets a PayResp carrying only errCode: 0 success, -1 failure, -2 cancelled.
        entry.onResp(resp);
        return entry;
    }


    @Test
    public void theAnswerIsShownAndRoutedToTheScreenThatAsked() throws Exception {
        logIn(newAccount("1"));
        WXPayEntryActivity ok = answer("1", 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyBuyActivity.class.getName(), Started.name());
        assertTrue(ok.isFinishing());
        // Type 1 with success opens MyBuy, and App.WxPayScuccess keeps the code.
        assertEquals(0, App.WxPayScuccess);

        answer("2", -2);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(MyInsuranceActivity.class.getName(), Started.name());
        // Type 2 opens MyInsurance even on a cancel, and WxPayScuccess records -2.
        assertEquals(-2, App.WxPayScuccess);

        WXPayEntryActivity failed = answer("3", -1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Type 3 starts no screen on failure, yet the entry still finishes.
        assertNull(Started.name());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aRepaidOrderClosesOnlyOnASuccessAnswer() throws Exception {
        String buyer = newAccount("1");
        // The store holds a secondhand item and, for the buyer's userID, an order with status "1",
        // the unpaid one repaid below.
        Map<String, Object> thing = server.store.insert("secondhand", Collections.singletonMap("status", "2"));
        Map<String, Object> fields = new HashMap<>();
        fields.put("userID", server.store.find("users", "username", buyer).get("userID"));
        fields.put("secondhand_id", thing.get("id"));
        fields.put("status", "1");
        Map<String, Object> order = server.store.insert("orders", fields);
        MyBuyActivity list = myBuy(logIn(buyer));

        // WeChat (pay type 4): the screen stays until WeChat answers success.
        MyBuyPayActivity pay = repay(list);
        answer("4", -1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Type 4 sends the answer to the open pay screen: a failure leaves it open, success closes
        // it.
        assertFalse(pay.isFinishing());
        answer("4", 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        // Alipay: only resultStatus 9000 is paid.
        MyBuyPayActivity again = repay(list);
        // what 1 is the pay answer and what 2 the auth answer; resultStatus 6001 is not paid.
        alipay(again, 1, Collections.singletonMap("resultStatus", "6001"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        Map<String, String> auth = new HashMap<>();
        auth.put("resultStatus", "9000");
        // The auth_code value, quotes removed, is shown in the toast as "authCode:A1".
        auth.put("result", "success=true&result_code=200&auth_code=\"A1\"");
        alipay(again, 2, auth);
        assertEquals("授权成功\nauthCode:A1", ShadowToast.getTextOfLatestToast());
        alipay(again, 1, Collections.singletonMap("resultStatus", "9000"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertEquals("1", order.get("status"));
    }

    /** From the main screen: the "mine" tab, 我买到的. */
    private static MyBuyActivity myBuy(MainActivity main) throws Exception {
        ((NoTouchViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCFragment) {
                f.getView().findViewById(R.id.mFly10).performClick();
            }
        }
        MyBuyActivity list = Robolectric.buildActivity(MyBuyActivity.class, Started.intent()).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // After the order arrives the list is laid out at 720 by 2000 so row 0 has a view holder
        // for repay.
        waitUntil("the order", () -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        return list;
    }

    /** 去支付 on the unpaid order: the pay screen, loaded. */
    private static MyBuyPayActivity repay(MyBuyActivity list) throws Exception {
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // The row's mTvTime view is the one clicked to reach the pay screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTvTime).performClick();
        MyBuyPayActivity pay = startedActivity(MyBuyPayActivity.class);
        // A non-empty mTvBalance marks the order details as loaded.
        waitUntil("the order details", () -> text(pay, R.id.mTvBalance).length() > 0);
        return pay;
    }

    /** The Alipay SDK's answer, posted to the screen's handler as its PayTask thread does (the served SDK can't pay here). */
    private static void alipay(MyBuyPayActivity pay, int what, Map<String, String> answer) throws Exception {
        // mHandler is private and read by reflection; the message runs the screen's own handling,
        // and idling the main looper runs it before returning.
        Field f = MyBuyPayActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(pay);
        h.sendMessage(h.obtainMessage(what, answer));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
