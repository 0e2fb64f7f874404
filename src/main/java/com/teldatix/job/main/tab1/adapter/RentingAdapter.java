/*
 * Renders rental listings, where each RentingEntity row shows a Glide-loaded cover, title, rent,
 * distance and a combined layout/area/floor line. A horizontal strip of tags, drawn by
 * PostTipAdapter from the tab2 package, sits below. Taps on mLayout reach the host through the
 * item-child click listener.
 */
package com.teldatix.job.main.tab1.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.RentingEntity;
import com.teldatix.job.main.tab2.adapter.PostTipAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageRentingView;

import java.util.List;

/**
 * ================================================
 * 租房列表
 * </p>
 * ================================================
 */
public class RentingAdapter extends BaseQuickAdapter<RentingEntity, BaseViewHolder> {

    public RentingAdapter(List<RentingEntity> data) {
        super(R.layout.item_tab1_renting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentingEntity item) {

        //封面
        GlideApp.with(mContext)
                .load(item.getPic_url())
                .placeholder(R.mipmap.icon_default_list)
                .error(R.mipmap.icon_default_list)
                .into((RoundedImageRentingView) helper.getView(R.id.mIvCover));


        // The three values in the last line are joined with a bare "|", so layout "L", area "A"
        // and position "P" show as "L|A|P", and a null value appears as the text "null".
        helper.setText(R.id.mTvTitle, item.getTitle()) //标题
                .setText(R.id.mTvRental, item.getRental())//租金
                .setText(R.id.mTvDistance, item.getDistance())//距离
                .setText(R.id.mTvLayout, item.getLayout() + "|" + item.getBuilt_up() + "|" + item.getPosition());//户型/面积/楼层

        helper.addOnClickListener(R.id.mLayout);

        //标签
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new tag adapter and horizontal layout manager are created on every bind. The else
        // branch hands setNewData null when the label list is missing or empty.
        PostTipAdapter labelAdapter = new PostTipAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(labelAdapter);
        if (item.getLabel_arr() != null && item.getLabel_arr().size() > 0) {
            labelAdapter.setNewData(item.getLabel_arr());
        } else {
            labelAdapter.setNewData(null);
        }

    }


}
