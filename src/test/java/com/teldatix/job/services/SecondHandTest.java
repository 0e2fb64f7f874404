/*
 * Drives the second-hand market under Robolectric against the stubs server. A verified seller
 * publishes through the form, and a buyer filters the list, opens the H5 item page and buys
 * through its JavaScript bridge. The order screen is then checked against the stored balance, item
 * status and orders. The tests reuse the helpers of Services and RentingTest.tapRow, and fillItem
 * and buy set up the form and the order screen.
 */
package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.secondHand.SecondHandActivity;
import com.teldatix.job.main.tab1.secondHand.addSecondHand.AddSecondHandActivity;
import com.teldatix.job.main.tab1.secondHand.createOrder.CreateOrderActivity;
import com.teldatix.job.main.tab1.secondHand.playVideo.PlayVideoActivity;
import com.teldatix.job.main.tab5.c.myBuy.MyBuyActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.web.NoTitleWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Second-hand: publishing an item with a photo and a video, finding it, buying it with the balance. */
public class SecondHandTest extends Services {

    /**
     * A seller publishes a free-shipping item with a photo and a video. A buyer with 1000.00
     * filters it out of two items and pays with the balance after one wrong trade password.
     */
    @Test
    public void anItemIsPublishedFoundAndBought() throws Exception {
        grantPhotos();
        String seller = newAccount("1");
        // The seller is verified in the store, so the add button opens the form directly.
        user(seller).put("verified", "1");
        SecondHandActivity market = fromHome(logIn(seller), R.id.mLayMenu10, SecondHandActivity.class);
        waitUntil("the verification status", () -> "1".equals(field(market, "verified")));
        click(market, R.id.mIvAddRenting);
        AddSecondHandActivity add = startedActivity(AddSecondHandActivity.class);
        // Both grids come from the server, and fillItem taps rows in each, so the test waits for
        // five categories and four labels.
        waitUntil("the categories and labels", () -> count(add, R.id.mRecyclerViewClassify) == 5
                && count(add, R.id.mRecyclerViewLabel) == 4);
        fillItem(add);
        click(add, R.id.mIvVideo);
        // The preview screen must get the uploaded .mp4 URL as its video_url extra.
        click(add, R.id.mTvLookVideo);
        PlayVideoActivity player = startedActivity(PlayVideoActivity.class);
        assertTrue(player.getIntent().getStringExtra("video_url").endsWith(".mp4"));
        click(add, R.id.mTvSubmit);
        waitUntil("the item published", () -> add.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        started(MyIssueActivity.class);
        Map<String, Object> item = server.store.where("secondhand", "userID", user(seller).get("userID")).get(0);
        // The stored typeid is the one for category row 0 tapped in fillItem, and is_free "1"
        // comes from the free-shipping tick.
        assertEquals("501101", item.get("typeid"));
        assertEquals("1", item.get("is_free"));
        // The address joins the province, city and district picked at positions 2 and 1 in the
        // region dialog.
        assertEquals("浙江省宁波市海曙区", item.get("address"));
        assertTrue(item.get("video_url").toString().endsWith(".mp4"));

        // A second item, not free, puts two items in the list so that the filter has one to drop.
        call(seller, "secondhand/create_data", "title", "旧书", "contents", "全新", "pic_url", "http://127.0.0.1/b.jpg", "price", "50",
                "order_price", "80", "freight", "10", "is_free", "0", "typeid", "501105", "address", "浙江省宁波市海曙区", "label", "全新,");
        // The buyer's default address is created through the API, so the order screen fills it in
        // without a picker.
        String buyer = personWithMoney("1000.00");
        call(buyer, "orderaddress/create_data", "name", "王五", "phone", "13900000000", "address", "天一广场", "is_default", "1");
        SecondHandActivity browse = fromHome(logIn(buyer), R.id.mLayMenu10, SecondHandActivity.class);
        waitUntil("both items", () -> count(browse, R.id.mRecyclerView) == 2);
        click(browse, R.id.mLayScreen);
        // Row 1 of the filter grid leaves one item, and the page check below shows it is the
        // published one.
        RentingTest.tapRow(browse, R.id.mScreenRecyclerView, 1);
        click(browse, R.id.mTvSubmit);
        waitUntil("the item found", () -> count(browse, R.id.mRecyclerView) == 1);
        row(list(browse, R.id.mRecyclerView), 0).findViewById(R.id.mLayout).performClick();
        NoTitleWebViewActivity web = startedActivity(NoTitleWebViewActivity.class);
        // The H5 page must call the bridge with this id; the test then makes that call itself, as
        // the page's button would.
        assertTrue(page(web).contains("window.android.buySecondHand('" + item.get("id") + "')"));
        bridge(web).buySecondHand(item.get("id").toString());
        CreateOrderActivity order = startedActivity(CreateOrderActivity.class);
        waitUntil("the order", () -> text(order, R.id.mTvTotal_price).length() > 0);
        // The name and phone of the default address are joined by two spaces.
        assertEquals("王五  13900000000", text(order, R.id.mTvAddressName));
        // A wrong trade password stores nothing: the retry on the same screen pays.
        type(order, R.id.mEtBalance, "111111");
        click(order, R.id.mTvSubmit);
        waitUntil("the refusal", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!order.isFinishing());
        type(order, R.id.mEtBalance, "666666");
        click(order, R.id.mTvSubmit);
        waitUntil("the payment", () -> order.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(MyBuyActivity.class);
        // 1000.00 less the price of 300, with free shipping, leaves 700.00.
        assertEquals("700.00", user(buyer).get("balance"));
        // item is the map the store holds, read again after paying; status "2" is what the payment
        // left in it.
        assertEquals("2", item.get("status"));
        assertEquals(1, server.store.where("orders", "userID", user(buyer).get("userID")).size());
    }

    /**
     * A buyer without an address is stopped and a zero balance cannot be chosen. A WeChat payment
     * is answered as unsupported while its order stays stored as unpaid.
     */
    @Test
    public void aBuyerNeedsAnAddressAndCardPaymentsStayUnpaid() throws Exception {
        String seller = newAccount("1");
        String id = call(seller, "secondhand/create_data", "title", "旧书", "contents", "九成新", "pic_url", "http://127.0.0.1/b.jpg",
                "price", "50", "order_price", "80", "freight", "10", "is_free", "0", "typeid", "501105",
                "address", "浙江省宁波市海曙区", "label", "九成新,").get("id").getAsString();
        String buyer = personWithMoney("0.00");
        logIn(buyer);
        CreateOrderActivity order = buy(id);
        // The total is the price of 50 plus freight of 10, since is_free is "0", giving ¥ 60.00;
        // order_price plays no part.
        assertEquals("¥ 60.00", text(order, R.id.mTvTotal_price));
        click(order, R.id.mTvSubmit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Switching to balance payment with 0.00 is refused at once with a toast.
        click(order, R.id.mIvIsOpen);
        assertEquals("余额不足，无法使用余额支付", ShadowToast.getTextOfLatestToast());

        call(buyer, "orderaddress/create_data", "name", "王五", "phone", "13900000000", "address", "天一广场", "is_default", "1");
        // A new order screen loads the address created just before.
        CreateOrderActivity again = buy(id);
        click(again, R.id.mLayWechat);
        click(again, R.id.mTvSubmit);
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast().startsWith("暂不支持在线支付"));
        assertTrue(!again.isFinishing());
        // The order is stored with status "1", and the balance is unchanged.
        assertEquals("1", server.store.where("orders", "userID", user(buyer).get("userID")).get(0).get("status"));
        assertEquals("0.00", user(buyer).get("balance"));
    }

    /** The order screen as the item's page opens it, loaded. */
    private static CreateOrderActivity buy(String id) throws Exception {
        CreateOrderActivity order = org.robolectric.Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The total label stays empty until the order data arrives, and callers read the screen
        // right after this returns.
        waitUntil("the order", () -> text(order, R.id.mTvTotal_price).length() > 0);
        return order;
    }

    /** Fills the item form: texts, price (free shipping), category, label, ship-from, a photo and a 10 s video. */
    static void fillItem(AddSecondHandActivity add) throws Exception {
        type(add, R.id.mEtTitle, "九成新手机");
        type(add, R.id.mEtContents, "用了半年");
        // mTvPrice opens the price panel, mLaySelect ticks free shipping and mTvSubmitPrice closes
        // the panel.
        click(add, R.id.mTvPrice);
        type(add, R.id.mEtPrice, "300");
        type(add, R.id.mEtOldPrice, "800");
        click(add, R.id.mLaySelect);
        click(add, R.id.mTvSubmitPrice);
        click(add, R.id.mTvType);
        // Category row 0 and label row 1 are what the publishing test finds stored.
        RentingTest.tapRow(add, R.id.mRecyclerViewClassify, 0);
        RentingTest.tapRow(add, R.id.mRecyclerViewLabel, 1);
        click(add, R.id.mTvSelectCity);
        tapInDialogList(0, 2);
        tapInDialogList(1, 1);
        tapInDialog("确定");
        RecyclerView pics = list(add, R.id.mRecyclerPic);
        row(pics, pics.getAdapter().getItemCount() - 1).performClick();
        pickPhoto(add, photo());
        // After the photo, the add tile is again the last row, and tapping it offers the video
        // choice.
        row(pics, pics.getAdapter().getItemCount() - 1).performClick();
        tapInDialog("选择视频");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Videos.video(10000)));
        // The wait covers both the thumbnail being shown and the uploaded URL being kept, so the
        // preview and submit that follow see the video.
        waitUntil("the video uploaded", () -> add.findViewById(R.id.mIvVideo).getVisibility() == View.VISIBLE
                && field(add, "video_url").toString().endsWith(".mp4"));
    }
}
