/*
 * Connects a job-post fragment to its layout using ButterKnife. The constructor looks up each view
 * by id in source and stores it in the fragment's fields. For the clickable views it also attaches
 * a debouncing click listener that forwards to the fragment's onViewClicked, and keeps those views
 * here as well. unbind reverses this: it nulls the fragment's fields and detaches every listener,
 * and it may succeed only once per binding. The constructor must have run before the fragment
 * reads any of these fields.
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

public class JobPostFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks a binding that has
     * already been released, which is how unbind rejects a second call.
     */
    private JobPostFragment target;

    /**
     * Each of these sixteen fields keeps a view that got a click listener, so unbind can still
     * detach it after the fragment's own reference is cleared. mIvAddressView has no matching
     * fragment field at all, so this is its only reference here.
     */
    private View mRecommendOfferView;
    private View mRewardOfferAmountUnitView;
    private View mTypeView;
    private View mCategoryIdView;
    private View mSubCategoryIdView;
    private View mAreaView;
    private View mStreetView;
    private View mMonSalary1View;
    private View mMonSalary2View;
    private View mSalaryUnitView;
    private View mProfessionalView;
    private View mSubProfessionalView;
    private View mEduRequestView;
    private View mWorkExpView;
    private View mBtnNextView;
    private View mIvAddressView;

    /**
     * source is the root view searched for every id. A missing id makes a findRequired call throw,
     * and a view of the wrong class makes the typed lookup or castView throw, so the layout and
     * this list must change together.
     */
    public JobPostFragment_ViewBinding(final JobPostFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a fragment field and a listener. The view is held
        // as a plain View to register the listener, then stored in the matching view field of this
        // class.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvJobNo = Utils.findRequiredViewAsType(source, R.id.mTvJobNo, "field 'mTvJobNo'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
        // The description names both the field and the handler, so a failed lookup reports which
        // binding broke. The view is fetched untyped and cast separately because the same object
        // serves as a TextView field and as a listener host.
        view = Utils.findRequiredView(source, R.id.mTvRecommendOffer, "field 'mTvRecommendOffer' and method 'onViewClicked'");
        target.mTvRecommendOffer = Utils.castView(view, R.id.mTvRecommendOffer, "field 'mTvRecommendOffer'", TextView.class);
        mRecommendOfferView = view;
        // The anonymous listener captures target, so while it stays on the view the fragment is
        // reachable from that view, and unbind removes it for that reason.
        // DebouncingOnClickListener ignores rapid repeat clicks. doClick passes on the view that
        // was actually clicked, so one handler in the fragment serves all sixteen sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLayRecommendOffer = Utils.findRequiredViewAsType(source, R.id.mLayRecommendOffer, "field 'mLayRecommendOffer'", LinearLayout.class);
        target.mEtRecommendOfferLimit = Utils.findRequiredViewAsType(source, R.id.mEtRecommendOfferLimit, "field 'mEtRecommendOfferLimit'", EditText.class);
        target.mEtRewardOfferAmount = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmount, "field 'mEtRewardOfferAmount'", EditText.class);
        target.mEtRewardOfferAmount2 = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmount2, "field 'mEtRewardOfferAmount2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvRewardOfferAmountUnit, "field 'mTvRewardOfferAmountUnit' and method 'onViewClicked'");
        target.mTvRewardOfferAmountUnit = Utils.castView(view, R.id.mTvRewardOfferAmountUnit, "field 'mTvRewardOfferAmountUnit'", TextView.class);
        mRewardOfferAmountUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtRewardOfferAmountRule = Utils.findRequiredViewAsType(source, R.id.mEtRewardOfferAmountRule, "field 'mEtRewardOfferAmountRule'", EditText.class);
        // Type, category, subcategory, area and street all reach the same onViewClicked, and only
        // the clickedView argument tells them apart there. For example, a tap on the mTvCategoryID
        // view arrives with that view as the argument.
        view = Utils.findRequiredView(source, R.id.mTvType, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.mTvType, "field 'mTvType'", TextView.class);
        mTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCategoryID, "field 'mTvCategoryID' and method 'onViewClicked'");
        target.mTvCategoryID = Utils.castView(view, R.id.mTvCategoryID, "field 'mTvCategoryID'", TextView.class);
        mCategoryIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubCategoryID, "field 'mTvSubCategoryID' and method 'onViewClicked'");
        target.mTvSubCategoryID = Utils.castView(view, R.id.mTvSubCategoryID, "field 'mTvSubCategoryID'", TextView.class);
        mSubCategoryIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'onViewClicked'");
        target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", TextView.class);
        mAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvStreet, "field 'mTvStreet' and method 'onViewClicked'");
        target.mTvStreet = Utils.castView(view, R.id.mTvStreet, "field 'mTvStreet'", TextView.class);
        mStreetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The address text box is bound without a listener, unlike the address icon bound at the
        // end of the constructor.
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        // The two salary boxes are EditTexts yet still get click listeners, so a tap on them
        // reaches onViewClicked in addition to normal text entry.
        view = Utils.findRequiredView(source, R.id.mEtMonSalary1, "field 'mEtMonSalary1' and method 'onViewClicked'");
        target.mEtMonSalary1 = Utils.castView(view, R.id.mEtMonSalary1, "field 'mEtMonSalary1'", EditText.class);
        mMonSalary1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEtMonSalary2, "field 'mEtMonSalary2' and method 'onViewClicked'");
        target.mEtMonSalary2 = Utils.castView(view, R.id.mEtMonSalary2, "field 'mEtMonSalary2'", EditText.class);
        mMonSalary2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSalaryUnit, "field 'mTvSalaryUnit' and method 'onViewClicked'");
        target.mTvSalaryUnit = Utils.castView(view, R.id.mTvSalaryUnit, "field 'mTvSalaryUnit'", TextView.class);
        mSalaryUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The age boxes, the gender buttons and the radio groups are bound as plain fields with no
        // listener; any reaction to their changes is not set up in this class.
        target.mEtAge1 = Utils.findRequiredViewAsType(source, R.id.mEtAge1, "field 'mEtAge1'", EditText.class);
        target.mEtAge2 = Utils.findRequiredViewAsType(source, R.id.mEtAge2, "field 'mEtAge2'", EditText.class);
        target.mRBtnNoLimit = Utils.findRequiredViewAsType(source, R.id.mRBtnNoLimit, "field 'mRBtnNoLimit'", RadioButton.class);
        target.mRBtnMan = Utils.findRequiredViewAsType(source, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
        target.mRBtnWomen = Utils.findRequiredViewAsType(source, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
        target.mRGSex = Utils.findRequiredViewAsType(source, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.mTvProfessional, "field 'mTvProfessional' and method 'onViewClicked'");
        target.mTvProfessional = Utils.castView(view, R.id.mTvProfessional, "field 'mTvProfessional'", TextView.class);
        mProfessionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubProfessional, "field 'mTvSubProfessional' and method 'onViewClicked'");
        target.mTvSubProfessional = Utils.castView(view, R.id.mTvSubProfessional, "field 'mTvSubProfessional'", TextView.class);
        mSubProfessionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.mEtMajor, "field 'mEtMajor'", EditText.class);
        target.mEtHiringNum = Utils.findRequiredViewAsType(source, R.id.mEtHiringNum, "field 'mEtHiringNum'", EditText.class);
        target.mEtLinkMan = Utils.findRequiredViewAsType(source, R.id.mEtLinkMan, "field 'mEtLinkMan'", EditText.class);
        target.mEtLinkPhone = Utils.findRequiredViewAsType(source, R.id.mEtLinkPhone, "field 'mEtLinkPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvEduRequest, "field 'mTvEduRequest' and method 'onViewClicked'");
        target.mTvEduRequest = Utils.castView(view, R.id.mTvEduRequest, "field 'mTvEduRequest'", TextView.class);
        mEduRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvWorkExp, "field 'mTvWorkExp' and method 'onViewClicked'");
        target.mTvWorkExp = Utils.castView(view, R.id.mTvWorkExp, "field 'mTvWorkExp'", TextView.class);
        mWorkExpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRBtnAccept = Utils.findRequiredViewAsType(source, R.id.mRBtnAccept, "field 'mRBtnAccept'", RadioButton.class);
        target.mRBtnReject = Utils.findRequiredViewAsType(source, R.id.mRBtnReject, "field 'mRBtnReject'", RadioButton.class);
        target.mRGDisabled = Utils.findRequiredViewAsType(source, R.id.mRGDisabled, "field 'mRGDisabled'", RadioGroup.class);
        // The RecyclerView is only looked up here; this class sets neither its adapter nor its
        // layout manager.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mBtnNext, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.mBtnNext, "field 'mBtnNext'", Button.class);
        mBtnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The address icon is bound for its click only, with no fragment field, so the error text
        // mentions just the method. mIvAddressView is the only holder of this view here.
        view = Utils.findRequiredView(source, R.id.mIvAddress, "method 'onViewClicked'");
        mIvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reads target into a local first, so the fragment's fields can still be nulled after
     * this.target is cleared. A second call throws IllegalStateException because the first call
     * left this.target null.
     */
    @Override
    public void unbind() {
        JobPostFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the remaining steps, so if a later step throws, a repeated unbind is
        // still refused rather than half-run again.
        this.target = null;

        // After this the fragment no longer holds any of the layout's views, and reading one of
        // these fields yields null.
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

        // Removing each listener drops the view's captured reference to the fragment, and nulling
        // the field ends this binding's reference to the view. Every entry here matches a listener
        // set in the constructor, so a new clickable view has to be added in both places.
        mRecommendOfferView.setOnClickListener(null);
        mRecommendOfferView = null;
        mRewardOfferAmountUnitView.setOnClickListener(null);
        mRewardOfferAmountUnitView = null;
        mTypeView.setOnClickListener(null);
        mTypeView = null;
        mCategoryIdView.setOnClickListener(null);
        mCategoryIdView = null;
        mSubCategoryIdView.setOnClickListener(null);
        mSubCategoryIdView = null;
        mAreaView.setOnClickListener(null);
        mAreaView = null;
        mStreetView.setOnClickListener(null);
        mStreetView = null;
        mMonSalary1View.setOnClickListener(null);
        mMonSalary1View = null;
        mMonSalary2View.setOnClickListener(null);
        mMonSalary2View = null;
        mSalaryUnitView.setOnClickListener(null);
        mSalaryUnitView = null;
        mProfessionalView.setOnClickListener(null);
        mProfessionalView = null;
        mSubProfessionalView.setOnClickListener(null);
        mSubProfessionalView = null;
        mEduRequestView.setOnClickListener(null);
        mEduRequestView = null;
        mWorkExpView.setOnClickListener(null);
        mWorkExpView = null;
        mBtnNextView.setOnClickListener(null);
        mBtnNextView = null;
        // Cleared last; it is the only clickable view that had no fragment field to null above.
        mIvAddressView.setOnClickListener(null);
        mIvAddressView = null;
    }
}
