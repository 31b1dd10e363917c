/*
 * Declares eight callbacks for registration, verification codes, login, password recovery and
 * identity checks: three receive a LoginEntity, two others only a String, and three take no
 * arguments.
 */
package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.LoginEntity;

/**
 * Only threePartLoginAppSuccess takes two arguments, a LoginEntity and a String code.
 */
public interface LoginView extends BaseView {
    /**
     * 注册结果查询
     * @param loginEntity
     */
    void registerSuccess(LoginEntity loginEntity);

    /**
     * 查询验证码
     */
    void getVerificationCodeSuccess(String code);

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
    void threePartLoginAppSuccess(LoginEntity loginEntity,String code);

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
