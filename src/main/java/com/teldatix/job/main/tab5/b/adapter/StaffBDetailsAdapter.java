/*
 * Shows each string in the list as one image in item_staffb_details. Glide loads it into mIvCard
 * with no placeholder or error image, and row taps are reported through the item-child click
 * listener.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * 员工详情图片适配器
 */
public class StaffBDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StaffBDetailsAdapter(List<String> data) {
        super(R.layout.item_staffb_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideApp.with(mContext).load(item).into((ImageView) helper.getView(R.id.mIvCard));
        helper.addOnClickListener(R.id.mLayout);
    }
}
