/*
 * Binds each MyPostEntity into an item_mypost row with the time, raw status value, title, company
 * name and a circle-cropped company avatar, and registers mLayout for item-child clicks.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyPostEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.CircleImageView;

import java.util.List;

public class MyPostAdapter extends BaseQuickAdapter<MyPostEntity, BaseViewHolder> {

    public MyPostAdapter(List<MyPostEntity> data) {
        super(R.layout.item_mypost, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostEntity item) {
        helper.setText(R.id.mTvTime, "时间：" + item.getAddTime())
                .setText(R.id.mTvState, item.getStatus() + "")
                .setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvCompanyName, item.getCompanyName());

        // CircleCrop rounds the bitmap before it reaches the CircleImageView. icon_small_default
        // shows while loading and on error.
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_small_default)
                .error(R.mipmap.icon_small_default)
                .into((CircleImageView) helper.getView(R.id.mIvHead));
        helper.addOnClickListener(R.id.mLayout);
    }
}
