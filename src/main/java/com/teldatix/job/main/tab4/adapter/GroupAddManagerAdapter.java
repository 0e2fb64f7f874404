/*
 * Binds each group member to a selectable row for picking managers, showing the nickname, a check
 * icon that follows the entity's select flag, and a circular logo. The adapter only reads the
 * flag, so the mLayout child-click handler has to flip isSelect and notify the adapter before the
 * icon changes.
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

public class GroupAddManagerAdapter extends BaseQuickAdapter<GroupListEntity, BaseViewHolder> {
    public GroupAddManagerAdapter(@Nullable List<GroupListEntity> data) {
        super(R.layout.item_add_manager, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupListEntity item) {
        helper.setText(R.id.mTvNickName, item.getNickname())
                .setImageResource(R.id.mTvCheck, item.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_no_select)
                .addOnClickListener(R.id.mLayout);
        // The logo is decoded as a bitmap and circle-cropped, and the ALL disk strategy caches
        // both the source image and the transformed result.
        GlideApp.with(mContext).asBitmap().load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
