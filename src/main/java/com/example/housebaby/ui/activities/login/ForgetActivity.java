/*
 * Resets a password: the user enters a phone, requests a verification code, then types the code
 * and the new password twice, and the submission goes to LoginPresenter.updatePassword. The
 * presenter is created and attached in init and stopped in onDestroy. Its callbacks store a
 * delivered code, show progress and messages, and on forgetPassSuccess show a toast and close the
 * screen.
 */
package com.example.housebaby.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class ForgetActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.edt_confirm_password)
    EditText mEdtConfirmPassword;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.ll_main_page)
    LinearLayout mLlMainPage;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_eye_one)
    ImageView iv_eye_one;

    /**
     * Set either from the code field on submit or from getVerificationCodeSuccess; a submit always
     * rereads the field, so a presenter-delivered value is replaced at that point.
     */
    private String latestCode;
    private LoginPresenter mLoginPresenter;
    private String mobile = "";
    private String newPwd = "";
    private boolean isModify;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Read from the "modify" extra, defaulting to false when the extra is absent.
        isModify = getIntent().getBooleanExtra("modify", false);
        StatusBarUtil.setTranslucentForImageView(this, 0, mLlMainPage);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);

        // Each password field is passed to KeyboardUtils together with its own eye icon view.
        KeyboardUtils.hideOrShowPassword(mEdtInputPassword, iv_eye);
        KeyboardUtils.hideOrShowPassword(mEdtConfirmPassword, iv_eye_one);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }


    @OnClick({R.id.stv_register, R.id.tv_back, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_register:
                latestCode = mEdtInputCode.getText().toString();
                mobile = mEdtInputPhone.getText().toString();
                newPwd = mEdtInputPassword.getText().toString();
                // Phone and password are checked only for being exactly empty, and the password
                // against its confirmation. The phone is not trimmed here, unlike in the get-code
                // branch.
                if ("".equals(mobile)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                if ("".equals(newPwd)) {
                    ToastUtil.showToast("请输入密码！");
                    return;
                }
                // Compares the untrimmed password texts exactly, so a trailing space in only one
                // field fails the match.
                if (!newPwd.equals(mEdtConfirmPassword.getText().toString())) {
                    ToastUtil.showToast("两次密码输入不一致！");
                    return;
                }
                // The argument order is mobile, new password, code, unlike bindPhoneNumber, which
                // takes the code first.
                mLoginPresenter.updatePassword(mobile, newPwd, latestCode);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    // Request type 3 goes with the trimmed phone and the get-code TextView.
                    mLoginPresenter.isSend(phone, 3, mTvGetCode);
                }
                break;
        }
    }

    @Override
    public void registerSuccess(LoginEntity data) {

    }

    @Override
    public void loginAppSuccess(LoginEntity data) {

    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity data, String code) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {
        // Holds the presenter's data until the next submit overwrites it from the input field.
        latestCode = data;
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void forgetPassSuccess() {
        ToastUtil.showToast("修改密码成功！");
        // The screen closes only on this success callback.
        finish();
    }

    @Override
    public void idCardAuthSuccess() {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void passwordJudge(String message) {
        // Shows whatever message the presenter passes, unchanged.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onStop();
    }
}
