/*
 * Shows recommendation records, filling the type, time, amount and title of each entity into four
 * text views of one row, with no click handling.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.RecommendEntity;

import java.util.List;

public  class RecommendAdapter extends BaseQuickAdapter<RecommendEntity, BaseViewHolder> {
    public RecommendAdapter(List<RecommendEntity> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity item) {
        helper.setText(R.id.mTvType, item.getType()).setText(R.id.mTvTime, item.getAddTime())
                .setText(R.id.mTvAmount, item.getAmount()).setText(R.id.mTvTitle, item.getTitle());
    }
}
