/*
 * Shows the signed-in user's profile and lets the user change the avatar and the nickname. On
 * start it creates and attaches a MinePresenter and a HousePresenter, then asks the HousePresenter
 * for a refresh; the refreshInfoSuccess callback fills the avatar, nickname, id, real-name and
 * id-number views. An avatar tap only runs a storage-permission check. The gallery opens when a
 * CC_PERMISSION_PASS event arrives, and the picked file reaches MinePresenter.updatePics from
 * onActivityResult. A nickname comes back from ModifyNicknameActivity and goes to
 * MinePresenter.updateUserInfo. Both presenters are stopped in onDestroy.
 */
package com.example.housebaby.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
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
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.GlideEngine;
import com.example.housebaby.utils.GlideUtil;
import com.example.housebaby.utils.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters, so it carries every callback of MineView and HouseView. Of
 * these, only refreshInfoSuccess and the two progress methods have bodies.
 */
public class PersonalInfoActivity extends BaseActivity implements MineView, HouseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_head_icon)
    ImageFilterView mIfvHeadIcon;
    @BindView(R.id.tv_my_nick_name)
    TextView mTvMyNickName;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_my_real_name)
    TextView  tv_my_real_name;
    @BindView(R.id.tv_id_number)
    TextView  tv_id_number;

    /**
     * Holds the path list passed to updatePics. It is cleared before each pick, so it carries at
     * most the one newly picked path.
     */
    private List<String> picPath = new ArrayList<>();
    private MinePresenter mMinePresenter;
    /**
     * Compressed file path of the last picked image, as the picker returned it.
     */
    private String pathPic;
    private HousePresenter mHousePresenter;
    private GlideUtil mGlideUtil;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unRegisterEvent in onDestroy.
        registerEvent();
        mTvTitle.setText("个人中心");
        // Each presenter is created, started with onCreate and given this activity as its view
        // before any request is made, so its callbacks have a target.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);

        // onActivityResult for CHOOSE_REQUEST uses this to preview the picked avatar, so it must
        // exist by then.
        mGlideUtil = new GlideUtil();

        // Loads the current user. The answer comes back in refreshInfoSuccess, which fills all the
        // profile views.
        mHousePresenter.refreshInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Back closes the screen. The avatar row only runs a storage-permission check with explanation
     * texts; the picker opens later, from onMessageEvent. The nickname row starts
     * ModifyNicknameActivity with request code 102, which onActivityResult pairs with result code
     * 103.
     */
    @OnClick({R.id.iv_back, R.id.rl_click_head_icon, R.id.rl_click_nick_name,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_click_head_icon:   //修改头像
                PermissionUtils.checkSavePermissionOne(this, "存储权限说明", "用于查看本地图库照片，用户更新头像。");
                break;
            case R.id.rl_click_nick_name:  //修改昵称
                startActivityForResult(new Intent(this, ModifyNicknameActivity.class), 102);
                break;

        }
    }

    /**
     * 从相册中选择图片上传
     */
    public void SelectUpdatePic() {
        // Exactly one image is allowed (min and max are both 1), with no crop and with compression
        // on. CHOOSE_REQUEST is matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)//压缩
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Two results are handled: a gallery pick (RESULT_OK with CHOOSE_REQUEST) and a nickname edit
     * (request 102, result 103). Any other pair, including a cancelled pick, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Clearing first keeps only this pick in the list sent to updatePics.
                picPath.clear();
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // An empty result list leaves both the avatar and the server data unchanged.
                if (mediaList.size() > 0) {
                    // Takes the compressed path, which matches isCompress(true) in
                    // SelectUpdatePic.
                    pathPic = mediaList.get(0).getCompressPath();
                    // The local file is shown at once as a preview, before the upload request is
                    // made.
                    mGlideUtil.attach(mIfvHeadIcon).loadRectangleWithNull(pathPic, this);
                    picPath.add(pathPic);
                    mMinePresenter.updatePics(picPath);
                }
            }
        } else if (requestCode == 102 && resultCode == 103) {
            // The new nickname is shown locally first, then sent to the server through
            // updateUserInfo.
            String nickName = data.getStringExtra("name");
            mTvMyNickName.setText(nickName);
            mMinePresenter.updateUserInfo(nickName);
        }
    }

    /**
     * Progress callbacks from either presenter share the inherited dialog.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Ends event delivery and stops both presenters started in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        mMinePresenter.onStop();
        mHousePresenter.onStop();
    }

    /**
     * Runs on the main thread. Only CC_PERMISSION_PASS is acted on: it opens the single-image
     * picker, and every other state is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case CC_PERMISSION_PASS:  //相册权限
                SelectUpdatePic();
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoDetailsSuccess(MyPersonalEntity personalEntity) {

    }

    @Override
    public void getOSSParamsSuccess(OssParamsEntity ossParamsEntity) {

    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void uploadVersionSuccess(AppUploadEntity appUploadEntity) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchEstateList) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> estateList) {

    }

    @Override
    public void uploadFilesSuccess(String filesUri) {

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

    /**
     * Fills the profile views from the returned user. The head image is loaded only when it is
     * non-null and non-empty, so a missing avatar leaves the current image in place.
     */
    @Override
    public void refreshInfoSuccess(LoginEntity userInfo) {
        if (userInfo.getUser().getHeadImage() != null && !TextUtils.isEmpty(userInfo.getUser().getHeadImage())) {
            loadImage(userInfo.getUser().getHeadImage(), mIfvHeadIcon);
        }
        mTvMyNickName.setText(userInfo.getUser().getName());
        // Appending an empty string turns the id into text, so setText shows it as written.
        tv_id.setText(userInfo.getUser().getId()+"");
        tv_my_real_name.setText(userInfo.getUser().getTruename());
        tv_id_number.setText(userInfo.getUser().getIdCardNo());
    }
}
