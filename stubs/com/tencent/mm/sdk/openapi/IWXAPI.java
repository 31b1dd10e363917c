// Stand-in for the old WeChat SDK's IWXAPI (not served here); it also takes the opensdk share
// request that utils.ThreePartShareUtils builds.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
