/*
 * Shows the education entries of a resume in read-only form: the study period, the school, and a
 * line with major and degree. A divider appears under every row but the last, and a click on the
 * row goes to the owning list.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public class MyResumeEducationAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeEducationAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_my_resume_education, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        helper.setText(R.id.mTvTime,item.getStartDate() + " -- " + item.getEndDate())
                .setText(R.id.mTvSchool, item.getSchool())
                .setText(R.id.mTvEducation, "专业：" + item.getMajorStr() + " | 学历：" + item.getEduStr())
                .setGone(R.id.mViewLine, helper.getAdapterPosition() != getData().size() - 1 ? true : false)
                .addOnClickListener(R.id.mLayout);
    }
}
