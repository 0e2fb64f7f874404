/*
 * Binds one insurance product row for the nested list used by InsuranceAdapter, with a
 * Glide-loaded cover that falls back to a default icon, plus name, title, premium and
 * introduction. A suffix shows the premium period. mLayout is registered as a clickable child, and
 * the parent adapter's listener turns that tap into opening the detail page.
 */
package com.teldatix.job.main.tab1.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.InsuranceEntity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.RoundedImageView;

import java.util.List;

public class InsuranceSubAdapter extends BaseQuickAdapter<InsuranceEntity.InsureBean, BaseViewHolder> {

    public InsuranceSubAdapter(List<InsuranceEntity.InsureBean> data) {
        super(R.layout.item_tab1_insurance_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceEntity.InsureBean item) {

        //封面
        GlideApp.with(mContext)
                .load(item.getPic_url())
                .placeholder(R.mipmap.icon_center_default)
                .error(R.mipmap.icon_center_default)
                .into((RoundedImageView) helper.getView(R.id.mIvCover));

        helper.setText(R.id.mTvName, item.getName())
                .setText(R.id.mTvTitle, item.getTitle())
                .setText(R.id.mTvPremium, item.getPremium())
                .setText(R.id.mTvIntroduce, item.getIntroduce())
                .addOnClickListener(R.id.mLayout);


        //保险周期 1季2年3月
        TextView mType = helper.getView(R.id.mTvType);
        // The switch maps "1" to a quarterly suffix, "2" to yearly and "3" to monthly. A null
        // value throws NullPointerException, and any other value leaves mTvType with whatever text
        // it held before.
        String premium_type = item.getPremium_type();
        switch (premium_type) {
            case "1":
                mType.setText("/季");
                break;
            case "2":
                mType.setText("/年");
                break;
            case "3":
                mType.setText("/月");
                break;
        }
    }


}
