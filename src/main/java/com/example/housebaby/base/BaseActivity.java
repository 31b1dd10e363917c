/*
 * Supplies the setup every screen inherits. onCreate tracks the activity in AllActivitiesHolder,
 * inflates the subclass layout and binds views with ButterKnife. It then registers on the default
 * EventBus, locks portrait with a light status bar, and builds the image helper and the dialog
 * before handing control to init. onDestroy undoes the tracking, binding and bus registration.
 * Main-thread events either dismiss the shared dialog or trigger goOutLogin, which wipes the
 * session held in ConstantInfo statics and SPUtils, finishes tracked activities and opens the
 * password login screen.
 */
package com.example.housebaby.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.housebaby.R;
import com.example.housebaby.constants.AllActivitiesHolder;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.constants.MyApplication;
import com.example.housebaby.ui.activities.login.PasswordLoginActivity;
import com.example.housebaby.ui.widgets.CustomDialogOne;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.GlideUtil;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.utils.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 隐藏和显示软键盘的工具类
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Set to this in onCreate, so getContext returns null before that.
     */
    private Context mContext;
    Unbinder unbinder;
    /**
     * Created in onCreate for subclasses to show; onMessageEvent dismisses it on CONNECT_ERROR.
     */
    public CustomDialogOne mCustomDialogOne;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first so finishAllAct in the holder can reach this screen; onDestroy removes it
        // again.
        AllActivitiesHolder.addAct(this);
        // Window features must be requested before any content is added, so this has to stay ahead
        // of setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(getLayoutId());
        //隐藏和显示軟鍵盤的工具類
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = this;
        //黄油刀注解
        unbinder = ButterKnife.bind(this);
        // Registration succeeds because this class declares the @Subscribe method onMessageEvent;
        // the isRegistered check in registerEvent makes a second call from a subclass do nothing.
        registerEvent();
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置状态栏为浅色模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mGlideUtil = new GlideUtil();
        mCustomDialogOne = new CustomDialogOne(BaseActivity.this, R.style.CustomDialogOne);
        // Called last so a subclass's init finds bound views, the dialog, the image helper and the
        // input manager already in place.
        init(savedInstanceState);
    }

    private void initTheme() {
        if (ConstantInfo.isNight) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.parseColor("#303030"));
            }
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing bindings, leaving the holder and unsubscribing stop both the bus and the
        // holder from keeping a reference to a destroyed activity.
        unbinder.unbind();
        AllActivitiesHolder.removeAct(this);
        unRegisterEvent();
    }

    public Context getContext() {
        return mContext;
    }

    private GlideUtil mGlideUtil;

    /**
     * Usable only after onCreate, which creates mGlideUtil.
     */
    public void loadImage(String url, ImageView imageView) {
        mGlideUtil.attach(imageView).injectImageWithNull(url);
    }

    public void loadImageNoZan(String url, ImageView imageView) {
        mGlideUtil.attach(imageView).injectImageWithNoZan(url);
    }

    /**
     * Guarded because EventBus throws when the same subscriber registers twice.
     */
    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //调用拨号界面
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved; phone "123" yields data tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Null until wxInit runs, so subclasses must call wxInit before using it.
     */
    public IWXAPI iwxapi;

    protected void wxInit() {
        // Built from the application context, so the API object holds no reference to this
        // activity.
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // ThreadMode.MAIN delivers on the UI thread, so dialog and toast calls are allowed here;
        // any other state is ignored.
        switch (event.getState()) {
            case CONNECT_ERROR:
                mCustomDialogOne.dismiss();
                break;
            case LOGIN_EXIT:
                // Every open BaseActivity receives LOGIN_EXIT, but goOutLogin empties user_token
                // on the main thread, so only the first to get the event logs out and the rest
                // skip. The event object must be a String or the cast throws.
                if (!TextUtils.isEmpty(ConstantInfo.user_token)) {
                    ToastUtil.showToast((String) event.getObject());
                    goOutLogin();
                }
                break;
        }

    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        // Skipped when the window is set to start with the keyboard hidden; otherwise hides it
        // through the focused view's token, and does nothing when no view has focus.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Writes the same cleared values to SPUtils under fixed keys so a restart can't restore the
     * old session. The answer-flow flags return to true rather than being cleared.
     */
    public void goOutLogin() {
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        ConstantInfo.rightSkipNext = true;

        ConstantInfo.addMyWrong = true;
        ConstantInfo.removeMyWrong = true;


        SPUtils.put("token", ConstantInfo.user_token);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
        SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
        SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
        AllActivitiesHolder.finishAllAct();
        startActivity(new Intent(BaseActivity.this, PasswordLoginActivity.class));
    }
}
