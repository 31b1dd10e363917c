/*
 * Wraps Glide calls around one ImageView set by attach. attach must come first, because every load
 * method uses the stored view as its target.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.housebaby.constants.MyApplication;

/**
 * Glide加载图片: new GlideUtil().attach(imageView).injectImageWithNull(url)
 */
public class GlideUtil {

    private ImageView imageView;

    public GlideUtil attach(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /**
     * url为空时清空图片
     */
    public void injectImageWithNull(String url) {
        // The request is tied to the view's own context, so it follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 不带过渡动画
     */
    public void injectImageWithNoZan(String url) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
    }

    /**
     * 圆角矩形
     */
    public void loadRectangleWithNull(String url, Context context) {
        // The image is cropped to the center before rounding, so the 4 dp corners land on the
        // visible area. This request follows the passed context, not the view's.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(MyApplication.getPxFromDp(4))).into(imageView);
    }
}
