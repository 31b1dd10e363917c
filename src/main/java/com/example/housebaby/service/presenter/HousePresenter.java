/*
 * Presents house, estate, order, image and category data to a HouseView by running each
 * DataManager request off the main thread and handing the result back on it. Each request method
 * follows one shape: subscribe on the io scheduler, observe on the main thread, register the
 * subscription in mDisposables, keep the response or its data in a field in onNext, and act in
 * onComplete only when that field is not null. onCreate must run before any request, since it
 * builds the DataManager, and attachView must run before any method that touches the view. onStop
 * disposes the pending requests and drops the view. A few results drive navigation: a release
 * either opens the order screen or creates the order at once, and some results finish the hosting
 * Activity.
 */
package com.example.housebaby.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.housebaby.base.BasePresenter;
import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.base.BaseView;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.ui.activities.release.HouseOrderActivity;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds one Activity, one view and one DataManager; several results call finish or startActivity
 * on the stored Activity, so an instance is tied to the Activity passed in.
 */
public class HousePresenter implements BasePresenter {
    /**
     * Used to build the DataManager, to start HouseOrderActivity, and to finish the screen after a
     * release, after an order is created, or when pay parameters are missing.
     */
    private Activity mContext;
    /**
     * Set by attachView and cleared by onStop; every progress call and every delivered result goes
     * through it.
     */
    private HouseView mHouseView;
    /**
     * Created in onCreate, not in the constructor, so a request made before onCreate has no
     * DataManager to call.
     */
    private DataManager mDataManager;
    /** The requests in flight; onStop disposes them, so that no answer reaches the dropped view. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Last house list received; getHouseListData, getMapHouseListPage and getFirstMyHouse all
     * write it and report through getHouseListDataSuccess. Each onNext overwrites it, so a
     * response with null data leaves it null and no view call follows.
     */
    private HouseListEntity mHouseListEntity;
    /**
     * Written by both getHouseEstateList and getHouseByNameEstateList; both deliver through
     * getHouseEstateListSuccess.
     */
    private List<SearchListEntity> mSearchListEntities;
    private HouseDetailEntity mHouseDetailEntity;
    private LoginEntity mLoginEntity;
    /**
     * Written by both houseSearchEstateList and searchPointName; both deliver through
     * houseSearchEstateListSuccess.
     */
    private List<EstateReleaseSearchEntity> mEstateReleaseSearchEntitiesList;
    /**
     * The whole release response is kept because onComplete needs both its code and the new house
     * id in its data.
     */
    private BaseResultEntity<Integer> mBaseResultEntityRelease;
    /**
     * Written by both createHouseOrder and createHouseOrderOne, which send the same request but
     * act differently on the result.
     */
    private HouseOrderEntity mHouseOrderEntity;
    private PayParamEntity mPayParamEntity;
    /**
     * Whole response of updateHouseStatus; only its code is read.
     */
    private BaseResultEntity<Object> modifyStateJson;
    private BaseResultEntity<Object> deleteJson;
    private HouseMapEntity mHouseMapEntity;
    /**
     * Whole response of houseTypeSave, read in onComplete for code 1000; unlike the other result
     * fields it is public.
     */
    public BaseResultEntity<Object> mObjectBaseResultEntity;
    private TypeNameEntity mTypeNameEntity;

    /**
     * Only stores the Activity; the DataManager is created later, in onCreate.
     */
    public HousePresenter(Activity context) {
        this.mContext=context;
    }

