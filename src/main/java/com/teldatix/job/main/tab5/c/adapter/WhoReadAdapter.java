/*
 * Binds each LookMeEntity to an item_who_read row showing its company name and add time. The head
 * portrait is loaded circle-cropped into mIvCover, with icon_head shown while loading and on
 * failure. Taps on mLayout are registered as child clicks, so the host's item-child listener on
 * this adapter receives them.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.LookMeEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class WhoReadAdapter extends BaseQuickAdapter<LookMeEntity, BaseViewHolder> {

    public WhoReadAdapter(List<LookMeEntity> list) {
        super(R.layout.item_who_read, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookMeEntity item) {
        helper.setText(R.id.mTvCompanyName,item.getCompanyName())
            .setText(R.id.mTvTime,item.getAddTime())
            .addOnClickListener(R.id.mLayout);

        GlideApp.with(mContext)
            .load(item.getHeadPortrait())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .placeholder(R.mipmap.icon_head)
            .error(R.mipmap.icon_head)
            .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
