/*
 * Shows one insurance policy's payment records as a pull-to-refresh list topped by a header that
 * summarises the policy. initData reads the policy id from the launching intent and starts a
 * refresh. Each refresh asks the presenter to fetch the records for that id. The presenter answers
 * through insurancepolicy_get_payment_records, which fills the header and replaces the rows, or
 * through getError, which only stops the spinner. The toolbar, title, swipe layout and list fields
 * are assigned by PaymentRecordsActivity_ViewBinding, not by this class.
 */
package com.teldatix.job.main.tab5.c.myInsurance.paymentRecords;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PaymentRecordsEntity;
import com.teldatix.job.main.tab5.c.adapter.PaymentRecordsAdapter;

import io.reactivex.ObservableTransformer;

public class PaymentRecordsActivity extends BaseActivity<PaymentRecordsContract.View, PaymentRecordsContract.Presenter> implements PaymentRecordsContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;
    private PaymentRecordsAdapter mAdapter;
    private int pageno = 1;//页面
    private int pageTotal = 1;//总页数
    /**
     * initData overwrites this empty default with getStringExtra, which yields null when the
     * intent carries no "id" extra.
     */
    private String id="";
    /**
     * These header views live in the separately inflated header layout, so they are looked up by
     * hand in initViews rather than bound with the other views.
     */
    private TextView mTvPayid_amount;
    private TextView mTvProduct_amount;
    private TextView mTvIssue_num;
    private TextView mTvPay_time;

    @Override
    public PaymentRecordsContract.Presenter createPresenter() {
        // The presenter keeps this context and passes it to the model with each request.
        return new PaymentRecordsPresenter(mContext);
    }

    @Override
    public PaymentRecordsContract.View createView() {
        return this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("缴费记录");
    }
    @Override
    public void initViews() {
        // A null parent means no parent layout params are applied at inflation; the adapter
        // attaches the view as its header below.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_payment_records, null);
        mTvPayid_amount = headView.findViewById(R.id.mTvPayid_amount);
        mTvProduct_amount = headView.findViewById(R.id.mTvProduct_amount);
        mTvIssue_num = headView.findViewById(R.id.mTvIssue_num);
        mTvPay_time = headView.findViewById(R.id.mTvPay_time);

        // The adapter starts empty; rows arrive only through setNewData once the first response
        // has been parsed.
        mAdapter = new PaymentRecordsAdapter(null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void initListeners() {
        // Tapping the base class's error view or no-data view shows the spinner and retries
        // exactly as a pull-down refresh would.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mOnClickListener);
        mNoDataView.setOnClickListener(mOnClickListener);
    }

    @Override
    public void initData() {
        id=getIntent().getStringExtra("id");
        // SwipeRefreshLayout shows its spinner by itself only on a user pull, so a refresh started
        // in code must switch it on first.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1, and the request sends only the id, so the whole record
        // set comes back in one response.
        pageno = 1;
        initList();
    }

    private void initList() {
        mPresenter.insurancepolicy_get_payment_records(id);

    }

    @Override
    public void insurancepolicy_get_payment_records(PaymentRecordsEntity data) {
        // Null data leaves the header and the list as they were.
        if (data == null) {
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mTvPayid_amount.setText(data.getInsure().getPayid_amount());
        mTvProduct_amount.setText(data.getInsure().getProduct_amount());
        // Joins the two values with a slash, so issue_num 3 and totpmts 12 display as "3/12".
        mTvIssue_num.setText(data.getInsure().getIssue_num() + "/" + data.getInsure().getTotpmts());
        mTvPay_time.setText(data.getInsure().getPay_time());
        // A null or empty list clears the rows already shown.
        if (data.getDatalist() != null && data.getDatalist().size() > 0) {
            mAdapter.setNewData(data.getDatalist());
        } else {
            mAdapter.setNewData(null);
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie each request to this activity's lifecycle through the base
        // class's bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // Every error type only stops the spinner; the header and rows keep whatever they showed
        // before.
        mSwipeRefresh.setRefreshing(false);
    }
}
