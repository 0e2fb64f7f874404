/*
 * Drives the personal sign-up screen by reading the bound inputs, checking them locally and
 * handing valid requests to a RegisterPresenter, whose results come back through the
 * RegisterContract.View callbacks below. initViews asks the presenter for a user number, which
 * replace_username shows. A valid phone number lets the user request an SMS code, and a successful
 * send starts a countdown on the send button. A successful registration saves the user, clears the
 * form and opens the profile-completion screen, and that screen's result can close the hosting
 * activity.
 */
package com.teldatix.job.main.user.register.perRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.user.register.RegisterActivity;
import com.teldatix.job.main.user.register.RegisterContract;
import com.teldatix.job.main.user.register.RegisterPresenter;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.utils.TimeCountUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.MyWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

public class PerRegisterFragment extends BaseFragment<RegisterContract.View,RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.mTvShow)
    TextView mTvShow;
    @BindView(R.id.mLayAgent)
    LinearLayout mLayAgent;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtCode)
    EditText mEtCode;
    @BindView(R.id.mBtnSendCode)
    Button mBtnSendCode;
    @BindView(R.id.mEtPassword)
    EditText mEtPassword;
    @BindView(R.id.mEtRePassword)
    EditText mEtRePassword;
    @BindView(R.id.mEtInviteUsername)
    EditText mEtInviteUsername;
    @BindView(R.id.mEtInviteUser)
    EditText mEtInviteUser;

    /**
     * Whether the agent-code input row is shown; it starts hidden and is flipped by each tap on
     * mTvShow.
     */
    private boolean isShow=false;

    /**
     * Created in initViews because it needs the bound send-code button; started by send_sms and
     * cancelled in onDestroyView.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(mContext);
    }

    @Override
    public RegisterContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_per_register;
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void initViews() {

        timeCountUtil=new TimeCountUtil(getActivity(),60000,1000,mBtnSendCode);

        // Asks the presenter for a user number; the answer arrives in replace_username(UserEntity)
        // and fills mTvUserName.
        mPresenter.replace_username("1");
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.mTvShow,R.id.mBtnChangeNum, R.id.mBtnRegister, R.id.mTvAgreement,R.id.mBtnSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvShow:
                isShow=!isShow;
                mLayAgent.setVisibility(isShow?View.VISIBLE:View.GONE);
                mTvShow.setText(isShow?"隐藏输入代理商编码":"显示输入代理商编码");
                break;
            case R.id.mBtnChangeNum:
                // Fetches another user number in the same way as initViews, replacing the one
                // shown.
                mPresenter.replace_username("1");
                break;
            case R.id.mBtnSendCode://获取短信验证码
                String phone=mEtPhone.getText().toString();
                // The only phone check is a leading "1" and exactly 11 characters: "13800000000"
                // passes, while "1380000" and "23800000000" are rejected.
                if(phone.startsWith("1")&&phone.length()==11) {
                    mPresenter.send_sms(phone,"");
                }else{
                    ToastUtil.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.mBtnRegister://注册
                register();
                break;
            case R.id.mTvAgreement://点击协议
                Bundle bundle=new Bundle();
                bundle.putString("url","http://registration.example/h5/index/registration_agreement");
                bundle.putString("title","注册协议");
                startActivity(MyWebViewActivity.class,bundle);
                break;
        }
    }

    /**
     * Collects every field, then checks in a fixed order: phone, then non-empty code, then
     * password length, then the repeat; the first failure shows a toast and stops, so at most one
     * message appears per tap.
     */
    private void register() {
        String username=mTvUserName.getText().toString();
        String phone=mEtPhone.getText().toString();
        String code=mEtCode.getText().toString();
        String password=mEtPassword.getText().toString();
        String repassword=mEtRePassword.getText().toString();
        String recommend=mEtInviteUsername.getText().toString();
        String invitation=mEtInviteUser.getText().toString();
        if(phone.startsWith("1")&&phone.length()==11) {
            if(TextUtils.isEmpty(code)){
                ToastUtil.showShortToast("请输入验证码");
                return;
            }
            // Counts characters only, so "abc12" (5) is rejected and "abc123" (6) passes.
            if(password.length()<6){
                ToastUtil.showShortToast("密码不能少于6位！");
                return;
            }
            if(!password.equals(repassword)){
                ToastUtil.showShortToast("2次输入的密码不一致");
                return;
            }
            // Sends repassword as the password, which equals password once the check above has
            // passed.
            mPresenter.do_register("",invitation,"","1",phone ,username,  repassword,"",recommend,code);
        }else{
            ToastUtil.showShortToast("请输入正确的手机号");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a 1025 from any launched screen closes the host; the cast
        // requires the host context to be a RegisterActivity.
        if(resultCode==1025){
            ((RegisterActivity)mContext).setResult(1025);
            ((RegisterActivity)mContext).finish();
        }
    }

    @Override
    public void replace_username(UserEntity data) {
        if(data!=null){
            mTvUserName.setText(data.getNumber());
        }
    }

    @Override
    public void do_register(UserEntity data) {
        // Saves the user before clearing the form, and opens the next screen with request code
        // 1001, whose result onActivityResult handles.
        App.saveAsPerson(data);
        mTvUserName.setText("");
        mEtPhone.setText("");
        mEtCode.setText("");
        mEtPassword.setText("");
        mEtRePassword.setText("");
        mEtInviteUsername.setText("");
        mEtInviteUser.setText("");
        startActivityForResult(PerfectPersonActivity.class,1001);
    }

    @Override
    public void send_sms() {
        timeCountUtil.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is null if the view was destroyed before initViews ran; cancelling it stops
        // ticks to a button that is being torn down.
        if(timeCountUtil!=null){
            timeCountUtil.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
