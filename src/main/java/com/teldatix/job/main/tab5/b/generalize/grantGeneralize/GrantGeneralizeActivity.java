/*
 * Shows a recommended candidate's details and pays the recommendation fee from the user's balance.
 * initData reads an id from the launching intent and asks the presenter for details, which come
 * back through balance_details_get_data and fill the text views. A text watcher on mEtNumber
 * limits the typed amount to two decimals and mirrors it into the amount field and mTvAmount.
 * Submit checks the amount and a trade password of at least six characters, confirms in a dialog,
 * then asks the presenter to create the payment. Success shows a toast and closes the screen.
 */
package com.teldatix.job.main.tab5.b.generalize.grantGeneralize;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.GrantGeneralizeEntity;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

public class GrantGeneralizeActivity extends BaseActivity<GrantGeneralizeContract.View, GrantGeneralizeContract.Presenter>
        implements GrantGeneralizeContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvTalents_Name)
    TextView mTvTalents_Name;
    @BindView(R.id.mTvTalents_Sex)
    TextView mTvTalents_Sex;
    @BindView(R.id.mTvTalents_Age)
    TextView mTvTalents_Age;
    @BindView(R.id.mTvTalents_Phone)
    TextView mTvTalents_Phone;
    @BindView(R.id.mTvJob_name)
    TextView mTvJob_name;
    @BindView(R.id.mTvTalents_Time)
    TextView mTvTalents_Time;
    @BindView(R.id.mTvInvite_name)
    TextView mTvInvite_name;
    @BindView(R.id.mTvInvite_amount)
    TextView mTvInvite_amount;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mEtNumber)
    EditText mEtNumber;
    @BindView(R.id.mEtBalance)
    EditText mEtBalance;

    /**
     * Position id taken from the intent; the empty default is replaced in initData and sent with
     * both presenter requests.
     */
    private String id = "";
    /**
     * Last parsed amount; it stays null until the first edit, which is why submit checks for null
     * before comparing with zero.
     */
    private Double amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_b_grant_generalize;
    }

    @Override
    public GrantGeneralizeContract.View createView() {
        return this;
    }

    @Override
    public GrantGeneralizeContract.Presenter createPresenter() {
        return new GrantGeneralizePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("发放推广费");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Every change recomputes amount from the whole field, so the value shown and the value
        // submitted always follow the current text.
        mEtNumber.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * 最多保留两位小数
                 */
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which
                    // is over the limit, so the text is cut at index 2 + 3, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        // setText runs this watcher again with the shortened text, which passes
                        // the checks. The cursor is then moved to the end so typing continues
                        // after the last digit.
                        mEtNumber.setText(s);
                        mEtNumber.setSelection(s.length());
                    }
                }
                /**
                 * 不能在第一位输入.
                 */
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtNumber.setText(s);
                    mEtNumber.setSelection(2);
                }

                // An emptied field counts as zero; otherwise the text is parsed, so "0." gives 0.0
                // and "12.3" is shown as "¥ 12.3".
                if (TextUtils.isEmpty(s.toString())) {
                    amount = 0.00;
                } else {
                    amount = Double.parseDouble(s.toString());
                }
                mTvAmount.setText("¥ " + String.valueOf(amount));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry a "bundle" extra. Its "id" is kept for the submit
        // request as well.
        id = getIntent().getBundleExtra("bundle").getString("id");
        mPresenter.balance_details_get_data(id);
    }

    @OnClick({R.id.mTvRecharge, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRecharge:
                startActivity(RechargeBActivity.class);
                break;
            case R.id.mTvSubmit:
                // Checks run in order: a missing or non-positive amount stops first, then a trade
                // password shorter than six characters. Only after both pass is the confirmation
                // dialog built.
                final String password = mEtBalance.getText().toString();
                if (amount == null || amount <= 0.00d) {
                    ToastUtil.showShortToast("请先输入金额");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showShortToast("交易密码不能小于6位");
                    return;
                }

                InfoDialog dialog = new InfoDialog(mContext, "", "确定支付" + amount + "元推荐费吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Payment is requested only on confirm. It sends the id, the password and the
                // amount as text, so 12.34 becomes "12.34", and the result returns through
                // balance_details_create_data.
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.balance_details_create_data(id, password, "" + String.valueOf(amount));
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void balance_details_get_data(GrantGeneralizeEntity entity) {
        // A null entity leaves the fields as laid out. The birthday value goes into the age view,
        // and the balance gets a label prefix.
        if (entity != null) {
            mTvTalents_Name.setText(entity.getName());
            mTvTalents_Sex.setText(entity.getSex());
            mTvTalents_Age.setText(entity.getBirthday());
            mTvTalents_Phone.setText(entity.getPhone());
            mTvJob_name.setText(entity.getJobTitle());
            mTvTalents_Time.setText(entity.getEntryTime());
            mTvInvite_name.setText(entity.getRecommendRealName());
            mTvInvite_amount.setText("¥ " + entity.getRewardOfferAmount());
            mTvBalance.setText("账户余额：" + entity.getUserAmount());
        }
    }

    /**
     * Called by the presenter only when the server reports success; closing the screen ends the
     * flow.
     */
    @Override
    public void balance_details_create_data() {
        ToastUtil.showShortToast("发放推广费成功！");
        finish();
    }


    /**
     * Gives the presenter the base activity's lifecycle transformer, which the model passes into
     * its subscription.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {

    }
}
