/*
 * Finds each bound view of AdvanceRecordActivity by id under a root view and stores it in the
 * matching field; unbind nulls those fields again. The one-argument constructor uses the window's
 * decor view as the root, so it works only after the content view is set. findRequiredViewAsType
 * throws when a view is missing or has another type, and names the quoted field in its message.
 */
package com.teldatix.job.main.tab5.b.advanceRecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AdvanceRecordActivity_ViewBinding implements Unbinder {
  private AdvanceRecordActivity target;

  public AdvanceRecordActivity_ViewBinding(AdvanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceRecordActivity_ViewBinding(AdvanceRecordActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AdvanceRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEtSearch = null;
  }
}
