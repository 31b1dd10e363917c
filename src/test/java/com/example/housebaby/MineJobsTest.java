/*
 * Drives the mine tab and the account screens through Robolectric against TestBackend, signed in
 * as a new user for each test. The @Before method clears static state that outlives a test, starts
 * the backend, registers a new phone number and stores its token in SPUtils and ConstantInfo
 * before any screen is built. Each test builds activities, clicks their views and, where one
 * screen answers another, delivers the result by hand with receiveResult. Checks cover both what a
 * screen shows and what the backend holds, read directly through api and me over OkHttp with the
 * same token.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.housebaby.TestBackend.newPhone;
import static com.example.housebaby.TestBackend.signUp;
import static com.example.housebaby.TestBackend.sms;
import static com.example.housebaby.TestBackend.type;
import static com.example.housebaby.TestBackend.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.AppUploadEntity;
import com.example.housebaby.ui.activities.login.ForgetActivity;
import com.example.housebaby.ui.activities.login.PasswordLoginActivity;
import com.example.housebaby.ui.activities.login.StartActivity;
import com.example.housebaby.ui.activities.mine.ChangePhoneActivity;
import com.example.housebaby.ui.activities.mine.FeedbackActivity;
import com.example.housebaby.ui.activities.mine.ModifyNicknameActivity;
import com.example.housebaby.ui.activities.mine.ModifyPhoneActivity;
import com.example.housebaby.ui.activities.mine.MyAchievementActivity;
import com.example.housebaby.ui.activities.mine.MyHousesActivity;
import com.example.housebaby.ui.activities.mine.PersonalInfoActivity;
import com.example.housebaby.ui.activities.mine.SystemSetActivity;
import com.example.housebaby.ui.fragments.MineFragment;
import com.example.housebaby.utils.CommonRichTextActivity;
import com.example.housebaby.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the account screens (issue 8), run against the backend stand-in as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * One OkHttp client shared by every test instance for the direct backend calls in api.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Counts signIn calls, so test n shifts the shadow clock by n hours: 1 hour for the first
     * test, 2 for the second, and so on.
     */
    private static int runs;
    /**
     * The signed-in user's number and token; phone is replaced in each round of the number-change
     * test, and api sends token with every request.
     */
    private String phone, token;

    /**
     * Order matters: static state is reset before the backend starts, the backend is started
     * before signUp needs it, and the session is stored before any test builds a screen that reads
     * it.
     */
    @Before
    public void signIn() throws ReflectiveOperationException {
        // Earlier tests' screens stay subscribed to the event bus, and ButterKnife's debounce waits for a
        // main-looper message that the looper reset between tests dropped.
        set(EventBus.class, "defaultInstance", null);
        set(DebouncingOnClickListener.class, "enabled", true);
        // The app's and the picker's double-tap guards keep the last tap time across tests, whose clocks restart.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        // Started before newPhone and signUp, which talk to the running backend.
        TestBackend.start();
        phone = newPhone();
        // The token is kept in the field as well, so api can authenticate as this user.
        token = signUp(phone).getToken();
        SPUtils.put("token", token);
        ConstantInfo.user_token = token;
        ConstantInfo.userPhone = phone;
        // Granted up front so screens that need storage go straight to the picture picker, which
        // pick expects to find as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the mine tab, waits for it to show this user, then checks that each of five entries
     * starts its own screen.
     */
    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // mine returns null until the fragment has a view, so the null check keeps text from
        // reading a view that does not exist yet.
        TestBackend.await(() -> mine(main) != null && text(mine(main).getView(), R.id.tv_phone).equals(phone));
        View tab = mine(main).getView();
        // Drains every intent started while the activity was set up, so each check in the loop
        // sees only the one its click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home tab started
        }
        // The default nickname is the prefix followed by the phone from index 7 on; for an
        // 11-digit number that is its last four digits.
        assertEquals("用户" + phone.substring(7), text(tab, R.id.tv_nick_name));
        // ids and screens are parallel arrays: a click on ids[i] must start screens[i].
        int[] ids = {R.id.ll_user_info, R.id.tv_my_houses, R.id.tv_achievement, R.id.tv_feedback, R.id.tv_system_set};
        Class<?>[] screens = {PersonalInfoActivity.class, MyHousesActivity.class, MyAchievementActivity.class,
                FeedbackActivity.class, SystemSetActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            // Lets click handling that is posted to the main looper run before the started intent
            // is read.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Each screen is handed to TestBackend.leaveBeforeTheAnswer with an empty action, so only the
     * requests it makes on its own start-up are in flight.
     */
    @Test
    public void leavingPersonalInfoOrMyHousesBeforeTheirAnswers() {
        TestBackend.leaveBeforeTheAnswer(Robolectric.buildActivity(PersonalInfoActivity.class), () -> { });
        TestBackend.leaveBeforeTheAnswer(Robolectric.buildActivity(MyHousesActivity.class), () -> { });
    }

    @Test
    public void personalInfoUploadsAPickedHeadImage() throws IOException {
        // Reset first, so the wait below can only pass once the upload sets the flag again.
        ConstantInfo.isModify = false;
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestBackend.await(() -> text(info, R.id.tv_my_nick_name).equals("用户" + phone.substring(7)));
        // Tapping the head area opens the picker, and pick answers it with one png.
        info.findViewById(R.id.rl_click_head_icon).performClick();
        pick(info);
        // Passes only once the profile's avatar points under /files/, meaning the picked file was
        // uploaded and saved.
        TestBackend.await(() -> ConstantInfo.isModify && me().get("wechat_avatar").getAsString().contains("/files/"));
    }

    @Test
    public void nicknameIsHandedBackAndSaved() {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_click_nick_name).performClick();
        // The intent is kept because the result must be delivered against the same intent.
        Intent open = shadowOf(info).getNextStartedActivity();
        // The nickname screen is built from that intent, as the system would start it.
        ModifyNicknameActivity nick = Robolectric.buildActivity(ModifyNicknameActivity.class, open).setup().get();
        type(nick, R.id.edt_input_nick, "小房东");
        nick.findViewById(R.id.stv_save).performClick();
        // 103 is the code the nickname screen finishes with; the two activities are built
        // separately, so its code and intent are passed back by hand.
        assertEquals(103, shadowOf(nick).getResultCode());
        shadowOf(info).receiveResult(open, 103, shadowOf(nick).getResultIntent());
        // The label changes as soon as the result arrives; the save to the backend is asynchronous
        // and is waited for below.
        assertEquals("小房东", text(info, R.id.tv_my_nick_name));
        TestBackend.await(() -> me().get("name").getAsString().equals("小房东"));
    }

    /**
     * Logs in with a password, starts the app again through StartActivity, then changes the number
     * twice; each round starts from the number the previous round bound.
     */
    @Test
    public void phoneIsKeptAcrossARestartAndChangedTwice() {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.edt_input_account, phone);
        type(login, R.id.edt_input_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        login.findViewById(R.id.stv_login).performClick();
        TestBackend.await(login::isFinishing);
        // Cleared so the masked number checked in the first round can only come from what the
        // restart loads.
        ConstantInfo.userPhone = ""; // the app starts again
        SPUtils.put("private", true);
        Robolectric.buildActivity(StartActivity.class).setup();
        // Advances the clock 300 ms so StartActivity's delayed start-up work runs.
        TestBackend.idleFor(300);
        for (int round = 0; round < 2; round++) {
            SystemSetActivity set = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
            set.findViewById(R.id.tv_modify_phone).performClick();
            ModifyPhoneActivity check = Robolectric.buildActivity(ModifyPhoneActivity.class,
                    shadowOf(set).getNextStartedActivity()).setup().get();
            // The mask keeps the first three digits, adds four stars and keeps the digits from
            // index 7; 13800001234 shows as 138****1234.
            assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(check, R.id.tv_old_phone));
            // sms taps the get-code view and returns the code sent to that number, which is typed
            // to pass the check of the old number.
            type(check, R.id.edt_input_code, sms(check.findViewById(R.id.tv_get_code), phone));
            check.findViewById(R.id.stv_confirm).performClick();
            TestBackend.await(check::isFinishing);
            Intent next = shadowOf(check).getNextStartedActivity();
            assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());
            ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
            String newPhone = newPhone();
            type(change, R.id.edt_input_phone, newPhone);
            String code = sms(change.findViewById(R.id.tv_get_code), newPhone);
            // Types a code that always differs from the real one (000001 when the real code is
            // 000000, otherwise 000000), so this first confirm must be refused.
            type(change, R.id.edt_input_code, code.equals("000000") ? "000001" : "000000");
            change.findViewById(R.id.stv_confirm).performClick();
            // The refused bind closes the loading dialog but must leave the screen open.
            TestBackend.await(() -> !change.mCustomDialogOne.isShowing());
            assertFalse(change.isFinishing());
            // The real code is typed next, so this second confirm is expected to bind.
            type(change, R.id.edt_input_code, code);
            change.findViewById(R.id.stv_confirm).performClick();
            TestBackend.await(change::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertEquals(newPhone, me().get("mobile").getAsString());
            // The next round masks, verifies and changes from this new number.
            phone = newPhone;
        }
    }

    /**
     * Commit with no text is refused first; then one picture is added, a type chosen and content
     * typed before the real commit.
     */
    @Test
    public void feedbackWithAPictureIsSent() throws IOException {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.stv_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        GridView pictures = feedback.findViewById(R.id.gv_pic);
        ShadowLooper.idleMainLooper();
        // The grid starts with one tile; after pick answers it, the grid has two items.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        pick(feedback);
        assertEquals(2, pictures.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        // Position 1 is tapped once a picture is in; the shared picker config it leaves behind has
        // maxSelectNum 8.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(8, PictureSelectionConfig.getInstance().maxSelectNum);
        feedback.findViewById(R.id.ll_xt_question).performClick();
        type(feedback, R.id.edt_input_content, "筛选后列表没有刷新");
        // Lets the typed text and the type choice settle before the commit reads them.
        ShadowLooper.idleMainLooper();
        feedback.findViewById(R.id.stv_commit).performClick();
        TestBackend.await(feedback::isFinishing);
        assertEquals("提交反馈成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsClearCacheDialAndOpenTheirPages() throws Exception {
        // One 2048-byte file in the cache dir shows as 2.00KB, since 2048 / 1024 = 2.
        write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a"));
        SystemSetActivity set = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        assertEquals("2.00KB", text(set, R.id.tv_cache));
        set.findViewById(R.id.tv_contact_customer).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(set).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678901", dial.getDataString());
        set.findViewById(R.id.tv_private_policy).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(set).getNextStartedActivity();
        assertEquals(CommonRichTextActivity.class.getName(), page.getComponent().getClassName());
        // The policy entry opens the rich-text screen with the privacy URL in the rich extra.
        assertEquals(ConstantInfo.privacyArgumentUrl, page.getStringExtra("rich"));
        set.findViewById(R.id.rl_clear_cache).performClick();
        TestBackend.await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // Once cleared, the size label is empty rather than showing a zero size.
        assertEquals("", text(set, R.id.tv_cache));
        // Moves the clock on 500 ms before the next tap.
        TestBackend.idleFor(500);
        set.findViewById(R.id.tv_modify_password).performClick();
        assertEquals(ForgetActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // cache written while the clearing runs stays, and the dialog still closes
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The file is written and the looper idled before the tap, so it exists when clearing
        // starts.
        write(new File(cache, "a"));
        ShadowLooper.idleMainLooper();
        set.findViewById(R.id.rl_clear_cache).performClick();
        // Waits until the clearing has emptied the dir, then writes b while the clearing dialog
        // may still be showing; the dialog must close all the same.
        TestBackend.await(() -> cache.list().length == 0);
        write(new File(cache, "b"));
        TestBackend.await(() -> !set.mCustomDialogOne.isShowing());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // TestBackend reads this property and reports a version code one above this build; the
        // finally block always clears it so later tests see the normal version.
        System.setProperty("backend.versionCode", String.valueOf(BuildConfig.VERSION_CODE + 1));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The title carries the version name the backend reports.
            assertEquals("发现新版本 1.1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            System.clearProperty("backend.versionCode");
        }
    }

    @Test
    public void achievementsShowRecordsMedalsAndIntegral() {
        // Adds one study check-in through the API before the screen loads, so the record list has
        // exactly one row.
        api("index/courseCheckInfoAdd", "courseSectionId", 11, "courseSectionContent", "看房要看采光", "courseCheckDay", 1);
        MyAchievementActivity a = Robolectric.buildActivity(MyAchievementActivity.class).setup().get();
        TestBackend.await(() -> count(a, R.id.rv_study_record) == 1);
        a.findViewById(R.id.ll_click_xzq).performClick();
        // Tapping ll_click_xzq loads rv_xzq with three rows and must also make it visible.
        TestBackend.await(() -> count(a, R.id.rv_xzq) == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_xzq).getVisibility());
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.ll_click_integral).performClick();
        // Switching to the integral list, which the backend fills with one row.
        TestBackend.await(() -> count(a, R.id.rv_integral) == 1);
        assertEquals("总积分：10", text(a, R.id.tv_total_integral));
        // With the integral list shown, the record list's refresh layout is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.smartLayout_record).getVisibility());
    }

    @Test
    public void onlyANewerVersionCodeOffersAnUpdate() {
        // The activity is only constructed, never created, which is enough to call
        // uploadVersionSuccess directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // The version code equals this build's, and no dialog is shown, so only a strictly higher
        // code offers an update.
        main.uploadVersionSuccess(new Gson().fromJson("{\"versionCode\":" + BuildConfig.VERSION_CODE + "}",
                AppUploadEntity.class));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deletingTheAccountClearsTheSession() {
        SystemSetActivity set = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        set.findViewById(R.id.tv_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注销将会清空全部数据，确认要注销吗？", shadowOf(confirm).getMessage().toString());
        // Confirming starts the deletion; the screen finishes and sends the user to password
        // login.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(set::isFinishing);
        assertEquals(PasswordLoginActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The default "x" shows the token was overwritten with an empty string rather than
        // removed.
        assertEquals("", SPUtils.get("token", "x"));
        assertEquals("", ConstantInfo.userPhone);
        // token still holds the old value, so api sends it and the backend refuses it with 401.
        assertEquals(401, api("user/refreshInfo").get("code").getAsInt());
    }

    /**
     * Writes 2048 zero bytes, the size the 2.00KB cache label check expects.
     */
    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
    }

    /**
     * Sets a static field by reflection; the null receiver only works for static fields.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Answers the picture picker the screen opened (after the storage permission) with one png. */
    private static void pick(Activity screen) throws IOException {
        // Idles first so the permission check and the picker launch have run; the next started
        // intent is then taken as the picker's.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // A temp file starting with the four PNG signature bytes is enough for the screen to
        // accept and upload.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        // Only the compress path is set on the picked media.
        media.setCompressPath(png.getPath());
        // PictureSelector.putIntentResult packs the one-item list into the result intent the
        // screen reads.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Returns the MineFragment only once it has a view, else null, so callers that poll can wait
     * on it.
     */
    private static Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Row count of the list's adapter; the list must already have an adapter.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * The current user's profile as the backend holds it, the data object of userInfoDetails.
     */
    private JsonObject me() {
        return api("index/userInfoDetails").getAsJsonObject("data");
    }

    /**
     * kv alternates keys and values, so it must have an even length; the LinkedHashMap keeps them
     * in the order given in the JSON body.
     */
    private JsonObject api(String path, Object... kv) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + TestBackend.start() + "/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)));
        // token is null only before signIn has run; without it the request goes unauthenticated.
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            // An I/O failure is rethrown as AssertionError, so it fails the test rather than being
            // declared.
            throw new AssertionError(e);
        }
    }
}
