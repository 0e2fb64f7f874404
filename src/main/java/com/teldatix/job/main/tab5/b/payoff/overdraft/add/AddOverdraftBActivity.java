/*
 * Lets a user raise an advance amount: it loads the user's reward amount, name, fee rate and
 * balance, previews the fee while the amount is typed, and submits the amount, fee and trade
 * password. The fee rate starts at 0.05 and is replaced by the server's value once
 * wages_get_advance_data answers, so any preview before that uses the default. onResume triggers
 * the load, and onViewClicked, wired by the view binding, handles submit and the recharge
 * shortcut.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.add;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class AddOverdraftBActivity extends BaseActivity<AddOverdraftBContract.View, AddOverdraftBContract.Presenter> implements AddOverdraftBContract.View {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvAmount;
    TextView mTvName;
    EditText mEtAmount;
    TextView mTvAddAmount;
    TextView mTvServiceCharge;
    TextView mTvAggregate;
    TextView mTvBalance;
    EditText mEtBalance;
    private double amount;
    /**
     * Fee rate applied to the typed amount; overwritten from getProcedures() in
     * wages_get_advance_data.
     */
    private double procedures = 0.05;
    private String user_id = "";
    /**
     * Sent as the mode parameter on every submit; nothing on this screen changes it.
     */
    private String pay_type = "1";
    /**
     * Fee last computed in onTextChanged, rounded to two decimals; submit sends this value rather
     * than recomputing it.
     */
    private double serviceAmount;
    @Override
    public int getLayoutId() {
        return R.layout.activity_addoverdraft_b;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).
                statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("增加预支额度");
    }

    @Override
    public AddOverdraftBContract.Presenter createPresenter() {
        return new AddOverdraftBPresenter(mContext);

    }

    @Override
    public AddOverdraftBContract.View createView() {
        return this;
    }



    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Calling setText inside this callback runs the watcher again on the new text, and the
            // local s is reassigned too, so the rest of this pass works on the trimmed value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    //表示.左边的长度只允许九位
                    if (s.toString().indexOf(".") > 9) {
                        // Example: "1234567890.5" has its dot at index 10, so it becomes
                        // "123456789" + ".5" with the cursor at 9.
                        s = s.toString().subSequence(0, 9)
                                + s.toString().substring(s.toString().indexOf("."));
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(9);
                    }
                }

                //删除.后面超过两位后的数据
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot: for "1.234" that is 5 - 1 - 1 = 3, so the
                    // text is cut to "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtAmount.setText(s);
                        mEtAmount.setSelection(s.length());
                    }
                }
                //如果第一个数字为0，第二个数字不是.，则只允许输入一个0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    mEtAmount.setText(s.subSequence(0, 1));
                    mEtAmount.setSelection(1);
                    // Returning is enough because the setText above has already rerun this watcher
                    // with "0", which refreshed amount and the labels.
                    return;
                }
                // An empty field or a lone dot counts as zero, so parseDouble never sees them.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals(".")) {
                    amount = 0;
                } else {

                    amount = Double.parseDouble(s.toString());
                }
                mTvAddAmount.setText("¥"+amount);
                // At the default rate, 100 gives a fee of 5.0 and a total of ¥105.0; for 12.34 the
                // fee is 0.617, times 100 rounds to 62, giving 0.62.
                serviceAmount = amount * procedures;
                serviceAmount = Math.round(serviceAmount * 100) / 100d;
                mTvServiceCharge.setText("¥"+serviceAmount);

                // The total is shown but not stored; only serviceAmount is reused on submit.
                mTvAggregate.setText("¥"+(amount+serviceAmount));
                }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot gets a "0" put in front, so ".5" is shown as "0.5".
                if (mEtAmount.getText().toString().trim() != null &&
                        !mEtAmount.getText().toString().trim().equals("")) {
                    if (mEtAmount.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtAmount.setText("0" + mEtAmount.getText().toString().trim());
                        mEtAmount.setSelection(1);
                    }
                }
            }
        });



    }

    @Override
    public void initData() {
        // Expects the launching intent to carry a bundle extra named "bundle" holding user_id.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        user_id=bundleExtra.getString("user_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from RechargeBActivity reloads the balance and the
        // fee rate.
        mPresenter.wages_get_advance_data(user_id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.mTvSubmit:

                // The typed text is sent as entered; the watcher has already limited it to nine
                // integer digits and two decimals.
                String amount = mEtAmount.getText().toString();
                String password = mEtBalance.getText().toString();
                if (TextUtils.isEmpty(amount)){
                    ToastUtil.showShortToast("请输入金额");
                    return;
                }
                // Only the length of the trade password is checked here, at least six characters;
                // its content goes to the server unchanged.
                if (password.length()<6){
                    ToastUtil.showShortToast("密码不能小于6位");
                    return;
                }
                mPresenter.wages_create_advance_data(user_id,pay_type,amount, serviceAmount +"",password);
                break;
            case R.id.mTvRecharge:
                startActivity(RechargeBActivity.class);
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {

    }


    @Override
    public void wages_get_advance_data(SalaryListEntity salaryListEntity) {
        // A null entity leaves the labels and the current fee rate as they were.
        if (salaryListEntity!=null){
            mTvAmount.setText("¥ "+salaryListEntity.getRewardAmount());
            mTvName.setText(salaryListEntity.getRealName());
            // The new rate applies from the next keystroke; the fee already shown is not
            // recalculated.
            procedures = Double.parseDouble(salaryListEntity.getProcedures());
            mTvBalance.setText("账户余额："+"¥"+salaryListEntity.getBalance());
        }
    }

    @Override
    public void wages_create_advance_data(PayEntity payEntity) {
        // The screen closes only when the reply parsed to a non-null PayEntity.
        if (payEntity!=null){
            ToastUtil.showShortToast("增加成功");
            finish();
        }
    }
}
