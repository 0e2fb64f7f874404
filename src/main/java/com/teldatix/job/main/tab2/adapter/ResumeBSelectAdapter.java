/*
 * Lists options by title. The one whose isSelect flag is set shows a tick and accent text, and the
 * others show grey text without a tick.
 */
package com.teldatix.job.main.tab2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class ResumeBSelectAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public ResumeBSelectAdapter(List<CategoryEntity> data) {
        super(R.layout.sub_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        // Unlike the category adapters it reads getTitle rather than getCategoryName. The tick is
        // hidden as invisible, so text alignment does not shift between selected and unselected
        // rows.
        helper.setText(R.id.sub_tv_name, item.getTitle())
                .setVisible(R.id.sub_iv_dui, item.isSelect())
                .addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666));
    }
}
