/*
 * Binds BuyVideoEntity.DatalistBean items to item_buy_video rows, showing the minutes and a
 * labelled price. Each row is styled by the item's select flag. Taps on mLayNum go to the
 * adapter's child-click listener with the row position.
 */
package com.teldatix.job.main.tab5.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.BuyVideoEntity;

import java.util.List;

public class BuyVideoAdapter extends BaseQuickAdapter<BuyVideoEntity.DatalistBean, BaseViewHolder> {

    public BuyVideoAdapter(List<BuyVideoEntity.DatalistBean> data) {
        super(R.layout.item_buy_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVideoEntity.DatalistBean item) {
        helper.setText(R.id.mTvMinute, item.getMinute())
                .setText(R.id.mTvAmount, "价格：¥ " + item.getMoney());
        // Every property that depends on the select flag is set in both branches, so a recycled
        // row drops the previous item's highlight. Selected rows get white text on button_bg, and
        // other rows get title_bg or c_666 text on grayline_bg.
        helper.addOnClickListener(R.id.mLayNum)
                .setTextColor(R.id.mTvMinute, mContext.getResources().getColor(item.isSelect()?R.color.white:R.color.title_bg))
                .setTextColor(R.id.mTvMin, mContext.getResources().getColor(item.isSelect()?R.color.white:R.color.title_bg))
                .setTextColor(R.id.mTvAmount, mContext.getResources().getColor(item.isSelect()?R.color.white:R.color.c_666))
                .setBackgroundRes(R.id.mLayNum, item.isSelect()?R.drawable.button_bg:R.drawable.grayline_bg);

    }

}
