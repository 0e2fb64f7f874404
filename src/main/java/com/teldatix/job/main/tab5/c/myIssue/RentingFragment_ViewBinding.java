/*
 * Connects RentingFragment's annotated fields to views in the inflated layout, and routes
 * add-button clicks to onViewClicked through a debouncing listener. The constructor fills the
 * fields and keeps the add-button view so unbind can detach its listener; unbind clears all of it
 * and may run only once.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class RentingFragment_ViewBinding implements Unbinder {
  private RentingFragment target;

  private View mIvAddView;

  @UiThread
  public RentingFragment_ViewBinding(final RentingFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the mIvAdd field and its click handler.
    view = Utils.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.mIvAdd, "field 'mIvAdd'", ImageView.class);
    mIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RentingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mIvAdd = null;

    mIvAddView.setOnClickListener(null);
    mIvAddView = null;
  }
}
