/*
 * Runs the login screen, which offers verification-code login, account/password login and WeChat
 * authorization, and sends every request to a LoginPresenter that init creates and attaches.
 * Tapping a mode header swaps which input block is visible. The login button later reads that
 * visibility to choose which presenter call to make. Results return through the LoginView
 * callbacks: a successful login stores the token, id and phone in ConstantInfo and SPUtils, then
 * opens real-name verification or the main screen. WeChat login takes two steps: loginWX sends the
 * SDK request, and the authorization result arrives as an EventBus message that is passed on to
 * the presenter.
 */
package com.example.housebaby.ui.activities.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.MainActivity;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.presenter.LoginPresenter;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.utils.CommonRichTextActivity;
import com.example.housebaby.utils.CommonUtils;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录
 */

public class PasswordLoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;//电话
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;//密码
    @BindView(R.id.edt_input_account)
    EditText edt_input_account;//账号
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;//协议
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;//用户服务协议
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;//隐私政策
    @BindView(R.id.ll_main_page)
    RelativeLayout ll_main_page;//全部布局
    @BindView(R.id.tv_code_login_select)
    TextView mTvCodeLoginSelect;//验证码登录
    @BindView(R.id.tv_code_indicator)
    TextView mTvCodeIndicator;//验证码指示器
    @BindView(R.id.tv_password_login_select)
    TextView mTvPasswordLoginSelect;//密码登录
    @BindView(R.id.tv_password_indicator)
    TextView mTvPasswordIndicator;//密码指示器
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;//获取验证码
    @BindView(R.id.ll_code_login)
    LinearLayout mLlCodeLogin;//验证码登录
    @BindView(R.id.ll_password_login)
    LinearLayout mLlPasswordLogin;//密码登录
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;//忘记密码
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * Created in init and stopped in onDestroy. Every click path below calls it, and its results
     * come back through the LoginView methods of this class.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * Holds the code text read on the latest code-login attempt. It starts as an empty string, so
     * it is never null.
     */
    private String latestCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passes ll_main_page as the view that StatusBarUtil adjusts for the translucent status
        // bar, with an alpha of 0.
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_main_page);
        // Paired with unRegisterEvent in onDestroy. Without it, onMessageEvent would not receive
        // the WeChat authorization message.
        registerEvent();
        // The presenter is created, started and given this view before any click can reach
        // onViewClicked, which calls it without a null check.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        KeyboardUtils.hideOrShowPassword(mEdtInputPassword, iv_eye);
        wxInit();
    }


    @OnClick({R.id.ll_code_login_select, R.id.stv_login, R.id.tv_policy, R.id.ll_password_login_select, R.id.tv_forget_password,
            R.id.tv_right_register, R.id.tv_get_code, R.id.tv_user_agreement, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        // One handler serves all nine clickable ids, so adding a clickable view needs both a new
        // id in the annotation and a new case here.
        switch (view.getId()) {
            // Switches to code mode: the code header turns bold with the main text colour and
            // shows its indicator, while the password header is dimmed. Forget-password is hidden
            // because it belongs only to password mode.
            case R.id.ll_code_login_select:
                mTvCodeLoginSelect.setTextColor(getResources().getColor(R.color.textColor));
                mTvCodeLoginSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvCodeIndicator.setVisibility(View.VISIBLE);
                mTvPasswordLoginSelect.setTextColor(getResources().getColor(R.color.textColorTwo));
                mTvPasswordLoginSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Indicators use INVISIBLE so the header row keeps its layout, while the input
                // blocks use GONE so the hidden one takes no space.
                mTvPasswordIndicator.setVisibility(View.INVISIBLE);
                mLlCodeLogin.setVisibility(View.VISIBLE);
                mLlPasswordLogin.setVisibility(View.GONE);
                tv_forget_password.setVisibility(View.GONE);
                break;
            // Mirrors the case above for password mode. The visibility of mLlCodeLogin set in
            // these two cases is the only thing the login button uses to pick the login type.
            case R.id.ll_password_login_select:
                mTvCodeLoginSelect.setTextColor(getResources().getColor(R.color.textColorTwo));
                mTvCodeLoginSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvCodeIndicator.setVisibility(View.INVISIBLE);
                mTvPasswordLoginSelect.setTextColor(getResources().getColor(R.color.textColor));
                mTvPasswordLoginSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvPasswordIndicator.setVisibility(View.VISIBLE);
                mLlCodeLogin.setVisibility(View.GONE);
                mLlPasswordLogin.setVisibility(View.VISIBLE);
                tv_forget_password.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(PasswordLoginActivity.this, ForgetActivity.class));
                break;
            case R.id.tv_right_register://注册
                startActivity(new Intent(PasswordLoginActivity.this, RegisterActivity.class));
                break;
            case R.id.stv_login://登录
                // Both login paths are refused until the agreement box is ticked. The WeChat case
                // below applies the same check.
                if (mCbUserAgreement.isChecked()) {
                    if (mLlCodeLogin.getVisibility() == View.VISIBLE) {//验证码登录
                        // The code is passed on as typed, with no local check. The phone is not
                        // trimmed here, unlike in the get-code case, and only an exactly empty
                        // phone is rejected.
                        latestCode = mEdtInputCode.getText().toString();
                        String phone = mEdtInputPhone.getText().toString();
                        if ("".equals(phone)){
                            ToastUtil.showToast("请输入手机号！");
                        }else{
                            mLoginPresenter.codeLogin(latestCode,phone);
                        }

                    } else {//账号密码登录
                        String account = edt_input_account.getText().toString();
                        String password = mEdtInputPassword.getText().toString();
                        // Account is checked before password, so with both fields empty only the
                        // user-name toast appears.
                        if ("".equals(account)) {
                            ToastUtil.showToast("请输入用户名！");
                        } else if ("".equals(password)) {
                            ToastUtil.showToast("请输入登录密码！");
                        } else {
                            mLoginPresenter.usePasswordLogin(account, password);
                        }
                    }
                } else {
                    ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                }
                break;
            case R.id.tv_get_code:
                // Trimmed before the empty check, so a phone made only of spaces counts as empty
                // here.
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(phone, 2, mTvGetCode);
                }
                break;
            case R.id.tv_policy:
                // The fast-double-click check keeps a quick double tap from opening the page
                // twice. Both document links open CommonRichTextActivity with type 3, a title and
                // an address from ConstantInfo.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(PasswordLoginActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").
                            putExtra("rich", ConstantInfo.privacyArgumentUrl));
                }
                break;
            case R.id.tv_user_agreement:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(PasswordLoginActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").
                            putExtra("rich", ConstantInfo.useArgumentUrl));
                }
                break;
            case R.id.tv_wx_login:
                // Checks for a double click first, then applies the same agreement gate as the
                // login button.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCbUserAgreement.isChecked()) {
                        loginWX();
                    } else {
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }
                }
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {//登录成功之后
        // The token, id and phone go into ConstantInfo for this process and are persisted through
        // SPUtils. RealNameActivity reads ConstantInfo.userPhone, so it must be set before that
        // screen starts.
        ConstantInfo.user_token = entity.getToken();
        // Reads entity.getUser() several times, so the entity must carry a user for this path to
        // complete.
        ConstantInfo.userId = entity.getUser().getId();
        ConstantInfo.userPhone = entity.getUser().getMobile();
        SPUtils.put("token", entity.getToken());
        SPUtils.put("userId", entity.getUser().getId());
        SPUtils.put("phone", entity.getUser().getMobile());
        if (entity.getUser().getType() == 1) {//type为1时需要实名认证
            startActivity(new Intent(PasswordLoginActivity.this, RealNameActivity.class));
        } else {
            startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
        }
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void registerSuccess(LoginEntity entity) {//注册成功之后

    }

    @Override
    public void idCardAuthSuccess() {

    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity entity, String code) {//微信授权成功之后
        // Status 1 logs in the same way as loginAppSuccess, finishing this screen. Any other status
        // sends the code on to BindPhoneActivity so a phone can be bound.
        if (entity.getStatus() == 1) {//状态为1时直接登录
            // Stores and routes exactly like loginAppSuccess, so a change to one block needs the
            // same change in the other.
            ConstantInfo.user_token = entity.getToken();
            ConstantInfo.userId = entity.getUser().getId();
            ConstantInfo.userPhone = entity.getUser().getMobile();
            SPUtils.put("token", entity.getToken());
            SPUtils.put("userId", entity.getUser().getId());
            SPUtils.put("phone", entity.getUser().getMobile());
            if (entity.getUser().getType() == 1) {
                startActivity(new Intent(PasswordLoginActivity.this, RealNameActivity.class));
            } else {
                startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
            }
            finish();
        } else {//否则需要绑定手机号
            // This branch does not finish the activity, so it stays in the back stack behind
            // BindPhoneActivity. The received code is forwarded as the extra named "code".
            startActivity(new Intent(PasswordLoginActivity.this, BindPhoneActivity.class).putExtra("code", code));
        }
    }

    @Override
    public void passwordJudge(String passwordJudge) {

    }

    @Override
    public void showProgress() {
        // Shows the inherited dialog mCustomDialogOne. hideProgress dismisses the same instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Builds a WeChat SendAuth request with scope snsapi_userinfo and sends it through the
     * inherited iwxapi. Nothing is returned here; the WEXIN_AUTHORIZATION_SUCCESS message is
     * handled in onMessageEvent.
     */
    private void loginWX() {//微信登录
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // EventBus delivers this on the main thread because of ThreadMode.MAIN. Only
        // WEXIN_AUTHORIZATION_SUCCESS is handled, and every other state is ignored.
        switch (event.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                //获取access_token
                mLoginPresenter.getAccessToken(event.getObject().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, so no further messages reach this activity, and stops the
        // presenter created in init.
        super.onDestroy();
        unRegisterEvent();
        mLoginPresenter.onStop();
    }
}
