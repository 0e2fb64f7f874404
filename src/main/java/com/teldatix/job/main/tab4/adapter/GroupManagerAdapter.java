/*
 * Lists the group's current managers with nickname and circular logo, and sends taps on each row's
 * cancel button, with the row position, to the item-child click listener.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class GroupManagerAdapter extends BaseQuickAdapter<GroupListEntity, BaseViewHolder> {
    public GroupManagerAdapter(@Nullable List<GroupListEntity> data) {
        super(R.layout.item_group_manager, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupListEntity item) {
        // Only mBtnCancle is registered, so taps elsewhere on the row raise no child-click event.
        helper.setText(R.id.mTvNickName, item.getNickname())
                .addOnClickListener(R.id.mBtnCancle);
        // The logo goes through a bitmap load with circle crop and full disk caching, the same
        // chain as the other group adapters.
        GlideApp.with(mContext).asBitmap().load(item.getLogo())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
