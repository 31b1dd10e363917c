/*
 * Drives the app's house-finding screens under Robolectric against a local HTTP backend from
 * TestBackend, checking what each screen shows, which Intent it starts and which toast it raises.
 * seed runs before each test: it starts the backend and, on the first run only, signs up an owner,
 * lists three houses through release and post, and signs up a viewer whose token is then put into
 * SPUtils. Most tests first open MainActivity through home so the ConstantInfo config lists are
 * filled. They then start a screen with start, act on it with click, type, clickRow, pull or tap,
 * and use TestBackend.await to wait for answers that arrive asynchronously.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.example.housebaby.TestBackend.click;
import static com.example.housebaby.TestBackend.next;
import static com.example.housebaby.TestBackend.signUp;
import static com.example.housebaby.TestBackend.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.example.housebaby.ui.activities.first.HouseClearRepairActivity;
import com.example.housebaby.ui.activities.first.HouseSearchActivity;
import com.example.housebaby.ui.activities.first.WholeTenancyActivity;
import com.example.housebaby.ui.activities.house.HouseDetailActivity;
import com.example.housebaby.ui.activities.house.HouseFeedbackActivity;
import com.example.housebaby.ui.activities.house.HouseMapActivity;
import com.example.housebaby.ui.activities.house.MapSearchPageActivity;
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.ui.fragments.FirstPageFragment;
import com.example.housebaby.ui.fragments.MineFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.utils.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The house-finding jobs of issue 6, run through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {
    /**
     * Token of the second signed-up user; while it is null the seeding in seed has not run yet, so
     * it doubles as the run-once flag for the shared houses.
     */
    static String viewer;
    static String ownerMobile = "13900000001";
    /**
     * Ids of the three seeded houses: two at the same coordinates in one estate (whole at 2500,
     * shared at 1500) and one whole house at 800 elsewhere, which the price and type filters below
     * tell apart.
     */
    static int seaWhole, seaShared, hillWhole;

    @Before
    public void seed() throws Exception {
        // Called on every run because post and release read the backend's port from its return
        // value.
        TestBackend.start();
        if (viewer == null) {
            String owner = signUp(ownerMobile).getToken();
            seaWhole = release(owner, 1, "海景花园", "2室", "南", "2500", "[1,2]", "36.0617", "120.3847");
            seaShared = release(owner, 2, "海景花园", "3室", "北", "1500", "[1]", "36.0617", "120.3847");
            hillWhole = release(owner, 1, "山景小区", "1室", "东", "800", "[3]", "36.1590", "120.4318");
            viewer = signUp("13900000002").getToken();
        }
        // Reset on each run because ownerSeesEditOnAHouseTakenDownAndEditOpensTheReleaseForm
        // replaces the stored token with the owner's.
        SPUtils.put("token", viewer);
    }

    @Test
    public void mainScreenSwitchesTabsTakesTheLocationResultAndLeavesOnTheSecondBack() {
        // Set before MainActivity is created; the test then expects rb_my_course to be visible.
        ConstantInfo.isAndroid = true;
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_my_course).getVisibility());
        Fragment first = fragment(main, FirstPageFragment.class);
        click(main, R.id.rb_mine);
        Fragment mine = fragment(main, MineFragment.class);
        assertTrue(first.isHidden() && !mine.isHidden());
        click(main, R.id.rb_first_page);
        assertTrue(!first.isHidden() && mine.isHidden());

        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // A denied result must raise the permission toast and leave isLocationSuccess false. A
        // granted result starts an asynchronous location lookup whose city and latitude arrive
        // later, hence the await.
        main.onRequestPermissionsResult(MainActivity.WRITE_COARSE_LOCATION_REQUEST_CODE, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请先去权限里面打开应用的定位或位置权限", toast());
        assertTrue(!ConstantInfo.isLocationSuccess);
        main.onRequestPermissionsResult(MainActivity.WRITE_COARSE_LOCATION_REQUEST_CODE, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        TextView city = main.findViewById(R.id.tv_city);
        TestBackend.await(() -> "青岛".equals(city.getText().toString()));
        assertTrue(ConstantInfo.isLocationSuccess);
        assertEquals(36.0671, ConstantInfo.lat, 1e-6);

        // The first back press only shows the toast, and a second press finishes the activity.
        main.onBackPressed();
        assertEquals("再次点击退出", toast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageFillsTheConfigListsShowsBannersAndHousesAndOpensTheHouseScreens() {
        MainActivity main = home();
        // home has already waited for the config answer, so these lists hold the values the
        // backend returns at startup.
        assertEquals("[1室, 2室, 3室, 4室, 5室]", ConstantInfo.houseShi.toString());
        assertEquals("[0厅, 1厅, 2厅, 3厅]", ConstantInfo.houseTing.toString());
        assertEquals(5, ConstantInfo.paymentMethods.size());
        assertEquals("南北", ConstantInfo.orientations.get(4));
        assertEquals("[1km, 3km, 5km, 10km]", ConstantInfo.searchDistance.toString());
        assertEquals("5000元以上", ConstantInfo.searchMoney.get(4));
        assertEquals("价格不实", ConstantInfo.feedbackList.get(1));
        assertEquals(12, ConstantInfo.houseConfigEntityList.size());
        assertEquals("空调", ConstantInfo.houseConfigEntityList.get(0).getName());
        assertTrue(ConstantInfo.baojieImg.endsWith("/files/baojie.png") && ConstantInfo.weixiuImg.endsWith("/files/weixiu.png"));
        assertTrue(ConstantInfo.appShareLogo.endsWith("/files/logo.png"));
        assertEquals("400-800-1234", ConstantInfo.customer);

        // The banner's ViewPager is its first child; its adapter is filled asynchronously, so the
        // page count is awaited.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView rv = main.findViewById(R.id.rv_house);
        awaitRows(rv, 3);
        SmartRefreshLayout refresh = main.findViewById(R.id.smartLayout);
        // Scrolls the list to its end so the upward pull below triggers load-more instead of being
        // taken by the list. With all three houses on the first page, load-more finds nothing and
        // shows the no-more toast.
        refresh.getChildAt(0).scrollTo(0, 100000);
        pull(refresh, true);
        assertEquals("没有更多内容了！", toast());
        String rows = rows(rv);
        assertTrue(rows, rows.contains("整租·海景花园 3-2-501") && rows.contains("合租·海景花园") && rows.contains("1室1卫|80㎡|东"));

        click(main, R.id.tv_whole_rent);
        assertEquals(1, next(main).getIntExtra("type", 0));
        click(main, R.id.tv_share_rent);
        assertEquals(2, next(main).getIntExtra("type", 0));
        click(main, R.id.tv_map_house);
        assertEquals(HouseMapActivity.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.tv_clean);
        Intent clean = next(main);
        assertEquals(HouseClearRepairActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(1, clean.getIntExtra("type", 0));
        click(main, R.id.tv_repair);
        assertEquals(2, next(main).getIntExtra("type", 0));
        click(main, R.id.tv_search);
        assertEquals(HouseSearchActivity.class.getName(), next(main).getComponent().getClassName());
        // Clicking a row must put that house's id into the detail Intent; the hill house is picked
        // because it is the only row with that estate name.
        clickRow(rv, "山景小区");
        Intent detail = next(main);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hillWhole, detail.getIntExtra("id", 0));
    }

    @Test
    public void wholeRentListsOnlyWholeHousesAndSendsTheRentAndTypeFilters() {
        home();
        // Type 1 selects whole rent, so only seaWhole and hillWhole appear and no shared row.
        WholeTenancyActivity list = start(WholeTenancyActivity.class, new Intent().putExtra("type", 1));
        assertEquals("整租房源", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rv_house);
        awaitRows(rv, 2);
        assertTrue(!rows(rv).contains("合租"));

        click(list, R.id.ll_zj);
        // Price 2000-3000 keeps seaWhole at 2500 and drops hillWhole at 800, giving one row;
        // choosing the unlimited entry brings both back.
        clickRow(popup().findViewById(R.id.rv_zj_filter), "2000-3000元");
        awaitRows(rv, 1);
        assertTrue(rows(rv).contains("海景花园"));
        click(list, R.id.ll_zj);
        clickRow(popup().findViewById(R.id.rv_zj_filter), "不限");
        awaitRows(rv, 2);

        click(list, R.id.ll_lx);
        View pop = popup();
        // The type popup keeps its choices between openings. After 1室 leaves only the hill house,
        // adding the first facility while 1室 is still chosen is expected to leave no rows. Reset
        // clears both choices and brings back two rows.
        clickRow(pop.findViewById(R.id.rv_house_classify), "1室");
        pop.findViewById(R.id.stv_filtrate_house).performClick();
        awaitRows(rv, 1);
        assertTrue(rows(rv).contains("山景小区"));
        click(list, R.id.ll_lx);
        pop = popup();
        clickRow(pop.findViewById(R.id.rv_house_parts), "空调");
        pop.findViewById(R.id.stv_filtrate_house).performClick();
        awaitRows(rv, 0);
        click(list, R.id.ll_lx);
        pop = popup();
        pop.findViewById(R.id.stv_reset).performClick();
        pop.findViewById(R.id.stv_filtrate_house).performClick();
        awaitRows(rv, 2);

        // Two whole houses fit on one page, so pulling up for more yields the no-more toast.
        pull(list.findViewById(R.id.smartLayout), true);
        assertEquals("没有更多内容了！", toast());
        clickRow(rv, "海景花园");
        assertEquals(seaWhole, next(list).getIntExtra("id", 0));
    }

    @Test
    public void leavingTheHouseListBeforeItsAnswer() {
        home();
        // The controller is handed over before setup, with an empty extra action; the test passes
        // if TestBackend.leaveBeforeTheAnswer returns without throwing.
        TestBackend.leaveBeforeTheAnswer(Robolectric.buildActivity(WholeTenancyActivity.class,
                new Intent().putExtra("type", 1)), () -> { });
    }

    @Test
    public void searchFindsEstatesAndPublishersAndOpensTheHousesOfOne() {
        // Granting coarse location before home lets its lookup set ConstantInfo.lat, which the
        // distance texts in the search rows need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = home();
        TestBackend.await(() -> ConstantInfo.lat != 0);
        click(main, R.id.tv_search);
        HouseSearchActivity search = start(HouseSearchActivity.class, next(main));
        // An empty query must only raise the toast and send no search.
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容！", toast());
        type(search, R.id.edt_input_name, "景");
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv_house);
        // The single character matches both estate names, giving two estate rows, one of which
        // reports two houses for rent.
        awaitRows(rv, 2);
        String rows = rows(rv);
        assertTrue(rows, rows.contains("海景花园") && rows.contains("在租 2套") && rows.contains("山景小区"));
        assertTrue(rows, rows.contains("距您0.6") && rows.contains("距您11.1"));
        type(search, R.id.edt_input_name, "用户0001");
        click(search, R.id.tv_search);
        // Searching the owner's display name returns a publisher row counting every house that
        // owner released.
        TestBackend.await(() -> rows(rv).contains("发布  3  套"));
        type(search, R.id.edt_input_name, "海景");
        click(search, R.id.tv_search);
        TestBackend.await(() -> rows(rv).contains("海景花园") && !rows(rv).contains("山景小区"));
        // Clearing the input must not clear the results, since the next line still clicks an
        // estate row.
        click(search, R.id.iv_clean_content);
        assertEquals("", TestBackend.text(search, R.id.edt_input_name));
        clickRow(rv, "海景花园");
        Intent jump = next(search);
        assertTrue(jump.getBooleanExtra("isJump", false));
        assertEquals("海景花园", jump.getStringExtra("name"));

        // Reusing the estate row's Intent makes the list show that estate's name as its title and
        // only its houses.
        WholeTenancyActivity estate = start(WholeTenancyActivity.class, jump);
        assertEquals("海景花园", ((TextView) estate.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView houses = estate.findViewById(R.id.rv_house);
        awaitRows(houses, 2);
        assertTrue(!rows(houses).contains("山景小区"));
    }

    @Test
    public void houseDetailShowsTheHouseAndCallsCopiesSharesAndReports() {
        home();
        // With id 0 there is no house, so share, send-to-friend and feedback must start nothing.
        // assertSame checks that the next started Intent is still the one seen before the clicks.
        HouseDetailActivity none = start(HouseDetailActivity.class, new Intent().putExtra("id", 0)); // no such house
        Intent started = shadowOf(none).peekNextStartedActivity();
        click(none, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_send_friend).performClick();
        click(none, R.id.iv_feedback);
        assertSame(started, shadowOf(none).peekNextStartedActivity());

        HouseDetailActivity detail = start(HouseDetailActivity.class, new Intent().putExtra("id", seaWhole));
        TextView name = detail.findViewById(R.id.tv_house_name);
        TestBackend.await(() -> name.getText().length() > 0);
        // Collects every TextView on the screen so several fields can be checked at once against
        // the values release sent.
        String all = text(detail.getWindow().getDecorView());
        assertTrue(all, all.contains("整租·海景花园") && all.contains("2500") && all.contains("押一付三")
                && all.contains("海景花园好房") && all.contains("用户0001") && all.contains("3-2-501"));
        RecyclerView facilities = detail.findViewById(R.id.rv_house_detail);
        String rows = rows(facilities);
        // text adds a space after each TextView, so a facility's name and its yes/no label read as
        // "name label" within one row.
        assertTrue(rows, rows.contains("空调 有") && rows.contains("宽带 无"));

        click(detail, R.id.sll_phone_call);
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ownerMobile, dial.getDataString());
        click(detail, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy-link must place the share address with this house's id on the clipboard.
        assertEquals("https://share.example/h5/index.html?id=" + seaWhole, clip.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.ll_send_friend).performClick();
        click(detail, R.id.iv_feedback);
        Intent feedback = next(detail);
        assertEquals(seaWhole, feedback.getIntExtra("houseId", 0));
        assertEquals("海景花园", feedback.getStringExtra("desc"));
        click(detail, R.id.rl_navi);
        // Picking the map-app entry in the navigation dialog must start an Intent for that app,
        // carrying the house's released latitude and longitude as the destination.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode_map).performClick();
        Intent navi = next(detail);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().contains("dlat=36.0617&dlon=120.3847"));

        // Clicking a banner image opens a dialog holding its own ViewPager of images.
        firstPage(detail.findViewById(R.id.banner)).performClick();
        TestBackend.idleFor(100);
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing() && find(browser.getWindow().getDecorView(), ViewPager.class) != null);
        // Storage permissions are granted before the long click so the save path runs and ends in
        // the saved toast, instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) firstPage(browser.getWindow().getDecorView())).getChildAt(0).performLongClick();
        TestBackend.awaitToast("图片已保存到相册");
    }

    @Test
    public void ownerSeesEditOnAHouseTakenDownAndEditOpensTheReleaseForm() throws Exception {
        // Logs the owner in through the API, because the token from seed is not kept.
        String owner = post("login/passwordLogin", null, "{\"mobile\":\"" + ownerMobile + "\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("token").getAsString();
        int down = release(owner, 1, "林间公寓", "2室", "西", "3000", "[]", "36.0722", "120.4217");
        // Status 3 puts the new house into the state this test expects, where the owner sees the
        // edit button and no take-down button.
        post("house/updateHouseStatus", owner, "{\"status\":3,\"id\":" + down + "}");
        SPUtils.put("token", owner);
        // The app acts as the owner through the stored token, and isShow is passed along with the
        // id.
        HouseDetailActivity detail = start(HouseDetailActivity.class, new Intent().putExtra("id", down).putExtra("isShow", true));
        View edit = detail.findViewById(R.id.edit_house_info);
        TestBackend.await(() -> edit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.down_house).getVisibility());
        click(detail, R.id.edit_house_info);
        Intent form = next(detail);
        assertEquals(ReleaseHouseActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(down, form.getIntExtra("id", 0));
    }

    @Test
    public void houseFeedbackNeedsATypeAndTextThenSends() {
        home();
        HouseFeedbackActivity feedback = start(HouseFeedbackActivity.class,
                new Intent().putExtra("houseId", seaWhole).putExtra("desc", "海景花园"));
        // Validation runs in order: the type is checked before the text, so each submit shows only
        // the first missing field's toast.
        click(feedback, R.id.stv_commit);
        assertEquals("请选择反馈类型", toast());
        clickRow(feedback.findViewById(R.id.rv_feedback_type), "价格不实");
        click(feedback, R.id.stv_commit);
        assertEquals("请输入反馈内容！", toast());
        type(feedback, R.id.edt_feedback_content, "实际租金更高");
        click(feedback, R.id.stv_commit);
        // A successful send finishes the screen and then shows the success toast.
        TestBackend.await(feedback::isFinishing);
        assertEquals("反馈成功！", toast());
    }

    @Test
    public void mapSearchMovesToAPlaceAndAnEstateMarkerShowsItsHouses() {
        home();
        HouseMapActivity map = start(HouseMapActivity.class, new Intent());
        MapView mapView = map.findViewById(R.id.house_map);
        // An empty old list means this waits only until the first markers appear.
        awaitMarkers(mapView, Collections.emptyList());
        click(map, R.id.tv_right);
        // The search page is started for a result, so its Intent is read from the for-result queue
        // and used again when the result is delivered back.
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        MapSearchPageActivity page = start(MapSearchPageActivity.class, search);
        click(page, R.id.tv_search);
        assertEquals("请输入搜索内容！", toast());
        type(page, R.id.edt_input_name, "海景花园");
        click(page, R.id.tv_search);
        RecyclerView rv = page.findViewById(R.id.rv_address);
        awaitRows(rv, 1);
        clickRow(rv, "海景花园");
        // Choosing an address ends the page with result code 1000 and the place's coordinates as
        // strings, which the map moves to at zoom 16 once the result is received.
        assertEquals(1000, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("36.0617", result.getStringExtra("lat"));
        assertEquals("120.3847", result.getStringExtra("lon"));
        shadowOf(map).receiveResult(search, 1000, result);
        TestBackend.idleFor(500);
        assertEquals(16, mapView.getMap().getCameraPosition().zoom, 0.01);
        // Taps just above the map centre, where the camera was moved to the estate; the bottom
        // sheet then lists both houses at those coordinates.
        tap(mapView, mapView.getWidth() / 2, mapView.getHeight() / 2 - 5);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("在租 2 套", ((TextView) sheet.findViewById(R.id.tv_xq_house_num)).getText().toString());
        RecyclerView houses = sheet.findViewById(R.id.rv_house_list);
        assertEquals(2, count(houses));
        // The 3室 row is seaShared, so its id must be in the started detail Intent.
        clickRow(houses, "3室");
        assertEquals(seaShared, next(map).getIntExtra("id", 0));

        sheet.dismiss();
        // Markers from before the filter, so awaitMarkers can tell when the filtered answer has
        // replaced them.
        List<Marker> unfiltered = mapView.getMap().getMapScreenMarkers();
        click(map, R.id.ll_zj);
        // the map keeps moving to the place while the fewer places load: the camera stops before their markers come
        Handler main = new Handler(Looper.getMainLooper());
        Runnable move = new Runnable() {
            @Override
            public void run() {
                shadowOf(map).receiveResult(search, 1000, result);
                main.postDelayed(this, 50);
            }
        };
        main.post(move);
        // Price 1000-2000 keeps only seaShared at 1500, so the estate marker should later report
        // one house for rent.
        clickRow(popup().findViewById(R.id.rv_zj_filter), "1000-2000元");
        awaitMarkers(mapView, unfiltered);
        // Stops the repeating moves so the camera settles on a single final move before the tap.
        main.removeCallbacks(move);
        shadowOf(map).receiveResult(search, 1000, result);
        TestBackend.idleFor(500);
        tap(mapView, mapView.getWidth() / 2, mapView.getHeight() / 2 - 5);
        // Waits for a new sheet, since the dismissed one is still the latest dialog until the tap
        // opens another.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != sheet);
        TextView nums = ShadowDialog.getLatestDialog().findViewById(R.id.tv_xq_house_num);
        assertEquals("在租 1 套", nums.getText().toString());
    }

    @Test
    public void cleaningAndRepairShowTheirPage() {
        home();
        HouseClearRepairActivity clean = start(HouseClearRepairActivity.class, new Intent().putExtra("type", 1));
        assertEquals("保洁", ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
        HouseClearRepairActivity repair = start(HouseClearRepairActivity.class, new Intent().putExtra("type", 2));
        assertEquals("维修", ((TextView) repair.findViewById(R.id.tv_title)).getText().toString());
    }

    // ---- helpers

    static JsonObject post(String path, String token, String json) throws Exception {
        // POSTs the JSON body to the backend's /api path, sending the token header only when one
        // is given. HttpURLConnection throws from getInputStream on an HTTP error status, so a
        // failing call fails the caller.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.start() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Releases a house through the stand-in's API and pays its listing fee, so that it is listed. */
    static int release(String token, int type, String estate, String shi, String orientation, String money,
                       String facilities, String lat, String lng) throws Exception {
        // The estate name fills name, region, street, address and desc, so text checks can find it
        // in several fields. facilities is inserted as raw JSON, so it must be a valid array such
        // as "[1,2]".
        String json = String.format("{\"type\":%d,\"name\":\"%s\",\"province\":\"山东\",\"city\":\"青岛\",\"region\":\"%s区\","
                        + "\"street\":\"%s街道\",\"address\":\"%s路1号\",\"latitude\":\"%s\",\"longitude\":\"%s\",\"money\":\"%s\","
                        + "\"paymentMethod\":\"押一付三\",\"houseShi\":\"%s\",\"houseTing\":\"1厅\",\"houseWei\":\"1卫\","
                        + "\"houseAcreage\":\"80\",\"orientation\":\"%s\",\"desc\":\"%s好房\",\"images\":\"http://127.0.0.1:%d/files/banner1.png\","
                        + "\"houseBuilde\":\"3\",\"houseUnit\":\"2\",\"houseNumber\":\"501\",\"facilityIds\":%s}",
                type, estate, estate, estate, estate, lat, lng, money, shi, orientation, estate, TestBackend.start(), facilities);
        // The new id is read from data, and the house is paid for before its id is returned.
        int id = post("house/houseAdd", token, json).get("data").getAsInt();
        TestBackend.pay(id);
        return id;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity to resumed and visible; the short idle lets work it posted
        // while starting run before the caller looks.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestBackend.idleFor(100);
        return activity;
    }

    static void layout(View v) {
        // Exact measure and layout at a fixed 1080 by 5000 so RecyclerViews and pagers create
        // their child views; rows, clickRow, popup and firstPage read children only after this.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** The texts of the rows a list shows, one string a row. */
    static String rows(RecyclerView rv) {
        // Only laid-out rows are read, so a list taller than 5000 px would show only its first
        // rows here.
        layout(rv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(text(rv.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    static String text(View v) {
        if (v instanceof TextView) {
            // Each TextView ends with a space, so neighbouring texts stay apart in the joined
            // string.
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        // Depth-first in child order; views that are neither TextView nor ViewGroup add nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Clicks the first row of the list whose text contains s. */
    static void clickRow(RecyclerView rv, String s) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i)).contains(s)) {
                rv.getChildAt(i).performClick();
                TestBackend.idleFor(100);
                return;
            }
        }
        // The failure lists every row that was seen, to show what the list held instead.
        throw new AssertionError("no row " + s + " in " + rows(rv));
    }

    static int count(RecyclerView rv) {
        // Counts the adapter's data, not the laid-out children, so it is correct before any layout
        // and for rows off screen.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static void awaitRows(RecyclerView rv, int n) {
        // Repeats until the adapter exists and holds exactly n items; n = 0 waits for an empty
        // answer.
        TestBackend.await(() -> rv.getAdapter() != null && count(rv) == n);
    }

    /** Waits until the map shows markers, none of them old: the answer to its latest request is on it. */
    static void awaitMarkers(MapView map, List<Marker> old) {
        TestBackend.await(() -> {
            // Idling inside the check moves time forward on every poll, so the delayed markers get
            // added while waiting.
            TestBackend.idleFor(50); // markers are added 200 ms after the answer
            List<Marker> shown = map.getMap().getMapScreenMarkers();
            // disjoint ensures every shown marker is new, so leftovers from the previous answer
            // cannot pass.
            return !shown.isEmpty() && Collections.disjoint(shown, old);
        });
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The home page as the app opens it; it fills the ConstantInfo config lists. */
    static MainActivity home() {
        // Cleared first so the wait below needs this launch's config answer and is not satisfied
        // by values left from an earlier test.
        ConstantInfo.searchMoney = null;
        MainActivity main = start(MainActivity.class, null);
        TestBackend.await(() -> ConstantInfo.searchMoney != null);
        return main;
    }

    static View popup() {
        // Reads the latest popup window shown in the app, which is the filter popup the preceding
        // click opened.
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(v);
        return v;
    }

    /** The first page of the ViewPager inside v (a Banner or the image browser). */
    static View firstPage(View v) {
        // Throws NullPointerException from layout if v holds no ViewPager.
        ViewPager pager = find(v, ViewPager.class);
        layout(pager);
        return pager.getChildAt(0);
    }

    static <V extends View> V find(View v, Class<V> cls) {
        // Checks v itself before its children, so the outermost match along the first matching
        // branch wins.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Fragment fragment(MainActivity main, Class<?> cls) {
        // Returns the first attached fragment of that class and fails the test if none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void pull(View v, boolean up) {
        // Drags along the vertical centre between 90% and 10% of the height; for h = 1000 pulling
        // up goes from y 900 through 740, 580, 420, 260 to 100, at 10 ms steps, and lifts at 60
        // ms.
        float h = v.getHeight(), x = v.getWidth() / 2f, from = up ? h * 0.9f : h * 0.1f, to = up ? h * 0.1f : h * 0.9f;
        // Events share one down time from the current uptime, so the view treats them as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        TestBackend.idleFor(100);
    }

    static void tap(View v, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point are read as a tap, not a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The idle lets the click the tap produced, and any work it posts, run before the caller
        // checks.
        TestBackend.idleFor(100);
    }
}
