/*
 * Fills each collected-post row from a PostEntity.DatalistBean: salary range, distance,
 * verification badge, reward, star rating and company avatar, then builds a nested horizontal list
 * of treatment tags. Four child views are registered for item-child clicks. The nested list gets a
 * fresh PostTipAdapter on every bind.
 */
package com.teldatix.job.main.tab5.c.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.tab2.adapter.PostTipAdapter;
import com.teldatix.job.utils.GlideApp;

import java.math.BigDecimal;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CollectAdapter extends BaseQuickAdapter<PostEntity.DatalistBean, BaseViewHolder> {

    public CollectAdapter(List<PostEntity.DatalistBean> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEntity.DatalistBean item) {
        // The salary reads as currency sign, low, dash, high, slash, unit, so 3000, 5000 and 月
        // give ¥3000-5000/月.
        helper.setText(R.id.mTvName, item.getTitle())
                .setText(R.id.mTvPay, "\u00a5" + item.getMonSalary1() + "-" + item.getMonSalary2() + "/" + item.getSalaryUnit())
                .setText(R.id.mTvDistance, item.getDistance() + "公里")
                .setText(R.id.mTvVerify, item.getVerified() == 0 ? "未验" : "已验")
                .setBackgroundRes(R.id.mTvVerify, item.getVerified() == 0 ? R.drawable.verify_not_bg : R.drawable.verify_ed_bg)
                .setText(R.id.mTvCompany, item.getCompanyName())
                .setText(R.id.mTvTime, item.getAddTime())
                .setGone(R.id.mLayAward, !TextUtils.isEmpty(item.getRewardOfferAmount()))
                .setText(R.id.mTvMoney, "\u00a5" + item.getRewardOfferAmount())
                .setTextColor(R.id.mTvDelivery, mContext.getResources().getColor(item.getIsDelivery() == 1 ? R.color.c_999 : R.color.title_bg))
                .setText(R.id.mTvScale, item.getHiringNum() + "人")
                .addOnClickListener(R.id.mTvCancel)
                .addOnClickListener(R.id.mTvDelivery)
                .addOnClickListener(R.id.mTvRecommend)
                .addOnClickListener(R.id.mLayout);

        MaterialRatingBar mRatingBar = helper.getView(R.id.mRatingBar);

        // The star value is rounded half up to a whole number before it becomes progress: 3.5
        // gives 4 and 3.4 gives 3.
        int round = new BigDecimal(Double.valueOf(item.getStar())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        mRatingBar.setProgress(round);

        GlideApp.with(mContext)
                .load(item.getHeadPortrait())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into((ImageView) helper.getView(R.id.mIvCover));

        // A new adapter and a horizontal LinearLayoutManager are attached on each bind, so a
        // recycled row does not keep the previous item's tags. setNewData then loads this item's
        // list.
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        PostTipAdapter postTipAdapter = new PostTipAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(postTipAdapter);
        postTipAdapter.setNewData(item.getJobTreatment());
    }
}
