/*
 * Signs the user in with a phone number and verification code, or through WeChat, and links to
 * registration, password login and the agreement pages. Every click goes through onViewClicked,
 * which calls LoginPresenter for code requests and code login. WeChat login sends an authorization
 * request through the inherited iwxapi. The result comes back as an EventBus message that
 * onMessageEvent forwards to the presenter's getAccessToken. The presenter and the event
 * subscription are set up in init and released in onDestroy.
 */
package com.example.housebaby.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.CommonRichTextActivity;
import com.example.housebaby.utils.CommonUtils;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    private LoginPresenter mLoginPresenter;

    private String latestCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_main_page);
        // dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration comes before wxInit and any WeChat request, so the later authorization
        // event has a subscriber; unRegisterEvent in onDestroy undoes it.
        registerEvent();
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        wxInit();
    }


    @OnClick({R.id.stv_login, R.id.tv_get_code, R.id.tv_right_register, R.id.tv_wx_login, R.id.tv_password_login, R.id.tv_user_agreement, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_login:
                // Both login paths require the agreement checkbox; with it unchecked only a toast
                // is shown and nothing is sent.
                if (mCbUserAgreement.isChecked()) {
                    latestCode = mEdtInputCode.getText().toString();
                    String phone = mEdtInputPhone.getText().toString();
                    // Unlike the get-code branch, the phone is not trimmed here, so a value of
                    // spaces passes this check; the code is sent even when empty.
                    if ("".equals(phone)) {
                        ToastUtil.showToast("请输入手机号！");
                        return;
                    }
                    mLoginPresenter.codeLogin(latestCode, phone);
                } else {
                    ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                }
                break;
            case R.id.tv_get_code:
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    // This screen passes request type 2, where the bind and reset screens pass 4
                    // and 3.
                    mLoginPresenter.isSend(phone, 2, mTvGetCode);
                }
                break;
            case R.id.tv_right_register:
                startActivity(new Intent(CodeLoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_wx_login:
                // The fast-double-click guard is checked before the agreement, so a rejected rapid
                // tap shows no toast either.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCbUserAgreement.isChecked()) {
                        loginWX();
                    } else {
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }

                }
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(CodeLoginActivity.this, PasswordLoginActivity.class));
                // finish removes this screen, so going back from password login does not return
                // here.
                finish();
                break;
            case R.id.tv_user_agreement:
                if (!CommonUtils.isFastDoubleClick()){
                    // Type 3, a title and the URL constant are the extras for
                    // CommonRichTextActivity; the same guard blocks a double launch.
                    startActivity(new Intent(CodeLoginActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));
                }

                break;
            case R.id.tv_policy:
                if (!CommonUtils.isFastDoubleClick()){
                    startActivity(new Intent(CodeLoginActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));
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

    /**
     * 微信登录
     */
    private void loginWX() {
        // Scope snsapi_userinfo requests user-info authorization, and state is a fixed string that
        // WeChat returns unchanged in its response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS://微信授权成功
                Log.i("success", "wechat authorization code received");
                // The event object is taken as the authorization code via toString, so it must be
                // non-null for this state; any other event state is ignored.
                mLoginPresenter.getAccessToken(event.getObject().toString());
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before stopping the presenter, so no late authorization event is forwarded
        // to a stopped presenter.
        unRegisterEvent();
        mLoginPresenter.onStop();
    }
}
