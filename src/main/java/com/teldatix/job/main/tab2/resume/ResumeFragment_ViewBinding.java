/*
 * Connects a ResumeFragment to its inflated layout. The constructor looks up ten views and stores
 * them in the fragment's fields. It also routes clicks on six views, the city label and five
 * filter or sort containers, to the fragment's onViewClicked. unbind reverses this and may run
 * only once per binding.
 */
package com.teldatix.job.main.tab2.resume;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ResumeFragment_ViewBinding implements Unbinder {
    private ResumeFragment target;

    /**
     * These six fields keep the clickable views so unbind can detach their listeners; the
     * constructor assigns all of them.
     */
    private View view7f0801a0;
    private View view7f08015f;
    private View view7f080177;
    private View view7f080139;
    private View view7f0801a2;
    private View view7f080164;

    /**
     * Each lookup uses a findRequired call, which fails if the id is absent from source; the
     * quoted text names the member in that failure message.
     */
    public ResumeFragment_ViewBinding(final ResumeFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // The city label is both a field and a click target, so it is looked up once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.mTvSelectCity, "field 'mTvSelectCity' and method 'onViewClicked'");
        target.mTvSelectCity = Utils.castView(view, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
        view7f0801a0 = view;
        // The debouncing listener drops a click that arrives while an earlier click on a debounced
        // view is still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.mEtSearch, "field 'mEtSearch'", EditText.class);
        target.mTvPost = Utils.findRequiredViewAsType(source, R.id.mTvPost, "field 'mTvPost'", TextView.class);
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.mTvEducation, "field 'mTvEducation'", TextView.class);
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.mTvPay, "field 'mTvPay'", TextView.class);
        target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.mTvExperience, "field 'mTvExperience'", TextView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.mTvSort, "field 'mTvSort'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The container views get a listener only; the fragment keeps no field for them and tells
        // them apart inside onViewClicked by the view passed in.
        view = Utils.findRequiredView(source, R.id.mLayPost, "method 'onViewClicked'");
        view7f08015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayEducation, "method 'onViewClicked'");
        view7f080139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayPay, "method 'onViewClicked'");
        view7f080164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayExperience, "method 'onViewClicked'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLaySort, "method 'onViewClicked'");
        view7f0801a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are reset, so a second call throws instead of
        // nulling the fields again.
        ResumeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvSelectCity = null;
        target.mEtSearch = null;
        target.mTvPost = null;
        target.mTvEducation = null;
        target.mTvPay = null;
        target.mTvExperience = null;
        target.mTvSort = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        view7f0801a0.setOnClickListener(null);
        view7f0801a0 = null;
        view7f08015f.setOnClickListener(null);
        view7f08015f = null;
        view7f080139.setOnClickListener(null);
        view7f080139 = null;
        view7f080164.setOnClickListener(null);
        view7f080164 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f0801a2.setOnClickListener(null);
        view7f0801a2 = null;
    }
}
