/*
 * Connects LookPunchCardBActivity's view fields to its layout and routes the month-arrow clicks.
 * The constructor finds each required view by id in the source view, by default the window's decor
 * view, and stores it in the matching activity field. The mIvLeft and mIvNext views get debouncing
 * click listeners that call onViewClicked. unbind clears the fields and listeners again, and it
 * may be called only once.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.look;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.calendarView.ZWCalendarView;

public class LookPunchCardBActivity_ViewBinding implements Unbinder {
    /**
     * The target becomes null after unbind, and unbind uses that as its guard against a second
     * call.
     */
    private LookPunchCardBActivity target;

    /**
     * The two arrow views are kept only so unbind can detach their listeners.
     */
    private View mIvLeftView;
    private View mIvNextView;

    @UiThread
    public LookPunchCardBActivity_ViewBinding(LookPunchCardBActivity target) {
        // Uses the whole window content as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookPunchCardBActivity_ViewBinding(final LookPunchCardBActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails at bind time with a
        // message naming the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mTvShow = Utils.findRequiredViewAsType(source, R.id.mTvShow, "field 'mTvShow'", TextView.class);
        target.mZWCalendarView = Utils.findRequiredViewAsType(source, R.id.mZWCalendarView, "field 'mZWCalendarView'", ZWCalendarView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvMonthNum = Utils.findRequiredViewAsType(source, R.id.mTvMonthNum, "field 'mTvMonthNum'", TextView.class);
        target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.mTvAllNum, "field 'mTvAllNum'", TextView.class);

        View view;
        // The description names the method being bound, for the failure message.
        view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
        mIvLeftView = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so rapid
        // taps do not skip several months.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvNext, "method 'onViewClicked'");
        mIvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LookPunchCardBActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mTvShow = null;
        target.mZWCalendarView = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvMonthNum = null;
        target.mTvAllNum = null;

        // The anonymous listeners capture the activity, so they are removed to stop the views from
        // holding a reference to it.
        mIvLeftView.setOnClickListener(null);
        mIvLeftView = null;
        mIvNextView.setOnClickListener(null);
        mIvNextView = null;
    }
}
