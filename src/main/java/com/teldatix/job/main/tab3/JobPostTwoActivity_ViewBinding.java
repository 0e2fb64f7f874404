/*
 * Binds the second job-posting screen's toolbar, title, four text inputs and two RecyclerViews
 * into JobPostTwoActivity fields, and sends taps on the submit button to its onViewClicked(View).
 * The binding keeps only the submit view for itself, so unbind() can detach that listener.
 * unbind() also nulls the activity's fields and refuses a second call.
 */
package com.teldatix.job.main.tab3;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class JobPostTwoActivity_ViewBinding implements Unbinder {
  private JobPostTwoActivity target;

  private View btnSubmitView;

  public JobPostTwoActivity_ViewBinding(JobPostTwoActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public JobPostTwoActivity_ViewBinding(final JobPostTwoActivity target, View source) {
    this.target = target;

    // An id missing from the layout, or bound to a view of the wrong class, throws
    // IllegalStateException here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtJobDescriptions = Utils.findRequiredViewAsType(source, R.id.mEtJobDescriptions, "field 'mEtJobDescriptions'", EditText.class);
    target.mEtJobRequirement = Utils.findRequiredViewAsType(source, R.id.mEtJobRequirement, "field 'mEtJobRequirement'", EditText.class);
    target.mEtJobInterviewProcess = Utils.findRequiredViewAsType(source, R.id.mEtJobInterviewProcess, "field 'mEtJobInterviewProcess'", EditText.class);
    target.mEtJobReporting = Utils.findRequiredViewAsType(source, R.id.mEtJobReporting, "field 'mEtJobReporting'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPicRecyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    // The submit button is not assigned to any activity field; btnSubmitView is the only reference
    // kept, and it is used only to remove the listener in unbind().
    View view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    // The debounced listener ignores a repeat tap that arrives before clicks are re-enabled, so
    // one double tap yields one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobPostTwoActivity target = this.target;
    // The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtJobDescriptions = null;
    target.mEtJobRequirement = null;
    target.mEtJobInterviewProcess = null;
    target.mEtJobReporting = null;
    target.mPicRecyclerView = null;
    target.mVideoRecyclerView = null;

    // Removing the listener drops the activity reference it captured, in case the view outlives
    // the binding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
