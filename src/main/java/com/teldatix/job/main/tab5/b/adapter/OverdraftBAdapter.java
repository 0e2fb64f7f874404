/*
 * Binds SalaryListEntity items to item_overdraft_b rows, showing only the add time and the amount
 * after a yen sign. The rows have no click targets and no per-item styling.
 */
package com.teldatix.job.main.tab5.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.SalaryListEntity;

import java.util.List;

public class OverdraftBAdapter extends BaseQuickAdapter<SalaryListEntity, BaseViewHolder> {

    public OverdraftBAdapter(List<SalaryListEntity> data) {
        super(R.layout.item_overdraft_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryListEntity item) {
        helper.setText(R.id.mTvTime,item.getAddTime())
                .setText(R.id.mTvAmount,"¥ " + item.getAmount());
    }

}
