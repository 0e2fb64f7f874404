/*
 * Links EditCertificateActivity's layout views to its fields and routes clicks on the time field
 * and the save button to onViewClicked. unbind undoes all of it. Every lookup is required, so
 * binding must happen after the activity's layout is set. Each view id must exist in that layout,
 * or construction fails with a message built from the quoted field description.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class EditCertificateActivity_ViewBinding implements Unbinder {
    private EditCertificateActivity target;

    private View view2131297242;
    private View view2131296506;

    @UiThread
    public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // Found first as a plain View so the same reference can be cast into the field, kept for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.mTvTime, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        view2131297242 = view;
        // DebouncingOnClickListener filters closely repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBtnSave, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.mBtnSave, "field 'mBtnSave'", Button.class);
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditCertificateActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvTime = null;
        target.mEtName = null;
        target.mBtnSave = null;

        // Removing the listeners from the stored views drops their references to the activity.
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
    }
}
