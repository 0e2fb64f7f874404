/*
 * Connects the edit-company activity to its layout. The constructor looks up each view by id,
 * stores 28 of them in the activity's fields, and attaches a click listener to 19 views that all
 * call the same target.onViewClicked. unbind undoes both steps, clearing the activity's view
 * fields and detaching every listener, and succeeds only once. The *Click fields exist so unbind
 * can reach every view that got a listener, including five that have no field in the activity.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Implements Unbinder so the owner can release all bindings through a single unbind call when the
 * screen is torn down.
 */
public class EditCompanyOneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private EditCompanyOneActivity target;

    /**
     * Each *Click field keeps the view whose listener was set, so unbind can remove it even where
     * the activity holds no field for that view.
     */
    private View mTvNameClick;
    private View mIvHeadClick;
    private View mTvCanbeRecommendClick;
    private View mTvIsVisableLinkmanClick;
    private View mTvIndustryClick;
    private View mTvCompanyNatureClick;
    private View mTvCompanySizeClick;
    private View mTvAreaClick;
    private View mTvStreetClick;
    private View mIvAddressClick;
    private View popupwindowClick;
    private View mBtnSendCodeClick;
    private View mViewClick;
    private View mIvCloseClick;
    private View mTvEditPhoneClick;
    private View mBtnSaveClick;
    private View mTvMoreClick;
    private View mBtnAffirmClick;
    private View mIvAddressClockClick;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups throw.
     */
    public EditCompanyOneActivity_ViewBinding(EditCompanyOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of the wrong class, throws an exception
     * whose message uses the given description string. The layout and the activity's fields must
     * therefore agree before the screen can open.
     */
    public EditCompanyOneActivity_ViewBinding(final EditCompanyOneActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // Reused for each clickable view: the view is found once, cast for the activity field,
        // kept in its *Click field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.mTvName, "field 'mTvName'", TextView.class);
        mTvNameClick = view;
        // The listener captures the final target, so it keeps the activity reachable until unbind
        // removes it. The debouncing base drops clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 19 clickable views share this one handler, so the activity must tell them
                // apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        // Display-only views such as this one get a field but no listener, so unbind only nulls
        // them.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvHead, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        mIvHeadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtLinkMan = Utils.findRequiredViewAsType(source, R.id.mEtLinkMan, "field 'mEtLinkMan'", EditText.class);
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.mEtPosition, "field 'mEtPosition'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvCanbeRecommend, "field 'mTvCanbeRecommend' and method 'onViewClicked'");
        target.mTvCanbeRecommend = Utils.castView(view, R.id.mTvCanbeRecommend, "field 'mTvCanbeRecommend'", TextView.class);
        mTvCanbeRecommendClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvIsVisableLinkman, "field 'mTvIsVisableLinkman' and method 'onViewClicked'");
        target.mTvIsVisableLinkman = Utils.castView(view, R.id.mTvIsVisableLinkman, "field 'mTvIsVisableLinkman'", TextView.class);
        mTvIsVisableLinkmanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvIndustry, "field 'mTvIndustry' and method 'onViewClicked'");
        target.mTvIndustry = Utils.castView(view, R.id.mTvIndustry, "field 'mTvIndustry'", TextView.class);
        mTvIndustryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCompanyNature, "field 'mTvCompanyNature' and method 'onViewClicked'");
        target.mTvCompanyNature = Utils.castView(view, R.id.mTvCompanyNature, "field 'mTvCompanyNature'", TextView.class);
        mTvCompanyNatureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCompanySize, "field 'mTvCompanySize' and method 'onViewClicked'");
        target.mTvCompanySize = Utils.castView(view, R.id.mTvCompanySize, "field 'mTvCompanySize'", TextView.class);
        mTvCompanySizeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'onViewClicked'");
        target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", TextView.class);
        mTvAreaClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvStreet, "field 'mTvStreet' and method 'onViewClicked'");
        target.mTvStreet = Utils.castView(view, R.id.mTvStreet, "field 'mTvStreet'", TextView.class);
        mTvStreetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mEtAddress is an input the activity reads. The neighbouring mIvAddress image, not this
        // text field, is the one that receives clicks.
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mIvAddress, "field 'mIvAddress' and method 'onViewClicked'");
        target.mIvAddress = Utils.castView(view, R.id.mIvAddress, "field 'mIvAddress'", ImageView.class);
        mIvAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtTel = Utils.findRequiredViewAsType(source, R.id.mEtTel, "field 'mEtTel'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.mEtEmail, "field 'mEtEmail'", EditText.class);
        target.mEtBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.mEtBusinessLicenseNo, "field 'mEtBusinessLicenseNo'", EditText.class);
        // The popup container itself is clickable, so taps on its background also reach
        // onViewClicked with this view.
        view = Utils.findRequiredView(source, R.id.popupwindow, "field 'popupwindow' and method 'onViewClicked'");
        target.popupwindow = Utils.castView(view, R.id.popupwindow, "field 'popupwindow'", RelativeLayout.class);
        popupwindowClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
        target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
        mBtnSendCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mView is declared as a plain View, so it is assigned directly with no cast step.
        view = Utils.findRequiredView(source, R.id.mView, "field 'mView' and method 'onViewClicked'");
        target.mView = view;
        mViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        mIvCloseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five inputs are bound as fields only, with no listener attached.
        target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.mTvOldPhone, "field 'mTvOldPhone'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
        target.mEtAddress_clock = Utils.findRequiredViewAsType(source, R.id.mEtAddress_clock, "field 'mEtAddress_clock'", EditText.class);
        target.mEtDistance_clock = Utils.findRequiredViewAsType(source, R.id.mEtDistance_clock, "field 'mEtDistance_clock'", EditText.class);
        // From here on, views are wired for clicks only. The description names just the method, no
        // activity field receives them, and only the *Click field holds a reference.
        view = Utils.findRequiredView(source, R.id.mTvEditPhone, "method 'onViewClicked'");
        mTvEditPhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Save shares onViewClicked with every other view, so which action runs depends on how the
        // activity handles this view's id.
        view = Utils.findRequiredView(source, R.id.mBtnSave, "method 'onViewClicked'");
        mBtnSaveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvMore, "method 'onViewClicked'");
        mTvMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnAffirm, "method 'onViewClicked'");
        mBtnAffirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener wired. Its *Click field is also the last one cleared in unbind, and the
        // two lists must stay in step when views are added or removed.
        view = Utils.findRequiredView(source, R.id.mIvAddress_clock, "method 'onViewClicked'");
        mIvAddressClockClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity once its views are no longer needed. A second call throws
     * IllegalStateException instead of repeating the work.
     */
    @Override
    public void unbind() {
        EditCompanyOneActivity target = this.target;
        // A repeated call finds target already null and fails here, before touching any field or
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so if anything below throws, a later call still counts
        // as already unbound.
        this.target = null;

        // Clears the same 28 activity fields the constructor filled, so activity code that touches
        // them afterwards sees null.
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvName = null;
        target.mTvPhone = null;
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
        target.popupwindow = null;
        target.mBtnSendCode = null;
        target.mView = null;
        target.mIvClose = null;
        target.mTvOldPhone = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtAddress_clock = null;
        target.mEtDistance_clock = null;

        // Detaching each listener drops the reference to the activity captured by that listener.
        // The activity can then be collected even if these views are kept elsewhere.
        mTvNameClick.setOnClickListener(null);
        mTvNameClick = null;
        mIvHeadClick.setOnClickListener(null);
        mIvHeadClick = null;
        mTvCanbeRecommendClick.setOnClickListener(null);
        mTvCanbeRecommendClick = null;
        mTvIsVisableLinkmanClick.setOnClickListener(null);
        mTvIsVisableLinkmanClick = null;
        mTvIndustryClick.setOnClickListener(null);
        mTvIndustryClick = null;
        mTvCompanyNatureClick.setOnClickListener(null);
        mTvCompanyNatureClick = null;
        mTvCompanySizeClick.setOnClickListener(null);
        mTvCompanySizeClick = null;
        mTvAreaClick.setOnClickListener(null);
        mTvAreaClick = null;
        mTvStreetClick.setOnClickListener(null);
        mTvStreetClick = null;
        mIvAddressClick.setOnClickListener(null);
        mIvAddressClick = null;
        popupwindowClick.setOnClickListener(null);
        popupwindowClick = null;
        mBtnSendCodeClick.setOnClickListener(null);
        mBtnSendCodeClick = null;
        mViewClick.setOnClickListener(null);
        mViewClick = null;
        mIvCloseClick.setOnClickListener(null);
        mIvCloseClick = null;
        mTvEditPhoneClick.setOnClickListener(null);
        mTvEditPhoneClick = null;
        mBtnSaveClick.setOnClickListener(null);
        mBtnSaveClick = null;
        mTvMoreClick.setOnClickListener(null);
        mTvMoreClick = null;
        mBtnAffirmClick.setOnClickListener(null);
        mBtnAffirmClick = null;
        mIvAddressClockClick.setOnClickListener(null);
        mIvAddressClockClick = null;
    }
}
