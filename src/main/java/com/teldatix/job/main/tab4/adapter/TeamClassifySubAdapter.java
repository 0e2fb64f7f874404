/*
 * Lays out sub-categories as fixed-size text cells sized from the screen width, and marks selected
 * ones with a different background drawable.
 */
package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.utils.ScreenUtils;

import java.util.List;

public class TeamClassifySubAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    public TeamClassifySubAdapter(@Nullable List<CategoryEntity> data) {
        super(R.layout.item_team_classify_subs, data);
    }
    //屏幕宽度的3/4 除以 3列
    int width = (int) (ScreenUtils.getScreenWidth() * 3 / 4 / 3);

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        TextView mTextView = helper.getView(R.id.mTextView);
        ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
        // Width and height are set on every bind to keep a 65:35 shape. For example, a width of
        // 270 gives a height of 270*35/65 = 145 after integer division.
        layoutParams.width = width;
        layoutParams.height = width * 35 / 65;
        mTextView.setLayoutParams(layoutParams);
        // Selection swaps the text color and switches between team_classify_select_bg and
        // team_classify_unselect_bg. The click handler must update isSelect and notify the adapter
        // before this changes.
        helper.setText(R.id.mTextView, item.getCategoryName())
                .addOnClickListener(R.id.mTextView)
                .setTextColor(R.id.mTextView, mContext.getResources().getColor(item.isSelect() ? R.color.title_bg : R.color.c_666))
                .setBackgroundRes(R.id.mTextView, item.isSelect() ? R.drawable.team_classify_select_bg : R.drawable.team_classify_unselect_bg);
    }
}
