/*
 * Looks up the activity's toolbar, title, confirm button, swipe-refresh layout, list and search
 * box, stores them in the activity's fields, and routes confirm-button clicks to onViewClicked.
 * unbind clears those fields and detaches the click listener.
 */
package com.teldatix.job.main.tab5.b.payoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PayOffBActivity_ViewBinding implements Unbinder {
    private PayOffBActivity target;

    private View viewConfirm;

    public PayOffBActivity_ViewBinding(PayOffBActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PayOffBActivity_ViewBinding(final PayOffBActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        // Kept in its own field so unbind can remove the listener later.
        viewConfirm = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(viewConfirm, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        ((View) viewConfirm).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PayOffBActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mTvConfirm = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;

        ((View) viewConfirm).setOnClickListener(null);
        viewConfirm = null;
    }
}
