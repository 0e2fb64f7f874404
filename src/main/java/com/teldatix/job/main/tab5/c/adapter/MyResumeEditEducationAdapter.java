/*
 * Lists education entries on the resume edit screen, one row per ExperienceEntity with the school
 * and the study period. Taps on the row and on its delete button go to the owning list as child
 * clicks, using the same row layout as the other edit adapters.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public class MyResumeEditEducationAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeEditEducationAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_edit_my_resume_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        // The period is built as start + " -- " + end, so "2015-09" and "2019-06" give "2015-09 --
        // 2019-06". A null date shows as "null".
        helper.setText(R.id.mTvTime, item.getStartDate() + " -- " + item.getEndDate())
                .setText(R.id.mTvName, item.getSchool())
                .addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvDelete);
    }
}
