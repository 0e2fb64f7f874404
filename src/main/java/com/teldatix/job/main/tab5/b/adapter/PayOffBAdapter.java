/*
 * Binds PayOffBEntity items to item_payoff_b rows. Each row has a circle-cropped head image, the
 * name, the phone with the status text in brackets, labelled entry time, file number and company,
 * and the amount. Taps on mLayout and mTvLook go to the adapter's child-click listener.
 */
package com.teldatix.job.main.tab5.b.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class PayOffBAdapter extends BaseQuickAdapter<PayOffBEntity, BaseViewHolder> {

    public PayOffBAdapter(List<PayOffBEntity> data) {
        super(R.layout.item_payoff_b,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOffBEntity item) {

        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));
        // The phone line puts the status text in square brackets after two spaces. For example,
        // phone "123" and status text "done" give "123  [done]".
        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvPhone,item.getPhone()+"  ["+item.getStatus_text()+"]")
                .setText(R.id.mTvTime,"入职时间："+item.getEntryTime())
                .setText(R.id.mTvFielID,"档案号："+item.getFileNo())
                .setText(R.id.mTvCompanyName,"所属单位："+item.getCompanyName())
                .setText(R.id.mTvMoney,"¥ "+item.getAmount());

        // Status "4" draws the name and phone in black, and any other code draws them in c_888. A
        // colour is set on every bind, so recycled rows never keep the previous item's colour.
        helper.setTextColor(R.id.mTvName,item.getStatus().equals("4")?mContext.getResources().getColor(R.color.black):mContext.getResources().getColor(R.color.c_888));
        helper.setTextColor(R.id.mTvPhone,item.getStatus().equals("4")?mContext.getResources().getColor(R.color.black):mContext.getResources().getColor(R.color.c_888));

        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvLook);
    }

}
