/*
 * Shows a house order and lets the user pay it with WeChat or Alipay. On init the house id from
 * the intent goes to HousePresenter.createHouseOrder, and createHouseOrderSuccess fills the views
 * and stores orderId. The two payment rows set payType and swap their icons. The confirm button
 * sends orderId and payType to getOrderPayParam, and getOrderPayParamSuccess starts the matching
 * SDK on a worker thread. The screen closes when an Alipay result reaching mHandler reports
 * success, or when a WECHAT_PAY_SUCCESS event arrives; the other HouseView callbacks do nothing.
 */
package com.example.housebaby.ui.activities.release;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.example.housebaby.wxapi.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseOrderActivity extends BaseActivity implements HouseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private HousePresenter mHousePresenter;
    /**
     * House id read from the intent extra "id"; it is 0 when the extra is absent and is passed
     * unchanged to createHouseOrder.
     */
    private int id;
    /**
     * 1 picks the WeChat branch and 2 the Alipay branch of getOrderPayParamSuccess; starting at 1
     * means a confirm with no row tapped takes the WeChat branch.
     */
    private int payType = 1;
    @BindView(R.id.iv_house_pic)
    ImageView mIvHousePic;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.iv_weixin_pay)
    ImageView mIvWeixinPay;
    @BindView(R.id.iv_alipy)
    ImageView mIvAlipy;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    /**
     * Set only in createHouseOrderSuccess, so a confirm tap before that callback sends 0.
     */
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // The event registration here is paired with unRegisterEvent in onDestroy; onMessageEvent
        // depends on it to see WECHAT_PAY_SUCCESS.
        registerEvent();
        mTvTitle.setText("房源订单");
        id = getIntent().getIntExtra("id", 0);
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        // The view is attached before createHouseOrder is issued, the request whose reply arrives
        // in createHouseOrderSuccess.
        mHousePresenter.attachView(this);
        mHousePresenter.createHouseOrder(id);
    }

    @OnClick({R.id.iv_back, R.id.rl_click_weixin, R.id.rl_click_alipy, R.id.stv_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_click_weixin:
                // Both icons are reset on every tap, so only the last row tapped shows btn_xz.
                mIvWeixinPay.setBackgroundResource(R.mipmap.btn_xz);
                mIvAlipy.setBackgroundResource(R.mipmap.btn_wxz);
                payType = 1;
                break;
            case R.id.rl_click_alipy:
                mIvWeixinPay.setBackgroundResource(R.mipmap.btn_wxz);
                mIvAlipy.setBackgroundResource(R.mipmap.btn_xz);
                payType = 2;
                break;
            case R.id.stv_confirm_pay:
                // Sends the payType current at tap time, but the branch is chosen again from
                // payType when the reply arrives.
                mHousePresenter.getOrderPayParam(orderId, payType);
                break;
        }
    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> list) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity data) {
        // Only the first entry of the split images string is shown; a null or empty string leaves
        // the picture view as laid out.
        if (data.getImages() != null && !TextUtils.isEmpty(data.getImages())){
            loadImage(StringToListUtil.strToList(data.getImages()).get(0), mIvHousePic);
        }
        mTvTitleName.setText(data.getName());
        // Room parts are joined with no separator, then area and orientation follow " | "; for
        // example "3室", "2厅", "1卫", 89 and "南" give "3室2厅1卫 | 89㎡ | 南".
        mTvTag.setText(data.getHouseShi() + data.getHouseTing() +
                data.getHouseWei() + " | " + data.getHouseAcreage() + "㎡" +
                " | " + data.getOrientation());
        // Appending "" turns the value into text before setText.
        mTvMoney.setText(data.getMoney()+"");
        mTvOrderNumber.setText("订单编号："+data.getOrder().getOrderNo());
        mTvOrderTime.setText("下单时间："+data.getOrder().getCreateTime());
        // The same pay amount appears twice: with a 元 suffix in the order section and bare in the
        // total.
        mTvOrderMoney.setText(data.getOrder().getPayMoney()+"元");
        tv_total_money.setText(data.getOrder().getPayMoney()+"");
        // Stored last; the confirm button needs it to request payment parameters.
        orderId = data.getOrder().getId();
    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {
            // payType is read now, not at tap time, so a row tapped while the request was in
            // flight decides the branch.
            if (payType == 2) {
            Log.i("msg", data.getAliPay());

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 支付宝SDK
                    PayTask alipay = new PayTask(HouseOrderActivity.this);
                    // payV2 returns the outcome as a map; it is posted to mHandler so the toast
                    // and finish() run on the main thread.
                    Map<String, String> result = alipay.payV2(data.getAliPay(), true);

                    Log.i("msp", result.toString());

                    // No what code is set; handleMessage treats every message as an Alipay result.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 1) {

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 微信支付SDK
                    PayReq payReq = new PayReq();
                    // All seven request fields are copied straight from PayParamEntity; none is
                    // computed here.
                    payReq.appId = data.getAppId();
                    payReq.partnerId = data.getPartnerId();
                    payReq.prepayId = data.getPrepayId();
                    payReq.packageValue = data.getPackageStr();
                    payReq.nonceStr = data.getNonceStr();
                    payReq.timeStamp = data.getTimeStamp();
                    payReq.sign = data.getSign();
                    // This class sees the WeChat outcome only through onMessageEvent, not as a
                    // return value here.
                    iwxapi.sendReq(payReq);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created as a field initializer during activity construction on the main thread, so its
     * messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast relies on msg.obj being the map from payV2, the only object this class
            // posts to mHandler.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
               // Only success closes the screen; on failure it stays open, so the user can switch
               // method and confirm again.
               finish();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        // Any state other than WECHAT_PAY_SUCCESS is ignored.
        switch (event.getState()) {
            case WECHAT_PAY_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Stops the presenter created in init.
        mHousePresenter.onStop();
    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }
    @Override
    public void getHouseDetailSuccess(HouseDetailEntity data) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity data) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity data) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity data) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> data) {


    }

    @Override
    public void refreshInfoSuccess(LoginEntity data) {

    }
}
