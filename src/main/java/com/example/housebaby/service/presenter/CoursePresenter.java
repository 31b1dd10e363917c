/*
 * Presenter for the course screens. Each public method sends one request through DataManager and
 * reports the result to the attached CourseView. Every request runs on the RxJava io scheduler,
 * and its callbacks run on the Android main thread. The caller must use this order: construct,
 * then onCreate to build the DataManager, then attachView, then requests. onStop disposes the
 * requests still running and drops the view. The result fields hold each request's latest payload.
 * onNext writes the field and onComplete reads it. A view success callback fires only if
 * onComplete finds usable data. Some requests also need a server code of 200.
 */
package com.example.housebaby.service.presenter;

import android.content.Context;
import android.util.Log;

import com.example.housebaby.base.BasePresenter;
import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.BannerEntity;
import com.example.housebaby.service.model.ClockMainInfoEntity;
import com.example.housebaby.service.model.ClockSuccessEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.CourseDetailEntity;
import com.example.housebaby.service.model.CourseFirstClassifyEntity;
import com.example.housebaby.service.model.CourseSecondListEntity;
import com.example.housebaby.service.model.FirstClassifyEntity;
import com.example.housebaby.service.model.FirstInfoEntity;
import com.example.housebaby.service.model.MyCourseListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.ShareHBEntity;
import com.example.housebaby.service.view.CourseView;
import com.example.housebaby.utils.ToastUtilIcon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CoursePresenter implements BasePresenter {
    /**
     * Set by attachView and set to null by onStop. Every observer callback and several request
     * methods call it directly.
     */
    private CourseView mCourseView;
    private Context mContext;
    /**
     * Created only in onCreate. Every request method uses it at once, so a request made before
     * onCreate fails with a NullPointerException.
     */
    private DataManager mDataManager;
    /** The requests in flight; onStop disposes them, so that no answer reaches the dropped view. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * This field and the result fields below each belong to one request, or to two in one case.
     * They are written in onNext and read in onComplete on the main thread. Because they are
     * fields and not locals, the value stays after the call ends.
     */
    private FirstInfoEntity mFirstInfoEntity;
    private List<BannerEntity> mBannerEntitiesList;
    private List<FirstClassifyEntity> mFirstClassifyEntityList;
    /**
     * getCourseFirstClassify and getMyCourseTopClassify both write this field. Both deliver it
     * through getCourseFirstClassifySuccess, so the view gets the same callback for either
     * request.
     */
    private List<CourseFirstClassifyEntity> mCourseFirstClassifyEntities;
    private CourseSecondListEntity mCourseSecondListEntity;
    private CourseDetailEntity mCourseDetailEntity;
    private MyCourseListEntity mMyCourseListEntity;
    private ClockUserInfoEntity mClockUserInfoEntity;
    /**
     * Keeps the whole response envelope, not just its data, because onComplete of
     * courseCheckLikeInfo checks getCode() for 200.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    /**
     * Also a whole envelope, so that onComplete of courseCheckCommentInfoAdd can check the code
     * before it passes getData() to the view.
     */
    private BaseResultEntity<List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean>> mBaseResultEntityComment;
    private ClockMainInfoEntity mClockMainInfoEntity;
    /**
     * Whole envelope for saveMyClockInfo. onComplete reads both its code and
     * getData().getIntegral().
     */
    private BaseResultEntity<ClockSuccessEntity> uploadClock;
    /**
     * Multipart parts for the upload that updatePics builds. Each call clears the list and fills
     * it again before it is handed to DataManager.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    private AppUploadEntity mAppUploadEntity;
    private ShareHBEntity mShareHBEntity;
    private OssParamsEntity mOssParamsEntity;
    /**
     * Image URLs that updatePics splits out of the comma-separated string the server returns.
     */
    private List<String> mImageUrl;

    /**
     * Only stores the context. The DataManager that uses it is built later, in onCreate.
     */
    public CoursePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Must run before any request method, because they all dereference mDataManager.
        this.mDataManager = new DataManager(mContext);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * After onStop the requests in flight are disposed and the view reference is null. attachView
     * has to be called again before the next request, because request methods call the view
     * without a null check.
     */
    @Override
    public void onStop() {
        // clear() disposes every request added through doOnSubscribe but leaves the container
        // usable. Requests made after a later attachView can still be tracked. dispose() would
        // make later add calls dispose at once.
        mDisposables.clear();
        mCourseView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: a view that does not implement CourseView makes this throw
        // ClassCastException.
        this.mCourseView = (CourseView) view;
    }

    /***
     * 课程首页
     */
    public void getHomeConfigInfo() {
        // Shows the progress indicator before the request starts. Both terminal callbacks below
        // hide it again, so it is hidden whether the request ends in an error or in completion.
        mCourseView.showProgress();
        // subscribeOn(io) moves the network call off the main thread. observeOn(mainThread) brings
        // the callbacks back so they can touch the view. doOnSubscribe registers the Disposable
        // with mDisposables so onStop can cancel it. The other request methods use the same chain.
        mDataManager.getHomeConfigInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<FirstInfoEntity>>() {
            @Override
            public void onNext(BaseResultEntity<FirstInfoEntity> firstInfoEntityBaseResultEntity) {
                // Keeps the payload only. onComplete follows once the single response has been
                // emitted.
                mFirstInfoEntity = firstInfoEntityBaseResultEntity.getData();
            }


            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null exception message into the text "null" before
                // logging. Each error handler in this class logs the same way.
                Log.i("error", String.valueOf(e.getMessage()));
                // By the observer contract, onError and onComplete are exclusive. On failure this
                // is the only path that hides the progress, and no success callback is made.
                mCourseView.hideProgress();
            }

            @Override
            public void onComplete() {
                // A response whose data is null triggers no success callback, but the progress is
                // still hidden on the next line.
                if (mFirstInfoEntity != null) {
                    mCourseView.getHomeConfigInfoSuccess(mFirstInfoEntity);
                }
                mCourseView.hideProgress();
            }
        });
    }

    /***
     * 课程首页 获取图片、链接快弹窗图片、链接
     */
    public void getFirstBannerList() {
        // No progress indicator here. Errors are only logged, and the view hears about this
        // request only on success.
        mDataManager.getFirstBannerList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<BannerEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<BannerEntity>> listBaseResultEntity) {
                        mBannerEntitiesList = listBaseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The view gets the list only if the response carried data. An empty list
                        // still counts as data and is delivered.
                        if (mBannerEntitiesList != null) {
                            mCourseView.getFirstBannerListSuccess(mBannerEntitiesList);
                        }
                    }
                });
    }

    /***
     * 全部分类一级菜单信息
     */
    public void firstClassifyListInfo() {
        // Same pattern as the banner request: no progress, and the error is logged only.
        mDataManager.firstClassifyListInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<FirstClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstClassifyEntity>> listBaseResultEntity) {
                        mFirstClassifyEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstClassifyEntityList != null) {
                            mCourseView.firstClassifyListInfoSuccess(mFirstClassifyEntityList);
                        }
                    }
                });
    }

    /***
     * 课程首页获取课程体系的分级
     * @param id
     */
    public void getCourseFirstClassify(int id) {
        // The id goes to DataManager unchanged. The result goes through the same field and view
        // callback as getMyCourseTopClassify.
        mDataManager.getCourseFirstClassify(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<CourseFirstClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CourseFirstClassifyEntity>> listBaseResultEntity) {
                        mCourseFirstClassifyEntities = listBaseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCourseFirstClassifyEntities != null) {
                            mCourseView.getCourseFirstClassifySuccess(mCourseFirstClassifyEntities);
                        }
                    }
                });
    }

    /***
     * 我的课程获取头部分级信息
     */
    public void getMyCourseTopClassify() {
        // Fills mCourseFirstClassifyEntities and calls getCourseFirstClassifySuccess, the same
        // field and callback getCourseFirstClassify uses.
        mDataManager.getMyCourseTopClassify().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).
                subscribe(new DefaultObserver<BaseResultEntity<List<CourseFirstClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CourseFirstClassifyEntity>> listBaseResultEntity) {
                        mCourseFirstClassifyEntities = listBaseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCourseFirstClassifyEntities != null) {
                            mCourseView.getCourseFirstClassifySuccess(mCourseFirstClassifyEntities);
                        }
                    }
                });
    }

    /***
     * 课程首页根据获取一级分类下面二级分类的数据
     * @param page
     * @param courseFirstClassifyId
     */
    public void getCourseInfoListData(int page, int courseFirstClassifyId) {
        // page and courseFirstClassifyId are passed through as they are. This presenter does no
        // paging arithmetic or range check.
        mDataManager.getCourseInfoListData(page, courseFirstClassifyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<CourseSecondListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CourseSecondListEntity> courseListEntityBaseResultEntity) {
                        mCourseSecondListEntity = courseListEntityBaseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCourseSecondListEntity != null) {
                            // The whole CourseSecondListEntity goes to the view, which decides how
                            // to merge pages.
                            mCourseView.getCourseInfoListDataSuccess(mCourseSecondListEntity);
                        }
                    }
                });
    }

    /***
     * 获取课程详情信息
     * @param id
     */
    public void getCourseInfoDetails(int id) {
        // Shows progress like getHomeConfigInfo and hides it in both onError and onComplete.
        mCourseView.showProgress();
        mDataManager.getCourseInfoDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<CourseDetailEntity>>() {
            @Override
            public void onNext(BaseResultEntity<CourseDetailEntity> courseDetailsEntityBaseResultEntity) {
                mCourseDetailEntity = courseDetailsEntityBaseResultEntity.getData();
            }


            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mCourseView.hideProgress();
            }

            @Override
            public void onComplete() {
                // If the details came back with null data, only the progress is hidden and the
                // view gets no details callback.
                if (mCourseDetailEntity != null) {
                    mCourseView.getCourseInfoDetailsSuccess(mCourseDetailEntity);
                }
                mCourseView.hideProgress();
            }
        });
    }

    /***
     * 我的课程列表信息
     * @param page
     * @param pageSize
     */
    public void getMyCourseInfoList(int page, int pageSize) {
        // page and pageSize go to the server untouched. For example, page 2 with pageSize 10 is
        // sent as those two values.
        mDataManager.getMyCourseInfoList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).
                subscribe(new DefaultObserver<BaseResultEntity<MyCourseListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyCourseListEntity> myCourseListEntityBaseResultEntity) {
                        mMyCourseListEntity = myCourseListEntityBaseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mMyCourseListEntity != null) {
                            mCourseView.getMyCourseInfoListSuccess(mMyCourseListEntity);
                        }
                    }
                });
    }

    /***
     * 获取课程打卡详细信息
     * @param page
     * @param pageSize
     */
    public void getClockInfoList(int page, int pageSize) {
        // Same paging arguments as getMyCourseInfoList. The result is the ClockUserInfoEntity
        // payload taken from the envelope.
        mDataManager.getClockInfoList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).
                subscribe(new DefaultObserver<BaseResultEntity<ClockUserInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ClockUserInfoEntity> clockUserInfoEntityBaseResultEntity) {
                        mClockUserInfoEntity = clockUserInfoEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mClockUserInfoEntity != null) {
                            mCourseView.getClockInfoListSuccess(mClockUserInfoEntity);
                        }
                    }
                });
    }

    /***
     * 点赞
     * @param checkId
     */
    public void courseCheckLikeInfo(int checkId, int position, int type) {
        // Only checkId is sent to the server. position and type stay in this closure and come back
        // unchanged to the view, so it knows which item to update.
        mCourseView.showProgress();
        mDataManager.courseCheckLikeInfo(checkId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        // Keeps the whole envelope, not getData(), because the success test below
                        // is the server code.
                        mObjectBaseResultEntity = baseResultEntity;
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mCourseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success here means a code of 200, not non-null data. A response with any
                        // other code only hides the progress, and the view does not change the
                        // item.
                        if (mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 200) {
                            mCourseView.courseCheckLikeInfo(position, type);
                        }
                        mCourseView.hideProgress();
                    }
                });
    }

    /***
     * 评论
     * @param courseId
     * @param courseCheckId
     * @param commentContent
     */
    public void courseCheckCommentInfoAdd(int courseId, int courseCheckId, String commentContent, int position) {
        mCourseView.showProgress();
        // Only courseId, courseCheckId and commentContent are sent. position stays captured in
        // this closure and goes back to the view with the returned comment list.
        mDataManager.courseCheckCommentInfoAdd(courseId, courseCheckId, commentContent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean>> listBaseResultEntity) {
                        mBaseResultEntityComment = listBaseResultEntity;
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mCourseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Needs a code of 200. getData(), the comment list from the server, is
                        // passed with the captured position so the view can refresh that entry.
                        if (mBaseResultEntityComment != null && mBaseResultEntityComment.getCode() == 200) {
                            mCourseView.courseCheckCommentInfoAddSuccess(mBaseResultEntityComment.getData(), position);
                        }
                        mCourseView.hideProgress();
                    }
                });
    }


    /***
     * 获取课程节内部详情
     * @param sectionId
     */
    public void courseSectionInfoDetails(int sectionId) {
        // No progress indicator. The section data comes back through
        // courseSectionInfoDetailsSuccess only when getData() is non-null.
        mDataManager.courseSectionInfoDetails(sectionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<ClockMainInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ClockMainInfoEntity> baseResultEntity) {
                        mClockMainInfoEntity = baseResultEntity.getData();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mClockMainInfoEntity != null) {
                            mCourseView.courseSectionInfoDetailsSuccess(mClockMainInfoEntity);
                        }
                    }
                });
    }


    /***
     * 上传打卡信息
     * @param courseSectionImages
     * @param courseSectionContent
     * @param courseId
     * @param courseSectionId
     * @param courseCheckDay
     */
    public void saveMyClockInfo(List<String> courseSectionImages, String courseSectionContent, int courseId, int courseSectionId, int courseCheckDay) {
        // Progress is shown for the upload and hidden in both terminal callbacks.
        mCourseView.showProgress();
        // All five arguments go to DataManager as given. courseSectionImages is passed as a list
        // of strings, with no file handling in this method.
        mDataManager.saveMyClockInfo(courseSectionImages,
                courseSectionContent, courseId, courseSectionId, courseCheckDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<ClockSuccessEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ClockSuccessEntity> baseResultEntity) {
                        uploadClock = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mCourseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success needs a code of 200. getData() is then dereferenced with no null
                        // check of its own.
                        if (uploadClock != null && uploadClock.getCode() == 200) {
                            // The toast text ends with the integral value from the response. For
                            // an integral of 5 it ends in "+ 5".
                            ToastUtilIcon.showToast("潜龙币 + " + uploadClock.getData().getIntegral());
                            mCourseView.saveMyClockInfoSuccess();
                        }
                        mCourseView.hideProgress();
                    }
                });
    }


    /***
     * 构建图片上传的表单数据
     * @param images
     */
    public void updatePics(List<String> images) {
        mCourseView.showProgress();
        // The shared parts list is emptied first, so parts from an earlier call are not uploaded
        // again.
        parts.clear();
        // One part per path, named by index. For example, the paths a.jpg and b.jpg become the
        // form fields "file0" and "file1" with file names "a.jpg" and "b.jpg". An empty list sends
        // no parts.
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            // Each file body is labelled multipart/form-data. The File is built from the path
            // string and is read only when the request body is written.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file" + i, file.getName(), requestFile);
            parts.add(body);
        }
        // The whole list of parts goes out in one request. The server answers with a single string
        // and not one result per file.
        mDataManager.updateMutilImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                        String urls = baseResultEntity.getData();
                        // The returned string is split on commas. "u1,u2" gives the list [u1, u2],
                        // and an empty string gives a list holding one empty string. Arrays.asList
                        // returns a fixed-size list, so the view cannot add to it or remove from
                        // it.
                        mImageUrl = urls == null ? null : Arrays.asList(urls.split(","));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mCourseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mImageUrl != null) {
                            // The view gets the URL list only when the response data was not null.
                            // The progress is hidden after that either way.
                            mCourseView.uploadFilesSuccess(mImageUrl);
                        }
                        mCourseView.hideProgress();
                    }
                });
    }

    /***
     * 版本升级
     */
    public void uploadVersion() {
        // No showProgress is called before this request. The view hears only about a successful
        // version result through uploadVersionSuccess.
        mDataManager.uploadVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<AppUploadEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AppUploadEntity> baseResultEntity) {
                        mAppUploadEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mCourseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAppUploadEntity != null) {
                            mCourseView.uploadVersionSuccess(mAppUploadEntity);
                        }
                    }
                });
    }

    /***
     * 课程分享海报和分享内容
     * @param courseId
     */
    public void courseSharePosterInfo(int courseId) {
        // courseId is forwarded as given. The poster and share data reach the view only when
        // getData() is non-null.
        mDataManager.courseSharePosterInfo(courseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<ShareHBEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ShareHBEntity> baseResultEntity) {
                        mShareHBEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mShareHBEntity != null) {
                            mCourseView.courseSharePosterInfoSuccess(mShareHBEntity);
                        }
                    }
                });
    }

    /***
     * 获取OSS参数
     * @param data
     */
    public void getOSSParams(List<String> data) {
        // The request itself takes no arguments. data is only captured here and handed back to the
        // view together with the returned OSS parameters.
        mDataManager.getOSSParams().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(new DefaultObserver<BaseResultEntity<OssParamsEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<OssParamsEntity> baseResultEntity) {
                        mOssParamsEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mOssParamsEntity != null) {
                            // Passes the parameters and the caller's original list together, so
                            // the view receives both in one callback.
                            mCourseView.getOSSParamsSuccess(mOssParamsEntity, data);
                        }
                    }
                });
    }

}
