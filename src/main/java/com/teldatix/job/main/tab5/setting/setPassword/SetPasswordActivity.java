/*
 * Screen for setting a trade password. On start it asks the presenter for account data, and the
 * isTrade flag in that data decides whether the old-password row is shown. On submit it checks the
 * three fields, asks for confirmation in a dialog and sends the values through the presenter. When
 * isTrade is "1" the old-password row is hidden and its length check is skipped; otherwise the old
 * password must have at least six characters. The success callback shows a toast and closes the
 * screen.
 */
package com.teldatix.job.main.tab5.setting.setPassword;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

/**
 * The activity acts as its own contract view, so the presenter calls back into this instance.
 */
public class SetPasswordActivity extends BaseActivity<SetPasswordContract.View, SetPasswordContract.Presenter>
        implements SetPasswordContract.View{

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLayPassword)
    LinearLayout mLayPassword;
    @BindView(R.id.mEtOldPassword)
    EditText mEtOldPassword;
    @BindView(R.id.mEtPassword)
    EditText mEtPassword;
    @BindView(R.id.mEtRePassword)
    EditText mEtRePassword;

    /**
     * The field texts are copied here on submit, so the confirm listener sends the values that
     * were checked, not anything typed while the dialog is open.
     */
    private String oldpassword = "";
    private String password = "";
    private String repassword = "";
    /**
     * Stays empty until the account-data reply arrives. While it is empty, submit acts as if an
     * old password is required, because only "1" skips that check.
     */
    private String isTrade = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
        mTvTitle.setText("设置交易密码");
    }

    @Override
    public SetPasswordContract.Presenter createPresenter() {
        return new SetPasswordPresenter(mContext);
    }

    @Override
    public SetPasswordContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorType) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_set_password;
    }

    @Override
    public void initData() {
        // The user id is passed empty, and the model still attaches the stored token.
        mPresenter.wages_get_advance_data("");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {


    }

    @OnClick({
            R.id.mBtnSubmit
    })
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                oldpassword = mEtOldPassword.getText().toString();
                password = mEtPassword.getText().toString();
                repassword = mEtRePassword.getText().toString();
                if (!isTrade.equals("1")) {
                    if (oldpassword.length() < 6) {
                        ToastUtil.showShortToast("旧密码不能小于6位");
                        return;
                    }
                }
                // For example, "12345" is rejected here and "123456" goes on to the match check.
                if (password.length() < 6) {
                    ToastUtil.showShortToast("密码不能小于6位");
                    return;
                }

                // The comparison is exact, so a trailing space or a difference in case counts as a
                // mismatch.
                if (!password.equals(repassword)) {
                    ToastUtil.showShortToast("两次输入的密码不一致");
                    return;
                }

                InfoDialog dialog = new InfoDialog(mContext, "", "新密码将设置为：" + password);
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
                        dialog.dismiss();
                        // The request is sent only from the confirm button. Cancel just closes the
                        // dialog and leaves the fields as they were typed.
                        mPresenter.update_data_tradepassword(oldpassword, password, repassword);
                    }
                });
                dialog.show();

                break;
        }
    }

    @Override
    public void update_data_tradepassword() {
        ToastUtil.showShortToast("设置成功！");
        finish();
    }

    @Override
    public void wages_get_advance_data(SalaryListEntity entity) {
        // The presenter calls this only on code "0". A null entity leaves isTrade and the row
        // visibility as they were.
        if (entity != null) {
            isTrade = entity.getIsTrade();
            if (isTrade.equals("1")) {
                mLayPassword.setVisibility(android.view.View.GONE);
            } else {
                mLayPassword.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
