/*
 * Application entry point that runs once per process before any activity. It stores the
 * application context in a static field for global access, configures the in-app update library
 * and installs a Cockroach exception handler. It also seeds ConstantInfo.testData, sets up the
 * rich-text cache and the recorder, and reports privacy consent to the map SDK. getContext and
 * getPxFromDp rely on that static context, so they work only after onCreate has run.
 */
package com.example.housebaby.constants;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import androidx.multidex.MultiDexApplication;

import com.amap.api.maps.MapsInitializer;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.example.housebaby.R;
import com.wanjian.cockroach.Cockroach;
import com.zzhoujay.richtext.RichText;

import java.util.List;
import java.util.Objects;

import tech.oom.idealrecorder.IdealRecorder;

/**
 * 全局Application
 */
public class MyApplication extends MultiDexApplication {


    /**
     * Assigned in onCreate. Before then getContext returns null and getPxFromDp throws.
     */
    private static Context appContext;
    private List<Activity> activityList;
    private static MyApplication mainApplication;

    private SharedPreferences preferences;


    private float fontScale;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        mainApplication = this;

        initUpdateConfig();
        initCrashConfig();
        /**
         * 初始化测试数据
         */
        ConstantInfo.testData.clear();
        ConstantInfo.testData.add("");
        ConstantInfo.testData.add("");
        ConstantInfo.testData.add("");

        /*如需使用默认本地缓存方法，在Application初始化如下*/
        RichText.initCacheDir(this);

        RichText.debugMode = true;
        IdealRecorder.getInstance().init(appContext);

        // Reports to the map SDK that the privacy notice was shown and agreed. Doing it at process
        // start puts it ahead of any map use by screens.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
    }

    /**
     * 程序即将崩溃  捕获异常
     */
    private void initCrashConfig() {
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(final Thread thread, final Throwable exception) {
                // The handler only posts a log entry with the thread and throwable to the main
                // looper; it does not rethrow.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", exception);
                        } catch (Throwable e) {
                            Objects.requireNonNull(e.getMessage());
                            Log.e("AndroidRuntime", e.getMessage());
                        }

                    }
                });
            }
        });
    }


    /**
     * 下载器配置
     */
    private void initUpdateConfig() {
        // Debug mode is on and the notification uses the launcher icon. No request headers or
        // parameters are set, there is no Wi-Fi background download and no MD5 check on the
        // downloaded APK.
        UpdateConfig updateConfig = new UpdateConfig().setDebug(true).setMethodType(20)        //请求方式
                .setDataSourceType(11)           //数据源类型
                .setShowNotification(true)           //显示通知栏
                .setNotificationIconRes(R.mipmap.ic_launcher) //设置通知栏小图标
                .setUiThemeType(301) //设置弹窗ui主题
                .setRequestHeaders(null)                                 //设置的请求头
                .setRequestParams(null)                               //设置的请求参数
                .setAutoDownloadBackground(false)                  //Wifi环境是否自动在后台下载最新APK
                .setNeedFileMD5Check(false);                       //是否需要对本地APK进行MD5校验
        AppUpdateUtils.init(this, updateConfig);
    }


    public static Context getContext() {
        return appContext;
    }

    public static int screenWidth;
    public static int screenHeight;

    /**
     * Scales by display density and truncates toward zero: 10 dp at density 2.0 gives 20 px, and
     * 15.5 dp at density 1.5 gives 23.25, returned as 23.
     */
    public static int getPxFromDp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

}
