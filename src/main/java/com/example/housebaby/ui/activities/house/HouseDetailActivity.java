/*
 * Shows the detail page for one house listing, chosen by the intent extra "id", and fills it from
 * a single presenter request. init sets up the two lists and the scroll-linked top bar, then asks
 * HousePresenter for the detail. getHouseDetailSuccess fills the views and stores the entity,
 * coordinates, address and publisher phone in fields. The click handlers and bottom dialogs read
 * those fields later, so they act on real data only once that callback has run. When the intent
 * flag "isShow" is set, the callback also switches the review-status panels and the edit and down
 * buttons.
 */
package com.example.housebaby.ui.activities.house;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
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
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.utils.BannerGlideImageLoader;
import com.example.housebaby.utils.GlideImageEngine;
import com.example.housebaby.utils.HtmlUtils;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.MapUtils;
import com.example.housebaby.utils.SaveLocalPicUtils;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ThreePartShareUtils;
import com.example.housebaby.utils.ToastUtil;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements HouseView so HousePresenter can report results here; the view fields are bound by
 * ButterKnife from R.layout.activity_house_detail.
 */
public class HouseDetailActivity extends BaseActivity implements HouseView {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_way)
    TextView mTvWay;
    @BindView(R.id.tv_all_interviews)
    TextView mTvAllInterviews;
    @BindView(R.id.tv_house_name)
    TextView mTvHouseName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.ifv_head_icon)
    ImageFilterView mIfvHeadIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.stv_look_nums)
    ShapeTextView mStvLookNums;
    @BindView(R.id.tv_look_time)
    TextView mTvLookTime;
    @BindView(R.id.tv_house_num)
    TextView mTvHouseNum;
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.tv_house_area)
    TextView mTvHouseArea;
    @BindView(R.id.tv_house_desc_text)
    TextView mTvHouseDescText;
    @BindView(R.id.rv_house_desc)
    RecyclerView mRvHouseDesc;
    @BindView(R.id.ifv_sales_icon)
    ImageFilterView mIfvSalesIcon;
    @BindView(R.id.ifv_sales_name)
    TextView mIfvSalesName;
    @BindView(R.id.rv_house_detail)
    RecyclerView mRvHouseDetail;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.nsv_main)
    NestedScrollView mNsvMain;
    @BindView(R.id.stv_picture_num)
    ShapeTextView mStvPictureNum;
    @BindView(R.id.srl_look_person)
    ShapeRelativeLayout srl_look_person;
    @BindView(R.id.tv_house_orientation)
    TextView tv_house_orientation;
    @BindView(R.id.tv_house_yj)
    TextView tv_house_yj;
    @BindView(R.id.ll_show_hx)
    LinearLayout ll_show_hx;
    @BindView(R.id.v_hx)
    View v_hx;
    @BindView(R.id.v_distance_no_number)
    View v_distance_no_number;
    @BindView(R.id.sll_applying)
    ShapeLinearLayout sll_applying;
    @BindView(R.id.sll_refuse_reason)
    ShapeLinearLayout sll_refuse_reason;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.edit_house_info)
    ShapeLinearLayout edit_house_info;
    @BindView(R.id.down_house)
    ShapeLinearLayout down_house;

    /**
     * Listing id read from the intent, 0 when the extra is missing; it is used for the detail
     * request, the feedback and edit screens, and the shared link.
     */
    private int id;
    /**
     * Coordinates as strings, copied from the entity in getHouseDetailSuccess; both stay null
     * until then and are handed to MapUtils as they are.
     */
    private String lat,lng;
    private String mAddress;
    private HouseDetailAdapter mHouseDetailAdapter;
    private HouseDescAdapter mHouseDescAdapter;
    private HousePresenter mHousePresenter;
    private HouseDetailEntity mHouseDetailEntity;
    /**
     * Mobile number of the listing's publishing user, set in getHouseDetailSuccess; until then
     * sll_phone_call passes null to callPhone.
     */
    private String releasePhone;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerLook;
    private Layer mAnyLayerNavi;
    /**
     * The notice popCommonDialog showed last on this screen; the permission callbacks dismiss it.
     */
    private Layer mAnyLayerNotice;
    /**
     * Intent flag; when false, getHouseDetailSuccess leaves the review and edit/down views as the
     * layout defines them.
     */
    private boolean isShow;

    /**
     * Called to supply the layout; it also makes the content draw under a transparent status bar,
     * but only above LOLLIPOP (API 22 and up).
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so
            // whichever of this call and the one in init runs last decides whether LAYOUT_STABLE
            // or LIGHT_STATUS_BAR is in effect.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_house_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This check is >= rather than >, so on API 21 only this branch sets the transparent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Called before any click can happen; the share handlers later pass the inherited iwxapi
        // to ThreePartShareUtils.
        wxInit();
        isShow = getIntent().getBooleanExtra("isShow",false);
        id = getIntent().getIntExtra("id", 0);
        LinearLayoutManager descManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHouseDesc.setLayoutManager(descManager);
        // Holds the detail image URLs, one picture row per string, filled in
        // getHouseDetailSuccess.
        mHouseDescAdapter = new HouseDescAdapter(R.layout.item_house_desc);
        mRvHouseDesc.setAdapter(mHouseDescAdapter);
        // Facilities are laid out two per row by the 2-column grid.
        GridLayoutManager detailManager = new GridLayoutManager(this, 2);
        mRvHouseDetail.setLayoutManager(detailManager);
        mHouseDetailAdapter = new HouseDetailAdapter(R.layout.item_house_detail);
        mRvHouseDetail.setAdapter(mHouseDetailAdapter);
        // Shows mRlTop once the page has scrolled more than 50 px and hides it otherwise; for
        // example scrollY 51 shows it and scrollY 50 hides it.
        mNsvMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("高度：", scrollY + "--" + oldScrollY);
                if (scrollY > 50) {
                    mRlTop.setVisibility(View.VISIBLE);
                } else {
                    mRlTop.setVisibility(View.GONE);
                }
            }
        });
        // The detail request is sent last, after the presenter is created and this view attached;
        // the result comes back through getHouseDetailSuccess.
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        mHousePresenter.getHouseDetail(id);
    }

    /**
     * The feedback and share branches read mHouseDetailEntity, which is assigned only in
     * getHouseDetailSuccess, so feedback and the two WeChat shares do nothing until the detail has
     * arrived. Edit passes only the id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_feedback, R.id.iv_back_one, R.id.iv_share_one, R.id.iv_feedback_one,
            R.id.srl_look_person, R.id.rl_navi, R.id.sll_phone_call,R.id.edit_house_info, R.id.down_house})
    public void onViewClicked(View view) {
        // Each action has two ids, a plain one and a "_one" one, and both ids in a pair run the
        // same case.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_one:
                finish();
                break;
            case R.id.iv_share:
            case R.id.iv_share_one:
                popLayerShare();
                break;
            case R.id.iv_feedback:
            case R.id.iv_feedback_one:
                if (mHouseDetailEntity == null) {
                    break;
                }
                startActivity(new Intent(this,HouseFeedbackActivity.class)
                        .putExtra("houseId",id)
                        .putExtra("desc",mHouseDetailEntity.getName()));
                break;
            case R.id.srl_look_person:
                popLayerLook();
                break;
            // The dialog can open before the detail arrives; in that case lat, lng and mAddress
            // are still null when a map is chosen.
            case R.id.rl_navi:
                reportNavi();
                break;
            case R.id.sll_phone_call:
                // Passes whatever releasePhone holds at click time, which is null before the
                // detail callback.
                callPhone(releasePhone);
                break;
            case R.id.edit_house_info:
                startActivity(new Intent(this, ReleaseHouseActivity.class).putExtra("id",id));
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds and shows a new bottom dialog with three map choices. The listeners are set
     * in onShow, once the layer's views can be looked up. Each one reads lat, lng and mAddress at
     * click time and then dismisses the layer.
     */
    public void reportNavi() {
        mAnyLayerNavi = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_navi)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                    public void onShow(Layer layer) {
                        TextView tvGaodeMap = layer.getView(R.id.tv_gaode_map);
                        TextView tvBaiduMap = layer.getView(R.id.tv_baidu_map);
                        TextView tvTencentMap = layer.getView(R.id.tv_tencent_map);

                        tvGaodeMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToGaodeMap(HouseDetailActivity.this,
                                        lat ,
                                        lng,
                                        mAddress);
                                layer.dismiss();
                            }
                        });
                        tvBaiduMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToBaiduMap(HouseDetailActivity.this,
                                        lat ,
                                        lng,
                                        mAddress);
                                layer.dismiss();
                            }
                        });
                        tvTencentMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToTencentMap(HouseDetailActivity.this,
                                        lat ,
                                        lng,
                                        mAddress);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Shows the storage notice first, then requests read and write storage through Acp. Both
     * outcomes dismiss mAnyLayerNotice, which at this point is the notice just built by
     * popCommonDialog. On grant, the long-pressed image URL is saved locally; on denial, a toast
     * is shown and any Snackbar is closed.
     */
    private void checkSavePermission(String url) {
        popCommonDialog(HouseDetailActivity.this, "存储权限使用说明", "便于用户下载网络图片到本地");
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        SaveLocalPicUtils.saveNetImage(HouseDetailActivity.this, url);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });
    }

    /**
     * Each call builds a new notice and replaces this screen's mAnyLayerNotice. Title and content
     * are filled in onShow, once the layer's views can be looked up.
     */
    public void popCommonDialog(Context context, String title, String content) {
        // Uses the top gravity and top-in/top-out animations, so the notice slides down over the
        // screen while the permission prompt is pending.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_permission_desc)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title_permission);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * This screen requests only the house detail, so this and the other HouseView callbacks apart
     * from getHouseDetailSuccess have empty bodies.
     */
    @Override
    public void getOrderPayParamSuccess(PayParamEntity paramEntity){

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity){

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity){

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity){

    }

    /**
     * Runs when the detail request succeeds. The entity is stored first so that feedback, share
     * and visitor clicks have data, and the navigation fields are copied next. It then fills the
     * banner, text views and both lists, and finally applies the type- and review-dependent
     * visibility.
     */
    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity){
        mHouseDetailEntity = houseDetailEntity;
        lat = houseDetailEntity.getLatitude();
        lng = houseDetailEntity.getLongitude();
        mAddress = houseDetailEntity.getAddress();

        // Copies the parsed image list into a new ArrayList, re-parsing the string for each size
        // check and get; three images give a bannerList of size 3.
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < StringToListUtil.strToList(houseDetailEntity.getImages()).size(); i++) {
            bannerList.add(StringToListUtil.strToList(houseDetailEntity.getImages()).get(i));
        }
        Log.i("bannerList", "" + bannerList.size());
        // Auto-plays every 2000 ms. A tap opens MNImageBrowser on the tapped position over the
        // same list, and a long press there starts checkSavePermission with that image's URL.
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(bannerList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MNImageBrowser.with(HouseDetailActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public void onLongClick(FragmentActivity mActivity, View view, int position, String url) {
                                        checkSavePermission(url);
                                        Log.i("保存图片", url);
                                    }
                                })
                                .setImageList((ArrayList<String>) bannerList)
                                .show(mBanner);
                    }
                }).start();
        // Concatenating an empty string makes the argument a String, so setText(CharSequence) is
        // used whatever type getMoney returns.
        mTvPrice.setText(houseDetailEntity.getMoney() + "");
        mTvWay.setText(houseDetailEntity.getPaymentMethod());
        mTvAllInterviews.setText("总访问量：" + houseDetailEntity.getTotalAccessNums());
        // Type 1 gets one prefix and every other type value gets the second; the same type test
        // drives the visibility block further down.
        if (houseDetailEntity.getType() == 1){
            mTvHouseName.setText("整租·" + houseDetailEntity.getName());
        }else {
            mTvHouseName.setText("合租·" + houseDetailEntity.getName());
        }
        tv_house_yj.setText("所属分类：" + houseDetailEntity.getTypeName());
        mTvLocation.setText(houseDetailEntity.getAddress());
        mTvDistance.setText("距您：" + houseDetailEntity.getDistance() + "km");
        // Only the first visit record fills this summary row; the full list is shown by
        // popLayerLook. A null or empty list hides the row.
        if (houseDetailEntity.getRecords() != null && houseDetailEntity.getRecords().size() > 0){
            srl_look_person.setVisibility(View.VISIBLE);
            // A blank head image URL leaves mIfvHeadIcon as the layout defines it instead of
            // loading anything.
            if (houseDetailEntity.getRecords().get(0).getHeadImage() != null && !TextUtils.isEmpty(houseDetailEntity.getRecords().get(0).getHeadImage())){
                loadImage(houseDetailEntity.getRecords().get(0).getHeadImage(),mIfvHeadIcon);
            }
            mTvName.setText(houseDetailEntity.getRecords().get(0).getName());
            mStvLookNums.setText(houseDetailEntity.getRecords().get(0).getNums() + "次");
            mTvLookTime.setText(houseDetailEntity.getRecords().get(0).getCreateTime());
        }else {
            srl_look_person.setVisibility(View.GONE);
        }

        // Each part that is present is joined with hyphens after building and unit. For example,
        // building "3", unit "2" and number "1201" give "3-2-1201"; with no unit it is "3-1201";
        // with no number it is "3-2-".
        String houseBuild = "";
        String houseUnit = "";
        String houseNumber = "";
        if (houseDetailEntity.getHouseBuilde() != null) {
            houseBuild = houseDetailEntity.getHouseBuilde() + "-";
        }
        if (houseDetailEntity.getHouseUnit() != null) {
            houseUnit = houseDetailEntity.getHouseUnit() + "-";
        }
        if (houseDetailEntity.getHouseNumber() != null) {
            houseNumber = houseDetailEntity.getHouseNumber();
        }
        mTvHouseNum.setText(houseBuild + houseUnit + houseNumber);
        // Only the shi and wei parts are shown here, while the WeChat share description also
        // inserts getHouseTing between them.
        mTvHouseType.setText(houseDetailEntity.getHouseShi() + houseDetailEntity.getHouseWei());
        mTvHouseArea.setText(houseDetailEntity.getHouseAcreage() + "㎡");
        tv_house_orientation.setText(houseDetailEntity.getOrientation());
        mTvHouseDescText.setText(houseDetailEntity.getDesc());
        // Each string from the detail images becomes one row in mRvHouseDesc.
        mHouseDescAdapter.setNewInstance(StringToListUtil.strToList(houseDetailEntity.getDetailImages()));
        mIfvSalesName.setText(houseDetailEntity.getBrFrontUser().getName());
        if (houseDetailEntity.getBrFrontUser().getHeadImage() != null && !
                TextUtils.isEmpty(houseDetailEntity.getBrFrontUser().getHeadImage())){
            loadImage(houseDetailEntity.getBrFrontUser().getHeadImage(),mIfvSalesIcon);
        }
        // Stored for the sll_phone_call click; this is the only place releasePhone is assigned.
        releasePhone = houseDetailEntity.getBrFrontUser().getMobile();
        mHouseDetailAdapter.setNewInstance(houseDetailEntity.getFacilities());
        // Type 1 hides the three views ll_show_hx, v_hx and v_distance_no_number, and any other
        // type shows them.
        if (houseDetailEntity.getType() == 1){
            ll_show_hx.setVisibility(View.GONE);
            v_hx.setVisibility(View.GONE);
            v_distance_no_number.setVisibility(View.GONE);
        }else {
            ll_show_hx.setVisibility(View.VISIBLE);
            v_hx.setVisibility(View.VISIBLE);
            v_distance_no_number.setVisibility(View.VISIBLE);
        }
        // Review status 2 hides both status banners and shows either down_house (when status is 2)
        // or edit_house_info (otherwise). Review status 3 shows edit_house_info and the reason
        // banner with getReason. Any other value shows only sll_applying and hides both
        // edit_house_info and down_house.
        if (isShow){
            //审核状态（2通过 3驳回 其他审核中）
            if (houseDetailEntity.getReviewStatus() == 2){
                sll_applying.setVisibility(View.GONE);
                sll_refuse_reason.setVisibility(View.GONE);
                //发布状态（2下架）
                if (houseDetailEntity.getStatus() == 2){
                    edit_house_info.setVisibility(View.GONE);
                    down_house.setVisibility(View.VISIBLE);
                }else {
                    edit_house_info.setVisibility(View.VISIBLE);
                    down_house.setVisibility(View.GONE);
                }
            }else if (houseDetailEntity.getReviewStatus() == 3){
                edit_house_info.setVisibility(View.VISIBLE);
                down_house.setVisibility(View.GONE);
                sll_applying.setVisibility(View.GONE);
                sll_refuse_reason.setVisibility(View.VISIBLE);
                tv_refuse_reason.setText("驳回原因：" + houseDetailEntity.getReason());
            }else {
                edit_house_info.setVisibility(View.GONE);
                down_house.setVisibility(View.GONE);
                sll_applying.setVisibility(View.VISIBLE);
                sll_refuse_reason.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> releaseSearchEntityList){

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchListEntityList){

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity){

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity){

    }

    @Override
    public void updateImagesSuccess(int type, String imagePath){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown in super.onDestroy.
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; the presenter calls this and
        // hideProgress around its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Each call builds a new bottom share dialog. Copy link needs only id, so it works before the
     * detail arrives, and it leaves the dialog open. The two WeChat options send the same title
     * (getName with HTML tags stripped), description, logo and link. They differ only in the
     * scene, WXSceneSession for a chat and WXSceneTimeline for the moments feed, and each
     * dismisses the layer after sending.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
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
                    public void onShow(Layer layer) {
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        LinearLayout llCopyLink = layer.getView(R.id.ll_copy_link);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        llCopyLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtils.copyText("https://share.example/h5/index.html?id=" + id, HouseDetailActivity.this);
                            }
                        });
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mHouseDetailEntity == null) {
                                    return;
                                }
                                ThreePartShareUtils.shareWxMessage(HouseDetailActivity.this,
                                        iwxapi,
                                        HtmlUtils.delHTMLTag(mHouseDetailEntity.getName()),
                                        mHouseDetailEntity.getHouseShi() + mHouseDetailEntity.getHouseTing() + mHouseDetailEntity.getHouseWei(),
                                        ConstantInfo.appShareLogo,
                                        "https://share.example/h5/index.html?id=" + id,
                                        SendMessageToWX.Req.WXSceneSession);
                                layer.dismiss();
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mHouseDetailEntity == null) {
                                    return;
                                }
                                ThreePartShareUtils.shareWxMessage(HouseDetailActivity.this,
                                        iwxapi,
                                        HtmlUtils.delHTMLTag(mHouseDetailEntity.getName()),
                                        mHouseDetailEntity.getHouseShi() + mHouseDetailEntity.getHouseTing() + mHouseDetailEntity.getHouseWei(),
                                        ConstantInfo.appShareLogo,
                                        "https://share.example/h5/index.html?id=" + id,
                                        SendMessageToWX.Req.WXSceneTimeline);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Each call builds a new bottom dialog. A fresh VisitorAdapter is created in onShow and given
     * the full records list of the stored entity, so the dialog always lists the visits from the
     * latest detail.
     */
    public void popLayerLook() {
        mAnyLayerLook = AnyLayer.dialog(this)
                .contentView(R.layout.pop_visitor_nums)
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
                    public void onShow(Layer layer) {
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        RecyclerView rvVisitor = layer.getView(R.id.rv_visitor);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        rvVisitor.setLayoutManager(new LinearLayoutManager(HouseDetailActivity.this,LinearLayoutManager.VERTICAL,false));
                        VisitorAdapter visitorAdapter = new VisitorAdapter(R.layout.item_visitor_nums);
                        rvVisitor.setAdapter(visitorAdapter);
                        visitorAdapter.setNewInstance(mHouseDetailEntity.getRecords());
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    //访问详情
    private class VisitorAdapter extends BaseQuickAdapter<HouseDetailEntity.RecordsBean, BaseViewHolder> {

        /**
         * Row layout is supplied by the caller; this screen passes R.layout.item_visitor_nums.
         */
        public VisitorAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Fills one visit row with head image, name, visit count with a suffix, and the create
         * time wrapped in fixed text.
         */
        @Override
        protected void convert(BaseViewHolder helper, HouseDetailEntity.RecordsBean item) {
            ImageFilterView ivHead = helper.getView(R.id.ifv_head_icon);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            ShapeTextView stvLookNums = helper.getView(R.id.stv_look_nums);
            TextView tvLookTime = helper.getView(R.id.tv_look_time);
            // A blank head image URL skips loadImage, so ivHead keeps whatever image it already
            // holds.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())){
                loadImage(item.getHeadImage(),ivHead);
            }
            tvUserName.setText(item.getName());
            stvLookNums.setText(item.getNums() + "次");
            tvLookTime.setText("于" + item.getCreateTime() + "访问");
        }
    }

    //配置设施
    private class HouseDetailAdapter extends BaseQuickAdapter<HouseDetailEntity.FacilitiesBean, BaseViewHolder> {

        /**
         * Row layout is supplied by the caller; this screen passes R.layout.item_house_detail.
         */
        public HouseDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Shows the facility name with one of two fixed labels, picked by item.isShow().
         */
        @Override
        protected void convert(BaseViewHolder helper, HouseDetailEntity.FacilitiesBean item) {
            TextView mTvKey = helper.getView(R.id.tv_key);
            TextView mTvValue = helper.getView(R.id.tv_value);
            mTvKey.setText(item.getName());
            if (item.isShow()){
                mTvValue.setText("有");
            }else {
                mTvValue.setText("无");
            }
        }
    }

    //房屋描述
    private class HouseDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Row layout is supplied by the caller; this screen passes R.layout.item_house_desc.
         */
        public HouseDescAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Each item is an image URL from the detail images, and loadImage from BaseActivity puts
         * it into the row's picture view.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView mIvPicture = helper.getView(R.id.iv_picture);
            loadImage(item,mIvPicture);
        }
    }
}
