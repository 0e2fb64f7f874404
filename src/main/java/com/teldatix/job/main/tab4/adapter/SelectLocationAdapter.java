/*
 * Binds address entries to location-pick rows showing name and address, with the mLayout container
 * reporting clicks. The binding matches SelectAddressAdapter and differs only in using the
 * item_team_select_location layout.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.AddressEntity;

import java.util.List;

public class SelectLocationAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public SelectLocationAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_team_select_location, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.mTvName, item.getName())
                .setText(R.id.mTvLocation, item.getAddress())
                .addOnClickListener(R.id.mLayout);
    }
}
