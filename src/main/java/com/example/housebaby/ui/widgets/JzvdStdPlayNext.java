/*
 * JzvdStd player that calls one optional listener each time playback reaches its end on its own.
 */
package com.example.housebaby.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 播放完成时回调的播放器
 */
public class JzvdStdPlayNext extends JzvdStd {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private OnCompletionListener mOnCompletionListener;

    public JzvdStdPlayNext(Context context) {
        super(context);
    }

    public JzvdStdPlayNext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the last listener set is kept, and passing null turns the callback off.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // The listener runs after super.onAutoCompletion, so the base class's own end-of-playback
        // handling is done first.
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }
}
