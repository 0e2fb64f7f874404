/*
 * Wires the views of a job-posting form into fields of JobPostOneActivity and sends taps on
 * sixteen of them to that activity's single onViewClicked(View) handler. The two-argument
 * constructor finds every view by resource id under a root view and assigns the typed views to the
 * activity's fields. It also keeps each clickable view in a private field here, so that unbind()
 * can later detach its listener. unbind() undoes this once: it nulls the activity's view fields,
 * clears every stored listener and drops the activity reference, so a second call fails. Each
 * lookup is required, so binding must happen after the layout that holds all these ids is in
 * place.
 */
package com.teldatix.job.main.tab3;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release every binding through one
 * unbind() call.
 */
public class JobPostOneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and cleared by unbind(), where a null value means
   * the bindings were already released.
   */
  private JobPostOneActivity target;

  /**
   * This field and the fifteen below each hold a view that was given a click listener; they exist
   * only so unbind() can remove those listeners, separate from the typed fields kept on the
   * activity.
   */
  private View tvRecommendOfferView;

  private View tvRewardOfferAmountUnitView;

  private View tvTypeView;

  private View tvCategoryIdView;

  private View tvSubCategoryIdView;

  private View tvAreaView;

  private View tvStreetView;

  /**
   * The two salary inputs are EditTexts, yet they are kept here because they also get click
   * listeners routed to onViewClicked.
   */
  private View etMonSalary1View;

  private View etMonSalary2View;

  private View tvSalaryUnitView;

  private View tvProfessionalView;

  private View tvSubProfessionalView;

  private View tvEduRequestView;

  private View tvWorkExpView;

  private View btnNextView;

  /**
   * The address icon has no field on the activity, so this is the only reference the binding keeps
   * to it.
   */
  private View ivAddressView;

  /**
   * Uses the window's decor view as the root, which contains the whole content hierarchy; this
   * only works once the activity's content view has been set, or the required lookups throw.
   */
  public JobPostOneActivity_ViewBinding(JobPostOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking any root view lets the lookups search a given subtree; target is final so the anonymous
   * click listeners below can call it.
   */
  public JobPostOneActivity_ViewBinding(final JobPostOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it; a missing id or a view of
    // another class throws IllegalStateException naming the quoted field, so a layout change that
    // drops or retypes a view fails here at bind time instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvJobNo = Utils.findRequiredViewAsType(source, R.id.mTvJobNo, "field 'mTvJobNo'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
    // For clickable views the lookup and the cast are split: findRequiredView returns the raw
    // View, castView fills the typed field, and the same raw view is stored for listener removal.
    // The description names both the field and the method, so an error reports which binding
    // broke.
    View view = Utils.findRequiredView(source, R.id.mTvRecommendOffer, "field 'mTvRecommendOffer' and method 'onViewClicked'");
    target.mTvRecommendOffer = Utils.castView(view, R.id.mTvRecommendOffer, "field 'mTvRecommendOffer'", TextView.class);
    tvRecommendOfferView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to the same handler, so onViewClicked has to tell
        // the sixteen sources apart by their ids.
        target.onViewClicked(v);
      }
    });
    target.mLayRecommendOffer = Utils.findRequiredViewAsType(source, R.id.mLayRecommendOffer, "field 'mLayRecommendOffer'", LinearLayout.class);
    target.mEtRecommendOfferLimit = Utils.findRequiredViewAsType(source, R.id.mEtRecommendOfferLimit, "field 'mEtRecommendOfferLimit'", EditText.class);
    target.mEtRewardOfferAmount = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmount, "field 'mEtRewardOfferAmount'", EditText.class);
    target.mEtRewardOfferAmount2 = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmount2, "field 'mEtRewardOfferAmount2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvRewardOfferAmountUnit, "field 'mTvRewardOfferAmountUnit' and method 'onViewClicked'");
    target.mTvRewardOfferAmountUnit = Utils.castView(view, R.id.mTvRewardOfferAmountUnit, "field 'mTvRewardOfferAmountUnit'", TextView.class);
    tvRewardOfferAmountUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRewardOfferAmountRule = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmountRule, "field 'mEtRewardOfferAmountRule'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvType, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.mTvType, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Category, subcategory, area and street follow the same pattern as above: a typed field on
    // the activity, a raw reference here and a debounced listener into onViewClicked.
    view = Utils.findRequiredView(source, R.id.mTvCategoryID, "field 'mTvCategoryID' and method 'onViewClicked'");
    target.mTvCategoryID = Utils.castView(view, R.id.mTvCategoryID, "field 'mTvCategoryID'", TextView.class);
    tvCategoryIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubCategoryID, "field 'mTvSubCategoryID' and method 'onViewClicked'");
    target.mTvSubCategoryID = Utils.castView(view, R.id.mTvSubCategoryID, "field 'mTvSubCategoryID'", TextView.class);
    tvSubCategoryIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvStreet, "field 'mTvStreet' and method 'onViewClicked'");
    target.mTvStreet = Utils.castView(view, R.id.mTvStreet, "field 'mTvStreet'", TextView.class);
    tvStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    // Binding the salary EditText as a click source means a tap on it reaches the same handler as
    // the text-view pickers.
    view = Utils.findRequiredView(source, R.id.mEtMonSalary1, "field 'mEtMonSalary1' and method 'onViewClicked'");
    target.mEtMonSalary1 = Utils.castView(view, R.id.mEtMonSalary1, "field 'mEtMonSalary1'", EditText.class);
    etMonSalary1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtMonSalary2, "field 'mEtMonSalary2' and method 'onViewClicked'");
    target.mEtMonSalary2 = Utils.castView(view, R.id.mEtMonSalary2, "field 'mEtMonSalary2'", EditText.class);
    etMonSalary2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSalaryUnit, "field 'mTvSalaryUnit' and method 'onViewClicked'");
    target.mTvSalaryUnit = Utils.castView(view, R.id.mTvSalaryUnit, "field 'mTvSalaryUnit'", TextView.class);
    tvSalaryUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAge1 = Utils.findRequiredViewAsType(source, R.id.mEtAge1, "field 'mEtAge1'", EditText.class);
    target.mEtAge2 = Utils.findRequiredViewAsType(source, R.id.mEtAge2, "field 'mEtAge2'", EditText.class);
    // The radio buttons and their group are bound only as fields; no listener is attached here, so
    // selection changes are not routed through onViewClicked.
    target.mRBtnNoLimit = Utils.findRequiredViewAsType(source, R.id.mRBtnNoLimit, "field 'mRBtnNoLimit'", RadioButton.class);
    target.mRBtnMan = Utils.findRequiredViewAsType(source, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
    target.mRBtnWomen = Utils.findRequiredViewAsType(source, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
    target.mRGSex = Utils.findRequiredViewAsType(source, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mTvProfessional, "field 'mTvProfessional' and method 'onViewClicked'");
    target.mTvProfessional = Utils.castView(view, R.id.mTvProfessional, "field 'mTvProfessional'", TextView.class);
    tvProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubProfessional, "field 'mTvSubProfessional' and method 'onViewClicked'");
    target.mTvSubProfessional = Utils.castView(view, R.id.mTvSubProfessional, "field 'mTvSubProfessional'", TextView.class);
    tvSubProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.mEtMajor, "field 'mEtMajor'", EditText.class);
    target.mEtHiringNum = Utils.findRequiredViewAsType(source, R.id.mEtHiringNum, "field 'mEtHiringNum'", EditText.class);
    target.mEtLinkMan = Utils.findRequiredViewAsType(source, R.id.mEtLinkMan, "field 'mEtLinkMan'", EditText.class);
    target.mEtLinkPhone = Utils.findRequiredViewAsType(source, R.id.mEtLinkPhone, "field 'mEtLinkPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvEduRequest, "field 'mTvEduRequest' and method 'onViewClicked'");
    target.mTvEduRequest = Utils.castView(view, R.id.mTvEduRequest, "field 'mTvEduRequest'", TextView.class);
    tvEduRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWorkExp, "field 'mTvWorkExp' and method 'onViewClicked'");
    target.mTvWorkExp = Utils.castView(view, R.id.mTvWorkExp, "field 'mTvWorkExp'", TextView.class);
    tvWorkExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the sex group, the accept/reject buttons and their group get field bindings only.
    target.mRBtnAccept = Utils.findRequiredViewAsType(source, R.id.mRBtnAccept, "field 'mRBtnAccept'", RadioButton.class);
    target.mRBtnReject = Utils.findRequiredViewAsType(source, R.id.mRBtnReject, "field 'mRBtnReject'", RadioButton.class);
    target.mRGDisabled = Utils.findRequiredViewAsType(source, R.id.mRGDisabled, "field 'mRGDisabled'", RadioGroup.class);
    // Only the RecyclerView reference is bound; nothing here sets its adapter or layout manager.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The next button is bound both as a typed Button field and as a click source.
    view = Utils.findRequiredView(source, R.id.mBtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.mBtnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address icon is looked up with a method-only description and is never cast or assigned
    // to the activity, so a missing id reports only the method binding.
    view = Utils.findRequiredView(source, R.id.mIvAddress, "method 'onViewClicked'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single-use: after the first call target is null, and any later call throws.
   */
  @Override
  public void unbind() {
    JobPostOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the cleanup makes the method one-shot; the work below uses the
    // local copy.
    this.target = null;

    // Nulling the activity's fields releases its hold on the views; any activity code that reads
    // them after unbinding will get null.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvJobNo = null;
    target.mEtTitle = null;
    target.mTvRecommendOffer = null;
    target.mLayRecommendOffer = null;
    target.mEtRecommendOfferLimit = null;
    target.mEtRewardOfferAmount = null;
    target.mEtRewardOfferAmount2 = null;
    target.mTvRewardOfferAmountUnit = null;
    target.mEtRewardOfferAmountRule = null;
    target.mTvType = null;
    target.mTvCategoryID = null;
    target.mTvSubCategoryID = null;
    target.mTvArea = null;
    target.mTvStreet = null;
    target.mEtAddress = null;
    target.mEtMonSalary1 = null;
    target.mEtMonSalary2 = null;
    target.mTvSalaryUnit = null;
    target.mEtAge1 = null;
    target.mEtAge2 = null;
    target.mRBtnNoLimit = null;
    target.mRBtnMan = null;
    target.mRBtnWomen = null;
    target.mRGSex = null;
    target.mTvProfessional = null;
    target.mTvSubProfessional = null;
    target.mEtMajor = null;
    target.mEtHiringNum = null;
    target.mEtLinkMan = null;
    target.mEtLinkPhone = null;
    target.mTvEduRequest = null;
    target.mTvWorkExp = null;
    target.mRBtnAccept = null;
    target.mRBtnReject = null;
    target.mRGDisabled = null;
    target.mRecyclerView = null;
    target.mBtnNext = null;

    // Each listener is removed before its stored reference is dropped, because every anonymous
    // listener captures the activity. Left on a view that outlives the binding, it would keep the
    // activity reachable and let a late tap still call onViewClicked.
    tvRecommendOfferView.setOnClickListener(null);
    tvRecommendOfferView = null;
    tvRewardOfferAmountUnitView.setOnClickListener(null);
    tvRewardOfferAmountUnitView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCategoryIdView.setOnClickListener(null);
    tvCategoryIdView = null;
    tvSubCategoryIdView.setOnClickListener(null);
    tvSubCategoryIdView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvStreetView.setOnClickListener(null);
    tvStreetView = null;
    etMonSalary1View.setOnClickListener(null);
    etMonSalary1View = null;
    etMonSalary2View.setOnClickListener(null);
    etMonSalary2View = null;
    tvSalaryUnitView.setOnClickListener(null);
    tvSalaryUnitView = null;
    tvProfessionalView.setOnClickListener(null);
    tvProfessionalView = null;
    tvSubProfessionalView.setOnClickListener(null);
    tvSubProfessionalView = null;
    tvEduRequestView.setOnClickListener(null);
    tvEduRequestView = null;
    tvWorkExpView.setOnClickListener(null);
    tvWorkExpView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    // The address icon has no activity field, so this removal and the nulling below are the only
    // cleanup it gets.
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
  }
}
