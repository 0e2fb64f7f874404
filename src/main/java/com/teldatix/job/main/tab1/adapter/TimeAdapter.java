/*
 * Renders CategoryEntity items as tag-like labels: the category name, with text colour and
 * background drawable both chosen by the item's select flag. Taps on sub_item go to the adapter's
 * item-child click listener.
 */
package com.teldatix.job.main.tab1.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public TimeAdapter(List<CategoryEntity> data) {
        super(R.layout.item_post_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.mTvType, item.getCategoryName());
        // Selected items get the title_bg text colour and the selected background; all others get
        // c_666 and the unselected background.
        helper.addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.screen_selected_bg : R.drawable.resume_no_select_bg);
    }
}
