package com.example.housebaby.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.housebaby.constants.ConstantInfo;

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
        if (TextUtils.isEmpty(content)) {
            content = "欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意全部条款。";
        }
        SpannableString text = new SpannableString(content);
        link(context, text, "《用户协议》", ConstantInfo.useArgumentUrl);
        link(context, text, "《隐私政策》", ConstantInfo.privacyArgumentUrl);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> onConfirmClick.OnConfirmClickListener())
                .setNegativeButton("不同意", (d, which) -> {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(Context context, SpannableString text, String name, String url) {
        int start = text.toString().indexOf(name);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, CommonRichTextActivity.class).putExtra("type", 3)
                        .putExtra("title", name.substring(1, name.length() - 1)).putExtra("rich", url));
            }
        }, start, start + name.length(), 0);
    }

    public static void popCommonDialog(Context context, String content, String confirmText, OnConfirmClick onConfirmClick) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, (d, which) -> onConfirmClick.OnConfirmClickListener())
                .setNegativeButton("取消", null)
                .show();
    }
}
