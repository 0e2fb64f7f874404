/*
 * Lists sub-categories by name. The item whose isSelect flag is set gets a tick icon and accent
 * text color, and the others get grey text.
 */
package com.teldatix.job.main.tab2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class PostFootAdapter  extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public PostFootAdapter(List<CategoryEntity> data) {
        super(R.layout.foot_listview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        // setVisible hides the tick as invisible rather than gone, so names stay aligned whether
        // or not a row is selected. Taps on sub_item go to the owner's child click listener.
        helper.setText(R.id.sub_tv_name, item.getCategoryName())
                .setVisible(R.id.sub_iv_dui, item.isSelect())
                .addOnClickListener(R.id.sub_item)
                .setTextColor(R.id.sub_tv_name, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666));
    }
}
