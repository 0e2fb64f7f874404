/*
 * Binds each AddressEntity into an item_tab5_address row and registers four child views for
 * item-child click callbacks. setSelect controls whether the bottom bar shows.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    /**
     * When true, convert hides mLayBottom. The flag is read on each bind, so only rows bound after
     * setSelect reflect a change.
     */
    private boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.item_tab5_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // is_default "0" gives the not-default label and the empty icon. Any other value, such as
        // "1", gives the default label and the selected icon. A null is_default would throw
        // NullPointerException.
        helper.setText(R.id.mTvRealname, item.getName())
                .setText(R.id.mTvPhone, item.getPhone())
                .setText(R.id.mTvAddress, item.getAddress())
                .setText(R.id.mTvDefault, item.getIs_default().equals("0") ? "设为默认" : "默认地址")
                .setImageResource(R.id.mIvDefault, item.getIs_default().equals("0") ? R.mipmap.icon_no_select : R.mipmap.icon_selected)
                .addOnClickListener(R.id.mLayout)
                .addOnClickListener(R.id.mTvEdit)
                .addOnClickListener(R.id.mTvDel)
                .addOnClickListener(R.id.mLayDefault)
                .setGone(R.id.mLayBottom, !isSelect);
    }
}
