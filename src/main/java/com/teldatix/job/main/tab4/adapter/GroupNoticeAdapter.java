/*
 * Lists team log entries with their text, author nickname, time and a circular head portrait, and
 * each row reports clicks on mLayout.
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
import com.teldatix.job.entity.TeamLogEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class GroupNoticeAdapter extends BaseQuickAdapter<TeamLogEntity, BaseViewHolder> {
    public GroupNoticeAdapter(@Nullable List<TeamLogEntity> data) {
        super(R.layout.item_group_notice, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TeamLogEntity item) {
        helper.setText(R.id.mTvContent, item.getContents())
                .setText(R.id.mTvName, item.getNickname())
                .setText(R.id.mTvTime, item.getData_time())
                .addOnClickListener(R.id.mLayout);
        // icon_head is shown while the portrait loads and replaces it if loading fails. A recycled
        // row therefore shows the default head instead of the previous row's portrait.
        GlideApp.with(mContext).asBitmap().load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.mIvHead));
    }
}
