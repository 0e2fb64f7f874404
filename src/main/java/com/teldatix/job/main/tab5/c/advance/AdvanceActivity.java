/*
 * Shows the user's advanceable wage amount and decides whether the apply button or a hint is
 * visible. Each time the screen comes to the front, onResume asks the presenter for the wage data
 * and the ID card status. The presenter parses the replies and calls back wages_get_wagas_data and
 * user_get_idcard, which fill amount and status. A tap on the apply button checks status first and
 * amount second before opening the application screen, while a tap on mTvAdvance opens the salary
 * list. The other view callbacks and init hooks here have empty bodies.
 */
package com.teldatix.job.main.tab5.c.advance;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.main.tab5.c.advance.applyAdvance.ApplyAdvanceActivity;
import com.teldatix.job.main.tab5.c.advance.salaryList.SalaryListActivity;
import com.teldatix.job.main.user.register.perfect.updataIdcard.UpdataIdcardActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

public class AdvanceActivity extends BaseActivity<AdvanceContract.View, AdvanceContract.Presenter> implements AdvanceContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mBtnApplyFor)
    Button mBtnApplyFor;
    @BindView(R.id.mBtnHint)
    Button mBtnHint;
    /**
     * Numeric reward amount taken from the wage reply. It stays null until that reply has arrived
     * and is read by the apply-button check.
     */
    private Double amount;

    @Override
    public AdvanceContract.View createView() {
        return this;
    }

    @Override
    public AdvanceContract.Presenter createPresenter() {
        return new AdvancePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        // The navigation arrow just finishes this screen, which returns to whatever screen started
        // it.
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("预支工资");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_advance;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void wages_get_advance_data(SalaryListEntity entity) {

    }

    @Override
    public void wages_update_advance_data(SalaryListEntity entity) {

    }

    /**
     * The presenter calls this only for a reply with code "0". The label shows the server's string
     * as-is while amount holds its numeric value; for example, "120.5" is shown as "¥ 120.5" and
     * stored as 120.5.
     */
    @Override
    public void wages_get_wagas_data(SalaryListEntity entity) {
        if (entity != null) {
            mTvAmount.setText("¥ " + entity.getRewardAmount());
            amount = Double.valueOf(entity.getRewardAmount());
            // isGet decides which of the two buttons is visible. "1" shows the apply button; "0"
            // and "2" hide it and show mBtnHint with a reason text. Any other value leaves
            // visibility as it was.
            switch (entity.getIsGet()) {
                case "0":
                    mBtnApplyFor.setVisibility(View.GONE);
                    mBtnHint.setVisibility(View.VISIBLE);
                    mBtnHint.setText("打卡不足7天无法预支工资");
                    break;
                case "1":
                    mBtnApplyFor.setVisibility(View.VISIBLE);
                    mBtnHint.setVisibility(View.GONE);
                    break;
                case "2":
                    mBtnApplyFor.setVisibility(View.GONE);
                    mBtnHint.setVisibility(View.VISIBLE);
                    mBtnHint.setText("未加入企业入职无法预支工资");
                    break;
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * ID card status from the server. It starts empty, so the incomplete-ID-card dialog cannot
     * appear before user_get_idcard has delivered "0".
     */
    private String status = "";
    @Override
    public void user_get_idcard(BalanceEntity entity) {
        if (entity != null) {
            status = entity.getStatus();
        }
    }

    @Override
    protected void onResume() {
        // Both requests repeat on every resume, so coming back from the ID card or application
        // screens refreshes the status and the amount.
        super.onResume();
        mPresenter.wages_get_wagas_data();
        mPresenter.user_get_idcard();
    }

    @OnClick({R.id.mTvAdvance, R.id.mBtnApplyFor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvAdvance:
                startActivity(SalaryListActivity.class);
                break;
            case R.id.mBtnApplyFor:
                // The ID card check comes before the balance check. With status "0", the dialog
                // offers to open UpdataIdcardActivity and the method returns without looking at
                // amount.
                if (status.equals("0")) {
                    InfoDialog dialog1 = new InfoDialog(mContext, "", "你尚未完善身份证信息，无法提现");
                    dialog1.setCancelButtonText("取消");
                    dialog1.setConfirmButtonText("立即完善");
                    dialog1.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog1.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(UpdataIdcardActivity.class);
                        }
                    });
                    dialog1.show();
                    return;
                }
                // Only a positive amount reaches ApplyAdvanceActivity; for example, 0.0 shows a
                // short toast and stays on this screen.
                if (amount <= 0) {
                    ToastUtil.showShortToast("余额不足，无法申请预支");
                    return;
                }
                startActivity(ApplyAdvanceActivity.class);
                break;
        }
    }
}
