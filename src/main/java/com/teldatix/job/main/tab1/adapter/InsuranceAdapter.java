/*
 * Lists insurance groups, each with a title and introduction above a nested vertical list of that
 * group's products. Every bind builds a fresh InsuranceSubAdapter for the row's inner RecyclerView
 * and fills it from getInsure. It also attaches a child-click listener that opens a product's
 * detail page in NoTitleWebViewActivity when the mLayout view, registered by the sub adapter, is
 * tapped.
 */
package com.teldatix.job.main.tab1.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.InsuranceEntity;
import com.teldatix.job.web.NoTitleWebViewActivity;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceEntity, BaseViewHolder> {

    public InsuranceAdapter(List<InsuranceEntity> data) {
        super(R.layout.item_tab1_insurance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceEntity item) {
        helper.setText(R.id.mTvTitle, item.getTitle()).setText(R.id.mTvIntroduce, item.getIntroduce());

        // Created with null and filled afterwards through setNewData, one instance per bind, so
        // inner lists of different rows never share an adapter.
        InsuranceSubAdapter adapter = new InsuranceSubAdapter(null);
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getInsure());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter here is the inner sub adapter, so position indexes that
                // group's products.
                List<InsuranceEntity.InsureBean> data = adapter.getData();
                switch (view.getId()) {
                    //详情
                    case R.id.mLayout:
                        mContext.startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("url", data.get(position).getH5_detail())
                                .putExtra("title","投保详情"));
                        break;
                }
            }
        });
    }
}
