/*
 * Assigns the fragment's six bound views by looking each id up under the inflated root. Each
 * lookup fails if the id is absent or bound to another view type. unbind nulls every field and the
 * stored target, so a second call throws IllegalStateException. Any fragment code that runs after
 * unbinding and touches these fields sees null.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class SelectStaffFragment_ViewBinding implements Unbinder {
    private SelectStaffFragment target;

    @UiThread
    public SelectStaffFragment_ViewBinding(SelectStaffFragment target, View source) {
        // The target is kept so that unbind clears the fields of the same instance.
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
        target.mPopupWindow = Utils.findRequiredViewAsType(source, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStaffFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call hits the guard above.
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mPopupWindow = null;
        target.mRecycler = null;
        target.mTvName = null;
    }
}
