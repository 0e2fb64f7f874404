/*
 * Binds each MyClaimSettlementEntity into a claim row with product name, claimant, scope, amount,
 * status content and a server-coloured status label, then uses the status code to decide which
 * detail views appear. Only mLayout reports child clicks.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.MyClaimSettlementEntity;

import java.util.List;

public class MyClaimSettlementAdapter extends BaseQuickAdapter<MyClaimSettlementEntity, BaseViewHolder> {

    public MyClaimSettlementAdapter(List<MyClaimSettlementEntity> data) {
        super(R.layout.item_tab5_my_claim_settlement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClaimSettlementEntity item) {

        helper.setText(R.id.mTvName, item.getName())
                .setText(R.id.mTvRealName, "理赔对象：" + item.getRealName())
                .setText(R.id.mTvClaim_scope, "理赔范围：" + item.getClaim_scope())
                .setText(R.id.mTvCompe_price, "理赔金额：" + item.getCompe_price())
                .setText(R.id.mTvStatus_cont, item.getStatus_cont())
                .setText(R.id.mTvState_str, item.getStatus_str())
                .setTextColor(R.id.mTvState_str, Color.parseColor(item.getStatus_color())) ;
        helper.addOnClickListener(R.id.mLayout);

        View mView=helper.getView(R.id.mView);
        TextView mTvStatus_cont=helper.getView(R.id.mTvStatus_cont);
        TextView mTvCompe_price=helper.getView(R.id.mTvCompe_price);


        // A null status would throw NullPointerException in this string switch.
        switch (item.getStatus()) {
            // Status "1", like any unlisted value, shows only the header lines and hides the
            // divider, the status content and the amount.
            case "1":
                mView.setVisibility(View.GONE);
                mTvStatus_cont.setVisibility(View.GONE);
                mTvCompe_price.setVisibility(View.GONE);
                break;
            // Statuses "2" to "4" share one branch that shows all three views.
            case "2":
            case "3":
            case "4":
                mView.setVisibility(View.VISIBLE);
                mTvStatus_cont.setVisibility(View.VISIBLE);
                mTvCompe_price.setVisibility(View.VISIBLE);
                break;
            // Status "5" keeps the status content but hides the amount line.
            case "5":
                mView.setVisibility(View.VISIBLE);
                mTvStatus_cont.setVisibility(View.VISIBLE);
                mTvCompe_price.setVisibility(View.GONE);
                break;
            default:
                mView.setVisibility(View.GONE);
                mTvStatus_cont.setVisibility(View.GONE);
                mTvCompe_price.setVisibility(View.GONE);
                break;
        }
    }
}
