/*
 * Shows each string as one tag. The posting and resume adapters nest it in a horizontal list, pass
 * null at construction and fill it later with setNewData.
 */
package com.teldatix.job.main.tab2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;

import java.util.List;

public class PostTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PostTipAdapter(List<String> data) {
        super(R.layout.item_post_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.mTv, item);

    }
}
