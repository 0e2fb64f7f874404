/*
 * Binds the views of PerfectPersonActivity's layout into the activity's fields and routes clicks
 * on thirteen of them to the activity's single onViewClicked handler, which tells them apart by
 * the view passed in. The constructor looks each view up by id under a root view, casts it to the
 * field's type and, for clickable ones, attaches a debouncing listener and keeps the view in this
 * object. unbind reverses all of it: it clears the activity's fields and detaches every listener,
 * using the kept views because three of the clickable views have no field in the activity. One
 * instance binds and unbinds once.
 */
package com.teldatix.job.main.user.register.perfect.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PerfectPersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PerfectPersonActivity target;
    /**
     * Clickable views are kept here, not read back from the activity, so unbind can still reach
     * them after it has nulled the activity's fields, and so that views bound only for clicks can
     * be detached at all.
     */
    private View mEtNationalView;
    private View mTvBirthdayView;
    private View mTvNativeView;
    private View mTvAbodeView;
    private View mTvAbodeStreetView;
    private View mTvMaritalView;
    private View mTvPoliticalView;
    private View mTvWorkExpView;
    private View mTvDegreeView;
    private View mTvFirstWorkTimeView;
    private View mLayHeadView;
    private View mIvAddressView;
    private View mBtnNextView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise each required lookup fails.
     */
    public PerfectPersonActivity_ViewBinding(PerfectPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws at once, with the
     * quoted description naming the field or method in the error, instead of leaving a null field
     * to fail later.
     */
    public PerfectPersonActivity_ViewBinding(PerfectPersonActivity perfectPersonActivity, View view) {
        this.target = perfectPersonActivity;
        perfectPersonActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        perfectPersonActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        perfectPersonActivity.mIvHead = Utils.findRequiredViewAsType(view, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        perfectPersonActivity.mEtRealName = Utils.findRequiredViewAsType(view, R.id.mEtRealName, "field 'mEtRealName'", EditText.class);
        perfectPersonActivity.mRBtnMan = Utils.findRequiredViewAsType(view, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
        perfectPersonActivity.mRBtnWomen = Utils.findRequiredViewAsType(view, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
        perfectPersonActivity.mRGSex = Utils.findRequiredViewAsType(view, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
        // A view that is both a field and a click target is found once, then cast to the field
        // type, so the field and the listener share the same instance.
        View findRequiredView = Utils.findRequiredView(view, R.id.mEtNational, "field 'mEtNational' and method 'onViewClicked'");
        perfectPersonActivity.mEtNational = Utils.castView(findRequiredView, R.id.mEtNational, "field 'mEtNational'", TextView.class);
        this.mEtNationalView = findRequiredView;
        // Debouncing suppresses rapid repeated taps, so one tap on a picker field opens its dialog
        // once instead of stacking several.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        // Same pattern as the nationality field: find, cast to TextView, keep for unbinding, route
        // clicks to onViewClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.mTvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
        perfectPersonActivity.mTvBirthday = Utils.castView(findRequiredView2, R.id.mTvBirthday, "field 'mTvBirthday'", TextView.class);
        this.mTvBirthdayView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.mTvNative, "field 'mTvNative' and method 'onViewClicked'");
        perfectPersonActivity.mTvNative = Utils.castView(findRequiredView3, R.id.mTvNative, "field 'mTvNative'", TextView.class);
        this.mTvNativeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.mTvAbode, "field 'mTvAbode' and method 'onViewClicked'");
        perfectPersonActivity.mTvAbode = Utils.castView(findRequiredView4, R.id.mTvAbode, "field 'mTvAbode'", TextView.class);
        this.mTvAbodeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.mTvAbodeStreet, "field 'mTvAbodeStreet' and method 'onViewClicked'");
        perfectPersonActivity.mTvAbodeStreet = Utils.castView(findRequiredView5, R.id.mTvAbodeStreet, "field 'mTvAbodeStreet'", TextView.class);
        this.mTvAbodeStreetView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        // Plain text inputs get only a field and no listener, so they are not kept in this object
        // and unbind only nulls them.
        perfectPersonActivity.mEtAbodeAddress = Utils.findRequiredViewAsType(view, R.id.mEtAbodeAddress, "field 'mEtAbodeAddress'", EditText.class);
        perfectPersonActivity.mEtEmail = Utils.findRequiredViewAsType(view, R.id.mEtEmail, "field 'mEtEmail'", EditText.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.mTvMarital, "field 'mTvMarital' and method 'onViewClicked'");
        perfectPersonActivity.mTvMarital = Utils.castView(findRequiredView6, R.id.mTvMarital, "field 'mTvMarital'", TextView.class);
        this.mTvMaritalView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.mTvPolitical, "field 'mTvPolitical' and method 'onViewClicked'");
        perfectPersonActivity.mTvPolitical = Utils.castView(findRequiredView7, R.id.mTvPolitical, "field 'mTvPolitical'", TextView.class);
        this.mTvPoliticalView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.mTvWorkExp, "field 'mTvWorkExp' and method 'onViewClicked'");
        perfectPersonActivity.mTvWorkExp = Utils.castView(findRequiredView8, R.id.mTvWorkExp, "field 'mTvWorkExp'", TextView.class);
        this.mTvWorkExpView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.mTvDegree, "field 'mTvDegree' and method 'onViewClicked'");
        perfectPersonActivity.mTvDegree = Utils.castView(findRequiredView9, R.id.mTvDegree, "field 'mTvDegree'", TextView.class);
        this.mTvDegreeView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.mTvFirstWorkTime, "field 'mTvFirstWorkTime' and method 'onViewClicked'");
        perfectPersonActivity.mTvFirstWorkTime = Utils.castView(findRequiredView10, R.id.mTvFirstWorkTime, "field 'mTvFirstWorkTime'", TextView.class);
        this.mTvFirstWorkTimeView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        // Like the other plain inputs, the ID-card field needs no listener.
        perfectPersonActivity.mEtIdCard = Utils.findRequiredViewAsType(view, R.id.mEtIdCard, "field 'mEtIdCard'", EditText.class);
        // The head layout, the address icon and the next button are bound for clicks only: the
        // description mentions just the method and the activity has no field for them. Taps on the
        // avatar area reach onViewClicked through this container, while mIvHead itself has no
        // listener.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.mLayHead, "method 'onViewClicked'");
        this.mLayHeadView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.mIvAddress, "method 'onViewClicked'");
        this.mIvAddressView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                perfectPersonActivity.onViewClicked(view);
            }
        });
        // The next button, like every other click target here, shares onViewClicked, so that
        // method must branch on the view's id.
        View findRequiredView13 = Utils.findRequiredView(view, R.id.mBtnNext, "method 'onViewClicked'");
        this.mBtnNextView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View button) {
                perfectPersonActivity.onViewClicked(button);
            }
        });
    }

    /**
     * Calling unbind a second time throws instead of silently doing nothing, because target is
     * cleared on the first call.
     */
    @Override
    public void unbind() {
        PerfectPersonActivity perfectPersonActivity = this.target;
        if (perfectPersonActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields, so that if anything below throws, a retry still fails
        // the already-cleared check.
        this.target = null;
        perfectPersonActivity.mToolbar = null;
        perfectPersonActivity.mTvTitle = null;
        perfectPersonActivity.mIvHead = null;
        perfectPersonActivity.mEtRealName = null;
        perfectPersonActivity.mRBtnMan = null;
        perfectPersonActivity.mRBtnWomen = null;
        perfectPersonActivity.mRGSex = null;
        perfectPersonActivity.mEtNational = null;
        perfectPersonActivity.mTvBirthday = null;
        perfectPersonActivity.mTvNative = null;
        perfectPersonActivity.mTvAbode = null;
        perfectPersonActivity.mTvAbodeStreet = null;
        perfectPersonActivity.mEtAbodeAddress = null;
        perfectPersonActivity.mEtEmail = null;
        perfectPersonActivity.mTvMarital = null;
        perfectPersonActivity.mTvPolitical = null;
        perfectPersonActivity.mTvWorkExp = null;
        perfectPersonActivity.mTvDegree = null;
        perfectPersonActivity.mTvFirstWorkTime = null;
        perfectPersonActivity.mEtIdCard = null;
        // Removing each listener drops the anonymous listener's hold on the activity, so views
        // that outlive it do not keep it reachable; each view reference is then cleared too.
        this.mEtNationalView.setOnClickListener(null);
        this.mEtNationalView = null;
        this.mTvBirthdayView.setOnClickListener(null);
        this.mTvBirthdayView = null;
        this.mTvNativeView.setOnClickListener(null);
        this.mTvNativeView = null;
        this.mTvAbodeView.setOnClickListener(null);
        this.mTvAbodeView = null;
        this.mTvAbodeStreetView.setOnClickListener(null);
        this.mTvAbodeStreetView = null;
        this.mTvMaritalView.setOnClickListener(null);
        this.mTvMaritalView = null;
        this.mTvPoliticalView.setOnClickListener(null);
        this.mTvPoliticalView = null;
        this.mTvWorkExpView.setOnClickListener(null);
        this.mTvWorkExpView = null;
        this.mTvDegreeView.setOnClickListener(null);
        this.mTvDegreeView = null;
        this.mTvFirstWorkTimeView.setOnClickListener(null);
        this.mTvFirstWorkTimeView = null;
        this.mLayHeadView.setOnClickListener(null);
        this.mLayHeadView = null;
        this.mIvAddressView.setOnClickListener(null);
        this.mIvAddressView = null;
        this.mBtnNextView.setOnClickListener(null);
        this.mBtnNextView = null;
    }
}
