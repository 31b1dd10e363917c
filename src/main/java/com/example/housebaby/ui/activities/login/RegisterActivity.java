/*
 * Collects a phone number, verification code and a password typed twice, and sends them as a
 * registration request through LoginPresenter. LoginPresenter answers through the LoginView
 * methods this activity implements. init creates the presenter and attaches this activity before
 * the register or get-code clicks can use it, and onDestroy stops it. The register button checks
 * the agreement box first, then the fields, and only then calls the presenter. On registerSuccess
 * the session values are stored in ConstantInfo and SPUtils, then the screen opens real-name
 * verification and closes itself.
 */
package com.example.housebaby.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class RegisterActivity extends BaseActivity implements LoginView {
    /**
     * 输入手机号
     */
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    /**
     * 验证码
     */
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    /**
     * 获取验证码
     */
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    /**
     * 输入密码
     */
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    /**
     * 确认密码
     */
    @BindView(R.id.edt_confirm_password)
    EditText mEdtConfirmPassword;
    /**
     * 同意用户使用协议
     */
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    /**
     * 跟布局
     */
    @BindView(R.id.ll_main_page)
    LinearLayout mLlMainPage;
    /**
     * 显示/隐藏 密码按钮
     */
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * 显示/隐藏 确认密码按钮
     */
    @BindView(R.id.iv_eye_one)
    ImageView iv_eye_one;
    /**
     * 最新验证码
     */
    private String latestCode = "";
    /**
     * 注册手机号
     */
    private String registerMobile = "";
    /**
     * 注册密码
     */
    private String registerPwd = "";
    /**
     * Created in init and stopped in onDestroy; the register and get-code clicks call it, so they
     * rely on init having run.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //状态栏透明和间距处理
        StatusBarUtil.setTranslucentForImageView(this, 0, mLlMainPage);
        // The order is construct, onCreate, then attachView, which hands this activity to the
        // presenter as its LoginView.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // Each eye icon is paired with its own field, so the password and its confirmation show or
        // hide independently.
        KeyboardUtils.hideOrShowPassword(mEdtInputPassword,iv_eye);
        KeyboardUtils.hideOrShowPassword(mEdtConfirmPassword,iv_eye_one);
    }


    /**
     * All five ids route to this one method, and the switch picks the action by the clicked view's
     * id.
     */
    @OnClick({R.id.stv_register, R.id.tv_back, R.id.tv_get_code, R.id.tv_policy, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_register:
                // While the box is unchecked, only the toast appears and no field is read.
                if (mCbUserAgreement.isChecked()) {
                    // Reading the code field here replaces whatever getVerificationCodeSuccess
                    // stored, so the typed text is what gets sent.
                    latestCode = mEdtInputCode.getText().toString();
                    registerMobile = mEdtInputPhone.getText().toString();
                    registerPwd = mEdtInputPassword.getText().toString();
                    // An empty phone or password is rejected (neither is trimmed), and so is a
                    // password that differs from its confirmation. The code field is not checked
                    // before sending.
                    if ("".equals(registerMobile)) {
                        ToastUtil.showToast("请输入手机号！");
                    } else if ("".equals(registerPwd)) {
                        ToastUtil.showToast("请输入密码！");
                    } else if (!registerPwd.equals(mEdtConfirmPassword.getText().toString())) {
                        ToastUtil.showToast("两次密码输入不一致！");
                    } else {
                        // The arguments go in the order phone, code, password.
                        mLoginPresenter.userPhonePasswordRegister(registerMobile, latestCode, registerPwd);
                    }
                } else {
                    ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // This phone is trimmed, unlike on the register path: "  " is rejected here but
                // would pass the register check as non-empty.
                String phoneNumber = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(phoneNumber, 1, mTvGetCode);
                }
                break;
            case R.id.tv_user_agreement:
                // isFastDoubleClick keeps rapid taps from opening the same document page more than
                // once.
                if (!CommonUtils.isFastDoubleClick()) {
                    // Both document links open the same viewer with type 3 and differ only in the
                    // title and the URL constant passed as "rich".
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type", 3)
                            .putExtra("title", "用户协议")
                            .putExtra("rich", ConstantInfo.useArgumentUrl));
                }
                break;
            case R.id.tv_policy:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type", 3)
                            .putExtra("title", "隐私政策")
                            .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity; this screen only shows and dismisses it when
        // asked.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void checkVerificationCode() {
        // Only a fixed message is shown, and the fields keep their input so the code can be
        // retyped.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Login, ID-card, third-party login and forgotten-password results are not used on this
     * screen, so these callbacks do nothing.
     */
    @Override
    public void loginAppSuccess(LoginEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        // Holds the code the presenter reports; the next register click overwrites it with the
        // field's text.
        latestCode = code;
    }

    @Override
    public void idCardAuthSuccess() {

    }

    @Override
    public void threePartLoginAppSuccess(LoginEntity data, String code) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    /**
     * getUser() must be non-null. The token, userId and phone go both to memory and to SPUtils
     * under "token", "userId" and "phone", the keys StartActivity reads on the next launch.
     */
    @Override
    public void registerSuccess(LoginEntity data) {
        ConstantInfo.user_token = data.getToken();
        ConstantInfo.userId = data.getUser().getId();
        ConstantInfo.userPhone = data.getUser().getMobile();
        SPUtils.put("token", data.getToken());
        SPUtils.put("userId", data.getUser().getId());
        SPUtils.put("phone", data.getUser().getMobile());
        // Real-name verification is started before this screen finishes, and result code 101
        // reaches the screen that launched this one if it asked for a result.
        startActivity(new Intent(this, RealNameActivity.class));
        setResult(101);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the base teardown has run.
        mLoginPresenter.onStop();
    }
}
