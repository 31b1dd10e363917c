/*
 * Shows the signed-in user's avatar, nickname and phone on the "mine" tab, and opens the profile,
 * my houses, achievement, feedback and settings screens. The presenter is created and attached in
 * initView. The user's details are requested on each onResume, and the reply arrives in
 * getUserInfoDetailsSuccess, which fills the three bound views. The presenter is stopped in
 * onDestroy.
 */
package com.example.housebaby.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseFragment;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.presenter.MinePresenter;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.ui.activities.mine.FeedbackActivity;
import com.example.housebaby.ui.activities.mine.MyAchievementActivity;
import com.example.housebaby.ui.activities.mine.MyHousesActivity;
import com.example.housebaby.ui.activities.mine.PersonalInfoActivity;
import com.example.housebaby.ui.activities.mine.SystemSetActivity;

import java.util.List;

/**
 * 描述：我的
 */
public class MineFragment extends BaseFragment implements MineView {
    @BindView(R.id.ifv_head_icon)
    ImageFilterView mIfvHeadIcon;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Created in initView before any onResume request uses it.
     */
    private MinePresenter mMinePresenter;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mMinePresenter = new MinePresenter(getActivity());
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so changes made in the opened screens show here.
        mMinePresenter.getUserInfoDetails();
    }

    /**
     * Each entry opens its screen with no extras; returning from any of them triggers onResume and
     * so a fresh detail request.
     */
    @OnClick({R.id.ll_user_info, R.id.tv_my_houses, R.id.tv_achievement, R.id.tv_feedback, R.id.tv_system_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.tv_my_houses:
                startActivity(new Intent(getActivity(), MyHousesActivity.class));
                break;
            case R.id.tv_achievement:
                startActivity(new Intent(getActivity(), MyAchievementActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_system_set:
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;
        }
    }

    /**
     * The avatar comes from the wechat_avatar field and is loaded through the base class's
     * loadImage.
     */
    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity personalEntity) {
        loadImage(personalEntity.getWechat_avatar(), mIfvHeadIcon);
        mTvNickName.setText(personalEntity.getName());
        mTvPhone.setText(personalEntity.getMobile());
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
     * MineView also serves the upload, integral, study, medal, version and sharing screens; this
     * tab only uses the user details and progress callbacks, so these stay empty.
     */
    @Override
    public void getOSSParamsSuccess(OssParamsEntity ossParamsEntity) {

    }

    @Override
    public void uploadFilesSuccess(String filesUri) {

    }

    @Override
    public void getUserIntegralLogListSuccess(IntegralEntity integralEntity) {

    }

    @Override
    public void getUserStudyLogListSuccess(ClockUserInfoEntity studyEntity) {

    }

    @Override
    public void getUserMedalListSuccess(List<MyPrizeEntity> prizeEntityList) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {

    }

    @Override
    public void myShareUserListSuccess(MyShareUserListEntity myShareUserListEntity) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the fragment's own teardown.
        mMinePresenter.onStop();
    }
}
