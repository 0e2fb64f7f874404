/*
 * Draws each category as a tag whose text colour and background follow the entry's selected flag,
 * and reports clicks on sub_item to the adapter's child click listener.
 */
package com.teldatix.job.main.tab3.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class WelfareLabelAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public WelfareLabelAdapter(List<CategoryEntity> datas) {
        super(R.layout.item_welfare_label, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.mTvType, item.getCategoryName());
        // Colour and background are both set on every bind, so a recycled row never keeps the look
        // of the other state.
        helper.addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.welfare_label_selected_bg : R.drawable.welfare_label_no_select_bg);
    }
}
