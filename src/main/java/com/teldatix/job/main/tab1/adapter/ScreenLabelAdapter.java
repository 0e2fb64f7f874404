/*
 * Renders label filter chips from CategoryEntity using getLabel as the text, with the same
 * item_post_more layout and selected/unselected styling as the other screen adapters here.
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
 * 标签的筛选
 * </p>
 * ================================================
 */
public class ScreenLabelAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

        public ScreenLabelAdapter(List<CategoryEntity> data) {
            super(R.layout.item_post_more, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryEntity item) {

            helper.setText(R.id.mTvType, item.getLabel());
            // Only the sub_item container reports taps. convert only reads the select flag, so a
            // selection change shows up only after the entity is updated and the adapter notified.
            helper.addOnClickListener(R.id.sub_item)
                    .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                    .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.screen_selected_bg : R.drawable.resume_no_select_bg);

        }
}
