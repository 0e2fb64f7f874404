/*
 * Shows each salary option as a chip with accent text and the selected background when its
 * isSelect flag is set, and grey text with the plain background otherwise.
 */
package com.teldatix.job.main.tab2.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class PostSalaryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {


    public PostSalaryAdapter(List<CategoryEntity> data) {
        super(R.layout.item_post_more, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.mTvType, item.getCategoryName());
        // Uses the same chip layout and drawables as PostFullTimeAdapter. Taps on sub_item go to
        // the owner's child click listener, which must notify the adapter after changing isSelect.
        helper.addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.post_pay_selected_bg : R.drawable.post_pay_no_select_bg);
    }
}
