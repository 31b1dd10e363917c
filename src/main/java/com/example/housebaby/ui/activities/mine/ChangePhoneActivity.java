/*
 * Screen where the user enters a new phone number and a code and submits them through
 * LoginPresenter. init sets the title, creates the presenter, calls onCreate and then attaches
 * this activity as its view. Clicks are routed by view id: back closes the screen, get-code asks
 * the presenter to send a code, and confirm submits the number and code via userBindMobile. Of the
 * LoginView callbacks, only the progress pair does anything here. onDestroy stops the presenter.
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
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.ToastUtil;

/**
 * @Desc: 绑定新手机号
 */
public class ChangePhoneActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;

    private LoginPresenter mLoginPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("绑定新手机号");
        // onCreate runs before attachView, and onDestroy pairs it with onStop.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Read and trimmed on every click, back included, so input made only of spaces counts as
        // empty: "  " becomes "".
        String phone = mEdtInputPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    // Besides the phone, the presenter receives the fixed value 4 and the get-code
                    // TextView itself.
                    mLoginPresenter.isSend(phone, 4, mTvGetCode);
                }
                break;
            case R.id.stv_confirm:
                if (phone.isEmpty()) {
                    ToastUtil.showToast("手机号不能为空！");
                } else {
                    // Only the phone is checked here; the code text is passed as typed, without
                    // trimming.
                    mLoginPresenter.userBindMobile(phone, mEdtInputCode.getText().toString());
                }
                break;
        }
    }

    /**
     * The login, register, code and auth callbacks of LoginView are left empty because this screen
     * does not act on them.
     */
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
        // mCustomDialogOne comes from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String verifyCode) {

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
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onStop();
    }
}
