/*
 * Looks up the fragment's swipe-refresh layout, list and search box in the given view and stores
 * them in the fragment's fields; unbind sets them back to null. Unlike the activity binding, it
 * sets no click listener.
 */
package com.teldatix.job.main.tab5.b.payoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PayOffBFragment_ViewBinding implements Unbinder {
    private PayOffBFragment target;

    public PayOffBFragment_ViewBinding(PayOffBFragment target, View source) {
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PayOffBFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
    }
}
