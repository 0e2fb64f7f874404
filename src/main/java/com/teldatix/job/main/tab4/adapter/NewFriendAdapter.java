/*
 * Shows incoming friend requests with a circular avatar and real name, and switches each row
 * between action buttons and a result label according to friend_status. Pending rows ("0") show
 * agree and reject buttons, and settled rows show a colored status text instead. Taps on the row
 * and on both buttons go to the item-child click listener, which tells them apart by view id.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

public class NewFriendAdapter extends BaseQuickAdapter<NewFriendEntity, BaseViewHolder> {
    public NewFriendAdapter(@Nullable List<NewFriendEntity> data) {
        super(R.layout.item_tab4_new_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendEntity item) {
        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));
        helper.setText(R.id.mTvName, item.getRealName());
        // All three views are driven by one status, so a row shows either the buttons or the
        // label, never both. For example, "0" shows both buttons and hides mTvStatus.
        helper.setVisible(R.id.mTvAgreement, item.getFriend_status().equals("0"));
        helper.setVisible(R.id.mTvReject, item.getFriend_status().equals("0"));
        helper.setVisible(R.id.mTvStatus, !item.getFriend_status().equals("0"));
        // "1" gets 已同意 in c86c6ef. Any other value gets 已拒绝 in c_AAA. For "0" the text is still
        // set, but the label is hidden.
        helper.setText(R.id.mTvStatus, item.getFriend_status().equals("1") ? "已同意" : "已拒绝")
                .setTextColor(R.id.mTvStatus, item.getFriend_status().equals("1") ? mContext.getResources().getColor(R.color.c86c6ef) : mContext.getResources().getColor(R.color.c_AAA));
        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvAgreement)
                .addOnClickListener(R.id.mTvReject);
    }
}
