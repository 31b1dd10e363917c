// Stand-in for the old WeChat SDK's WXAPIFactory (not served here). Sign-in and pay are WeChat's
// services and are not rebuilt: WeChat answers as it does on a device, by starting the app's entry
// screen (wxapi.WXEntryActivity, wxapi.WXPayEntryActivity) with its answer, which handleIntent hands
// to the screen. Sign-in answers with a code that stays the same on this device; pay answers that
// the user cancelled, so nothing is paid. The share request is not sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.UUID;

public class WXAPIFactory {
    private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent answer = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof PayReq) {
                    answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .putExtra("errCode", payAnswer);
                } else {
                    answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                            .putExtra("errCode", BaseResp.ErrCode.ERR_OK).putExtra("code", deviceCode(context));
                }
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
                return true;
            }

            @Override
            public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                Log.i("WXAPI", "not sent: " + req.getClass().getName());
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = intent.hasExtra("code") ? new SendAuth.Resp() : new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
                if (resp instanceof SendAuth.Resp) {
                    ((SendAuth.Resp) resp).code = intent.getStringExtra("code");
                }
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** The WeChat account signed in on this device: one code, kept across starts. */
    private static String deviceCode(Context context) {
        SharedPreferences wechat = context.getSharedPreferences("wechat", Context.MODE_PRIVATE);
        if (!wechat.contains("code")) {
            wechat.edit().putString("code", "wx" + UUID.randomUUID()).apply();
        }
        return wechat.getString("code", null);
    }
}
