/*
 * Connects the views of a given root to the fields of a PerRegisterFragment, and sends taps on
 * five of those views to its single onViewClicked method. The constructor does all the lookups and
 * listener setup at once. unbind reverses this by clearing the fragment's view fields and removing
 * the listeners. After unbind, the binding is unusable.
 */
package com.teldatix.job.main.user.register.perRegister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PerRegisterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which also marks the binding as used
     * up.
     */
    private PerRegisterFragment target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners; three of
     * them have no matching field in the fragment.
     */
    private View mTvShowView;
    private View mBtnSendCodeView;
    private View mBtnChangeNumView;
    private View mBtnRegisterView;
    private View mTvAgreementView;

    public PerRegisterFragment_ViewBinding(final PerRegisterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.mTvShow, "field 'mTvShow' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView, so a layout change of widget type
        // fails here rather than later.
        target.mTvShow = Utils.castView(view, R.id.mTvShow, "field 'mTvShow'", TextView.class);
        mTvShowView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; every listener here forwards
        // to the same onViewClicked method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that are only read or written, not clicked, are looked up and type-checked in one
        // call without keeping a reference.
        target.mLayAgent = Utils.findRequiredViewAsType(source, R.id.mLayAgent, "field 'mLayAgent'", LinearLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
        target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
        mBtnSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
        target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.mEtRePassword, "field 'mEtRePassword'", EditText.class);
        target.mEtInviteUsername = Utils.findRequiredViewAsType(source, R.id.mEtInviteUsername, "field 'mEtInviteUsername'", EditText.class);
        target.mEtInviteUser = Utils.findRequiredViewAsType(source, R.id.mEtInviteUser, "field 'mEtInviteUser'", EditText.class);
        // This button and the next two are only listened to, so the fragment gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.mBtnChangeNum, "method 'onViewClicked'");
        mBtnChangeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnRegister, "method 'onViewClicked'");
        mBtnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAgreement, "method 'onViewClicked'");
        mTvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PerRegisterFragment target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views that are being destroyed;
        // the fragment code must not touch them after this point.
        target.mTvShow = null;
        target.mLayAgent = null;
        target.mTvUserName = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnSendCode = null;
        target.mEtPassword = null;
        target.mEtRePassword = null;
        target.mEtInviteUsername = null;
        target.mEtInviteUser = null;

        // Removing each listener drops the listener's hold on the fragment before the stored view
        // itself is forgotten.
        mTvShowView.setOnClickListener(null);
        mTvShowView = null;
        mBtnSendCodeView.setOnClickListener(null);
        mBtnSendCodeView = null;
        mBtnChangeNumView.setOnClickListener(null);
        mBtnChangeNumView = null;
        mBtnRegisterView.setOnClickListener(null);
        mBtnRegisterView = null;
        mTvAgreementView.setOnClickListener(null);
        mTvAgreementView = null;
    }
}
