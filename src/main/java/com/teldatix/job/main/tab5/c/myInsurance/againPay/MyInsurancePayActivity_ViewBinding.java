/*
 * Connects MyInsurancePayActivity's view fields to their layout views by id and disconnects them
 * again. Construction fills every field from a root view, which is the activity's decor view by
 * default. unbind then sets the same fields back to null and may run only once.
 */
package com.teldatix.job.main.tab5.c.myInsurance.againPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class MyInsurancePayActivity_ViewBinding implements Unbinder {
	private MyInsurancePayActivity target;

	public MyInsurancePayActivity_ViewBinding(MyInsurancePayActivity target) {
		// The decor view is the window's top view, so lookups cover the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public MyInsurancePayActivity_ViewBinding(MyInsurancePayActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name is used in that error.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
		target.mRlyPayWindow = Utils.findRequiredViewAsType(source, R.id.mRlyPayWindow, "field 'mRlyPayWindow'", RelativeLayout.class);
		target.mLayBalance = Utils.findRequiredViewAsType(source, R.id.mLayBalance, "field 'mLayBalance'", LinearLayout.class);
		target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", TextView.class);
		target.mIvIsOpen = Utils.findRequiredViewAsType(source, R.id.mIvIsOpen, "field 'mIvIsOpen'", ImageView.class);
		target.mEtBalance = Utils.findRequiredViewAsType(source, R.id.mEtBalance, "field 'mEtBalance'", EditText.class);
		target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.mIvAlipay, "field 'mIvAlipay'", ImageView.class);
		target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.mIvWechat, "field 'mIvWechat'", ImageView.class);
		target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
	}

	@Override
	public void unbind() {
		MyInsurancePayActivity target = this.target;
		// A second unbind throws, since target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the activity from holding its views after unbinding.
		target.mTvTitle = null;
		target.mToolbar = null;
		target.mWebView = null;
		target.mRlyPayWindow = null;
		target.mLayBalance = null;
		target.mTvBalance = null;
		target.mIvIsOpen = null;
		target.mEtBalance = null;
		target.mIvAlipay = null;
		target.mIvWechat = null;
		target.mTvPrice = null;
	}
}
