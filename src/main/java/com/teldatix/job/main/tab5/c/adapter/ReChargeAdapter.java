/*
 * Lists recharge amount choices as selectable tiles. The highlight is driven entirely by each
 * entity's isSelect flag, so the owning list moves the selection by updating the flags and
 * refreshing the rows.
 */
package com.teldatix.job.main.tab5.c.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ReChargeEntity;

import java.util.List;

public class ReChargeAdapter extends BaseQuickAdapter<ReChargeEntity, BaseViewHolder> {
    public ReChargeAdapter(List<ReChargeEntity> data) {
        super(R.layout.item_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReChargeEntity item) {
        helper.setText(R.id.mTvPractical, item.getAmount());
        // A selected entry gets white text on the button_bg background; otherwise the text is
        // c_666 on the grayline background. Clicks are reported on the tile, mLayNum.
        helper.addOnClickListener(R.id.mLayNum).setTextColor(R.id.mTvPractical, mContext.getResources().getColor(item.isSelect() ? R.color.white : R.color.c_666))
                .setBackgroundRes(R.id.mLayNum, item.isSelect() ? R.drawable.button_bg : R.drawable.grayline_bg);
    }
}
