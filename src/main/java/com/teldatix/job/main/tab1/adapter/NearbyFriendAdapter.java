/*
 * Renders the nearby-people list, where each NewFriendEntity becomes a row with a circular avatar,
 * name, distance in kilometres, sex and age, area, and either a friend-request status label or an
 * add button. friend_status decides which of the two is visible. Both the row layout and the add
 * button report taps through the adapter's item-child click listener, so the hosting screen tells
 * them apart by view id.
 */
package com.teldatix.job.main.tab1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * ================================================
 * 找朋友列表
 * </p>
 * ================================================
 */
public class NearbyFriendAdapter extends BaseQuickAdapter<NewFriendEntity, BaseViewHolder> {

    public NearbyFriendAdapter(List<NewFriendEntity> data) {
        super(R.layout.item_tab1_nearby_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendEntity item) {

        //封面
        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));

        // Values are shown with unit text appended as given; for example, a distance of "1.5"
        // becomes "1.5公里", and an age of 25 becomes "25岁" after the sex and a comma.
        helper.setText(R.id.mTvName, item.getRealName())//昵称
                .setText(R.id.mTvDistance, item.getDistance() + "公里")//距离
                .setText(R.id.mTvTip, item.getSex() + ",  " + item.getAge() + "岁") //性别/年龄
                .setText(R.id.mTvAddress, "    " + item.getArea_text());

        //状态
        TextView mTvStatus = helper.getView(R.id.mTvStatus);
        //添加
        TextView mTvAdd = helper.getView(R.id.mTvAdd);
        // Codes 0, 1 and 2 show the status label with a fixed text and color and hide the add
        // button, while 3 does the reverse. A null status throws NullPointerException, and an
        // unknown code changes neither view, so a recycled row keeps the previous item's
        // visibility.
        String friend_status = item.getFriend_status();
        switch (friend_status) {
            case "0": //等待对方通过
                mTvStatus.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
                mTvStatus.setText("待对方通过");
                mTvStatus.setTextColor(mContext.getResources().getColor(R.color.c2498f2));
                break;
            case "1": //已同意
                mTvStatus.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
                mTvStatus.setText("已同意");
                mTvStatus.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                break;

            case "2": //申请被拒绝
                mTvStatus.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
                mTvStatus.setText("申请被拒绝");
                mTvStatus.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                break;
            case "3": //添加
                mTvAdd.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
                break;

        }

        helper.addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvAdd);

    }


}
