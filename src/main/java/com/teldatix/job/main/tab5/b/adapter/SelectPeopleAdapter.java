/*
 * Fills one item_select_people_b row per candidate with name, sex, age, phone, add time and job
 * title. It registers the whole row as a child-click target, so the hosting screen picks a person
 * through the adapter's item-child click listener.
 */
package com.teldatix.job.main.tab5.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.ResumeBEntity;

import java.util.List;

/**
 * 等候面试选择人员适配器
 */
public class SelectPeopleAdapter extends BaseQuickAdapter<ResumeBEntity, BaseViewHolder> {

    public SelectPeopleAdapter(List<ResumeBEntity> data) {
        super(R.layout.item_select_people_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBEntity item) {

        helper.setText(R.id.mTvName,item.getName())
                .setText(R.id.mTvSex,item.getSex())
                .setText(R.id.mTvAge,item.getAge())
                .setText(R.id.mTvPhone,item.getPhone())
                .setText(R.id.mTvTime,item.getAddTime())
                .setText(R.id.mTvJobTitle,item.getJobTitle());
        helper.addOnClickListener(R.id.mLayout);
    }
}
