/*
 * Downloads an image with Glide and inserts it into the media store on a worker thread, then shows
 * the result as a toast on the main thread.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

/**
 * 下载网络图片保存到系统相册
 */
public class SaveLocalPicUtils {

    public static void saveNetImage(Context context, String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String saved = null;
            try {
                // submit().get() blocks until the download finishes, which is why this runs off
                // the main thread.
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                        "IMG_" + System.currentTimeMillis(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A thrown exception and a null return from insertImage both end in the failure
            // message.
            String msg = saved != null ? "图片已保存到相册" : "保存失败";
            new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(msg));
        }).start();
    }
}
