/*
 * Binds ResumeBEntity items to item_recommend_b rows. Each row has plain name, sex, age, phone,
 * add time and job title, then a status label and a set of action views chosen by the status code.
 * A pair of selection icons is driven by isRegister. Every branch of the status switch sets the
 * visibility of all five action views, so a recycled row never keeps buttons from the item it
 * showed before. Seven child views report taps to the adapter's child-click listener with the row
 * position.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeBEntity;

import java.util.List;

public class RecommendBAdapter extends BaseQuickAdapter<ResumeBEntity, BaseViewHolder> {

    public RecommendBAdapter(List<ResumeBEntity> data) {
        super(R.layout.item_recommend_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBEntity item) {
        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvSex,item.getSex())
                .setText(R.id.mTvAge,item.getAge())
                .setText(R.id.mTvPhone,item.getPhone())
                .setText(R.id.mTvTime,item.getAddTime())
                .setText(R.id.mTvJobTitle,item.getJobTitle());

        TextView mTvStatusStr = helper.getView(R.id.mTvStatusStr);
        TextView mTvHire = helper.getView(R.id.mTvHire);
        TextView mTvRemarks = helper.getView(R.id.mTvRemarks);
        TextView mTvEmploy = helper.getView(R.id.mTvEmploy);
        TextView mTvDelete = helper.getView(R.id.mTvDelete);
        LinearLayout mLayReport = helper.getView(R.id.mLayReport);

        // Statuses "0" and "7" show mTvHire and mTvRemarks. "8" swaps mTvHire for mTvEmploy. "9"
        // hides both and shows only mTvDelete and mLayReport. The labels for these four codes read
        // unviewed, viewed, interview notice sent and offer sent, each with its own colour.
        switch (item.getStatus()){
            case "0":
                mTvStatusStr.setText("未查看");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.pay));
                mTvHire.setVisibility(View.VISIBLE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "7":
                mTvStatusStr.setText("已查看");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                mTvHire.setVisibility(View.VISIBLE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "8":
                mTvStatusStr.setText("已发面试通知");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                mTvHire.setVisibility(View.GONE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "9":
                mTvStatusStr.setText("已发录用通知");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                mTvHire.setVisibility(View.GONE);
                mTvRemarks.setVisibility(View.GONE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mLayReport.setVisibility(View.VISIBLE);
                break;
            // Any other status code uses the entity's own statusStr as the label, in title_bg, and
            // offers the same actions as "0" and "7".
            default:
                mTvStatusStr.setText(item.getStatusStr());
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                mTvHire.setVisibility(View.VISIBLE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
        }

        // TextUtils.equals accepts a null isRegister, which counts as not "1". In that case mIv2
        // is marked selected and mIv1 unselected. Only "1" selects mIv1, so exactly one icon is
        // selected on every bind.
        helper.setImageResource(R.id.mIv1,TextUtils.equals(item.getIsRegister(),"1")?R.mipmap.icon_selected:R.mipmap.icon_no_select)
                .setImageResource(R.id.mIv2,TextUtils.equals(item.getIsRegister(),"1")?R.mipmap.icon_no_select:R.mipmap.icon_selected);
        // Listeners are registered on every bind for all seven views, including ones the switch
        // may have set to GONE. Those views receive no taps while hidden.
        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvHire)
                .addOnClickListener(R.id.mTvRemarks)
                .addOnClickListener(R.id.mTvEmploy)
                .addOnClickListener(R.id.mTvDelete)
                .addOnClickListener(R.id.mLay1)
                .addOnClickListener(R.id.mLay2);
    }

}
