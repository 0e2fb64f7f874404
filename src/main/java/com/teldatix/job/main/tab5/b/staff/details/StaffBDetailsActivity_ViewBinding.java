/*
 * Connects StaffBDetailsActivity's view fields to the views in its layout by ID and sends clicks
 * on five of those views to its onViewClicked. The constructor looks up each required view, casts
 * it to the field's type, and keeps each clickable view in a private field. unbind later nulls the
 * activity's fields and removes those listeners. Construction must come after the layout is set,
 * because a lookup fails on a missing view, and unbind may run only once.
 */
package com.teldatix.job.main.tab5.b.staff.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class StaffBDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private StaffBDetailsActivity target;

    public StaffBDetailsActivity_ViewBinding(StaffBDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StaffBDetailsActivity_ViewBinding(StaffBDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the ID is absent or the
        // view has another type, so a layout change shows up here at once.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.mTvSex, "field 'mTvSex'", TextView.class);
        target.mTvStates = Utils.findRequiredViewAsType(source, R.id.mTvStates, "field 'mTvStates'", TextView.class);
        target.mLayQuitReson = Utils.findRequiredViewAsType(source, R.id.mLayQuitReson, "field 'mLayQuitReson'", LinearLayout.class);
        target.mTvQuitReson = Utils.findRequiredViewAsType(source, R.id.mTvQuitReson, "field 'mTvQuitReson'", TextView.class);
        // mViewQuitReson is bound as a plain View, so no cast is made.
        target.mViewQuitReson = Utils.findRequiredView(source, R.id.mViewQuitReson, "field 'mViewQuitReson'");
        target.mTvFileNo = Utils.findRequiredViewAsType(source, R.id.mTvFileNo, "field 'mTvFileNo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.mTvCompanyName, "field 'mTvCompanyName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.mTvDepartment, "field 'mTvDepartment'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.mTvPosition, "field 'mTvPosition'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
        target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.mTvCardNo, "field 'mTvCardNo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Each clickable view is looked up first as a plain View so that the same reference can be
        // cast into the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.mTvSet, "field 'mTvSet' and method 'onViewClicked'");
        target.mTvSet = Utils.castView(view, R.id.mTvSet, "field 'mTvSet'", TextView.class);
        // Kept so that unbind can still remove the listener after the activity's field is cleared.
        viewTvSet = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvEntry, "field 'mTvEntry' and method 'onViewClicked'");
        target.mTvEntry = Utils.castView(view, R.id.mTvEntry, "field 'mTvEntry'", TextView.class);
        viewTvEntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The panel gets a listener as well, so taps on its background are consumed and reach the
        // empty mPopupWindow case.
        view = Utils.findRequiredView(source, R.id.mPopupWindow, "field 'mPopupWindow' and method 'onViewClicked'");
        target.mPopupWindow = Utils.castView(view, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
        viewPopupWindow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        // mTvSubmit and mIvClose have no fields in the activity, so only their listeners are set
        // and stored.
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears the target first; a second call finds null and throws.
        StaffBDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views, so the activity must not use them after unbind.
        target.mToolbar = null;
        target.mTvTitle = null;
        target.mIvHead = null;
        target.mTvUserName = null;
        target.mTvSex = null;
        target.mTvStates = null;
        target.mLayQuitReson = null;
        target.mTvQuitReson = null;
        target.mViewQuitReson = null;
        target.mTvFileNo = null;
        target.mTvTime = null;
        target.mTvCompanyName = null;
        target.mTvDepartment = null;
        target.mTvPosition = null;
        target.mTvAddress = null;
        target.mTvCardNo = null;
        target.mRecyclerView = null;
        target.mTvSet = null;
        target.mTvEntry = null;
        target.mPopupWindow = null;
        target.mRecycler = null;
        target.mTvName = null;

        // Removes each listener so the views no longer hold a reference to the activity.
        viewTvSet.setOnClickListener(null);
        viewTvSet = null;
        viewTvEntry.setOnClickListener(null);
        viewTvEntry = null;
        viewPopupWindow.setOnClickListener(null);
        viewPopupWindow = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }

    /**
     * Clickable views kept only so that unbind can clear their listeners.
     */
    private View viewTvSet;
    private View viewTvEntry;
    private View viewPopupWindow;
    private View viewTvSubmit;
    private View viewIvClose;
}
