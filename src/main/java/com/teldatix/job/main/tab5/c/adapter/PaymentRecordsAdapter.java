/*
 * Shows payment records, one DatalistBean per row, with its issue number, amount and creation time
 * as text. Rows register no click listeners.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PaymentRecordsEntity;

import java.util.List;

public class PaymentRecordsAdapter extends BaseQuickAdapter<PaymentRecordsEntity.DatalistBean, BaseViewHolder> {
    public PaymentRecordsAdapter(List<PaymentRecordsEntity.DatalistBean> data) {
        super(R.layout.item_tab5_payment_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordsEntity.DatalistBean item) {
        // All three values are set as given from the entity, with no prefix or formatting, so any
        // currency sign or date format comes from the data itself.
        helper.setText(R.id.mTvIssue_num, item.getIssue_num())
                .setText(R.id.mTvAmount, item.getAmount())
                .setText(R.id.mTvCreate_Time, item.getCreate_time());
    }
}
