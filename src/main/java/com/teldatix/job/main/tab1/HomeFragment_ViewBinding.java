/*
 * Binds the home fragment's views from its inflated layout into the fragment's fields and clears
 * them again on unbind. The constructor looks up each view by its resource id and checks its type;
 * unbind nulls the same fields. unbind must be called only once per binding.
 */
package com.teldatix.job.main.tab1;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.MyScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids makes the constructor throw
   * instead of leaving a field null.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mIvFellow = Utils.findRequiredViewAsType(source, R.id.mIvFellow, "field 'mIvFellow'", ImageView.class);
    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.mTvSearch, "field 'mTvSearch'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", MyScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the destroyed view hierarchy alive.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mIvFellow = null;
    target.mTvSelectCity = null;
    target.mTvSearch = null;
    target.mScrollView = null;
    target.mToolbar = null;
  }
}
