/*
 * Tests bought and sold orders. order seeds a posted thing and an order row between two accounts
 * in the stubs server's store. Each test opens the buyer's or the seller's order list from the
 * "mine" tab and drives it by row taps, confirm dialogs and the pay screen, then checks toasts,
 * list rows and stored rows. Status moves the order along: "1" unpaid, "2" after paying, "3" set
 * by the test for shipping, "4" after receipt and "5" after cancelling.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.widget.SwipeRefreshLayout;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myBuy.againPay.MyBuyPayActivity;
import com.teldatix.job.main.tab5.c.mySellout.MySelloutActivity;

import org.junit.Test;

import java.util.Map;

/** Job 8: bought orders (pay again, cancel, confirm, delete) and the seller's sold orders. */
public class MyBuyTest extends Mine {

    /** An order of the buyer for a thing the seller posted (as tab 1's buying leaves it). */
    static Map<String, Object> order(String buyer, String seller, String status) {
        // The thing's title carries the status, so status "2" gives "旧书2". Its price of 30.00 plus
        // 5.00 freight makes the order's 35.00 total_price.
        Map<String, Object> thing = server.store.insert("secondhand", Mine.map("userID", row(seller).get("userID"),
                "title", "旧书" + status, "price", "30.00", "freight", "5.00", "status", "2"));
        // The order copies the thing's id and title, and its order_no is "SH" followed by the
        // thing's id.
        return server.store.insert("orders", Mine.map("userID", row(buyer).get("userID"), "sellerID", row(seller).get("userID"),
                "secondhand_id", thing.get("id"), "title", thing.get("title"), "price", "30.00", "freight", "5.00",
                "total_price", "35.00", "status", status, "order_no", "SH" + thing.get("id")));
    }

    /** Waits for the list's reload (a paid or confirmed order reloads it) to answer. */
    static void loaded(MyBuyActivity list) throws Exception {
        // Reads the SwipeRefreshLayout's refreshing flag. It is used after a payment or
        // confirmation so that the next refresh or row read starts from the reloaded list.
        waitUntil("the list reloaded", () -> !((SwipeRefreshLayout) list.findViewById(R.id.mSwipeRefresh)).isRefreshing());
    }

    @Test
    public void payAgainWithTheBalanceThenConfirmAndDelete() throws Exception {
        String seller = newAccount("1");
        String buyer = newAccount("1");
        // The balance and trade password are set on the buyer's stored row before the pay screen
        // loads them.
        row(buyer).put("balance", "100");
        row(buyer).put("tradepassword", "654321");
        Map<String, Object> o = order(buyer, seller, "1");
        openMine(buyer);
        tap(R.id.mFly10);
        MyBuyActivity list = startedActivity(MyBuyActivity.class);
        waitUntil("the order", () -> rows(list.findViewById(R.id.mRecyclerView)) == 1);

        // On an unpaid order, the row's mTvTime button opens the pay screen.
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvTime);
        MyBuyPayActivity pay = startedActivity(MyBuyPayActivity.class);
        waitUntil("the balance", () -> text(pay, R.id.mTvBalance).equals("账户余额：100.00"));
        // The first submit, with no password, toasts at once; the refusal of the wrong password
        // comes back from the server, so that one is waited for.
        press(pay, R.id.mTvSubmit);
        assertEquals("请输入交易密码", toast());
        type(pay, R.id.mEtBalance, "111111");
        press(pay, R.id.mTvSubmit);
        waitUntil("the refusal", () -> "交易密码错误".equals(toast()));
        type(pay, R.id.mEtBalance, "654321");
        press(pay, R.id.mTvSubmit);
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", toast());
        // A balance of 100 less the 35.00 total leaves 65.00, and the order has moved to status
        // "2".
        assertEquals("65.00", row(buyer).get("balance"));
        assertEquals("2", o.get("status"));
        loaded(list);

