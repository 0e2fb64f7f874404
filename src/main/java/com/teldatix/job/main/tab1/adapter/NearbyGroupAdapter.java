/*
 * Renders the nearby-group list, where each TeamEntity row shows name, category, distance, member
 * count and a circular logo. Its mLayout container is the single child view that reports taps to
 * the host.
 */
package com.teldatix.job.main.tab1.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.List;

/**
 * ================================================
 * 找群列表
 * </p>
 * ================================================
 */
public class NearbyGroupAdapter extends BaseQuickAdapter<TeamEntity, BaseViewHolder> {

    public NearbyGroupAdapter(List<TeamEntity> data) {
        super(R.layout.item_tab1_nearby_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEntity item) {
        // Distance is shown as returned, with no unit appended, whereas count_num gets the "人"
        // suffix, so 12 becomes "12人".
        helper.setText(R.id.mTvName, item.getName())
                .setText(R.id.mTvType, item.getCategory())
                .setText(R.id.mTvDistance, item.getDistance())
                .setText(R.id.mTvNumber, item.getCount_num() + "人");

        // The default head icon is used both while loading and when the logo fails to load.
        GlideApp.with(mContext)
                .load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));

        helper.addOnClickListener(R.id.mLayout);

    }
}
