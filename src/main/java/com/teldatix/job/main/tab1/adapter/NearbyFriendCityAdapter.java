/*
 * Binds CityBean rows in the same root_listview_item layout as the district list, highlighting the
 * selected city.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.widget.cityPicker.bean.CityBean;

import java.util.List;

public class NearbyFriendCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public NearbyFriendCityAdapter(List<CityBean> data) {
        super(R.layout.root_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {

        // A selected city gets the app_bg background, no divider and the highlight text color,
        // while the others get white, a divider and grey c_666 text. sub_item taps go to the
        // child-click listener.
        helper.setText(R.id.sub_tv_name, item.getName()).addOnClickListener(R.id.sub_item)
                .setVisible(R.id.mViewLine,!item.isSelect())
                .setBackgroundColor(R.id.sub_item, mContext.getResources().getColor(item.isSelect() ? R.color.app_bg : R.color.white))
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg :R.color.c_666));


    }
}
