/*
 * Butter Knife binding for PayInsuranceActivity. The constructor looks up fourteen views, from the
 * title and toolbar to the two payment-method icons, and writes each into the matching activity
 * field. unbind sets the same fourteen fields to null and refuses to run twice. It sets no click
 * listeners and binds none of the Alipay, WeChat or submit row ids that onClick switches on.
 */
package com.teldatix.job.main.tab1.insurance.payInsurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PayInsuranceActivity_ViewBinding implements Unbinder {
  private PayInsuranceActivity target;

  @UiThread
  public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from activity_tab1_pay_insurance or the view
    // has a different class, so layout changes must keep these ids and types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPremium = Utils.findRequiredViewAsType(source, R.id.mTvPremium, "field 'mTvPremium'", TextView.class);
    target.mTvPay_method_text = Utils.findRequiredViewAsType(source, R.id.mTvPay_method_text, "field 'mTvPay_method_text'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.mTvRealName, "field 'mTvRealName'", TextView.class);
    target.mTvStart_time = Utils.findRequiredViewAsType(source, R.id.mTvStart_time, "field 'mTvStart_time'", TextView.class);
    target.mTvEnd_time = Utils.findRequiredViewAsType(source, R.id.mTvEnd_time, "field 'mTvEnd_time'", TextView.class);
    // mLayBalance and mEtBalance are the balance section and password field whose visibility and
    // text the activity reads when balance payment is on.
    target.mLayBalance = Utils.findRequiredViewAsType(source, R.id.mLayBalance, "field 'mLayBalance'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mIvIsOpen = Utils.findRequiredViewAsType(source, R.id.mIvIsOpen, "field 'mIvIsOpen'", ImageView.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    // The two payment icons are bound so onClick and the activity can swap their selected images.
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.mIvAlipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.mIvWechat, "field 'mIvWechat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInsuranceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvPremium = null;
    target.mTvPay_method_text = null;
    target.mTvName = null;
    target.mTvRealName = null;
    target.mTvStart_time = null;
    target.mTvEnd_time = null;
    target.mLayBalance = null;
    target.mTvBalance = null;
    target.mIvIsOpen = null;
    target.mEtBalance = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
  }
}
