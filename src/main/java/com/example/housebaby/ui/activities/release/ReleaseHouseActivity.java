/*
 * Drives a form for publishing a rental house listing or, when the launching intent carries a
 * nonzero "id" extra, editing an existing one loaded through HousePresenter. Field values come
 * from the detail callback, from child screens returned through onActivityResult, from bottom
 * wheel-picker dialogs and from the edit texts, and all of them are held in activity fields until
 * submit. Each of the two photo grids keeps three lists: the photos shown, the server URLs and the
 * local paths still to upload. Submitting validates the form, uploads any local house photos, then
 * any local detail photos, and only after both calls releaseHouse, with updateImagesSuccess
 * carrying each step forward. Facility selection and the user status that gates submitting live in
 * static ConstantInfo state.
 */
package com.example.housebaby.ui.activities.release;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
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
import com.example.housebaby.ui.widgets.MyGridView;
import com.example.housebaby.utils.GlideEngine;
import com.example.housebaby.utils.GlideImageEngine;
import com.example.housebaby.utils.GlideUtil;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.itheima.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements HouseView so the presenter can call back into it. Apart from showing and hiding
 * progress, only the detail, image-upload and user-refresh callbacks do work here; the other
 * callbacks are empty.
 */
public class ReleaseHouseActivity extends BaseActivity implements HouseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.stv_whole_rent)
    ShapeTextView mStvWholeRent;
    @BindView(R.id.iv_whole_tag)
    ImageView iv_whole_tag;
    @BindView(R.id.stv_single_rent)
    ShapeTextView mStvSingleRent;
    @BindView(R.id.iv_single_tag)
    ImageView iv_single_tag;
    @BindView(R.id.edt_house_name)
    TextView mEdtHouseName;
    @BindView(R.id.edt_input_house_number)
    TextView mEdtInputHouseNumber;
    @BindView(R.id.edt_input_house_money)
    EditText mEdtInputHouseMoney;
    @BindView(R.id.tv_select_pay_way)
    TextView mTvSelectPayWay;
    @BindView(R.id.tv_select_house_classify)
    TextView mTvSelectHouseClassify;
    @BindView(R.id.edt_input_house_area)
    EditText mEdtInputHouseArea;
    @BindView(R.id.tv_select_direction)
    TextView tv_select_direction;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.edt_input_desc)
    EditText mEdtInputDesc;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.sll_upload_house_pic)
    ShapeLinearLayout mSllUploadHousePic;
    @BindView(R.id.gv_pic_desc)
    MyGridView mGvPicDesc;
    @BindView(R.id.tv_select_classify)
    TextView tv_select_classify;
    /**
     * Listing being edited, read from the "id" intent extra, where 0 means a new listing. It
     * chooses the edit title and the detail load in init, and every submit path passes it
     * unchanged to releaseHouse.
     */
    private int houseId;
    @BindView(R.id.edt_input_house_yj)
    EditText edt_input_house_yj;

    /**
     * Routes the next gallery result: true sends the picked images to the house-photo lists and
     * false to the detail-photo lists. Every path that opens the picker sets it first, because
     * onActivityResult reads it only when the result arrives.
     */
    private boolean isSelectType;
    // 图片适配器
    private UriAdapter mUriAdapter;
    //上传本地图片集合
    private List<String> mDataPath;
    //上传网络图片集合
    private List<String> mPicEditor;
    /**
     * Shown house photos. Server URLs (mPicEditor) always come first and local paths (mDataPath)
     * follow them; a photo uploaded by this screen moves to mPicEditor but is still shown by its
     * path. The delete handler relies on that order to map a grid position back to one of the
     * two source lists.
     */
    private List<String> mData;

    //房源详细图片
    private List<String> mDataPathOne;
    /**
     * Server URLs of detail photos, taken from the loaded listing or appended after a successful
     * type 2 upload, and joined into detailImages before releaseHouse.
     */
    private List<String> mPicEditorOne;
    /**
     * Shown detail photos, ordered like mData with server URLs first and local paths after them.
     * The detail delete handler depends on that order.
     */
    private List<String> mDataOne;
    private UriOneAdapter mUriOneAdapter;
    private TagAdapter mTagAdapter;
    /**
     * Rent type sent to the server. 1 comes from the whole-rent button and 2 from the single-rent
     * button, which is also the default here; a loaded listing overwrites it.
     */
    private int type = 2;
    private String money;
    private String houseAcreage;
    private String desc;
    private String houseBuilde;
    private String name;
    private String latitude;
    private String longitude;
    private String houseUnit;
    private String houseNumber;
    private String houseShi;
    private String houseTing;
    private String houseWei;
    /**
     * Estate id sent to releaseHouse. It is set from the loaded listing or from the estate chosen
     * on the plot screen (result code 101) and stays 0 until one of them runs.
     */
    private int id;
    private String paymentMethod;
    private String orientation;
    private String images;
    private String detailImages;
    /**
     * Ids of the selected facilities. The list is cleared and rebuilt from the selection flags on
     * every submit, so it always matches the tags as they stand when the button is pressed.
     */
    private List<Long> facilityIds = new ArrayList<>();
    private List<Integer> mSCIdsList = new ArrayList<>();
    /**
     * Refers to the same list object as ConstantInfo.houseConfigEntityList, not a copy, so every
     * selection flag set through it is written into that static list.
     */
    private List<HouseConfigEntity.FacilitiesBean> mHouseConfigEntityList;
    private HousePresenter mHousePresenter;
    private String province;
    private String city;
    private String region;
    private String street;
    private String address;
    /**
     * Listing type id from the type screen (request 300) or the loaded listing. It is 0 while
     * neither has set it.
     */
    private int typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_house;
    }

    /**
     * Both photo setups run before the presenter starts because getHouseDetailSuccess clears and
     * refills their lists. The facility flags in the static config list are then reset, so a
     * selection left from an earlier visit is not shown; in edit mode the detail callback marks
     * the saved ones again.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("发布房源");
        houseId = getIntent().getIntExtra("id", 0);
        initPicHouse();
        initPicDesc();

        //刷新用户信息
        mHousePresenter = new HousePresenter(this);
        // The presenter gets onCreate and attachView before any request. refreshInfo then reloads
        // the user status that gates submitting.
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        mHousePresenter.refreshInfo();
        // Edit mode: the title changes and the saved listing is requested, and its fields arrive
        // in getHouseDetailSuccess.
        if (houseId != 0) {
            //获取房源详情信息接口
            mTvTitle.setText("编辑房源");
            mHousePresenter.getHouseDetail(houseId);
        }

        // Facility tags flow left to right in rows, wrap to a new row when a row is full and are
        // centred vertically within each row.
        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        mLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        mLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置交叉轴对齐方式
        mLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置item对齐方式
        mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvTag.setLayoutManager(mLayoutManager);
        mTagAdapter = new TagAdapter(R.layout.item_tag_house_equipment);
        mRvTag.setAdapter(mTagAdapter);
        for (int i = 0; i < ConstantInfo.houseConfigEntityList.size(); i++) {
            ConstantInfo.houseConfigEntityList.get(i).setSelect(false);
        }
        // Reassigning keeps the activity list and the static list the same object, and the adapter
        // then draws from that list.
        mHouseConfigEntityList = ConstantInfo.houseConfigEntityList;
        mTagAdapter.setList(mHouseConfigEntityList);

        //输入字数监听
        mEdtInputDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit. Below 1000 the counter updates, so 12
                // characters show "12/1000". At 1000 or more only a toast appears and the counter
                // keeps its last value, for example "999/1000".
                if (s.toString().length() < 1000) {
                    mTvNumber.setText(s.toString().length() + "/1000");
                } else {
                    ToastUtil.showToast("最多可输入1000字");
                }
            }
        });
    }

    /**
     * The presenter started in init is stopped after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> data) {

    }

    /**
     * Copies every field of the loaded listing into the activity state, so submitting without
     * changes resends the same values, then mirrors those values in the views. Money and area are
     * turned into strings by concatenation because the edit texts and releaseHouse take them as
     * strings.
     */
    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {
        houseBuilde = houseDetailEntity.getHouseBuilde();
        houseUnit = houseDetailEntity.getHouseUnit();
        houseNumber = houseDetailEntity.getHouseNumber();
        houseShi = houseDetailEntity.getHouseShi();
        houseTing = houseDetailEntity.getHouseTing();
        houseWei = houseDetailEntity.getHouseWei();
        orientation = houseDetailEntity.getOrientation();
        paymentMethod = houseDetailEntity.getPaymentMethod();
        name = houseDetailEntity.getName();
        latitude = houseDetailEntity.getLatitude();
        longitude = houseDetailEntity.getLongitude();
        id = houseDetailEntity.getHouseEstateId();
        money = houseDetailEntity.getMoney() + "";
        houseAcreage = houseDetailEntity.getHouseAcreage() + "";
        images = houseDetailEntity.getImages();
        detailImages = houseDetailEntity.getDetailImages();
        desc = houseDetailEntity.getDesc();
        type = houseDetailEntity.getType();
        province = houseDetailEntity.getProvince();
        city = houseDetailEntity.getCity();
        region = houseDetailEntity.getRegion();
        street = houseDetailEntity.getStreet();
        address = houseDetailEntity.getAddress();
        typeId = houseDetailEntity.getTypeId();
        // Type 1 highlights whole rent and any other value highlights single rent, with the same
        // styling the rent buttons apply.
        if (type == 1) {
            mStvWholeRent.getShapeBuilder()
                    .setShapeStrokeColor(getResources().getColor(R.color.blue))
                    .into(mStvWholeRent);
            mStvWholeRent.setTextColor(getResources().getColor(R.color.blue));
            iv_whole_tag.setVisibility(View.VISIBLE);
            mStvSingleRent.getShapeBuilder()
                    .setShapeStrokeColor(getResources().getColor(R.color.color_gray_select))
                    .into(mStvSingleRent);
            mStvSingleRent.setTextColor(getResources().getColor(R.color.textColor));
            iv_single_tag.setVisibility(View.GONE);
        } else {
            mStvWholeRent.getShapeBuilder()
                    .setShapeStrokeColor(getResources().getColor(R.color.color_gray_select))
                    .into(mStvWholeRent);
            mStvWholeRent.setTextColor(getResources().getColor(R.color.textColor));
            iv_whole_tag.setVisibility(View.GONE);
            mStvSingleRent.getShapeBuilder()
                    .setShapeStrokeColor(getResources().getColor(R.color.blue))
                    .into(mStvSingleRent);
            mStvSingleRent.setTextColor(getResources().getColor(R.color.blue));
            iv_single_tag.setVisibility(View.VISIBLE);
        }
        mEdtHouseName.setText(name);
        mEdtHouseName.setTextColor(getResources().getColor(R.color.textColor));
        // Builds the address text from whichever parts are present and skips the null ones. For
        // example, building "3", unit null and number "201" give "3号楼201室".
        String buildingPart = "", unitPart = "", numberPart = "";
        if (houseBuilde != null) {
            buildingPart = houseBuilde + "号楼";
        }
        if (houseUnit != null) {
            unitPart = houseUnit + "单元";
        }
        if (houseNumber != null) {
            numberPart = houseNumber + "室";
        }
        mEdtInputHouseNumber.setText(buildingPart + unitPart + numberPart);
        mEdtInputHouseNumber.setTextColor(getResources().getColor(R.color.textColor));
        mEdtInputHouseMoney.setText(money);
        mTvSelectPayWay.setText(paymentMethod);
        mTvSelectPayWay.setTextColor(getResources().getColor(R.color.textColor));
        mTvSelectHouseClassify.setText(houseShi + houseTing + houseWei);
        mTvSelectHouseClassify.setTextColor(getResources().getColor(R.color.textColor));
        mEdtInputHouseArea.setText(houseAcreage);
        tv_select_direction.setText(orientation);
        tv_select_direction.setTextColor(getResources().getColor(R.color.textColor));
        mEdtInputDesc.setText(desc);
        // Facility flags are matched by index: entry i of the listing's facilities marks entry i
        // of the static config list. The two lists must therefore be in the same order, and the
        // config list must be at least as long. Only true flags are set; the rest stay as init
        // reset them.
        for (int i = 0; i < houseDetailEntity.getFacilities().size(); i++) {
            if (houseDetailEntity.getFacilities().get(i).isShow()) {
                ConstantInfo.houseConfigEntityList.get(i).setSelect(true);
            }
        }
        // Handing the same static list to the adapter again redraws the tags with the restored
        // flags.
        mHouseConfigEntityList = ConstantInfo.houseConfigEntityList;
        mTagAdapter.setList(mHouseConfigEntityList);
        //房源照片处理
        mData.clear();
        mPicEditor.clear();
        if (houseDetailEntity.getImages() != null && !TextUtils.isEmpty(houseDetailEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(houseDetailEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(houseDetailEntity.getImages()));
        }
        if (mData.size() > 0) {
            mGvPic.setVisibility(View.VISIBLE);
            mSllUploadHousePic.setVisibility(View.GONE);
        }
        mUriAdapter.setData();
        //房源详细处理
        mDataOne.clear();
        mPicEditorOne.clear();
        if (houseDetailEntity.getDetailImages() != null && !TextUtils.isEmpty(houseDetailEntity.getDetailImages())) {
            mDataOne.addAll(StringToListUtil.strToList(houseDetailEntity.getDetailImages()));
            mPicEditorOne.addAll(StringToListUtil.strToList(houseDetailEntity.getDetailImages()));
        }
        mUriOneAdapter.setData();
    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> data) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void updateImagesSuccess(int imgType, String imgStr) {
        // Continues the upload chain. House photos (1) are uploaded first, then detail photos (2),
        // and only then does releaseHouse run. The uploaded URLs are appended after the existing
        // server URLs, so images holds both. The uploaded paths leave the upload list, so a submit
        // after a failed later step sends them as URLs and does not upload them again.
        if (imgType == 1) {
            // Uploaded URLs are appended after the URLs already stored. For example, 2 server
            // photos plus 3 uploaded ones make images hold 5 URLs.
            mPicEditor.addAll(StringToListUtil.strToList(imgStr));
            mDataPath.clear();
            images = StringToListUtil.listToStr(mPicEditor);
            // With no local detail photos waiting, the existing detail URLs are joined if there
            // are any. Otherwise detailImages keeps its earlier value, which for a new listing
            // with no detail photos is null.
            if (mDataPathOne.size() == 0) {
                if (mPicEditorOne.size() > 0) {
                    detailImages = StringToListUtil.listToStr(mPicEditorOne);
                }
                mHousePresenter.releaseHouse(id, type, money, paymentMethod, houseShi, houseTing, houseWei, houseAcreage, orientation, desc, detailImages, images, houseBuilde, houseUnit, houseNumber, name, latitude, longitude, facilityIds, province, city, region, street, houseId, address, typeId);
            } else {
                mHousePresenter.updateImages(mDataPathOne, 2);
            }
        } else {
            // imgType 2 is the last upload step, so releaseHouse always follows here, after both
            // image strings are final.
            mPicEditorOne.addAll(StringToListUtil.strToList(imgStr));
            mDataPathOne.clear();
            detailImages = StringToListUtil.listToStr(mPicEditorOne);
            mHousePresenter.releaseHouse(id, type, money, paymentMethod, houseShi, houseTing, houseWei, houseAcreage, orientation, desc, detailImages, images, houseBuilde, houseUnit, houseNumber, name, latitude, longitude, facilityIds, province, city, region, street, houseId, address, typeId);
        }
    }

    /**
     * Stores the user status and the notice text shown by popLayerSq in static ConstantInfo
     * fields. A false status shows that notice at once.
     */
    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {
        //更新用户信息
        ConstantInfo.isStatus = loginEntity.getUser().isStatus();
        ConstantInfo.houseConfigStr = loginEntity.getUser().getHouseConfig();
        if (!ConstantInfo.isStatus) {
            popLayerSq();
        }
    }

    /**
     * One handler serves every clickable view on the form. Screens that return a result use
     * request codes 200 and 300, and onActivityResult tells the two 200 screens apart by their
     * result code.
     */
    @OnClick({R.id.iv_back, R.id.sll_upload_house_pic, R.id.stv_confirm_release, R.id.stv_whole_rent,
            R.id.stv_single_rent,
            R.id.tv_select_pay_way, R.id.tv_select_house_classify, R.id.tv_select_direction
            , R.id.edt_house_name, R.id.edt_input_house_number, R.id.tv_select_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sll_upload_house_pic:
                isSelectType = true;
                SelectUpdatePic();
                break;
            // Submit path. A user whose stored status is false only gets the notice. Otherwise the
            // edit texts and facility flags are read into fields first, then the checks run in a
            // fixed order, and the first one that fails shows its toast and stops.
            case R.id.stv_confirm_release:
                //判断用户提交状态
                if (!ConstantInfo.isStatus) {
                    popLayerSq();
                    return;
                }
                // The two edit texts are read fresh here; the picker-backed fields were already
                // stored when their values were chosen.
                money = mEdtInputHouseMoney.getText().toString();
                houseAcreage = mEdtInputHouseArea.getText().toString();
                facilityIds.clear();
                for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                    if (mHouseConfigEntityList.get(i).isSelect()) {
                        facilityIds.add((long) mHouseConfigEntityList.get(i).getId());
                    }
                }
                desc = mEdtInputDesc.getText().toString();
                // type is 1 or 2 after any rent button and 2 by default, so this check fails only
                // when a loaded listing reported 0.
                if (type == 0) {
                    ToastUtil.showToast("请选择发布类型");
                    return;
                }
                // name and houseBuilde are set only by the estate and building screens or by the
                // loaded listing, so null means none of these has run.
                if (name == null) {
                    ToastUtil.showToast("请选择小区");
                    return;
                }
                if (houseBuilde == null) {
                    ToastUtil.showToast("请选择房屋楼栋");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast("请输入房屋租金");
                    return;
                }
                if (paymentMethod == null) {
                    ToastUtil.showToast("请选择付款方式");
                    return;
                }
                if (houseShi == null) {
                    ToastUtil.showToast("请选择房屋户型");
                    return;
                }
                if (TextUtils.isEmpty(houseAcreage)) {
                    ToastUtil.showToast("请输入房屋面积");
                    return;
                }
                if (orientation == null) {
                    ToastUtil.showToast("请选择房屋朝向");
                    return;
                }
                if (facilityIds.size() == 0) {
                    ToastUtil.showToast("请选择房源设施");
                    return;
                }
                // At least one house photo, server or local, is required; detail photos are
                // optional.
                if (mData.size() == 0) {
                    ToastUtil.showToast("请选择房源照片");
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToast("请输入房源介绍");
                    return;
                }
                // Uploads run before release, and only for lists that still hold local paths.
                // Example: 2 local house photos and 1 local detail photo call updateImages with
                // type 1, its success starts type 2, and that success calls releaseHouse. With no
                // local photos at all, releaseHouse runs here directly.
                if (mDataPath.size() == 0) {
                    if (mPicEditor.size() > 0) {
                        images = StringToListUtil.listToStr(mPicEditor);
                    }
                    if (mDataPathOne.size() == 0) {
                        if (mPicEditorOne.size() > 0) {
                            detailImages = StringToListUtil.listToStr(mPicEditorOne);
                        }
                        mHousePresenter.releaseHouse(id, type, money, paymentMethod, houseShi, houseTing, houseWei, houseAcreage, orientation, desc, detailImages, images, houseBuilde, houseUnit, houseNumber, name, latitude, longitude, facilityIds, province, city, region, street, houseId, address, typeId);
                    } else {
                        mHousePresenter.updateImages(mDataPathOne, 2);
                    }
                } else {
                    mHousePresenter.updateImages(mDataPath, 1);
                }
                break;
            // A rent button stores its type and moves the blue highlight and tag image to itself,
            // greying the other button.
            case R.id.stv_whole_rent:
                type = 1;
                mStvWholeRent.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.blue))
                        .into(mStvWholeRent);
                mStvWholeRent.setTextColor(getResources().getColor(R.color.blue));
                iv_whole_tag.setVisibility(View.VISIBLE);
                mStvSingleRent.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.color_gray_select))
                        .into(mStvSingleRent);
                mStvSingleRent.setTextColor(getResources().getColor(R.color.textColor));
                iv_single_tag.setVisibility(View.GONE);
                break;
            case R.id.stv_single_rent:
                type = 2;
                mStvWholeRent.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.color_gray_select))
                        .into(mStvWholeRent);
                mStvWholeRent.setTextColor(getResources().getColor(R.color.textColor));
                iv_whole_tag.setVisibility(View.GONE);
                mStvSingleRent.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.blue))
                        .into(mStvSingleRent);
                mStvSingleRent.setTextColor(getResources().getColor(R.color.blue));
                iv_single_tag.setVisibility(View.VISIBLE);
                break;
            // The estate and building screens share request code 200. The estate screen answers
            // with result 101 and the building screen with 201.
            case R.id.edt_house_name:
                Intent plotIntent = new Intent(this, ReleaseSearchPlotActivity.class);
                startActivityForResult(plotIntent, 200);
                break;
            case R.id.edt_input_house_number:
                Intent storeyIntent = new Intent(this, SelectStoreyNumberActivity.class);
                startActivityForResult(storeyIntent, 200);
                break;
            case R.id.tv_select_pay_way:
                KeyboardUtils.hideKeyboard(mTvSelectPayWay);
                // Hides the soft keyboard and opens the picker 200 ms later, so the bottom dialog
                // appears after the keyboard has closed. The argument selects payment method (1),
                // layout (2) or orientation (3).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popLayerParam(1);
                    }
                }, 200);
                break;
            case R.id.tv_select_house_classify:
                KeyboardUtils.hideKeyboard(mTvSelectHouseClassify);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popLayerParam(2);
                    }
                }, 200);
                break;
            case R.id.tv_select_direction:
                KeyboardUtils.hideKeyboard(tv_select_direction);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popLayerParam(3);
                    }
                }, 200);
                break;
            // The type screen uses request code 300 and answers with result code 301, which
            // carries typeId and typeName.
            case R.id.tv_select_classify:
                Intent typeIntent = new Intent(this, SelectTypeActivity.class);
                startActivityForResult(typeIntent, 300);
                break;
        }
    }

    //房源照片
    private void initPicHouse() {
        //上传的的图片数组
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        //图片加载容器
        mData = new ArrayList<>();
        //服务器返回的图片
        mPicEditor = new ArrayList<>();
        //设置适配器
        mGvPic.setAdapter(mUriAdapter);
        // The add tile is the last cell while fewer than 9 photos are shown, and a tap on the last
        // child view opens the gallery. isSelectType true routes the picked images to the house
        // lists.
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    isSelectType = true;
                    SelectUpdatePic();
                }
            }
        });
    }

    //房源详细
    private void initPicDesc() {
        //上传的的图片数组
        mDataPathOne = new ArrayList<>();
        mUriOneAdapter = new UriOneAdapter();
        //图片加载容器
        mDataOne = new ArrayList<>();
        //服务器返回的图片
        mPicEditorOne = new ArrayList<>();
        //设置适配器
        mGvPicDesc.setAdapter(mUriOneAdapter);
        // Works like the house grid, but isSelectType false routes the picked images to the detail
        // lists.
        mGvPicDesc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    isSelectType = false;
                    SelectUpdatePic();
                }
            }
        });
    }

    /**
     * Shows facilities as toggle tags. A selected tag gets a blue stroke, blue text and its tag
     * image; an unselected one gets a grey stroke and normal text.
     */
    private class TagAdapter extends BaseQuickAdapter<HouseConfigEntity.FacilitiesBean, BaseViewHolder> {
        public TagAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Both branches set the stroke, text colour and image visibility on every bind, because
         * RecyclerView reuses holders for other items.
         */
        @Override
        protected void convert(@NotNull BaseViewHolder holder, HouseConfigEntity.FacilitiesBean item) {
            final ShapeTextView stv_name = holder.getView(R.id.stv_name);
            final ImageView iv_whole_tag = holder.getView(R.id.iv_whole_tag);
            stv_name.setText(item.getName());
            if (item.isSelect()) {
                stv_name.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.blue))
                        .into(stv_name);
                stv_name.setTextColor(getResources().getColor(R.color.blue));
                iv_whole_tag.setVisibility(View.VISIBLE);
            } else {
                stv_name.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.color_gray_select))
                        .into(stv_name);
                stv_name.setTextColor(getResources().getColor(R.color.textColor));
                iv_whole_tag.setVisibility(View.GONE);
            }
            // A click flips the flag on the bound item and writes the same value to the activity
            // list entry at the holder's position, which the submit handler reads. The whole list
            // is then redrawn so the styling follows the flag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    mHouseConfigEntityList.get(holder.getAdapterPosition()).setSelect(item.isSelect());
                    TagAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Opens the gallery for between 1 and 9 images with compression on. Images under 100 KB are
     * left uncompressed. The result comes back with PictureConfig.CHOOSE_REQUEST.
     */
    public void SelectUpdatePic() {
        //图片选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                // 最小选择数量
                .minSelectNum(1)
                // 多选 or 单选
                .selectionMode(PictureConfig.MULTIPLE)
                // 是否可预览图片
                .isPreviewImage(true)
                //是否裁剪
                .isEnableCrop(false)
                //是否压缩
                .isCompress(true)
                // 小于该大小的图片不压缩
                .minimumCompressSize(100)
                // 是否可拖动裁剪框
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles gallery picks, the estate or building screens (request 200) and the type screen
     * (request 300). The request 200 and 300 branches read the result intent only for their
     * success codes 201, 101 and 301.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (isSelectType) {
                // House photos: the grid is shown in place of the upload button now that photos
                // exist.
                List<LocalMedia> uploadList = PictureSelector.obtainMultipleResult(data);
                mGvPic.setVisibility(View.VISIBLE);
                mSllUploadHousePic.setVisibility(View.GONE);
                for (int i = 0; i < uploadList.size(); i++) {
                    // Compressed paths are used because the picker compresses. Each path is
                    // appended to both the upload list and the shown list, so local entries stay
                    // after the server URLs.
                    String path = uploadList.get(i).getCompressPath();
                    Log.i("path123", path);
                    mDataPath.add(path);
                    mData.add(path);
                }
                mUriAdapter.setData();
            } else {
                List<LocalMedia> uploadListOne = PictureSelector.obtainMultipleResult(data);
                for (int j = 0; j < uploadListOne.size(); j++) {
                    String path = uploadListOne.get(j).getCompressPath();
                    Log.i("path123", path);
                    mDataPathOne.add(path);
                    mDataOne.add(path);
                }
                mUriOneAdapter.setData();
            }

        }
        //选择楼号
        if (requestCode == 200) {
            // Building screen result: the three parts are stored and shown the same way
            // getHouseDetailSuccess shows them, with null parts skipped.
            if (resultCode == 201) {
                houseBuilde = data.getStringExtra("lou");
                houseUnit = data.getStringExtra("dy");
                houseNumber = data.getStringExtra("hh");
                String buildingPart = "", unitPart = "", numberPart = "";
                if (houseBuilde != null) {
                    buildingPart = houseBuilde + "号楼";
                }
                if (houseUnit != null) {
                    unitPart = houseUnit + "单元";
                }
                if (houseNumber != null) {
                    numberPart = houseNumber + "室";
                }
                mEdtInputHouseNumber.setText(buildingPart + unitPart + numberPart);
                mEdtInputHouseNumber.setTextColor(getResources().getColor(R.color.textColor));
            } else if (resultCode == 101) {
                //选择的小区
                name = data.getStringExtra("name");
                // Estate screen result: the name, coordinates, estate id (0 if the extra is
                // absent) and address parts are stored for releaseHouse, but only the name is
                // shown.
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                id = data.getIntExtra("id", 0);
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                region = data.getStringExtra("region");
                street = data.getStringExtra("street");
                address = data.getStringExtra("address");
                mEdtHouseName.setText(name);
                mEdtHouseName.setTextColor(getResources().getColor(R.color.textColor));
            }
        }
        // typeId falls back to 0 when the extra is missing.
        if (requestCode == 300 && resultCode == 301) {
            //选择的类型
            typeId = data.getIntExtra("typeId", 0);
            tv_select_classify.setText(data.getStringExtra("typeName"));
            tv_select_classify.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    // 房源照片适配器对象
    private class UriAdapter extends BaseAdapter {
        /**
         * Backs the house photo grid from mData and adds an add tile while fewer than 9 photos are
         * shown. setData only asks the grid to redraw from the activity's lists.
         */
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriAdapter() {
        }

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // 大于8张时隐藏加号
            if (mData.size() < 9) {
                // Example: 3 photos give 4 cells, the last of them the add tile; 9 or more photos
                // give exactly that many cells and no add tile.
                return mData != null ? mData.size() + 1 : 0;
            } else {
                return mData != null ? mData.size() : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated for each position. Positions past the end of mData are the
            // add tile, whose delete icon is hidden.
            final ViewHolder holder = new ViewHolder();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = view.findViewById(R.id.img_url);
            holder.deleteImg = view.findViewById(R.id.delete_picture);

            if (position < mData.size()) {
                //为ImageView设置图片
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), ReleaseHouseActivity.this);
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.icon_sczp_whole);
                holder.deleteImg.setVisibility(View.GONE);
            }

            //监听删除按钮
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the grid position back to a source list using the server-first order of
                    // mData. Example: with 2 server URLs and 3 local paths, position 1 removes
                    // mPicEditor[1], and position 3 removes mDataPath[1] because 3 - 2 = 1. The
                    // redraw then binds every position again against the shorter list.
                    if (position < mPicEditor.size()) {
                        //网络图片集合移除
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        //本地图片集合移除
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }
            });
            //查看图片
            if (position < mData.size()) {
                // A photo cell opens a full-screen browser over the whole shown list, starting at
                // the tapped photo. The cast holds because mData is created as an ArrayList.
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(ReleaseHouseActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mData)
                                .show(holder.imgUrl);
                    }
                });
            }
            return view;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    // 房源详细适配器对象
    private class UriOneAdapter extends BaseAdapter {
        /**
         * Behaves like UriAdapter for the detail grid, using mDataOne, mPicEditorOne and
         * mDataPathOne in place of the house lists.
         */
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriOneAdapter() {
        }

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // 大于8张时隐藏加号
            if (mDataOne.size() < 9) {
                return mDataOne != null ? mDataOne.size() + 1 : 0;
            } else {
                return mDataOne != null ? mDataOne.size() : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mDataOne.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder = new ViewHolder();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = view.findViewById(R.id.img_url);
            holder.deleteImg = view.findViewById(R.id.delete_picture);

            if (position < mDataOne.size()) {
                //为ImageView设置图片
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataOne.get(position), ReleaseHouseActivity.this);
                Log.i("uri", mDataOne.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.icon_sczp_whole);
                holder.deleteImg.setVisibility(View.GONE);
            }

            //监听删除按钮
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same mapping as the house grid: a position below the count of detail server
                    // URLs removes that URL, and a later position removes the local path at the
                    // position minus that count.
                    if (position < mPicEditorOne.size()) {
                        //网络图片集合移除
                        mDataOne.remove(position);
                        mPicEditorOne.remove(position);
                    } else {
                        //本地图片集合移除
                        mDataOne.remove(position);
                        mDataPathOne.remove(position - mPicEditorOne.size());
                    }
                    notifyDataSetChanged();
                }
            });
            //查看图片
            if (position < mDataOne.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(ReleaseHouseActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mDataOne)
                                .show(holder.imgUrl);
                    }
                });
            }
            return view;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    /**
     * Most recently shown wheel-picker dialog.
     */
    private Layer mAnyLayerParam;

    /**
     * pickerKind chooses the picker and is not the rent type: 1 is payment method, 2 is house
     * layout on three wheels, and 3 is orientation.
     */
    public void popLayerParam(int pickerKind) {
        // Builds a bottom-anchored dialog that slides in and out from the bottom. All wheel setup
        // runs in onShow, where the views are fetched from the shown layer.
        mAnyLayerParam = AnyLayer.dialog(this)
                .contentView(R.layout.pop_number_picker)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NotNull Layer layer) {
                        WheelPicker mWpOne = layer.getView(R.id.wp_one);
                        WheelPicker mWpTwo = layer.getView(R.id.wp_two);
                        WheelPicker mWpThree = layer.getView(R.id.wp_three);
                        TextView tv_pop_title = layer.getView(R.id.tv_pop_title);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        // Every wheel starts at its first item and does not wrap, so each chosen
                        // value below is seeded with item 0. Confirming without scrolling then
                        // stores what the user sees.
                        mWpOne.setSelectedItemPosition(0);
                        mWpTwo.setSelectedItemPosition(0);
                        mWpThree.setSelectedItemPosition(0);
                        mWpOne.setCyclic(false);
                        mWpTwo.setCyclic(false);
                        mWpThree.setCyclic(false);
                        final List<String> paymentMethodList = new ArrayList<>();
                        final List<String> houseShiList = new ArrayList<>();
                        final List<String> houseTingList = new ArrayList<>();
                        final List<String> houseWeiList = new ArrayList<>();
                        final List<String> orientationList = new ArrayList<>();
                        // One-element arrays act as mutable holders because the anonymous
                        // listeners can only capture effectively final locals.
                        final String[] chosenPaymentMethod = new String[1];
                        final String[] chosenHouseShi = new String[1];
                        final String[] chosenHouseTing = new String[1];
                        final String[] chosenHouseWei = new String[1];
                        final String[] chosenOrientation = new String[1];
                        // Kinds 1 and 3 use only the middle wheel, while kind 2 shows all three
                        // wheels, one for each part of the layout.
                        if (pickerKind == 1) {
                            tv_pop_title.setText("选择付款方式");
                            mWpOne.setVisibility(View.GONE);
                            mWpTwo.setVisibility(View.VISIBLE);
                            mWpThree.setVisibility(View.GONE);
                            paymentMethodList.addAll(ConstantInfo.paymentMethods);
                            mWpTwo.setData(paymentMethodList);
                            chosenPaymentMethod[0] = paymentMethodList.get(0);
                        } else if (pickerKind == 2) {
                            tv_pop_title.setText("选择房屋户型");
                            mWpOne.setVisibility(View.VISIBLE);
                            mWpTwo.setVisibility(View.VISIBLE);
                            mWpThree.setVisibility(View.VISIBLE);
                            houseShiList.addAll(ConstantInfo.houseShi);
                            mWpOne.setData(houseShiList);
                            houseTingList.addAll(ConstantInfo.houseTing);
                            mWpTwo.setData(houseTingList);
                            houseWeiList.addAll(ConstantInfo.houseWei);
                            mWpThree.setData(houseWeiList);
                            chosenHouseShi[0] = houseShiList.get(0);
                            chosenHouseTing[0] = houseTingList.get(0);
                            chosenHouseWei[0] = houseWeiList.get(0);
                        } else if (pickerKind == 3) {
                            tv_pop_title.setText("选择朝向");
                            mWpOne.setVisibility(View.GONE);
                            mWpTwo.setVisibility(View.VISIBLE);
                            mWpThree.setVisibility(View.GONE);
                            orientationList.addAll(ConstantInfo.orientations);
                            mWpTwo.setData(orientationList);
                            chosenOrientation[0] = orientationList.get(0);

                        }
                        // Listeners are attached to every wheel, including hidden ones. Only the
                        // lists filled for the current kind are indexed.
                        mWpOne.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(@NotNull WheelPicker picker, Object data, int position) {
                                chosenHouseShi[0] = houseShiList.get(position);
                            }
                        });
                        mWpTwo.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(@NotNull WheelPicker picker, Object data, int position) {
                                if (pickerKind == 1) {
                                    chosenPaymentMethod[0] = paymentMethodList.get(position);
                                } else if (pickerKind == 2) {
                                    chosenHouseTing[0] = houseTingList.get(position);
                                } else if (pickerKind == 3) {
                                    chosenOrientation[0] = orientationList.get(position);
                                }
                            }
                        });
                        mWpThree.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(@NotNull WheelPicker picker, Object data, int position) {
                                chosenHouseWei[0] = houseWeiList.get(position);
                            }
                        });

                        // Cancel closes the dialog without changing any field.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the fields for the current kind are written, and the dialog
                                // closes either way.
                                if (pickerKind == 1) {
                                    paymentMethod = chosenPaymentMethod[0];
                                    mTvSelectPayWay.setText(paymentMethod);
                                    mTvSelectPayWay.setTextColor(getResources().getColor(R.color.textColor));
                                } else if (pickerKind == 2) {
                                    houseShi = chosenHouseShi[0];
                                    houseTing = chosenHouseTing[0];
                                    houseWei = chosenHouseWei[0];
                                    mTvSelectHouseClassify.setText(houseShi + houseTing + houseWei);
                                    mTvSelectHouseClassify.setTextColor(getResources().getColor(R.color.textColor));
                                } else if (pickerKind == 3) {
                                    orientation = chosenOrientation[0];
                                    tv_select_direction.setText(orientation);
                                    tv_select_direction.setTextColor(getResources().getColor(R.color.textColor));
                                }
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(@NotNull Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Most recently shown status notice dialog.
     */
    private Layer mAnyLayerSq;

    /**
     * Shows a centred notice with a single button that closes it. It appears after a refresh and
     * on submit whenever the stored status is false.
     */
    public void popLayerSq() {
        mAnyLayerSq = AnyLayer.dialog(this)
                .contentView(R.layout.pop_know_sq)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NotNull Layer layer) {
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        // The text is read when the dialog shows, so it is the houseConfigStr
                        // stored by the latest refreshInfoSuccess.
                        tv_content.setText(ConstantInfo.houseConfigStr);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NotNull Layer layer) {

                    }
                })
                .show();
    }
}
