/*
 * Connects SetPasswordActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and assigns it to the target, and unbind clears them again.
 * The one-argument constructor searches the window's decor view. unbind works only once: a second
 * call throws IllegalStateException because target has already been set to null.
 */
package com.teldatix.job.main.tab5.setting.setPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    private View mBtnSubmit;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or the view has a different type, so
        // the layout and these fields must stay in step. The description string names the field in
        // that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mLayPassword = Utils.findRequiredViewAsType(source, R.id.mLayPassword, "field 'mLayPassword'", LinearLayout.class);
        target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.mEtOldPassword, "field 'mEtOldPassword'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
        target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.mEtRePassword, "field 'mEtRePassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
        mBtnSubmit = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // target is the marker for whether bindings are still live. It is cleared before the
        // fields so that a repeated call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mLayPassword = null;
        target.mEtOldPassword = null;
        target.mEtPassword = null;
        target.mEtRePassword = null;

        mBtnSubmit.setOnClickListener(null);
        mBtnSubmit = null;
    }
}
