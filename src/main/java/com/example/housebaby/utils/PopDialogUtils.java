/*
 * Builds the app's simple AlertDialogs: a privacy prompt that must be answered and a general
 * confirm-or-cancel dialog. Both report a confirm through OnConfirmClick.
 */
package com.example.housebaby.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * 通用确认对话框
 */
public class PopDialogUtils {

    public interface OnConfirmClick {
        void OnConfirmClickListener();
    }

    /**
     * 隐私政策弹窗: 同意后回调, 不同意则退出
     */
    public static void popPrivateDialog(Context context, String content, OnConfirmClick onConfirmClick) {
        // Empty or null content falls back to the built-in agreement text.
        if (TextUtils.isEmpty(content)) {
            content = "欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意全部条款。";
        }
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> onConfirmClick.OnConfirmClickListener())
                .setNegativeButton("不同意", (d, which) -> {
                    // With a non-Activity context, refusing only closes the dialog and nothing
                    // else happens.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    public static void popCommonDialog(Context context, String content, String confirmText, OnConfirmClick onConfirmClick) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, (d, which) -> onConfirmClick.OnConfirmClickListener())
                .setNegativeButton("取消", null)
                .show();
    }
}
