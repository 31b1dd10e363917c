/*
 * Builds a short toast from a TextView made in code, with white centered text, 16 dp padding, a
 * fixed background color and the launcher icon. The toast is shown in the middle of the screen.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.example.housebaby.R;
import com.example.housebaby.constants.MyApplication;

/**
 * 带图标的居中Toast
 */
public class ToastUtilIcon {

    public static void showToast(String msg) {
        Context context = MyApplication.getContext();
        int padding = MyApplication.getPxFromDp(16);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xB3000000);
        // The icon goes in the top slot of the compound drawables, so it appears above the
        // message.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
