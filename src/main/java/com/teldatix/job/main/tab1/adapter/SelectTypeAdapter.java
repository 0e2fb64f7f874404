/*
 * Renders CategoryEntity rows for a pick list: the category name, plus a check mark shown only
 * while the item's select flag is true, with the name colour switched by that same flag.
 */
package com.teldatix.job.main.tab1.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class SelectTypeAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {


    public SelectTypeAdapter(List<CategoryEntity> data) {
        super(R.layout.sub_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        // Selection is only read here. Callers must flip isSelect and refresh the adapter to move
        // the check mark.
        helper.setText(R.id.sub_tv_name, item.getCategoryName()).setVisible(R.id.sub_iv_dui, item.isSelect()).addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666));
    }
}
