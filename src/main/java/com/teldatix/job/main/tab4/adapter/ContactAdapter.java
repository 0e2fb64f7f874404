/*
 * Shows friends grouped by first letter: each row prints its letter and fills a nested list with
 * that group's friends through a new ContactSubAdapter. Tapping a friend opens FriendDataActivity
 * with the friend's id in a bundle, and scrollToSection uses the layout manager passed to
 * setLayoutManager to jump to a letter's group.
 */
package com.teldatix.job.main.tab4.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<FriendListEntity.DatalistBean, BaseViewHolder> {

    /**
     * Layout manager of the outer list; scrollToSection does nothing until it is set.
     */
    private LinearLayoutManager mLayoutManager;
    private onClickListener    mOnItemClickListener;

    public void setLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    public void setOnItemClickListener(onClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ContactAdapter(List<FriendListEntity.DatalistBean> data) {
        super(R.layout.item_select_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListEntity.DatalistBean item) {
        helper.setText(R.id.mTvFirst_charter, item.getFirst_charter());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A fresh adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous group's friends.
        ContactSubAdapter mAdapter = new ContactSubAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getFirst_list());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.mLayout){
                    // The bundle carries the friend's user id, an empty group id and from set to
                    // 3, and is attached under the key bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ((FriendListEntity.DatalistBean.FirstListBean) mAdapter.getItem(position)).getUserID());
                    bundle.putString("group_id","");
                    bundle.putInt("from",3);
                    mContext.startActivity(new Intent(mContext, FriendDataActivity.class).putExtra("bundle", bundle));
                }
            }
        });
    }

    /**
     * Scrolls the first group whose letter matches the first character of section to the top of
     * the list. With groups A, B and D, section "B" matches index 1 and that row is placed at
     * offset 0; "C" matches nothing and the list does not move.
     */
    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty()) return;
        if (TextUtils.isEmpty(section)) return;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            String originalSection = mData.get(i).getFirst_charter();
            if (TextUtils.equals(section.substring(0, 1), originalSection.substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    public interface onClickListener {
        void onClick(FriendListEntity.DatalistBean.FirstListBean item);
    }
}
