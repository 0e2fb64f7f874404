/*
 * Generated ButterKnife binder. It looks up the activity's four annotated fields in a source view,
 * by default the window's decor view, and assigns them. unbind nulls those fields again.
 */
package com.teldatix.job.main.tab2.resumeRemarks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ResumeRemarksActivity_ViewBinding implements Unbinder {
  private ResumeRemarksActivity target;

  public ResumeRemarksActivity_ViewBinding(ResumeRemarksActivity target) {
    // Requires the activity's content to be set already, since the views are searched in its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeRemarksActivity_ViewBinding(ResumeRemarksActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResumeRemarksActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
