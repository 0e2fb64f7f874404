package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * Renders a strip of friend head portraits, one circular image per FirstListBean, with no text and
 * no click registration.
 */
public class SelectFriendHeadAdapter extends BaseQuickAdapter<FriendListEntity.DatalistBean.FirstListBean, BaseViewHolder> {
    public SelectFriendHeadAdapter(@Nullable List<FriendListEntity.DatalistBean.FirstListBean> data) {
        super(R.layout.item_select_friend_head, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FriendListEntity.DatalistBean.FirstListBean item) {
        // Unlike the group adapters, this load is not forced to a bitmap and sets no disk
        // strategy, so Glide's defaults apply. icon_head covers both the loading state and a
        // failed load.
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvHead));
    }
}
