/*
 * Binds each DevelopmentEntity into an item_development row: a circle-cropped Glide avatar that
 * falls back to icon_head while loading and on error, plus the name, a labelled username and a
 * labelled registration time. No child clicks are registered.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.DevelopmentEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class DevelopmentAdapter extends BaseQuickAdapter<DevelopmentEntity, BaseViewHolder> {

    public DevelopmentAdapter(List<DevelopmentEntity> data) {
        super(R.layout.item_development, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopmentEntity item) {

        // CircleCrop is applied as a bitmap transform, so the loaded image is cut to a circle
        // before it is shown.
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));

        helper.setText(R.id.mTvName, item.getRealName())
                .setText(R.id.mTvUserName, "云帆号：" + item.getUsername())
                .setText(R.id.mTvTime, "注册：" + item.getAddTime());
    }
}
