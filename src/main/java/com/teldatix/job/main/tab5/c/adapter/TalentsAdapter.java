/*
 * Binds each TalentsEntity to an item_talents row in a BaseQuickAdapter list. The row shows the
 * name, job title, company, add time and reward amount, plus a circle-cropped head portrait loaded
 * through GlideApp. A status label's text and colour are chosen from the entity's status string.
 * Taps on the row's mLayout view are registered as child clicks, so they reach whatever item-child
 * listener the hosting screen sets on this adapter.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.TalentsEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class TalentsAdapter extends BaseQuickAdapter<TalentsEntity, BaseViewHolder> {

    public TalentsAdapter(List<TalentsEntity> list) {
        super(R.layout.item_talents, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentsEntity item) {
        // The time and amount values are appended to fixed label text by string concatenation, so
        // a null getter result appears in the row as the text "null".
        helper.setText(R.id.mTvName,item.getName())
            .setText(R.id.mTvJobTitle,item.getJobTitle())
            .setText(R.id.mTvCompanyName,item.getCompanyName())
            .setText(R.id.mTvTime,"时间：" + item.getAddTime())
            .setText(R.id.mTvRecommendAmount,"¥ " + item.getRewardOfferAmount());

        // icon_head is used both while the image loads and when the load fails, so a missing or
        // broken portrait URL still leaves an image in mIvHead.
        GlideApp.with(mContext)
            .load(item.getHeadPortrait())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .placeholder(R.mipmap.icon_head)
            .error(R.mipmap.icon_head)
            .into((ImageView) helper.getView(R.id.mIvHead));

        TextView mTvState = helper.getView(R.id.mTvState);
        // Four exact status strings get fixed label text and their own colour. Any other value
        // shows getRecommend_status_text() in c_666. A switch on a String throws
        // NullPointerException when getStatus() returns null.
        switch (item.getStatus()){
            case "0":
                mTvState.setText("已推荐");
                mTvState.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                break;
            case "4":
                mTvState.setText("已录用");
                mTvState.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                break;
            case "5":
                mTvState.setText("已离职");
                mTvState.setTextColor(mContext.getResources().getColor(R.color.pay));
                break;
            case "8":
                mTvState.setText("邀面试");
                mTvState.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                break;
            default:
                mTvState.setText(item.getRecommend_status_text());
                mTvState.setTextColor(mContext.getResources().getColor(R.color.c_666));
                break;

        }

        helper.addOnClickListener(R.id.mLayout);

    }
}
