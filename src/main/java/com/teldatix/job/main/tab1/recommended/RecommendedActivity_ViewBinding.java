/*
 * Connects RecommendedActivity's view fields to views found under a root view, and sends clicks on
 * four of those views to the activity's onViewClicked. The constructor fills the fields and
 * attaches the listeners, and unbind later clears both. Every lookup is required, so a layout that
 * lacks one of the ids fails while the binding is being built, not later when a field is first
 * used.
 */
package com.teldatix.job.main.tab1.recommended;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class RecommendedActivity_ViewBinding implements Unbinder {
  private RecommendedActivity target;

  /**
   * References to the four click sources are kept here so unbind can detach their listeners; three
   * of these views have no field on the target.
   */
  private View mTvConfirmView;
  private View mLayPostView;
  private View mLayAreaView;
  private View mLayMoreView;

  public RecommendedActivity_ViewBinding(RecommendedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedActivity_ViewBinding(final RecommendedActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // mTvConfirm is both a field and a click source, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one. All four views
    // call the same onViewClicked, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.mTvPost, "field 'mTvPost'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.mTvMore, "field 'mTvMore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // mLayPost, mLayArea and mLayMore are only click targets, so they are not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.mLayPost, "method 'onViewClicked'");
    mLayPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayArea, "method 'onViewClicked'");
    mLayAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayMore, "method 'onViewClicked'");
    mLayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedActivity target = this.target;
    // A second call throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvPost = null;
    target.mTvArea = null;
    target.mTvMore = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are removed through the kept references, which also lets the views drop their
    // hold on the target.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mLayPostView.setOnClickListener(null);
    mLayPostView = null;
    mLayAreaView.setOnClickListener(null);
    mLayAreaView = null;
    mLayMoreView.setOnClickListener(null);
    mLayMoreView = null;
  }
}
