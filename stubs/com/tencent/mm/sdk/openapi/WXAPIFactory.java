// Stand-in for the old WeChat SDK's WXAPIFactory (not served here): a plain API through which
// nothing signs in or pays; every request answers false (not sent).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return notSent(req);
            }

            @Override
            public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                return notSent(req);
            }
        };
    }

    private static boolean notSent(Object req) {
        Log.i("WXAPI", "not sent: " + req.getClass().getName());
        return false;
    }
}
