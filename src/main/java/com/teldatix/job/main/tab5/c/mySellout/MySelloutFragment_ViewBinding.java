/*
 * Looks up the swipe-refresh layout and recycler view of MySelloutFragment in the given root view
 * and assigns them to the fragment's fields, failing in findRequiredViewAsType if an id is absent
 * or of another type. unbind nulls the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.teldatix.job.main.tab5.c.mySellout;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MySelloutFragment_ViewBinding implements Unbinder {
  private MySelloutFragment target;

  public MySelloutFragment_ViewBinding(MySelloutFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySelloutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
