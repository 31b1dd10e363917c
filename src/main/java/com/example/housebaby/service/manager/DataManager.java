/*
 * Turns each API call's arguments into a request for one shared Retrofit service and hands back
 * the service's Observable wrapped by postErrorEvents. service() keeps a single client and service
 * per base URL in static fields, and each DataManager takes the current one when it is
 * constructed. Every public method follows the same path: it packs its arguments with body(...) or
 * passes them as plain arguments, calls the matching RetrofitService method, and wraps the result.
 * Nothing is sent until a caller subscribes. Each subscription runs the request again and fires
 * its own events.
 */
package com.example.housebaby.service.manager;

import android.content.Context;
import android.text.TextUtils;

import com.example.housebaby.base.BaseResultEntity;
import com.example.housebaby.constants.ConstantInfo;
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
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.SPUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the request bodies and calls RetrofitService. The base URL is the system property
 * "housebaby.baseUrl" (default ConstantInfo.baseUrl); the saved login token goes in the "token"
 * header. A failed connection posts CONNECT_ERROR, a code 401 answer posts LOGIN_EXIT.
 */
public class DataManager {
    /**
     * Content type of every JSON body built by body(); RequestBody.create attaches it, so Retrofit
     * sends it as the request's Content-Type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson instance serves both the response converter and body(), so request and answer JSON
     * share the same settings.
     */
    private static final Gson GSON = new Gson();
    /**
     * Page size of getMyHouseList, getFirstHouseListData and getFirstMyHouse; some other paged
     * calls take the size from the caller or fix it at 100, and the pageIndex calls send no size
     * at all.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Base URL that sService was built for; null until the first service() call, so that first
     * call always builds.
     */
    private static String sUrl;
    /**
     * Shared service, replaced only when service() sees a different base URL; it is read and
     * written only inside the synchronized service().
     */
    private static RetrofitService sService;
    /**
     * Taken once in the constructor, so this DataManager keeps the service for the URL that was
     * current at its creation, even if the property changes later.
     */
    private final RetrofitService mService;

    /**
     * The context is not used; construction only fetches the shared service.
     */
    public DataManager(Context context) {
        mService = service();
    }

