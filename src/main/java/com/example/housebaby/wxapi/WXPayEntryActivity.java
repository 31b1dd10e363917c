/*
 * Reuses the parent's onCreate, so a payment answer also arrives through onResp. Success posts
 * WECHAT_PAY_SUCCESS with true on the default EventBus, any other code shows a failure toast, and
 * both cases finish the screen.
 */
package com.example.housebaby.wxapi;

import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调, 与登录回调一样经 handleIntent 收到结果
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventState.WECHAT_PAY_SUCCESS, true));
        } else {
            ToastUtil.showToast("支付失败");
        }
        finish();
    }
}
