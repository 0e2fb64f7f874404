/*
 * Holds a list of plain strings and inflates each row from the same item layout the recommendation
 * list uses.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyWalletAdapter(List<String> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
