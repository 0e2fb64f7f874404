/*
 * Renders filter chips from CategoryEntity using getCategoryName as the text. It differs from
 * ScreenAdapter and ScreenLabelAdapter only in which getter supplies that text.
 */
package com.teldatix.job.main.tab1.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

/**
 * ================================================
 * 筛选条件适配器
 * </p>
 * ================================================
 */
public class ScreenLayoutAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public ScreenLayoutAdapter(List<CategoryEntity> data) {
        super(R.layout.item_post_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {

        helper.setText(R.id.mTvType, item.getCategoryName());
        // Color comes through ContextCompat.getColor and the background from two drawables, both
        // chosen by isSelect, and sub_item forwards taps to the item-child click listener.
        helper.addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.screen_selected_bg : R.drawable.resume_no_select_bg);


    }


}
