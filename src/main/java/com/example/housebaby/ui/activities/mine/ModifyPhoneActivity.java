/*
 * Verifies the currently bound phone number, read from ConstantInfo.userPhone. It shows the number
 * masked and requests a code through LoginPresenter. On confirm it sends the number with the typed
 * code to changePhoneFirst. Of the LoginView callbacks, one reports a wrong code with a toast and
 * one stores a received code; the others do nothing here.
 */
package com.example.housebaby.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.ToastUtil;

/**
 * @Desc: 验证手机号
 */
public class ModifyPhoneActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_phone)
    TextView mTvCurrentPhone;
    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;

    private LoginPresenter mLoginPresenter;
    /**
     * Set when the presenter reports a sent code, then overwritten with the typed text on confirm;
     * the typed value is what gets submitted.
     */
    private String latestCode = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("验证手机号");
        // Masking keeps the first three and last four characters, so 12345678901 becomes
        // 123****8901. For five characters or fewer, both texts stay as laid out.
        if (ConstantInfo.userPhone.length() > 5) {
            mTvCurrentPhone.setText("当前绑定的手机号为" +
                    ConstantInfo.userPhone.substring(0, 3) + "****" +
                    ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()) +
                    "，请先进行验证");
            mTvOldPhone.setText(ConstantInfo.userPhone.substring(0, 3) + "****" +
                    ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()));
        }
        // The presenter is started and attached here, and stopped in onDestroy.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                //获取验证码
                String phone = ConstantInfo.userPhone;
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(phone, 4, mTvGetCode);
                }
                break;
            case R.id.stv_confirm:
                //验证当前手机号
                String currentPhone = ConstantInfo.userPhone;
                // The typed code replaces any value stored by getVerificationCodeSuccess, so
                // changePhoneFirst always receives what the user entered.
                latestCode = mEdtInputCode.getText().toString();
                if (currentPhone.isEmpty()) {
                    ToastUtil.showToast("手机号不能为空！");
                } else {
                    mLoginPresenter.changePhoneFirst(currentPhone, latestCode);
                }
                break;
        }
    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity loginEntity, String code) {

    }

    @Override
    public void registerSuccess(LoginEntity loginEntity) {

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
    public void checkVerificationCode() {
        // Shows the incorrect-code toast and changes no state, so the user can retype and confirm
        // again.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void getVerificationCodeSuccess(String verifyCode) {
        latestCode = verifyCode;
    }

    @Override
    public void passwordJudge(String flag) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void idCardAuthSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter started in init.
        mLoginPresenter.onStop();
    }
}
