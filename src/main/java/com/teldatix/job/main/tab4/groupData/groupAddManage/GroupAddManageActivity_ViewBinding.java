/*
 * Connects the activity's view fields to views found by id under its window's decor view, and
 * sends clicks on mTvRight through a debouncing listener to onViewClicked. Each lookup is
 * required, so ButterKnife throws if an id is missing from the layout. unbind clears every field
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.teldatix.job.main.tab4.groupData.groupAddManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class GroupAddManageActivity_ViewBinding implements Unbinder {
  private GroupAddManageActivity target;

  /**
   * The confirm view is kept here so that unbind can remove its click listener after the target
   * field is cleared.
   */
  private View mTvRightView;

  @UiThread
  public GroupAddManageActivity_ViewBinding(GroupAddManageActivity target) {
    // With no source view given, lookups search the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddManageActivity_ViewBinding(final GroupAddManageActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // The debouncing listener passes on only the first of several rapid taps, so quick double taps
    // do not send the admin request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEtSearch = null;

    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
  }
}