    /**
     * Returns the cached service and rebuilds it when the URL differs from sUrl; synchronized on
     * the class so two calls cannot both build and race on sUrl and sService.
     */
    private static synchronized RetrofitService service() {
        // Read on every call, so after System.setProperty("housebaby.baseUrl", u) the next new
        // DataManager gets a client for u; Retrofit rejects a base URL whose path does not end in
        // a slash, so such a value makes this method throw.
        String url = System.getProperty("housebaby.baseUrl", ConstantInfo.baseUrl);
        if (!url.equals(sUrl)) {
            // The interceptor runs for every request made through this client.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // The token is read when each request is made, not when the client is built, so a
                // newly saved or cleared token applies to the next request without rebuilding
                // anything.
                String token = (String) SPUtils.get("token", "");
                Request.Builder builder = chain.request().newBuilder();
                // TextUtils.isEmpty also covers null, so a missing or empty token sends no token
                // header rather than an empty one.
                if (!TextUtils.isEmpty(token)) {
                    // header() replaces any token header already on the request instead of adding
                    // a second one.
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build();
            // A new OkHttpClient and service are built for each distinct URL; the old ones are
            // simply dropped from the static fields.
            sService = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(RetrofitService.class);
            // Recorded only after the build succeeds, so a failing build leaves the old URL and
            // service in place and the next call tries again.
            sUrl = url;
        }
        return sService;
    }

    /** A refused token (401) posts LOGIN_EXIT and a failed connection CONNECT_ERROR; the answer itself passes on. */
    private static <T extends BaseResultEntity<?>> Observable<T> postErrorEvents(Observable<T> o) {
        // doOnNext sees each parsed answer before the subscriber does.
        return o.doOnNext(r -> {
            // This checks the code inside a successfully parsed body. An HTTP 401 status does not
            // reach here: Retrofit turns a non-2xx status into an HttpException, which is not an
            // IOException, so it posts neither event.
            if (r.getCode() == 401) {
                // The server's message travels with the event, and the answer still continues to
                // the subscriber, which also sees code 401.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventState.LOGIN_EXIT, r.getMessage()));
            }
        }).doOnError(e -> {
            // Only IOException counts as a connection failure, and timeouts are included because
            // SocketTimeoutException is an IOException. Errors of every type still reach the
            // subscriber's onError.
            if (e instanceof IOException) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventState.CONNECT_ERROR, e.getMessage()));
            }
        });
    }

    /** A JSON object of the key/value pairs; null values are left out. */
    private static RequestBody body(Object... kv) {
        // LinkedHashMap keeps keys in argument order, so the JSON fields come out in the order
        // passed; a repeated key keeps its first position but takes the last value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments must come in key/value pairs: an odd count throws
        // ArrayIndexOutOfBoundsException at the last key, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        // Boxed numbers become JSON numbers and lists become arrays; e.g. body("status", 1,
        // "name", null, "ids", a list of 3 and 5) gives {"status":1,"ids":[3,5]}.
        return RequestBody.create(JSON, GSON.toJson(map));
    }

    // login
    public Observable<BaseResultEntity<Boolean>> judgePhoneExist(String mobile) {
        // Passes the argument straight to RetrofitService without building a JSON body.
        return postErrorEvents(mService.judgePhoneExist(mobile));
    }

    public Observable<BaseResultEntity<String>> sendMsg(String mobile, int type) {
        return postErrorEvents(mService.sendMsg(mobile, type));
    }

    public Observable<BaseResultEntity<LoginEntity>> userMobileRegister(String mobile, String code, String password) {
        return postErrorEvents(mService.userMobileRegister(body("mobile", mobile, "password", password, "code", code)));
    }

    public Observable<BaseResultEntity<LoginEntity>> userPasswordLogin(String mobile, String password) {
        // Neither this nor the other login calls saves the returned token; the interceptor sends
        // one only after something stores it under "token" in SPUtils.
        return postErrorEvents(mService.userPasswordLogin(body("mobile", mobile, "password", password)));
    }

    /**
     * Takes the code before the mobile, the reverse of the other login calls; the body is keyed,
     * so swapped arguments at a call site would send the code under mobile.
     */
    public Observable<BaseResultEntity<LoginEntity>> userSmscodeLogin(String code, String mobile) {
        return postErrorEvents(mService.userSmscodeLogin(body("mobile", mobile, "code", code)));
    }

    public Observable<BaseResultEntity<Object>> userEditPassword(String mobile, String password, String code) {
        return postErrorEvents(mService.userEditPassword(body("mobile", mobile, "password", password, "code", code)));
    }

    public Observable<BaseResultEntity<LoginEntity>> getAccessToken(String code) {
        return postErrorEvents(mService.getAccessToken(body("code", code)));
    }

    public Observable<BaseResultEntity<LoginEntity>> threePartBindPhone(String mobile, String code, String wxCode) {
        return postErrorEvents(mService.threePartBindPhone(body("mobile", mobile, "code", code, "wxCode", wxCode)));
    }

    public Observable<BaseResultEntity<Object>> userBabyInfoAdd(String name, int sex, String born) {
        // sex goes out as a JSON number and born as the given string; the keys are sent exactly as
        // written here.
        return postErrorEvents(mService.userBabyInfoAdd(body("baby_name", name, "baby_sex", sex, "baby_brithday", born)));
    }

    public Observable<BaseResultEntity<Boolean>> idCardAuth(String mobile, String idCardNo, String truename) {
        return postErrorEvents(mService.idCardAuth(body("mobile", mobile, "idCardNo", idCardNo, "truename", truename)));
    }

    public Observable<BaseResultEntity<Object>> changePhoneFirst(String mobile, String code) {
        return postErrorEvents(mService.changePhoneFirst(body("mobile", mobile, "code", code)));
    }

    public Observable<BaseResultEntity<Object>> userBindMobile(String mobile, String code) {
        return postErrorEvents(mService.userBindMobile(body("mobile", mobile, "code", code)));
    }

    // houses
    public Observable<BaseResultEntity<HouseConfigEntity>> getHouseConfigData() {
        return postErrorEvents(mService.getHouseConfigData());
    }

    public Observable<BaseResultEntity<HouseListEntity>> getMyHouseList(int status, int page) {
        // status, page and the fixed size of 10 are ints, so all three are always sent; the page
        // goes under the key pageNumber.
        return postErrorEvents(mService.getMyHouseList(body("status", status, "pageNumber", page, "pageSize", PAGE_SIZE)));
    }

    public Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBannerData(int city) {
        // city is an int here and goes out as a JSON number, while getFirstHouseListData sends
        // city as a string under the same key.
        return postErrorEvents(mService.getFirstBannerData(body("city", city)));
    }

    public Observable<BaseResultEntity<HouseListEntity>> getFirstHouseListData(String city, String keyword, int page) {
        // Calls getHouseRecommendPage; a null city or keyword is left out of the body instead of
        // being sent as null.
        return postErrorEvents(mService.getHouseRecommendPage(body("city", city, "keyword", keyword,
                "pageNumber", page, "pageSize", PAGE_SIZE)));
    }

    public Observable<BaseResultEntity<Object>> housefeedback(String content, int houseId, String type) {
        return postErrorEvents(mService.housefeedback(body("content", content, "houseId", houseId, "type", type)));
    }

    public Observable<BaseResultEntity<Object>> houseDeleted(int houseId) {
        // Both arguments go straight to RetrofitService, as in updateHouseStatus, with no JSON
        // body.
        return postErrorEvents(mService.houseDeleted(houseId));
    }

    public Observable<BaseResultEntity<Object>> updateHouseStatus(int status, int id) {
        return postErrorEvents(mService.updateHouseStatus(status, id));
    }

    public Observable<BaseResultEntity<HouseListEntity>> getHouseListPage(Integer type, int pageSize, int page, String money,
            String houseShi, String orientation, String distance, Integer houseEstateId, List<Integer> facilityIds, Integer userId) {
        // The boxed type, houseEstateId and userId, and any null string or list, drop out of the
        // body, so null sends no such filter; lat and lng are read from ConstantInfo at the moment
        // of the call.
        return postErrorEvents(mService.getHouseListPage(body("type", type, "pageSize", pageSize, "pageNumber", page, "money", money,
                "houseShi", houseShi, "orientation", orientation, "distance", distance, "houseEstateId", houseEstateId,
                "facilityIds", facilityIds, "userId", userId, "latitude", ConstantInfo.lat, "longitude", ConstantInfo.lng)));
    }

    public Observable<BaseResultEntity<HouseListEntity>> getMapHouseListPage(int houseEstateId, Integer type, String money,
            String houseShi, String orientation, String distance, List<Integer> facilityIds) {
        // Same endpoint as getHouseListPage, but it asks only for page 1 with 100 items and sends
        // no userId; houseEstateId is an int here and is always sent.
        return postErrorEvents(mService.getHouseListPage(body("type", type, "pageSize", 100, "pageNumber", 1, "money", money,
                "houseShi", houseShi, "orientation", orientation, "distance", distance, "houseEstateId", houseEstateId,
                "facilityIds", facilityIds, "latitude", ConstantInfo.lat, "longitude", ConstantInfo.lng)));
    }

    public Observable<BaseResultEntity<List<SearchListEntity>>> getHouseEstateList(String name, Integer type) {
        // The location comes from ConstantInfo at call time; a null type is left out.
        return postErrorEvents(mService.getHouseEstateList(body("name", name, "type", type, "latitude", ConstantInfo.lat,
                "longitude", ConstantInfo.lng)));
    }

    public Observable<BaseResultEntity<List<SearchListEntity>>> getHouseByNameEstateList(String name) {
        return postErrorEvents(mService.getHouseByNameEstateList(body("name", name)));
    }

    public Observable<BaseResultEntity<HouseDetailEntity>> getHouseDetail(int id) {
        // The location is passed as separate arguments, not in a JSON body.
        return postErrorEvents(mService.getHouseDetail(id, ConstantInfo.lat, ConstantInfo.lng));
    }

    public Observable<BaseResultEntity<LoginEntity>> refreshInfo() {
        return postErrorEvents(mService.refreshInfo());
    }

    public Observable<BaseResultEntity<List<EstateReleaseSearchEntity>>> houseSearchEstateList(String name, String city) {
        return postErrorEvents(mService.houseSearchEstateList(body("name", name, "city", city)));
    }

    public Observable<BaseResultEntity<List<EstateReleaseSearchEntity>>> searchPointName(String name) {
        return postErrorEvents(mService.searchPointName(body("name", name)));
    }

    public Observable<BaseResultEntity<Integer>> releaseHouse(int houseEstateId, int type, String money, String paymentMethod,
            String houseShi, String houseTing, String houseWei, String houseAcreage, String orientation, String desc,
            String detailImages, String images, String houseBuilde, String houseUnit, String houseNumber, String name,
            String latitude, String longitude, List<Long> facilityIds, String province, String city, String region,
            String street, int id, String address, int typeId) {
        // The ints id, type, houseEstateId and typeId are always sent, even when 0; strings and
        // facilityIds drop out when null. facilityIds is a List<Long> here, unlike the
        // List<Integer> of the search calls, and both serialize to a JSON array of numbers.
        return postErrorEvents(mService.releaseHouse(body("houseEstateId", houseEstateId, "type", type, "money", money,
                "paymentMethod", paymentMethod, "houseShi", houseShi, "houseTing", houseTing, "houseWei", houseWei,
                "houseAcreage", houseAcreage, "orientation", orientation, "desc", desc, "detailImages", detailImages,
                "images", images, "houseBuilde", houseBuilde, "houseUnit", houseUnit, "houseNumber", houseNumber,
                "name", name, "latitude", latitude, "longitude", longitude, "facilityIds", facilityIds,
                "province", province, "city", city, "region", region, "street", street, "id", id,
                "address", address, "typeId", typeId)));
    }

    public Observable<BaseResultEntity<String>> updateMutilImages(List<MultipartBody.Part> parts) {
        // The multipart parts go to RetrofitService unchanged and body() is not used, the same as
        // in updateImages, which calls a different service method.
        return postErrorEvents(mService.updateMutilImages(parts));
    }

    public Observable<BaseResultEntity<HouseOrderEntity>> createHouseOrder(int houseId) {
        return postErrorEvents(mService.createHouseOrder(houseId));
    }

    public Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(int orderId, int type) {
        return postErrorEvents(mService.getOrderPayParam(orderId, type));
    }

    public Observable<BaseResultEntity<HouseListEntity>> getFirstMyHouse(int page, String name, String money, Integer status,
            String houseShi, String orientation, String distance, List<Integer> facilityIds, Integer typeId) {
        // Filters are handled as in getHouseListPage, with name, status and typeId added; the size
        // is PAGE_SIZE.
        return postErrorEvents(mService.getFirstMyHouse(body("pageNumber", page, "pageSize", PAGE_SIZE, "name", name, "money", money,
                "status", status, "houseShi", houseShi, "orientation", orientation, "distance", distance,
                "facilityIds", facilityIds, "typeId", typeId, "latitude", ConstantInfo.lat, "longitude", ConstantInfo.lng)));
    }

    public Observable<BaseResultEntity<HouseMapEntity>> getHouseAtlasData(Integer type, String money, String houseShi,
            String orientation, String distance, List<Integer> facilityIds) {
        // Sends no paging keys, only the filters and the current location.
        return postErrorEvents(mService.getHouseAtlasData(body("type", type, "money", money, "houseShi", houseShi,
                "orientation", orientation, "distance", distance, "facilityIds", facilityIds,
                "latitude", ConstantInfo.lat, "longitude", ConstantInfo.lng)));
    }

    public Observable<BaseResultEntity<Object>> houseTypeSave(Integer id, String name) {
        // A null id drops out of the body, so that request carries only name.
        return postErrorEvents(mService.houseTypeSave(body("id", id, "name", name)));
    }

    public Observable<BaseResultEntity<TypeNameEntity>> getHouseTypePage() {
        // Asks for page 1 with 100 entries, passed as plain arguments.
        return postErrorEvents(mService.getHouseTypePage(1, 100));
    }

    public Observable<BaseResultEntity<Object>> houseTypeDeleted(int id) {
        return postErrorEvents(mService.houseTypeDeleted(id));
    }

    // courses
    public Observable<BaseResultEntity<FirstInfoEntity>> getHomeConfigInfo() {
        return postErrorEvents(mService.getHomeConfigInfo());
    }

    public Observable<BaseResultEntity<List<BannerEntity>>> getFirstBannerList() {
        return postErrorEvents(mService.getFirstBannerList());
    }

    public Observable<BaseResultEntity<List<FirstClassifyEntity>>> firstClassifyListInfo() {
        return postErrorEvents(mService.firstClassifyListInfo());
    }

    public Observable<BaseResultEntity<List<CourseFirstClassifyEntity>>> getCourseFirstClassify(int id) {
        return postErrorEvents(mService.getCourseFirstClassify(body("id", id)));
    }

    public Observable<BaseResultEntity<List<CourseFirstClassifyEntity>>> getMyCourseTopClassify() {
        return postErrorEvents(mService.getMyCourseTopClassify());
    }

    public Observable<BaseResultEntity<CourseSecondListEntity>> getCourseInfoListData(int page, int courseFirstClassifyId) {
        // Course calls send the page under the key page, house calls use pageNumber, and the user
        // calls below use pageIndex.
        return postErrorEvents(mService.getCourseInfoListData(body("page", page, "courseFirstClassifyId", courseFirstClassifyId)));
    }

    public Observable<BaseResultEntity<CourseDetailEntity>> getCourseInfoDetails(int id) {
        return postErrorEvents(mService.getCourseInfoDetails(body("id", id)));
    }

    public Observable<BaseResultEntity<MyCourseListEntity>> getMyCourseInfoList(int page, int pageSize) {
        // The size comes from the caller here, not from PAGE_SIZE.
        return postErrorEvents(mService.getMyCourseInfoList(body("page", page, "pageSize", pageSize)));
    }

    public Observable<BaseResultEntity<ClockUserInfoEntity>> getClockInfoList(int page, int pageSize) {
        return postErrorEvents(mService.getClockInfoList(body("page", page, "pageSize", pageSize)));
    }

    public Observable<BaseResultEntity<Object>> courseCheckLikeInfo(int courseCheckId) {
        return postErrorEvents(mService.courseCheckLikeInfo(body("courseCheckId", courseCheckId)));
    }

    public Observable<BaseResultEntity<List<ClockUserInfoEntity.DataBean.CourseCheckCommentInfoBean>>> courseCheckCommentInfoAdd(
            int courseId, int courseCheckId, String commentContent) {
        // The answer's data is a list of the comment type nested in ClockUserInfoEntity, the same
        // type that a post's comment list holds.
        return postErrorEvents(mService.courseCheckCommentInfoAdd(body("courseId", courseId, "courseCheckId", courseCheckId,
                "commentContent", commentContent)));
    }

    public Observable<BaseResultEntity<ClockMainInfoEntity>> courseSectionInfoDetails(int sectionId) {
        return postErrorEvents(mService.courseSectionInfoDetails(body("sectionId", sectionId)));
    }

    public Observable<BaseResultEntity<ClockSuccessEntity>> saveMyClockInfo(List<String> courseSectionImages,
            String courseSectionContent, int courseId, int courseSectionId, int courseCheckDay) {
        // courseSectionImages goes out as a JSON array of strings, while releaseHouse and
        // addFeedbackInfo send their images as a single string.
        return postErrorEvents(mService.saveMyClockInfo(body("courseSectionImages", courseSectionImages,
                "courseSectionContent", courseSectionContent, "courseId", courseId,
                "courseSectionId", courseSectionId, "courseCheckDay", courseCheckDay)));
    }

    public Observable<BaseResultEntity<AppUploadEntity>> uploadVersion() {
        return postErrorEvents(mService.uploadVersion());
    }

    public Observable<BaseResultEntity<ShareHBEntity>> courseSharePosterInfo(int courseId) {
        return postErrorEvents(mService.courseSharePosterInfo(body("courseId", courseId)));
    }

    public Observable<BaseResultEntity<OssParamsEntity>> getOSSParams() {
        return postErrorEvents(mService.getOSSParams());
    }

    // mine
    public Observable<BaseResultEntity<MyPersonalEntity>> getUserInfoDetails() {
        return postErrorEvents(mService.getUserInfoDetails());
    }

    public Observable<BaseResultEntity<Object>> updateUserInfo(String name) {
        return postErrorEvents(mService.updateUserInfo(body("name", name)));
    }

    public Observable<BaseResultEntity<Object>> updateUserHeadIcon(String headImage) {
        // Uses the same endpoint as updateUserInfo but the key headImage, so the body holds only
        // {"headImage": ...}.
        return postErrorEvents(mService.updateUserInfo(body("headImage", headImage)));
    }

    public Observable<BaseResultEntity<Object>> userInfoCenterEdit(String field, String content) {
        return postErrorEvents(mService.userInfoCenterEdit(body("field", field, "content", content)));
    }

    public Observable<BaseResultEntity<IntegralEntity>> getUserIntegralLogList(int page) {
        // Sends only pageIndex and no page size.
        return postErrorEvents(mService.getUserIntegralLogList(body("pageIndex", page)));
    }

    public Observable<BaseResultEntity<Object>> userCodeAddCommit(String code) {
        return postErrorEvents(mService.userCodeAddCommit(body("code", code)));
    }

    public Observable<BaseResultEntity<ClockUserInfoEntity>> getUserStudyLogList(int page) {
        // Reuses ClockUserInfoEntity as the answer type, the same as getClockInfoList.
        return postErrorEvents(mService.getUserStudyLogList(body("pageIndex", page)));
    }

    public Observable<BaseResultEntity<List<MyPrizeEntity>>> getUserMedalList() {
        return postErrorEvents(mService.getUserMedalList());
    }

    public Observable<BaseResultEntity<MyShareUserListEntity>> myShareUserList(int page) {
        return postErrorEvents(mService.myShareUserList(body("pageIndex", page)));
    }

    public Observable<BaseResultEntity<String>> updateImages(List<MultipartBody.Part> parts) {
        return postErrorEvents(mService.updateImages(parts));
    }

    public Observable<BaseResultEntity<Object>> addFeedbackInfo(String content, int sortId, String images, String type) {
        // sortId is an int and is always sent; a null content, images or type drops out.
        return postErrorEvents(mService.addFeedbackInfo(body("content", content, "sortId", sortId, "images", images, "type", type)));
    }

    public Observable<BaseResultEntity<Object>> userLogout() {
        // Calls the server only and clears no saved token, so the interceptor keeps sending
        // whatever SPUtils still holds.
        return postErrorEvents(mService.userLogout());
    }

    public Observable<BaseResultEntity<Object>> switchVip() {
        return postErrorEvents(mService.switchVip());
    }

    public Observable<BaseResultEntity<Integer>> switchAndroidVip() {
        return postErrorEvents(mService.switchAndroidVip());
    }

    public Observable<BaseResultEntity<ConfigModel>> getConfigData() {
        return postErrorEvents(mService.getConfigData());
    }
}
