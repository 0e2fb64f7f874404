/*
 * Binds address entries, name and address line, to pick rows where only the mLayout container
 * reports clicks. The binding matches SelectLocationAdapter, and only the row layout differs.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.AddressEntity;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public SelectAddressAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_team_select_address, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.mTvName, item.getName())
                .setText(R.id.mTvLocation, item.getAddress())
                .addOnClickListener(R.id.mLayout);
    }
}
