/*
 * Binds each remark of a resume into one item_resume_details_b row. It fills three text fields and
 * colours the state label from the advice text. It adds a remark line with a greyed prefix, and
 * makes the row and its delete view child-click targets.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeBDetailsEntity;

import java.util.List;

/**
 * 简历适配器
 */
public class ResumeBDetailsAdapter extends BaseQuickAdapter<ResumeBDetailsEntity.RemarkBean, BaseViewHolder> {

    public ResumeBDetailsAdapter(List<ResumeBDetailsEntity.RemarkBean> data) {
        super(R.layout.item_resume_details_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBDetailsEntity.RemarkBean item) {
        helper.setText(R.id.mTvAdvice_str,item.getWaveIDStr())
                .setText(R.id.mTvState_str,item.getAdviceStr())
                .setText(R.id.mTvTime,item.getAddTime());
        // Only the three listed advice texts recolour the label, so any other value keeps the
        // colour the recycled view last had. The switch needs a non-null advice string.
        switch (item.getAdviceStr()){
            case "待定":
                helper.setTextColor(R.id.mTvState_str,mContext.getResources().getColor(R.color.ce28000));
                break;
            case "不通过":
                helper.setTextColor(R.id.mTvState_str,mContext.getResources().getColor(R.color.pay));
                break;
            case "通过":
                helper.setTextColor(R.id.mTvState_str,mContext.getResources().getColor(R.color.c1fa415));
                break;
        }
        helper.addOnClickListener(R.id.mLayout).addOnClickListener(R.id.mTvDelete);

        SpannableString spannableString = new SpannableString("备注内容: " + item.getRemark());
        // Indices 0 to 5 cover the four-character label plus the colon. So "备注内容:" is tinted
        // c_888, while the space and the remark text keep the default colour.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_888)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.mTvRemarks,spannableString);
    }
}
