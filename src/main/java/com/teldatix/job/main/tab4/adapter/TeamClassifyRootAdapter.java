/*
 * Draws the top-level category column as one text cell per CategoryEntity, with the selected cell
 * highlighted.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

public class TeamClassifyRootAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public TeamClassifyRootAdapter(@Nullable List<CategoryEntity> data) {
        super(R.layout.item_team_classify_roots, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        // Text color and background both follow isSelect: a selected cell gets title_bg text on
        // white, and the others get c_666 on app_bg. The highlight moves only when the click
        // handler updates isSelect on the entities and notifies the adapter.
        helper.setText(R.id.mTextView, item.getCategoryName())
                .addOnClickListener(R.id.mTextView)
                .setTextColor(R.id.mTextView, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundColor(R.id.mTextView, mContext.getResources().getColor(item.isSelect() ? R.color.white : R.color.app_bg));
    }
}
