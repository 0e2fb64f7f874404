/*
 * Wires TeamClassifyActivity's annotated fields to views found in the source view, which defaults
 * to the window's decor view. The mTvRight view also gets a DebouncingOnClickListener that
 * forwards to onViewClicked. That view is kept in tvRightView so unbind can remove the listener
 * later.
 */
package com.teldatix.job.main.tab4.creatGroup.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class TeamClassifyActivity_ViewBinding implements Unbinder {
  private TeamClassifyActivity target;

  private View tvRightView;

  @UiThread
  public TeamClassifyActivity_ViewBinding(TeamClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamClassifyActivity_ViewBinding(final TeamClassifyActivity target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field when the layout lacks the id, so
    // the layout and these ids must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRootRecyclerView, "field 'mRootRecyclerView'", RecyclerView.class);
    target.mSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSubRecyclerView, "field 'mSubRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamClassifyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first; after that, every bound field
    // and the click listener are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mRootRecyclerView = null;
    target.mSubRecyclerView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
