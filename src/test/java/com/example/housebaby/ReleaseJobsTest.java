package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.ui.activities.login.StartActivity;
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.ui.activities.release.ReleaseSearchPlotActivity;
import com.example.housebaby.ui.activities.release.SelectStoreyNumberActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.function.Consumer;

/** Issue 7: releasing and managing houses, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataManager dm;
    private ActivityController<MainActivity> mainController;

    /** A new, verified user; the app started as on a device: StartActivity, then MainActivity. */
    private MainActivity launch() {
        TestBackend.start();
        dm = new DataManager(app);
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        String code = dm.sendMsg(mobile, 1).blockingFirst().getData();
        SPUtils.put("token", dm.userMobileRegister(mobile, code, "123456").blockingFirst().getData().getToken());
        SPUtils.put("private", true);
        dm.idCardAuth(mobile, "370202199001011234", "张三").blockingFirst();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestBackend.idleFor(300);
        TestBackend.await(() -> shadowOf(start).peekNextStartedActivity() != null && ConstantInfo.isAndroid);
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        TestBackend.await(() -> ConstantInfo.houseConfigEntityList != null);
        return mainController.get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestBackend.idleFor(300);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        TestBackend.await(() -> rv.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows
                : rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int id) {
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Confirms the latest AnyLayer dialog (its content has tv_confirm). */
    private static void confirmLayer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleFor(300);
    }

    private static void confirmAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleFor(300);
    }

    /** Builds the screen that from started for a result, lets act use it, and hands its answer back. */
    private static <T extends Activity> T answer(Activity from, Class<T> type, Consumer<T> act) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        act.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Picks a place by name in the estate search; its answer carries the place. */
    private static void pickPlot(ReleaseSearchPlotActivity plot, String place) {
        list(plot, R.id.rv_plot, 7);
        type(plot, R.id.edt_input_name, place);
        click(plot, R.id.tv_search);
        row(list(plot, R.id.rv_plot, 1), 0, 0).performClick();
        TestBackend.idleFor(300);
    }

    /** Fills every field of the release form the way a user does. */
    private void fillForm(ReleaseHouseActivity form, String place) throws Exception {
        click(form, R.id.stv_whole_rent);
        click(form, R.id.edt_house_name);
        answer(form, ReleaseSearchPlotActivity.class, plot -> pickPlot(plot, place));
        click(form, R.id.edt_input_house_number);
        answer(form, SelectStoreyNumberActivity.class, s -> {
            type(s, R.id.edt_input_ld, "3");
            type(s, R.id.edt_input_dy, "2");
            type(s, R.id.edt_input_hh, "501");
            click(s, R.id.stv_confirm);
        });
        type(form, R.id.edt_input_house_money, "2500");
        for (int id : new int[]{R.id.tv_select_pay_way, R.id.tv_select_house_classify, R.id.tv_select_direction}) {
            click(form, id);
            confirmLayer();
        }
        type(form, R.id.edt_input_house_area, "80");
        row(list(form, R.id.rv_tag, 12), 0, 0).performClick();
        click(form, R.id.sll_upload_house_pic);
        File photo = new File(app.getCacheDir(), "house.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        type(form, R.id.edt_input_desc, "南北通透，近地铁");
    }

    private int addHouse(String place, String money) {
        return dm.releaseHouse(0, 2, money, "押一付三", "2室", "1厅", "1卫", "80", "南", "近地铁", null,
                "http://127.0.0.1:" + TestBackend.start() + "/files/logo.png", "3", "2", "501", place, "36.06",
                "120.38", Arrays.asList(1L, 2L), "山东", "青岛", "", "", 0, "山东青岛", 0).blockingFirst().getData();
    }

    private HouseListEntity.ListBean myHouse(int id) {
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
        TestBackend.await(() -> main.findViewById(R.id.ll_no_release).getVisibility() == View.VISIBLE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.sll_release_house);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseHouseActivity.class.getName(), next.getComponent().getClassName());
        ReleaseHouseActivity form = Robolectric.buildActivity(ReleaseHouseActivity.class, next).setup().get();
        TestBackend.idleFor(300);
        fillForm(form, "栈桥");
        click(form, R.id.stv_confirm_release);
        awaitToast("发布成功！");
        assertTrue(form.isFinishing());

        mainController.pause().resume();
        RecyclerView rows = list(main, R.id.rv_course_list, 1);
        assertEquals("整租·栈桥 3-2-501", ((TextView) row(rows, 0, R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_have_release).getVisibility());
        HouseListEntity.ListBean listed = dm.getFirstHouseListData("", "栈桥", 1).blockingFirst().getData().getList().get(0);
        HouseDetailEntity detail = dm.getHouseDetail(listed.getId()).blockingFirst().getData();
        assertEquals("2500", detail.getMoney() + "");
        assertEquals("南北通透，近地铁", detail.getDesc());
        assertTrue(detail.getImages().contains("/files/"));
    }
}
