/*
 * Binds one job seeker's resume summary per row: name, sex, age, distance in kilometres, intended
 * category, expected salary, posting time, a verified badge and a circular avatar. It also fills a
 * horizontal strip of tags built from degree and work experience. Taps on the row container are
 * registered as child clicks, so the screen that owns the adapter handles them through its
 * item-child click listener.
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
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class PersonalResumeAdapter extends BaseQuickAdapter<ResumeEntity.DatalistBean, BaseViewHolder> {

    public PersonalResumeAdapter(List<ResumeEntity.DatalistBean> data) {
        super(R.layout.item_personal_resume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeEntity.DatalistBean item) {
        helper.setText(R.id.mTvName, item.getRealName())
                .setText(R.id.mTvSex, item.getSex())
                .setText(R.id.mTvDistance, item.getDistance() + "公里")
                .setText(R.id.mTvAge, item.getAge())
                .setText(R.id.mTvIntention, "求职意向：" + item.getCategory())
                .setText(R.id.mTvPay, "期望薪资：¥" + item.getExpectSalary())
                .setText(R.id.mTvTime, item.getAddTime())
                .setText(R.id.mTvVerify, item.getVerified() == 0 ? "未验" : "已验")
                .setTextColor(R.id.mTvVerify, mContext.getResources().getColor(item.getVerified() == 0 ? R.color.c_999 : R.color.verify))
                .setBackgroundRes(R.id.mTvVerify, item.getVerified() == 0 ? R.drawable.verify_not_bg : R.drawable.verify_ed_bg)
                .addOnClickListener(R.id.mLayout);

        GlideApp.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_small_default)
                .error(R.mipmap.icon_small_default)
                .into((ImageView) helper.getView(R.id.mIvCover));

        // A fresh PostTipAdapter and horizontal LinearLayoutManager are installed on each bind
        // because the row view is recycled. The tag list always holds exactly two entries, degree
        // then work experience.
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        PostTipAdapter adapter = new PostTipAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        List<String> strings = new ArrayList<>();
        strings.add(item.getDegree());
        strings.add(item.getWorkExp());
        adapter.setNewData(strings);
    }
}
