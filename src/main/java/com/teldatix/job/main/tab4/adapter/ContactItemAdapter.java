/*
 * Binds contact entries to the item_tab4_contact layout; convert sets no data, so each row shows
 * the layout as inflated.
 */
package com.teldatix.job.main.tab4.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ContactItemEntity;

import java.util.List;

public class ContactItemAdapter extends BaseQuickAdapter<ContactItemEntity, BaseViewHolder> {
    public ContactItemAdapter(List<ContactItemEntity> data) {
        super(R.layout.item_tab4_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactItemEntity item) {

    }
}
