/*
 * Assigns the swipe layout and the list view of MyClaimSettlementFragment from the fragment's view
 * and clears them in unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has the wrong type. unbind can run only once; a second call throws.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MyClaimSettlementFragment_ViewBinding implements Unbinder {
  private MyClaimSettlementFragment target;

  @UiThread
  public MyClaimSettlementFragment_ViewBinding(MyClaimSettlementFragment target, View source) {
    // There is only this two-argument constructor, so the caller must pass the fragment's root
    // view to search.
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClaimSettlementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
