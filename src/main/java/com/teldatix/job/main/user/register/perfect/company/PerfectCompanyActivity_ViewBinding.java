/*
 * Wires the company profile screen's layout views into the activity's fields and routes clicks on
 * twelve views to its single onViewClicked handler, which must tell them apart by view. The
 * constructor does all lookups at once, and unbind reverses them by nulling the activity's view
 * fields and detaching every click listener set here. The private fields keep the clickable views
 * so unbind can detach their listeners, because two of them, mLayHead and mIvAddress_clock, have
 * no field in the activity.
 */
package com.teldatix.job.main.user.register.perfect.company;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PerfectCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to refuse a second call.
   */
  private PerfectCompanyActivity target;

  /**
   * One field per clickable view, filled in the constructor and nulled in unbind after its
   * listener is removed.
   */
  private View canbeRecommendClickable;

  private View isVisableLinkmanClickable;

  private View industryClickable;

  private View companyNatureClickable;

  private View companySizeClickable;

  private View areaClickable;

  private View streetClickable;

  private View addressIconClickable;

  private View businessLicensePicClickable;

  private View submitClickable;

  private View layHeadClickable;

  private View addressClockIconClickable;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public PerfectCompanyActivity_ViewBinding(PerfectCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups start from the given root, so views can be bound from any view tree that holds these
   * ids. Each required lookup throws an exception naming the field or method if its id is missing,
   * and each typed lookup also throws if the view has a different type.
   */
  public PerfectCompanyActivity_ViewBinding(final PerfectCompanyActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the field, kept for unbind, then given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mEtLinkMan = Utils.findRequiredViewAsType(source, R.id.mEtLinkMan, "field 'mEtLinkMan'", EditText.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.mEtPosition, "field 'mEtPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvCanbeRecommend, "field 'mTvCanbeRecommend' and method 'onViewClicked'");
    target.mTvCanbeRecommend = Utils.castView(view, R.id.mTvCanbeRecommend, "field 'mTvCanbeRecommend'", TextView.class);
    canbeRecommendClickable = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive before its posted reset
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvIsVisableLinkman, "field 'mTvIsVisableLinkman' and method 'onViewClicked'");
    target.mTvIsVisableLinkman = Utils.castView(view, R.id.mTvIsVisableLinkman, "field 'mTvIsVisableLinkman'", TextView.class);
    isVisableLinkmanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvIndustry, "field 'mTvIndustry' and method 'onViewClicked'");
    target.mTvIndustry = Utils.castView(view, R.id.mTvIndustry, "field 'mTvIndustry'", TextView.class);
    industryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCompanyNature, "field 'mTvCompanyNature' and method 'onViewClicked'");
    target.mTvCompanyNature = Utils.castView(view, R.id.mTvCompanyNature, "field 'mTvCompanyNature'", TextView.class);
    companyNatureClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCompanySize, "field 'mTvCompanySize' and method 'onViewClicked'");
    target.mTvCompanySize = Utils.castView(view, R.id.mTvCompanySize, "field 'mTvCompanySize'", TextView.class);
    companySizeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    areaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvStreet, "field 'mTvStreet' and method 'onViewClicked'");
    target.mTvStreet = Utils.castView(view, R.id.mTvStreet, "field 'mTvStreet'", TextView.class);
    streetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain typed lookup: the address text field gets no listener, but the icon next to it does.
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvAddress, "field 'mIvAddress' and method 'onViewClicked'");
    target.mIvAddress = Utils.castView(view, R.id.mIvAddress, "field 'mIvAddress'", ImageView.class);
    addressIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.mEtTel, "field 'mEtTel'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.mEtEmail, "field 'mEtEmail'", EditText.class);
    target.mEtBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.mEtBusinessLicenseNo, "field 'mEtBusinessLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvBusinessLicensePic, "field 'mIvBusinessLicensePic' and method 'onViewClicked'");
    target.mIvBusinessLicensePic = Utils.castView(view, R.id.mIvBusinessLicensePic, "field 'mIvBusinessLicensePic'", ImageView.class);
    businessLicensePicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The submit button uses the same handler as the other clickable views; nothing here separates
    // its clicks from theirs.
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtAddress_clock = Utils.findRequiredViewAsType(source, R.id.mEtAddress_clock, "field 'mEtAddress_clock'", EditText.class);
    target.mEtDistance_clock = Utils.findRequiredViewAsType(source, R.id.mEtDistance_clock, "field 'mEtDistance_clock'", EditText.class);
    // Bound for its click only. No activity field receives this view, so layHeadClickable holds
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.mLayHead, "method 'onViewClicked'");
    layHeadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Also bound for its click only; the clock address icon has no field in the activity.
    view = Utils.findRequiredView(source, R.id.mIvAddress_clock, "method 'onViewClicked'");
    addressClockIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once. Afterwards every bound field on the activity is null, so code that
   * still reads them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    PerfectCompanyActivity target = this.target;
    // A second call throws here, before it can reach the click views, which were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent, which is what the check above tests.
    this.target = null;

    // The twenty-one activity fields set in the constructor are nulled here in the order they were
    // bound, so each newly bound field needs a matching line.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvHead = null;
    target.mEtLinkMan = null;
    target.mEtPosition = null;
    target.mTvCanbeRecommend = null;
    target.mTvIsVisableLinkman = null;
    target.mTvIndustry = null;
    target.mTvCompanyNature = null;
    target.mTvCompanySize = null;
    target.mTvArea = null;
    target.mTvStreet = null;
    target.mEtAddress = null;
    target.mIvAddress = null;
    target.mEtTel = null;
    target.mEtEmail = null;
    target.mEtBusinessLicenseNo = null;
    target.mIvBusinessLicensePic = null;
    target.mBtnSubmit = null;
    target.mEtAddress_clock = null;
    target.mEtDistance_clock = null;

    // Removing the listeners drops their captured references to the activity, so views that
    // outlive it do not keep it.
    canbeRecommendClickable.setOnClickListener(null);
    canbeRecommendClickable = null;
    isVisableLinkmanClickable.setOnClickListener(null);
    isVisableLinkmanClickable = null;
    industryClickable.setOnClickListener(null);
    industryClickable = null;
    companyNatureClickable.setOnClickListener(null);
    companyNatureClickable = null;
    companySizeClickable.setOnClickListener(null);
    companySizeClickable = null;
    areaClickable.setOnClickListener(null);
    areaClickable = null;
    streetClickable.setOnClickListener(null);
    streetClickable = null;
    addressIconClickable.setOnClickListener(null);
    addressIconClickable = null;
    businessLicensePicClickable.setOnClickListener(null);
    businessLicensePicClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    layHeadClickable.setOnClickListener(null);
    layHeadClickable = null;
    addressClockIconClickable.setOnClickListener(null);
    addressClockIconClickable = null;
  }
}
