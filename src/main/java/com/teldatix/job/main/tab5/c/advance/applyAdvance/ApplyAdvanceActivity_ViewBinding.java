/*
 * Connects ApplyAdvanceActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's field. It also gives the confirm button, the WeChat link and the
 * set-password link a debounced listener that calls onViewClicked. unbind undoes this by nulling
 * the activity's fields and detaching the three listeners, and it may run only once after
 * construction.
 */
package com.teldatix.job.main.tab5.c.advance.applyAdvance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ApplyAdvanceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ApplyAdvanceActivity target;

  /**
   * The three clickable views are kept so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvSetPasswordView;

  private View btnSureView;

  private View tvGlanView;

  public ApplyAdvanceActivity_ViewBinding(ApplyAdvanceActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAdvanceActivity_ViewBinding(final ApplyAdvanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.mBtnSure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener ignores further clicks until the current dispatch has finished,
    // which keeps a rapid double tap on confirm from reaching onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvAmount_title = Utils.findRequiredViewAsType(source, R.id.mTvAmount_title, "field 'mTvAmount_title'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.mEtAmount, "field 'mEtAmount'", EditText.class);
    target.mTvWechatNum = Utils.findRequiredViewAsType(source, R.id.mTvWechatNum, "field 'mTvWechatNum'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
    target.mTvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.mTvAdvanceAmount, "field 'mTvAdvanceAmount'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.mTvServiceCharge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvAggregate = Utils.findRequiredViewAsType(source, R.id.mTvAggregate, "field 'mTvAggregate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvGlan, "field 'mTvGlan' and method 'onViewClicked'");
    target.mTvGlan = Utils.castView(view, R.id.mTvGlan, "field 'mTvGlan'", TextView.class);
    tvGlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSetPassword, "field 'mTvSetPassword' and method 'onViewClicked'");
    target.mTvSetPassword = Utils.castView(view, R.id.mTvSetPassword, "field 'mTvSetPassword'", TextView.class);
    tvSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAdvanceActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mBtnSure = null;
    target.mTvAmount = null;
    target.mTvAmount_title = null;
    target.mTvText = null;
    target.mEtAmount = null;
    target.mTvWechatNum = null;
    target.mEtName = null;
    target.mEtPassword = null;
    target.mTvAdvanceAmount = null;
    target.mTvServiceCharge = null;
    target.mTvAggregate = null;
    target.mTvGlan = null;
    target.mTvSetPassword = null;

    // The listeners are removed through the saved views, since the activity's own fields were
    // nulled above.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvGlanView.setOnClickListener(null);
    tvGlanView = null;
    tvSetPasswordView.setOnClickListener(null);
    tvSetPasswordView = null;
  }
}
