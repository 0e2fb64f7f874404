/*
 * Renders the group member list with nickname, role text from type_text, the getMy() value in
 * mTvMe and a circular logo. Both the visibility and the background of the role tag depend on
 * user_type, and the whole row (mLayout) reports clicks.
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

public class GroupMemberAdapter extends BaseQuickAdapter<GroupListEntity, BaseViewHolder> {
    public GroupMemberAdapter(@Nullable List<GroupListEntity> data) {
        super(R.layout.item_group_member, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupListEntity item) {
        helper.setText(R.id.mTvNickName, item.getNickname())
                .setText(R.id.mTvPost, item.getType_text())
                .setText(R.id.mTvMe, item.getMy())
                .setGone(R.id.mTvPost, !item.getUser_type().equals("3"))
                .setBackgroundRes(R.id.mTvPost,item.getUser_type().equals("1") ? R.drawable.captain_bg : R.drawable.manager_bg)
                .addOnClickListener(R.id.mLayout);
        GlideApp.with(mContext).asBitmap().load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.mIvCover));

    }
}
