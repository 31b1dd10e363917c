/*
 * Receives WeChat's answer to a sign-in request. onCreate builds the IWXAPI for
 * ConstantInfo.APP_ID and gives it the launching intent, and the SDK then calls onReq or onResp on
 * this activity. A granted sign-in's code is posted on the default EventBus as
 * WEXIN_AUTHORIZATION_SUCCESS, for whichever screen is registered to take it.
 */
package com.example.housebaby.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.utils.EventMessage;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in carries a code; a refused or cancelled one posts nothing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, ((SendAuth.Resp) resp).code));
        }
        // Finishing on every answer, refused ones too, returns the user to the screen that started
        // the sign-in.
        finish();
    }
}
