/*
 * Connects FriendDataActivity's view fields to its layout. The constructor looks up each view by
 * resource id and casts it into the matching field of the activity. For eight of those views it
 * also installs a click listener that forwards to the activity's single onViewClicked handler.
 * Those eight views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears every activity field and listener, and must run only once after
 * binding, because a second call throws.
 */
package com.teldatix.job.main.tab1.friendData;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

/**
 * Holds the bound activity and the clickable views between construction and unbind; a null target
 * marks that unbinding has already happened.
 */
public class FriendDataActivity_ViewBinding implements Unbinder {

    private FriendDataActivity target;

    /**
     * Each of these eight fields holds one view that was given a click listener, so unbind can
     * reset it; otherwise those views would keep listeners that capture the activity.
     */
    private View ivRightView;
    private View layChangeRemarkView;
    private View btnAddView;
    private View btnSendView;
    private View layDialogView;
    private View tvReportView;
    private View tvDeleteView;
    private View tvCancelView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window; the content view must already be set or the required lookups fail.
     */
    public FriendDataActivity_ViewBinding(FriendDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root to search. Each lookup is required, so a missing id or a view of
     * the wrong class stops binding with an exception whose text includes the quoted field
     * description.
     */
    public FriendDataActivity_ViewBinding(final FriendDataActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        View view;
        // Clickable views are first found as a plain View, then cast into the field, remembered
        // and given a listener; the local variable is reused for each of them.
        view = Utils.findRequiredView(source, R.id.mIvRight, "field 'mIvRight' and method 'onViewClicked'");
        target.mIvRight = Utils.castView(view, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
        ivRightView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // then calls doClick. doClick passes the clicked view on, so the shared handler can tell
        // which of the eight views was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.mTvNickName, "field 'mTvNickName'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
        // The remark row is a LinearLayout but is made clickable here and routed to the same
        // handler as the buttons.
        view = Utils.findRequiredView(source, R.id.mLayChangeRemark, "field 'mLayChangeRemark' and method 'onViewClicked'");
        target.mLayChangeRemark = Utils.castView(view, R.id.mLayChangeRemark, "field 'mLayChangeRemark'", LinearLayout.class);
        layChangeRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayPerson = Utils.findRequiredViewAsType(source, R.id.mLayPerson, "field 'mLayPerson'", LinearLayout.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.mTvSex, "field 'mTvSex'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTvAge, "field 'mTvAge'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
        target.mTvHometown = Utils.findRequiredViewAsType(source, R.id.mTvHometown, "field 'mTvHometown'", TextView.class);
        target.mLayCompany = Utils.findRequiredViewAsType(source, R.id.mLayCompany, "field 'mLayCompany'", LinearLayout.class);
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.mTvIndustry, "field 'mTvIndustry'", TextView.class);
        target.mTvNature = Utils.findRequiredViewAsType(source, R.id.mTvNature, "field 'mTvNature'", TextView.class);
        target.mTvScale = Utils.findRequiredViewAsType(source, R.id.mTvScale, "field 'mTvScale'", TextView.class);
        target.mTvLocations = Utils.findRequiredViewAsType(source, R.id.mTvLocations, "field 'mTvLocations'", TextView.class);
        // The two checkboxes get no listener from this binding, only their field assignment.
        target.mCbMessageFree = Utils.findRequiredViewAsType(source, R.id.mCbMessageFree, "field 'mCbMessageFree'", CheckBox.class);
        target.mCbTop = Utils.findRequiredViewAsType(source, R.id.mCbTop, "field 'mCbTop'", CheckBox.class);
        target.mLaySetting = Utils.findRequiredViewAsType(source, R.id.mLaySetting, "field 'mLaySetting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mBtnAdd, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.mBtnAdd, "field 'mBtnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnSend, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.mBtnSend, "field 'mBtnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayStates = Utils.findRequiredViewAsType(source, R.id.mLayStates, "field 'mLayStates'", LinearLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.mTvState, "field 'mTvState'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.mTvRemarks, "field 'mTvRemarks'", TextView.class);
        // mLayDialog and the three text views after it (report, delete, cancel) are also clickable
        // and share the same handler.
        view = Utils.findRequiredView(source, R.id.mLayDialog, "field 'mLayDialog' and method 'onViewClicked'");
        target.mLayDialog = Utils.castView(view, R.id.mLayDialog, "field 'mLayDialog'", LinearLayout.class);
        layDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvReport, "field 'mTvReport' and method 'onViewClicked'");
        target.mTvReport = Utils.castView(view, R.id.mTvReport, "field 'mTvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvDelete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.mTvDelete, "field 'mTvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated unbind hits the null check and throws instead of clearing twice.
        FriendDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every view field releases the activity's references to the view tree; activity
        // code that touches these fields after unbind will see null.
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mToolbar = null;
        target.mIvCover = null;
        target.mTvName = null;
        target.mTvNickName = null;
        target.mTvNumber = null;
        target.mLayChangeRemark = null;
        target.mLayPerson = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvLocation = null;
        target.mTvHometown = null;
        target.mLayCompany = null;
        target.mTvIndustry = null;
        target.mTvNature = null;
        target.mTvScale = null;
        target.mTvLocations = null;
        target.mCbMessageFree = null;
        target.mCbTop = null;
        target.mLaySetting = null;
        target.mBtnAdd = null;
        target.mBtnSend = null;
        target.mLayStates = null;
        target.mTvState = null;
        target.mTvRemarks = null;
        target.mLayDialog = null;
        target.mTvReport = null;
        target.mTvDelete = null;
        target.mTvCancel = null;

        // Each clickable view has its listener removed before the reference is dropped, since the
        // listener object holds the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        layChangeRemarkView.setOnClickListener(null);
        layChangeRemarkView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        layDialogView.setOnClickListener(null);
        layDialogView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
