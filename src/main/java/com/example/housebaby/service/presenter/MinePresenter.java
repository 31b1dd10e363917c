/*
 * Backs the personal-centre screens: each request method asks DataManager for one server call,
 * runs it on the IO scheduler and handles the answer on the main thread. Each observer stores the
 * payload from onNext in a field, then reads it in onComplete. There it passes the payload to the
 * MineView given to attachView, updates ConstantInfo flags, or finishes the Activity. onCreate and
 * attachView must run before the request methods, because all of them use mDataManager and several
 * call mMineView before sending. Some calls lead to further requests: a successful updatePics
 * calls updateUserHeadIcon, and a successful userInfoCenterEdit calls getUserInfoDetails.
 */
package com.example.housebaby.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.housebaby.base.BasePresenter;
import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.base.BaseView;
import com.example.housebaby.constants.AllActivitiesHolder;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.ConfigModel;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.view.MineView;
import com.example.housebaby.ui.activities.login.PasswordLoginActivity;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.utils.ToastUtil;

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

public class MinePresenter implements BasePresenter {

    /**
     * Created in onCreate from the Activity; every request method calls it, so a request made
     * before onCreate throws a NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * The requests in flight; onStop disposes them, so that no answer reaches the dropped view.
     * Those whose answers only set the app's own state (logout, config, review flags) are not kept.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * The Activity given to the constructor. It builds the DataManager, is finished after a
     * successful redemption or feedback, and starts the login screen after logout.
     */
    private Activity mContext;
    /**
     * Set by attachView and set to null by onStop; methods that call showProgress before
     * subscribing use it straight away, so they need an attached view.
     */
    private MineView mMineView;
    /**
     * Each field from here to mImageUrl holds the payload that one observer's onNext stored, and
     * that observer's onComplete then checks it for null or for a success code.
     */
    private MyPersonalEntity mMyPersonalEntity;
    /**
     * Shared by updateUserInfo and updateUserHeadIcon; both accept only code 1000 as success.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntityName;
    /**
     * Result of userInfoCenterEdit, which accepts code 200 rather than 1000.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntityEdit;
    private IntegralEntity mIntegralEntity;
    /**
     * Result of userCodeAddCommit; code 200 counts as a successful redemption.
     */
    private BaseResultEntity<Object> mCodeAddJson;
    private ClockUserInfoEntity mClockUserInfoEntity;
    private List<MyPrizeEntity> mMyPrizeEntityList;
    private MyShareUserListEntity mMyShareUserListEntity;
    /**
     * Multipart parts for the two upload methods. Each of them clears the list before refilling
     * it, so the list holds only the files of the latest upload call.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    private OssParamsEntity mOssParamsEntity;
    private AppUploadEntity mAppUploadEntity;
    /**
     * Logout result; only code 1000 leads to the local sign-out.
     */
    private BaseResultEntity<Object> logoutJson;
    /**
     * Result of switchVip; on code 200 its data is cast to Boolean.
     */
    private BaseResultEntity<Object> mBaseSwitchJson;
    /**
     * Result of switchAndroidVip; on code 200 its Integer data goes to ConstantInfo.isGrounding.
     */
    private BaseResultEntity<Integer> mBaseSwitchJsonOne;
    /**
     * Result of addFeedbackInfo, checked for code 1000.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private ConfigModel mConfigEntity;
    /**
     * URL string returned by either upload. updatePics passes it to updateUserHeadIcon, and
     * updateMutilPics passes it to the view.
     */
    private String mImageUrl;

    /**
     * Stores only the Activity; the DataManager is not created until onCreate.
     */
    public MinePresenter(Activity context){
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Uses the Activity from the constructor; this must run before any request method is
        // called.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // The requests in flight are disposed and the view reference is dropped here. attachView
        // has to set it again before any method that calls the view is used.
        mDisposables.clear();
        mMineView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException if the view passed in does not implement MineView.
        mMineView = (MineView)baseView;
    }

