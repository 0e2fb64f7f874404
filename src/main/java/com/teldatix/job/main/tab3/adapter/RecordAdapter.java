/*
 * Renders one attendance record per row: a line with the date and week text, plus a clock-in block
 * and a clock-out block that appear only when that half carries work text.
 */
package com.teldatix.job.main.tab3.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PunchCardEntity;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<PunchCardEntity, BaseViewHolder> {

    public RecordAdapter(List<PunchCardEntity> datas) {
        super(R.layout.item_record, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchCardEntity item) {

        // setVisible switches between visible and invisible, so a hidden block still keeps its
        // space in the row.
        helper.setVisible(R.id.mLayUp_Work, !TextUtils.isEmpty(item.getStart().getWork_text()));
        helper.setVisible(R.id.mLayDown_Work, !TextUtils.isEmpty(item.getEnd().getWork_text()));
        helper.setText(R.id.mTvCreat_Time, item.getCreate_time_text()+"  "+item.getWeek_text());

        // Text is written only for a filled half; an unfilled half may keep text from a recycled
        // row, but the lines above keep that block hidden.
        if (!TextUtils.isEmpty(item.getStart().getWork_text())) {
            helper.setText(R.id.mTvUp_Time, item.getStart().getWork_time() + " " + item.getStart().getWork_text())
                    .setText(R.id.mTvUp_Address, item.getStart().getAddress());

        }
        if (!TextUtils.isEmpty(item.getEnd().getWork_text())) {
            helper.setText(R.id.mTvDown_Time, item.getEnd().getWork_time() + " " + item.getEnd().getWork_text())
                    .setText(R.id.mTvDown_Address, item.getEnd().getAddress());
        }
        helper.addOnClickListener(R.id.mLayUp_Work)
                .addOnClickListener(R.id.mLayDown_Work);
    }
}
