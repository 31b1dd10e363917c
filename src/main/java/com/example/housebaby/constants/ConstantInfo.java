/*
 * Holds process-wide mutable state as public static fields: login session, user profile, location,
 * feature flags, preset option lists and service endpoints. Nothing is synchronized, and values
 * live only in memory. The logout paths in the base classes reset a subset of them and copy it
 * into SPUtils. Fields without an initializer start as null, 0 or false, and readers must expect
 * those values until other code assigns them.
 */
package com.example.housebaby.constants;

import com.example.housebaby.service.model.HouseConfigEntity;

import java.util.ArrayList;
import java.util.List;

public class ConstantInfo {

    public static String weixiuImg; //报修
    public static String baojieImg; //接待列表
    /**
     * Starts as an empty string rather than null, so it can be concatenated or length-checked
     * before a value arrives.
     */
    public static String customer = ""; //联系客服电话
    public static String currentLocationInfo; //当前位置信息
    public static String deleteUserNotice; //注销须知

    public static boolean isShowPhase = true; //是否显示阶段信息
    public static boolean isStatus = false; //阶段审核状态跳转标识
    /**
     * A single mutable list created at class load and shared by every reader.
     */
    public static List<Integer> recordLocalSubject = new ArrayList<>();//次数
    public static boolean isMyAnswerShow = true; //作答解析
    public static boolean isLoginSuccess = false; //登录成功标识
    public static boolean isReleaseSuccess = false; //发布成功标识
    public static boolean isFirstLoad = true; //首次进入

    /**
     * Final and ending in a slash, so relative API paths can be appended directly.
     */
    public static final String baseUrl = "https://api.housebaby.example/api/";

    public static final String H5ShareUrl = "https://api.housebaby.example/h5/";

    public static String activityDesc = "https://demo.vendor.example:60101/wechatimages/activity_info.png";
    public static String errorUrl = "http://images.housebaby.example/image/f15105c1281040b95f8c6f30832591c.jpg";

    public static String nickName; //nickname
    public static String headIcon = ""; //头像
    public static int agentId; //agentId
    public static int studyPhaseId = 0; //阶段
    public static int schoolId; //schoolId
    public static String appName = "-公共基础状元题库"; //appName
    public static String appShareLogo = ""; //appShareLogo

    /**
     * Built once at class load by appending a page name to H5ShareUrl. This field and the next are
     * not final, so later code can repoint them.
     */
    public static String privacyArgumentUrl = ConstantInfo.H5ShareUrl+"privacyProtocol.html"; //隐私协议
    public static String useArgumentUrl =  ConstantInfo.H5ShareUrl+"userProtocol.html"; //用户协议
    public static String women;
    public static List<String> feedbackList; //问题反馈提交栏
    public static boolean isWalkStop = true; //是否停止
    public static boolean isNight = false; //夜间模式
    public static int sizeType = 2; //字体
    public static int speedType = 3; //倍速
    public static float size = 1.0f; //倍速
    public static int targetId = 0; //接待专家跳转到专家界面
    public static int welcomeSubjectIds = 0; //welcomeSubjectIds
    public static String hcJson = ""; //欢迎页的省、城市json
    public static int countOnCreate = 0; //停泊次数
    public static boolean isProvideReal = false; //是否投递了真实问题

    public static int changeModelPosition = 0; //切换模型索引

    /**
     * MyApplication.onCreate clears this and adds three empty strings, so after startup it holds
     * three entries unless other code changes it.
     */
    public static List<String> testData = new ArrayList<>(); //测试数据
    public static String testPicOne = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.faxingsj.com%2Fuploads%2F2017-12%2F05-102818_903.jpg&refer=http%3A%2F%2Fwww.faxingsj.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1624856003&t=cfcbdf4b562cd723fe3438422e96e39d";
    public static String testPicTwo = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201805%2F20%2F20180520143605_mhksn.thumb.400_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1624850393&t=d51dbd424ef02292e298f105b5cce15f";
    public static String testPicThree = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20170923%2F9cc6ccdee91148b2a21441188ca08833.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1624856003&t=8060f9631554359314aebfe4c01d9384";
    public static String testMp4 = "http://images.media.example/whqj/image/p3a9hv7y.mp4";

