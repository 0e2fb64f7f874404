/*
 * Shows each string in the list as the text of the mTv view in one item_textview row.
 */
package com.teldatix.job.main.tab4.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;

import java.util.List;

public class TextviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextviewAdapter(List<String> data) {
        super(R.layout.item_textview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.mTv, bean);
    }
}
