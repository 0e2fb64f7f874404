/*
 * Fills EditEducationActivity's view fields from the given source view and wires five of them to
 * click handling. The constructor must run before unbind. unbind may run once: it clears the
 * activity's fields, then uses the saved view references to detach the listeners. The two EditText
 * fields are bound without any listener.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Binds EditEducationActivity's views and routes clicks on the two time fields, both pickers and
 * Save to onViewClicked.
 */
public class EditEducationActivity_ViewBinding implements Unbinder {
  private EditEducationActivity target;

  /**
   * The five private view fields are held only so unbind can detach the listeners. unbind nulls
   * the activity's own fields first, so it relies on these copies.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvMajor;

  private View viewTvEdu;

  private View viewBtnSave;

  public EditEducationActivity_ViewBinding(EditEducationActivity target) {
    // This form binds through the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EditEducationActivity_ViewBinding(final EditEducationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent. The message names both the field and the
    // method, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.mTvStartTime, "field 'mTvStartTime' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.mTvStartTime = Utils.castView(view, R.id.mTvStartTime, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same method serves all five views and receives the tapped view, so it has to tell
        // them apart by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEndTime, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.mTvEndTime, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mEtSchool and mEtDescribe are bound as fields only and get no click listener.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.mEtSchool, "field 'mEtSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvMajor, "field 'mTvMajor' and method 'onViewClicked'");
    target.mTvMajor = Utils.castView(view, R.id.mTvMajor, "field 'mTvMajor'", TextView.class);
    viewTvMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEdu, "field 'mTvEdu' and method 'onViewClicked'");
    target.mTvEdu = Utils.castView(view, R.id.mTvEdu, "field 'mTvEdu'", TextView.class);
    viewTvEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.mEtDescribe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSave, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.mBtnSave, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditEducationActivity target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields does not remove the listeners. That is done below through the saved
    // view references.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtSchool = null;
    target.mTvMajor = null;
    target.mTvEdu = null;
    target.mEtDescribe = null;
    target.mBtnSave = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvMajor.setOnClickListener(null);
    viewTvMajor = null;
    viewTvEdu.setOnClickListener(null);
    viewTvEdu = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
