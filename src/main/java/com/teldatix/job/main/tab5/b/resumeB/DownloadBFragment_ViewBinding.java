/*
 * Binds the two view fields of DownloadBFragment from a root view and clears them again. The
 * constructor looks up each id as a required view of the given type, so a missing or wrongly typed
 * view fails at bind time. unbind nulls the fields and may run only once.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class DownloadBFragment_ViewBinding implements Unbinder {
  private DownloadBFragment target;

  @UiThread
  public DownloadBFragment_ViewBinding(DownloadBFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadBFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
