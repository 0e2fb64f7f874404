/*
 * Lists certificates on the resume edit screen, one ExperienceEntity per row with its start date
 * and certificate name. Clicks on the row and on its delete button go to the owning list, which
 * handles removal.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public class MyResumeEditCertificateAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeEditCertificateAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_edit_my_resume_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        // Only the start date is shown here, while the education and work edit adapters join a
        // start date and an end date.
        helper.setText(R.id.mTvTime, item.getStartDate())
                .setText(R.id.mTvName, item.getCertificate())
                .addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvDelete);
    }
}
