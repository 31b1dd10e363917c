/*
 * Binds a phone number using a code passed in through the launching Intent. The user can request a
 * verification code, then submit the typed code, the phone and that Intent code to
 * LoginPresenter.bindPhoneNumber. The presenter is created and attached in init and stopped in
 * onDestroy. It reports back through the LoginView callbacks, and this screen acts only on the
 * wrong-code callback and the progress dialog.
 */
package com.example.housebaby.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class BindPhoneActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    private LoginPresenter mLoginPresenter;
    /**
     * Value of the "code" Intent extra, read once in init, or null if the launcher did not supply
     * it; it is passed unchanged as the third argument of bindPhoneNumber.
     */
    private String code;

    private String latestCode = "";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_main_page);

        code = getIntent().getStringExtra("code");

        // The presenter must be created, started and attached before any click is handled, since
        // both branches of onViewClicked call it.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }
    @OnClick({R.id.tv_get_code,  R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_get_code://获取验证码

                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    // The trimmed phone, request type 4 and the get-code TextView go to the
                    // presenter; a phone of only spaces trims to "" and is rejected above.
                    mLoginPresenter.isSend(phone, 4, mTvGetCode);
                }

                break;

            case R.id.btn_bind:

                // The typed code is taken as is, untrimmed and possibly empty; only the phone must
                // be non-empty before binding.
                latestCode = mEdtInputCode.getText().toString();
                String bindPhone = mEdtInputPhone.getText().toString().trim();

                if(bindPhone.isEmpty()){
                    ToastUtil.showToast("手机号不能为空！");
                }else{
                    mLoginPresenter.bindPhoneNumber(latestCode,bindPhone,code);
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

    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void forgetPassSuccess() {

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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the base teardown, pairing with the onCreate call made in
        // init.
        mLoginPresenter.onStop();
    }
}
