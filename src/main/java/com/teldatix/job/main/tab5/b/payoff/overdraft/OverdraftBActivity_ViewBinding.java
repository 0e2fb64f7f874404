/*
 * Binds OverdraftBActivity's eight view fields from the layout and routes taps on mTvAdd and
 * mLayLook to onViewClicked. unbind clears the fields and both listeners and may run only once.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class OverdraftBActivity_ViewBinding implements Unbinder {
  private OverdraftBActivity target;

  private View viewAdd;

  private View viewLook;

  public OverdraftBActivity_ViewBinding(OverdraftBActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OverdraftBActivity_ViewBinding(final OverdraftBActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvAlready_amount = Utils.findRequiredViewAsType(source, R.id.mTvAlready_amount, "field 'mTvAlready_amount'", TextView.class);
    target.mTvAttendance_count = Utils.findRequiredViewAsType(source, R.id.mTvAttendance_count, "field 'mTvAttendance_count'", TextView.class);
    // Each clickable view is stored so unbind can detach it. Both debouncing listeners call the
    // same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mTvAdd, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayLook, "method 'onViewClicked'");
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OverdraftBActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAmount = null;
    target.mTvAlready_amount = null;
    target.mTvAttendance_count = null;

    // Detaching both listeners drops their references to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
  }
}
