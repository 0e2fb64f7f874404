package com.teldatix.job.main.tab5.c.address.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Looks up each of the seven annotated views in the activity's layout by id, casts it to its field
 * type and assigns it into the activity; unbind clears those fields again.
 */
public class AddressDetailsActivity_ViewBinding implements Unbinder {
  private AddressDetailsActivity target;

  public AddressDetailsActivity_ViewBinding(AddressDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailsActivity_ViewBinding(AddressDetailsActivity target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view of the wrong type fails here, and the
    // description names the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.mEtRealName, "field 'mEtRealName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.mTvProvince, "field 'mTvProvince'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.mIvSelect, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views means later calls see the bindings as already removed.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtRealName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mTvProvince = null;
    target.mIvSelect = null;
  }
}
