/*
 * Binds one friend per row with nickname, circle-cropped avatar and online badge, and registers
 * the row layout for child clicks so the listener set by ContactAdapter can open that friend's
 * page.
 */
package com.teldatix.job.main.tab4.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class ContactSubAdapter extends BaseQuickAdapter<FriendListEntity.DatalistBean.FirstListBean, BaseViewHolder> {
    public ContactSubAdapter(List<FriendListEntity.DatalistBean.FirstListBean> data) {
        super(R.layout.item_contact_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListEntity.DatalistBean.FirstListBean item) {
        helper.setText(R.id.mTvNickName, item.getNickname())
                .addOnClickListener(R.id.mLayout)
                .setGone(R.id.mLayOnline, TextUtils.equals(item.getInLine(), "1"));
        // Avatar from the friend's head portrait, with the default head icon while loading or on
        // failure.
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));
    }
}
