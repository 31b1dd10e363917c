/*
 * Runs the settings screen. It shows the current cache size, opens the phone, password, privacy
 * and user-agreement screens, clears the cache, dials support, and asks for confirmation before
 * sending logout to MinePresenter. Cache clearing runs on a worker thread that reports back
 * through a main-thread Handler. The Handler closes the progress dialog and, when the new size
 * text starts with "0", blanks the size text. uploadVersionSuccess turns a server version answer
 * into either an update download or a toast, and a CAMERA_RECORD event opens FeedbackActivity.
 */
package com.example.housebaby.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.example.housebaby.BuildConfig;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.presenter.MinePresenter;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.ui.activities.login.ForgetActivity;
import com.example.housebaby.utils.CacheDataManager;
import com.example.housebaby.utils.CommonRichTextActivity;
import com.example.housebaby.utils.CommonUtils;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.PopDialogUtils;
import com.example.housebaby.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSetActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    private MinePresenter mMinePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    /**
     * A failure to measure the cache is only printed, which leaves the size text as the layout has
     * it. The presenter is set up afterwards in either case.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("系统设置");
        registerEvent();
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            mTvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    /**
     * The screen-opening items are guarded by isFastDoubleClick, so a quick second tap does not
     * open two copies. Clear cache, dialing and logout have no such check here.
     */
    @OnClick({R.id.iv_back, R.id.tv_modify_phone, R.id.tv_modify_password, R.id.rl_clear_cache, R.id.tv_private_policy, R.id.tv_user_service, R.id.tv_logout, R.id.tv_contact_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify_phone:  //修改手机号
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, ModifyPhoneActivity.class));
                }
                break;
            case R.id.tv_modify_password:  //修改密码
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, ForgetActivity.class));
                }
                break;
            case R.id.rl_clear_cache:  //清除缓存
                // The dialog shown here is closed by handler once the worker sends its message.
                mCustomDialogOne.show();
                new Thread(new clearCache()).start();
                break;
            case R.id.tv_contact_customer: //联系客服
                // Dials the fixed support number through the inherited callPhone.
                callPhone("12345678901");
                break;
            case R.id.tv_private_policy: //隐私政策
                if (!CommonUtils.isFastDoubleClick()) {
                    // Passes type 3, a title and the privacy URL from ConstantInfo as extras. The
                    // user-agreement item below differs only in its title and URL.
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));
                }
                break;
            case R.id.tv_user_service:  //用户协议
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));
                }
                break;
            case R.id.tv_logout:  //注销
                // The logout request is sent only from the dialog's confirm callback.
                PopDialogUtils.popCommonDialog(SystemSetActivity.this, "注销将会清空全部数据，确认要注销吗？", "确定", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mMinePresenter.userLogout();
                    }
                });


                break;
            default:
                break;
        }
    }

    /**
     * Stops event delivery and the presenter set up in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        mMinePresenter.onStop();
    }

    /**
     * Clears and re-measures the cache off the main thread. Its result goes back to the UI only
     * through handler.
     */
    private class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SystemSetActivity.this);

                // The size is measured again after 1000 ms. Message 0 is sent if the new size text
                // starts with "0", else message 1, which only closes the dialog. Any exception ends
                // the run with no message.
                Thread.sleep(1000);
                handler.sendEmptyMessage(CacheDataManager.getTotalCacheSize(SystemSetActivity.this).startsWith("0") ? 0 : 1);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it runs on the main looper and may touch views. Any message closes the dialog. Message 0
     * also shows the done toast and blanks the size text; message 1 leaves the old size on screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCustomDialogOne.dismiss();
            if (msg.what == 0) {
                mCustomDialogOne.dismiss();
                ToastUtil.showToast("清理完成");
                mTvCache.setText("");
            }
        }
    };

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity personalEntity) {

    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity ossParamsEntity) {

    }

    @Override
    public void uploadFilesSuccess(String filesUri) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {
        // Only a server versionCode above this build's (12) starts the update flow. For example,
        // 12 or lower shows the "no new version" toast.
        if(appUploadEntity.getVersionCode()>BuildConfig.VERSION_CODE){
            // File size and MD5 are fixed values here and are not taken from appUploadEntity.
            DownloadInfo downloadInfo = new DownloadInfo()
                    .setApkUrl(appUploadEntity.getDownurl())
                    .setFileSize(31338250L)
                    .setProdVersionCode(appUploadEntity.getVersionCode())
                    .setProdVersionName(appUploadEntity.getVersionName())
                    .setMd5Check("68919BF998C29DA3F5BD2C0346281AC0")
                    .setForceUpdateFlag(appUploadEntity.getIsForceUpdate())
                    .setUpdateLog(appUploadEntity.getUpdateLog());
            // The update library takes over from here with the prepared download details,
            // including the server's force-update flag.
            AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
        }else{
            ToastUtil.showToast("暂无新版本");
        }

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Runs on the main thread. CAMERA_RECORD opens FeedbackActivity, and every other state is
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case CAMERA_RECORD:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity myShareUserListEntity) {

    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity integralEntity) {

    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> prizeEntityList) {

    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity studyEntity) {

    }


}
