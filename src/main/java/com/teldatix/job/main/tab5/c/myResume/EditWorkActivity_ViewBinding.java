/*
 * Connects EditWorkActivity's layout views to its fields and sends clicks from the two month
 * fields, the two category fields and the save button to onViewClicked. The constructor must run
 * after the layout is set, because every lookup is required and fails if a view is missing. unbind
 * undoes the work: it nulls the activity's fields and detaches the listeners from the five kept
 * views, and it can run only once.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class EditWorkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private EditWorkActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach those listeners.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvIndustry;

  private View viewTvCompanySize;

  private View viewBtnSave;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole content the activity has
   * set.
   */
  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or if it has another type, and the
    // message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mTvStartTime, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.mTvStartTime, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops a further click that arrives before the pending one has been
    // handled, so a double tap does not open two pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.mEtCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mTvIndustry, "field 'mTvIndustry' and method 'onViewClicked'");
    target.mTvIndustry = Utils.castView(view, R.id.mTvIndustry, "field 'mTvIndustry'", TextView.class);
    viewTvIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCompanySize, "field 'mTvCompanySize' and method 'onViewClicked'");
    target.mTvCompanySize = Utils.castView(view, R.id.mTvCompanySize, "field 'mTvCompanySize'", TextView.class);
    viewTvCompanySize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.mEtDepartment, "field 'mEtDepartment'", EditText.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.mEtPosition, "field 'mEtPosition'", EditText.class);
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
    EditWorkActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtCompanyName = null;
    target.mCheckBox = null;
    target.mTvIndustry = null;
    target.mTvCompanySize = null;
    target.mEtDepartment = null;
    target.mEtPosition = null;
    target.mEtDescribe = null;
    target.mBtnSave = null;

    // Removing the listeners stops the views from keeping references to the activity once it has
    // been unbound.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvIndustry.setOnClickListener(null);
    viewTvIndustry = null;
    viewTvCompanySize.setOnClickListener(null);
    viewTvCompanySize = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