        // The seller ships (status 3), the buyer confirms receipt, the seller is paid; then deletes it.
        o.put("status", "3");
        // setRefresh reloads the list, so the row shows the button for the shipped status.
        list.setRefresh();
        waitUntil("shipped", () -> "确认收货".equals(rowText(list, 0, R.id.mTvTime)));
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvTime);
        tapInDialog("确定");
        waitUntil("received", () -> "4".equals(o.get("status")));
        // The seller had no balance set and now holds the order's 35.00 total.
        assertEquals("35.00", row(seller).get("balance"));
        loaded(list);
        list.setRefresh();
        // After receipt the cancel slot reads 删除订单; confirming it takes the row off the list and
        // the order out of the store.
        waitUntil("done", () -> "删除订单".equals(rowText(list, 0, R.id.mTvCancel)));
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvCancel);
        tapInDialog("确定");
        waitUntil("deleted", () -> rows(list.findViewById(R.id.mRecyclerView)) == 0);
        assertNull(server.store.find("orders", "id", o.get("id")));
    }

    @Test
    public void cardPaymentsStayUnpaidAndAnOrderCanBeCancelled() throws Exception {
        String seller = newAccount("1");
        String buyer = newAccount("1");
        Map<String, Object> o = order(buyer, seller, "1");
        openMine(buyer);
        tap(R.id.mFly10);
        MyBuyActivity list = startedActivity(MyBuyActivity.class);
        waitUntil("the order", () -> rows(list.findViewById(R.id.mRecyclerView)) == 1);
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvTime);
        MyBuyPayActivity pay = startedActivity(MyBuyPayActivity.class);
        // No balance is set for this buyer, so the pay screen shows 0.00 and switching on balance
        // payment is refused with a toast.
        waitUntil("the balance", () -> text(pay, R.id.mTvBalance).equals("账户余额：0.00"));
        press(pay, R.id.mIvIsOpen);
        assertEquals("余额不足，无法使用余额支付", toast());
        for (int way : new int[]{R.id.mLayAlipay, R.id.mLayWechat}) {
            press(pay, way);
            press(pay, R.id.mTvSubmit);
            // after the reset no toast shows until the server's answer arrives
            waitUntil("the refusal", () -> String.valueOf(toast()).startsWith("暂不支持在线支付"));
            // Clearing the latest toast keeps the next payment way's wait from passing on this
            // refusal.
            org.robolectric.shadows.ShadowToast.reset();
            // Neither Alipay nor WeChat changes the order, which stays unpaid at "1".
            assertEquals("1", o.get("status"));
        }

        // The still-unpaid row offers mTvCancel, and confirming it sets status "5".
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvCancel);
        tapInDialog("确定");
        waitUntil("cancelled", () -> "5".equals(o.get("status")));
    }

    @Test
    public void anEmptyLaterPageKeepsTheShownOrders() throws Exception {
        String seller = newAccount("1");
        String buyer = newAccount("1");
        Map<String, Object> last = null;
        // Makes 21 paid orders; page one shows 20, so the 21st is what a second page would hold.
        for (int i = 0; i < 21; i++) {
            last = order(buyer, seller, "2");
        }
        openMine(buyer);
        tap(R.id.mFly10);
        MyBuyActivity list = startedActivity(MyBuyActivity.class);
        waitUntil("page one", () -> rows(list.findViewById(R.id.mRecyclerView)) == 20);
        // The order that made a second page is gone by the time that page is asked for.
        server.store.remove("orders", last);
        // Asks for page two directly, as the adapter's load-more would.
        list.onLoadMoreRequested();
        // The swipe refresh being enabled again is taken as the sign that page two has answered.
        // settle then runs, and the count must still be 20.
        waitUntil("page two answered", () -> list.findViewById(R.id.mSwipeRefresh).isEnabled());
        settle();
        assertEquals(20, rows(list.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void theSellerSeesTheSoldOrder() throws Exception {
        String seller = newAccount("1");
        // The buyer is a fresh account made inline and never logs in; the seller's sold list
        // expects the one paid order.
        order(newAccount("1"), seller, "2");
        openMine(seller);
        tap(R.id.mFly11);
        MySelloutActivity sold = startedActivity(MySelloutActivity.class);
        waitUntil("the sold order", () -> rows(sold.findViewById(R.id.mRecyclerView)) == 1);
    }
}
