/*
 * Connects LinkmanActivity's view fields to the views in its layout by id, and clears them again
 * on unbind. Each lookup is required, so a layout missing any of the six ids fails at bind time
 * instead of leaving a null field.
 */
package com.teldatix.job.main.tab5.c.myInsurance.linkman;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class LinkmanActivity_ViewBinding implements Unbinder {
    private LinkmanActivity target;

    @UiThread
    public LinkmanActivity_ViewBinding(LinkmanActivity target) {
        // Binds against the window's decor view, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkmanActivity_ViewBinding(LinkmanActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.mTvSelectType, "field 'mTvSelectType'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.mIvSelect, "field 'mIvSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        LinkmanActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of quietly
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mToolbar = null;
        target.mTvTitle = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvSelectType = null;
        target.mIvSelect = null;
    }
}
