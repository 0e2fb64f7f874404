/*
 * Binds RecommendResumeActivity's view fields to views found by id under a root view, and sends
 * clicks on seven of those views to the activity's single onViewClicked handler through
 * ButterKnife's debouncing listener. Every lookup is required, so a missing id or a view of the
 * wrong type throws while the constructor runs. unbind reverses this work: it clears the
 * activity's fields, detaches each listener and drops the views held here. unbind works only once.
 */
package com.teldatix.job.main.tab2.recommend;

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

/**
 * Holds the activity and every clickable view so that unbind can reach them again without another
 * lookup.
 */
public class RecommendResumeActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind and doubles as the flag that tells whether the bindings are
     * still live.
     */
    private RecommendResumeActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. mBtnSure has no field
     * in the activity, so mBtnSureView is the only reference to it here.
     */
    private View mEtNationView;
    private View mTvBirthdayView;
    private View mTvFrontView;
    private View mTvVersoView;
    private View mIvFrontView;
    private View mIvVersoView;
    private View mBtnSureView;

    /**
     * The decor view is the search root, so the activity's content view must be set before this
     * binding is built.
     */
    public RecommendResumeActivity_ViewBinding(RecommendResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains the ids, so callers can bind against a root they
     * choose.
     */
    public RecommendResumeActivity_ViewBinding(final RecommendResumeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
        target.mRGSex = Utils.findRequiredViewAsType(source, R.id.mRGSex, "field 'mRGSex'", RadioGroup.class);
        target.mRBtnMan = Utils.findRequiredViewAsType(source, R.id.mRBtnMan, "field 'mRBtnMan'", RadioButton.class);
        target.mRBtnWomen = Utils.findRequiredViewAsType(source, R.id.mRBtnWomen, "field 'mRBtnWomen'", RadioButton.class);
        // A view that is both a field and a click target is looked up once, cast into the field,
        // kept here and then given a listener. The description names both uses, so a failed lookup
        // reports which one it was.
        view = Utils.findRequiredView(source, R.id.mEtNation, "field 'mEtNation' and method 'onViewClicked'");
        target.mEtNation = Utils.castView(view, R.id.mEtNation, "field 'mEtNation'", TextView.class);
        mEtNationView = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view to the same method, so the activity has
                // to tell the views apart by their id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
        target.mTvBirthday = Utils.castView(view, R.id.mTvBirthday, "field 'mTvBirthday'", TextView.class);
        mTvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.mEtIdCard, "field 'mEtIdCard'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        target.mEtDate = Utils.findRequiredViewAsType(source, R.id.mEtDate, "field 'mEtDate'", EditText.class);
        target.mEtIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.mEtIssuingAuthority, "field 'mEtIssuingAuthority'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvFront, "field 'mTvFront' and method 'onViewClicked'");
        target.mTvFront = Utils.castView(view, R.id.mTvFront, "field 'mTvFront'", TextView.class);
        mTvFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvVerso, "field 'mTvVerso' and method 'onViewClicked'");
        target.mTvVerso = Utils.castView(view, R.id.mTvVerso, "field 'mTvVerso'", TextView.class);
        mTvVersoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvFront, "field 'mIvFront' and method 'onViewClicked'");
        target.mIvFront = Utils.castView(view, R.id.mIvFront, "field 'mIvFront'", ImageView.class);
        mIvFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvVerso, "field 'mIvVerso' and method 'onViewClicked'");
        target.mIvVerso = Utils.castView(view, R.id.mIvVerso, "field 'mIvVerso'", ImageView.class);
        mIvVersoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mBtnSure is only a click target, so it skips the cast and no activity field is set for
        // it.
        view = Utils.findRequiredView(source, R.id.mBtnSure, "method 'onViewClicked'");
        mBtnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets the binding be marked cleared first and still null
        // the activity's fields afterwards.
        RecommendResumeActivity target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields releases the activity's references to the views.
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mEtPhone = null;
        target.mEtName = null;
        target.mRGSex = null;
        target.mRBtnMan = null;
        target.mRBtnWomen = null;
        target.mEtNation = null;
        target.mTvBirthday = null;
        target.mEtIdCard = null;
        target.mEtAddress = null;
        target.mEtDate = null;
        target.mEtIssuingAuthority = null;
        target.mTvFront = null;
        target.mTvVerso = null;
        target.mIvFront = null;
        target.mIvVerso = null;

        // Each anonymous listener captures target, so it is detached to stop the views from
        // keeping the activity reachable.
        mEtNationView.setOnClickListener(null);
        mEtNationView = null;
        mTvBirthdayView.setOnClickListener(null);
        mTvBirthdayView = null;
        mTvFrontView.setOnClickListener(null);
        mTvFrontView = null;
        mTvVersoView.setOnClickListener(null);
        mTvVersoView = null;
        mIvFrontView.setOnClickListener(null);
        mIvFrontView = null;
        mIvVersoView.setOnClickListener(null);
        mIvVersoView = null;
        mBtnSureView.setOnClickListener(null);
        mBtnSureView = null;
    }
}
