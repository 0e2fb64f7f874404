/*
 * Runs the company registration form. On start it asks the presenter for a number for user type
 * "2", and replace_username shows that number in mTvUserName. register() checks the form locally
 * and sends it through the presenter. A successful registration comes back to do_register, which
 * saves the user and opens PerfectCompanyActivity for a result. A result code of 1025 from that
 * screen ends the hosting RegisterActivity with the same code.
 */
package com.teldatix.job.main.user.register.firmRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.user.register.RegisterActivity;
import com.teldatix.job.main.user.register.RegisterContract;
import com.teldatix.job.main.user.register.RegisterPresenter;
import com.teldatix.job.main.user.register.perfect.company.PerfectCompanyActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.MyWebViewActivity;

import io.reactivex.ObservableTransformer;

public class firmRegisterFragment extends BaseFragment<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.mTvShow)
    TextView mTvShow;
    @BindView(R.id.mLayAgent)
    LinearLayout mLayAgent;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtNickname)
    EditText mEtNickname;
    @BindView(R.id.mEtCompanyName)
    EditText mEtCompanyName;
    @BindView(R.id.mEtPassword)
    EditText mEtPassword;
    @BindView(R.id.mEtRePassword)
    EditText mEtRePassword;
    @BindView(R.id.mEtInviteUsername)
    EditText mEtInviteUsername;
    @BindView(R.id.mEtInviteUser)
    EditText mEtInviteUser;
    /**
     * Flipped on each tap of mTvShow; its value sets both the agent section's visibility and the
     * toggle's label.
     */
    private boolean isShow=false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_firm_register;
    }

    @Override
    public void initViews() {
        // "2" is the user type this screen uses for every request, including the registration call
        // in register().
        mPresenter.replace_username("2");
    }

    @Override
    public void initListeners() {
    }

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(mContext);
    }

    @Override
    public RegisterContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorCode) {
    }

    @OnClick({R.id.mBtnChangeNum, R.id.mBtnRegister, R.id.mTvAgreement,R.id.mTvShow})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.mBtnChangeNum:
                // Asks the presenter again, and the number in mTvUserName is replaced when
                // replace_username is called back.
                mPresenter.replace_username("2");
                break;
            case R.id.mTvShow:
                isShow=!isShow;
                mLayAgent.setVisibility(isShow?View.VISIBLE:View.GONE);
                mTvShow.setText(isShow?"隐藏输入代理商编码":"显示输入代理商编码");
                break;
            case R.id.mBtnRegister:
                register();
                break;
            case R.id.mTvAgreement:
                bundle = new Bundle();
                // MyWebViewActivity receives the page address and screen title through these two
                // extras.
                bundle.putString("url", "http://agreement.example/h5/index/registration_agreement");
                bundle.putString("title", "注册协议");
                startActivity(MyWebViewActivity.class, bundle);
                break;
        }
    }

    private void register() {
        // This is the server-provided number shown by replace_username, and it is sent as the
        // username.
        String number = mTvUserName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String nickName = mEtNickname.getText().toString();
        String companyName = mEtCompanyName.getText().toString();
        String pwd = mEtPassword.getText().toString();
        String rePwd = mEtRePassword.getText().toString();
        String isNumber = mEtInviteUsername.getText().toString();
        String agent = mEtInviteUser.getText().toString();
        // Only the first character and the length are checked: "13800000000" passes, while the
        // 10-character "1380000000" gets the phone toast.
        if (phone.startsWith("1") && phone.length() == 11) {
            // The remaining checks run in order, and only the first one that fails shows its
            // toast.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showShortToast("请输入单位简称");
            } else if (pwd.length() < 6) {
                ToastUtil.showShortToast("密码不能少于6位！");
            } else if (!pwd.equals(rePwd)) {
                ToastUtil.showShortToast("2次输入的密码不一致");
            } else if (TextUtils.isEmpty(companyName)) {
                ToastUtil.showShortToast("请输入单位全称");
            } else {
                // agent from mEtInviteUser goes to inviteUser and isNumber from mEtInviteUsername
                // goes to inviteUsername; rePwd is sent as the password and equals pwd at this
                // point; inviteAgent and code are empty strings.
                mPresenter.do_register(companyName, agent, nickName, "2", phone, number, rePwd, "", isNumber, "");
            }
        } else {
            ToastUtil.showShortToast("请输入正确的手机号");
        }
    }

    /*接收返回值*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code, so 1025 from any child screen
        // closes registration and passes 1025 on to the activity's caller.
        switch (resultCode) {
            case 1025:
                ((RegisterActivity) mContext).setResult(1025);
                ((RegisterActivity) mContext).finish();
                break;
        }
    }

    @Override
    public void replace_username(UserEntity entity) {
        if (entity!=null){
            mTvUserName.setText(entity.getNumber());
        }
    }

    @Override
    public void do_register(UserEntity entity) {
        // The user is saved before the next screen starts.
        App.saveAsPerson(entity);
        // Request code 1001 is not checked when the result returns; onActivityResult only looks at
        // the result code.
        startActivityForResult(PerfectCompanyActivity.class, 1001);
    }

    @Override
    public void send_sms() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the fragment's lifecycle transformer to the presenter, which attaches it to each
        // request it starts.
        return bindToLifecycle();
    }
}
