package com.teldatix.job.groups;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.teldatix.job.R;
import com.teldatix.job.main.tab4.buyVideo.BuyVideoActivity;
import com.teldatix.job.main.tab4.selectType.SelectTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 8: buy video-chat time with the balance; choose a group's type (screens nothing starts yet). */
public class BuyVideoTest extends GroupsTestBase {

    @Test
    public void aPersonBuysAnHourWithTheBalance() throws Exception {
        String me = newAccount("1");
        Map<String, Object> user = server.store.find("users", "username", me);
        user.put("balance", "100.00");
        user.put("tradepassword", "654321");
        logIn(me);
        BuyVideoActivity buy = Robolectric.buildActivity(BuyVideoActivity.class).setup().get();
        waitUntil("the offers", () -> rows(buy, R.id.mRecyclerView) > 0);
        assertEquals("账户余额：¥100.00", text(buy, R.id.mTvBalance));
        click(buy, R.id.mTvSubmit);
        assertEquals("请先选择购买时长", toast());
        tapRow((RecyclerView) buy.findViewById(R.id.mRecyclerView), 0, R.id.mLayNum);
        type(buy, R.id.mEtBalance, "65432");
        click(buy, R.id.mTvSubmit);
        assertEquals("密码不能小于6位", toast());
        type(buy, R.id.mEtBalance, "654321");
        click(buy, R.id.mTvSubmit);
        waitToast("支付成功");
        assertEquals("94.00", user.get("balance"));
        assertEquals("3600", user.get("video_time"));
    }

    @Test
    public void aGroupTypeIsChosen() throws Exception {
        logIn(newAccount("1"));
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        waitUntil("the types", () -> rows(types, R.id.mRecyclerView) > 0);
        click(types, R.id.mBtnSubmit);
        assertEquals("请选择分类", toast());
        tapRow((RecyclerView) types.findViewById(R.id.mRecyclerView), 0, R.id.mTextView);
        click(types, R.id.mBtnSubmit);
        assertEquals(1014, org.robolectric.Shadows.shadowOf(types).getResultCode());
        assertEquals("兴趣爱好", org.robolectric.Shadows.shadowOf(types).getResultIntent().getStringExtra("category_name"));
    }
}