    /**
     * 获取用户个人信息
     */
    public void getUserInfoDetails(){

        // No progress indicator is shown; the data reaches the view only through
        // getUserInfoDetailsSuccess, and a failure is only logged.
        mDataManager.getUserInfoDetails()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<MyPersonalEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<MyPersonalEntity> myPersonalEntity) {
                        // getData may return null; onComplete then skips the view call.
                        mMyPersonalEntity = myPersonalEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a missing message into the text "null", so the log
                        // call always gets a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls onComplete only when no error ended the stream, so this
                        // runs only after a successful call; the null check skips a reply without
                        // data.
                        if (mMyPersonalEntity != null) {
                            mMineView.getUserInfoDetailsSuccess(mMyPersonalEntity);
                        }
                    }
                });
    }

    /**
     * 修改个人信息
     */
    public void updateUserInfo(String userName){

        // This progress is hidden in onError or in onComplete, whichever ends the stream. If the
        // request is disposed by onStop, neither of them runs.
        mMineView.showProgress();
        // userName is sent unchanged; a successful reply shows nothing and only raises the flag
        // below.
        mDataManager.updateUserInfo(userName)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mObjectBaseResultEntityName = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // Only code 1000 raises ConstantInfo.isModify. This class never reads or
                        // clears that flag.
                        if (mObjectBaseResultEntityName != null && mObjectBaseResultEntityName.getCode() == 1000){
                            ConstantInfo.isModify = true;

                        }
                        // Hidden whether or not the code matched, so a rejected change ends
                        // silently.
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 修改用户个人头像
     */
    public void updateUserHeadIcon(String fileUrl){

        mMineView.showProgress();
        // Called directly, or with the URL that updatePics received, which is why it shows its own
        // progress.
        mDataManager.updateUserHeadIcon(fileUrl)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {

                        // Writes to the same field as updateUserInfo, and onComplete below checks
                        // it in the same way.
                        mObjectBaseResultEntityName = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // Same rule as updateUserInfo: code 1000 raises isModify, and no toast is
                        // shown.
                        if (mObjectBaseResultEntityName != null && mObjectBaseResultEntityName.getCode() == 1000){
                            ConstantInfo.isModify = true;
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 个人中心编辑-用户信息修改
     */
    public void userInfoCenterEdit(String field,String content){

        mMineView.showProgress();
        // field names the attribute to change and content its new value; both are passed to
        // DataManager unchanged.
        mDataManager.userInfoCenterEdit(field,content)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntityEdit = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // On code 200 the method shows a toast, raises isModify and starts
                        // getUserInfoDetails, whose answer later reaches the view through
                        // getUserInfoDetailsSuccess.
                        if (mObjectBaseResultEntityEdit != null && mObjectBaseResultEntityEdit.getCode() == 200){
                            ToastUtil.showToast("修改成功");
                            ConstantInfo.isModify = true;
                            getUserInfoDetails();
                        }
                        // Hidden as soon as getUserInfoDetails has been started, not when it
                        // finishes; that follow-up request shows no progress of its own.
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 用户积分日志接口
     */
    public void getUserIntegralLogList(int pageIndex){

        // pageIndex is passed through unchanged; errors are only logged, and no progress is shown
        // or hidden.
        mDataManager.getUserIntegralLogList(pageIndex)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<IntegralEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<IntegralEntity> integralEntity) {
                        mIntegralEntity = integralEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // A null payload is skipped, so a failed page leaves the view as it was.
                        if (mIntegralEntity != null) {
                            mMineView.getUserIntegralLogListSuccess(mIntegralEntity);
                        }
                    }
                });
    }

    /**
     * 用户兑换添加
     */
    public void userCodeAddCommit(String code){

        mMineView.showProgress();
        // The code string goes to DataManager unchanged while the progress is shown.
        mDataManager.userCodeAddCommit(code)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mCodeAddJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // This endpoint is checked against 200. On success the user sees a toast,
                        // isModify is raised and the Activity closes.
                        if (mCodeAddJson != null && mCodeAddJson.getCode() == 200){
                            ToastUtil.showToast("兑换成功");
                            ConstantInfo.isModify = true;
                            // Finishing the Activity does not stop this callback, so hideProgress
                            // below still runs on the view.
                            mContext.finish();
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 学习日志
     */
    public void getUserStudyLogList(int pageIndex){
        // Shows no progress, yet onError below hides it; the view has to accept hideProgress
        // without a matching showProgress.
        mDataManager.getUserStudyLogList(pageIndex)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<ClockUserInfoEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<ClockUserInfoEntity> clockUserInfoEntity) {

                        mClockUserInfoEntity = clockUserInfoEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {


                        // A null payload is skipped; any non-null entity reaches the view,
                        // whatever it contains.
                        if (mClockUserInfoEntity != null){

                            mMineView.getUserStudyLogListSuccess(mClockUserInfoEntity);
                        }

                    }
                });
    }

    /**
     * 获取我的奖章
     */
    public void getUserMedalList(){

        // No arguments and no progress shown; the whole medal list arrives in one reply.
        mDataManager.getUserMedalList()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<MyPrizeEntity>>>(){

                    @Override
                    public void onNext(BaseResultEntity<List<MyPrizeEntity>> listBaseResultEntity) {

                        mMyPrizeEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // An empty list still reaches the view; only null is skipped.
                        if (mMyPrizeEntityList != null){

                            mMineView.getUserMedalListSuccess(mMyPrizeEntityList);
                        }
                    }
                });
    }

    /**
     * 获取我的分享用户列表
     */
    public void myShareUserList(int pageIndex){

        // pageIndex goes to DataManager unchanged, as in the other paged methods.
        mDataManager.myShareUserList(pageIndex)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<MyShareUserListEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<MyShareUserListEntity> myShareUserListEntity) {

                        mMyShareUserListEntity = myShareUserListEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        // A null payload is skipped; otherwise the page goes to
                        // myShareUserListSuccess.
                        if (mMyShareUserListEntity != null){

                            mMineView.myShareUserListSuccess(mMyShareUserListEntity);
                        }
                    }
                });
    }

    /**
     * 上传图片
     * @param path 图片地址
     */
    public void updatePics(List<String> path){

        // The progress is shown before the parts are built, so it stays up while the files are
        // wrapped.
        mMineView.showProgress();
        // Cleared first so that parts from an earlier upload are not sent again.
        parts.clear();
        // Each path becomes one part under the form field "file", named after its file. For
        // example, /a/x.jpg and /a/y.jpg give two parts, named x.jpg and y.jpg. An empty list
        // sends a request with no parts.
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));
            // The body only refers to the file; OkHttp reads it when the request is written on the
            // IO thread, not here on the calling thread.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part mpp = MultipartBody.Part.createFormData("file", file.getName(), body);
            parts.add(mpp);
        }
        // The request goes out with the shared parts list built above.
        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<String>>(){

                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                        // The returned data is a single string, kept for onComplete.
                        mImageUrl = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Hidden before the avatar request starts.
                        mMineView.hideProgress();
                        // Without a URL nothing more happens, and the avatar stays as it was.
                        if(mImageUrl != null){

                            // The returned URL goes straight to updateUserHeadIcon, which sends it
                            // as the new avatar and shows the progress again itself.
                            updateUserHeadIcon(mImageUrl);
                        }
                    }
                });
    }

    /**
     * 上传多张图片
     * @param path 图片地址
     */
    public void updateMutilPics(List<String> path){

        // Builds the parts the same way as updatePics, but sends them to updateMutilImages and
        // gives the returned string to the view instead of starting another request.
        mMineView.showProgress();
        // Shares the parts list with updatePics, so two uploads running at once would overwrite
        // each other's parts.
        parts.clear();
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part mpp = MultipartBody.Part.createFormData("file", file.getName(), body);
            parts.add(mpp);
        }
        mDataManager.updateMutilImages(parts)
                .subscribeOn(Schedulers.io())  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<String>>(){

                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                        mImageUrl = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if(mImageUrl != null){

                            // The view gets the raw string returned by the server, with no parsing
                            // here.
                            mMineView.uploadFilesSuccess(mImageUrl);
                        }
                        // Hidden after the view call, whether or not a URL came back.
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 添加反馈信息
     */
    public void addFeedbackInfo(String content,int sortId,String images,String type){
        mMineView.showProgress();
        // All four values are sent unchanged. images is one string, not a list of files.
        mDataManager.addFeedbackInfo(content,sortId,images,type)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mObjectBaseResultEntity = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success here is code 1000. Then a toast appears and the Activity closes;
                        // any other code only hides the progress.
                        if(mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 1000){
                            ToastUtil.showToast("提交反馈成功！");
                            mContext.finish();
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 版本更新
     */
    public void uploadVersion(){
        mMineView.showProgress();
        // Requests the app version data while the progress is shown.
        mDataManager.uploadVersion()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<AppUploadEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<AppUploadEntity> baseResultEntity) {
                        mAppUploadEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The entity is handed to uploadVersionSuccess without any check here; the
                        // view decides what to do with it.
                        if(mAppUploadEntity != null){
                            mMineView.uploadVersionSuccess(mAppUploadEntity);
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 获取oss参数
     */
    public void getOSSParams(){

        // No progress is shown; errors are only logged.
        mDataManager.getOSSParams()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<OssParamsEntity>>(){

                    @Override
                    public void onNext(BaseResultEntity<OssParamsEntity> ossParamsEntity) {
                        mOssParamsEntity = ossParamsEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // The parameters are passed to the view only when the reply carried data.
                        if (mOssParamsEntity != null){

                            mMineView.getOSSParamsSuccess(mOssParamsEntity);
                        }
                    }
                });
    }

    /**
     * 用户退出登录
     */
    public void userLogout() {

        // Not added to mDisposables, so onStop does not cancel it, and the sign-out finishes even
        // after the screen has stopped. Its callbacks use mContext but never mMineView.
        mDataManager.userLogout()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        logoutJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // Only code 1000 clears the session; any other reply keeps the user signed
                        // in and shows nothing.
                        if(logoutJson != null && logoutJson.getCode() == 1000){
                            // The in-memory values are reset first. Strings become empty, userId
                            // becomes 0 and isVip becomes false, while the three wrong-answer and
                            // skip flags go back to true.
                            ConstantInfo.user_token = "";
                            ConstantInfo.userId = 0;
                            ConstantInfo.cityName = "";
                            ConstantInfo.city = "";
                            ConstantInfo.province = "";
                            ConstantInfo.isVip = false;
                            ConstantInfo.userPhone = "";
                            ConstantInfo.rightSkipNext = true;
                            ConstantInfo.addMyWrong = true;
                            ConstantInfo.removeMyWrong = true;
                            // Each key gets the value just reset above; for example, "token" is
                            // saved as the empty string and "userId" as 0. Memory and storage then
                            // match.
                            SPUtils.put("token", ConstantInfo.user_token);
                            SPUtils.put("userId",ConstantInfo.userId);
                            SPUtils.put("cityName", ConstantInfo.cityName);
                            SPUtils.put("city", ConstantInfo.city);
                            SPUtils.put("province", ConstantInfo.province);
                            SPUtils.put("VIP", ConstantInfo.isVip);
                            SPUtils.put("phone", ConstantInfo.userPhone);
                            SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
                            SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
                            SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
                            // The Activities that AllActivitiesHolder tracks are finished first,
                            // and the login screen is then started from mContext.
                            AllActivitiesHolder.finishAllAct();
                            mContext.startActivity(new Intent(mContext, PasswordLoginActivity.class));
                        }
                    }
                });
    }

    /**
     * 上架审核查询
     */
    public void switchVip() {

        // Not tracked in mDisposables and never touches the view; it only updates
        // ConstantInfo.isSwitch.
        mDataManager.switchVip()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>(){

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mBaseSwitchJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (mBaseSwitchJson != null && mBaseSwitchJson.getCode() == 200){

                            // The data is cast to Boolean, so a reply whose data is not a Boolean
                            // throws ClassCastException inside onComplete.
                            ConstantInfo.isSwitch = (Boolean)mBaseSwitchJson.getData();
                        }
                    }
                });
    }

    /**
     * 安卓应用市场上架审核查询
     */
    public void switchAndroidVip() {

        // Like switchVip, it is not tracked and changes only ConstantInfo, here isGrounding.
        mDataManager.switchAndroidVip()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new DefaultObserver<BaseResultEntity<Integer>>(){

                    @Override
                    public void onNext(BaseResultEntity<Integer> objectBaseResultEntity) {
                        mBaseSwitchJsonOne = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // On any code other than 200, or with no reply, isGrounding keeps its
                        // earlier value.
                        if (mBaseSwitchJsonOne != null && mBaseSwitchJsonOne.getCode() == 200){

                            ConstantInfo.isGrounding = mBaseSwitchJsonOne.getData();
                        }
                    }
                });
    }

    /**
     * 获取配置数据
     */
    public void getConfigData(){

        // Not tracked in mDisposables; the result only sets ConstantInfo.isAndroid.
        mDataManager.getConfigData()
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new DefaultObserver<BaseResultEntity<ConfigModel>>(){

                    @Override
                    public void onNext(BaseResultEntity<ConfigModel> configEntity) {
                        mConfigEntity = configEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                        if (mConfigEntity != null){

                            // The flag is copied from the config reply; the log line after it
                            // prints the same value.
                            ConstantInfo.isAndroid = mConfigEntity.isAndroid();

                            Log.i("上架标示",mConfigEntity.isAndroid() + "wocao");
                        }
                    }
                });
    }
}
