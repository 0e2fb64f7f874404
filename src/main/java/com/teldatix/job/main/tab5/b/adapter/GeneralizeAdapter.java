/*
 * Binds GeneralizeEntity items to item_generalize_b rows as plain text: the name, a line of sex,
 * phone and entry time, the recommended job title, the recommender's real name and the amount
 * after a yen sign. No views take clicks, and no styling varies by item.
 */
package com.teldatix.job.main.tab5.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.GeneralizeEntity;

import java.util.List;

public class GeneralizeAdapter extends BaseQuickAdapter<GeneralizeEntity, BaseViewHolder> {

    public GeneralizeAdapter(List<GeneralizeEntity> data) {
        super(R.layout.item_generalize_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralizeEntity item) {
        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvSex, item.getSex() + "  "
                        + item.getPhone() + "   入职时间：" + item.getEntryTime())
                .setText(R.id.mTvJob_name,"推荐职位：" + item.getJobTitle())
                .setText(R.id.mTvInvite_name,"推荐人：" + item.getRecommendRealName())
                .setText(R.id.mTvAmount,"¥ " + item.getAmount());
    }

}
