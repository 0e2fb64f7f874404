/*
 * Binds CollectRentingFragment's swipe layout and list from the given fragment view, failing with
 * an exception if either id is missing or has another type; unbind() nulls both fields and throws
 * on a second call because it clears the target first.
 */
package com.teldatix.job.main.tab5.c.myCollect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class CollectRentingFragment_ViewBinding implements Unbinder {
  private CollectRentingFragment target;

  public CollectRentingFragment_ViewBinding(CollectRentingFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectRentingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
