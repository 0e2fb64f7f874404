/*
 * Connects RecommendBFragment's annotated fields and its onViewClicked method to the views of an
 * inflated layout, and undoes that link in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. For mTvState, mTvTime, mLayPost and mIvClose it also
 * installs a debouncing listener that forwards to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class RecommendBFragment_ViewBinding implements Unbinder {
  private RecommendBFragment target;

  /**
   * Views kept only so unbind can detach their listeners; mLayPost and mIvClose have no field in
   * the fragment and are held here alone.
   */
  private View mTvStateView;

  private View mTvTimeView;

  private View mLayPostView;

  private View mIvCloseView;

  @UiThread
  public RecommendBFragment_ViewBinding(final RecommendBFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is absent from source or has the wrong type, and the message names
    // the field.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.mTvPost, "field 'mTvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvState, "field 'mTvState' and method 'onViewClicked'");
    target.mTvState = Utils.castView(view, R.id.mTvState, "field 'mTvState'", TextView.class);
    mTvStateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPopupWindow = Utils.findRequiredViewAsType(source, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvTime, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    mTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayPost, "method 'onViewClicked'");
    mLayPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mTvPost = null;
    target.mTvState = null;
    target.mPopupWindow = null;
    target.mTvTime = null;

    // Listeners are removed so the views stop referencing the fragment after unbinding.
    mTvStateView.setOnClickListener(null);
    mTvStateView = null;
    mTvTimeView.setOnClickListener(null);
    mTvTimeView = null;
    mLayPostView.setOnClickListener(null);
    mLayPostView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
  }
}
