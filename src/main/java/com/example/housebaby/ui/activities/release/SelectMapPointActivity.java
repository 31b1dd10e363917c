/*
 * Lets the user pick a point on a map and returns it with its address. On start it asks the
 * presenter for estates that match the passed name in the current city, then lists them in a
 * bottom sheet; picking one moves the camera there and draws a marker for it. A pin is held fixed
 * at the screen centre, so the chosen point is the camera target. Each time the camera stops, that
 * target is stored, the pin jumps, and a reverse-geocode request fills the address fields.
 * Location runs until the first good fix centres the camera, and confirm hands the coordinates and
 * address back with result code 101.
 */
package com.example.housebaby.ui.activities.release;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import com.example.housebaby.service.model.MarkPositionBean;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.ui.activities.house.MapSearchPageActivity;
import com.example.housebaby.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as its own presenter view, map listener and location source; of the HouseView callbacks,
 * only the estate search and the two progress callbacks do any work here.
 */
public class SelectMapPointActivity extends BaseActivity implements HouseView, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.house_map)
    MapView mHouseMap;
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.sll_bottom)
    ShapeLinearLayout mSllBottom;
    private AMap aHouseMap;
    public AMapLocationClient mLocationClient = null;
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Options are rebuilt by addMarkers on every call; markerList then holds the markers made from
     * them, in the same order as mMarkList, which hideOrShowMarker relies on when it pairs the two
     * lists by index.
     */
    private ArrayList<MarkerOptions> markerOptionlist = new ArrayList<>();
    private ArrayList<Marker> markerList = new ArrayList<>();
    private AMapLocation location;
    private List<MarkPositionBean> mMarkList;
    private HousePresenter mHousePresenter;
    private BottomSheetDialog mBottomSheetDialog;
    private String searchName;
    private List<EstateReleaseSearchEntity> mEstateReleaseSearchEntitiesList;
    private MapHouseAdapter mMapHouseAdapter;
    /**
     * Index of the highlighted row in the price filter popup. It starts at 0, so the first row is
     * highlighted before any tap, and it survives between popups because each popup builds a fresh
     * adapter that reads it.
     */
    private int currentZjsPos;
    private Layer mAnyLayerZj;
    private GeocodeSearch geocodeSearch;
    /**
     * Address parts from the last successful reverse-geocode; the confirm button sends them back.
     */
    private String currentProvince;
    private String currentCity;
    private String currentRegion;
    private String currentStreet;
    private String currentAddress;
    private Marker mGPSMarker;
    /**
     * Camera target at the last camera-change finish, and 0.0 until the first one arrives; these
     * are the coordinates that get returned.
     */
    private double mLat;
    private double mLon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map_point;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        searchName = getIntent().getStringExtra("name");
        mTvTitle.setText(searchName);
        // The presenter is created, started and given this view before the search, so its success
        // and progress callbacks have somewhere to go; onDestroy stops it.
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        mHousePresenter.houseSearchEstateList(searchName, ConstantInfo.city);

        mMarkList = new ArrayList<>();
        // MapView needs its onCreate, with the saved state, before getMap is used.
        mHouseMap.onCreate(savedInstanceState);
        //显示地图
        if (aHouseMap == null) {
            aHouseMap = mHouseMap.getMap();
        }
        initMapLocation();
    }


    /**
     * Builds and shows a new bottom sheet each time it runs, listing the search results under a
     * heading built from the searched name. The sheet's own container is made transparent so that
     * only the inflated layout's background shows.
     */
    private void initBottomDialog() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_map_house, null);
        mBottomSheetDialog.setContentView(dialogView);
        View bottomSheetInternal = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        TextView tvXqName = mBottomSheetDialog.getWindow().findViewById(R.id.tv_xq_name);
        TextView tvHouseNum = mBottomSheetDialog.getWindow().findViewById(R.id.tv_xq_house_num);
        RecyclerView rvHouse = mBottomSheetDialog.getWindow().findViewById(R.id.rv_house_list);
        tvXqName.setText(searchName);
        tvHouseNum.setText("为您找到以下“" + searchName + "”相关结果");
        rvHouse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMapHouseAdapter = new MapHouseAdapter(R.layout.item_map_address);
        rvHouse.setAdapter(mMapHouseAdapter);
        mMapHouseAdapter.setNewInstance(mEstateReleaseSearchEntitiesList);
        mBottomSheetDialog.show();
    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> mEstateReleaseSearchEntitiesList) {
        // Keeps the list for the sheet's adapter and opens the sheet at once; a second success
        // would open a second sheet and replace mBottomSheetDialog.
        this.mEstateReleaseSearchEntitiesList = mEstateReleaseSearchEntitiesList;
        initBottomDialog();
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
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void updateImagesSuccess(int type, String url) {

    }

    private void initMapLocation() {
        // Registers this activity for map load, marker, click and camera events; the
        // camera-change-finish callback drives the whole point selection.
        aHouseMap.setOnMapLoadedListener(this);
        aHouseMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aHouseMap.setOnMapClickListener(this);
        aHouseMap.setOnCameraChangeListener(this);
        // Starts at zoom 16; the first location fix later moves the map to 16.5.
        aHouseMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        // With this as the location source, enabling the location layer makes the map call
        // activate, which starts the location client.
        aHouseMap.setLocationSource(this);
        aHouseMap.setMyLocationEnabled(true); // 可触发定位并显示定位层
        aHouseMap.getUiSettings().setRotateGesturesEnabled(false);  //禁止手势旋转地图
        // One geocoder for the screen: each camera stop sends it a reverse query, and the listener
        // below writes the result into the address fields.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // Fills the fields that the confirm button returns. 1000 is the geocoder's success
                // code; a failed lookup leaves currentStreet null, so confirm does nothing until
                // the lookup for a later point succeeds.
                if (code != 1000) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String address = regeocodeAddress.getFormatAddress();
                currentProvince = regeocodeAddress.getProvince();
                currentCity = regeocodeAddress.getCity();
                currentRegion = regeocodeAddress.getDistrict();
                currentStreet = regeocodeAddress.getTownship();
                currentAddress = regeocodeAddress.getFormatAddress();
                Log.i("街道名", currentStreet);
                mTvDetailAddress.setText(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.stv_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        // Back closes without setting a result; the right title button opens the map search screen
        // without waiting for its result.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MapSearchPageActivity.class));
                break;
            case R.id.stv_confirm:
                // Nothing to return until the address of the point has arrived.
                if (currentStreet == null) {
                    break;
                }
                // The returned lat and lng are the camera centre as strings, and the street has
                // the 街道 suffix cut, so a township named X街道 comes back as X.
                intent = new Intent();
                intent.putExtra("name", searchName);
                intent.putExtra("lat", String.valueOf(mLat));
                intent.putExtra("lng", String.valueOf(mLon));
                intent.putExtra("province", currentProvince);
                intent.putExtra("city", currentCity);
                intent.putExtra("region", currentRegion);
                intent.putExtra("street", currentStreet.replace("街道", ""));
                intent.putExtra("address", currentAddress);
                setResult(101, intent);
                finish();
                break;
        }
    }

    /**
     * Turns every entry of mMarkList into a house marker at its parsed lat and lng and adds them
     * all to the map in one call, then swaps in a listener that consumes clicks on these markers.
     * Lat and lng must be numeric strings, or parseDouble throws. After this, the activity's own
     * onMarkerClick no longer receives clicks, because setting the listener replaces it.
     */
    public void addMarkers() {

        //清空存放地图上的所有标志物品的集合
        markerOptionlist.clear();

        //添加标记
        for (int i = 0; i < mMarkList.size(); i++) {
            // A fresh view for each marker, because fromView turns each view into its own bitmap.
            View markerView = LayoutInflater.from(this).inflate(R.layout.marker_house_position, null);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng())));
            markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
            markerOptionlist.add(markerOption);

        }
        //将Marker添加到地图上并保存
        markerList = aHouseMap.addMarkers(markerOptionlist, false);

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returns true to mark the click as handled for markers made here; any other
                // marker, such as the centre pin, gets false, so the map's default handling runs.
                for (int i = 0; i < markerList.size(); i++) {
                    if (marker.equals(markerList.get(i))) {
                        return true;
                    }
                }
                return false;
            }

        };
        // 绑定Marker被点击事件
        aHouseMap.setOnMarkerClickListener(markerClickListener);

    }


    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchListEntities) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void onResume() {
        // MapView must be told of resume and pause so it starts and stops drawing with the
        // activity.
        super.onResume();
        mHouseMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHouseMap.onPause();
    }

    @Override
    public void onDestroy() {
        // The map goes first: super.onDestroy() unbinds the views and so sets mHouseMap to null.
        // Destroying the map turns its location layer off, and deactivate stops the client.
        if (mHouseMap != null) {
            mHouseMap.onDestroy();
        }
        super.onDestroy();
        mHousePresenter.onStop();
    }

    /**
     * Places the centre pin once the map has loaded, when its camera and projection can be read.
     */
    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter(null);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //自定义布局点击事件
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;

        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        if (mListener == null || location == null) {
            ToastUtil.showToast("定位失败！");
        } else {
            if (null != location && location.getErrorCode() == 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mLocationClient.stopLocation();
                initAMap(latLng.latitude, latLng.longitude, 16.5f);//相机位置显示
            }
        }
    }

    /**
     * 处理地图
     */
    private void initAMap(double lat, double lng, float zoom) {
        // Bearing and tilt of 0 keep the map flat and north-up, in line with rotation gestures
        // being off.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0f, 0f));
        aHouseMap.moveCamera(cameraUpdate);
    }

    /**
     * Adds the location pin and fixes it to the pixel at the camera target, the screen centre, so
     * panning slides the map under it and the camera target is the point under the pin. Anchor
     * 0.5,0.5 centres the icon on that pixel, and z-index 1 keeps it above markers with a lower
     * z-index.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = aHouseMap.getCameraPosition().target;
        Point screenPosition = aHouseMap.getProjection().toScreenLocation(latLng);
        mGPSMarker = aHouseMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_icon)));
        //设置Marker在屏幕上,不跟随地图移动
        mGPSMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        mGPSMarker.setZIndex(1);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 跳动的动画
     */
    public void startJumpAnimation() {
        // The pin exists only after onMapLoaded; a camera stop before that just logs.
        if (mGPSMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mGPSMarker.getPosition();
            Point point = aHouseMap.getProjection().toScreenLocation(latLng);
            // The target is 125 dp straight up, converted back to a map point at the current zoom;
            // at a density of 2.0 that is 250 pixels.
            point.y -= dip2px(this, 125);
            LatLng target = aHouseMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                // Maps time to a share of the 125 dp so the pin rises and falls back. An input of
                // 0 gives 0, 0.25 gives 0.375, and 0.5 gives the peak of 0.5. Then 0.75 gives
                // about 0.067 and 1 gives 0 again, so the pin slows into its peak and drops away
                // sharply after it.
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mGPSMarker.setAnimation(animation);
            //开始动画
            mGPSMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast: 125
     * dp at density 1.5 is 187.5 + 0.5, which gives 188.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs when the camera stops and makes its target the candidate point: it stores the target,
     * bounces the pin and asks for the address within 200 m.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mLat = cameraPosition.target.latitude;// 获取中心点坐标
        mLon = cameraPosition.target.longitude;// 获取中心点坐标
        Log.i("经纬度展示", mLat + "--" + mLon);

        startJumpAnimation();
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The address fields update only when this async reply arrives. Until then confirm does
        // nothing, so it never carries the previous point's address with the new coordinates.
        currentStreet = null;
        geocodeSearch.getFromLocationAsyn(query);// 发起异步逆地理编码请求
    }


    /**
     * Applies up to three filters over the markers by house id, in this order: ids below 4, then
     * id 4, then id 5. Each pass sets every marker, so the last true flag decides; with
     * showIdsBelow4 and showId5 both true, only the id-5 markers stay visible. markerList and
     * mMarkList must have the same length and order.
     */
    private void hideOrShowMarker(boolean showIdsBelow4, boolean showId4, boolean showId5) {
        //隐藏和显示覆盖物就是调用马克的包装类 set Visible 为true 就是显示 false 隐藏
        if (showIdsBelow4) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getHouseId() < 4) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }

        if (showId4) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getHouseId() == 4) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }
        if (showId5) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getHouseId() == 5) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }
    }

    /**
     * Rows of the estate search results, with the name above the address.
     */
    private class MapHouseAdapter extends BaseQuickAdapter<EstateReleaseSearchEntity, BaseViewHolder> {

        public MapHouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EstateReleaseSearchEntity item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvAddress = helper.getView(R.id.tv_address);
            tvName.setText(item.getName());
            tvAddress.setText(item.getAddress());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row reveals the confirm bar and moves the camera to the estate, so
                    // it lands under the fixed centre pin. It then closes the sheet and replaces
                    // any earlier marker data with this one estate before drawing it.
                    mSllBottom.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    aHouseMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mBottomSheetDialog.dismiss();
                    mMarkList.clear();
                    mMarkList.add(new MarkPositionBean(1, item.getLatitude(), item.getLongitude(),"",0,0));
                    addMarkers();
                }
            });
        }
    }

    /**
     * Rows of the price filter popup; the row at currentZjsPos is blue and the rest use the normal
     * text colour.
     */
    private class HouseZjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public HouseZjAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv = helper.getView(R.id.tv_value);
            tv.setText(item);
            if (currentZjsPos == helper.getAdapterPosition()) {
                tv.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tv.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped position and redraws all rows, so the old highlight goes
                    // back to normal.
                    currentZjsPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Opens a popup below the given view, left-aligned with it and sliding in from the top, over
     * the dialog_bg colour. Each time it shows, a new adapter fills the list with
     * ConstantInfo.searchMoney and highlights the row at currentZjsPos.
     */
    public void popZjSelect(View view) {
        mAnyLayerZj = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_zj_filter)
                .backgroundColorRes(R.color.dialog_bg)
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
                        RecyclerView rv = layer.getView(R.id.rv_zj_filter);
                        rv.setLayoutManager(new LinearLayoutManager(SelectMapPointActivity.this, LinearLayoutManager.VERTICAL, false));
                        HouseZjAdapter adapter = new HouseZjAdapter(R.layout.item_house_zj);
                        rv.setAdapter(adapter);
                        adapter.setNewInstance(ConstantInfo.searchMoney);

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                }).show();
    }
}
