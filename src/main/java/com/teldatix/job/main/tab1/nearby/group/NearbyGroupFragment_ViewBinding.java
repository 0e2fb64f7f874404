/*
 * Binds a NearbyGroupFragment to its inflated layout: the constructor fills seven view fields on
 * the fragment and routes clicks on the two tab layouts and the clean and search buttons to the
 * fragment's onViewClicked. The four clickable views are kept in fields so that unbind can detach
 * their listeners. unbind may run once; it clears the fragment's view fields and drops its own
 * references, and a second call throws.
 */
package com.teldatix.job.main.tab1.nearby.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class NearbyGroupFragment_ViewBinding implements Unbinder {
    private NearbyGroupFragment target;

    private View mLayAllTypeView;
    private View mLaySortView;
    private View mBtnCleanView;
    private View mBtnSearchsView;

    /**
     * Each findRequired lookup throws when the id is missing from source, so every bound view must
     * exist in the fragment's layout. The popup views used for sorting are inflated separately and
     * not bound here.
     */
    public NearbyGroupFragment_ViewBinding(final NearbyGroupFragment target, View source) {
        this.target = target;

        target.mTvAllType = Utils.findRequiredViewAsType(source, R.id.mTvAllType, "field 'mTvAllType'", TextView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.mTvSort, "field 'mTvSort'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.mLayoutType, "field 'mLayoutType'", LinearLayout.class);
        target.mRootRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRootRecyclerView, "field 'mRootRecyclerView'", RecyclerView.class);
        target.mSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSubRecyclerView, "field 'mSubRecyclerView'", RecyclerView.class);
        mLayAllTypeView = Utils.findRequiredView(source, R.id.mLayAllType, "method 'onViewClicked'");
        // All four listeners funnel into the same onViewClicked, which tells them apart by view
        // id. The debouncing listener ignores a click that arrives while an earlier debounced
        // click is still pending.
        mLayAllTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mLaySortView = Utils.findRequiredView(source, R.id.mLaySort, "method 'onViewClicked'");
        mLaySortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mBtnCleanView = Utils.findRequiredView(source, R.id.mBtnClean, "method 'onViewClicked'");
        mBtnCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mBtnSearchsView = Utils.findRequiredView(source, R.id.mBtnSearchs, "method 'onViewClicked'");
        mBtnSearchsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyGroupFragment target = this.target;
        // Nulling target first makes a repeated unbind fail at once instead of calling methods on
        // views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAllType = null;
        target.mTvSort = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLayoutType = null;
        target.mRootRecyclerView = null;
        target.mSubRecyclerView = null;

        // Removing each listener drops the anonymous listener that holds the fragment, so views
        // that outlive the fragment no longer keep it reachable.
        mLayAllTypeView.setOnClickListener(null);
        mLayAllTypeView = null;
        mLaySortView.setOnClickListener(null);
        mLaySortView = null;
        mBtnCleanView.setOnClickListener(null);
        mBtnCleanView = null;
        mBtnSearchsView.setOnClickListener(null);
        mBtnSearchsView = null;
    }
}
