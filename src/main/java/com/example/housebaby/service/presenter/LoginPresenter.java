/*
 * Drives the login, registration, password and phone-change screens. Each public request method
 * checks input or state, calls a DataManager observable on the io scheduler and handles the answer
 * on the main thread. It then reports to the attached LoginView, shows a toast, or starts and
 * finishes activities. onCreate must run before any request, since it builds the DataManager, and
 * attachView must run before any request, since each one calls the view at once. Every answer
 * passes from onNext to onComplete through an instance field, and every subscription joins one
 * CompositeDisposable that onStop clears.
 */
package com.example.housebaby.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.housebaby.MainActivity;
import com.example.housebaby.base.BasePresenter;
import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.base.BaseView;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.view.LoginView;
import com.example.housebaby.ui.activities.login.RealNameActivity;
import com.example.housebaby.ui.activities.mine.ChangePhoneActivity;
import com.example.housebaby.utils.CheckInternetUtil;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

/** @noinspection ALL*/
public class LoginPresenter implements BasePresenter {
    /**
     * Set by attachView and set back to null by onStop; request methods call showProgress on it
     * synchronously, so it must be attached before they run.
     */
    private LoginView mLoginView;
    /**
     * Serves as the context for DataManager and for intents, and is the activity finished after
     * successful bind, profile and phone-change flows.
     */
    private Activity mContext;
    /**
     * Shared by changePhoneFirst and userBindMobile; each stores its whole response here in onNext
     * and reads its code in onComplete.
     */
    private BaseResultEntity<Object> mBaseFirstPhone;
    /**
     * The userBabyInfoAdd response, kept from onNext so onComplete can check its code.
     */
    private BaseResultEntity<Object> mBaseAddJson;
    private DataManager mDataManager;
    /** The requests in flight; onStop disposes them, so that no answer reaches the dropped view. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Data of the latest sendMsg answer; onComplete forwards it to the view only when it is
     * non-null.
     */
    private String codeJson;
    /**
     * Shared by the register, password login, code login, access-token and phone-bind flows;
     * onNext writes it and the same flow's onComplete reads it.
     */
    private LoginEntity mLoginEntity;
    /**
     * The idCardAuth response, whose code decides between the success callback and the error
     * layout.
     */
    private BaseResultEntity<Boolean> mBaseResultEntity;
    /**
     * The updatePassword response, carried from onNext to onComplete.
     */
    private BaseResultEntity<Object> forgetObject;
    /**
     * Written by judgePhoneExist's onNext and read in its onComplete to choose whether a code is
     * sent.
     */
    private boolean isExist;
    /**
     * Holds the most recently started timer; onStop cancels this one.
     */
    CountDownTimer countDownTimer;

