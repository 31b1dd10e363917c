/*
 * Declares the result callbacks for the course, check-in, upload and home-page screens. Each
 * method receives one parsed entity, a list of entities, or nothing at all. The implementing
 * class, which must also satisfy BaseView, decides what to show. The interface holds no state and
 * fixes no order of calls, so any sequencing between these results lives with whoever calls them.
 */
package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.BannerEntity;
import com.example.housebaby.service.model.ClockMainInfoEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.CourseDetailEntity;
import com.example.housebaby.service.model.CourseFirstClassifyEntity;
import com.example.housebaby.service.model.CourseSecondListEntity;
import com.example.housebaby.service.model.FirstClassifyEntity;
import com.example.housebaby.service.model.FirstInfoEntity;
import com.example.housebaby.service.model.MyCourseListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.ShareHBEntity;

import java.util.List;

/**
 * Here getOSSParamsSuccess takes a List<String> as well as the OssParamsEntity, while MineView
 * declares a one-argument version, so a class implementing both interfaces must provide two
 * overloads. uploadVersionSuccess has the same signature in both interfaces and is implemented
 * once. courseCheckLikeInfo and courseCheckCommentInfoAddSuccess carry an int position next to
 * their data. saveMyClockInfoSuccess carries no data.
 */
public interface CourseView extends BaseView {
    /**
     * 首页配置信息设置
     * @param firstInfoEntity
     */
    void getHomeConfigInfoSuccess(FirstInfoEntity firstInfoEntity);

    /**
     * 推荐课程信息查询
     * @param courseSecondListEntity
     */
    void getCourseInfoListDataSuccess(CourseSecondListEntity courseSecondListEntity);

    /**
     * OSS本地配置信息查询
     * @param ossParamsEntity
     * @param uriList
     */
    void getOSSParamsSuccess(OssParamsEntity ossParamsEntity, List<String> uriList);

    /**
     * 上传文件
     *
     * @param mNetWorkUrlList
     */
    void uploadFilesSuccess(List<String> mNetWorkUrlList);

    /**
     * 保存打卡记录
     */
    void saveMyClockInfoSuccess();

    /**
     * 我参与的课程信息
     * @param myCourseListEntity
     */
    void getMyCourseInfoListSuccess(MyCourseListEntity myCourseListEntity);

    /**
     * 课程分类二级查询信息
     *
     * @param courseFirstClassifyEntityList
     */
    void getCourseFirstClassifySuccess(List<CourseFirstClassifyEntity> courseFirstClassifyEntityList);

    /**
     * 课程详细信息查询
     * @param courseDetailEntity
     */
    void getCourseInfoDetailsSuccess(CourseDetailEntity courseDetailEntity);

    /**
     *  课程下面的打卡数据查询
     * @param clockUserInfoEntity
     */
    void getClockInfoListSuccess(ClockUserInfoEntity clockUserInfoEntity);

    /**
     * 课程打卡信息点赞
     * @param position
     * @param type
     */
    void courseCheckLikeInfo(int position,int type);

    /**
     * 课程打卡信息评论
     * @param commentList
     * @param position
     */
    void courseCheckCommentInfoAddSuccess(List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean> commentList, int position);

    /**
     * 上传版本查询
     * @param appUploadEntity
     */
    void uploadVersionSuccess(AppUploadEntity appUploadEntity);

    /**
     * 课程海报生成成功
     * @param shareHBEntity
     */
    void courseSharePosterInfoSuccess(ShareHBEntity shareHBEntity);

    /**
     * 首页右侧分类列表查询数据
     * @param firstClassifyEntityList
     */
    void firstClassifyListInfoSuccess(List<FirstClassifyEntity> firstClassifyEntityList);

    /**
     * 首页Banner列表查询
     * @param bannerEntityList
     */
    void getFirstBannerListSuccess(List<BannerEntity> bannerEntityList);

    /**
     * 打开播放视频页面 获取最新数据
     * @param clockMainInfoEntity
     */
    void courseSectionInfoDetailsSuccess(ClockMainInfoEntity clockMainInfoEntity);

}
