/*
 * Connects an AddGroupFragment to its layout. The constructor looks up four required views by id,
 * stores them in the fragment's fields and routes clicks on the search button to onViewClicked.
 * unbind reverses this and can succeed only once per binding.
 */
package com.teldatix.job.main.tab4.add.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AddGroupFragment_ViewBinding implements Unbinder {
    private AddGroupFragment target;

    private View tvSearchView;

    @UiThread
    public AddGroupFragment_ViewBinding(final AddGroupFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.mTvTip, "field 'mTvTip'", TextView.class);
        View view;
        // The search button is kept in tvSearchView only so unbind can remove its listener; the
        // debouncing listener drops rapid repeat clicks before they reach the fragment.
        view = Utils.findRequiredView(source, R.id.mTvSearch, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupFragment target = this.target;
        // A second unbind finds target null and throws, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mEtSearch = null;
        target.mTvTip = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
