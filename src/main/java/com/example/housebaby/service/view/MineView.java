/*
 * Declares the callbacks for the account screens: upload configuration and results, points and
 * study logs, medals, version data, profile details and shared users. Each is passed one entity, a
 * list or a String.
 */
package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;

import java.util.List;

/**
 * Unlike CourseView, uploadFilesSuccess here receives a single String rather than a list, and
 * getOSSParamsSuccess takes only the OssParamsEntity. getUserStudyLogListSuccess reuses
 * ClockUserInfoEntity, the same type CourseView uses for check-in lists.
 */
public interface MineView extends BaseView {
    /**
     * 配置文件请求
     *
     * @param ossParamsEntity
     */
    void getOSSParamsSuccess(OssParamsEntity ossParamsEntity);

    /**
     * 上传文件
     *
     * @param filesUri
     */
    void uploadFilesSuccess(String filesUri);

    /**
     * 用户积分日志查询
     * @param integralEntity
     */
    void getUserIntegralLogListSuccess(IntegralEntity integralEntity);

    /**
     * 用户学习日志查询
     * @param studyEntity
     */
    void getUserStudyLogListSuccess(ClockUserInfoEntity studyEntity);

    /**
     * 用户奖牌列表查询
      * @param prizeEntityList
     */
    void getUserMedalListSuccess(List<MyPrizeEntity> prizeEntityList);

    /**
     * 上传版本查询
     * @param appUploadEntity
     */
    void uploadVersionSuccess(AppUploadEntity appUploadEntity);

    /**
     * 用户信息查询
     * @param personalEntity
     */
    void getUserInfoDetailsSuccess(MyPersonalEntity personalEntity);

    /**
     * 我参与的朋友查询
     * @param myShareUserListEntity
     */
    void myShareUserListSuccess(MyShareUserListEntity myShareUserListEntity);
}
