/*
 * Binds a company's other job postings: title, salary range with its unit, posting time, an
 * optional reward amount and a horizontal strip of benefit tags from getJobTreatment. Taps on the
 * row container are reported as child clicks to the owning screen.
 */
package com.teldatix.job.main.tab2.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostEntity;

import java.util.List;

public class PositionsAdapter extends BaseQuickAdapter<PostEntity.DatalistBean, BaseViewHolder> {

    public PositionsAdapter(List<PostEntity.DatalistBean> data) {
        super(R.layout.item_post_details_position, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEntity.DatalistBean item) {
        helper.setText(R.id.mTvName, item.getTitle())
                .setText(R.id.mTvPay, "¥" + item.getMonSalary1() + "-" + item.getMonSalary2() + "/" + item.getSalaryUnit())
                .setText(R.id.mTvTime, item.getAddTime())
                .setGone(R.id.mLayAward, !TextUtils.isEmpty(item.getRewardOfferAmount()))
                .setText(R.id.mTvMoney, "¥" + item.getRewardOfferAmount())
                .addOnClickListener(R.id.mLayout);

        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        // The tag strip gets a new adapter and horizontal layout manager on every bind, so a
        // recycled row does not keep the previous posting's tags.
        PostTipAdapter adapter = new PostTipAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getJobTreatment());
    }
}
