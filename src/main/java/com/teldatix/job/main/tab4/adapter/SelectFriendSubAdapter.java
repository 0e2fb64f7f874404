/*
 * Binds one friend inside a letter group of SelectFriendAdapter, showing the nickname, a check
 * icon that follows isSelect, and a circular head portrait. This adapter never changes isSelect.
 * SelectFriendAdapter's child-click handler toggles it on mLayout taps and calls
 * notifyItemChanged, so convert runs again and swaps the icon.
 */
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

public class SelectFriendSubAdapter extends BaseQuickAdapter<FriendListEntity.DatalistBean.FirstListBean, BaseViewHolder> {
    public SelectFriendSubAdapter(@Nullable List<FriendListEntity.DatalistBean.FirstListBean> data) {
        super(R.layout.item_select_friend_sub, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FriendListEntity.DatalistBean.FirstListBean item) {
        helper.setText(R.id.mTvNickName, item.getNickname())
                .setImageResource(R.id.mTvCheck, item.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_no_select)
                .addOnClickListener(R.id.mLayout);
        // icon_head is shown while loading and on failure, which keeps a recycled row from briefly
        // showing another friend's portrait.
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
