/*
 * Lists company categories, each with its name and a check icon chosen from the item's own select
 * flag. The adapter keeps no selection state, so the caller changes the flags and refreshes the
 * list to move the check.
 */
package com.teldatix.job.main.tab5.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

/**
 * 更换所属单位适配器
 */
public class StaffBSelectAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public StaffBSelectAdapter(List<CategoryEntity> data) {
        super(R.layout.item_staffb_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper
                .setText(R.id.mTvNickName,item.getCategoryName())
                .setImageResource(R.id.mIvCheck,item.isSelect()?R.mipmap.icon_selected:R.mipmap.icon_no_select)
                .addOnClickListener(R.id.mLayout);
    }
}
