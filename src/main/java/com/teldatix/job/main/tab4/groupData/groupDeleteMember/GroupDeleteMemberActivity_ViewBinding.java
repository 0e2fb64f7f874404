/*
 * Connects GroupDeleteMemberActivity's annotated fields to views found by id under a source view
 * and routes clicks on mTvRight to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind clears every field and the click listener, and a second call
 * throws.
 */
package com.teldatix.job.main.tab4.groupData.groupDeleteMember;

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

public class GroupDeleteMemberActivity_ViewBinding implements Unbinder {
  private GroupDeleteMemberActivity target;

  private View mTvRightView;

  @UiThread
  public GroupDeleteMemberActivity_ViewBinding(GroupDeleteMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public GroupDeleteMemberActivity_ViewBinding(final GroupDeleteMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    // mTvRight is also kept as mTvRightView so unbind can detach its click listener after the
    // activity field has been cleared.
    mTvRightView = view;
    // DebouncingOnClickListener lets a click through to doClick only when no earlier click is
    // still being debounced, which limits rapid repeat taps on the confirm text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
  }

  /**
   * Clearing target first makes a repeated unbind fail with IllegalStateException instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDeleteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
