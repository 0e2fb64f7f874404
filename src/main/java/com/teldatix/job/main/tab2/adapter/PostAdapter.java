/*
 * Binds one job posting per row: title, salary range, verified badge, company name, time,
 * distance, company size, an optional reward, a star rating, the poster's circular avatar and a
 * horizontal strip of benefit tags. The star value is rounded to a whole number before it reaches
 * the rating bar. Taps on the row container are reported as child clicks to the owning screen.
 */
package com.teldatix.job.main.tab2.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.utils.GlideApp;

import java.math.BigDecimal;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PostAdapter extends BaseQuickAdapter<PostEntity.DatalistBean, BaseViewHolder> {

    public PostAdapter(List<PostEntity.DatalistBean> data) {
        super(R.layout.item_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEntity.DatalistBean item) {
        helper.setText(R.id.mTvName, item.getTitle())
                .setText(R.id.mTvPay, "¥" + item.getMonSalary1() + "-" + item.getMonSalary2() + "/" + item.getSalaryUnit())
                .setText(R.id.mTvVerify, item.getVerified() == 0 ? "未验" : "已验")
                .setTextColor(R.id.mTvVerify, mContext.getResources().getColor(item.getVerified() == 0 ? R.color.c_999 : R.color.verify))
                .setBackgroundRes(R.id.mTvVerify, item.getVerified() == 0 ? R.drawable.verify_not_bg : R.drawable.verify_ed_bg)
                .setText(R.id.mTvCompany, item.getCompanyName())
                .setText(R.id.mTvTime, item.getAddTime())
                .setGone(R.id.mLayAward, item.getRewardOffer().equals("1"))
                .setText(R.id.mTvMoney, "¥" + item.getRewardOfferAmount() + "/" + item.getSalaryUnit())
                .setText(R.id.mTvDistance, item.getDistance() + "公里")
                .setText(R.id.mTvScale, item.getCompanysizeStr())
                .addOnClickListener(R.id.mLayout);
        MaterialRatingBar ratingBar = helper.getView(R.id.mRatingBar);
        // The star value is converted to a double and rounded half-up to a whole number, so 3.5
        // becomes 4 and 3.49 becomes 3. BigDecimal is built from the double, so its exact binary
        // value decides the rounding. A half such as 2.5 is exact in binary and rounds to 3.
        BigDecimal bigDecimal = new BigDecimal(Double.valueOf(item.getStar()));
        BigDecimal setScale = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        ratingBar.setProgress(setScale.intValue());

        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_small_default)
                .error(R.mipmap.icon_small_default)
                .into((ImageView) helper.getView(R.id.mIvCover));

        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        // A new tag adapter and horizontal layout manager are attached on each bind, so a recycled
        // row never shows another posting's benefits.
        PostTipAdapter adapter = new PostTipAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getJobTreatment());
    }
}
