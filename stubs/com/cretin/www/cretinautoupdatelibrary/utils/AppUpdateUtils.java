// Stand-in for cretin's auto-update AppUpdateUtils (not served here): checkUpdate shows the
// update dialog with the version, size and log over the current activity; nothing is downloaded
// here, "下载" hands the apk URL to the system.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static UpdateConfig sConfig;
    private static Activity sResumed;

    public static void init(Context context, UpdateConfig config) {
        sConfig = config;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        sResumed = activity;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (sResumed == activity) {
                            sResumed = null;
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Any offer is shown whatever its version code, and with no resumed activity it is dropped
     * without notice. Unlike here, the library downloads the apk itself, with its notification and
     * MD5 check.
     */
    public void checkUpdate(final DownloadInfo info) {
        final Activity activity = sResumed;
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getProdVersionName())
                .setMessage("大小：" + Formatter.formatFileSize(activity, info.getFileSize())
                        + "\n\n" + info.getUpdateLog())
                .setCancelable(info.getForceUpdateFlag() == 0)
                .setPositiveButton("下载", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl()))));
        if (info.getForceUpdateFlag() == 0) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
