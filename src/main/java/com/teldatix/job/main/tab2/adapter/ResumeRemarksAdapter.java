/*
 * Binds one remark left on a resume: a circular avatar, company name, time, a round label, an
 * opinion colored by its value and a remark text with a grey label. The delete button is shown
 * only on remarks written by the signed-in user, and its taps go to the owner's child click
 * listener.
 */
package com.teldatix.job.main.tab2.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeRemarksEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class ResumeRemarksAdapter extends BaseQuickAdapter<ResumeRemarksEntity, BaseViewHolder> {

    public ResumeRemarksAdapter(List<ResumeRemarksEntity> data) {
        super(R.layout.item_resume_remarks, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeRemarksEntity item) {
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));

        helper.setText(R.id.mTvName, item.getCompanyName())
                .setText(R.id.mTvTime, item.getAddTime())
                .setText(R.id.mTvRotate, item.getWaveIDStr())
                .addOnClickListener(R.id.mTvDelete)
                .setGone(R.id.mTvDelete, TextUtils.equals(App.getUser_id(), item.getUserID()));

        TextView mTvOpinion = helper.getView(R.id.mTvOpinion);
        mTvOpinion.setText(item.getAdvice());
        // Each of the three opinion strings picks its own color. Any other value sets no color, so
        // the text keeps whatever color the view already had, including one left from a recycled
        // row.
        switch (item.getAdvice()) {
            case "通过":
                mTvOpinion.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                break;
            case "待定":
                mTvOpinion.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                break;
            case "不通过":
                mTvOpinion.setTextColor(mContext.getResources().getColor(R.color.pay));
                break;
        }
        // The label is six characters: four CJK characters, a colon and a space. The span from 0
        // to 5 greys the characters and the colon and leaves the remark in the normal color.
        SpannableString span = new SpannableString("备注内容: " + item.getRemark());
        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_888)),
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.mTvRemarks, span);
    }
}
