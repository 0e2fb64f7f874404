/*
 * Binds GroupReportActivity's toolbar, title, text field, picture grid, character counter and
 * spinner by id, and routes submit button clicks to onViewClicked. The one-argument constructor
 * binds against the window's decor view. unbind clears every bound field and the click listener,
 * and may run only once.
 */
package com.teldatix.job.main.tab4.groupReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

public class GroupReportActivity_ViewBinding implements Unbinder {
  private GroupReportActivity target;

  private View view2131296512;

  @UiThread
  public GroupReportActivity_ViewBinding(GroupReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReportActivity_ViewBinding(final GroupReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.mEtContent, "field 'mEtContent'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPicRecyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.mTvTextNum, "field 'mTvTextNum'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    view2131296512 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, which damps double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReportActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtContent = null;
    target.mPicRecyclerView = null;
    target.mTvTextNum = null;
    target.mSpinner = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
