/*
 * Shows ProvinceBean names as tappable chips whose background drawable reflects the select flag.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;

import java.util.List;

/**
 * ================================================
 * 省份适配器
 * </p>
 * ================================================
 */
public class NearbyFriendProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public NearbyFriendProvinceAdapter(List<ProvinceBean> data) {
        super(R.layout.item_nearby_friend_province, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {

        // The click target is mTextView itself, not a sub_item container as in the district and
        // city adapters, so the host's child-click handler must check that id.
        helper.setText(R.id.mTextView,item.getName())
                .setBackgroundRes(R.id.mTextView,item.isSelect() ? R.drawable.team_classify_select_bg :R.drawable.team_classify_unselect_bg)
                .addOnClickListener(R.id.mTextView);

    }

}
