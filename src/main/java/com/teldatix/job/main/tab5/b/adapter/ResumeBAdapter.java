/*
 * Binds ResumeBEntity items to item_resume_b rows. Each row has a circle-cropped head image, name,
 * job title, a summary line and a labelled add time, then a status block and a pair of selection
 * icons. The known status codes "0", "7", "8" and "9" show mLayStates with a label and a chosen
 * set of actions, and any other code hides that block. Eight child views, including mTvDirectHire,
 * which no switch branch touches, report taps to the adapter's child-click listener with the row
 * position.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * 简历人才
 */
public class ResumeBAdapter extends BaseQuickAdapter<ResumeBEntity, BaseViewHolder> {

    public ResumeBAdapter(List<ResumeBEntity> data) {
        super(R.layout.item_resume_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBEntity item) {
        // icon_head is shown while the image loads and if the load fails. The circle crop is
        // applied to the loaded bitmap.
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));

        // The summary joins sex, age, degree and work experience with two spaces between each. For
        // example, "F", "30", "BA" and "5y" give "F  30  BA  5y". A null value appears as "null".
        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvJobTitle,item.getJobTitle())
                .setText(R.id.mTvSex,item.getSex() + "  "
                        + item.getAge() + "  "
                        + item.getDegreeStr() + "  "
                        + item.getWorkExpStr())
                .setText(R.id.mTvTime,"投递时间：" + item.getAddTime());

        TextView mTvStatusStr = helper.getView(R.id.mTvStatusStr);
        LinearLayout mLayStates = helper.getView(R.id.mLayStates);
        TextView mTvHire = helper.getView(R.id.mTvHire);
        TextView mTvRemarks = helper.getView(R.id.mTvRemarks);
        TextView mTvEmploy = helper.getView(R.id.mTvEmploy);
        TextView mTvDelete = helper.getView(R.id.mTvDelete);
        LinearLayout mLayReport = helper.getView(R.id.mLayReport);

        // Each known code sets the label, its colour and all six status views. "0" and "7" offer
        // mTvHire and mTvRemarks, "8" offers mTvRemarks and mTvEmploy, and "9" offers only
        // mTvDelete and mLayReport. Every case also makes mLayStates visible again after an
        // unknown code hid it on a recycled row.
        switch (item.getStatus()){
            case "0":
                mTvStatusStr.setText("未查看");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.pay));
                mLayStates.setVisibility(View.VISIBLE);
                mTvHire.setVisibility(View.VISIBLE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "7":
                mTvStatusStr.setText("已查看");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                mLayStates.setVisibility(View.VISIBLE);
                mTvHire.setVisibility(View.VISIBLE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "8":
                mTvStatusStr.setText("已发面试通知");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                mLayStates.setVisibility(View.VISIBLE);
                mTvHire.setVisibility(View.GONE);
                mTvRemarks.setVisibility(View.VISIBLE);
                mTvEmploy.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.GONE);
                mLayReport.setVisibility(View.GONE);
                break;
            case "9":
                mTvStatusStr.setText("已发录用通知");
                mTvStatusStr.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                mLayStates.setVisibility(View.VISIBLE);
                mTvHire.setVisibility(View.GONE);
                mTvRemarks.setVisibility(View.GONE);
                mTvEmploy.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.VISIBLE);
                mLayReport.setVisibility(View.VISIBLE);
                break;
            // An unknown code hides mLayStates and changes no other status view. Their text,
            // colour and visibility stay as the last bind of this holder left them.
            default:
                mLayStates.setVisibility(View.GONE);
                break;
        }

        // isRegister "0" selects mIv2 and "1" selects mIv1. Any other value leaves both icons as
        // the layout or the last bind of this holder set them.
        switch (item.getIsRegister()){
            case "0":
                helper.setImageResource(R.id.mIv1,R.mipmap.icon_no_select)
                        .setImageResource(R.id.mIv2,R.mipmap.icon_selected);
                break;
            case "1":
                helper.setImageResource(R.id.mIv1,R.mipmap.icon_selected)
                        .setImageResource(R.id.mIv2,R.mipmap.icon_no_select);
                break;
            default:
                break;
        }

        // mTvDirectHire is registered on every bind regardless of status, unlike the action views
        // whose visibility the status switch controls.
        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvHire)
                .addOnClickListener(R.id.mTvRemarks)
                .addOnClickListener(R.id.mTvEmploy)
                .addOnClickListener(R.id.mTvDelete)
                .addOnClickListener(R.id.mLay1)
                .addOnClickListener(R.id.mLay2)
                .addOnClickListener(R.id.mTvDirectHire);
    }

}
