/*
 * Binds the fragment's list and swipe views from its root layout, and unbind clears both fields
 * again.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class CompanyEvaluateFragment_ViewBinding implements Unbinder {
  private CompanyEvaluateFragment target;

  public CompanyEvaluateFragment_ViewBinding(CompanyEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyEvaluateFragment target = this.target;
    // A second unbind throws. Clearing target first makes that check catch every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
