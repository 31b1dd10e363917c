package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.LoginEntity;

/**
 * Callbacks for registration, login and identity checks.
 */
public interface LoginView extends BaseView {
    /**
     * 注册结果查询
     * @param firstInfoEntity
     */
    void registerSuccess(LoginEntity firstInfoEntity);

    /**
     * 查询验证码
     */
    void getVerificationCodeSuccess(String phone);

    /**
     * 检验验证码
     */
    void checkVerificationCode();

    /**
     * 短信登录
     * @param loginEntity
     */
    void loginAppSuccess(LoginEntity loginEntity);

    /**
     * 忘记密码
     */
    void forgetPassSuccess();

    /**
     * 第三方登录
     * @param loginEntity
     */
    void threePartLoginAppSuccess(LoginEntity loginEntity,String loginType);

    /**
     * 说那种方式登录问题
     * @param message
     */
    void passwordJudge(String message);

    /**
     * 实名认证
     */
    void idCardAuthSuccess();
}
