/*
 * Sends a web page share to WeChat with a title, a description and a thumbnail. It runs on a
 * worker thread because the thumbnail is fetched synchronously.
 */
package com.example.housebaby.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信分享网页 (scene: 会话或朋友圈)
 */
public class ThreePartShareUtils {

    public static void shareWxMessage(Context context, IWXAPI iwxapi, String title, String desc, String thumbUrl, String webUrl, int scene) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(webUrl));
            msg.title = title;
            msg.description = desc;
            try {
                // The thumbnail is requested at 120 by 120. If loading fails, the exception is
                // printed and the share still goes out without a thumbnail.
                msg.setThumbImage(Glide.with(app).asBitmap().load(thumbUrl).submit(120, 120).get());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp makes each request's transaction string distinct.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            iwxapi.sendReq(req);
        }).start();
    }
}
