/*
 * Connects ResumeBFragment to its layout. The constructor looks up twenty views inside source and
 * stores them in the fragment's fields. It also hooks nine views to the fragment's single
 * onViewClicked handler, which must tell clicks apart by the view it receives. Each view* field
 * here exists only so that unbind can detach that view's listener later. unbind must run once,
 * after the constructor, and undoes both halves: it nulls the fragment's fields and clears the
 * listeners.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.niceSpinner.NiceSpinner;

public class ResumeBFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ResumeBFragment target;

    /**
     * Click targets kept so unbind can remove their listeners; six of them are bound only for the
     * click and have no field on the fragment.
     */
    private View viewTvState;
    private View viewTvTime;
    private View viewTvSend;
    private View viewLayPost;
    private View viewIvClose;
    private View viewIvRemarksClose;
    private View viewTvSubmit;
    private View viewMView;
    private View viewMView1;

    public ResumeBFragment_ViewBinding(final ResumeBFragment target, View source) {
        this.target = target;

        // Reused for each click-bound view, which has to be found as a plain View first, then
        // cast, then given a listener.
        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, so a layout missing any of these ids fails at bind time.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvPost = Utils.findRequiredViewAsType(source, R.id.mTvPost, "field 'mTvPost'", TextView.class);
        // The description names both the field and the method, so a lookup failure message points
        // at both.
        view = Utils.findRequiredView(source, R.id.mTvState, "field 'mTvState' and method 'onViewClicked'");
        target.mTvState = Utils.castView(view, R.id.mTvState, "field 'mTvState'", TextView.class);
        viewTvState = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them after the first one, so a quick double tap reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPopupWindow = Utils.findRequiredViewAsType(source, R.id.mPopupWindow, "field 'mPopupWindow'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mTvTime, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvSend, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.mTvSend, "field 'mTvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle_time = Utils.findRequiredViewAsType(source, R.id.mTvTitle_time, "field 'mTvTitle_time'", TextView.class);
        target.mTvTitle_address = Utils.findRequiredViewAsType(source, R.id.mTvTitle_address, "field 'mTvTitle_address'", TextView.class);
        target.mRemarksPopupWindow = Utils.findRequiredViewAsType(source, R.id.mRemarksPopupWindow, "field 'mRemarksPopupWindow'", RelativeLayout.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", NiceSpinner.class);
        target.mRGOpinion = Utils.findRequiredViewAsType(source, R.id.mRGOpinion, "field 'mRGOpinion'", RadioGroup.class);
        target.mRBtnOne = Utils.findRequiredViewAsType(source, R.id.mRBtnOne, "field 'mRBtnOne'", RadioButton.class);
        target.mRBtnTwo = Utils.findRequiredViewAsType(source, R.id.mRBtnTwo, "field 'mRBtnTwo'", RadioButton.class);
        target.mRBtnThree = Utils.findRequiredViewAsType(source, R.id.mRBtnThree, "field 'mRBtnThree'", RadioButton.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.mEtRemarks, "field 'mEtRemarks'", EditText.class);
        // From here on, views are looked up only to receive clicks; they are not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.mLayPost, "method 'onViewClicked'");
        viewLayPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvRemarksClose, "method 'onViewClicked'");
        viewIvRemarksClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mView and mView1 also have no field; their clicks reach the same handler as the close
        // and submit buttons, which decides by id what to do.
        view = Utils.findRequiredView(source, R.id.mView, "method 'onViewClicked'");
        viewMView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mView1, "method 'onViewClicked'");
        viewMView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any other step makes a second
        // unbind throw instead of repeating the work.
        ResumeBFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to all twenty views set in the constructor.
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mTvPost = null;
        target.mTvState = null;
        target.mPopupWindow = null;
        target.mTvTime = null;
        target.mEtAddress = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvTitle = null;
        target.mTvSend = null;
        target.mTvTitle_time = null;
        target.mTvTitle_address = null;
        target.mRemarksPopupWindow = null;
        target.mSpinner = null;
        target.mRGOpinion = null;
        target.mRBtnOne = null;
        target.mRBtnTwo = null;
        target.mRBtnThree = null;
        target.mEtRemarks = null;

        // Listeners are cleared because each anonymous listener captures target and would
        // otherwise keep the fragment reachable from its old views.
        viewTvState.setOnClickListener(null);
        viewTvState = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewLayPost.setOnClickListener(null);
        viewLayPost = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvRemarksClose.setOnClickListener(null);
        viewIvRemarksClose = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewMView.setOnClickListener(null);
        viewMView = null;
        viewMView1.setOnClickListener(null);
        viewMView1 = null;
    }
}
