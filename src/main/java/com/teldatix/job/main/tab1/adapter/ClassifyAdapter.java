/*
 * Renders a category picker in which each CategoryEntity row shows its category name, a check mark
 * visible only when selected, and a highlighted text color for the selected entry.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    public ClassifyAdapter(List<CategoryEntity> data) {
        super(R.layout.item_tab1_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {

        // Only sub_item is registered for child clicks; selection state is read here, never
        // written.
        helper.setText(R.id.sub_tv_name, item.getCategoryName())
                .setVisible(R.id.sub_iv_dui, item.isSelect())
                .addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.sub_tv_name,mContext.getResources().getColor( item.isSelect() ? R.color.title_bg : R.color.c_666));
    }


}
