/*
 * Runs the home tab. On creation it subscribes to events and attaches the presenter. It then
 * requests the house configuration, the banners and, depending on the location permission, either
 * a location fix or an immediate refresh. The recommended-house list is paged: a refresh resets
 * page to 1, and each load-more asks for the next page until totalPage is passed. Every list reply
 * either replaces or extends mListBeanList according to the page counter. Location events update
 * the city label or restart locating, and the six entry buttons open the house-finding and service
 * screens.
 */
package com.example.housebaby.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.MainActivity;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseFragment;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.presenter.FirstPresenter;
import com.example.housebaby.service.view.FirstView;
import com.example.housebaby.ui.activities.first.HouseClearRepairActivity;
import com.example.housebaby.ui.activities.first.HouseSearchActivity;
import com.example.housebaby.ui.activities.first.WholeTenancyActivity;
import com.example.housebaby.ui.activities.house.HouseDetailActivity;
import com.example.housebaby.ui.activities.house.HouseMapActivity;
import com.example.housebaby.utils.BannerGlideImageLoader;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: loads the house config into ConstantInfo, the banners, the location and the
 * recommended houses of the located city, and opens the house-finding screens.
 */
public class FirstPageFragment extends BaseFragment implements FirstView {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_house)
    RecyclerView mRvHouse;
    private FirstPresenter mFirstPresenter;
    private HouseAdapter mHouseAdapter;
    /**
     * Accumulates every loaded page; the adapter is always given this same list.
     */
    private List<HouseListEntity.ListBean> mListBeanList = new ArrayList<>();
    /**
     * Page counter shared by the refresh and load-more listeners and read in
     * getHouseListDataSuccess to decide between clearing and appending.
     */
    private int page = 1;
    /**
     * Set from each list reply; it stays 0 until the first reply arrives, so a load-more before
     * then is refused.
     */
    private int totalPage;

    @Override
    public int initLayout() {
        return R.layout.fragment_first_page;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registering first lets the LOCATION_SUCCESS and GET_CITY_SUCCESS events reach
        // onMessageEvent once locating starts below.
        registerEvent();
        mFirstPresenter = new FirstPresenter(getActivity());
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mRvHouse.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mHouseAdapter = new HouseAdapter(R.layout.item_house_recommend);
        mRvHouse.setAdapter(mHouseAdapter);
        // A refresh always asks for page 1 of whatever ConstantInfo.city holds at that moment.
        mSmartLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mFirstPresenter.getFirstHouseListData(ConstantInfo.city, null, page);
        });
        mSmartLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the check. For example, with totalPage 3 and page 3, the
            // next swipe makes page 4, which is greater than 3, so nothing is requested. The
            // counter stays past the end until a refresh resets it.
            page++;
            if (page > totalPage) {
                mSmartLayout.finishLoadMore();
                ToastUtil.showToast("没有更多内容了！");
            } else {
                mFirstPresenter.getFirstHouseListData(ConstantInfo.city, null, page);
            }
        });
        mFirstPresenter.getHouseConfigData();
        mFirstPresenter.getFirstBannerData(0);
        // Without the location permission the list shows the default city until it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFirstPresenter.startLocation(mSmartLayout);
        } else {
            // autoRefresh triggers the refresh listener, which loads page 1 for the current city
            // while the permission dialog is shown.
            mSmartLayout.autoRefresh();
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, MainActivity.WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_whole_rent, R.id.tv_share_rent, R.id.tv_map_house, R.id.tv_clean, R.id.tv_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), HouseSearchActivity.class));
                break;
            case R.id.tv_whole_rent:
                startActivity(new Intent(getActivity(), WholeTenancyActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_share_rent:
                startActivity(new Intent(getActivity(), WholeTenancyActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_map_house:
                startActivity(new Intent(getActivity(), HouseMapActivity.class));
                break;
            case R.id.tv_clean:
                startActivity(new Intent(getActivity(), HouseClearRepairActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_repair:
                startActivity(new Intent(getActivity(), HouseClearRepairActivity.class).putExtra("type", 2));
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case LOCATION_SUCCESS:
                mFirstPresenter.startLocation(mSmartLayout);
                break;
            case GET_CITY_SUCCESS:
                // Shows ConstantInfo.city.
                mTvCity.setText(ConstantInfo.city);
                break;
        }
    }

    /**
     * Copies every configuration list and value into static ConstantInfo fields, replacing the
     * previous ones on each reply.
     */
    @Override
    public void getHouseConfigDataSuccess(HouseConfigEntity houseConfigEntity) {
        ConstantInfo.houseConfigEntityList = houseConfigEntity.getFacilities();
        ConstantInfo.houseShi = houseConfigEntity.getHouseShi();
        ConstantInfo.houseTing = houseConfigEntity.getHouseTing();
        ConstantInfo.houseWei = houseConfigEntity.getHouseWei();
        ConstantInfo.paymentMethods = houseConfigEntity.getPaymentMethods();
        ConstantInfo.orientations = houseConfigEntity.getOrientations();
        ConstantInfo.searchDistance = houseConfigEntity.getSearchDistance();
        ConstantInfo.searchMoney = houseConfigEntity.getSearchMoney();
        ConstantInfo.feedbackList = houseConfigEntity.getFeedbackList();
        ConstantInfo.baojieImg = houseConfigEntity.getBaojieImg();
        ConstantInfo.weixiuImg = houseConfigEntity.getWeixiuImg();
        ConstantInfo.customer = houseConfigEntity.getCustomer();
        ConstantInfo.deleteUserNotice = houseConfigEntity.getDeleteUserNotice();
        ConstantInfo.appShareLogo = houseConfigEntity.getAppShareLogo();
    }

    @Override
    public void getFirstBannerDataSuccess(List<FirstBannerEntity> firstBannerEntityList) {
        List<String> images = new ArrayList<>();
        // Keeps the banner entities' order and only their image addresses; an empty reply starts
        // the banner with no images.
        for (FirstBannerEntity entity : firstBannerEntityList) {
            images.add(entity.getImage());
        }
        mBanner.setImageLoader(new BannerGlideImageLoader()).setImages(images).start();
    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {
        // Page 1 is a refresh, so the old rows are dropped. For example, a page-2 reply of 10
        // houses after a first page of 10 leaves 20 rows.
        if (page == 1) {
            mSmartLayout.finishRefresh();
            mListBeanList.clear();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is overwritten from every reply, so the load-more limit follows the latest
        // page reported.
        totalPage = houseListEntity.getTotalPage();
        mListBeanList.addAll(houseListEntity.getList());
        mHouseAdapter.setList(mListBeanList);
    }

    @Override
    public void getMyHouseListSuccess(HouseListEntity houseListEntity) {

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
    public void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        mFirstPresenter.onStop();
    }

    private class HouseAdapter extends BaseQuickAdapter<HouseListEntity.ListBean, BaseViewHolder> {

        public HouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, HouseListEntity.ListBean item) {
            ImageView ivHousePic = holder.getView(R.id.iv_house_pic);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvTag = holder.getView(R.id.tv_tag);
            TextView tvMoney = holder.getView(R.id.tv_money);
            // Only the first entry of the images string is shown; an empty string loads nothing.
            if (!TextUtils.isEmpty(item.getImages())) {
                loadImage(StringToListUtil.strToList(item.getImages()).get(0), ivHousePic);
            }
            // Builds the title from the optional building, unit and number. For example, type 1
            // with name A, building 3, unit 2 and number 101 gives 整租·A 3-2-101; with no building
            // it gives 整租·A 2-101. Any type other than 1 is labelled 合租·.
            String houseBuilde = item.getHouseBuilde() != null ? item.getHouseBuilde() + "-" : "";
            String houseUnit = item.getHouseUnit() != null ? item.getHouseUnit() + "-" : "";
            String houseNumber = item.getHouseNumber() != null ? item.getHouseNumber() : "";
            tvTitle.setText((item.getType() == 1 ? "整租·" : "合租·") + item.getName() + " " + houseBuilde + houseUnit + houseNumber);
            // Appending "" turns the value into a string before it is shown.
            tvMoney.setText(item.getMoney() + "");
            tvTag.setText(item.getHouseShi() + item.getHouseWei() + "|" + item.getHouseAcreage() + "㎡|" + item.getOrientation());
            // The detail screen gets the house's id as the "id" extra.
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(getActivity(), HouseDetailActivity.class).putExtra("id", item.getId())));
        }
    }
}
