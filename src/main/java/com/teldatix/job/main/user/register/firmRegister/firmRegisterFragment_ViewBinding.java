/*
 * Looks up ten view fields of firmRegisterFragment under the given root and routes clicks on four
 * views to onViewClicked. The four clickable views are kept here so unbind can remove their
 * listeners after it clears the fragment's fields. unbind can run only once, because the target is
 * nulled first and a second call throws.
 */
package com.teldatix.job.main.user.register.firmRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class firmRegisterFragment_ViewBinding implements Unbinder {
  private firmRegisterFragment target;

  /**
   * These references exist only so unbind can detach the click listeners; mBtnRegister,
   * mBtnChangeNum and mTvAgreement have no field in the fragment.
   */
  private View mTvShowView;
  private View mBtnRegisterView;
  private View mBtnChangeNumView;
  private View mTvAgreementView;

  @UiThread
  public firmRegisterFragment_ViewBinding(final firmRegisterFragment target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in separate steps because the same instance is needed both for
    // the field and for the listener.
    view = Utils.findRequiredView(source, R.id.mTvShow, "field 'mTvShow' and method 'onViewClicked'");
    target.mTvShow = Utils.castView(view, R.id.mTvShow, "field 'mTvShow'", TextView.class);
    mTvShowView = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayAgent = Utils.findRequiredViewAsType(source, R.id.mLayAgent, "field 'mLayAgent'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.mEtNickname, "field 'mEtNickname'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.mEtCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
    target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.mEtRePassword, "field 'mEtRePassword'", EditText.class);
    target.mEtInviteUsername = Utils.findRequiredViewAsType(source, R.id.mEtInviteUsername, "field 'mEtInviteUsername'", EditText.class);
    target.mEtInviteUser = Utils.findRequiredViewAsType(source, R.id.mEtInviteUser, "field 'mEtInviteUser'", EditText.class);
    // Views bound only for a click handler are looked up with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.mBtnRegister, "method 'onViewClicked'");
    mBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnChangeNum, "method 'onViewClicked'");
    mBtnChangeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAgreement, "method 'onViewClicked'");
    mTvAgreementView = view;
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
    firmRegisterFragment target = this.target;
    // Same single-use guard as in the constructor-bound state: the target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShow = null;
    target.mLayAgent = null;
    target.mTvUserName = null;
    target.mEtPhone = null;
    target.mEtNickname = null;
    target.mEtCompanyName = null;
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mEtInviteUsername = null;
    target.mEtInviteUser = null;

    // Removing each listener drops its captured fragment reference, so the views no longer keep
    // the fragment reachable.
    mTvShowView.setOnClickListener(null);
    mTvShowView = null;
    mBtnRegisterView.setOnClickListener(null);
    mBtnRegisterView = null;
    mBtnChangeNumView.setOnClickListener(null);
    mBtnChangeNumView = null;
    mTvAgreementView.setOnClickListener(null);
    mTvAgreementView = null;
  }
}
