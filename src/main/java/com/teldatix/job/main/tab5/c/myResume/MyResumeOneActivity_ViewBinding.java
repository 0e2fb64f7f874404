/*
 * Wires MyResumeOneActivity to its layout using ButterKnife's runtime helpers. The constructor
 * looks up every required view by resource id and stores it in the activity's fields. For 31 of
 * those views it also installs a debouncing click listener that forwards the clicked view to the
 * activity's single onViewClicked method. The binding keeps its own references to those 31
 * clickable views so that unbind can detach their listeners. Expected order: construct once after
 * the activity's content view exists, then call unbind at most once; a second unbind throws.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Implements Unbinder so the owner can release every view reference and listener through one
 * unbind call. It holds nothing beyond the activity and the clickable views it attached listeners
 * to.
 */
public class MyResumeOneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind uses null here as its already-unbound
   * marker. The listeners do not read this field; they capture the constructor parameter.
   */
  private MyResumeOneActivity target;

  /**
   * Each xxxView field keeps the exact View that got a listener, including three views whose
   * activity field is never assigned. Without these fields unbind could not reach those three
   * views to remove their listeners.
   */
  private View mTvRealNameView;

  private View mIvCoverView;

  private View mTvHidePhoneView;

  private View mTvChangePhoneView;

  private View mTvCloseView;

  private View mTvIncomeView;

  private View mEtNationalView;

  private View mTvBirthdayView;

  private View mTvMaritalView;

  private View mTvWorkExpView;

  private View mTvPoliticalView;

  private View mTvFirstWorkTimeView;

  private View mTvJobStatusView;

  private View mTvIsRecommendView;

  private View mTvDegreeView;

  private View mTvLearningStartView;

  private View mTvLearningEndView;

  private View mTvMajorView;

  private View mTvMajor1View;

  private View mTvHousingView;

  private View mTvHousingStreetView;

  private View mTvAbodeView;

  private View mTvAbodeStreetView;

  private View mTvMoreView;

  private View popupwindowView;

  private View mBtnSendCodeView;

  private View mViewView;

  private View mIvCloseView;

  /**
   * mIvAddressView, mBtnAffirmView and mBtnSaveView have no matching activity field; the binding
   * is the only place that keeps these views.
   */
  private View mIvAddressView;

  private View mBtnAffirmView;

  private View mBtnSaveView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole window.
   * The activity's content view must already be set, or the first required lookup throws.
   */
  public MyResumeOneActivity_ViewBinding(MyResumeOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass, in layout-independent order. Any missing id or wrong view
   * type aborts construction with an exception, and fields assigned before the failure stay set on
   * the activity. The target parameter is final so the anonymous listeners can capture it.
   */
  public MyResumeOneActivity_ViewBinding(final MyResumeOneActivity target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener: it is found once, optionally cast into
    // the activity field, then stored in the binding's own field.
    View view;
    // findRequiredViewAsType both finds and casts; the quoted text only feeds the exception
    // message when the id is missing or the type does not match.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The message mentions both the field and onViewClicked because this single lookup serves both
    // the field assignment and the listener below.
    view = Utils.findRequiredView(source, R.id.mTvRealName, "field 'mTvRealName' and method 'onViewClicked'");
    // castView checks the already-found view against TextView.class; a layout that uses an
    // incompatible widget for this id fails here rather than later at first use.
    target.mTvRealName = Utils.castView(view, R.id.mTvRealName, "field 'mTvRealName'", TextView.class);
    mTvRealNameView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
    // debounced click is still being handled, so a fast double tap does not run onViewClicked
    // twice.
    mTvRealNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method and passes the clicked view, so
        // that view is the only thing that tells the 31 sources apart.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups without a listener, such as this one, are only assigned and are not stored in
    // the binding, so unbind just nulls the activity field.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.mTvAuthentication, "field 'mTvAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvCover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
    mIvCoverView = view;
    mIvCoverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvHidePhone, "field 'mTvHidePhone' and method 'onViewClicked'");
    target.mTvHidePhone = Utils.castView(view, R.id.mTvHidePhone, "field 'mTvHidePhone'", TextView.class);
    mTvHidePhoneView = view;
    mTvHidePhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChangePhone, "field 'mTvChangePhone' and method 'onViewClicked'");
    target.mTvChangePhone = Utils.castView(view, R.id.mTvChangePhone, "field 'mTvChangePhone'", TextView.class);
    mTvChangePhoneView = view;
    mTvChangePhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvClose, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.mTvClose, "field 'mTvClose'", TextView.class);
    mTvCloseView = view;
    mTvCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText that only needs to be read; it gets no click listener and so has no binding
    // field.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.mEtEmail, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvIncome, "field 'mTvIncome' and method 'onViewClicked'");
    target.mTvIncome = Utils.castView(view, R.id.mTvIncome, "field 'mTvIncome'", TextView.class);
    mTvIncomeView = view;
    mTvIncomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons and their group are looked up separately; this code adds no listener
    // to any of them.
    target.mRBtnMan = Utils.findRequiredViewAsType(source, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
    target.mRBtnWomen = Utils.findRequiredViewAsType(source, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
    target.mRGSex = Utils.findRequiredViewAsType(source, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
    // Bound as a TextView with a click listener, not as an EditText; the activity receives a
    // TextView for this id.
    view = Utils.findRequiredView(source, R.id.mEtNational, "field 'mEtNational' and method 'onViewClicked'");
    target.mEtNational = Utils.castView(view, R.id.mEtNational, "field 'mEtNational'", TextView.class);
    mEtNationalView = view;
    mEtNationalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.mTvBirthday, "field 'mTvBirthday'", TextView.class);
    mTvBirthdayView = view;
    mTvBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMarital, "field 'mTvMarital' and method 'onViewClicked'");
    target.mTvMarital = Utils.castView(view, R.id.mTvMarital, "field 'mTvMarital'", TextView.class);
    mTvMaritalView = view;
    mTvMaritalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWorkExp, "field 'mTvWorkExp' and method 'onViewClicked'");
    target.mTvWorkExp = Utils.castView(view, R.id.mTvWorkExp, "field 'mTvWorkExp'", TextView.class);
    mTvWorkExpView = view;
    mTvWorkExpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPolitical, "field 'mTvPolitical' and method 'onViewClicked'");
    target.mTvPolitical = Utils.castView(view, R.id.mTvPolitical, "field 'mTvPolitical'", TextView.class);
    mTvPoliticalView = view;
    mTvPoliticalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFirstWorkTime, "field 'mTvFirstWorkTime' and method 'onViewClicked'");
    target.mTvFirstWorkTime = Utils.castView(view, R.id.mTvFirstWorkTime, "field 'mTvFirstWorkTime'", TextView.class);
    mTvFirstWorkTimeView = view;
    mTvFirstWorkTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvJobStatus, "field 'mTvJobStatus' and method 'onViewClicked'");
    target.mTvJobStatus = Utils.castView(view, R.id.mTvJobStatus, "field 'mTvJobStatus'", TextView.class);
    mTvJobStatusView = view;
    mTvJobStatusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvIsRecommend, "field 'mTvIsRecommend' and method 'onViewClicked'");
    target.mTvIsRecommend = Utils.castView(view, R.id.mTvIsRecommend, "field 'mTvIsRecommend'", TextView.class);
    mTvIsRecommendView = view;
    mTvIsRecommendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDegree, "field 'mTvDegree' and method 'onViewClicked'");
    target.mTvDegree = Utils.castView(view, R.id.mTvDegree, "field 'mTvDegree'", TextView.class);
    mTvDegreeView = view;
    mTvDegreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only assigned here; its adapter and layout manager are not set by this
    // binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.mEtSchool, "field 'mEtSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvLearningStart, "field 'mTvLearningStart' and method 'onViewClicked'");
    target.mTvLearningStart = Utils.castView(view, R.id.mTvLearningStart, "field 'mTvLearningStart'", TextView.class);
    mTvLearningStartView = view;
    mTvLearningStartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLearningEnd, "field 'mTvLearningEnd' and method 'onViewClicked'");
    target.mTvLearningEnd = Utils.castView(view, R.id.mTvLearningEnd, "field 'mTvLearningEnd'", TextView.class);
    mTvLearningEndView = view;
    mTvLearningEndView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMajor, "field 'mTvMajor' and method 'onViewClicked'");
    target.mTvMajor = Utils.castView(view, R.id.mTvMajor, "field 'mTvMajor'", TextView.class);
    mTvMajorView = view;
    mTvMajorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMajor1, "field 'mTvMajor1' and method 'onViewClicked'");
    target.mTvMajor1 = Utils.castView(view, R.id.mTvMajor1, "field 'mTvMajor1'", TextView.class);
    mTvMajor1View = view;
    mTvMajor1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvHousing, "field 'mTvHousing' and method 'onViewClicked'");
    target.mTvHousing = Utils.castView(view, R.id.mTvHousing, "field 'mTvHousing'", TextView.class);
    mTvHousingView = view;
    mTvHousingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvHousingStreet, "field 'mTvHousingStreet' and method 'onViewClicked'");
    target.mTvHousingStreet = Utils.castView(view, R.id.mTvHousingStreet, "field 'mTvHousingStreet'", TextView.class);
    mTvHousingStreetView = view;
    mTvHousingStreetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAbode, "field 'mTvAbode' and method 'onViewClicked'");
    target.mTvAbode = Utils.castView(view, R.id.mTvAbode, "field 'mTvAbode'", TextView.class);
    mTvAbodeView = view;
    mTvAbodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAbodeStreet, "field 'mTvAbodeStreet' and method 'onViewClicked'");
    target.mTvAbodeStreet = Utils.castView(view, R.id.mTvAbodeStreet, "field 'mTvAbodeStreet'", TextView.class);
    mTvAbodeStreetView = view;
    mTvAbodeStreetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAbodeAddress = Utils.findRequiredViewAsType(source, R.id.mEtAbodeAddress, "field 'mEtAbodeAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvMore, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.mTvMore, "field 'mTvMore'", TextView.class);
    mTvMoreView = view;
    mTvMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RelativeLayout gets the same click forwarding as the text views. Clicks on the layout
    // itself reach onViewClicked, and this binding adds no listeners to its children.
    view = Utils.findRequiredView(source, R.id.popupwindow, "field 'popupwindow' and method 'onViewClicked'");
    target.popupwindow = Utils.castView(view, R.id.popupwindow, "field 'popupwindow'", RelativeLayout.class);
    popupwindowView = view;
    popupwindowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
    mBtnSendCodeView = view;
    mBtnSendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is kept as a plain View with no castView step, because the activity field needs no
    // narrower type.
    view = Utils.findRequiredView(source, R.id.mView, "field 'mView' and method 'onViewClicked'");
    target.mView = view;
    mViewView = view;
    mViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    mIvCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three lookups come after the mIvClose listener. The order only affects which missing
    // id is reported first, not the result.
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.mTvOldPhone, "field 'mTvOldPhone'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
    // Listener only: the view is never written to an activity field, so the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.mIvAddress, "method 'onViewClicked'");
    mIvAddressView = view;
    mIvAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only pattern as mIvAddress; the activity has no reference to this button
    // except through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mBtnAffirm, "method 'onViewClicked'");
    mBtnAffirmView = view;
    mBtnAffirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener-only view. After this call all 31 clickable views are held in binding
    // fields.
    view = Utils.findRequiredView(source, R.id.mBtnSave, "method 'onViewClicked'");
    mBtnSaveView = view;
    mBtnSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's references and then the listeners. The work is split into activity
   * fields first and binding fields second, and the two groups are independent.
   */
  @Override
  public void unbind() {
    MyResumeOneActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore guard against
    // unbinding twice, for example across repeated lifecycle callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later line throws, a retry still reports the bindings
    // as already cleared instead of running twice.
    this.target = null;

    // Nulls all 42 activity fields assigned in the constructor. Any activity code that runs after
    // unbind and touches these fields will see null.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvRealName = null;
    target.mTvPhone = null;
    target.mTvAuthentication = null;
    target.mIvCover = null;
    target.mTvHidePhone = null;
    target.mTvChangePhone = null;
    target.mTvClose = null;
    target.mEtEmail = null;
    target.mTvIncome = null;
    target.mRBtnMan = null;
    target.mRBtnWomen = null;
    target.mRGSex = null;
    target.mEtNational = null;
    target.mTvBirthday = null;
    target.mTvMarital = null;
    target.mTvWorkExp = null;
    target.mTvPolitical = null;
    target.mTvFirstWorkTime = null;
    target.mTvJobStatus = null;
    target.mTvIsRecommend = null;
    target.mTvDegree = null;
    target.mRecyclerView = null;
    target.mEtSchool = null;
    target.mTvLearningStart = null;
    target.mTvLearningEnd = null;
    target.mTvMajor = null;
    target.mTvMajor1 = null;
    target.mTvHousing = null;
    target.mTvHousingStreet = null;
    target.mTvAbode = null;
    target.mTvAbodeStreet = null;
    target.mEtAbodeAddress = null;
    target.mTvMore = null;
    target.popupwindow = null;
    target.mBtnSendCode = null;
    target.mView = null;
    target.mIvClose = null;
    target.mTvOldPhone = null;
    target.mEtPhone = null;
    target.mEtCode = null;

    // Removing the listeners matters because each anonymous listener holds the activity captured
    // from the constructor. Nulling this.target alone would not stop a later click from reaching
    // onViewClicked.
    mTvRealNameView.setOnClickListener(null);
    mTvRealNameView = null;
    // Every clickable view is handled the same way: its listener is detached first, then its
    // reference is dropped. The listener must be detached before the field is set to null, because
    // afterwards the binding could no longer reach the view.
    mIvCoverView.setOnClickListener(null);
    mIvCoverView = null;
    mTvHidePhoneView.setOnClickListener(null);
    mTvHidePhoneView = null;
    mTvChangePhoneView.setOnClickListener(null);
    mTvChangePhoneView = null;
    mTvCloseView.setOnClickListener(null);
    mTvCloseView = null;
    mTvIncomeView.setOnClickListener(null);
    mTvIncomeView = null;
    mEtNationalView.setOnClickListener(null);
    mEtNationalView = null;
    mTvBirthdayView.setOnClickListener(null);
    mTvBirthdayView = null;
    mTvMaritalView.setOnClickListener(null);
    mTvMaritalView = null;
    mTvWorkExpView.setOnClickListener(null);
    mTvWorkExpView = null;
    mTvPoliticalView.setOnClickListener(null);
    mTvPoliticalView = null;
    mTvFirstWorkTimeView.setOnClickListener(null);
    mTvFirstWorkTimeView = null;
    mTvJobStatusView.setOnClickListener(null);
    mTvJobStatusView = null;
    mTvIsRecommendView.setOnClickListener(null);
    mTvIsRecommendView = null;
    mTvDegreeView.setOnClickListener(null);
    mTvDegreeView = null;
    mTvLearningStartView.setOnClickListener(null);
    mTvLearningStartView = null;
    mTvLearningEndView.setOnClickListener(null);
    mTvLearningEndView = null;
    mTvMajorView.setOnClickListener(null);
    mTvMajorView = null;
    mTvMajor1View.setOnClickListener(null);
    mTvMajor1View = null;
    mTvHousingView.setOnClickListener(null);
    mTvHousingView = null;
    mTvHousingStreetView.setOnClickListener(null);
    mTvHousingStreetView = null;
    mTvAbodeView.setOnClickListener(null);
    mTvAbodeView = null;
    mTvAbodeStreetView.setOnClickListener(null);
    mTvAbodeStreetView = null;
    mTvMoreView.setOnClickListener(null);
    mTvMoreView = null;
    popupwindowView.setOnClickListener(null);
    popupwindowView = null;
    mBtnSendCodeView.setOnClickListener(null);
    mBtnSendCodeView = null;
    mViewView.setOnClickListener(null);
    mViewView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    // These three views are reachable only through the binding's own fields, which is why the
    // binding stores them even though the activity never does.
    mIvAddressView.setOnClickListener(null);
    mIvAddressView = null;
    mBtnAffirmView.setOnClickListener(null);
    mBtnAffirmView = null;
    // After this line the binding holds no views and no activity. The object cannot be rebound and
    // can only be discarded.
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
