/*
 * Binds the login screen's views into LoginActivity's fields by id and clears them again on
 * unbind. One constructor looks views up in the activity's decor view, the other under any given
 * root. unbind may run only once, after which the binding holds no activity.
 */
package com.teldatix.job.main.user.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist under source with the given type. A missing or mismatched
   * view throws, and the message names the field that failed.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
    target.mTvSms = Utils.findRequiredViewAsType(source, R.id.mTvSms, "field 'mTvSms'", TextView.class);
    target.mLayNumLogin = Utils.findRequiredViewAsType(source, R.id.mLayNumLogin, "field 'mLayNumLogin'", LinearLayout.class);
    target.mLaySmsLogin = Utils.findRequiredViewAsType(source, R.id.mLaySmsLogin, "field 'mLaySmsLogin'", LinearLayout.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.mEtNum, "field 'mEtNum'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
    target.mLayRegister = Utils.findRequiredViewAsType(source, R.id.mLayRegister, "field 'mLayRegister'", LinearLayout.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.mIvEye, "field 'mIvEye'", ImageView.class);
    target.mBtnSendSms = Utils.findRequiredViewAsType(source, R.id.mBtnSendSms, "field 'mBtnSendSms'", Button.class);
  }

  /**
   * A second call throws IllegalStateException because target was cleared on the first. After
   * unbind every bound field on the activity is null, so code touching them then would fail.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNum = null;
    target.mTvSms = null;
    target.mLayNumLogin = null;
    target.mLaySmsLogin = null;
    target.mEtNum = null;
    target.mEtPassword = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mLayRegister = null;
    target.mIvEye = null;
    target.mBtnSendSms = null;
  }
}
