/*
 * Binds CategoryEntity items into a list of selectable labels, with each row showing the item's
 * label text. Each row switches its text color and background drawable according to the item's
 * select flag, and taps on sub_item go to whatever item-child click listener the owning screen
 * registers.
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
 * 自定义标签适配器
 * </p>
 * ================================================
 */
public class AddRetingLabelAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
        public AddRetingLabelAdapter(List<CategoryEntity> data) {
            super(R.layout.item_add_renging, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryEntity item) {

            helper.setText(R.id.mTvType, item.getLabel());
            // Styling is recomputed from isSelect on every bind, so a selection change only
            // appears after the entity is updated and the adapter is notified.
            helper.addOnClickListener(R.id.sub_item)
                    .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                    .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.screen_selected_bg : R.drawable.resume_no_select_bg);

        }

}