    /**
     * Only stores the activity; nothing is usable until onCreate builds the DataManager.
     */
    public LoginPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method goes through this manager, so onCreate has to come before any of
        // them.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void onStop() {
        // clear disposes every pending request but leaves the container usable, so later
        // subscriptions still work. Running it before the view is dropped stops callbacks from
        // reaching a null view.
        mDisposables.clear();
        // The timer is null until a code has been requested, hence the check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mLoginView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement LoginView.
        mLoginView = (LoginView) view;
    }

    /**
     * desc：是否获取验证码
     */
    public void isSend(String mTel, int operateType, TextView getVerificationCodeTV) {
        // Checks run in order: phone format, then network, then operation type, and only the first
        // failure is toasted. With "13812345678" and operateType 2, a code is sent and the
        // countdown starts without any existence check.
        if (isMobile(mTel)) {
            if (CheckInternetUtil.isEnable()) {
                // Type 2 skips the registration lookup. Every other type goes through
                // judgePhoneExist, which decides per type whether to send.
                if (operateType == 2) {
                    sendVerificationCode(mTel, operateType);
                    startCountDown(getVerificationCodeTV);
                } else {
                    judgePhoneExist(mTel, operateType, getVerificationCodeTV);
                }
            } else {
                ToastUtil.showToast("网络连接异常,请检查后重试");
            }
        } else {
            ToastUtil.showToast("手机号输入不合法！");
        }
    }

    /**
     * desc: 判断用户是否手机号是否注册
     */
    public void judgePhoneExist(String mTel, int operateType, TextView getVerificationCodeTV) {
        // Progress is hidden in onComplete, or in onError if the lookup fails. After an error no
        // code is sent and no countdown starts.
        mLoginView.showProgress();
        mDataManager
                .judgePhoneExist(mTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> booleanBaseResultEntity) {
                        // Boolean.TRUE.equals treats null data as not registered, which avoids
                        // unboxing a null Boolean.
                        isExist = Boolean.TRUE.equals(booleanBaseResultEntity.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The decision waits for onComplete so that isExist is already set. Type 1
                        // sends only for an unregistered number, type 3 only for a registered one,
                        // and type 4 always. Any other type sends nothing.
                        if (operateType ==1) {

                            if (isExist) {
                                ToastUtil.showToast("该手机号已注册！");
                            } else {
                                sendVerificationCode(mTel, operateType);
                                startCountDown(getVerificationCodeTV);
                            }
                        } else if (operateType ==3) {
                            if (isExist) {
                                sendVerificationCode(mTel, operateType);
                                startCountDown(getVerificationCodeTV);
                            } else {
                                ToastUtil.showToast("该手机号未注册！");
                            }
                        } else if (operateType ==4) {
                            sendVerificationCode(mTel, operateType);
                            startCountDown(getVerificationCodeTV);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * desc: 发送验证码
     */
    public void sendVerificationCode(String mTel, int operateType) {
        // Shows no progress and reports errors only to the log. The caller has already started the
        // countdown, so a failed send leaves the button counting down anyway.
        mDataManager
                .sendMsg(mTel, operateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> codeEntityBaseOne) {
                        // The code string from the response, stored for onComplete.
                        codeJson = codeEntityBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A response with null data does not call the view back.
                        if (codeJson != null) {
                            mLoginView.getVerificationCodeSuccess(codeJson);
                        }
                    }
                });
    }

    /**
     * desc: 移动端用户手机密码注册接口
     */
    public void userPhonePasswordRegister(String mTel, String mCode, String mPassWord) {
        // Progress stays visible until onComplete or onError hides it.
        mLoginView.showProgress();
        mDataManager
                .userMobileRegister(mTel, mCode, mPassWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> loginEntityBaseOne) {
                        mLoginEntity = loginEntityBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // registerSuccess is called only when the response carried a LoginEntity;
                        // otherwise progress is simply hidden with no message.
                        if (mLoginEntity != null) {
                            mLoginView.registerSuccess(mLoginEntity);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }



    /**
     * desc: 移动端用户手机密码登录接口
     */
    public void usePasswordLogin(String mTel, String mPassWord) {
        // Shares the success path with codeLogin: both end in loginAppSuccess with the returned
        // entity.
        mLoginView.showProgress();
        mDataManager
                .userPasswordLogin(mTel, mPassWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> loginEntityBaseOne) {
                        // Overwrites the shared mLoginEntity, so overlapping login requests can
                        // see each other's result.
                        mLoginEntity = loginEntityBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginEntity != null) {
                            mLoginView.loginAppSuccess(mLoginEntity);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * desc: 移动端用户登录接口
     */
    public void codeLogin(String mCode, String mTel) {
        // The code is passed before the phone, matching userSmscodeLogin's parameter order as
        // called here.
        mLoginView.showProgress();
        mDataManager
                .userSmscodeLogin(mCode, mTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> loginEntityBaseOne) {
                        mLoginEntity = loginEntityBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null entity from the server gives no callback and no message.
                        if (mLoginEntity != null) {
                            mLoginView.loginAppSuccess(mLoginEntity);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * desc: 用户忘记用户密码(修改密码)
     */
    public void updatePassword(String mMobile, String mRePassWord, String mVerificationCode) {
        // Success is judged by the response code 200, not by its data. Any other code shows the
        // server's message as a toast.
        mLoginView.showProgress();
        mDataManager
                .userEditPassword(mMobile, mRePassWord, mVerificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> forgetPasswordEntityBaseOne) {
                        forgetObject = forgetPasswordEntityBaseOne;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (forgetObject != null) {
                            // Example: code 200 calls forgetPassSuccess; code 500 toasts
                            // getMessage() and leaves the screen open.
                            if (forgetObject.getCode() == 200) {
                                mLoginView.forgetPassSuccess();
                            } else {
                                ToastUtil.showToast(forgetObject.getMessage());
                            }
                        }
                        mLoginView.hideProgress();
                    }
                });
    }


    /**
     * desc: 获取第三方用户的开放 ID 和唯一标识
     */
    public void getAccessToken(String mCode) {
        // The same mCode passed in here is handed back to the view along with the entity on
        // success.
        mLoginView.showProgress();
        mDataManager
                .getAccessToken(mCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> loginEntityBaseOne) {
                        mLoginEntity = loginEntityBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginEntity != null) {
                            // The view receives both the entity and the original code, so it can
                            // go on to bindPhoneNumber with that code.
                            mLoginView.threePartLoginAppSuccess(mLoginEntity, mCode);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }


    /**
     * desc: 用户第三方登录绑定手机号接口
     */
    public void bindPhoneNumber(String mCode, String mTel, String mWxCode) {
        // The phone goes first in the DataManager call, although this method takes the code first.
        mLoginView.showProgress();
        mDataManager
                .threePartBindPhone(mTel, mCode, mWxCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> bindPhoneNumberBaseOne) {
                        mLoginEntity = bindPhoneNumberBaseOne.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // On success the session goes into the ConstantInfo statics and into
                        // SPUtils, so it is set both in memory and in storage. Then the user type
                        // picks the next screen.
                        if (mLoginEntity != null) {
                            // Marks that user info has changed, for code that reads this static
                            // flag.
                            ConstantInfo.isUpdateUserInfo = true;
                            ToastUtil.showToast("绑定成功！");
                            ConstantInfo.user_token = mLoginEntity.getToken();
                            ConstantInfo.userId = mLoginEntity.getUser().getId();
                            ConstantInfo.userPhone = mLoginEntity.getUser().getMobile();
                            SPUtils.put("token", mLoginEntity.getToken());
                            SPUtils.put("userId", mLoginEntity.getUser().getId());
                            SPUtils.put("phone", mLoginEntity.getUser().getMobile());
                            // Type 1 opens RealNameActivity; any other type goes straight to
                            // MainActivity.
                            if (mLoginEntity.getUser().getType() == 1) {
                                //未实名
                                mContext.startActivity(new Intent(mContext, RealNameActivity.class));
                            } else {
                                //已实名
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                            }
                            // Finishing after the new activity starts keeps back navigation from
                            // returning to this screen.
                            mContext.finish();
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * desc: 用户完善宝宝信息接口
     */
    public void userBabyInfoAdd(String mName, int mSex, String mBorn) {
        // Sex is passed as an int and birth date as a string, unchanged, to DataManager.
        mLoginView.showProgress();
        mDataManager
                .userBabyInfoAdd(mName, mSex, mBorn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> userBabyInfoEntityBaseOne) {
                        mBaseAddJson = userBabyInfoEntityBaseOne;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // Only code 200 counts as success; any other response just hides progress
                        // with no message.
                        if (mBaseAddJson !=null && mBaseAddJson.getCode()==200){
                            ToastUtil.showToast("信息完善成功！");
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            // The flag is stored in SPUtils, so it lasts beyond this activity,
                            // which is finished next.
                            SPUtils.put("isDone",true);
                            mContext.finish();
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * desc: 用户实名认证接口
     */
    public void idCardAuth(String mMobile, String mIdCardNo, String mRealName,LinearLayout ll_wrong_ts) {
        // The layout passed in is shown when the check fails, so the caller owns the error UI.
        mLoginView.showProgress();
        mDataManager
                .idCardAuth(mMobile, mIdCardNo, mRealName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> booleanBaseResultEntity) {
                        mBaseResultEntity = booleanBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBaseResultEntity!=null){
                            // This endpoint signals success with 1000, not the 200 used by the
                            // other flows. Any other code, for example 200, makes the error layout
                            // visible.
                            if (mBaseResultEntity.getCode()==1000) {
                                mLoginView.idCardAuthSuccess();
                            } else {
                                ll_wrong_ts.setVisibility(View.VISIBLE);
                            }
                        }
                        mLoginView.hideProgress();
                    }
                });
    }


    /**
     * desc: 用户验证原手机号接口
     */
    public void changePhoneFirst(String mOldPhone, String mVerificationCode) {
        // First step of changing the phone: on success it opens ChangePhoneActivity and finishes
        // this screen.
        mLoginView.showProgress();
        mDataManager
                .changePhoneFirst(mOldPhone, mVerificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> changePhoneFirstEntityBaseOne) {
                        mBaseFirstPhone = changePhoneFirstEntityBaseOne;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A failed check gives no message; progress is only hidden.
                        if (mBaseFirstPhone !=null&& mBaseFirstPhone.getCode()==200){
                                mContext.startActivity(new Intent(mContext, ChangePhoneActivity.class));
                                mContext.finish();
                        }
                        mLoginView.hideProgress();
                    }
                });
    }


    /**
     * desc: 用户绑定新手机号接口
     */
    public void userBindMobile(String mNewPhone, String mVerificationCode) {
        // Second step: binds the new number and updates the cached phone in memory and in storage.
        mLoginView.showProgress();
        mDataManager
                .userBindMobile(mNewPhone, mVerificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> changePhoneFirstEntityBaseOne) {
                        // Reuses the field changePhoneFirst writes, so the value seen here is this
                        // request's response, not the first step's.
                        mBaseFirstPhone = changePhoneFirstEntityBaseOne;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Sets the changePhone flag and cached phone only after code 200, then
                        // finishes the activity.
                        if (mBaseFirstPhone !=null&& mBaseFirstPhone.getCode()==200) {
                            ConstantInfo.changePhone =true;
                            ConstantInfo.userPhone = mNewPhone;
                            SPUtils.put("phone", mNewPhone);
                            ToastUtil.showToast("绑定成功");
                            mContext.finish();
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * The number must not be null, because Pattern.matcher throws on null.
     */
    private static boolean isMobile(String number) {
        // matches() needs the whole string to fit: 1, an allowed second and third digit, then
        // exactly eight digits, 11 in all. "17912345678" fails because the 17 prefix allows only
        // 0–8 as the third digit; "13812345678" passes.
        String num = "^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$";
        // The pattern is compiled again on each call.
        Pattern p = Pattern.compile(num);
        return p.matcher(number).matches();
    }

    /**
     * desc: 初始60秒计时器
     */
    private void startCountDown(TextView getVerificationCode) {
        // 60,000 ms in 1,000 ms ticks. Integer division shows whole seconds: 59,400 ms left gives
        // 59. Each call replaces the field with a new timer.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view may be null: the timer still runs but touches no UI.
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(false);
                    // The button stays disabled during the countdown, so no second code can be
                    // requested from it.
                    getVerificationCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (getVerificationCode != null) {
                    // Enables the button again and shows the retry text when time runs out.
                    getVerificationCode.setEnabled(true);
                    getVerificationCode.setText("重新获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * desc: 验证码检查
     */
    public boolean checkVerifyCode(EditText et_new_verification,String myCode){
        // The EditText text is never null here, so a null myCode always fails the match, since
        // TextUtils.equals is true for null only when both are null.
        String code = et_new_verification.getText().toString();
        if (!TextUtils.equals(myCode, code)) {
            // The view is notified only on a mismatch; a match returns true with no callback.
            mLoginView.checkVerificationCode();
            return false;
        } else {
            return true;
        }
    }

    /**
     * desc: 密码校验
     */
    public boolean judgePwd(EditText et_password,EditText et_password_twice){
        // Checks run in order: minimum length, maximum length, then match, and only the first
        // failure is reported. A 5-character password gets the minimum-length message even when
        // both fields agree.
        String mPwd = et_password.getText().toString();
        String mPwdAgain = et_password_twice.getText().toString();
        if (mPwd.length() < 6) {
            mLoginView.passwordJudge("密码长度不得小于6位");
            return false;
        }
        // A 12-character password passes and a 13-character one fails; length counts Java chars.
        if (mPwd.length() > 12) {
            mLoginView.passwordJudge("密码长度不得大于12位");
            return false;
        }
        // Compares the first field with the second after the length checks, so a mismatch is
        // reported only for a password of 6 to 12 characters.
        if (!TextUtils.equals(mPwd, mPwdAgain)) {
            mLoginView.passwordJudge("两次新密码输入不一致");
            return false;
        }
        return true;
    }
}
