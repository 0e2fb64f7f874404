/*
 * Connects ResumeBDetailsActivity to the views in its layout and routes their clicks, using
 * ButterKnife helpers. The constructor looks up each view by resource ID under a source view and
 * stores most of them in the activity's fields. It gives each clickable view a
 * DebouncingOnClickListener that forwards to the activity's single onViewClicked(View), and keeps
 * its own reference to that view. unbind() may run once: it nulls the activity's view fields,
 * detaches every listener through those kept references, and drops this object's hold on the
 * activity.
 */
package com.teldatix.job.main.tab5.b.resumeB.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.CircleImageView;
import com.teldatix.job.widget.ScrollRecyclerView;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

/**
 * Implements Unbinder, so the owner holds one handle for tearing the bindings down. All state here
 * is the target reference plus the 23 ViewRef fields below.
 */
public class ResumeBDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value is how unbind() detects a
   * second call. The click listeners capture the constructor's own final parameter, not this
   * field, so nulling this field alone does not release the activity from the views.
   */
  private ResumeBDetailsActivity target;

  /**
   * Each ...ViewRef field holds a clickable view found in the constructor. They are kept apart
   * from the activity's fields because unbind() nulls those first. Six clickable views (mIvClose,
   * mIvRemarksClose, mTvSubmit, mView, mView1, mTvLook) have no activity field at all.
   */
  private View mTvHireViewRef;

  private View mTvRemarksViewRef;

  private View mTvEmployViewRef;

  private View mTvDeleteViewRef;

  private View mLay1ViewRef;

  private View mLay2ViewRef;

  private View mTvInterview_AddrViewRef;

  private View mTvTalents_HireViewRef;

  private View mTvTalents_RemarksViewRef;

  private View mTvTalents_EmployViewRef;

  private View mTvTalents_DeleteViewRef;

  private View mTvDirectHireViewRef;

  private View mLay1_TalentsViewRef;

  private View mLay2_TalentsViewRef;

  private View mTvHireAddrViewRef;

  private View mTvSelectTimeViewRef;

  private View mTvSendViewRef;

  private View mIvCloseViewRef;

  private View mIvRemarksCloseViewRef;

  private View mTvSubmitViewRef;

  private View mViewViewRef;

  private View mView1ViewRef;

  private View mTvLookViewRef;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * activity window; the activity's content must already be set, or the required lookups below
   * fail.
   */
  public ResumeBDetailsActivity_ViewBinding(ResumeBDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens in one pass, in source order. If a required lookup fails partway, the
   * exception propagates, the fields bound before it stay set on the activity, and no Unbinder is
   * returned.
   */
  public ResumeBDetailsActivity_ViewBinding(final ResumeBDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view only long enough to cast it, store
    // it and attach the listener.
    View view;
    // findRequiredViewAsType looks the ID up under source and casts it; the quoted text only
    // appears in the error raised when the view is missing or of another type. Display-only fields
    // like this one get no listener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mLayRecommend = Utils.findRequiredViewAsType(source, R.id.mLayRecommend, "field 'mLayRecommend'", LinearLayout.class);
    target.mTvJobTitle = Utils.findRequiredViewAsType(source, R.id.mTvJobTitle, "field 'mTvJobTitle'", TextView.class);
    target.mTvState_str = Utils.findRequiredViewAsType(source, R.id.mTvState_str, "field 'mTvState_str'", TextView.class);
    target.mLayResume = Utils.findRequiredViewAsType(source, R.id.mLayResume, "field 'mLayResume'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.mTvSex, "field 'mTvSex'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    // Clickable views with a field take three steps: findRequiredView fetches the untyped view,
    // castView types it for the activity field, and the same object is saved in the ViewRef field
    // for unbind(). The description names both the field and the method, so a failure message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.mTvHire, "field 'mTvHire' and method 'onViewClicked'");
    target.mTvHire = Utils.castView(view, R.id.mTvHire, "field 'mTvHire'", TextView.class);
    mTvHireViewRef = view;
    // DebouncingOnClickListener drops a click that arrives right after another one handled by any
    // such listener, until the main thread has run again. A fast double tap on, say, mTvHire and
    // then mTvSend therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same method with the clicked view, so the activity has to
        // tell the views apart itself, for example by comparing v.getId() with R.id.mTvHire.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRemarks, "field 'mTvRemarks' and method 'onViewClicked'");
    target.mTvRemarks = Utils.castView(view, R.id.mTvRemarks, "field 'mTvRemarks'", TextView.class);
    mTvRemarksViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEmploy, "field 'mTvEmploy' and method 'onViewClicked'");
    target.mTvEmploy = Utils.castView(view, R.id.mTvEmploy, "field 'mTvEmploy'", TextView.class);
    mTvEmployViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDelete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.mTvDelete, "field 'mTvDelete'", TextView.class);
    mTvDeleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLayReport is a plain container field; the mLay1 and mLay2 that follow are bound with
    // listeners, while the ImageViews mIv1 and mIv2 after them are not.
    target.mLayReport = Utils.findRequiredViewAsType(source, R.id.mLayReport, "field 'mLayReport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLay1, "field 'mLay1' and method 'onViewClicked'");
    target.mLay1 = Utils.castView(view, R.id.mLay1, "field 'mLay1'", LinearLayout.class);
    mLay1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLay2, "field 'mLay2' and method 'onViewClicked'");
    target.mLay2 = Utils.castView(view, R.id.mLay2, "field 'mLay2'", LinearLayout.class);
    mLay2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.mIv1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.mIv2, "field 'mIv2'", ImageView.class);
    target.mLayInterview = Utils.findRequiredViewAsType(source, R.id.mLayInterview, "field 'mLayInterview'", LinearLayout.class);
    target.mTvInterview_Time = Utils.findRequiredViewAsType(source, R.id.mTvInterview_Time, "field 'mTvInterview_Time'", TextView.class);
    // Among the interview fields only this address view gets a listener; the time and link views
    // are bound for display only.
    view = Utils.findRequiredView(source, R.id.mTvInterview_Addr, "field 'mTvInterview_Addr' and method 'onViewClicked'");
    target.mTvInterview_Addr = Utils.castView(view, R.id.mTvInterview_Addr, "field 'mTvInterview_Addr'", TextView.class);
    mTvInterview_AddrViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInterview_Link = Utils.findRequiredViewAsType(source, R.id.mTvInterview_Link, "field 'mTvInterview_Link'", TextView.class);
    target.mLayTalents = Utils.findRequiredViewAsType(source, R.id.mLayTalents, "field 'mLayTalents'", LinearLayout.class);
    target.mTvTalents_Name = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Name, "field 'mTvTalents_Name'", TextView.class);
    target.mTvTalents_Sex = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Sex, "field 'mTvTalents_Sex'", TextView.class);
    target.mTvTalents_Age = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Age, "field 'mTvTalents_Age'", TextView.class);
    target.mTvTalents_Phone = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Phone, "field 'mTvTalents_Phone'", TextView.class);
    target.mTvTalents_Time = Utils.findRequiredViewAsType(source, R.id.mTvTalents_Time, "field 'mTvTalents_Time'", TextView.class);
    // This group mirrors the mTvHire to mTvDelete group above, with mTvDirectHire added. Both
    // groups are bound unconditionally, so every one of these IDs must exist in the layout even if
    // only one group is ever shown.
    view = Utils.findRequiredView(source, R.id.mTvTalents_Hire, "field 'mTvTalents_Hire' and method 'onViewClicked'");
    target.mTvTalents_Hire = Utils.castView(view, R.id.mTvTalents_Hire, "field 'mTvTalents_Hire'", TextView.class);
    mTvTalents_HireViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTalents_Remarks, "field 'mTvTalents_Remarks' and method 'onViewClicked'");
    target.mTvTalents_Remarks = Utils.castView(view, R.id.mTvTalents_Remarks, "field 'mTvTalents_Remarks'", TextView.class);
    mTvTalents_RemarksViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTalents_Employ, "field 'mTvTalents_Employ' and method 'onViewClicked'");
    target.mTvTalents_Employ = Utils.castView(view, R.id.mTvTalents_Employ, "field 'mTvTalents_Employ'", TextView.class);
    mTvTalents_EmployViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTalents_Delete, "field 'mTvTalents_Delete' and method 'onViewClicked'");
    target.mTvTalents_Delete = Utils.castView(view, R.id.mTvTalents_Delete, "field 'mTvTalents_Delete'", TextView.class);
    mTvTalents_DeleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvDirectHire, "field 'mTvDirectHire' and method 'onViewClicked'");
    target.mTvDirectHire = Utils.castView(view, R.id.mTvDirectHire, "field 'mTvDirectHire'", TextView.class);
    mTvDirectHireViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayTalents_Report = Utils.findRequiredViewAsType(source, R.id.mLayTalents_Report, "field 'mLayTalents_Report'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLay1_Talents, "field 'mLay1_Talents' and method 'onViewClicked'");
    target.mLay1_Talents = Utils.castView(view, R.id.mLay1_Talents, "field 'mLay1_Talents'", LinearLayout.class);
    mLay1_TalentsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLay2_Talents, "field 'mLay2_Talents' and method 'onViewClicked'");
    target.mLay2_Talents = Utils.castView(view, R.id.mLay2_Talents, "field 'mLay2_Talents'", LinearLayout.class);
    mLay2_TalentsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv1_Talents = Utils.findRequiredViewAsType(source, R.id.mIv1_Talents, "field 'mIv1_Talents'", ImageView.class);
    target.mIv2_Talents = Utils.findRequiredViewAsType(source, R.id.mIv2_Talents, "field 'mIv2_Talents'", ImageView.class);
    target.mLayHire = Utils.findRequiredViewAsType(source, R.id.mLayHire, "field 'mLayHire'", LinearLayout.class);
    target.mTvHireTime = Utils.findRequiredViewAsType(source, R.id.mTvHireTime, "field 'mTvHireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvHireAddr, "field 'mTvHireAddr' and method 'onViewClicked'");
    target.mTvHireAddr = Utils.castView(view, R.id.mTvHireAddr, "field 'mTvHireAddr'", TextView.class);
    mTvHireAddrViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHireLinkMan = Utils.findRequiredViewAsType(source, R.id.mTvHireLinkMan, "field 'mTvHireLinkMan'", TextView.class);
    // mPopupWindow and mRemarksPopupWindow are RelativeLayouts found in the same layout, not
    // android.widget.PopupWindow objects. They are bound like any other view and must be present
    // at construction.
    target.mPopupWindow = Utils.findRequiredViewAsType(source, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvSelectTime, "field 'mTvSelectTime' and method 'onViewClicked'");
    target.mTvSelectTime = Utils.castView(view, R.id.mTvSelectTime, "field 'mTvSelectTime'", TextView.class);
    mTvSelectTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mTvPopupTitle = Utils.findRequiredViewAsType(source, R.id.mTvPopupTitle, "field 'mTvPopupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvSend, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.mTvSend, "field 'mTvSend'", TextView.class);
    mTvSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle_time = Utils.findRequiredViewAsType(source, R.id.mTvTitle_time, "field 'mTvTitle_time'", TextView.class);
    target.mTvTitle_address = Utils.findRequiredViewAsType(source, R.id.mTvTitle_address, "field 'mTvTitle_address'", TextView.class);
    target.mRemarksPopupWindow = Utils.findRequiredViewAsType(source, R.id.mRemarksPopupWindow, "field 'mRemarksPopupWindow'", RelativeLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", NiceSpinner.class);
    // The RadioGroup and its three RadioButtons are bound as separate fields with no check-change
    // listener here, so a selection is only seen by reading them.
    target.mRGOpinion = Utils.findRequiredViewAsType(source, R.id.mRGOpinion, "field 'mRGOpinion'", RadioGroup.class);
    target.mRBtnOne = Utils.findRequiredViewAsType(source, R.id.mRBtnOne, "field 'mRBtnOne'", RadioButton.class);
    target.mRBtnTwo = Utils.findRequiredViewAsType(source, R.id.mRBtnTwo, "field 'mRBtnTwo'", RadioButton.class);
    target.mRBtnThree = Utils.findRequiredViewAsType(source, R.id.mRBtnThree, "field 'mRBtnThree'", RadioButton.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.mEtRemarks, "field 'mEtRemarks'", EditText.class);
    target.mTvRecommendMan = Utils.findRequiredViewAsType(source, R.id.mTvRecommendMan, "field 'mTvRecommendMan'", TextView.class);
    target.mTvRecommendAmount = Utils.findRequiredViewAsType(source, R.id.mTvRecommendAmount, "field 'mTvRecommendAmount'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.mTvRemark, "field 'mTvRemark'", TextView.class);
    // ScrollRecyclerView comes from the app's widget package; the cast fails if the layout places
    // a plain RecyclerView under this ID.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", ScrollRecyclerView.class);
    // From here on the views are bound for clicks only. The description names just the method, no
    // activity field is assigned, and the ViewRef field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
    mIvCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvRemarksClose, "method 'onViewClicked'");
    mIvRemarksCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
    mTvSubmitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mView and mView1 are kept as plain View with no cast, so any view type at these IDs is
    // accepted.
    view = Utils.findRequiredView(source, R.id.mView, "method 'onViewClicked'");
    mViewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mView1, "method 'onViewClicked'");
    mView1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLook, "method 'onViewClicked'");
    mTvLookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs at most once, after construction succeeded; a second call throws IllegalStateException
   * before touching anything.
   */
  @Override
  public void unbind() {
    ResumeBDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first, while keeping a local copy, makes any later unbind() fail fast
    // even though the rest of this method still uses the activity.
    this.target = null;

    // After these assignments the activity no longer points into the view hierarchy; activity code
    // that reads these fields afterwards sees null.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mLayRecommend = null;
    target.mTvJobTitle = null;
    target.mTvState_str = null;
    target.mLayResume = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvTime = null;
    target.mTvHire = null;
    target.mTvRemarks = null;
    target.mTvEmploy = null;
    target.mTvDelete = null;
    target.mLayReport = null;
    target.mLay1 = null;
    target.mLay2 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mLayInterview = null;
    target.mTvInterview_Time = null;
    target.mTvInterview_Addr = null;
    target.mTvInterview_Link = null;
    target.mLayTalents = null;
    target.mTvTalents_Name = null;
    target.mTvTalents_Sex = null;
    target.mTvTalents_Age = null;
    target.mTvTalents_Phone = null;
    target.mTvTalents_Time = null;
    target.mTvTalents_Hire = null;
    target.mTvTalents_Remarks = null;
    target.mTvTalents_Employ = null;
    target.mTvDirectHire = null;
    target.mTvTalents_Delete = null;
    target.mLayTalents_Report = null;
    target.mLay1_Talents = null;
    target.mLay2_Talents = null;
    target.mIv1_Talents = null;
    target.mIv2_Talents = null;
    target.mLayHire = null;
    target.mTvHireTime = null;
    target.mTvHireAddr = null;
    target.mTvHireLinkMan = null;
    target.mPopupWindow = null;
    target.mTvSelectTime = null;
    target.mEtAddress = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvPopupTitle = null;
    target.mTvSend = null;
    target.mTvTitle_time = null;
    target.mTvTitle_address = null;
    target.mRemarksPopupWindow = null;
    target.mSpinner = null;
    target.mRGOpinion = null;
    target.mRBtnOne = null;
    target.mRBtnTwo = null;
    target.mRBtnThree = null;
    target.mEtRemarks = null;
    target.mTvRecommendMan = null;
    target.mTvRecommendAmount = null;
    target.mTvRemark = null;
    target.mRecyclerView = null;

    // Setting each listener to null drops the views' hold on the anonymous listeners, each of
    // which captured the activity. Every ViewRef is non-null here, because the constructor either
    // set all 23 or threw and left no binding to unbind.
    mTvHireViewRef.setOnClickListener(null);
    mTvHireViewRef = null;
    mTvRemarksViewRef.setOnClickListener(null);
    mTvRemarksViewRef = null;
    mTvEmployViewRef.setOnClickListener(null);
    mTvEmployViewRef = null;
    mTvDeleteViewRef.setOnClickListener(null);
    mTvDeleteViewRef = null;
    mLay1ViewRef.setOnClickListener(null);
    mLay1ViewRef = null;
    mLay2ViewRef.setOnClickListener(null);
    mLay2ViewRef = null;
    mTvInterview_AddrViewRef.setOnClickListener(null);
    mTvInterview_AddrViewRef = null;
    mTvTalents_HireViewRef.setOnClickListener(null);
    mTvTalents_HireViewRef = null;
    mTvTalents_RemarksViewRef.setOnClickListener(null);
    mTvTalents_RemarksViewRef = null;
    mTvTalents_EmployViewRef.setOnClickListener(null);
    mTvTalents_EmployViewRef = null;
    mTvTalents_DeleteViewRef.setOnClickListener(null);
    mTvTalents_DeleteViewRef = null;
    mTvDirectHireViewRef.setOnClickListener(null);
    mTvDirectHireViewRef = null;
    mLay1_TalentsViewRef.setOnClickListener(null);
    mLay1_TalentsViewRef = null;
    mLay2_TalentsViewRef.setOnClickListener(null);
    mLay2_TalentsViewRef = null;
    mTvHireAddrViewRef.setOnClickListener(null);
    mTvHireAddrViewRef = null;
    mTvSelectTimeViewRef.setOnClickListener(null);
    mTvSelectTimeViewRef = null;
    mTvSendViewRef.setOnClickListener(null);
    mTvSendViewRef = null;
    mIvCloseViewRef.setOnClickListener(null);
    mIvCloseViewRef = null;
    mIvRemarksCloseViewRef.setOnClickListener(null);
    mIvRemarksCloseViewRef = null;
    mTvSubmitViewRef.setOnClickListener(null);
    mTvSubmitViewRef = null;
    mViewViewRef.setOnClickListener(null);
    mViewViewRef = null;
    mView1ViewRef.setOnClickListener(null);
    mView1ViewRef = null;
    mTvLookViewRef.setOnClickListener(null);
    mTvLookViewRef = null;
  }
}
