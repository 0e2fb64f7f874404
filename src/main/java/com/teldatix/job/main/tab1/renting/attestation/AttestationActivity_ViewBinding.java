/*
 * Wires the activity's view fields by looking up each id under a root view, and clears them all
 * again in unbind.
 */
package com.teldatix.job.main.tab1.renting.attestation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  /**
   * With no root given, the window's decor view is used, so any view in the activity can be found.
   */
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttestationActivity_ViewBinding(AttestationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, with the
    // quoted field name in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvBoy = Utils.findRequiredViewAsType(source, R.id.mIvBoy, "field 'mIvBoy'", ImageView.class);
    target.mIvGirl = Utils.findRequiredViewAsType(source, R.id.mIvGirl, "field 'mIvGirl'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.mEtIdCard, "field 'mEtIdCard'", EditText.class);
    target.mIvIdCardPic = Utils.findRequiredViewAsType(source, R.id.mIvIdCardPic, "field 'mIvIdCardPic'", ImageView.class);
    target.mIvIdCardPic1 = Utils.findRequiredViewAsType(source, R.id.mIvIdCardPic1, "field 'mIvIdCardPic1'", ImageView.class);
    target.mIvIdCardPic2 = Utils.findRequiredViewAsType(source, R.id.mIvIdCardPic2, "field 'mIvIdCardPic2'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AttestationActivity target = this.target;
    // target is checked and cleared first, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvBoy = null;
    target.mIvGirl = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mIvIdCardPic = null;
    target.mIvIdCardPic1 = null;
    target.mIvIdCardPic2 = null;
    target.mTvSubmit = null;
    target.mTvContent = null;
  }
}
