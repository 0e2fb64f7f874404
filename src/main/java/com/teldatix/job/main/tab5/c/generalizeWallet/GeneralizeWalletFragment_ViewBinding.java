/*
 * Binds the fragment's mSwipeRefresh and mRecyclerView from the given source view and clears them
 * on unbind, which throws if it is called a second time.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class GeneralizeWalletFragment_ViewBinding implements Unbinder {
  private GeneralizeWalletFragment target;

  @UiThread
  public GeneralizeWalletFragment_ViewBinding(GeneralizeWalletFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails here instead of later.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
