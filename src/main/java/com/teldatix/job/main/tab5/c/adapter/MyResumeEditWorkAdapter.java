/*
 * Lists work entries on the resume edit screen, showing the company name and the span of
 * employment on each row. Clicks on the row and on its delete button go to the owning list, and
 * the row layout is shared with the certificate and education edit adapters.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public class MyResumeEditWorkAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeEditWorkAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_edit_my_resume_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        // The company name fills mTvName, the field that holds the school or the certificate in
        // the sibling edit adapters. The dates are joined with " -- ".
        helper.setText(R.id.mTvName, item.getCompanyName())
                .setText(R.id.mTvTime,item.getStartDate() + " -- " + item.getEndDate())
                .addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvDelete);
    }
}
