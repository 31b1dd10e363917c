/*
 * Collects a real name and an ID card number and submits them, together with the phone in
 * ConstantInfo.userPhone, for identity verification through a LoginPresenter. Apart from the
 * progress dialog, idCardAuthSuccess is the only LoginView callback that does anything: it hides
 * ll_wrong_ts and opens the main screen. ll_wrong_ts is also handed to the presenter with each
 * request.
 */
package com.example.housebaby.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.MainActivity;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.ToastUtil;

/**
 * 实名认证
 */

public class RealNameActivity extends BaseActivity implements LoginView{
    @BindView(R.id.edt_real_name)
    EditText mEdtRealName;//姓名
    @BindView(R.id.edt_id_card)
    EditText mEdtIdCard;//身份证号
    @BindView(R.id.ll_wrong_ts)
    LinearLayout ll_wrong_ts;
    /**
     * Created and attached in init and stopped in onDestroy. The submit click calls it, so init
     * must run first.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
            mLoginPresenter = new LoginPresenter(this);
            mLoginPresenter.onCreate();
            mLoginPresenter.attachView(this);
    }

    @OnClick(R.id.stv_auth)
    public void onViewClicked() {
        // TextUtils.isEmpty rejects empty text but not spaces. The name is checked before the ID
        // number, so with both fields empty only the name toast appears.
        String name = mEdtRealName.getText().toString();
        String id = mEdtIdCard.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showToast("请输入真实姓名");
        }else if (TextUtils.isEmpty(id)){
            ToastUtil.showToast("请输入身份证号");
        }else{
            // ConstantInfo.userPhone must already be set; the login screen sets it before starting
            // this activity.
            mLoginPresenter.idCardAuth(ConstantInfo.userPhone,id,name,ll_wrong_ts);
        }
    }


    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void registerSuccess(LoginEntity entity) {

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
    public void idCardAuthSuccess() {
        // Hides the error row and opens MainActivity. This screen is not finished, so Back returns
        // to it.
        ll_wrong_ts.setVisibility(View.GONE);
        startActivity(new Intent(RealNameActivity.this,MainActivity.class));
    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity entity, String code) {

    }

    @Override
    public void passwordJudge(String passwordJudge) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter created in init.
        mLoginPresenter.onStop();
    }
}
