/*
 * Lists top-level categories in a side column. The row whose isSelect flag is set gets the app
 * background, accent text and no divider. Other rows are white with grey text and a divider.
 */
package com.teldatix.job.main.tab2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class PostRootAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public PostRootAdapter(List<CategoryEntity> data) {
        super(R.layout.root_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.sub_tv_name, item.getCategoryName())
                .addOnClickListener(R.id.sub_item)
                .setVisible(R.id.mViewLine, !item.isSelect())
                .setBackgroundColor(R.id.sub_item, mContext.getResources().getColor(item.isSelect() ? R.color.app_bg : R.color.white))
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666));
    }
}
