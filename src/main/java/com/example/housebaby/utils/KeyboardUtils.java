/*
 * Small view helpers: a password visibility toggle bound to an icon, hiding the soft keyboard for
 * a view, and copying text to the clipboard with a toast.
 */
package com.example.housebaby.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 键盘、密码显示、剪贴板
 */
public class KeyboardUtils {

    /**
     * 点击图标切换密码明文/密文, 图标的selected状态表示明文
     */
    public static void hideOrShowPassword(EditText editText, ImageView imageView) {
        // The toggle state lives only in the icon's selected flag, so the icon's starting selected
        // state decides what the first tap does.
        imageView.setOnClickListener(v -> {
            boolean show = !imageView.isSelected();
            imageView.setSelected(show);
            editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            editText.setSelection(editText.getText().length());
        });
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached, since its window token tells the input method which window to
        // hide the keyboard from.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast("复制成功");
    }
}
