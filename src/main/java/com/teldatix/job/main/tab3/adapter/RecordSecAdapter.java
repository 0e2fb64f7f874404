/*
 * Supplies rows of the item_sec_record layout for a list of strings; convert writes nothing from
 * the string into the row, so each row shows only what the layout itself holds.
 */
package com.teldatix.job.main.tab3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;

import java.util.List;

public class RecordSecAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordSecAdapter(List<String> datas) {
        super(R.layout.item_sec_record, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
