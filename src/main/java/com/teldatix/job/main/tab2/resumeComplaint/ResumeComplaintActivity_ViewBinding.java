/*
 * Connects the activity's view fields to the layout and routes submit-button clicks to
 * onViewClicked. The constructor must run before the activity uses any of these fields. unbind
 * reverses the work by clearing every field and the click listener, and it may be called only
 * once.
 */
package com.teldatix.job.main.tab2.resumeComplaint;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

public class ResumeComplaintActivity_ViewBinding implements Unbinder {
  private ResumeComplaintActivity target;

  private View view7f090100;

  @UiThread
  public ResumeComplaintActivity_ViewBinding(ResumeComplaintActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeComplaintActivity_ViewBinding(final ResumeComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing from the layout or the view has the wrong
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", NiceSpinner.class);
    // The recycler field is bound to the id mRecyclerView, not to an id named after the field.
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    view7f090100 = view;
    // The debouncing listener ignores rapid repeated clicks, which helps keep a double tap from
    // starting two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.mEtContent, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeComplaintActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvNumber = null;
    target.mTvId = null;
    target.mTvName = null;
    target.mSpinner = null;
    target.mPicRecyclerView = null;
    target.mBtnSubmit = null;
    target.mEtContent = null;

    // Removes the listener so the button no longer holds a reference back to the activity.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
