/*
 * Assigns the activity's four bound view fields and clears them again on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks each id up
 * under the given root view. findRequiredViewAsType fails for an id that is absent or bound to
 * another view type. unbind clears every field and may succeed only once.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class SelectStaffActivity_ViewBinding implements Unbinder {
    private SelectStaffActivity target;

    @UiThread
    public SelectStaffActivity_ViewBinding(SelectStaffActivity target) {
        // Using the decor view means ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStaffActivity_ViewBinding(SelectStaffActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStaffActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
