/*
 * Binds DistrictBean rows for the district column of the area picker, using the shared
 * root_listview_item layout.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;

import java.util.List;

public class NearbyFriendAreaAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    public NearbyFriendAreaAdapter(List<DistrictBean> data) {
        super(R.layout.root_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {

        // Selection shows the check mark, hides the divider line and colors the name. The
        // background is app_bg regardless of selection, unlike the city adapter, which switches
        // it.
        helper.setText(R.id.sub_tv_name, item.getName()).addOnClickListener(R.id.sub_item)
                .setVisible(R.id.sub_iv_dui, item.isSelect())
                .setVisible(R.id.mViewLine,!item.isSelect())
                .setBackgroundColor(R.id.sub_item, mContext.getResources().getColor(R.color.app_bg))
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg :R.color.c_666));


    }
}
