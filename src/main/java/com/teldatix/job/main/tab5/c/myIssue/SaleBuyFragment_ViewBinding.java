/*
 * Binds SaleBuyFragment's swipe-refresh layout, list and add button from an inflated view, and
 * sends add-button clicks to the fragment's onViewClicked. unbind undoes all of it, and a second
 * unbind throws.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class SaleBuyFragment_ViewBinding implements Unbinder {
  private SaleBuyFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's mIvAdd field has been
   * cleared.
   */
  private View mIvAddView;

  public SaleBuyFragment_ViewBinding(final SaleBuyFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.mIvAdd, "field 'mIvAdd'", ImageView.class);
    mIvAddView = view;
    // Butterknife's debouncing listener drops repeat taps that arrive while a click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the "already cleared" check.
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mIvAdd = null;

    mIvAddView.setOnClickListener(null);
    mIvAddView = null;
  }
}
