/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method becomes one request whose relative path is resolved against the base
 * URL set where the Retrofit instance is built. Every method returns an RxJava Observable of
 * BaseResultEntity wrapping the typed payload, so no request goes out until a caller subscribes.
 * Request data travels one of three ways: a RequestBody the caller builds, @Query values added to
 * the URL even on POST, or a list of multipart parts for uploads. The interface keeps no state of
 * its own.
 */
package com.example.housebaby.service.manager;

import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.service.model.BannerEntity;
import com.example.housebaby.service.model.ClockMainInfoEntity;
import com.example.housebaby.service.model.ClockSuccessEntity;
import com.example.housebaby.service.model.ClockUserInfoEntity;
import com.example.housebaby.service.model.ConfigModel;
import com.example.housebaby.service.model.CourseDetailEntity;
import com.example.housebaby.service.model.CourseFirstClassifyEntity;
import com.example.housebaby.service.model.CourseSecondListEntity;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.FirstClassifyEntity;
import com.example.housebaby.service.model.FirstInfoEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.IntegralEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.MyCourseListEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.service.model.MyPrizeEntity;
import com.example.housebaby.service.model.MyShareUserListEntity;
import com.example.housebaby.service.model.OssParamsEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.ShareHBEntity;
import com.example.housebaby.service.model.TypeNameEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitService {

    /**
     * 登录
     */
    @POST("login/wxLogin")
    Observable<BaseResultEntity<LoginEntity>> getAccessToken(@Body RequestBody body);

    /**
     * 刷新用户信息
     */
    @GET("user/refreshInfo")
    Observable<BaseResultEntity<LoginEntity>> refreshInfo();

    /**
     * 实名认证
     * @param body
     */
    @POST("user/auth")
    Observable<BaseResultEntity<Boolean>> idCardAuth(@Body RequestBody body);

    /**
     * 自己的房源列表
     */
    @POST("house/houseUserPage")
    Observable<BaseResultEntity<HouseListEntity>> getMyHouseList(@Body RequestBody body);

    /**
     * 房源类型列表
     */
    @POST("house/houseTypePage")
    Observable<BaseResultEntity<TypeNameEntity>> getHouseTypePage(@Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);

    /**
     * 新增或修改类型
     */
    @POST("house/houseTypeSave")
    Observable<BaseResultEntity<Object>> houseTypeSave(@Body RequestBody body);

    /**
     * 删除类型
     */
    @POST("house/houseTypeDeleted")
    Observable<BaseResultEntity<Object>> houseTypeDeleted(@Query("id") int id);

    /**
     * 搜索房源
     */
    @POST("house/aroundList")
    Observable<BaseResultEntity<List<EstateReleaseSearchEntity>>> houseSearchEstateList(@Body RequestBody body);

    /**
     * 房源反馈
     */
    @POST("index/feedback")
    Observable<BaseResultEntity<Object>> housefeedback(@Body RequestBody body);

    /**
     * 更新发布状态
     */
    @GET("house/updateHouseStatus")
    Observable<BaseResultEntity<Object>> updateHouseStatus(@Query("status") int status, @Query("id") int id);

    /**
     * 提交基本的信息的：
     */
    @POST("index/userBabyInfoAdd")
    Observable<BaseResultEntity<Object>> userBabyInfoAdd(@Body RequestBody body);

    /**
     * 更新基本的信息的：
     */
    @POST("index/userInfoCenterEdit")
    Observable<BaseResultEntity<Object>> userInfoCenterEdit(@Body RequestBody body);

    /**
     * 课程的打赏的列表的数据的获取
     */
    @POST("index/userStudyLogList")
    Observable<BaseResultEntity<ClockUserInfoEntity>> getUserStudyLogList(@Body RequestBody body);

    /**
     * 上传图片
     */
    @Multipart
    @POST("file/uploads")
    Observable<BaseResultEntity<String>> updateMutilImages(@Part List<MultipartBody.Part> files);

    /**
     * 意见反馈：
     */
    @POST("index/feedback")
    Observable<BaseResultEntity<Object>> addFeedbackInfo(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @POST("user/updateUserInfo")
    Observable<BaseResultEntity<Object>> updateUserInfo(@Body RequestBody body);

    /**
     * Posts a body the caller builds to index/userBindMobile. threePartBindPhone posts to
     * login/bindingMobile and returns a LoginEntity, but this call's payload is typed Object. No
     * model class describes its content, so the caller learns only what the BaseResultEntity
     * wrapper reports.
     */
    @POST("index/userBindMobile")
    Observable<BaseResultEntity<Object>> userBindMobile(@Body RequestBody body);

    /**
     *  密码登录
     */
    @POST("login/passwordLogin")
    Observable<BaseResultEntity<LoginEntity>> userPasswordLogin(@Body RequestBody body);

    /**
     *  验证码登录
     */
    @POST("login/codeLogin")
    Observable<BaseResultEntity<LoginEntity>> userSmscodeLogin(@Body RequestBody body);

    /**
     *  发送验证码
     */
    @POST("login/getVerficationCode")
    Observable<BaseResultEntity<String>> sendMsg(@Query("mobile") String mobile,
                                                 @Query("type") int type);

    /**
     *  手机号注册接口
     */
    @POST("login/register")
    Observable<BaseResultEntity<LoginEntity>> userMobileRegister(@Body RequestBody body);

    /**
     *  修改密码利用手机号
     */
    @POST("login/updatePassword")
    Observable<BaseResultEntity<Object>> userEditPassword(@Body RequestBody body);

    /**
     *  修改手机号第一步
     */
    @POST("index/myMobileCheck")
    Observable<BaseResultEntity<Object>> changePhoneFirst(@Body RequestBody body);

    /**
     * 我要上架第一个版本接口
     * @param body
     * @return
     */
    @POST("house/houseAdd")
    Observable<BaseResultEntity<Integer>> releaseHouse(@Body RequestBody body);

    /**
     * 获取房源详情接口
     * @return
     */
    @GET("house/houseDateils")
    Observable<BaseResultEntity<HouseDetailEntity>> getHouseDetail(@Query("id") int id,@Query("latitude") double latitude,@Query("longitude") double longitude);

    /**
     * 获取房源参数配置
     * @return
     */
    @POST("house/configList")
    Observable<BaseResultEntity<HouseConfigEntity>> getHouseConfigData();

    /**
     * 点击搜索显示周边的全部的接口
     * @param body
     * @return
     */
    @POST("house/aroundListAll")
    Observable<BaseResultEntity<List<EstateReleaseSearchEntity>>> searchPointName(@Body RequestBody body);

    /**
     * 创建订单接口
     * @param id
     * @return
     */
    @POST("house/houseOrderAdd")
    Observable<BaseResultEntity<HouseOrderEntity>> createHouseOrder(@Query("id") int id);

    /**
     *获取订单支付的数据
     * @param orderId
     * @param type
     * @return
     */
    @POST("pay/orderPay")
    Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(@Query("orderId") int orderId, @Query("type") int type);

    /**
     * 注销账户
     * @return
     */
    @POST("user/deleteUser")
    Observable<BaseResultEntity<Object>> userLogout();

    /**
     * 用户删除房源（site)
     * @param houseId
     * @return
     */
    @GET("house/houseDeleted")
    Observable<BaseResultEntity<Object>> houseDeleted(@Query("orderId")int houseId);

    /**
     * 判断手机号是否已存在
     * @param mobile
     * @return
     */
    @POST("login/verificationMobile")
    Observable<BaseResultEntity<Boolean>> judgePhoneExist(@Query("mobile") String mobile);

    /**
     * 查看他人主页的房源列表
     * @param body
     * @return
     */
    @POST("house/houseUserPageOne")
    Observable<BaseResultEntity<HouseListEntity>> getFirstMyHouse(@Body RequestBody body);

    /**
     * 首页最新房源列表
     * @return
     */
    @POST("index/housePage")
    Observable<BaseResultEntity<HouseListEntity>> getHouseListPage(@Body RequestBody body);

    /**
     * 获取首页房源推荐
     * @param body
     * @return
     */
    @POST("index/houseRecommendPage")
    Observable<BaseResultEntity<HouseListEntity>> getHouseRecommendPage(@Body RequestBody body);

    /**
     * 首页条件查询图表数据
     * @param body
     * @return
     */
    @POST("index/houseAtlasData")
    Observable<BaseResultEntity<HouseMapEntity>> getHouseAtlasData(@Body RequestBody body);

    /**
     * 根据名称搜索房源名
     * @param body
     * @return
     */
    @POST("house/houseEstateList")
    Observable<BaseResultEntity<List<SearchListEntity>>> getHouseByNameEstateList(@Body RequestBody body);

    /**
     * 获取首页房源配置
     * @return
     */
    @POST("index/homeConfigInfo")
    Observable<BaseResultEntity<FirstInfoEntity>> getHomeConfigInfo();

    /**
     * 首页获取点击搜索获取搜索列表
     * @param body
     * @return
     */
    @POST("index/houseEstateList")
    Observable<BaseResultEntity<List<SearchListEntity>>> getHouseEstateList(@Body RequestBody body);

    /**
     * 首页获取banner数据
     * @return
     */
    @POST("index/carouselListInfo")
    Observable<BaseResultEntity<List<BannerEntity>>> getFirstBannerList();

    /**
     * 获取oss配置参数
     * @return
     */
    @POST("index/aliyunStsVoucher")
    Observable<BaseResultEntity<OssParamsEntity>> getOSSParams();

    /**
     *获取当前用户的开关状态
     * @return
     */
    @POST("index/switch")
    Observable<BaseResultEntity<Object>> switchVip();

    /**
     * 根据客户端类型获取开关状态
     * @return
     */
    @POST("index/androidSwitch")
    Observable<BaseResultEntity<Integer>> switchAndroidVip();

    /**
     * 三方登录绑定手机号
     * @param body
     * @return
     */
    @POST("login/bindingMobile")
    Observable<BaseResultEntity<LoginEntity>> threePartBindPhone(@Body RequestBody body);

    /**
     * 单多张图片上传
     * @param files
     * @return
     */
    @Multipart
    @POST("house/upload")
    Observable<BaseResultEntity<String>> updateImages(@Part List<MultipartBody.Part> files);

    /**
     * 配置文件数据接口
     * @return
     */
    @GET("login/config1")
    Observable<BaseResultEntity<ConfigModel>> getConfigData();

    /**
     * 获取首页banner图数据
     * @param body
     * @return
     */
    @POST("advertise/advertiseAll")
    Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBannerData(@Body RequestBody body);

    /**
     * 用户注册后绑定邀请码
     * @param body
     * @return
     */
    @POST("index/userRedeemCodeAdd")
    Observable<BaseResultEntity<Object>> userCodeAddCommit(@Body RequestBody body);

    /**
     * 用户基础信息第一次的数据获取
     * @return
     */
    @POST("index/userInfoDetails")
    Observable<BaseResultEntity<MyPersonalEntity>> getUserInfoDetails();

    /**
     * 获取用户的课程的数据
     * @param body
     * @return
     */
    @POST("index/myCourseInfoList")
    Observable<BaseResultEntity<MyCourseListEntity>> getMyCourseInfoList(@Body RequestBody body);

    /**
     * 获取我的课程分类的数据
     * @return
     */
    @POST("index/myCourseCataList")
    Observable<BaseResultEntity<List<CourseFirstClassifyEntity>>> getMyCourseTopClassify();

    /**
     * 获取积分明细数据
     * @param body
     * @return
     */
    @POST("index/userIntegralLogList")
    Observable<BaseResultEntity<IntegralEntity>> getUserIntegralLogList(@Body RequestBody body);

    /**
     * 获取用户的徽章列表数据
     * @return
     */
    @POST("index/userMedalList")
    Observable<BaseResultEntity<List<MyPrizeEntity>>> getUserMedalList();

    /**
     * 获取根据分类打开的数据
     * @param body
     * @return
     */
    @POST("index/courseCataSubInfolist")
    Observable<BaseResultEntity<List<CourseFirstClassifyEntity>>> getCourseFirstClassify(@Body RequestBody body);

    /**
     * 第一个app版本的接口之首页一级节点的分类列表
     * @return
     */
    @POST("index/courseCataListInfo")
    Observable<BaseResultEntity<List<FirstClassifyEntity>>> firstClassifyListInfo();

    /**
     * 根据二级节点获取选修课的列表的数据
     * @param body
     * @return
     */
    @POST("index/courseInfoList")
    Observable<BaseResultEntity<CourseSecondListEntity>> getCourseInfoListData(@Body RequestBody body);

    /**
     * 打开研习课的详情数据
     * @param body
     * @return
     */
    @POST("index/courseInfoDetails")
    Observable<BaseResultEntity<CourseDetailEntity>> getCourseInfoDetails(@Body RequestBody body);

    /**
     * 获取课程的打卡数据
     * @param body
     * @return
     */
    @POST("index/courseCheckInfoList")
    Observable<BaseResultEntity<ClockUserInfoEntity>> getClockInfoList(@Body RequestBody body);

    /**
     * 获取打卡信息的详情数据
     * @param body
     * @return
     */
    @POST("index/courseSectionInfoDetails")
    Observable<BaseResultEntity<ClockMainInfoEntity>> courseSectionInfoDetails(@Body RequestBody body);

    /**
     * 获取用户绑定码接口
     * @param body
     * @return
     */
    @POST("index/myShareUserList")
    Observable<BaseResultEntity<MyShareUserListEntity>> myShareUserList(@Body RequestBody body);

    /**
     * 获取分享海报的数据
     * @param body
     * @return
     */
    @POST("index/courseSharePosterInfo")
    Observable<BaseResultEntity<ShareHBEntity>> courseSharePosterInfo(@Body RequestBody body);

    /**
     * 提交课程打卡的数据
     * @param body
     * @return
     */
    @POST("index/courseCheckInfoAdd")
    Observable<BaseResultEntity<ClockSuccessEntity>> saveMyClockInfo(@Body RequestBody body);

    /**
     * 用户给打卡的数据点赞
     * @param body
     * @return
     */
    @POST("index/courseCheckLikeInfo")
    Observable<BaseResultEntity<Object>> courseCheckLikeInfo(@Body RequestBody body);

    /**
     * 用户给课程添加评论
     * @param body
     * @return
     */
    @POST("index/courseCheckCommentInfoAdd")
    Observable<BaseResultEntity<List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean>>> courseCheckCommentInfoAdd(@Body RequestBody body);

    /**
     * 版本更新数据接口
     * @return
     */
    @GET("apk/getApk")
    Observable<BaseResultEntity<AppUploadEntity>> uploadVersion();
}
