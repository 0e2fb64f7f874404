/*
 * Lists salary advance records, each row showing the time with an "预支" suffix, the amount prefixed
 * with "¥ ", a title and a repayment status. The status code sets both the status text and color
 * and the amount's color.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.SalaryListEntity;

import java.util.List;

public class SalaryAdapter extends BaseQuickAdapter<SalaryListEntity, BaseViewHolder> {
    public SalaryAdapter(List<SalaryListEntity> data) {
        super(R.layout.item_salary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryListEntity item) {
        // The time and the label are separated by two spaces, and an amount of "500" shows as "¥
        // 500".
        helper.setText(R.id.mTvTime, item.getAddTime() + "  预支")
                .setText(R.id.mTvAmount, "¥ " + item.getAmount())
                .setText(R.id.mTvText, item.getTitle());

        TextView textView = helper.getView(R.id.mTvStatus_text);
        // "0" marks the record unpaid, with a ce28000 status and a title_bg amount. "1" marks it
        // repaid, with a c1fa415 status and a c_333 amount. Any other code changes neither view,
        // so a recycled row keeps the text and colors it showed before.
        switch (item.getStatus()) {
            case "0":
                textView.setText("待还款");
                textView.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                helper.setTextColor(R.id.mTvAmount, mContext.getResources().getColor(R.color.title_bg));
                break;
            case "1":
                textView.setText("已还款");
                textView.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                helper.setTextColor(R.id.mTvAmount, mContext.getResources().getColor(R.color.c_333));
                break;
        }
    }
}
