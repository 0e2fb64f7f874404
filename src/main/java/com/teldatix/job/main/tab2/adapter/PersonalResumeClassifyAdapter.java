/*
 * Shows each category as a chip whose text color and background follow the item's isSelect flag:
 * white on the selected background when selected, grey on the plain one otherwise.
 */
package com.teldatix.job.main.tab2.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class PersonalResumeClassifyAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {


    public PersonalResumeClassifyAdapter(List<CategoryEntity> data) {
        super(R.layout.item_post_more, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.mTvType, item.getCategoryName());
        // The selection look only changes when the row is rebound, so whoever flips isSelect must
        // notify the adapter. Taps on sub_item go to the owner's child click listener.
        helper.addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.mTvType, ContextCompat.getColor(mContext, item.isSelect() ? R.color.white : R.color.c_666))
                .setBackgroundRes(R.id.mTvType, item.isSelect() ? R.drawable.resume_selected_bg : R.drawable.resume_no_select_bg);
    }
}
