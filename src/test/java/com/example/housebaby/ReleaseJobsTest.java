/*
 * Tests releasing, editing, paying for and managing houses against TestBackend, each test starting
 * with launch. launch registers and verifies a new user, starts StartActivity and then
 * MainActivity from the intent it started, and keeps a DataManager in dm that the helpers use to
 * add houses and read the backend directly. Screens opened for a result are built, used and
 * answered by answer, and lists are read through list and shown, which wait until exactly the
 * expected row texts appear. Houses can also be added with addHouse and paid with TestBackend.pay;
 * the tests check that a house appears in the home list only once its fee is paid.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.housebaby.TestBackend.awaitToast;
import static com.example.housebaby.TestBackend.click;
import static com.example.housebaby.TestBackend.newPhone;
import static com.example.housebaby.TestBackend.signUp;
import static com.example.housebaby.TestBackend.type;
import static com.example.housebaby.TestBackend.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.ui.activities.login.StartActivity;
import com.example.housebaby.ui.activities.house.HouseDetailActivity;
import com.example.housebaby.ui.activities.mine.MyHousesActivity;
import com.example.housebaby.ui.activities.release.HouseOrderActivity;
import com.example.housebaby.ui.activities.release.ManagerTypeActivity;
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.ui.activities.release.ReleaseSearchPlotActivity;
import com.example.housebaby.ui.activities.release.SelectMapPointActivity;
import com.example.housebaby.ui.activities.release.SelectStoreyNumberActivity;
import com.example.housebaby.ui.activities.release.SelectTypeActivity;
import com.example.housebaby.wxapi.WXPayEntryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.example.housebaby.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Issue 7: releasing and managing houses, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    /**
     * The Robolectric application, used for intents, permissions, the cache dir and popup windows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch; addHouse, inHomeList and myHouse use it, so launch must run first in each
     * test.
     */
    private DataManager dm;
    /**
     * Kept so tests can pause and resume MainActivity and reach it after launch returns.
     */
    private ActivityController<MainActivity> mainController;

    /** A new, verified user; the app started as on a device: StartActivity, then MainActivity. */
    private MainActivity launch() {
        TestBackend.start();
        // A fresh DataManager per launch, bound to the application.
        dm = new DataManager(app);
        String mobile = newPhone();
        // The session is stored before StartActivity is built so it starts signed in.
        SPUtils.put("token", signUp(mobile).getToken());
        SPUtils.put("private", true);
        // Verifies the new user's identity through the API before the app starts.
        dm.idCardAuth(mobile, "370202199001011234", "张三").blockingFirst();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances the clock 300 ms so StartActivity's delayed work runs.
        TestBackend.idleFor(300);
        // Peeks rather than takes, so the intent is still there for the build below;
        // ConstantInfo.isAndroid must also be set by then.
        await(() -> shadowOf(start).peekNextStartedActivity() != null && ConstantInfo.isAndroid);
        // MainActivity is built from the intent StartActivity started, with the controller kept
        // for lifecycle calls.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // Returns only once ConstantInfo.houseConfigEntityList has been filled.
        await(() -> ConstantInfo.houseConfigEntityList != null);
        return mainController.get();
    }

    /** Waits as TestBackend.await does, letting the clock run too (a pending layout pass holds back the answers). */
    private static void await(BooleanSupplier condition) {
        // Each poll advances the clock 50 ms before testing the condition, so delayed work can run
        // between checks.
        TestBackend.await(() -> {
            TestBackend.idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until the list shows exactly these rows, each with its text in the view id (a title, a state
     * label or a button), so that a list still showing the old answer is not taken for the new one.
     */
    private static RecyclerView list(Activity a, int listId, int id, String... texts) {
        // Expects view id to be a TextView in every row.
        RecyclerView rv = a.findViewById(listId);
        try {
            // Order matters: rows must match texts one for one, so a list with an extra or missing
            // row keeps waiting.
            await(() -> Arrays.asList(texts).equals(shown(rv, id)));
        } catch (AssertionError timedOut) {
            // On timeout, compares once more so the failure reports the expected and shown rows;
            // if they match by then, the timeout is still thrown.
            assertEquals(Arrays.asList(texts), shown(rv, id));
            throw timedOut;
        }
        return rv;
    }

    /** The text that each row of the list shows in the view id, "" where that view is hidden. */
    private static List<String> shown(RecyclerView rv, int id) {
        // Lays the list out through HouseJobsTest.layout so the rows have view holders to read.
        HouseJobsTest.layout(rv);
        // With no data but an empty view shown, the data size gives 0 rows where getItemCount
        // would count the empty view.
        int rows = rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size()
                : rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); // not counting an empty view
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            TextView v = (TextView) row(rv, i, id);
            // Any view that is not VISIBLE, hidden or gone, yields "".
            shown.add(v.getVisibility() == View.VISIBLE ? v.getText().toString() : "");
        }
        return shown;
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Throws NullPointerException when the position has no view holder, for example when the
        // list has not been laid out.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // id 0 stands for the whole row view, which tests click to open a row.
        return id == 0 ? item : item.findViewById(id);
    }

    /** Confirms the latest AnyLayer dialog (its content has tv_confirm). */
    private static void confirmLayer() {
        // Takes the most recently shown dialog, so the AnyLayer dialog must be the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Lets the clock run 1000 ms so the dialog's closing and any request the confirm started
        // can proceed.
        TestBackend.idleFor(1000);
    }

    private static void confirmAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms with the positive button, then lets 300 ms pass.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(300);
    }

    /** Builds the screen that from started for a result, lets act use it, and hands its answer back. */
    private static <T extends Activity> T answer(Activity from, Class<T> type, Consumer<T> act) {
        // Takes the next activity started for a result, so from must have just started one, and it
        // must be of type.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        act.accept(screen);
        // act must make the screen finish, otherwise the assertion fails here.
        assertTrue(screen.isFinishing());
        // Delivers the screen's code and intent back to from against the started intent, as the
        // system would.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Picks a place by name in the estate search; its answer carries the place. */
    @SuppressWarnings("unchecked")
    private static void pickPlot(ReleaseSearchPlotActivity plot, String place) {
        RecyclerView rv = plot.findViewById(R.id.rv_plot);
        // The adapter's data list, read by both waits below.
        List<EstateReleaseSearchEntity> rows = ((BaseQuickAdapter<EstateReleaseSearchEntity, ?>) rv.getAdapter()).getData();
        // Waits for the list before searching to have more than one row; allMatch is true on an
        // empty list, so without this the wait after the search could pass at once.
        await(() -> rows.size() > 1);
        type(plot, R.id.edt_input_name, place);
        click(plot, R.id.tv_search);
        await(() -> rows.stream().allMatch(e -> e.getName().equals(place)));
        // Clicks the row showing place, whose choice the search screen returns as its result.
        HouseJobsTest.clickRow(rv, place);
        TestBackend.idleFor(300);
    }

    /** Fills every field of the release form the way a user does. */
    private void fillForm(ReleaseHouseActivity form, String place) throws Exception {
        // The rent type is chosen first, then the fields in form order.
        click(form, R.id.stv_whole_rent);
        click(form, R.id.edt_house_name);
        // The estate search screen is answered with the picked place.
        answer(form, ReleaseSearchPlotActivity.class, plot -> pickPlot(plot, place));
        click(form, R.id.edt_input_house_number);
        // Storey screen filled with 3, 2 and 501, which the form shows as 3-2-501 in list titles.
        answer(form, SelectStoreyNumberActivity.class, s -> {
            type(s, R.id.edt_input_ld, "3");
            type(s, R.id.edt_input_dy, "2");
            type(s, R.id.edt_input_hh, "501");
            click(s, R.id.stv_confirm);
        });
        type(form, R.id.edt_input_house_money, "2500");
        // Each of these three opens a picker dialog, and confirmLayer accepts what it shows
        // selected.
        for (int id : new int[]{R.id.tv_select_pay_way, R.id.tv_select_house_classify, R.id.tv_select_direction}) {
            click(form, id);
            confirmLayer();
        }
        type(form, R.id.edt_input_house_area, "80");
        // Taps the tag row labelled 空调 to select it.
        HouseJobsTest.clickRow(form.findViewById(R.id.rv_tag), "空调");
        // Opens the picture picker; it is answered below with a png written to the cache dir.
        click(form, R.id.sll_upload_house_pic);
        File photo = new File(app.getCacheDir(), "house.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        // Both the path and the compress path point at the same file.
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        type(form, R.id.edt_input_desc, "南北通透，近地铁");
    }

    private int addHouse(String place, String money) {
        // Releases a house straight through DataManager, skipping the form, and returns the new id
        // from the answer's data; storey values are 3, 2 and 501.
        return dm.releaseHouse(0, 2, money, "押一付三", "2室", "1厅", "1卫", "80", "南", "近地铁", null,
                "http://127.0.0.1:" + TestBackend.start() + "/files/logo.png", "3", "2", "501", place, "36.06",
                "120.38", Arrays.asList(1L, 2L), "山东", "青岛", "", "", 0, "山东青岛", 0).blockingFirst().getData();
    }

    private boolean inHomeList(String keyword, int id) {
        // Looks only at the first page of the home list for the keyword, so a house further down
        // would not be found.
        return dm.getFirstHouseListData("", keyword, 1).blockingFirst().getData().getList().stream().anyMatch(h -> h.getId() == id);
    }

    private HouseListEntity.ListBean myHouse(int id) {
        // First page of the user's houses with every filter null; returns null when the id is
        // absent, as after a delete.
        for (HouseListEntity.ListBean h : dm.getFirstMyHouse(1, null, null, null, null, null, null, null, null)
                .blockingFirst().getData().getList()) {
            if (h.getId() == id) {
                return h;
            }
        }
        return null;
    }

    @Test
    public void releaseHouseFromMyReleasesTab() throws Exception {
        MainActivity main = launch();
        click(main, R.id.rb_my_course);
        // The empty-state view shows before anything is released.
        await(() -> main.findViewById(R.id.ll_no_release).getVisibility() == View.VISIBLE);
        // Granted before the release button is tapped, so the picture picker opens without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.sll_release_house);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseHouseActivity.class.getName(), next.getComponent().getClassName());
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class, next).setup().get();
        TestBackend.idleFor(300);
        fillForm(form, "栈桥");
        // A single space is typed so the form lets the first release through to the upload and the
        // server.
        type(form, R.id.edt_input_desc, " ");
        click(form, R.id.stv_confirm_release);
        await(() -> !form.mCustomDialogOne.isShowing()); // the photo is up; the server refuses the blank text
        type(form, R.id.edt_input_desc, "南北通透，近地铁");
        click(form, R.id.stv_confirm_release);
        awaitToast("发布成功！");
        assertTrue(form.isFinishing());

        // Pausing and resuming MainActivity makes the tab reload its list.
        mainController.pause().resume();
        list(main, R.id.rv_course_list, R.id.tv_title, "整租·栈桥 3-2-501");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_have_release).getVisibility());
        // This user has only this house, so the first row's id is the one just released.
        int id = dm.getFirstMyHouse(1, null, null, null, null, null, null, null, null).blockingFirst().getData().getList().get(0).getId();
        assertFalse("listed before its fee is paid", inHomeList("栈桥", id));
        // Paying makes the house show in the home list.
        TestBackend.pay(id);
        assertTrue(inHomeList("栈桥", id));
        HouseDetailEntity detail = dm.getHouseDetail(id).blockingFirst().getData();
        // Appending "" compares the money as a string whatever type getMoney returns.
        assertEquals("2500", detail.getMoney() + "");
        assertEquals("南北通透，近地铁", detail.getDesc());
        // One uploaded photo gives a single /files/ URL with no comma separator.
        assertTrue(detail.getImages().contains("/files/") && !detail.getImages().contains(","));
    }

    @Test
    public void editHouseLoadsAndSavesIt() {
        launch();
        int id = addHouse("青岛站", "1800");
        // An id extra opens the form in edit mode, which loads the house.
        Intent edit = new Intent(app, ReleaseHouseActivity.class).putExtra("id", id);
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class, edit).setup().get();
        await(() -> text(form, R.id.edt_house_name).equals("青岛站"));
        assertEquals("编辑房源", text(form, R.id.tv_title));
        // The storey values 3, 2 and 501 from addHouse are shown with their units.
        assertEquals("3号楼2单元501室", text(form, R.id.edt_input_house_number));
        assertEquals("2室1厅1卫", text(form, R.id.tv_select_house_classify));
        type(form, R.id.edt_input_house_money, "1950");
        click(form, R.id.stv_confirm_release);
        awaitToast("发布成功！");
        assertEquals("1950", dm.getHouseDetail(id).blockingFirst().getData().getMoney());
        // Saving edits the same house rather than adding one, so the list still has one.
        assertEquals(1, dm.getFirstMyHouse(1, null, null, null, null, null, null, null, null).blockingFirst().getData().getList().size());
    }

    @Test
    public void pickEstateFromSearchOrOnTheMap() {
        launch();
        ReleaseSearchPlotActivity plot = Robolectric.buildActivity(ReleaseSearchPlotActivity.class).setup().get();
        pickPlot(plot, "五四广场");
        Intent picked = shadowOf(plot).getResultIntent();
        // 101 is the code both the estate search and the map point screen finish with.
        assertEquals(101, shadowOf(plot).getResultCode());
        assertEquals("五四广场", picked.getStringExtra("name"));
        assertEquals("36.0617", picked.getStringExtra("lat"));
        assertEquals("120.3847", picked.getStringExtra("lng"));
        assertEquals("市南区", picked.getStringExtra("region"));
        assertEquals("山东省青岛市市南区东海西路", picked.getStringExtra("address"));

        ReleaseSearchPlotActivity byMap = Robolectric.buildActivity(ReleaseSearchPlotActivity.class).setup().get();
        click(byMap, R.id.tv_map_point);
        // Choosing on the map needs a name first; with none typed a toast asks for it.
        assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
        type(byMap, R.id.edt_input_name, "海景花园");
        click(byMap, R.id.tv_map_point);
        // The map screen is confirmed as it opens, and its answer becomes the search screen's own
        // result.
        answer(byMap, SelectMapPointActivity.class, map -> click(map, R.id.stv_confirm));
        assertEquals(101, shadowOf(byMap).getResultCode());
        assertEquals("海景花园", shadowOf(byMap).getResultIntent().getStringExtra("name"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickPointOnTheMap() {
        launch();
        SelectMapPointActivity map = Robolectric.buildActivity(SelectMapPointActivity.class,
                new Intent(app, SelectMapPointActivity.class).putExtra("name", "台东步行街")).setup().get();
        // The search results for the name appear in a bottom sheet dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.rv_house_list);
        // Measured and laid out by hand at 1080 by 2000 so rows have view holders that can be
        // clicked.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 2000);
        int last = found.getAdapter().getItemCount() - 1; // the place itself; released estates of that name come first
        EstateReleaseSearchEntity place = ((BaseQuickAdapter<EstateReleaseSearchEntity, ?>) found.getAdapter()).getItem(last);
        row(found, last, 0).performClick();
        // confirm as soon as the camera stops there, before the geocoder has answered
        new Handler(Looper.getMainLooper()).post(() -> map.findViewById(R.id.stv_confirm).performClick());
        // The detail address fills in once the geocoder has answered.
        await(() -> text(map, R.id.tv_detail_address).contains("市北区"));
        assertFalse(map.isFinishing());
        click(map, R.id.stv_confirm);
        assertEquals(101, shadowOf(map).getResultCode());
        // The result carries the latitude of the row that was tapped.
        assertEquals(place.getLatitude(), shadowOf(map).getResultIntent().getStringExtra("lat"));
        assertEquals("市北区", shadowOf(map).getResultIntent().getStringExtra("region"));
    }

    @Test
    public void pickStoreyAndManageAndPickCategory() {
        launch();
        SelectStoreyNumberActivity storey = Robolectric.buildActivity(SelectStoreyNumberActivity.class).setup().get();
        type(storey, R.id.edt_input_ld, "7");
        ((android.widget.CheckBox) storey.findViewById(R.id.cb_dy)).setChecked(true);
        type(storey, R.id.edt_input_hh, "1202");
        click(storey, R.id.stv_confirm);
        assertEquals(201, shadowOf(storey).getResultCode());
        assertEquals("7", shadowOf(storey).getResultIntent().getStringExtra("lou"));
        assertNull(shadowOf(storey).getResultIntent().getStringExtra("dy"));

        ActivityController<SelectTypeActivity> select = Robolectric.buildActivity(SelectTypeActivity.class).setup();
        // tv_right starts the type manager.
        click(select.get(), R.id.tv_right);
        // Paused and stopped as when another screen covers it; restarting later makes it reload
        // the types.
        select.pause().stop();
        Intent next = shadowOf(select.get()).getNextStartedActivity();
        ManagerTypeActivity manage = Robolectric.buildActivity(ManagerTypeActivity.class, next).setup().get();
        click(manage, R.id.stv_create_type);
        // Confirming with no name is refused with a toast and the input dialog stays for the next
        // attempt.
        confirmLayer();
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input_content)).setText("学区房");
        confirmLayer();
        awaitToast("创建分类成功");
        click(manage, R.id.stv_create_type);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input_content)).setText("海景房");
        confirmLayer();
        RecyclerView types = list(manage, R.id.rv_type, R.id.tv_type, "学区房", "海景房");
        // tv_editor on the first row renames 学区房 to 精装房.
        row(types, 0, R.id.tv_editor).performClick();
        TestBackend.idleFor(300);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input_content)).setText("精装房");
        confirmLayer();
        list(manage, R.id.rv_type, R.id.tv_type, "精装房", "海景房");
        // Restarting the select screen must show the renamed type.
        select.restart().start().resume();
        HouseJobsTest.clickRow(list(select.get(), R.id.rv_type, R.id.tv_type, "精装房", "海景房"), "海景房");
        click(select.get(), R.id.tv_right);
        select.pause().stop();
        // A new manager is opened from the select screen to delete 海景房, which that screen still
        // has selected.
        manage = Robolectric.buildActivity(ManagerTypeActivity.class, shadowOf(select.get()).getNextStartedActivity()).setup().get();
        types = list(manage, R.id.rv_type, R.id.tv_type, "精装房", "海景房");
        row(types, 1, R.id.tv_delete).performClick();
        awaitToast("删除分类成功！");
        list(manage, R.id.rv_type, R.id.tv_type, "精装房");

        select.restart().start().resume();
        list(select.get(), R.id.rv_type, R.id.tv_type, "精装房");
        click(select.get(), R.id.stv_confirm_select);
        // 海景房 was selected before being deleted, so confirming now must not return it.
        assertNull("the deleted type", shadowOf(select.get()).getResultIntent().getStringExtra("typeName"));
        HouseJobsTest.clickRow(select.get().findViewById(R.id.rv_type), "精装房");
        click(select.get(), R.id.stv_confirm_select);
        // 301 is the code the select screen finishes with once a type is chosen.
        assertEquals(301, shadowOf(select.get()).getResultCode());
        assertEquals("精装房", shadowOf(select.get()).getResultIntent().getStringExtra("typeName"));
        assertTrue(shadowOf(select.get()).getResultIntent().getIntExtra("typeId", 0) > 0);
    }

    @Test
    public void payHouseOrderStaysUnpaidUnlessWeChatPays() {
        launch();
        int id = addHouse("万象城", "3000");
        HouseOrderActivity order = Robolectric.buildActivity(HouseOrderActivity.class,
                new Intent(app, HouseOrderActivity.class).putExtra("id", id)).setup().get();
        // The order number is filled once the order answer arrives.
        await(() -> text(order, R.id.tv_order_number).startsWith("订单编号：HB"));
        assertEquals("30.00元", text(order, R.id.tv_order_money));
        // Drains intents started during set-up so weChatPay sees only the pay answer's.
        while (shadowOf(order).getNextStartedActivity() != null) {
            // what the home screen started
        }
        // The backend has not been told WeChat pays, so the answer is a failure and the screen
        // stays open.
        weChatPay(order); // WeChat is chosen at first
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        // The toast count is noted because the next failure toast has the same text, so only the
        // count shows a new one.
        int toasts = ShadowToast.shownToastCount();
        click(order, R.id.rl_click_alipy);
        click(order, R.id.stv_confirm_pay);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        // Both failed attempts leave the order status at 1.
        assertEquals(1, myHouse(id).getOrderStatus());
        // From here on the backend reports WeChat payments as paid.
        TestBackend.weChatPays();
        click(order, R.id.rl_click_weixin);
        weChatPay(order);
        assertTrue(order.isFinishing());
    }

    /** Taps 确认支付 and opens the screen through which WeChat answers the pay request. */
    private static void weChatPay(HouseOrderActivity order) {
        click(order, R.id.stv_confirm_pay);
        // Peeks so the intent remains for the next line to take.
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent answer = shadowOf(order).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The pay answer screen finishes itself as soon as it has handled the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
        // Lets 100 ms pass so the order screen reacts to the answer.
        TestBackend.idleFor(100);
    }

    @Test
    public void myReleasesTabFiltersTakesDownAndRelists() {
        launch();
        int down = addHouse("台东步行街", "1200");
        addHouse("李村公园", "2600");
        // Only down is paid, so the two rows show different states.
        TestBackend.pay(down);
        MainActivity main = mainController.get();
        click(main, R.id.rb_my_course);
        list(main, R.id.rv_course_list, R.id.stv_state, "审核中", "上架中");
        EditText search = main.findViewById(R.id.edt_search);
        // Enter with an empty search box is refused with a toast.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.setText("台东");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = list(main, R.id.rv_course_list, R.id.tv_title, "合租·台东步行街 3-2-501");
        assertEquals("下架", ((TextView) row(rows, 0, R.id.stv_down)).getText().toString());
        row(rows, 0, R.id.stv_down).performClick();
        confirmAlert();
        awaitToast("操作成功！");
        // Taking down sets the house's status to 3.
        await(() -> myHouse(down).getStatus() == 3);
        click(main, R.id.ll_zt);
        // The state filter opens as a popup window, found through the application shadow.
        RecyclerView states = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_zj_filter);
        HouseJobsTest.clickRow(states, "已下架");
        rows = list(main, R.id.rv_course_list, R.id.stv_state, "已下架");
        // A house that was taken down leaves the home list.
        assertEquals(0, dm.getFirstHouseListData("", "台东", 1).blockingFirst().getData().getList().size());
        row(rows, 0, R.id.stv_editor).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(down, edit.getIntExtra("id", 0));
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class, edit).setup().get();
        await(() -> text(form, R.id.edt_house_name).equals("台东步行街"));
        click(form, R.id.stv_confirm_release);
        awaitToast("发布成功！");
        // Releasing it again sets status 2 and needs a new fee before it shows at home.
        assertEquals(2, myHouse(down).getStatus());
        assertFalse("listed again without a new fee", inHomeList("台东", down));
        click(main, R.id.ll_zt);
        states = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_zj_filter);
        HouseJobsTest.clickRow(states, "审核中");
        rows = list(main, R.id.rv_course_list, R.id.stv_state, "审核中");
        TestBackend.pay(down);
        assertTrue(inHomeList("台东", down));
        row(rows, 0, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a row from this tab starts the detail screen with isShow set.
        assertTrue(detail.getBooleanExtra("isShow", false));
    }

    @Test
    public void myHousesByStatePayTakeDownDelete() throws InterruptedException {
        launch();
        int a = addHouse("青岛大学", "1500");
        int b = addHouse("栈桥", "2100");
        MainActivity main = mainController.get();
        click(main, R.id.rb_mine);
        click(main, R.id.tv_my_houses);
        MyHousesActivity houses = Robolectric.buildActivity(MyHousesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Both unpaid houses show a pay button.
        RecyclerView rows = list(houses, R.id.rv_my_house, R.id.stv_pay_release, "去支付", "去支付");
        row(rows, 1, R.id.stv_pay_release).performClick();
        Intent pay = shadowOf(houses).getNextStartedActivity();
        assertEquals(HouseOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Row 1 holds house a, the one added first, so the list shows newest first.
        assertEquals(a, pay.getIntExtra("id", 0));
        HouseOrderActivity order = Robolectric.buildActivity(HouseOrderActivity.class, pay).setup().get();
        await(() -> text(order, R.id.tv_order_number).startsWith("订单编号：HB"));

        TestBackend.pay(a);
        TestBackend.pay(b);
        click(houses, R.id.ll_click_yfb);
        rows = list(houses, R.id.rv_my_house, R.id.stv_down, "下架", "下架");
        // Deleting a released house is refused with a toast.
        deleteRow(rows, 1);
        assertEquals("已发布的不可删除！", ShadowToast.getTextOfLatestToast());
        row(rows, 1, R.id.stv_down).performClick();
        confirmAlert();
        awaitToast("操作成功！");
        // After a is taken down only b's row is left, and it is taken down as well.
        row(list(houses, R.id.rv_my_house, R.id.tv_title, "合租·栈桥 3-2-501"), 0, R.id.stv_down).performClick();
        confirmAlert();
        // No texts given means the list must be empty.
        list(houses, R.id.rv_my_house, R.id.tv_title);

        click(houses, R.id.ll_click_yxj);
        rows = list(houses, R.id.rv_my_house, R.id.stv_editor, "编辑", "编辑");
        // Row 0 is b, the newer house, as the wait for it to vanish confirms.
        deleteRow(rows, 0);
        await(() -> myHouse(b) == null);
        rows = list(houses, R.id.rv_my_house, R.id.tv_title, "合租·青岛大学 3-2-501");
        row(rows, 0, R.id.stv_editor).performClick();
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        await(() -> text(form, R.id.edt_house_name).equals("青岛大学"));
        type(form, R.id.edt_input_house_money, "1600");
        click(form, R.id.stv_confirm_release);
        awaitToast("发布成功！");
        // The edited house waits for a new fee before showing at home.
        assertFalse("listed again without a new fee", inHomeList("青岛大学", a));
        click(houses, R.id.ll_click_yfb);
        list(houses, R.id.rv_my_house, R.id.tv_title);
        click(houses, R.id.ll_click_dfb);
        rows = list(houses, R.id.rv_my_house, R.id.stv_pay_release, "去支付");
        // The new order number must differ from the one the order screen showed earlier.
        String again = ((TextView) row(rows, 0, R.id.tv_order_number)).getText().toString();
        assertTrue(again.startsWith("HB") && !text(order, R.id.tv_order_number).endsWith(again));
        houses.findViewById(R.id.ll_click_dfb).performClick();
        ShadowLooper.idleMainLooper(); // the refresh starts; its answer waits on the main thread, ahead of the delete's
        // Sleeps until the main looper has a message waiting, at most 10 s, so the refresh's
        // answer is queued before the delete is clicked.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        deleteRow(rows, 0);
        // Delete is done on the backend once house a is gone.
        await(() -> myHouse(a) == null);
        list(houses, R.id.rv_my_house, R.id.tv_title);
        // With no houses left the screen shows its no-data view.
        assertEquals(View.VISIBLE, houses.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Clicks the swipe menu's delete item of a row. */
    private static void deleteRow(RecyclerView rv, int position) {
        // The swipe menu is searched inside the row view.
        ViewGroup item = (ViewGroup) row(rv, position, 0);
        SwipeMenuView menu = find(item);
        // The menu's first child is taken as the delete item.
        menu.getChildAt(0).performClick();
        TestBackend.idleFor(300);
    }

    private static SwipeMenuView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first search that skips menus with no children, returning the first
            // SwipeMenuView that has some.
            if (child instanceof SwipeMenuView && ((SwipeMenuView) child).getChildCount() > 0) {
                return (SwipeMenuView) child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void releaseFormChecksEachFieldInOrder() throws Exception {
        launch();
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class).setup().get();
        TestBackend.idleFor(300);
        // With nothing filled the first check is the estate.
        click(form, R.id.stv_confirm_release);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        click(form, R.id.edt_house_name);
        answer(form, ReleaseSearchPlotActivity.class, plot -> pickPlot(plot, "栈桥"));
        click(form, R.id.edt_input_house_number);
        answer(form, SelectStoreyNumberActivity.class, s -> {
            ((android.widget.CheckBox) s.findViewById(R.id.cb_ld)).setChecked(true);
            ((android.widget.CheckBox) s.findViewById(R.id.cb_dy)).setChecked(true);
            type(s, R.id.edt_input_hh, "8");
            click(s, R.id.stv_confirm);
        });
        // With cb_ld and cb_dy checked and only 8 typed, the field shows just the room.
        assertEquals("8室", text(form, R.id.edt_input_house_number));
        click(form, R.id.stv_confirm_release);
        // Release still asks for the building the checked box left out.
        assertEquals("请选择房屋楼栋", ShadowToast.getTextOfLatestToast());
        ReleaseHouseActivity full = Robolectric.buildActivity(ReleaseHouseActivity.class).setup().get();
        fillForm(full, "青岛站");
        // Each field is cleared alone and then restored, so each toast comes from that field only;
        // ids are kept as strings to fit the String[][].
        String[][] clears = {{"" + R.id.edt_input_house_money, "请输入房屋租金"}, {"" + R.id.edt_input_house_area, "请输入房屋面积"},
                {"" + R.id.edt_input_desc, "请输入房源介绍"}};
        for (String[] c : clears) {
            EditText field = full.findViewById(Integer.parseInt(c[0]));
            String kept = field.getText().toString();
            field.setText("");
            click(full, R.id.stv_confirm_release);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            field.setText(kept);
        }
        // Tapping 空调 again unselects it, leaving no facility chosen.
        HouseJobsTest.clickRow(full.findViewById(R.id.rv_tag), "空调");
        click(full, R.id.stv_confirm_release);
        assertEquals("请选择房源设施", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts created a house.
        assertEquals(0, dm.getFirstMyHouse(1, null, null, null, null, null, null, null, null).blockingFirst().getData().getList().size());
    }
}


