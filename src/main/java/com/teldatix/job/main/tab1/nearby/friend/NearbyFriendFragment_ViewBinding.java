/*
 * Binds a NearbyFriendFragment to its inflated layout: the constructor looks up five views into
 * the fragment's fields and routes clicks on three layouts to the fragment's onViewClicked. The
 * three clickable views are kept in fields so that unbind can later detach their listeners and
 * clear every reference.
 */
package com.teldatix.job.main.tab1.nearby.friend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class NearbyFriendFragment_ViewBinding implements Unbinder {
    private NearbyFriendFragment target;

    private View mLaySexView;
    private View mLayAgeView;
    private View mLayHometownView;

    /**
     * Each findRequired lookup throws when the id is missing from source, so a layout without one
     * of these views fails here rather than later with a null field.
     */
    public NearbyFriendFragment_ViewBinding(final NearbyFriendFragment target, View source) {
        this.target = target;

        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.mTvSex, "field 'mTvSex'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTvAge, "field 'mTvAge'", TextView.class);
        target.mTvHometown = Utils.findRequiredViewAsType(source, R.id.mTvHometown, "field 'mTvHometown'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        mLaySexView = Utils.findRequiredView(source, R.id.mLaySex, "method 'onViewClicked'");
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a double tap reaches onViewClicked once.
        mLaySexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mLayAgeView = Utils.findRequiredView(source, R.id.mLayAge, "method 'onViewClicked'");
        mLayAgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mLayHometownView = Utils.findRequiredView(source, R.id.mLayHometown, "method 'onViewClicked'");
        mLayHometownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyFriendFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvHometown = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners drops the anonymous listeners, which hold the fragment, from
        // views that may outlive it.
        mLaySexView.setOnClickListener(null);
        mLaySexView = null;
        mLayAgeView.setOnClickListener(null);
        mLayAgeView = null;
        mLayHometownView.setOnClickListener(null);
        mLayHometownView = null;
    }
}
