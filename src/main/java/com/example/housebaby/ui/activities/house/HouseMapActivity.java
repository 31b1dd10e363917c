/*
 * Shows rental listings on an AMap map as grouped count markers, and changes which group is
 * visible when the camera zoom settles. init asks HousePresenter for atlas data.
 * getHouseAtlasDataSuccess flattens the three response lists into mMarkList, and addMarkers then
 * builds one marker per entry in the same order, so markerList and mMarkList are paired by index
 * for every later lookup. A marker click either zooms in or fetches a listing page, which
 * getHouseListDataSuccess shows in a bottom sheet. The filter fields set by the two popups are
 * shared by every request, and the map drives location through activate, onLocationChanged and
 * deactivate.
 */
package com.example.housebaby.ui.activities.house;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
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
import com.amap.api.maps.model.MyLocationStyle;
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
import com.example.housebaby.service.model.MarkPositionBean;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Registers itself for map load, marker click, map click and camera callbacks. It also acts as the
 * map's location source, as the location client's listener, and as the receiver of presenter
 * results through HouseView. Several of these callbacks have empty bodies.
 */
public class HouseMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, HouseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.house_map)
    MapView mHouseMap;
    @BindView(R.id.tv_zj_money)
    TextView tv_zj_money;
    @BindView(R.id.ll_house_filter)
    LinearLayout ll_house_filter;
    /**
     * Taken from the MapView once in init; every camera move, marker and listener below goes
     * through it.
     */
    private AMap aHouseMap;
    private Marker mGPSMarker;
    private AMapLocation location;
    /**
     * Supplied by the map in activate and set back to null in deactivate; onLocationChanged only
     * moves the camera while it is set.
     */
    private OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private HousePresenter mHousePresenter;
    /**
     * Rent type filter sent with each request: null means no limit, and 1 or 2 come from the
     * mapping in HouseTypeAdapter.
     */
    private Integer type = null;
    /**
     * Price label from the price popup, stored exactly as the row shows it and also written to
     * tv_zj_money.
     */
    private String priceStr;
    private String houseShi;
    private String orientation;
    private String distance;
    private BottomSheetDialog mBottomSheetDialog;
    private MapHouseAdapter mMapHouseAdapter;
    private Layer mAnyLayerType;
    private Layer mAnyLayerZj;
    /**
     * Adapter row positions of the highlighted item in each single-choice list. Position 0 is the
     * leading 不限 row, which is also where a new int field starts.
     */
    private int currentTypePos;
    private int currentZjsPos;
    private int currentClassifyPos;
    private int currentDirectionPos;
    private int currentLocationPos;
    /**
     * Flat marker data in the order the response lists are read. Entry i describes markerList
     * entry i, and its getType() picks the marker layout, the zoom band and the click action.
     */
    private List<MarkPositionBean> mMarkList;
    private List<MarkPositionBean> mMarkListStreet;
    private List<MarkPositionBean> mMarkListArea;
    /**
     * Reused buffer, cleared at the start of every addMarkers call and filled in mMarkList order.
     */
    private ArrayList<MarkerOptions> markerOptionlist = new ArrayList<>();
    /**
     * Markers returned by the map for markerOptionlist. The click listener and hideOrShowMarker
     * index this list and mMarkList with the same i.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    private List<View> mTitleList = new ArrayList<>();
    /**
     * Name and count of the last clicked type-1 marker. They are stored before the listing request
     * so that initBottomDialog can label the sheet when the reply arrives.
     */
    private String currentName;
    private int currentNums;
    /**
     * Ids of the selected facility rows, rebuilt when the filter button is pressed. It starts
     * empty, so the first request carries an empty list.
     */
    private List<Integer> facilityIds;
    /**
     * Facility rows for the type popup: a fresh 不限 row at index 0, followed by the entries of
     * ConstantInfo.houseConfigEntityList. The list is rebuilt each time the popup is shown.
     */
    List<HouseConfigEntity.FacilitiesBean> mHouseConfigEntityList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("房源地图");
        facilityIds = new ArrayList<>();
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        // The presenter is attached before the first request so that its reply can reach
        // getHouseAtlasDataSuccess. That first request has every filter null and an empty facility
        // list.
        mHousePresenter.attachView(this);
        mHousePresenter.getHouseAtlasData(type, priceStr, houseShi, orientation, distance, facilityIds);

        // The MapView gets the saved state before getMap is used and before initMapLocation
        // configures the map.
        mHouseMap.onCreate(savedInstanceState);
        if (aHouseMap == null) {
            aHouseMap = mHouseMap.getMap();
        }
        initMapLocation();
    }

    /**
     * Builds a new bottom sheet for each listing reply. The header comes from currentName and
     * currentNums, and a vertical list holds the returned houses; the sheet is then shown.
     */
    private void initBottomDialog(HouseListEntity houseListEntity) {
        mBottomSheetDialog = new BottomSheetDialog(this);
        if (mBottomSheetDialog.getWindow() != null) {
            // A dim amount of 0 leaves the map behind the sheet undarkened.
            mBottomSheetDialog.getWindow().setDimAmount(0);
        }
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_bottom_house, null);
        mBottomSheetDialog.setContentView(sheetView);
        // design_bottom_sheet is the Material container that wraps the content. Making it
        // transparent lets only the inflated layout's own background show.
        FrameLayout design_bottom_sheet = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        design_bottom_sheet.setBackgroundColor(Color.TRANSPARENT);
        TextView tvName = mBottomSheetDialog.getWindow().findViewById(R.id.tv_xq_name);
        TextView tvNums = mBottomSheetDialog.getWindow().findViewById(R.id.tv_xq_house_num);
        RecyclerView rvHouse = mBottomSheetDialog.getWindow().findViewById(R.id.rv_house_list);
        tvName.setText(currentName);
        // With currentNums 12 the count line reads 在租 12 套.
        tvNums.setText("在租 " + currentNums + " 套");
        rvHouse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMapHouseAdapter = new MapHouseAdapter(R.layout.item_house_recommend);
        rvHouse.setAdapter(mMapHouseAdapter);
        // Rows come straight from houseListEntity.getList(), and tapping a row opens that house's
        // detail page (see MapHouseAdapter).
        mMapHouseAdapter.setList(houseListEntity.getList());
        mBottomSheetDialog.show();
    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {
        // Every response replaces the marker data. Estates are tagged 1, streets 2 and areas 3,
        // and they are appended in that order. The tag decides the marker layout, its zoom band
        // and what a click does. An empty response leaves mMarkList empty, and the later
        // addMarkers call then only clears the map. Until then the markers on the map belong to the
        // old data, so they are let go here and no camera stop or click indexes the new data.
        markerList = new ArrayList<>();
        mMarkList = new ArrayList<>();
        for (int i = 0; i < houseMapEntity.getEstateList().size(); i++) {
            mMarkList.add(new MarkPositionBean(houseMapEntity.getEstateList().get(i).getHouseEstateId(), houseMapEntity.getEstateList().get(i).getLatitude(), houseMapEntity.getEstateList().get(i).getLongitude(), houseMapEntity.getEstateList().get(i).getName(), houseMapEntity.getEstateList().get(i).getNums(), 1));
        }

        for (int i = 0; i < houseMapEntity.getStreetList().size(); i++) {
            mMarkList.add(new MarkPositionBean(houseMapEntity.getStreetList().get(i).getHouseEstateId(), houseMapEntity.getStreetList().get(i).getLatitude(), houseMapEntity.getStreetList().get(i).getLongitude(), houseMapEntity.getStreetList().get(i).getName(), houseMapEntity.getStreetList().get(i).getNums(), 2));
        }

        for (int i = 0; i < houseMapEntity.getAreaList().size(); i++) {
            mMarkList.add(new MarkPositionBean(houseMapEntity.getAreaList().get(i).getHouseEstateId(), houseMapEntity.getAreaList().get(i).getLatitude(), houseMapEntity.getAreaList().get(i).getLongitude(), houseMapEntity.getAreaList().get(i).getName(), houseMapEntity.getAreaList().get(i).getNums(), 3));
        }

        // The marker build is posted to run 200 ms after the reply, on this thread's looper,
        // rather than inline.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                addMarkers(true);
            }
        }, 200);
    }

    /**
     * Wires this activity's map callbacks and starts at zoom 10. It turns on the location layer
     * with this class as source, which makes the map call activate. Rotation gestures are off, so
     * the user cannot turn the map.
     */
    private void initMapLocation() {
        aHouseMap.setOnMapLoadedListener(this);
        aHouseMap.setOnMarkerClickListener(this);
        aHouseMap.setOnMapClickListener(this);
        aHouseMap.setOnCameraChangeListener(this);
        // A zoom of exactly 10 lies in none of the bands in onCameraChangeFinish. The initial
        // visibility set by addMarkers (type 2 only) therefore stays until the zoom changes.
        aHouseMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        aHouseMap.setLocationSource(this);
        aHouseMap.setMyLocationEnabled(true);
        aHouseMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        // showMyLocation(false) hides the map's own location indicator; the fix is only used to
        // move the camera.
        myLocationStyle.showMyLocation(false);
        aHouseMap.setMyLocationStyle(myLocationStyle);

    }

    /**
     * Back finishes the activity, and the two filter tabs open their popups anchored under
     * ll_house_filter. tv_right opens the search page with request code 999, which
     * onActivityResult matches, and iv_location recenters the map.
     */
    @OnClick({R.id.iv_back, R.id.ll_zj, R.id.ll_lx, R.id.tv_right, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zj:
                popZjSelect(ll_house_filter);
                break;
            case R.id.ll_lx:
                popTypeSelect(ll_house_filter);
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, MapSearchPageActivity.class), 999);
                break;
            case R.id.iv_location:
                // ConstantInfo.lat and lng are used as stored elsewhere. Zoom 16 is above 15, so
                // the camera stop shows only type-1 markers.
                LatLng latLng = new LatLng(ConstantInfo.lat, ConstantInfo.lng);
                aHouseMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                break;
        }
    }

    /**
     * Rebuilds every marker from mMarkList, replaces all map overlays with them and leaves only
     * type 2 visible. It then registers a click listener that maps a clicked marker back to its
     * mMarkList entry by index. Lat and lng strings go through Double.parseDouble, so a
     * non-numeric value throws NumberFormatException.
     */
    public void addMarkers(boolean isRepeat) {
        markerOptionlist.clear();
        for (int i = 0; i < mMarkList.size(); i++) {
            // Types 3 and 2 use the same street layout, with name and count in separate views. Any
            // other type, which here is only type 1, gets the single-line marker_map layout.
            if (mMarkList.get(i).getType() == 3) {
                View mMarkerView = LayoutInflater.from(this).inflate(R.layout.marker_map_street, null);
                TextView tvTitle = mMarkerView.findViewById(R.id.tv_title);
                TextView tvHouseNum = mMarkerView.findViewById(R.id.tv_house_num);
                tvTitle.setText(mMarkList.get(i).getName());
                tvHouseNum.setText(mMarkList.get(i).getNums() + "套");
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng())));
                // fromView renders the inflated view into the marker's bitmap, so the text is
                // fixed when the marker is built.
                markerOption.icon(BitmapDescriptorFactory.fromView(mMarkerView));
                markerOptionlist.add(markerOption);
            } else if (mMarkList.get(i).getType() == 2) {
                View mMarkerView = LayoutInflater.from(this).inflate(R.layout.marker_map_street, null);
                TextView tvTitle = mMarkerView.findViewById(R.id.tv_title);
                TextView tvHouseNum = mMarkerView.findViewById(R.id.tv_house_num);
                tvTitle.setText(mMarkList.get(i).getName());
                tvHouseNum.setText(mMarkList.get(i).getNums() + "套");
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng())));
                markerOption.icon(BitmapDescriptorFactory.fromView(mMarkerView));
                markerOptionlist.add(markerOption);

            } else {
                View mMarkerView = LayoutInflater.from(this).inflate(R.layout.marker_map, null);
                TextView tvTitle = mMarkerView.findViewById(R.id.tv_title);
                // For name X with 12 listings the label reads "X  |  12套".
                tvTitle.setText(mMarkList.get(i).getName() + "  |  " + mMarkList.get(i).getNums() + "套");
                mTitleList.add(mMarkerView);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng())));
                markerOption.icon(BitmapDescriptorFactory.fromView(mMarkerView));
                markerOptionlist.add(markerOption);
            }
        }
        // clear() removes every overlay on the map, so markers from earlier data do not stay
        // beside the new batch.
        this.aHouseMap.clear();
        // With false the camera is not moved to fit the markers. The pairing of markerList[i] with
        // mMarkList[i] depends on the returned list following markerOptionlist's order.
        markerList = aHouseMap.addMarkers(markerOptionlist, false);
        // Only type-2 markers start visible, the same set onCameraChangeFinish shows for zooms
        // between 10 and 11.
        for (int i = 0; i < markerList.size(); i++) {
            if (mMarkList.get(i).getType() == 2) {
                markerList.get(i).setVisible(true);
            } else {
                markerList.get(i).setVisible(false);
            }
        }

        // Scans markerList for the clicked marker, and the index found picks the mMarkList entry.
        // Type 1 requests that entry's listing page with the current filters, type 3 zooms to 16
        // and type 2 zooms to 13.5. Returning true consumes the click; a marker not in the list
        // returns false.
        AMap.OnMarkerClickListener listener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < markerList.size(); i++) {
                    if (marker.equals(markerList.get(i))) {
                        if (mMarkList.get(i).getType() == 1) {
                            currentName = mMarkList.get(i).getName();
                            currentNums = mMarkList.get(i).getNums();
                            // The reply arrives in getHouseListDataSuccess, which opens the bottom
                            // sheet labelled with the name and count stored just above.
                            mHousePresenter.getMapHouseListPage(mMarkList.get(i).getHouseId(), type, priceStr, houseShi, orientation, distance, facilityIds);
                        } else if (mMarkList.get(i).getType() == 3) {
                            LatLng latLng = new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng()));
                            // Zoom 16 is above 15, so the camera stop then shows type-1 markers.
                            aHouseMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        } else if (mMarkList.get(i).getType() == 2) {
                            LatLng latLng = new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng()));
                            // Zoom 13.5 lies in the 13–14 band, so the camera stop then shows
                            // type-3 markers. A type-2 tap thus steps down to type 3, and a type-3
                            // tap steps down to type 1.
                            aHouseMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.5f));
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        aHouseMap.setOnMarkerClickListener(listener);
    }

    /**
     * Removes each marker the map returns from getMapScreenMarkers. markerList and mMarkList keep
     * their old entries until the next reply replaces them.
     */
    private void clearAllMarkers() {
        if (this.aHouseMap != null) {
            List<Marker> mapScreenMarkers = this.aHouseMap.getMapScreenMarkers();
            for (Marker marker : mapScreenMarkers) {
                marker.remove();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the search page's result (request 999, result 1000). Its "lat" and "lon"
        // string extras are parsed and the camera moves there at zoom 16, the type-1 band. A
        // missing or non-numeric extra makes parseDouble throw.
        if (requestCode == 999 && resultCode == 1000) {
            initAMap(Double.parseDouble(data.getStringExtra("lat")), Double.parseDouble(data.getStringExtra("lon")), 16);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mHouseMap.onResume(); //重要，必须调用
    }

    @Override
    public void onPause() {
        super.onPause();
        mHouseMap.onPause(); //重要，必须调用
    }

    @Override
    public void onDestroy() {
        // The map goes first: super.onDestroy() unbinds the views and so sets mHouseMap to null.
        // Destroying the map turns its location layer off, and deactivate stops the client.
        if (mHouseMap != null) {
            mHouseMap.onDestroy(); //重要，必须调用
        }
        super.onDestroy();
        mHousePresenter.onStop();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Stopping here ends the 20 s repeats started in activate; deactivate still
                // destroys the client later.
                mLocationClient.stopLocation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 2000);
                initAMap(latLng.latitude, latLng.longitude, 10);

            }
        } else {
            ToastUtil.showToast("定位失败！");
        }
    }

    /**
     * Sets target and zoom together, with tilt 0 and bearing 0, in one move without animation.
     */
    private void initAMap(double latitude, double longitude, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0));
        aHouseMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Shows one marker group per zoom band: above 10 and below 11 shows type 2, above 13 and below
     * 14 shows type 3, and above 15 shows type 1. Other zooms, such as exactly 10, 12, 14.5 or
     * exactly 15, leave visibility as it was. For example, the filter's zoom of 10.5 brings back
     * type 2.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition.zoom > 10 && cameraPosition.zoom < 11) {
            hideOrShowMarker(false, false, true);
        } else if (cameraPosition.zoom > 13 && cameraPosition.zoom < 14) {
            hideOrShowMarker(false, true, false);
        } else if (cameraPosition.zoom > 15) {
            hideOrShowMarker(true, false, false);
        }
    }

    /**
     * Each true flag makes markers of one type visible and hides the rest, indexing markerList and
     * mMarkList together. isHouse shows type 1, isStreet shows type 3 and isArea shows type 2.
     * Callers pass one true flag; if several were true, the last loop to run would decide.
     */
    private void hideOrShowMarker(boolean isHouse, boolean isStreet, boolean isArea) {
        if (isHouse) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getType() == 1) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }
        if (isStreet) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getType() == 3) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }
        if (isArea) {
            for (int i = 0; i < markerList.size(); i++) {
                if (mMarkList.get(i).getType() == 2) {
                    markerList.get(i).setVisible(true);
                } else {
                    markerList.get(i).setVisible(false);
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter(null);
    }

    /**
     * Toggles the info window of the clicked marker and returns false, leaving the click
     * unconsumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        // 20 * 1000 = 20000 ms between fixes while setOnceLocation is false.
        mLocationOption.setInterval(20 * 1000);
        mLocationClient.setLocationOption(mLocationOption);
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

    /**
     * Binds one house row of the bottom sheet: the first image, a title from the name and building
     * parts, a tag line of layout, area and orientation, and the price. Tapping the row opens its
     * detail page.
     */
    private class MapHouseAdapter extends BaseQuickAdapter<HouseListEntity.ListBean, BaseViewHolder> {

        public MapHouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseListEntity.ListBean item) {
            ImageView mIvHousePic = helper.getView(R.id.iv_house_pic);
            TextView mTvTitle = helper.getView(R.id.tv_title);
            TextView mTvTag = helper.getView(R.id.tv_tag);
            TextView mTvMoney = helper.getView(R.id.tv_money);
            // The images string is split by StringToListUtil, and only the first entry is loaded.
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                List<String> images = StringToListUtil.strToList(item.getImages());
                loadImage(images.get(0), mIvHousePic);
            }
            // A null part drops out along with its dash. Building 3, unit 2 and number 101 give
            // "name 3-2-101", and a null building gives "name 2-101".
            String houseBuild = item.getHouseBuilde() != null ? item.getHouseBuilde() + "-" : "";
            String houseUnit = item.getHouseUnit() != null ? item.getHouseUnit() + "-" : "";
            String houseNumber = item.getHouseNumber() != null ? item.getHouseNumber() : "";
            mTvTitle.setText(item.getName() + " " + houseBuild + houseUnit + houseNumber);
            // Values are joined as given, so shi S, wei W, acreage 89 and orientation O give "SW |
            // 89㎡ | O".
            mTvTag.setText(item.getHouseShi() + item.getHouseWei() + " | " + item.getHouseAcreage() + "㎡ | " + item.getOrientation());
            mTvMoney.setText(item.getMoney() + "");

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's id under the "id" extra to HouseDetailActivity.
                    startActivity(new Intent(HouseMapActivity.this, HouseDetailActivity.class).putExtra("id", item.getId()));
                }
            });
        }
    }

    /**
     * Pins mGPSMarker to the screen pixel of the camera target, which keeps it at the centre of
     * the map. Its z-index of 1 draws it above markers left at 0.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // the GPS marker is only moved once it exists
        if (mGPSMarker == null) {
            return;
        }
        LatLng latLng = aHouseMap.getCameraPosition().target;
        Point screenPosition = aHouseMap.getProjection().toScreenLocation(latLng);
        mGPSMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        mGPSMarker.setZIndex(1f);

    }

    /**
     * Opens the multi-section filter popup under the given view, and each show rebuilds every list
     * and adapter. Selections survive through the current*Pos fields and the facility rows' select
     * flags, not through the popup. Only the filter button sends a request.
     */
    public void popTypeSelect(View view) {
        mAnyLayerType = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_house_type)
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
                        TextView tvType = layer.getView(R.id.tv_type);
                        RecyclerView rvHouseType = layer.getView(R.id.rv_house_type);
                        RecyclerView rvHouseClassify = layer.getView(R.id.rv_house_classify);
                        RecyclerView rvHouseDirection = layer.getView(R.id.rv_house_direction);
                        RecyclerView rvHouseLocation = layer.getView(R.id.rv_house_location);
                        RecyclerView rvHouseParts = layer.getView(R.id.rv_house_parts);

                        ShapeTextView stvReset = layer.getView(R.id.stv_reset);
                        ShapeTextView stvFiltrate = layer.getView(R.id.stv_filtrate_house);

                        tvType.setVisibility(View.VISIBLE);
                        rvHouseType.setVisibility(View.VISIBLE);
                        rvHouseType.setLayoutManager(new GridLayoutManager(HouseMapActivity.this, 4));
                        HouseTypeAdapter houseTypeAdapter = new HouseTypeAdapter(R.layout.item_house_type);
                        rvHouseType.setAdapter(houseTypeAdapter);
                        List<String> typeList = new ArrayList<>();
                        typeList.add("不限");
                        typeList.add("整租");
                        typeList.add("合租");
                        // Row 0 (不限) maps to type null, so currentTypePos 0 and type null describe
                        // the same state.
                        houseTypeAdapter.setNewInstance(typeList);
                        rvHouseType.setNestedScrollingEnabled(false);

                        rvHouseClassify.setLayoutManager(new GridLayoutManager(HouseMapActivity.this, 4));
                        HouseClassifyAdapter houseClassifyAdapter = new HouseClassifyAdapter(R.layout.item_house_type);
                        rvHouseClassify.setAdapter(houseClassifyAdapter);
                        List<String> classifyList = new ArrayList<>();
                        classifyList.add("不限");
                        classifyList.addAll(ConstantInfo.houseShi);
                        houseClassifyAdapter.setNewInstance(classifyList);
                        rvHouseClassify.setNestedScrollingEnabled(false);

                        rvHouseDirection.setLayoutManager(new GridLayoutManager(HouseMapActivity.this, 4));
                        HouseDirectionAdapter houseDirectionAdapter = new HouseDirectionAdapter(R.layout.item_house_type);
                        rvHouseDirection.setAdapter(houseDirectionAdapter);
                        List<String> directionList = new ArrayList<>();
                        directionList.add("不限");
                        directionList.addAll(ConstantInfo.orientations);
                        houseDirectionAdapter.setNewInstance(directionList);
                        rvHouseDirection.setNestedScrollingEnabled(false);

                        rvHouseLocation.setLayoutManager(new GridLayoutManager(HouseMapActivity.this, 4));
                        HouseLocationAdapter houseLocationAdapter = new HouseLocationAdapter(R.layout.item_house_type);
                        rvHouseLocation.setAdapter(houseLocationAdapter);
                        List<String> locationList = new ArrayList<>();
                        locationList.add("不限");
                        locationList.addAll(ConstantInfo.searchDistance);
                        houseLocationAdapter.setNewInstance(locationList);
                        rvHouseLocation.setNestedScrollingEnabled(false);

                        rvHouseParts.setLayoutManager(new GridLayoutManager(HouseMapActivity.this, 4));
                        HousePartsAdapter housePartsAdapter = new HousePartsAdapter(R.layout.item_house_type);
                        rvHouseParts.setAdapter(housePartsAdapter);
                        // addAll copies references, so the facility rows after index 0 are the
                        // same objects as in ConstantInfo.houseConfigEntityList and keep their
                        // select flags from one popup to the next. The 不限 row is new each time and
                        // starts selected.
                        mHouseConfigEntityList = new ArrayList<>();
                        HouseConfigEntity.FacilitiesBean housePartsEntity = new HouseConfigEntity.FacilitiesBean();
                        housePartsEntity.setSelect(true);
                        housePartsEntity.setId(0);
                        housePartsEntity.setName("不限");
                        housePartsEntity.setShow(false);
                        mHouseConfigEntityList.add(housePartsEntity);
                        mHouseConfigEntityList.addAll(ConstantInfo.houseConfigEntityList);
                        rvHouseParts.setNestedScrollingEnabled(false);
                        // If any carried-over facility row is selected, the fresh 不限 row is
                        // unselected, so 不限 and a real facility never show selected together.
                        for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                            if (i > 0) {
                                if (mHouseConfigEntityList.get(i).isSelect()) {
                                    mHouseConfigEntityList.get(0).setSelect(false);
                                }
                            }
                        }
                        housePartsAdapter.setNewInstance(mHouseConfigEntityList);

                        stvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resets the type, room, orientation and distance filters and
                                // highlights row 0 in each list, and the facility rows go back to
                                // only 不限 selected. priceStr is left as it is, and nothing is sent
                                // until the filter button is pressed.
                                houseShi = null;
                                orientation = null;
                                distance = null;
                                type = null;
                                currentTypePos = 0;
                                houseTypeAdapter.notifyDataSetChanged();
                                currentClassifyPos = 0;
                                houseClassifyAdapter.notifyDataSetChanged();
                                currentDirectionPos = 0;
                                houseDirectionAdapter.notifyDataSetChanged();
                                currentLocationPos = 0;
                                houseLocationAdapter.notifyDataSetChanged();
                                for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                                    if (i == 0) {
                                        mHouseConfigEntityList.get(i).setSelect(true);
                                    } else {
                                        mHouseConfigEntityList.get(i).setSelect(false);
                                    }
                                }
                                housePartsAdapter.notifyDataSetChanged();
                            }
                        });

                        stvFiltrate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collects the ids of the selected facility rows; the 不限 row
                                // contributes id 0.
                                facilityIds.clear();
                                for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                                    if (mHouseConfigEntityList.get(i).isSelect()) {
                                        facilityIds.add(mHouseConfigEntityList.get(i).getId());
                                    }
                                }
                                layer.dismiss();
                                clearAllMarkers();
                                // After clearing the visible markers, zooms to 10.5 and waits 1000
                                // ms before requesting. 10.5 is in the type-2 band, which matches
                                // the visibility addMarkers sets when the reply arrives.
                                aHouseMap.moveCamera(CameraUpdateFactory.zoomTo(10.5f));
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        // The facility argument follows the list. [0] (only 不限)
                                        // sends null, [3] sends [3], and [3, 5] sends both. An
                                        // empty list, reached when every real facility is toggled
                                        // off, is sent empty.
                                        if (facilityIds.size() == 1) {
                                            if (facilityIds.get(0) == 0) {
                                                mHousePresenter.getHouseAtlasData(type, priceStr, houseShi, orientation, distance, null);
                                            } else {
                                                mHousePresenter.getHouseAtlasData(type, priceStr, houseShi, orientation, distance, facilityIds);
                                            }
                                        }else{
                                            mHousePresenter.getHouseAtlasData(type, priceStr, houseShi, orientation, distance, facilityIds);
                                        }
                                    }
                                }, 1000);


                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerType.show();
    }

    /**
     * Opens the price popup under the given view: a vertical list of 不限 followed by
     * ConstantInfo.searchMoney, with the row at currentZjsPos highlighted. Picking a row in
     * HouseZjAdapter applies it at once.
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
                        RecyclerView rvZjFilter = layer.getView(R.id.rv_zj_filter);

                        rvZjFilter.setLayoutManager(new LinearLayoutManager(HouseMapActivity.this, RecyclerView.VERTICAL, false));//这里用线性显示 类似于listview
                        HouseZjAdapter houseZjAdapter = new HouseZjAdapter(R.layout.item_house_zj);
                        rvZjFilter.setAdapter(houseZjAdapter);

                        List<String> list = new ArrayList<>();
                        list.add("不限");
                        list.addAll(ConstantInfo.searchMoney);
                        houseZjAdapter.setNewInstance(list);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerZj.show();
    }

    /**
     * Single-choice price list in which the row at currentZjsPos has blue text. A tap stores the
     * label as priceStr, 不限 included as text, and shows it in the header. It then closes the
     * popup, clears the visible markers and requests atlas data immediately with all current
     * filters, without the zoom change and delay the type popup uses.
     */
    private class HouseZjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseZjAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tv_value);
            textView.setText(item);
            if (currentZjsPos == helper.getAdapterPosition()) {
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentZjsPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    priceStr = item;
                    tv_zj_money.setText(priceStr);
                    mAnyLayerZj.dismiss();
                    clearAllMarkers();
                    // facilityIds is passed as it stands, so a list of [0] is sent as [0] here
                    // rather than as null.
                    mHousePresenter.getHouseAtlasData(type, priceStr, houseShi, orientation, distance, facilityIds);

                }
            });
        }
    }

    /**
     * Single-choice rent type grid in which the row at currentTypePos gets the select background
     * and blue text. A tap only updates the field and the highlight; the request waits for the
     * filter button.
     */
    private class HouseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseTypeAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.sll_select);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item);
            if (currentTypePos == helper.getAdapterPosition()) {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentTypePos = helper.getAdapterPosition();
                    // Labels map to the request value: 不限 to null, 整租 to 1 and 合租 to 2. Any other
                    // label leaves type unchanged.
                    if ("不限".equals(item)) {
                        type = null;
                    } else if ("整租".equals(item)) {
                        type = 1;
                    } else if ("合租".equals(item)) {
                        type = 2;
                    }
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Room-layout grid, single choice by currentClassifyPos. The tapped label, including the
     * leading 不限, is stored in houseShi as is, and only the reset button sets it back to null.
     */
    private class HouseClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseClassifyAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.sll_select);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item);
            if (currentClassifyPos == helper.getAdapterPosition()) {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentClassifyPos = helper.getAdapterPosition();
                    houseShi = item;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Orientation grid, single choice by currentDirectionPos. The tapped label, including 不限, goes
     * into orientation as is until reset sets it to null.
     */
    private class HouseDirectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseDirectionAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.sll_select);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item);
            if (currentDirectionPos == helper.getAdapterPosition()) {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDirectionPos = helper.getAdapterPosition();
                    orientation = item;
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Distance grid, single choice by currentLocationPos. The tapped label, including 不限, goes
     * into distance as is until reset sets it to null.
     */
    private class HouseLocationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HouseLocationAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.sll_select);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item);
            if (currentLocationPos == helper.getAdapterPosition()) {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLocationPos = helper.getAdapterPosition();
                    distance = item;
                    notifyDataSetChanged();

                }
            });

        }
    }

    /**
     * Multi-choice facility grid whose highlight comes from each row's select flag rather than
     * from a position field. getData() and mHouseConfigEntityList hold the same rows in the same
     * order, so each pair of writes sets the same flags.
     */
    private class HousePartsAdapter extends BaseQuickAdapter<HouseConfigEntity.FacilitiesBean, BaseViewHolder> {
        public HousePartsAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseConfigEntity.FacilitiesBean item) {

            ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.sll_select);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item.getName());
            if (item.isSelect()) {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.blue));
            } else {
                shapeLinearLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLinearLayout);
                textView.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping 不限, matched by its name, selects only row 0. Tapping any other row
                    // flips that row and unselects row 0, so several facilities can be selected
                    // together.
                    if (item.getName().equals("不限")) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == 0) {
                                getData().get(i).setSelect(true);
                                mHouseConfigEntityList.get(i).setSelect(true);
                            } else {
                                getData().get(i).setSelect(false);
                                mHouseConfigEntityList.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();

                    } else {
                        item.setSelect(!item.isSelect());
                        getData().get(0).setSelect(false);
                        mHouseConfigEntityList.get(0).setSelect(false);
                        mHouseConfigEntityList.get(helper.getAdapterPosition()).setSelect(item.isSelect());
                        notifyDataSetChanged();
                    }

                }
            });

        }
    }

    /**
     * The remaining HouseView callbacks have empty bodies; this screen reacts only to atlas data
     * and listing pages.
     */
    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity houseTypeEntity) {

    }

    /**
     * Reply to the listing request made by a type-1 marker click; it opens the bottom sheet.
     */
    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {
        initBottomDialog(houseListEntity);
    }


    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> dataList) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> dataList) {

    }


    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    /**
     * The progress callbacks have empty bodies, so no loading indicator is shown.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
