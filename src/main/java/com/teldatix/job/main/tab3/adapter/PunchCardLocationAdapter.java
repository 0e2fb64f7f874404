/*
 * Fills each row of a point-of-interest list with the place name and address. It also registers
 * mLayout as a child click target, so the owning screen's item-child click listener learns which
 * row was tapped.
 */
package com.teldatix.job.main.tab3.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;

import java.util.List;

public class PunchCardLocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public PunchCardLocationAdapter(List<PoiInfo> datas) {
        super(R.layout.item_punch_card_location, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.mTvSite1, item.name)
                .setText(R.id.mTvSite2, item.address)
                .addOnClickListener(R.id.mLayout);
    }
}
