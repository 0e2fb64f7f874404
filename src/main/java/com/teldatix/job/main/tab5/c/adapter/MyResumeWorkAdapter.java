/*
 * Shows the work entries of a resume in read-only form: the employment span, the company name, and
 * a line with department and job title. Every row except the last gets a divider, and a click on
 * the row goes to the owning list.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public class MyResumeWorkAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeWorkAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_my_resume_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        // Dates are joined as start + " -- " + end, the same format the education adapters use.
        helper.setText(R.id.mTvTime, item.getStartDate() + " -- " + item.getEndDate())
                .setText(R.id.mTvCompanyName, item.getCompanyName())
                .setText(R.id.mTvPost, "部门：" + item.getDepartment() + " | 职位：" + item.getPosition())
                .setGone(R.id.mViewLine, helper.getAdapterPosition() != getData().size() - 1 ? true : false)
                .addOnClickListener(R.id.mLayout);
    }
}
