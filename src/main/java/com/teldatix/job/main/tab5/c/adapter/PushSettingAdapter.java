/*
 * Lists push-notification settings, one row per entry with the scope, the category name and an
 * on/off switch icon. Clicks on the scope, the category and the switch all go to the owning list,
 * which decides what each tap changes.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PushSettingEntity;

import java.util.List;

public  class PushSettingAdapter extends BaseQuickAdapter<PushSettingEntity, BaseViewHolder> {
    public PushSettingAdapter(List<PushSettingEntity> data) {
        super(R.layout.item_tab5_puch_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushSettingEntity item) {
        helper.setText(R.id.mTvDistance, item.getScope())
                .setText(R.id.mTvCategoryName, item.getCategoryName());
        // Only "0" shows the closed switch icon, and every other value shows the open one. A null
        // value would fail here, because equals is called on the getter.
        helper.setImageResource(R.id.mIvSelect, item.getIs_push().equals("0") ? R.mipmap.icon_btn_close : R.mipmap.icon_btn_open);

        helper.addOnClickListener(R.id.mTvDistance).addOnClickListener(R.id.mTvCategoryName).addOnClickListener(R.id.mIvSelect);
    }
}
