/*
 * Binds StationMessageEntity records as payroll rows showing company name, month and time added.
 * The whole mLayout is registered so the host's item-child click listener receives taps on a row.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.StationMessageEntity;

import java.util.List;

public class PayrollAdapter extends BaseQuickAdapter<StationMessageEntity, BaseViewHolder> {
    public PayrollAdapter(List<StationMessageEntity> data) {
        super(R.layout.item_tab1_payroll, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationMessageEntity item) {
        helper.setText(R.id.mTvCompanyName, item.getCompanyName())
                .setText(R.id.mTvMonth, item.getMonth())
                .setText(R.id.mTvTime, item.getAddTime())
                .addOnClickListener(R.id.mLayout);
    }
}
