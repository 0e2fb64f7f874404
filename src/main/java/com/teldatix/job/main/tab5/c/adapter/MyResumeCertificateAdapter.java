/*
 * Lists the certificates of a resume in read-only form, showing a start date and a certificate
 * name on each row. A click on the row's layout goes to the owning list, and a divider appears
 * under every row except the last.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

public  class MyResumeCertificateAdapter extends BaseQuickAdapter<ExperienceEntity, BaseViewHolder> {
    public MyResumeCertificateAdapter(List<ExperienceEntity> data) {
        super(R.layout.item_my_resume_certificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceEntity item) {
        // setGone with true keeps mViewLine visible. With 3 items, positions 0 and 1 show the
        // divider and position 2 hides it; a single-item list shows none.
        helper.setText(R.id.mTvTime, item.getStartDate())
                .setText(R.id.mTvName, item.getCertificate())
                .addOnClickListener(R.id.mLayout)
                .setGone(R.id.mViewLine, helper.getAdapterPosition() != getData().size() - 1 ? true : false);
    }
}