    /**
     * An empty string means no logged-in user. BaseActivity acts on LOGIN_EXIT only while this is
     * non-empty, and goOutLogin resets it and stores it under the token key.
     */
    public static String user_token = ""; //token
    /**
     * 0 after logout, saved under the userId key.
     */
    public static int userId = 0; //userId
    public static String cityName; //年级位置
    public static String userPhone = ""; //手机号
    public static String mCity; //城市
    public static String welcomeCity; //welcomeCity
    public static String mRegion; //地区
    public static String province; //当前省份
    public static String welcomeProvince; //welcomeProvince
    public static String key = ""; //key
    /**
     * Passed to WXAPIFactory.createWXAPI and registerApp by wxInit in both base classes.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID"; //微信APPID
    public static String mAppId = "YOUR_TENCENT_APP_ID"; //腾讯SDKAPPID
    public static boolean isModify = false; //是否修改手机号

    /**
     * Both are 0.0 until assigned.
     */
    public static double lat; //纬度
    public static double lng; //经度
    /**
     * Has a default city at class load, but goOutLogin sets it to an empty string, so readers may
     * see either.
     */
    public static String city = "青岛"; //城市

    public static int isGrounding = 0; //是否上架
    public static boolean isSwitch = false; //是否提示

    /**
     * These three start as true, and goOutLogin sets them back to true and persists them under
     * skipNext, addMyWrong and removeMyWrong.
     */
    public static boolean rightSkipNext = true; //答对是否跳到下一页
    public static boolean addMyWrong = true; //是否把错题加入我的错题
    public static boolean removeMyWrong = true; //是否把对题在我的错题中移除

    public static boolean isLocationSuccess = false; //当前定位是否成功

    public static boolean changePhone = false; //第三方注册后登录，去补充手机号
    public static boolean isSetSubject = false; //第三方注册后补充手机号，第一次设置科目
    public static boolean isCanGoBack = false; //第三方注册后补充手机号，第一次设置科目
    public static boolean judgeAnswer = false; //防抖动

    public static int count = 0; //点击次数
    public static String currentTime = ""; //点击时间

    /**
     * These option lists are null until assigned elsewhere, so readers need a null check.
     */
    public static List<String> houseShi; //houseShi
    public static List<String> houseTing; //houseTing
    public static List<String> houseWei; //houseWei
    public static List<String> paymentMethods; //paymentMethods
    public static List<String> orientations; //朝向
    public static List<String> searchDistance; //searchDistance
    public static List<String> searchMoney; //searchMoney

    public static boolean addShopCardSuccess = false; //添加购物车成功
    public static boolean isUpdateUserInfo = false; //修改个人信息状态
    public static boolean isRefreshOrder = false; //是否刷新报修订单列表
    public static boolean isRefreshInviteOrder = false; //是否刷新邀请订单
    public static boolean isRefreshExpress = false; //是否刷新物流

    public static boolean isWithdrawSuccess = false; //是否提现成功

    public static int currentTiType = 1; //是否点击选择后的多选
    public static String schoolName = ""; //schoolName
    public static int subjectId = 0; //subjectId
    public static int totalCoin = 0; //totalCoin
    public static boolean isVip = false; //isVip
    public static List<HouseConfigEntity.FacilitiesBean> houseConfigEntityList; //houseConfigEntityList
    public static String houseConfigStr; //房屋配置
    public static boolean isLastPage = false; //是否是最后一页
    public static boolean isAndroid = false; //是否是Android

    public static String accessKeyId="";//阿里云ID
    public static String accessKeySecret="";//阿里云密钥
    public static String accessStsToken="";//阿里云token
    public static String bucketName="moba-2023";//阿里云bucket
    public static String endpoint="https://oss-cn-beijing.aliyuncs.com";//阿里云源
    public static String osstpdz="https://images.oss.example/";//阿里云域名

}
