/*
 * Pays a wage amount to one person: it loads that person's details and the account balance for an
 * id from the launching Intent, then lets the user pick a year-month, type an amount and a trade
 * password, and submits a payment after a confirmation dialog. The BaseActivity hook overrides set
 * the month picker's range, attach the amount watcher and request the details, and onResume asks
 * again each time whether a trade password exists. The presenter answers through the View
 * callbacks, which fill the labels, show or hide the set-password link, or close the screen after
 * a successful payment. The fields amount, password, id and the two Calendar bounds are shared
 * between these callbacks and the submit handler.
 */
package com.teldatix.job.main.tab5.b.payoff.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.main.tab5.setting.setPassword.SetPasswordActivity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayOffBDetailsActivity extends BaseActivity<PayOffBDetailsContract.View, PayOffBDetailsContract.Presenter> implements PayOffBDetailsContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtBalance)
    EditText mEtBalance;
    @BindView(R.id.mTvBalance)
    TextView mTvBalance;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvPhone)
    TextView mTvPhone;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mTvFielID)
    TextView mTvFielID;
    @BindView(R.id.mTvCompanyName)
    TextView mTvCompanyName;
    @BindView(R.id.mTvAdvance_wages)
    TextView mTvAdvance_wages;
    @BindView(R.id.mTvMonth)
    TextView mTvMonth;
    @BindView(R.id.mEtNumber)
    EditText mEtNumber;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mTvSetPassword)
    TextView mTvSetPassword;
    /**
     * Parsed value of mEtNumber. It stays null until the first text change and becomes 0.00 when
     * the field is emptied; submit rejects null or any value at or below zero.
     */
    private Double amount;
    /**
     * Read from mEtBalance each time submit is pressed. The confirm listener reads this field when
     * it runs, not when the dialog is built.
     */
    private String password = "";
    /**
     * Taken from the Intent's "bundle" extra; used both to load the details and to create the
     * payment.
     */
    private String id = "";
    /**
     * Lower and upper bounds passed to the month picker through setRangDate.
     */
    private Calendar startDate;//开始日期
    private Calendar endDate;//终止日期

    @Override
    public PayOffBDetailsContract.Presenter createPresenter() {
        return new PayOffBDetailsPresenter(mContext);
    }

    @Override
    public PayOffBDetailsContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("发工资");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_off_b_details;
    }

    @Override
    public void initViews() {
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so this call sets the lower bound to 1 February 2018.
        startDate.set(2018, 1, 1);
        // The upper bound is today, so the picker offers no month after the current one.
        endDate.set(year, month, day);
    }

    @Override
    public void initListeners() {
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims the input to two decimals. For "12.345", indexOf(".") is 2 and 6 - 1 - 2 =
                // 3 > 2, so the text becomes subSequence(0, 5) = "12.34". setText calls this
                // watcher again, and that second pass parses the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtNumber.setText(s);
                        mEtNumber.setSelection(s.length());
                    }
                }
                // substring(0) is the whole string, so this matches only a lone "." and turns it
                // into "0.", with the cursor after it; parseDouble then reads "0." as 0.0.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtNumber.setText(s);
                    mEtNumber.setSelection(2);
                }
                // Empty text counts as zero. The label shows Double's own string form, so typing
                // "5" displays "¥ 5.0".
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
        // Precondition: the launching Intent must carry a Bundle under "bundle" that holds the key
        // "id".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getString("id");
        //获取信息
        mPresenter.wages_get_data(id);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from SetPasswordActivity refreshes whether the
        // set-password link is shown.
        super.onResume();
        //用户是否设置交易密码
        mPresenter.user_is_set_tradepassword();
    }

    @OnClick({R.id.mTvMonth, R.id.mTvSetPassword, R.id.mLayout, R.id.mTvRecharge, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout:
                finish();
                break;
            case R.id.mTvMonth://选择月份
                selectTime(mTvMonth, "选择发工资月份");
                break;
            case R.id.mTvSetPassword://设置交易密码
                startActivity(SetPasswordActivity.class);
                break;
            case R.id.mTvRecharge://充值
                // 1025 is passed here as the request code, but onActivityResult reloads the
                // details when the result code equals 1025.
                startActivityForResult(RechargeBActivity.class, 1025);//成功跳回
                break;
            case R.id.mTvSubmit://确定提交
                // A visible link means the last check reported no trade password, so submitting is
                // blocked until one is set.
                if (mTvSetPassword.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast("请先设置交易密码");
                    return;
                }
                // The checks run in a fixed order (month, then amount, then a password of at least
                // 6 characters), and the first failure shows its toast and stops.
                password = mEtBalance.getText().toString();
                String month = mTvMonth.getText().toString();
                if (TextUtils.isEmpty(month)) {
                    ToastUtil.showShortToast("请先选择月份");
                    return;
                }
                if (amount == null || amount <= 0.0) {
                    ToastUtil.showShortToast("请先输入金额");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showShortToast("支付密码不能小于6位");
                    return;
                }
                // The amount is shown in Double's string form, so 100 appears as "100.0" in both
                // the message and the request.
                InfoDialog dialog = new InfoDialog(mContext, "", "确定支付" + amount + "元工资吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the dialog closes, the payment is created with payment mode "1",
                        // the person id, the password, the "yyyy-MM" month text and the amount as
                        // a string such as "12.5".
                        dialog.dismiss();
                        //创建支付
                        mPresenter.wages_create_data("1", id, password, month, amount + "");
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 月份
     */
    private void selectTime(TextView textView, String title) {
        // Only the first two setType flags are true, so the picker shows year and month columns.
        // The chosen date is written into textView as "yyyy-MM", which is the month string later
        // sent on submit.
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                textView.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText(title)
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setTitleColor(mContext.getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)//标题文字大小
                .setTextColorOut(mContext.getResources().getColor(R.color.c_999))
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))//设置选中项的颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(mContext.getResources().getColor(R.color.title_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.black))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        // The picker opens on the current date, which is also the upper bound of its range.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Left empty, so an error code produces no response on this screen.
     */
    @Override
    public void getError(int code) {

    }

    @Override
    public void wages_get_data(PayOffBEntity entity) {
        if (entity != null) {
            // Name and phone stay black only when the status text equals "在职"; any other status
            // greys them. getStatus1_text() is dereferenced without a null check.
            mTvName.setTextColor(entity.getStatus1_text().equals("在职") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
            mTvPhone.setTextColor(entity.getStatus1_text().equals("在职") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
            GlideApp.with(mContext)
                    .load(entity.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_head)
                    .placeholder(R.mipmap.icon_head)
                    .into(mIvHead);
            mTvName.setText(entity.getPersonnelname());
            mTvPhone.setText(entity.getPersonnelphone() + "  [" + entity.getStatus1_text() + "]");
            mTvTime.setText("入职时间：" + entity.getEmployTime());
            mTvFielID.setText("档案号：" + entity.getFielID());
            mTvCompanyName.setText("所属单位：" + entity.getCompanyName());
            mTvAdvance_wages.setText("¥ " + entity.getRewardAmount());
            mTvBalance.setText("账户余额：¥ " + entity.getBalance());
        }
    }

    @Override
    public void user_is_set_tradepassword(BalanceEntity entity) {
        if (entity != null) {
            // Status "1" hides the set-password link; any other value shows it, which blocks
            // submit.
            mTvSetPassword.setVisibility(entity.getIs_tradepassword().equals("1") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void wages_create_data(PayEntity entity) {
        // On a non-null result the screen shows a success toast and closes; a null result leaves
        // it open.
        if (entity != null) {
            ToastUtil.showShortToast("支付成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A match reloads the details, which refreshes the
        // balance after a recharge.
        if (resultCode == 1025) {
            mPresenter.wages_get_data(id);
        }
    }

    /**
     * Delegates to the base class's bindToLifecycle. The presenter passes this transformer into
     * every model request.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
