/*
 * Shows one user's overdraft figures and their advance list. initData stores user_id from the
 * "bundle" extra. Every onResume then asks the presenter for page 1 of the advance list and for
 * the summary; their callbacks fill the RecyclerView adapter and the header views. Both click
 * targets open another screen with the same user_id, and coming back from either one runs onResume
 * again, which refreshes both.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.main.tab5.b.adapter.OverdraftBAdapter;
import com.teldatix.job.main.tab5.b.payoff.overdraft.add.AddOverdraftBActivity;
import com.teldatix.job.main.tab5.b.payoff.overdraft.look.LookPunchCardBActivity;
import com.teldatix.job.utils.GlideApp;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class OverdraftBActivity extends BaseActivity<OverdraftBContract.View, OverdraftBContract.Presenter> implements OverdraftBContract.View {

    Toolbar mToolbar;
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvAmount;
    TextView mTvAlready_amount;
    TextView mTvAttendance_count;

    private OverdraftBAdapter mAdapter;
    private Bundle mBundle;
    /**
     * Set in initData and reused for both requests and for the bundles passed to the two child
     * screens.
     */
    private String user_id = "";

    @Override
    public OverdraftBContract.Presenter createPresenter() {
        return new OverdraftBPresenter(mContext);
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
            public void onClick(View v) {
                finish();
            }
        });

        // The title reads "overdraft limit".
        mTvTitle.setText("可透支额度");
    }

    @Override
    public void initViews() {
        // The adapter starts empty; wages_get_advance_list fills it once the request returns.
        mAdapter = new OverdraftBAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The launching intent must carry a "bundle" extra with "user_id"; without the bundle,
        // this line throws.
        user_id = getIntent().getBundleExtra("bundle").getString("user_id");
    }

    @Override
    public void getError(int errorCode) {
        // On a request error the list is emptied rather than left showing stale rows.
        mAdapter.setNewData(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overdraft_b;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayLook:
                // Each branch builds a fresh Bundle, so the child screen receives only user_id.
                mBundle = new Bundle();
                mBundle.putString("user_id", user_id);
                startActivity(LookPunchCardBActivity.class, mBundle);
                break;
            case R.id.mTvAdd:
                mBundle = new Bundle();
                mBundle.putString("user_id", user_id);
                startActivity(AddOverdraftBActivity.class, mBundle);
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so changes made in AddOverdraftBActivity
        // appear on return. Only page "1" is requested, and it replaces the whole list.
        mPresenter.wages_get_advance_list(user_id, "1");
        mPresenter.wages_get_advance_data(user_id);
    }

    @Override
    public void wages_get_advance_list(BaseListEntity entity) {
        // The rows come out as a raw List from entity.getData().getDatalist() and replace the
        // adapter's contents.
        List mList = entity.getData().getDatalist();
        mAdapter.setNewData(mList);
    }

    @Override
    public void wages_get_advance_data(SalaryListEntity entity) {
        if (entity != null) {
            GlideApp.with(mContext).load(entity.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(mIvHead);
            mTvName.setText(entity.getRealName());
            mTvAmount.setText("¥ " + entity.getRewardAmount());
            mTvAlready_amount.setText("¥ " + entity.getDays_mount_money());
            // For example, days_mount 5 renders as "5天" (5 days).
            mTvAttendance_count.setText(entity.getDays_mount() + "天");
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public OverdraftBContract.View createView() {
        return this;
    }
}
