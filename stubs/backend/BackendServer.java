// Stand-in for the app's backend (ConstantInfo.baseUrl, read through service/manager/RetrofitService):
// an in-memory HTTP server on 127.0.0.1 that serves every endpoint the app calls under /api/, in the
// envelope {code, message, data}. It is also the SMS gateway (it prints the codes it "sends") and the file
// store for uploads (GET /files/...). Start: BackendServer.start(port) (0 = a free port), or main [port].
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String FEE = "30.00"; // listing fee of a house order
    private static final String[] HOUSE_KEYS = {"money", "paymentMethod", "houseShi", "houseTing", "houseWei",
            "houseAcreage", "orientation", "desc", "images", "detailImages", "houseBuilde", "houseUnit", "houseNumber"};
    private static final String[] ESTATE_KEYS = {"name", "province", "city", "region", "street", "address",
            "latitude", "longitude"};
    private static final String[] FACILITIES = {"空调", "冰箱", "洗衣机", "热水器", "宽带", "床", "衣柜", "沙发",
            "电视", "燃气灶", "暖气", "独立卫生间"};

    private final String base;
    private final List<Map<String, Object>> users = new ArrayList<>(), houses = new ArrayList<>(),
            estates = new ArrayList<>(), types = new ArrayList<>(), orders = new ArrayList<>(),
            visits = new ArrayList<>(), feedback = new ArrayList<>(), checks = new ArrayList<>(),
            comments = new ArrayList<>(), integralLog = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private final List<Map<String, Object>> pois, banners, cata, courses, medals; // seeded
    private final Map<String, Object> apk;
    private int seq = 1;
    // the request being answered (the server answers one request at a time)
    private int okCode;
    private String token;
    private Map<String, Object> me;

    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int bound = server.getAddress().getPort();
        server.createContext("/", new BackendServer("http://127.0.0.1:" + bound));
        server.start();
        return bound;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("Backend stand-in: http://127.0.0.1:" + port + "/api/");
    }

    private BackendServer(String base) throws IOException {
        this.base = base;
        String[] pics = {"banner1", "banner2", "baojie", "weixiu", "logo", "course1", "course2", "medal"};
        int[] colors = {0x4A90E2, 0xF5A623, 0x7ED321, 0x9B9B9B, 0xD0021B, 0x50E3C2, 0xB8E986, 0xF8E71C};
        for (int i = 0; i < pics.length; i++) {
            BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[750 * 300];
            Arrays.fill(pixels, colors[i]);
            image.setRGB(0, 0, 750, 300, pixels, 0, 750);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put(pics[i] + ".png", png.toByteArray());
        }
        files.put("lesson.mp4", read(BackendServer.class.getResourceAsStream("lesson.mp4"))); // 2 s, 128x96, made with ffmpeg
        pois = list(poi("五四广场", "山东省青岛市市南区东海西路", "36.0617", "120.3847"),
                poi("栈桥", "山东省青岛市市南区太平路12号", "36.0608", "120.3186"),
                poi("青岛站", "山东省青岛市市南区泰安路2号", "36.0646", "120.3127"),
                poi("万象城", "山东省青岛市市南区山东路6号", "36.0659", "120.3828"),
                poi("台东步行街", "山东省青岛市市北区台东三路", "36.0881", "120.3547"),
                poi("李村公园", "山东省青岛市李沧区京口路", "36.1590", "120.4318"),
                poi("青岛大学", "山东省青岛市崂山区宁夏路308号", "36.0722", "120.4217"));
        banners = list(m("id", 1, "title", "安心租房，真实房源", "image", file("banner1.png"), "url", ""),
                m("id", 2, "title", "房东免费发布房源", "image", file("banner2.png"), "url", ""));
        cata = list(m("id", 1, "parent_id", 0, "name", "租房课堂"), m("id", 2, "parent_id", 0, "name", "安家课堂"),
                m("id", 3, "parent_id", 1, "name", "租房入门"), m("id", 4, "parent_id", 2, "name", "收纳整理"));
        courses = list(course(1, 3, "租房避坑指南", "看房、签约、交接三步走", "course1.png",
                        "怎样看房", "看采光、看水电、看周边交通，白天晚上各去一次。",
                        "怎样签约", "核对房东身份与房产证，写清押金、租期与维修责任。"),
                course(2, 4, "小空间收纳", "让出租屋住得更宽敞", "course2.png",
                        "衣物收纳", "按季节分区，常用的放在伸手可及处。",
                        "厨房收纳", "墙面挂杆与分层架，台面只留每天要用的东西。"));
        medals = list(m("id", 1, "name", "初次打卡", "need_number", 1, "image", file("medal.png")),
                m("id", 2, "name", "坚持七天", "need_number", 7, "image", file("medal.png")),
                m("id", 3, "name", "学习达人", "need_number", 30, "image", file("medal.png")));
        apk = m("versionCode", 12, "versionName", "1.1.1", "downurl", "", "isForceUpdate", 0, "updateLog", "");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = read(ex.getRequestBody()), out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            out = files.get(path.substring(7));
            type = URLConnection.guessContentTypeFromName(path);
            if (out == null) {
                out = new byte[0];
                status = 404;
            }
        } else {
            Object result;
            try {
                result = api(path.startsWith("/api/") ? path.substring(5) : path, ex, in);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = fail("请求有误：" + e);
            }
            out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(String p, HttpExchange ex, byte[] in) {
        okCode = p.startsWith("login/") || p.startsWith("index/") && !p.equals("index/feedback") ? 200 : 1000;
        JsonObject q = params(ex, in);
        Headers headers = ex.getRequestHeaders();
        token = headers.getFirst("token");
        if (token == null && headers.getFirst("Authorization") != null) {
            token = headers.getFirst("Authorization").replaceFirst("^Bearer ", "");
        }
        me = find(users, "id", tokens.get(token));
        if (me == null && !p.startsWith("login/") && !p.equals("apk/getApk") && !p.equals("house/configList")) {
            return env(401, "登录已过期，请重新登录", null);
        }
        Map<String, Object> u, h;
        switch (p) {
            // accounts
            case "login/verificationMobile":
                return ok(byMobile(s(q, "mobile")) != null);
            case "login/getVerficationCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(s(q, "mobile"), code);
                System.out.println("SMS code for " + s(q, "mobile") + ": " + code);
                return ok(null); // the code goes by SMS only, never in the answer
            }
            case "login/register":
                if (!codeOk(q)) {
                    return fail("验证码不正确");
                }
                if (byMobile(s(q, "mobile")) != null) {
                    return fail("该手机号已注册");
                }
                if (blank(s(q, "password"))) {
                    return fail("请输入密码");
                }
                u = newUser(s(q, "mobile"));
                u.put("password", s(q, "password"));
                return login(u);
            case "login/passwordLogin":
                u = byMobile(s(q, "mobile"));
                return u == null || s(q, "password") == null || !s(q, "password").equals(u.get("password"))
                        ? fail("账号或密码错误") : login(u);
            case "login/codeLogin":
                u = byMobile(s(q, "mobile"));
                return !codeOk(q) ? fail("验证码不正确") : u == null ? fail("该手机号未注册") : login(u);
            case "login/updatePassword":
                u = byMobile(s(q, "mobile"));
                if (!codeOk(q) || u == null || blank(s(q, "password"))) {
                    return fail(u == null ? "该手机号未注册" : codeOk(q) ? "请输入新密码" : "验证码不正确");
                }
                u.put("password", s(q, "password"));
                return ok(null);
            case "login/wxLogin":
                // The one-time code that the app gets from WeChat is used here directly as the
                // account's WeChat id, and login/bindingMobile stores wxCode the same way, so the
                // same code finds the same user again. In WeChat's OAuth flow, a server exchanges
                // the code with WeChat for an openid, and each code works only once.
                u = find(users, "wxOpenId", s(q, "code"));
                return u == null ? ok(m("status", 0, "token", null, "user", null)) : login(u);
            case "login/bindingMobile":
                if (!codeOk(q)) {
                    return fail("验证码不正确");
                }
                u = byMobile(s(q, "mobile"));
                if (u == null) {
                    u = newUser(s(q, "mobile"));
                }
                u.put("wxOpenId", s(q, "wxCode"));
                return login(u);
            case "login/config1":
                return ok(m("android", true));
            case "user/refreshInfo":
                return ok(m("token", token, "status", 1, "user", pub(me)));
            case "user/auth": {
                String no = s(q, "idCardNo"), name = s(q, "truename");
                if (no == null || !no.matches("\\d{17}[\\dXx]") || blank(name)) {
                    return env(1001, "认证失败", false);
                }
                me.put("truename", name.trim());
                me.put("idCardNo", no.toUpperCase());
                me.put("type", 2);
                return ok(true);
            }
            case "index/userBabyInfoAdd":
                for (String k : new String[]{"baby_name", "baby_sex", "baby_brithday"}) {
                    me.put(k, s(q, k));
                }
                return ok(null);
            case "index/userInfoCenterEdit":
                if (!Arrays.asList("name", "baby_name", "baby_sex", "baby_brithday").contains(s(q, "field"))) {
                    return fail("不能修改该项");
                }
                me.put(s(q, "field"), s(q, "content"));
                return ok(null);
            case "index/userInfoDetails":
                return ok(personal(me));
            case "user/updateUserInfo":
                for (String k : new String[]{"name", "headImage"}) {
                    if (q.has(k)) {
                        me.put(k, s(q, k));
                    }
                }
                return ok(null);
            case "index/myMobileCheck":
                return s(q, "mobile") != null && s(q, "mobile").equals(me.get("mobile")) && codeOk(q)
                        ? ok(null) : fail("验证码不正确");
            case "index/userBindMobile":
                u = byMobile(s(q, "mobile"));
                if (!codeOk(q) || u != null && u != me) {
                    return fail(u != null && u != me ? "该手机号已被绑定" : "验证码不正确");
                }
                me.put("mobile", s(q, "mobile"));
                return ok(null);
            case "user/deleteUser":
                for (Map<String, Object> house : where(houses, "ownerId", me.get("id"))) {
                    removeHouse(house);
                }
                types.removeAll(where(types, "ownerId", me.get("id")));
                tokens.values().removeAll(Collections.singleton(me.get("id")));
                users.remove(me);
                return ok(null);
            case "index/userRedeemCodeAdd":
                u = find(users, "id", n(q, "code"));
                if (u == null || u == me || n(me, "parent_id") != 0) {
                    return fail(u == null ? "兑换码无效" : u == me ? "不能使用自己的兑换码" : "已绑定过兑换码");
                }
                me.put("parent_id", u.get("id"));
                return ok(null);

            // houses
            case "house/configList":
                return ok(config());
            case "advertise/advertiseAll":
            case "index/carouselListInfo":
                return ok(banners);
            case "index/homeConfigInfo":
                return ok(m("carousel", banners, "classify", where(cata, "parent_id", 0)));
            case "house/houseAdd":
                for (String k : new String[]{"money", "paymentMethod", "houseShi", "houseAcreage", "orientation",
                        "desc", "images", "name"}) {
                    if (blank(s(q, k))) {
                        return fail("请完善房源信息：" + k);
                    }
                }
                if (n(q, "id") == 0) {
                    h = m("id", seq++, "ownerId", me.get("id"), "totalAccessNums", 0, "orderStatus", 1,
                            "createTime", now());
                    houses.add(0, h);
                } else if ((h = mine(houses, n(q, "id"))) == null) {
                    return fail("房源不存在");
                }
                for (String k : HOUSE_KEYS) {
                    h.put(k, s(q, k));
                }
                h.put("type", n(q, "type"));
                h.put("typeId", n(q, "typeId"));
                List<Integer> facilityIds = ints(q, "facilityIds");
                h.put("facilityIds", facilityIds == null ? new ArrayList<Integer>() : facilityIds);
                h.put("houseEstateId", estate(q));
                // (re)released: in review until its listing fee is paid, then approved (review) and listed
                h.put("status", 2);
                h.put("reason", "");
                return ok(h.get("id"));
            case "house/houseDateils": {
                h = find(houses, "id", n(q, "id"));
                boolean own = h != null && h.get("ownerId").equals(me.get("id"));
                if (h == null || !own && !listed(h)) {
                    return fail("房源不存在");
                }
                if (!own) {
                    h.put("totalAccessNums", n(h, "totalAccessNums") + 1);
                    Map<String, Object> visit = find(where(visits, "houseId", h.get("id")), "userId", me.get("id"));
                    if (visit == null) {
                        visits.add(visit = m("houseId", h.get("id"), "userId", me.get("id"), "nums", 0));
                    }
                    visit.put("nums", n(visit, "nums") + 1);
                    visit.put("createTime", now());
                    visits.remove(visit);
                    visits.add(0, visit);
                }
                Map<String, Object> detail = view(h, q), owner = find(users, "id", h.get("ownerId"));
                List<Object> records = new ArrayList<>(), facilities = new ArrayList<>();
                for (Map<String, Object> v : where(visits, "houseId", h.get("id"))) {
                    u = find(users, "id", v.get("userId"));
                    records.add(m("headImage", u == null ? "" : u.get("headImage"), "name", u == null ? "已注销用户"
                            : u.get("name"), "nums", v.get("nums"), "createTime", v.get("createTime")));
                }
                for (int i = 0; i < FACILITIES.length; i++) {
                    facilities.add(m("id", i + 1, "name", FACILITIES[i], "show",
                            ((List<?>) h.get("facilityIds")).contains(i + 1)));
                }
                Map<String, Object> type = find(types, "id", h.get("typeId"));
                detail.put("records", records);
                detail.put("facilities", facilities);
                detail.put("brFrontUser", m("name", owner.get("name"), "headImage", owner.get("headImage"),
                        "mobile", owner.get("mobile")));
                detail.put("typeName", type == null ? "" : type.get("name"));
                return ok(detail);
            }
            case "house/houseUserPage": {
                int tab = n(q, "status");
                return page(filter(q, x -> x.get("ownerId").equals(me.get("id")) && (tab == 3 ? n(x, "status") == 3
                        : n(x, "status") != 3 && (tab == 2 ? listed(x) : n(x, "orderStatus") == 1 || !listed(x)))), q);
            }
            case "house/houseUserPageOne": {
                int st = n(q, "status");
                return page(filter(q, x -> x.get("ownerId").equals(me.get("id")) && (st == 0
                        || st == 1 && review(x) == 1 || st == 2 && listed(x) || st == 3 && n(x, "status") == 3)), q);
            }
            case "index/housePage":
                return page(filter(q, this::listed), q);
            case "index/houseRecommendPage": {
                List<Map<String, Object>> found = filter(q, this::listed);
                found.sort((a, b) -> n(b, "totalAccessNums") - n(a, "totalAccessNums"));
                return page(found, q);
            }
            case "index/houseAtlasData": {
                List<Map<String, Object>> found = filter(q, this::listed);
                return ok(m("estateList", group(found, "id"), "streetList", group(found, "region"),
                        "areaList", group(found, "street")));
            }
            case "house/houseEstateList":
            case "index/houseEstateList": {
                List<Object> rows = new ArrayList<>();
                String name = String.valueOf(s(q, "name"));
                for (Map<String, Object> e : estates) {
                    if (String.valueOf(e.get("name")).contains(name)) {
                        Map<String, Object> row = new LinkedHashMap<>(e);
                        row.putAll(m("type", 1, "estateId", e.get("id"), "userId", 0, "headImage", "",
                                "distance", distance(e, q), "nums", count(e.get("id"), "houseEstateId", n(q, "type"))));
                        rows.add(row);
                    }
                }
                for (Map<String, Object> x : p.startsWith("index/") ? users : new ArrayList<Map<String, Object>>()) {
                    int nums = count(x.get("id"), "ownerId", n(q, "type"));
                    if (String.valueOf(x.get("name")).contains(name) && nums > 0) {
                        rows.add(m("type", 2, "userId", x.get("id"), "estateId", 0, "name", x.get("name"),
                                "headImage", x.get("headImage"), "nums", nums, "province", "", "city", "", "distance", ""));
                    }
                }
                return ok(rows);
            }
            case "house/aroundList":
            case "house/aroundListAll": {
                List<Object> rows = new ArrayList<>();
                List<Map<String, Object>> places = new ArrayList<>(estates);
                places.addAll(pois);
                for (Map<String, Object> e : places) {
                    if (String.valueOf(e.get("name")).contains(String.valueOf(s(q, "name")))
                            && (blank(s(q, "city")) || String.valueOf(e.get("city")).contains(s(q, "city").replace("市", "")))) {
                        rows.add(m("name", e.get("name"), "address", e.get("address"), "latitude", e.get("latitude"),
                                "longitude", e.get("longitude")));
                    }
                }
                return ok(rows);
            }
            case "house/updateHouseStatus":
                if ((h = mine(houses, n(q, "id"))) == null || n(q, "status") != 3 && !(n(q, "status") == 2
                        && review(h) == 2)) {
                    return fail("操作失败");
                }
                if (n(q, "status") == 3 && n(h, "orderStatus") == 2) {
                    // taking a house down ends its paid listing: its order is settled, a release needs a new one
                    Map<String, Object> order = find(orders, "houseId", h.get("id"));
                    if (order != null) {
                        order.put("orderStatus", 2);
                    }
                    h.put("orderStatus", 1);
                }
                h.put("status", n(q, "status"));
                return ok(null);
            case "house/houseDeleted":
                if ((h = mine(houses, n(q, "orderId"))) == null) {
                    return fail("房源不存在");
                }
                removeHouse(h);
                return ok(null);
            case "index/feedback":
                if (blank(s(q, "content"))) {
                    return fail("请输入反馈内容");
                }
                feedback.add(m("userId", me.get("id"), "houseId", n(q, "houseId"), "content", s(q, "content"),
                        "type", s(q, "type"), "images", s(q, "images"), "sortId", n(q, "sortId"), "createTime", now()));
                return ok(null);

            // categories
            case "house/houseTypePage": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : where(types, "ownerId", me.get("id"))) {
                    list.add(m("id", t.get("id"), "name", t.get("name")));
                }
                return ok(page(list, n(q, "pageNumber"), n(q, "pageSize")));
            }
            case "house/houseTypeSave":
                if (blank(s(q, "name"))) {
                    return fail("请输入分类名称");
                }
                h = n(q, "id") == 0 ? null : mine(types, n(q, "id"));
                if (h == null && n(q, "id") != 0) {
                    return fail("分类不存在");
                }
                if (h == null) {
                    types.add(h = m("id", seq++, "ownerId", me.get("id")));
                }
                h.put("name", s(q, "name").trim());
                return ok(null);
            case "house/houseTypeDeleted":
                if ((h = mine(types, n(q, "id"))) == null) {
                    return fail("分类不存在");
                }
                types.remove(h);
                for (Map<String, Object> house : where(houses, "typeId", h.get("id"))) {
                    house.put("typeId", 0);
                }
                return ok(null);

            // orders: created here, a new one when the last was paid; paying is a billing service, never done here
            case "house/houseOrderAdd": {
                if ((h = mine(houses, n(q, "id"))) == null) {
                    return fail("房源不存在");
                }
                Map<String, Object> last = find(orders, "houseId", h.get("id"));
                if (last == null || n(last, "orderStatus") == 2) {
                    int id = seq++;
                    orders.add(0, m("id", id, "houseId", h.get("id"), "orderNo", "HB" + new SimpleDateFormat(
                            "yyyyMMddHHmmss").format(new Date()) + id, "createTime", now(), "payMoney", FEE, "orderStatus", 1));
                }
                return ok(view(h, q));
            }
            case "pay/orderPay": {
                Map<String, Object> order = find(orders, "id", n(q, "orderId"));
                if (order == null || mine(houses, n(order, "houseId")) == null) {
                    return fail("订单不存在");
                }
                String nonce = UUID.randomUUID().toString().replace("-", ""), time = "" + System.currentTimeMillis() / 1000;
                // The Alipay order string here has no sign or sign_type field, and the WeChat
                // answer has an empty sign, a fixed appId and partnerId, and a prepayId made up
                // from the local order number. In the real Alipay and WeChat Pay app flows, the
                // merchant server signs these parameters, and WeChat issues the prepay id through
                // its order API.
                return ok(n(q, "type") == 2 ? m("aliPay", "app_id=housebaby&method=alipay.trade.app.pay&charset=utf-8"
                        + "&timestamp=" + time + "&biz_content={\"out_trade_no\":\"" + order.get("orderNo")
                        + "\",\"total_amount\":\"" + order.get("payMoney") + "\",\"subject\":\"房源发布费\"}")
                        : m("appId", "housebaby", "partnerId", "housebaby", "prepayId", "wx" + order.get("orderNo"),
                        "packageStr", "Sign=WXPay", "nonceStr", nonce, "timeStamp", time, "sign", ""));
            }

            // files
            case "file/uploads":
            case "house/upload": {
                List<String> urls = upload(ex, in);
                return urls.isEmpty() ? fail("请选择文件") : ok(p.equals("house/upload") ? urls.get(0) : String.join(",", urls));
            }

            // app
            case "apk/getApk": // -Dbackend.versionCode=N (read on each request) offers version N
                apk.put("versionCode", Integer.getInteger("backend.versionCode", 12));
                return ok(apk);
            case "index/aliyunStsVoucher":
                // This stub returns this server's /files/ path as the endpoint, an empty key id
                // and secret, and the caller's login token as securityToken. Aliyun STS issues a
                // temporary AccessKeyId, AccessKeySecret and SecurityToken for uploads to an OSS
                // endpoint.
                return ok(m("endpoint", base + "/files/", "bucketName", "files", "accessKeyId", "",
                        "accessKeySecret", "", "securityToken", token));
            case "index/switch":
                return ok(false);
            case "index/androidSwitch":
                return ok(1);

            // courses, clock-in and achievements
            case "index/courseCataListInfo":
                return ok(where(cata, "parent_id", 0));
            case "index/courseCataSubInfolist":
                return ok(where(cata, "parent_id", n(q, "id")));
            case "index/myCourseCataList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : cata) {
                    for (Map<String, Object> course : myCourses()) {
                        if (c.get("id").equals(course.get("course_cata_id")) && !list.contains(c)) {
                            list.add(c);
                        }
                    }
                }
                return ok(list);
            }
            case "index/courseInfoList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : courses) {
                    Map<String, Object> sub = find(cata, "id", c.get("course_cata_id"));
                    if (sub.get("id").equals(n(q, "courseFirstClassifyId")) || sub.get("parent_id").equals(n(q, "courseFirstClassifyId"))) {
                        list.add(courseView(c));
                    }
                }
                return ok(laravel(list, n(q, "page"), 10));
            }
            case "index/courseInfoDetails":
                h = find(courses, "id", n(q, "id"));
                return h == null ? fail("课程不存在") : ok(courseView(h));
            case "index/myCourseInfoList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : myCourses()) {
                    list.add(courseView(c));
                }
                return ok(laravel(list, n(q, "page"), n(q, "pageSize")));
            }
            case "index/courseCheckInfoList":
                return ok(laravel(checkViews(checks), n(q, "page"), n(q, "pageSize")));
            case "index/userStudyLogList":
                return ok(laravel(checkViews(where(checks, "user_id", me.get("id"))), n(q, "pageIndex"), 10));
            case "index/courseSectionInfoDetails": {
                Map<String, Object> section = section(n(q, "sectionId"));
                if (section == null) {
                    return fail("课程章节不存在");
                }
                Map<String, Object> res = new LinkedHashMap<>(section);
                List<Map<String, Object>> done = where(checks, "course_section_id", section.get("id"));
                List<Object> mineList = checkViews(where(done, "user_id", me.get("id")));
                res.putAll(m("course_title", find(courses, "id", section.get("course_id")).get("title"),
                        "check_number", done.size(), "my_check", mineList.isEmpty() ? null : mineList.get(0)));
                return ok(res);
            }
            case "index/courseSharePosterInfo":
                h = find(courses, "id", n(q, "courseId"));
                return h == null ? fail("课程不存在") : ok(m("id", h.get("id"), "title", h.get("title"),
                        "sub_title", h.get("sub_title"), "cover_image", h.get("cover_image"), "qrcode_url",
                        base + "/h5/index.html?code=" + me.get("id"), "update_time", now(),
                        "share_user_name", me.get("name"), "share_user_wechat_avatar", me.get("headImage")));
            case "index/courseCheckInfoAdd": {
                Map<String, Object> section = section(n(q, "courseSectionId"));
                if (section == null || blank(s(q, "courseSectionContent"))) {
                    return fail(section == null ? "课程章节不存在" : "请输入打卡内容");
                }
                Map<String, Object> check = find(where(checks, "user_id", me.get("id")), "course_section_id", section.get("id"));
                List<String> media = strings(q, "courseSectionImages");
                if (check != null) { // the caller's second clock-in on a section edits the first: no integral again
                    check.put("content", s(q, "courseSectionContent"));
                    check.put("images", media == null || media.isEmpty() ? check.get("images") : media);
                    return ok(m("integral", 0));
                }
                checks.add(0, m("id", seq++, "user_id", me.get("id"), "course_id", section.get("course_id"),
                        "course_section_id", section.get("id"), "course_check_day", n(q, "courseCheckDay"),
                        "content", s(q, "courseSectionContent"), "images", media, "likes", new ArrayList<Object>(), "create_time", now()));
                me.put("total_score", n(me, "total_score") + 10);
                integralLog.add(0, m("id", seq++, "user_id", me.get("id"), "title", "课程打卡：" + section.get("title"),
                        "score", 10, "create_time", now()));
                return ok(m("integral", 10));
            }
            case "index/courseCheckLikeInfo": {
                Map<String, Object> check = find(checks, "id", n(q, "courseCheckId"));
                if (check == null) {
                    return fail("打卡不存在");
                }
                List<Object> likes = (List<Object>) check.get("likes");
                if (!likes.remove(me.get("id"))) {
                    likes.add(me.get("id"));
                }
                return ok(null);
            }
            case "index/courseCheckCommentInfoAdd":
                if (find(checks, "id", n(q, "courseCheckId")) == null || blank(s(q, "commentContent"))) {
                    return fail("评论失败");
                }
                comments.add(m("id", seq++, "course_id", n(q, "courseId"), "course_check_id", n(q, "courseCheckId"),
                        "user_id", me.get("id"), "user_name", me.get("name"), "content", s(q, "commentContent"),
                        "create_time", now()));
                return ok(where(comments, "course_check_id", n(q, "courseCheckId")));
            case "index/userIntegralLogList": {
                Map<String, Object> res = laravel(new ArrayList<Object>(where(integralLog, "user_id", me.get("id"))),
                        n(q, "pageIndex"), 10);
                res.put("total_score", n(me, "total_score"));
                return ok(res);
            }
            case "index/userMedalList": {
                List<Object> list = new ArrayList<>();
                int done = where(checks, "user_id", me.get("id")).size();
                for (Map<String, Object> medal : medals) {
                    Map<String, Object> row = new LinkedHashMap<>(medal);
                    row.put("is_get", done >= n(medal, "need_number"));
                    list.add(row);
                }
                return ok(list);
            }
            case "index/myShareUserList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> x : where(users, "parent_id", me.get("id"))) {
                    list.add(m("id", x.get("id"), "name", x.get("name"), "wechat_avatar", x.get("headImage"),
                            "create_time", x.get("create_time")));
                }
                Map<String, Object> res = laravel(list, n(q, "pageIndex"), 10);
                res.put("share_code", String.valueOf(me.get("id")));
                return ok(res);
            }
            default:
                return fail("未知接口：" + p);
        }
    }

    // ---- accounts

    private boolean codeOk(JsonObject q) {
        return s(q, "code") != null && s(q, "code").equals(codes.get(s(q, "mobile")));
    }

    private Map<String, Object> byMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    private Map<String, Object> newUser(String mobile) {
        Map<String, Object> u = m("id", seq++, "mobile", mobile, "name", "用户" + mobile.substring(Math.max(0,
                mobile.length() - 4)), "headImage", "", "truename", "", "idCardNo", "", "type", 1, "status", true,
                "houseConfig", "", "parent_id", 0, "total_score", 0, "create_time", now());
        users.add(u);
        return u;
    }

    private Object login(Map<String, Object> u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, (Integer) u.get("id"));
        return ok(m("token", t, "status", 1, "user", pub(u)));
    }

    private static Map<String, Object> pub(Map<String, Object> u) {
        Map<String, Object> copy = new LinkedHashMap<>(u);
        copy.remove("password");
        copy.remove("wxOpenId");
        return copy;
    }

    private Map<String, Object> personal(Map<String, Object> u) {
        int score = n(u, "total_score"), done = where(checks, "user_id", u.get("id")).size();
        return m("id", u.get("id"), "parent_id", u.get("parent_id"), "name", u.get("name"), "mobile", u.get("mobile"),
                "wechat_avatar", u.get("headImage"), "wechat_nickname", u.get("name"), "baby_name", u.get("baby_name"),
                "baby_sex", n(u, "baby_sex"), "baby_brithday", u.get("baby_brithday"), "total_score", score,
                "level", score / 100 + 1, "levelText", "Lv" + (score / 100 + 1), "clock_number", done,
                "course_check_number", done, "share_number", where(users, "parent_id", u.get("id")).size(),
                "create_time", u.get("create_time"));
    }

    // ---- houses

    private Map<String, Object> config() {
        List<Object> facilities = new ArrayList<>();
        for (int i = 0; i < FACILITIES.length; i++) {
            facilities.add(m("id", i + 1, "name", FACILITIES[i], "select", false, "show", false));
        }
        return m("facilities", facilities,
                "houseShi", list("1室", "2室", "3室", "4室", "5室"),
                "houseTing", list("0厅", "1厅", "2厅", "3厅"),
                "houseWei", list("0卫", "1卫", "2卫", "3卫"),
                "paymentMethods", list("押一付一", "押一付三", "押二付三", "半年付", "年付"),
                "orientations", list("东", "南", "西", "北", "南北", "东西", "东南", "西南", "东北", "西北"),
                "searchDistance", list("1km", "3km", "5km", "10km"),
                "searchMoney", list("1000元以下", "1000-2000元", "2000-3000元", "3000-5000元", "5000元以上"),
                "feedbackList", list("房源已出租", "价格不实", "图片不实", "联系不上房东", "其他"),
                "baojieImg", file("baojie.png"), "weixiuImg", file("weixiu.png"), "customer", "400-800-1234",
                "deleteUserNotice", "注销后，账号、已发布的房源和分类都将被删除，且无法恢复。",
                "appShareLogo", file("logo.png"));
    }

    /** The estate of a release: the picked one, one with the same name in the same city, or a new one. */
    private int estate(JsonObject q) {
        Map<String, Object> e = find(estates, "id", n(q, "houseEstateId"));
        for (Map<String, Object> x : estates) {
            if (e == null && x.get("name").equals(s(q, "name")) && Objects.equals(x.get("city"), s(q, "city"))) {
                e = x;
            }
        }
        if (e == null) {
            estates.add(e = m("id", seq++));
            for (String k : ESTATE_KEYS) {
                e.put(k, s(q, k));
            }
        }
        return (Integer) e.get("id");
    }

    // a house is listed once its order is paid (never here: payment is a billing service), which approves it
    private boolean listed(Map<String, Object> h) {
        return n(h, "orderStatus") == 2 && n(h, "status") == 2;
    }

    /** Review status, 1 in review or 2 approved: approved once its fee is paid; a house taken down stays approved. */
    private int review(Map<String, Object> h) {
        return n(h, "orderStatus") == 2 || n(h, "status") == 3 ? 2 : 1;
    }

    private void removeHouse(Map<String, Object> h) {
        houses.remove(h);
        orders.removeAll(where(orders, "houseId", h.get("id")));
        visits.removeAll(where(visits, "houseId", h.get("id")));
    }

    /** A house with its estate's name, place and coordinates, its order and its distance from the caller. */
    private Map<String, Object> view(Map<String, Object> h, JsonObject q) {
        Map<String, Object> v = new LinkedHashMap<>(h), e = find(estates, "id", h.get("houseEstateId"));
        for (String k : ESTATE_KEYS) {
            v.put(k, e.get(k));
        }
        v.put("order", find(orders, "houseId", h.get("id")));
        v.put("reviewStatus", review(h));
        v.put("distance", distance(e, q));
        return v;
    }

    /** The houses that pass base and the filters of the request (labels "不限" and facility id 0 mean none). */
    private List<Map<String, Object>> filter(JsonObject q, Predicate<Map<String, Object>> base) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Integer> facilities = ints(q, "facilityIds");
        for (Map<String, Object> h : houses) {
            Map<String, Object> e = find(estates, "id", h.get("houseEstateId"));
            String text = e.get("name") + " " + e.get("address") + " " + h.get("desc"), city = s(q, "city");
            boolean pass = base.test(h)
                    && (n(q, "type") == 0 || n(q, "type") == n(h, "type"))
                    && (n(q, "typeId") == 0 || n(q, "typeId") == n(h, "typeId"))
                    && (n(q, "houseEstateId") == 0 || n(q, "houseEstateId") == n(h, "houseEstateId"))
                    && (n(q, "userId") == 0 || n(q, "userId") == n(h, "ownerId"))
                    && (!set(s(q, "houseShi")) || s(q, "houseShi").equals(h.get("houseShi")))
                    && (!set(s(q, "orientation")) || s(q, "orientation").equals(h.get("orientation")))
                    && (!set(s(q, "money")) || inRange(s(q, "money"), num(h.get("money"))))
                    && (!set(s(q, "distance")) || distance(e, q).isEmpty()
                    || num(distance(e, q)) <= num(s(q, "distance").replaceAll("[^0-9.]", "")))
                    && (!set(s(q, "name")) || String.valueOf(e.get("name")).contains(s(q, "name")))
                    && (!set(s(q, "keyword")) || text.contains(s(q, "keyword")))
                    && (!set(city) || String.valueOf(e.get("city")).contains(city.replace("市", "")));
            for (int id : facilities == null ? Collections.<Integer>emptyList() : facilities) {
                pass &= id == 0 || ((List<?>) h.get("facilityIds")).contains(id);
            }
            if (pass) {
                found.add(h);
            }
        }
        return found;
    }

    /** "1000元以下", "1000-2000元" or "5000元以上". */
    private static boolean inRange(String label, double money) {
        Matcher d = Pattern.compile("\\d+").matcher(label);
        double a = d.find() ? Double.parseDouble(d.group()) : 0, b = d.find() ? Double.parseDouble(d.group()) : a;
        return label.contains("以下") ? money < a : label.contains("以上") ? money >= a : money >= a && money < b;
    }

    /** Km from the caller's latitude/longitude with one decimal, or "" when the caller sent none. */
    private static String distance(Map<String, Object> e, JsonObject q) {
        double la1 = num(s(q, "latitude")), lo1 = num(s(q, "longitude")), r = Math.PI / 180;
        double la2 = num(e.get("latitude")), lo2 = num(e.get("longitude"));
        if (la1 == 0 && lo1 == 0) {
            return "";
        }
        double a = Math.pow(Math.sin((la2 - la1) * r / 2), 2)
                + Math.cos(la1 * r) * Math.cos(la2 * r) * Math.pow(Math.sin((lo2 - lo1) * r / 2), 2);
        return String.format("%.1f", 12742 * Math.asin(Math.sqrt(a)));
    }

    private Object page(List<Map<String, Object>> found, JsonObject q) {
        Map<String, Object> res = page(found, n(q, "pageNumber"), n(q, "pageSize"));
        List<Object> list = (List<Object>) res.get("list");
        for (int i = 0; i < list.size(); i++) {
            list.set(i, view((Map<String, Object>) list.get(i), q));
        }
        return ok(res);
    }

    /** Page number page (from 1) of size items (10 if 0) as {totalPage, list}. */
    private static Map<String, Object> page(List<?> all, int page, int size) {
        size = size > 0 ? size : 10;
        int from = Math.min((Math.max(1, page) - 1) * size, all.size());
        return m("totalPage", Math.max(1, (all.size() + size - 1) / size),
                "list", new ArrayList<Object>(all.subList(from, Math.min(from + size, all.size()))));
    }

    /** Map markers: the listed houses counted per estate ("id"), district ("region") or street. */
    private List<Object> group(List<Map<String, Object>> found, String by) {
        Map<Object, double[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> h : found) {
            Map<String, Object> e = find(estates, "id", h.get("houseEstateId"));
            Object key = e.get(by) == null ? e.get("name") : e.get(by);
            double[] sum = sums.get(key);
            if (sum == null) {
                sums.put(key, sum = new double[4]);
                sum[3] = n(e, "id");
            }
            sum[0] += num(e.get("latitude"));
            sum[1] += num(e.get("longitude"));
            sum[2]++;
        }
        List<Object> markers = new ArrayList<>();
        for (Map.Entry<Object, double[]> g : sums.entrySet()) {
            double[] sum = g.getValue();
            boolean estate = by.equals("id");
            markers.add(m("houseEstateId", estate ? (int) sum[3] : 0, "name", estate ? find(estates, "id", g.getKey())
                            .get("name") : g.getKey(), "nums", (int) sum[2], "latitude", String.valueOf(sum[0] / sum[2]),
                    "longitude", String.valueOf(sum[1] / sum[2])));
        }
        return markers;
    }

    /** Listed houses of an estate or a publisher, of one rent type when type != 0. */
    private int count(Object id, String key, int type) {
        int c = 0;
        for (Map<String, Object> h : where(houses, key, id)) {
            c += listed(h) && (type == 0 || n(h, "type") == type) ? 1 : 0;
        }
        return c;
    }

    private List<String> upload(HttpExchange ex, byte[] in) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<String> urls = new ArrayList<>();
        if (type == null || !type.contains("boundary=")) {
            return urls;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(i < 0 ? "" : part.substring(0, i));
            if (name.find()) {
                String key = UUID.randomUUID().toString().replace("-", "")
                        + (name.group(1).contains(".") ? name.group(1).substring(name.group(1).lastIndexOf('.')) : "");
                files.put(key, part.substring(i + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                urls.add(base + "/files/" + key);
            }
        }
        return urls;
    }

    // ---- courses

    private static Map<String, Object> poi(String name, String address, String lat, String lng) {
        return m("name", name, "address", address, "city", "青岛市", "latitude", lat, "longitude", lng);
    }

    private Map<String, Object> course(int id, int cataId, String title, String sub, String cover, String... sections) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < sections.length; i += 2) {
            list.add(m("id", id * 10 + i / 2 + 1, "course_id", id, "title", sections[i], "content", sections[i + 1],
                    "audio_url", "", "video_url", file("lesson.mp4")));
        }
        return m("id", id, "course_cata_id", cataId, "title", title, "sub_title", sub, "cover_image", file(cover),
                "course_section_info", list);
    }

    private Map<String, Object> section(int id) {
        for (Map<String, Object> c : courses) {
            Map<String, Object> s = find((List<Map<String, Object>>) c.get("course_section_info"), "id", id);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    private List<Map<String, Object>> myCourses() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : courses) {
            if (!where(where(checks, "user_id", me.get("id")), "course_id", c.get("id")).isEmpty()) {
                list.add(c);
            }
        }
        return list;
    }

    /** A course with the caller's progress: sections clocked in / sections. */
    private Map<String, Object> courseView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        List<Object> sections = new ArrayList<>();
        int done = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) c.get("course_section_info")) {
            Map<String, Object> row = new LinkedHashMap<>(s);
            boolean checked = !where(where(checks, "user_id", me.get("id")), "course_section_id", s.get("id")).isEmpty();
            row.put("is_check", checked);
            done += checked ? 1 : 0;
            sections.add(row);
        }
        v.put("course_section_info", sections);
        v.put("progress", sections.isEmpty() ? 0 : done * 100 / sections.size());
        return v;
    }

    private List<Object> checkViews(List<Map<String, Object>> list) {
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> c : list) {
            Map<String, Object> v = new LinkedHashMap<>(c), u = find(users, "id", c.get("user_id"));
            List<?> likes = (List<?>) v.remove("likes");
            v.putAll(m("user_name", u == null ? "" : u.get("name"), "wechat_avatar", u == null ? "" : u.get("headImage"),
                    "like_number", likes.size(), "is_like", likes.contains(me.get("id")),
                    "course_check_comment_info", where(comments, "course_check_id", c.get("id"))));
            views.add(v);
        }
        return views;
    }

    private static Map<String, Object> laravel(List<?> all, int page, int size) {
        Map<String, Object> res = page(all, page, size);
        return m("current_page", Math.max(1, page), "last_page", res.get("totalPage"), "total", all.size(),
                "data", res.get("list"));
    }

    // ---- plumbing

    private Map<String, Object> env(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    private Map<String, Object> ok(Object data) {
        return env(okCode, "操作成功", data);
    }

    private Map<String, Object> fail(String message) {
        return env(okCode == 200 ? 400 : 1001, message, null);
    }

    private String file(String name) {
        return base + "/files/" + name;
    }

    private Map<String, Object> mine(List<Map<String, Object>> list, int id) {
        Map<String, Object> x = find(list, "id", id);
        return x != null && x.get("ownerId").equals(me.get("id")) ? x : null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> found = value == null ? Collections.<Map<String, Object>>emptyList() : where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> x : list) {
            if (Objects.equals(value, x.get(key))) {
                found.add(x);
            }
        }
        return found;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean set(String v) {
        return !blank(v) && !v.equals("不限");
    }

    private static double num(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).trim());
    }

    private static int n(Map<String, Object> map, String key) {
        return (int) num(map.get(key));
    }

    private static String s(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int n(JsonObject q, String key) {
        return (int) num(s(q, key));
    }

    /** A JSON array of numbers, or a comma-separated text; null when absent. */
    private static List<Integer> ints(JsonObject q, String key) {
        List<String> items = strings(q, key);
        List<Integer> ids = items == null ? null : new ArrayList<Integer>();
        for (String item : items == null ? Collections.<String>emptyList() : items) {
            ids.add((int) num(item));
        }
        return ids;
    }

    private static List<String> strings(JsonObject q, String key) {
        JsonElement e = q.get(key);
        List<String> items = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return null;
        }
        for (JsonElement x : e.isJsonArray() ? (JsonArray) e : new JsonArray()) {
            items.add(x.getAsString());
        }
        if (!e.isJsonArray() && !blank(e.getAsString())) {
            items.addAll(Arrays.asList(e.getAsString().split(",")));
        }
        return items;
    }

    /** The JSON body merged with the query (and a form body), so each endpoint reads its keys from one place. */
    private static JsonObject params(HttpExchange ex, byte[] in) {
        String body = new String(in, StandardCharsets.UTF_8).trim(), form = ex.getRequestURI().getRawQuery();
        JsonObject q = body.startsWith("{") ? GSON.fromJson(body, JsonObject.class) : new JsonObject();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("urlencoded")) {
            form = form == null ? body : form + "&" + body;
        }
        for (String kv : form == null ? new String[0] : form.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && !q.has(decode(kv.substring(0, i)))) {
                q.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
