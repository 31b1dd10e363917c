/*
 * Decides where the app goes at launch. Until the privacy dialog is confirmed, which sets the
 * "private" flag in SPUtils, only that dialog is shown. After confirmation, initView creates two
 * presenters, loads saved session and setting values into ConstantInfo and, with no saved token,
 * sends the user to password login. With a token, the refreshInfo result sends user type 1 to
 * real-name verification, and otherwise the user-details result opens the main screen when a baby
 * name is present or info collection when it is not. Each of these destinations finishes this
 * activity.
 */
package com.example.housebaby.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.example.housebaby.MainActivity;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.presenter.MinePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.utils.PopDialogUtils;
import com.example.housebaby.utils.SPUtils;

import java.util.List;

/**
 * Both view interfaces are implemented so the screen can take results from both presenters; most
 * of the callbacks are left empty.
 */
public class StartActivity extends BaseActivity implements MineView, HouseView {
    private MinePresenter mMinePresenter;
    private HousePresenter mHousePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // SPUtils.get returns an Object that is cast to Boolean; if the key was never written, the
        // default false leads to the dialog.
        if (!((Boolean) SPUtils.get("private", false))) {
            // The no-argument Handler uses the looper of the thread running init, and popPrivate
            // runs on it about 200 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popPrivate();
                }
            }, 200);
        } else {
            initView();
        }

    }

    /**
     * Runs either directly at start, when the flag is already set, or from the dialog's confirm
     * action. The presenters exist only after this call, so the callbacks below depend on it.
     */
    private void initView() {
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        //获取配置项
        mMinePresenter.getConfigData();

        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);

        // The saved values are read 200 ms later, and the routing decision right after depends on
        // them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each cast must match the type the value was saved with. Missing keys fall back
                // to empty strings, 0 for userId, false for VIP, and true for skipNext, addMyWrong
                // and removeMyWrong.
                ConstantInfo.user_token = (String) SPUtils.get("token", "");
                // The (int) cast unboxes an Integer, so a value saved as another type throws
                // ClassCastException here.
                ConstantInfo.userId = (int) SPUtils.get("userId", 0);

                ConstantInfo.cityName = (String) SPUtils.get("cityName", "");
                ConstantInfo.city = (String) SPUtils.get("city", "");
                ConstantInfo.province = (String) SPUtils.get("province", "");

                ConstantInfo.isVip = (boolean) SPUtils.get("VIP", false);
                ConstantInfo.userPhone = (String) SPUtils.get("phone", "");
                ConstantInfo.rightSkipNext = (boolean) SPUtils.get("skipNext", true);
                ConstantInfo.addMyWrong = (boolean) SPUtils.get("addMyWrong", true);
                ConstantInfo.removeMyWrong = (boolean) SPUtils.get("removeMyWrong", true);
                ConstantInfo.currentTime = (String) SPUtils.get("currentTime", "");

                // An empty or missing token means there is no saved session, so the user goes to
                // password login and this screen closes.
                if (TextUtils.isEmpty(ConstantInfo.user_token)) {
                    Intent intent = new Intent(StartActivity.this, PasswordLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // With a token there is no navigation yet; it continues in refreshInfoSuccess.
                    mHousePresenter.refreshInfo();//刷新信息
                }
            }
        }, 200);
    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity data) {

    }

    /**
     * This screen has no progress UI, so both progress calls are ignored.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public void popPrivate() {
        // On confirm, initView starts the launch flow and the flag is saved so later launches skip
        // the dialog.
        PopDialogUtils.popPrivateDialog(this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                initView();
                SPUtils.put("private", true);
            }
        });
    }

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity data) {
        // The nickname is stored in ConstantInfo on both branches.
        ConstantInfo.nickName = data.getName();
        // Only a null baby name leads to info collection; an empty string still opens the main
        // screen.
        if (data.getBaby_name() != null) {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, InfoCollectionActivity.class));
            finish();
        }
    }

    /**
     * The remaining MineView and HouseView results are not acted on by this screen.
     */
    @Override
    public void uploadVersionSuccess(AppUploadEntity data) {

    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity data) {

    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity data) {

    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity data) {

    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> data) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity data) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity data) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> data) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity data) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity data) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity data) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> data) {

    }

    @Override
    public void uploadFilesSuccess(String str) {

    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity data) {
        // User type 1 goes to real-name verification; any other type goes on to the user details.
        // Every route finishes this screen, so back does not return to it.
        if (data.getUser().getType() == 1) {
            //跳转实名
            startActivity(new Intent(this, RealNameActivity.class));
            finish();
        } else {
            // Navigation continues in getUserInfoDetailsSuccess.
            mMinePresenter.getUserInfoDetails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters exist only once the privacy terms are agreed.
        if (mMinePresenter != null) {
            mMinePresenter.onStop();
            // mHousePresenter is created in the same initView call as mMinePresenter, so the
            // single null check covers both.
            mHousePresenter.onStop();
        }
    }
}
