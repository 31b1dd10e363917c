/*
 * Image loader for the image browser. It shows the progress view while Glide loads, hides it when
 * the image arrives, and swaps in the custom view on failure.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 大图浏览的图片加载: 加载中显示进度, 失败显示自定义视图
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView) {
        // Both views are reset first, since the custom view may still be showing the error from an
        // earlier image.
        progressView.setVisibility(View.VISIBLE);
        customImageView.setVisibility(View.GONE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                customImageView.setVisibility(View.VISIBLE);
                // Returning false from either callback lets Glide still put the loaded image or
                // the error placeholder into imageView as usual. The listener only changes the
                // visibility of the two extra views.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }
}
