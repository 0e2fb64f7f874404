/*
 * Lists video-time packages in a three-column grid and places an order for the chosen one.
 * initData asks the presenter for the list, and its video_get_list callback fills the grid, the
 * remaining time and the balance text, then preselects the first package. Tapping an item's
 * mLayNum child moves the selection instead. The fields id and amount hold the current choice for
 * both paths and for the submit handler, which checks them and the password before calling the
 * presenter's order method. A paid order sets result 1025 and closes; coming back from recharge
 * with result 1025 reloads the list.
 */
package com.teldatix.job.main.tab4.buyVideo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.BuyVideoEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.main.tab5.b.adapter.BuyVideoAdapter;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 功能：购买视频时间
 */
public class BuyVideoActivity extends BaseActivity<BuyVideoContract.View, BuyVideoContract.Presenter> implements BuyVideoContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvVideo_time)
    TextView mTvVideo_time;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R.id.mEtBalance)
    EditText mEtBalance;

    /**
     * Created with no data in initViews, and initListeners dereferences it, so initViews has to
     * run first.
     */
    private BuyVideoAdapter mAdapter;


    /**
     * pay_type and is_balance are never changed here, so every order sends these same two values.
     */
    private String pay_type = "3";

    /**
     * id and amount describe the selected package; amount stays null until a list arrives or an
     * item is tapped, and submit treats null as nothing chosen.
     */
    private String id = "";
    private String is_balance = "1";
    private Double amount;
    /**
     * Refilled from mEtBalance on each submit and sent as the trade password.
     */
    private String password = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_buy_video;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The builder changes nothing until init() is called, so init() must stay last in the
        // chain.
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("购买视频时间");
    }

    @Override
    public void initViews() {
        //Recyclerview
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty; video_get_list later fills it with setNewData.
        mAdapter = new BuyVideoAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        //Adapter的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the adapter's own list, so setSelect changes the shown items in place
                // and notifyDataSetChanged below redraws them.
                List<BuyVideoEntity.DatalistBean> data = adapter.getData();
                hideSoftKeyBoard();
                switch (view.getId()) {
                    case R.id.mLayNum:
                        // Clearing every item first keeps the selection to a single package.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        // getMoney is parsed as a Double, so a money value of "12" shows as "¥
                        // 12.0".
                        amount = Double.valueOf(data.get(position).getMoney());
                        id = data.get(position).getId();

                        mTvAmount.setText("¥ " + amount);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.video_get_list();
    }

    @OnClick({R.id.mTvRecharge, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSubmit: //购买  提交
                // Guards against submitting before any list loaded or package was chosen.
                if (amount == null) {
                    ToastUtil.showShortToast("请先选择购买时长");
                    return;
                }
                password = mEtBalance.getText().toString();
                // Only the length is checked: "12345" is refused and "123456" passes.
                if (password.length() < 6) {
                    ToastUtil.showShortToast("密码不能小于6位");
                    return;
                }
                mPresenter.video_add_video_order(id, pay_type, is_balance, password);
                break;
            case R.id.mTvRecharge: //立即充值
                // onActivityResult reloads only when the returned result code is 1025; the request
                // code is not compared.
                startActivityForResult(RechargeBActivity.class, 1025);

                break;
        }
    }

    private Double balance;

    @Override
    public void video_get_list(BuyVideoEntity buyVideoEntity) {
        // A null entity leaves the screen unchanged.
        if (buyVideoEntity != null) {
            mTvVideo_time.setText(buyVideoEntity.getVideo_time());
            mAdapter.setNewData(buyVideoEntity.getDatalist());

            balance = Double.valueOf(buyVideoEntity.getAmount());
            mTvBalance.setText("账户余额：¥" + buyVideoEntity.getAmount());

            // Preselects the first package so submit works without a tap, setting id, amount and
            // the amount text the same way the tap handler does.
            List<BuyVideoEntity.DatalistBean> data = buyVideoEntity.getDatalist();
            data.get(0).setSelect(true);
            amount = Double.valueOf(data.get(0).getMoney());
            id = data.get(0).getId();
            mTvAmount.setText("¥ " + amount);

        }
    }

    @Override
    public void video_add_video_order(PayEntity buyVideoEntity) {
        // Toasts and closes only for a non-null entity; a failed order is already toasted by the
        // presenter.
        if (buyVideoEntity != null) {
            ToastUtil.showShortToast("支付成功");
            // 1025 makes the chat that opened this screen read the user's video time again.
            setResult(1025);
            finish();
        }
    }


    //去充值的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list, including the balance text, after the recharge screen returns 1025.
        if (resultCode == 1025) {
            mPresenter.video_get_list();

        }
    }

    @Override
    public BuyVideoContract.Presenter createPresenter() {
        return new BuyVideoPresenter(mContext);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter passes this transformer to each model request, tying the requests to this
        // activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public BuyVideoContract.View createView() {
        return this;
    }
}
