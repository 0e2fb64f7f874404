package com.teldatix.job.main.tab5.c.myBuy.againPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.RoundedImageView;

/**
 * Butter Knife binding that fills the view fields of MyBuyPayActivity from its layout and clears
 * them again in unbind.
 */
public class MyBuyPayActivity_ViewBinding implements Unbinder {
  private MyBuyPayActivity target;

  public MyBuyPayActivity_ViewBinding(MyBuyPayActivity target) {
    // This form binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuyPayActivity_ViewBinding(MyBuyPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.mTvAddressName, "field 'mTvAddressName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
    target.mLayLocation = Utils.findRequiredViewAsType(source, R.id.mLayLocation, "field 'mLayLocation'", LinearLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", RoundedImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.mTvShopTitle, "field 'mTvShopTitle'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.mTvShopPrice, "field 'mTvShopPrice'", TextView.class);
    target.mLayBalance = Utils.findRequiredViewAsType(source, R.id.mLayBalance, "field 'mLayBalance'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
    target.mIvIsOpen = Utils.findRequiredViewAsType(source, R.id.mIvIsOpen, "field 'mIvIsOpen'", ImageView.class);
    target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.mIvAlipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.mIvWechat, "field 'mIvWechat'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.mTvFreight, "field 'mTvFreight'", TextView.class);
    target.mTvTotal_price = Utils.findRequiredViewAsType(source, R.id.mTvTotal_price, "field 'mTvTotal_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBuyPayActivity target = this.target;
    // unbind may run only once. target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvAddressName = null;
    target.mTvAddress = null;
    target.mTvLocation = null;
    target.mLayLocation = null;
    target.mIvCover = null;
    target.mTvShopTitle = null;
    target.mTvShopPrice = null;
    target.mLayBalance = null;
    target.mTvBalance = null;
    target.mIvIsOpen = null;
    target.mEtBalance = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
    target.mTvPrice = null;
    target.mTvFreight = null;
    target.mTvTotal_price = null;
  }
}
