/*
 * Looks up the fragment's swipe layout and list by id in the given view, casts them and stores
 * them in the fragment; unbind nulls both fields. Both lookups are required, so a layout missing
 * either id fails at bind time, and a second unbind throws.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MyInsuranceFragment_ViewBinding implements Unbinder {
    private MyInsuranceFragment target;

    @UiThread
    public MyInsuranceFragment_ViewBinding(MyInsuranceFragment target, View source) {
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyInsuranceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
    }
}
