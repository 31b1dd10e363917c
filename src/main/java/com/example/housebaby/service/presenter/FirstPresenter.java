/*
 * Presenter behind the home screen: it loads the house configuration, city banners, the home and
 * personal house lists, sends feedback, deletes houses and changes their visibility, and gets one
 * location fix through the AMap location SDK. Each request runs through DataManager on an IO
 * thread and is observed on the main thread. onNext stores the reply in a field, and onComplete
 * passes it to FirstView only when it is non-null. The constructor, onCreate and attachView must
 * all run before any request method, because those methods use mDataManager and mFirstView without
 * null checks. onStop cancels everything in flight, destroys the location client and drops the
 * view.
 */
package com.example.housebaby.service.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.housebaby.base.BasePresenter;
import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.base.BaseView;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.view.FirstView;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstPresenter implements BasePresenter {

    /**
     * The activity that owns the screen; it serves as the location SDK context and toast context,
     * and feedback success finishes it.
     */
    private Activity mContext;
    /**
     * Set by attachView and cleared by onStop; every request callback calls it, so a request
     * started after onStop and before a new attachView would fail on the first view call.
     */
    private FirstView mFirstView;
    /**
     * Created in onCreate, not in the constructor, so the request methods only work after
     * onCreate.
     */
    private DataManager mDataManager;
    /** The requests in flight; onStop disposes them, so that no answer reaches the dropped view. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Holds the last configuration reply; onComplete of getHouseConfigData reads it, and it is not
     * reset before a new request.
     */
    private HouseConfigEntity mHouseConfigEntity;

    public FirstPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * Called when the screen stops; after it, attachView must run again before any further
     * request.
     */
    @Override
    public void onStop() {
        // clear disposes the tracked requests but, unlike dispose, leaves the container usable, so
        // requests made after a later attachView are still tracked.
        mDisposables.clear();
        // Null until startLocation has built a client; a failed construction there also leaves it
        // null.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mFirstView = null;
    }

    @Override
    public void attachView(BaseView v) {
        // The cast assumes the attached view implements FirstView; any other BaseView throws
        // ClassCastException here.
        mFirstView = (FirstView) v;
    }

    /**
     * 获取首页房屋配置数据
     */
    public void getHouseConfigData() {
        // The spinner is hidden exactly once, because an Rx stream ends in either onError or
        // onComplete, and both hide it.
        mFirstView.showProgress();
        // doOnSubscribe adds the subscription to mDisposables before the request starts, so onStop
        // can cancel it at any point.
        mDataManager.getHouseConfigData()
                //在IO线程中执行请求
                .subscribeOn(Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseConfigEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseConfigEntity> baseResultEntity) {
                        // Only stores the data; the view is told in onComplete, after the stream
                        // has finished.
                        mHouseConfigEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A reply whose data is null ends quietly: the view gets no success call,
                        // only hideProgress.
                        if (mHouseConfigEntity != null) {
                            mFirstView.getHouseConfigDataSuccess(mHouseConfigEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 获取我的房源列表
     */
    private HouseListEntity mHouseListEntity;
    /**
     * Shows no spinner itself, yet onError hides one; the view only hears of success, through
     * getMyHouseListSuccess.
     */
    public void getMyHouseList(int status,int page){
        mDataManager.getMyHouseList(status,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseListEntity> baseResultEntity) {
                        // Writes the same field as getFirstHouseListData, so the field holds
                        // whichever list reply arrived last.
                        mHouseListEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHouseListEntity!=null){
                            mFirstView.getMyHouseListSuccess(mHouseListEntity);
                        }
                    }
                });
    }

    /**
     * 根据城市获取首页轮播图数据
     */
    private List<FirstBannerEntity> mFirstBannerEntityList;
    /**
     * Errors are only logged and the progress view is left alone, so a failed banner load leaves
     * the banner area unchanged.
     */
    public void getFirstBannerData(int city) {
        mDataManager.getFirstBannerData(city)
                //在IO线程中执行请求
                .subscribeOn(Schedulers.io())
                //在主线程中处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<FirstBannerEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstBannerEntity>> baseResultEntity) {
                        mFirstBannerEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstBannerEntityList != null) {
                            mFirstView.getFirstBannerDataSuccess(mFirstBannerEntityList);
                        }
                    }
                });
    }


    /**
     * 实例化定位
     */

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener;

    /**
     * Requests a single high-accuracy fix with address data. A successful fix writes lat, lng,
     * city and street text into ConstantInfo, starts the first list refresh on the given layout,
     * and posts GET_CITY_SUCCESS on EventBus.
     */
    public void startLocation(SmartRefreshLayout smartRefreshLayout) {
        //初始化client
        try {
            // If construction throws, the method returns before a listener is set, so no fix
            // arrives and this path never triggers the first refresh.
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //创建定位回调监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 marks a valid fix; any other code only logs, and code 4 also shows
                // a network-error toast.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        //定位类型
                        int locationType = aMapLocation.getLocationType();
                        //获取过程中的纬度
                        double lat2 = aMapLocation.getLatitude();
                        //获取过程中的经度
                        double lng2 = aMapLocation.getLongitude();
                        //获取过程中的误差
                        float accuracy = aMapLocation.getAccuracy();
                        //获取纬度
                        ConstantInfo.lat = aMapLocation.getLatitude();
                        //获取经度
                        ConstantInfo.lng = aMapLocation.getLongitude();
                        Log.i("current", ConstantInfo.lat + "--" + ConstantInfo.lng);
                        // The first refresh of the list happens only here, after a good fix, so it
                        // runs once the coordinates in ConstantInfo are set.
                        smartRefreshLayout.autoRefresh();//第一次的刷新请求
                        // City is stored before the event is posted, so subscribers to
                        // GET_CITY_SUCCESS can read ConstantInfo.city.
                        ConstantInfo.city = aMapLocation.getCity();
                        EventBus.getDefault().post(new EventMessage<Boolean>(EventMessage.EventState.GET_CITY_SUCCESS, true));

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);
                        //详细地址
                        String address = aMapLocation.getAddress();
                        //国家
                        String country = aMapLocation.getCountry();
                        //省
                        String province = aMapLocation.getProvince();
                        //市
                        String city = aMapLocation.getCity();
                        //城区信息
                        String district = aMapLocation.getDistrict();
                        Log.i("city", ConstantInfo.mCity);
                        //街道信息
                        String street = aMapLocation.getStreet();
                        //街道门牌号
                        String streetNum = aMapLocation.getStreetNum();
                        //获取现在的城市代码
                        String cityCode = aMapLocation.getCityCode();
                        //获取AOI信息
                        String aoiName = aMapLocation.getAoiName();
                        // Street and number are joined with no separator; for example, street
                        // "Main Rd" and number "12" give "Main Rd12".
                        ConstantInfo.currentLocationInfo = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // Toast uses the activity context; with a once-only fix, this failure
                        // toast shows at most once per startLocation call.
                        if (aMapLocation.getErrorCode() == 4) {
                            Toast.makeText(mContext, "网络异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // A fresh option object for each call; the settings below take effect only once passed to
        // setLocationOption.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        /**
         * 设置是否单次定位
         */
        mLocationOption.setOnceLocation(true);

        //已开启获取最近定位结果时保持开启
        if (mLocationOption.isOnceLocationLatest()) {
            // Leaves the latest-result mode on when it is already on; it is never switched on
            // here.
            mLocationOption.setOnceLocationLatest(true);
        }
        //设置是否开启WIFI主动扫描，默认true
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        // The options must be set before startLocation on the next line, or the client starts with
        // its defaults.
        mLocationClient.setLocationOption(mLocationOption);
        //给定位客户端对象设置定位参数后，调用startLocation（）方法开始定位
        mLocationClient.startLocation();
    }

    /**
     * 获取首页房屋列表
     */
    public void getFirstHouseListData(String city,String keyword,int page){
        // Like getMyHouseList, it stores the reply in mHouseListEntity, but it reports through
        // getHouseListDataSuccess and never touches the progress view.
        mDataManager.getFirstHouseListData(city,keyword,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseListEntity> baseResultEntity) {
                        mHouseListEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mHouseListEntity!=null){
                            mFirstView.getHouseListDataSuccess(mHouseListEntity);
                        }
                    }
                });
    }


    /**
     * 反馈信息
     */
    private BaseResultEntity<Object> mObjectBaseResultFeedback;
    /**
     * Only a reply with code 1000 counts as success. It shows a toast and finishes the hosting
     * activity; any other code just hides the spinner.
     */
    public void housefeedback(String content,int houseId,String type){
        mFirstView.showProgress();
        mDataManager.housefeedback(content,houseId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultBaseResultEntity) {
                        mObjectBaseResultFeedback = objectBaseResultBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultFeedback!=null&&mObjectBaseResultFeedback.getCode()==1000){
                            ToastUtil.showToast("反馈成功！");
                            // Finishing the activity closes the feedback screen; hideProgress on
                            // the next line still runs on the view that is being closed.
                            mContext.finish();
                        }
                        mFirstView.hideProgress();
                    }
                });
    }
    /**
     * 删除房源信息
     */
    private BaseResultEntity<Object> deleteJson;
    /**
     * A code-1000 reply reloads the list through the given layout's autoRefresh, which drops the
     * deleted house from the list.
     */
    public void houseDeleted(int houseId, SmartRefreshLayout smartRefreshLayout) {
        mFirstView.showProgress();
        mDataManager.houseDeleted(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectJsonBaseResultEntity) {
                        deleteJson = objectJsonBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // deleteJson keeps the previous reply across calls, and onComplete reads
                        // whatever it holds once the stream ends.
                        if (deleteJson!=null&&deleteJson.getCode()==1000){
                            smartRefreshLayout.autoRefresh();
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 修改房子状态为用户可见或用户不可见
     * @param status
     * @param houseId
     */
    private BaseResultEntity<Object> modifyStateJson;
    /**
     * status is passed to the server unchanged. A code-1000 reply shows a toast and reloads the
     * list through the given refresh layout.
     */
    public void updateHouseStatus(int status,int houseId,SmartRefreshLayout smartRefreshLayout){
        mFirstView.showProgress();
        mDataManager.updateHouseStatus(status,houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onComplete() {
                        // modifyStateJson is filled by onNext, which runs before onComplete even
                        // though it is written below it.
                        if (modifyStateJson!=null&&modifyStateJson.getCode()==1000){
                            ToastUtil.showToast("操作成功！");
                            smartRefreshLayout.autoRefresh();
                        }
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    // Stores the whole reply, not just its data, because onComplete checks the
                    // status code.
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        modifyStateJson = objectBaseResultEntity;
                    }
                });
    }
}
