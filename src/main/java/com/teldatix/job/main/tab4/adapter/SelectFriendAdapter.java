package com.teldatix.job.main.tab4.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatix.job.R;
import com.teldatix.job.entity.FriendListEntity;

import java.util.List;

/**
 * Shows friends grouped under a first-letter header, and each group row hosts its own nested list
 * of selectable friends. Every bind creates a fresh SelectFriendSubAdapter over the group's
 * first_list, so selection lives on the FirstListBean objects themselves. Tapping a friend flips
 * its select flag, reports it through OnItemListener, and then redraws only that nested row.
 */
public class SelectFriendAdapter extends BaseQuickAdapter<FriendListEntity.DatalistBean, BaseViewHolder> {
    public SelectFriendAdapter(@Nullable List<FriendListEntity.DatalistBean> data) {
        super(R.layout.item_select_friend, data);
    }
    /**
     * The listener is read at click time, so it may be set after rows are bound. While it is null,
     * taps only toggle selection.
     */
    private OnItemListener onItemListener;
    @Override
    protected void convert(BaseViewHolder helper, FriendListEntity.DatalistBean item) {
        helper.setText(R.id.mTvFirst_charter, item.getFirst_charter());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new adapter and layout manager are set on every bind, which stops a recycled nested
        // list from keeping another group's friends.
        SelectFriendSubAdapter mAdapter = new SelectFriendSubAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getFirst_list());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                FriendListEntity.DatalistBean.FirstListBean friend = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.mLayout:
                        // The flag is flipped before the listener runs, so the listener sees the
                        // new state. position is the index within this group's first_list, not
                        // across all groups.
                        friend.setSelect(!friend.isSelect());
                        if (onItemListener != null) {
                            onItemListener.onItemListener(friend, position);
                        }
                        // Only the tapped nested row is rebound, which swaps its check icon.
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }
    public void setOnItemListener(OnItemListener listener) {
        onItemListener = listener;
    }
    public interface OnItemListener {
        void onItemListener(FriendListEntity.DatalistBean.FirstListBean friend, int position);
    }
}
