/*
 * Connects WithdrawActivity's @BindView fields and its onViewClicked handler to the views of a
 * layout, and undoes the connection in unbind. The constructor looks up every field by id and
 * casts it to its declared type. Four views, mBtnSure, mTvGlan, mTvSetPassword and mBtnSendSms,
 * also get a click listener that forwards to onViewClicked, and each of them is kept in one of the
 * view fields. unbind clears the target's fields and those listeners, and it can run only once.
 */
package com.teldatix.job.main.tab5.c.recommend.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove the click listener from mBtnSure; the three fields below do the
   * same for mTvGlan, mTvSetPassword and mBtnSendSms.
   */
  private View view2131296513;

  private View view2131297032;

  private View view2131297195;

  private View view2131296511;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the activity window's decor view as the root to search, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the view by id and casts it to the field's type; the quoted text
    // names the field in the error raised when the id is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // Click targets are found and cast in two steps so the same View can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.mBtnSure, "field 'mBtnSure'", Button.class);
    view2131296513 = view;
    // The listener forwards the clicked view to onViewClicked, whose switch on the view id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.mEtAmount, "field 'mEtAmount'", EditText.class);
    target.mTvWechatNum = Utils.findRequiredViewAsType(source, R.id.mTvWechatNum, "field 'mTvWechatNum'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mLayServiceAmount = Utils.findRequiredViewAsType(source, R.id.mLayServiceAmount, "field 'mLayServiceAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvGlan, "field 'mTvGlan' and method 'onViewClicked'");
    target.mTvGlan = Utils.castView(view, R.id.mTvGlan, "field 'mTvGlan'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSetPassword, "field 'mTvSetPassword' and method 'onViewClicked'");
    target.mTvSetPassword = Utils.castView(view, R.id.mTvSetPassword, "field 'mTvSetPassword'", TextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLaySendMeg = Utils.findRequiredViewAsType(source, R.id.mLaySendMeg, "field 'mLaySendMeg'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSendSms, "field 'mBtnSendSms' and method 'onViewClicked'");
    target.mBtnSendSms = Utils.castView(view, R.id.mBtnSendSms, "field 'mBtnSendSms'", Button.class);
    view2131296511 = view;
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
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mBtnSure = null;
    target.mTvAmount = null;
    target.mTvText = null;
    target.mEtAmount = null;
    target.mTvWechatNum = null;
    target.mEtPassword = null;
    target.mEtName = null;
    target.mLayServiceAmount = null;
    target.mTvGlan = null;
    target.mTvSetPassword = null;
    target.mLaySendMeg = null;
    target.mEtCode = null;
    target.mBtnSendSms = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