    @Override
    public void onCreate() {
        // A new DataManager is made each time onCreate runs, built from the Activity given to the
        // constructor.
        mDataManager=new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
    // The requests in flight are disposed and the view reference is released when the screen
    // stops. attachView must be called again before it is used.
    mDisposables.clear();
    this.mHouseView=null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires the view to implement HouseView; any other BaseView throws
        // ClassCastException here.
        this.mHouseView=(HouseView)view;
    }
    /**
     * 获取房屋列表数据
     *
     * @param type          出租类型
     * @param pageSize      每页条数
     * @param page          页码
     * @param money         价格
     * @param houseShi      户型
     * @param orientation   朝向
     * @param distance      距离
     * @param houseEstateId 小区id
     * @param facilityIds   设施
     * @param userId        用户id
     */
    public void getHouseListData(Integer type, int pageSize, int page, String money, String houseShi, String orientation, String distance,
                                 Integer houseEstateId, List<Integer> facilityIds, Integer userId) {

        // Filters and paging are passed on as given. The chain runs the request on an io thread
        // and delivers callbacks on the main thread, so the view may touch widgets. It adds the
        // subscription to mDisposables at subscribe time, so onStop can cancel it. No progress
        // indicator is shown for this list.
        mDataManager.getHouseListPage(type, pageSize,page, money, houseShi, orientation, distance,houseEstateId,facilityIds,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseListEntity> houseListEntityBaseResultEntity) {
                        // Only stores the data; the view is called in onComplete, which under the
                        // Rx contract runs after onNext and never after onError, so a failed
                        // request never reaches the view.
                        mHouseListEntity=houseListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // String.valueOf turns a null message into the text null, so the log call
                        // always gets a string. Errors here are only logged and the view is not
                        // told.
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // For example, a response whose data is null sets mHouseListEntity to
                        // null, so the view keeps the list it already shows.
                        if (mHouseListEntity!=null){
                            mHouseView.getHouseListDataSuccess(mHouseListEntity);
                        }
                    }
                });


    }
    /**
     * 房屋地图版搜索
     *
     */

    public void getMapHouseListPage(int houseEstateId, Integer type
    , String money, String houseShi, String orientation, String distance
    , List<Integer> facilityIds){
        // Same result type and view callback as getHouseListData, but for the houses of one
        // estate, all on one page, whoever released them.
        mDataManager.getMapHouseListPage(houseEstateId,type,money,houseShi,orientation,distance,facilityIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseListEntity> houseListEntityBaseResultEntity) {
                        mHouseListEntity=houseListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mHouseListEntity!=null){
                            mHouseView.getHouseListDataSuccess(mHouseListEntity);
                        }
                    }
                });
    }
    /**
     * 根据名称和出租类型，查询小区列表数据
     *
     * @param name       小区名
     * @param type      出租类型
     */
    public void getHouseEstateList(String name, Integer type) {
        // Progress is shown before the request and hidden in both onError and onComplete, so it
        // closes whether the search fails or succeeds.
        mHouseView.showProgress();
        mDataManager.getHouseEstateList(name,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<SearchListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SearchListEntity>> searchListEntityBaseResultEntity) {
                        mSearchListEntities=searchListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSearchListEntities!=null){
                            mHouseView.getHouseEstateListSuccess(mSearchListEntities);
                        }
                        mHouseView.hideProgress();
                    }
                });

    }

    /**根据关键字查询小区用于发布房源查询
     *
     * @param name
     */
    public void getHouseByNameEstateList(String name){
        // Same flow as getHouseEstateList, but searches by name alone; results go to the same
        // field and the same view callback.
        mHouseView.showProgress();
        mDataManager.getHouseByNameEstateList(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<SearchListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SearchListEntity>> searchListEntityBaseResultEntity) {
                        mSearchListEntities=searchListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSearchListEntities!=null){
                            mHouseView.getHouseEstateListSuccess(mSearchListEntities);
                        }
                        mHouseView.hideProgress();
                    }
                });
    }
    /**
     * 根据房屋id，查询该房屋详情
     *
     * @param houseId    房屋id
     */
    public void getHouseDetail(int houseId) {
        // Shows progress, loads one house by id, and hands it to getHouseDetailSuccess only when
        // the data is present.
        mHouseView.showProgress();
        mDataManager.getHouseDetail(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseDetailEntity> houseDetailEntityBaseResultEntity) {
                        mHouseDetailEntity=houseDetailEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHouseDetailEntity!=null){
                            mHouseView.getHouseDetailSuccess(mHouseDetailEntity);
                        }
                        mHouseView.hideProgress();
                    }
                });

    }

    /**
     * 刷新登陆信息
     *
     */
    public void refreshInfo(){

        // No progress is shown before this request; a fresh LoginEntity is passed to
        // refreshInfoSuccess when the response carries one.
        mDataManager.refreshInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LoginEntity> loginEntityBaseResultEntity) {
                        mLoginEntity=loginEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginEntity!=null){
                            mHouseView.refreshInfoSuccess(mLoginEntity);
                        }
                    }
                });
    }

    /**
     * 查询小区
     *
     * @param name
     * @param cityName
     */
    public void houseSearchEstateList(String name, String cityName){
        // Searches estates by name within cityName. searchPointName shares this field and view
        // callback, and each delivers whatever its own onNext stored.
        mHouseView.showProgress();
        mDataManager.houseSearchEstateList(name,cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<EstateReleaseSearchEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<EstateReleaseSearchEntity>> estateReleaseSearchEntityBaseResultEntity) {
                        mEstateReleaseSearchEntitiesList= estateReleaseSearchEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEstateReleaseSearchEntitiesList!=null){
                            mHouseView.houseSearchEstateListSuccess(mEstateReleaseSearchEntitiesList);
                        }
                        mHouseView.hideProgress();
                    }
                });
    }

    /**发布房源查询点名
     *
     * @param name
     */
    public void searchPointName(String name){
        // Searches by name alone and reports through the same houseSearchEstateListSuccess as
        // houseSearchEstateList.
        mHouseView.showProgress();
        mDataManager.searchPointName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<EstateReleaseSearchEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<EstateReleaseSearchEntity>> listBaseResultEntity) {
                        mEstateReleaseSearchEntitiesList= listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEstateReleaseSearchEntitiesList!=null){
                            mHouseView.houseSearchEstateListSuccess(mEstateReleaseSearchEntitiesList);
                        }
                        mHouseView.hideProgress();
                    }
                });
    }

    /**
     * 发布房源
     *  @param houseEstateId 小区id
     * @param type          出租类型
     * @param money         价格
     * @param paymentMethod 付款方式
     * @param houseShi      室
     * @param houseTing     厅
     * @param houseWei      卫
     * @param houseAcreage  面积
     * @param orientation   朝向
     * @param desc          描述
     * @param detailImages  详情图片
     * @param images        房子图片
     * @param houseBuilde   楼栋
     * @param houseUnit     单元
     * @param houseNumber   门牌号
     * @param name          小区名称
     * @param latitude      纬度
     * @param longitude     经度
     * @param facilityIds   设施
     * @param province      省
     * @param city          市
     * @param region        区
     * @param street        街道
     * @param id            房源id
     * @param address       地址
     * @param typeId        分类id
     */
    public void releaseHouse( int houseEstateId,  int type,  String money, String paymentMethod, String houseShi,  String houseTing,  String houseWei, String houseAcreage,
                             String orientation, String desc, String detailImages, String images, String houseBuilde,  String houseUnit, String houseNumber,
                             String name,  String latitude, String longitude, List<Long> facilityIds,  String province, String city, String region,
                             String street, int id, String address, int typeId) {
    // Passes every argument on in the same order to DataManager.releaseHouse; no progress is shown
    // before the request.
    mDataManager.releaseHouse(houseEstateId,type,money,paymentMethod,houseShi,houseTing,houseWei,houseAcreage,orientation,desc,detailImages,images,houseBuilde,houseUnit,houseNumber,name,
    latitude,longitude,facilityIds,province,city,region,street,id,address,typeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(mDisposables::add)
            .subscribe(new DefaultObserver<BaseResultEntity<Integer>>() {
                @Override
                public void onNext(BaseResultEntity<Integer> integerBaseResultEntity) {
                    // Keeps the whole response rather than its data, because onComplete reads the
                    // code and the id.
                    mBaseResultEntityRelease=integerBaseResultEntity;
                }

                @Override
                public void onError(Throwable e) {

                    Log.i("error",String.valueOf(e.getMessage()));
                    mHouseView.hideProgress();
                }

                @Override
                public void onComplete() {
                    // Only code 1000 counts as success; with any other code, or no response at
                    // all, nothing happens and the screen stays open.
                    if (mBaseResultEntityRelease!=null&&mBaseResultEntityRelease.getCode()==1000){
                        // ConstantInfo.isStatus picks the path: true creates the order at once
                        // through createHouseOrderOne, false opens HouseOrderActivity. Example:
                        // code 1000 with data 57 and isStatus false starts HouseOrderActivity with
                        // extra id 57, then finishes this Activity.
                        if (ConstantInfo.isStatus){
                            createHouseOrderOne(mBaseResultEntityRelease.getData());
                        }else {
                            mContext.startActivity(new Intent(mContext, HouseOrderActivity.class).putExtra("id",mBaseResultEntityRelease.getData()));
                            mContext.finish();
                        }

                    }
                }
            });

    }
    /**
     * Reused across calls to updateImages and cleared at the start of each one, so a new upload
     * never resends files from an earlier one.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Holds the String returned by the last successful upload: the uploaded images' URLs.
     */
    private String ossImages;
    /**
     * Uploads every path in image as one multipart request. The returned String goes to
     * updateImagesSuccess together with type, which is passed back unchanged so the caller can
     * tell which set of images was uploaded.
     */
    public void updateImages(List<String> image,int type){
        mHouseView.showProgress();
        parts.clear();
        // Each path becomes one part under the form field name file, carrying the file's own name.
        // Example: paths /a/1.jpg and /a/2.jpg give two parts named file, with file names 1.jpg
        // and 2.jpg. An empty list sends a request with no parts.
        for (int i = 0; i < image.size(); i++) {
            File file = new File(image.get(i));
            // The file is not read here; OkHttp reads it from disk only when the request body is
            // written.
            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    file.getName(), imgFile);
            parts.add(part);
        }
        mDataManager.updateMutilImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                  // Stored as is; null data leaves ossImages null, so the view is not told, though
                  // progress is still hidden.
                  ossImages=baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (ossImages!=null){
                            mHouseView.updateImagesSuccess(type,ossImages);
                        }
                        mHouseView.hideProgress();
                    }
                });

    }
    /**
     * 生产房源订单
     *
     * @param houseId
     */
    public void createHouseOrder(int houseId){
    // Creates an order for houseId and hands the HouseOrderEntity to createHouseOrderSuccess;
    // createHouseOrderOne sends the same request but closes the screen instead.
    mHouseView.showProgress();
    mDataManager.createHouseOrder(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(mDisposables::add)
            .subscribe(new DefaultObserver<BaseResultEntity<HouseOrderEntity>>() {
                @Override
                public void onNext(BaseResultEntity<HouseOrderEntity> houseOrderEntityBaseResultEntity) {

                    mHouseOrderEntity= houseOrderEntityBaseResultEntity.getData();
                }

                @Override
                public void onError(Throwable e) {

                    Log.i("error",String.valueOf(e.getMessage()));
                    mHouseView.hideProgress();
                }

                @Override
                public void onComplete() {
                    if (mHouseOrderEntity!=null){
                        mHouseView.createHouseOrderSuccess(mHouseOrderEntity);
                    }
                    mHouseView.hideProgress();
                }
            });

    }
    /**
     * 只生产房源订单
     *
     * @param houseId
     */
    public void createHouseOrderOne(int houseId){
        // Called from releaseHouse when ConstantInfo.isStatus is true; it never passes the order
        // to the view.
        mHouseView.showProgress();
        mDataManager.createHouseOrder(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseOrderEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseOrderEntity> houseOrderEntityBaseResultEntity) {

                        mHouseOrderEntity= houseOrderEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHouseOrderEntity!=null){
                            ToastUtil.showToast("发布成功！");
                            // The flag lives in ConstantInfo, so it outlives this Activity, which
                            // finish closes on the next line.
                            ConstantInfo.isReleaseSuccess=true;
                            mContext.finish();
                        }
                        mHouseView.hideProgress();
                    }
                });

    }
    /**
     * 获取订单支付参数
     *
     * @param orderId 订单id
     * @param payType 支付类型
     */
    public void getOrderPayParam(int orderId, int payType){
        mHouseView.showProgress();
        // Asks for the payment parameters of orderId under payType.
        mDataManager.getOrderPayParam(orderId,payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> payParamEntityBaseResultEntity) {
                    mPayParamEntity=payParamEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                    // Here missing data is acted on: a null PayParamEntity finishes the Activity,
                    // while a present one goes to getOrderPayParamSuccess.
                    if (mPayParamEntity!=null){
                        mHouseView.getOrderPayParamSuccess(mPayParamEntity);
                    }else {
                        mContext.finish();
                    }
                        mHouseView.hideProgress();
                    }
                });

    }

    /**
     * 我的房源
     *
     * @param page        页码
     * @param name        小区名称
     * @param money       价格
     * @param status      状态
     * @param houseShi    户型
     * @param orientation 朝向
     * @param distance    距离
     * @param facilityIds 设施
     * @param typeId      分类id
     */
    public void getFirstMyHouse(int page, String name, String money, Integer status
            , String houseShi, String orientation, String distance, List<Integer> facilityIds, Integer typeId) {
        // Handles the result the same way as getHouseListData: errors are only logged, no progress
        // is shown, and the list goes to getHouseListDataSuccess.
        mDataManager.getFirstMyHouse(page,name,money,status,houseShi,orientation,distance,facilityIds,typeId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(mDisposables::add)
        .subscribe(new DefaultObserver<BaseResultEntity<HouseListEntity>>() {
            @Override
            public void onNext(BaseResultEntity<HouseListEntity> houseListEntityBaseResultEntity) {
                mHouseListEntity=houseListEntityBaseResultEntity.getData();
            }

            @Override
            public void onError(Throwable e) {

                Log.i("error",String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mHouseListEntity!=null){
                    mHouseView.getHouseListDataSuccess(mHouseListEntity);
                }
            }
        });
    }

    /**我的房源修改状态
     *
     * @param status
     * @param houseId
     */
    public void updateHouseStatus(int status,int houseId,SmartRefreshLayout smartRefreshLayout){
        // The callback holds on to smartRefreshLayout until the request ends; on code 1000,
        // autoRefresh triggers that layout's refresh.
        mHouseView.showProgress();
        mDataManager.updateHouseStatus(status,houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        modifyStateJson=baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (modifyStateJson!=null){
                            // A response with any code other than 1000 is dropped without a
                            // message; progress is still hidden.
                            if (modifyStateJson.getCode()==1000){
                                ToastUtil.showToast("操作成功！");
                                smartRefreshLayout.autoRefresh();
                            }
                        }
                        mHouseView.hideProgress();
                    }
                });
    }
    /**房屋图谱模式数据
     *
     * @param type
     * @param money
     * @param houseShi
     * @param orientation
     * @param distance
     * @param facilityIds
     */
    public void getHouseAtlasData(Integer type,String money,String houseShi,String orientation,String distance,List<Integer> facilityIds){


        // Loads atlas data with the same filters as the house list but without paging or an estate
        // id; like the list requests, no progress is shown.
        mDataManager.getHouseAtlasData(type,money,houseShi,orientation,distance,facilityIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<HouseMapEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HouseMapEntity> houseMapEntityBaseResultEntity) {
                        mHouseMapEntity=houseMapEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Missing data leaves the view as it is.
                        if (mHouseMapEntity!=null){
                            mHouseView.getHouseAtlasDataSuccess(mHouseMapEntity);
                        }
                    }
                });

    }
    /**创建分类
     *
     * @param typeId
     * @param typeName
     */
    public void houseTypeSave(Integer typeId,String typeName){
        mHouseView.showProgress();
        // Saves a category with the given id and name, then refreshes the list on success.
        mDataManager.houseTypeSave(typeId, typeName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntity=objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity!=null){
                            // On code 1000 the list is reloaded by getHouseTypePage, a separate
                            // request with its own progress calls and its own view callback.
                            if (mObjectBaseResultEntity.getCode()==1000){
                                ToastUtil.showToast("创建分类成功");
                                getHouseTypePage();
                            }
                        }
                        mHouseView.hideProgress();
                    }
                });
    }

    /**分类列表
     *
     */
    public void getHouseTypePage(){
        // Loads the category list and passes the TypeNameEntity to getHouseTypePageSuccess;
        // houseTypeSave and houseTypeDeleted also call it after a success.
        mHouseView.showProgress();
        mDataManager.getHouseTypePage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<TypeNameEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<TypeNameEntity> typeNameEntityBaseResultEntity) {
                        mTypeNameEntity=typeNameEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mTypeNameEntity!=null){
                            mHouseView.getHouseTypePageSuccess(mTypeNameEntity);
                        }
                        mHouseView.hideProgress();
                    }
                });
    }
    /**删除分类
     *
     * @param typeId
     */
    public void houseTypeDeleted(int typeId){
        mHouseView.showProgress();
        // Deletes the category with this id. The result is kept in deleteJson and checked for
        // code 1000.
        mDataManager.houseTypeDeleted(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        deleteJson=objectBaseResultEntity;

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i("error",String.valueOf(e.getMessage()));
                        mHouseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (deleteJson!=null){
                            // Same rule as houseTypeSave: only code 1000 shows the toast and
                            // reloads the category list.
                            if (deleteJson.getCode()==1000){
                                ToastUtil.showToast("删除分类成功！");
                                getHouseTypePage();
                            }
                        }
                        mHouseView.hideProgress();
                    }
                });
    }
}
