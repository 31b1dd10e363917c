/*
 * Dialog with the given theme and the dialog_custom_one layout. Touches outside do not close it,
 * though the back key still can.
 */
package com.example.housebaby.ui.widgets;

import android.app.Dialog;
import android.content.Context;

import com.example.housebaby.R;

/**
 * 加载中对话框
 */
public class CustomDialogOne extends Dialog {

    public CustomDialogOne(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_one);
        setCanceledOnTouchOutside(false);
    }
}
