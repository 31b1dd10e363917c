/*
 * Drives the sign-in, registration, password reset, WeChat sign-in, real-name and baby-info
 * screens under Robolectric against TestBackend, which setUp starts before each test. Accounts are
 * made with TestBackend.signUp on numbers from newPhone. Screens are built through open, which
 * records them in OPENED for tearDown. next reads the intent a screen started, so each job is
 * checked by where the app routed the user. Requests made straight through api() set up the
 * server-side state a screen is expected to react to.
 */
package com.example.housebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.housebaby.TestBackend.awaitToast;
import static com.example.housebaby.TestBackend.click;
import static com.example.housebaby.TestBackend.newPhone;
import static com.example.housebaby.TestBackend.next;
import static com.example.housebaby.TestBackend.signUp;
import static com.example.housebaby.TestBackend.sms;
import static com.example.housebaby.TestBackend.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.MyPersonalEntity;
import com.example.housebaby.ui.activities.login.BindPhoneActivity;
import com.example.housebaby.ui.activities.login.ForgetActivity;
import com.example.housebaby.ui.activities.login.InfoCollectionActivity;
import com.example.housebaby.ui.activities.login.PasswordLoginActivity;
import com.example.housebaby.ui.activities.login.RealNameActivity;
import com.example.housebaby.ui.activities.login.RegisterActivity;
import com.example.housebaby.ui.activities.login.StartActivity;
import com.example.housebaby.utils.CommonRichTextActivity;
import com.example.housebaby.utils.SPUtils;
import com.example.housebaby.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The account jobs of issue 5, each through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * ID number accepted by idCardAuth in these jobs; the real-name check turns down the short
     * value used in realNameCheck.
     */
    private static final String ID_NO = "11010119900307123X";
    /**
     * Static so the helpers, which are static, can record every screen they build.
     */
    private static final List<Activity> OPENED = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        // ConstantInfo's token and phone are static fields that outlive a test, so each test
        // starts signed out.
        ConstantInfo.user_token = "";
        ConstantInfo.userPhone = "";
    }

    /** Screens of a test stay registered on the shared EventBus (none is destroyed): drop them. */
    @After
    public void tearDown() {
        for (Activity a : OPENED) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        OPENED.clear();
    }

    // ---- jobs

    @Test
    public void launchWithSavedTokenRoutesByUserType() {
        // A brand-new account has not done the real-name step, so the splash screen sends it to
        // RealNameActivity first.
        SPUtils.put("token", signUp(newPhone()).getToken());
        assertEquals(RealNameActivity.class.getName(), next(launch()).getComponent().getClassName());
        // Each server-side step moves the same saved token one stage further: real-name done leads
        // to baby info, baby info done leads to MainActivity.
        api().idCardAuth("", ID_NO, "张三").blockingFirst();
        assertEquals(InfoCollectionActivity.class.getName(), next(launch()).getComponent().getClassName());
        api().userBabyInfoAdd("小明", 1, "2020-05-01").blockingFirst();
        assertEquals(MainActivity.class.getName(), next(launch()).getComponent().getClassName());
        // With no saved token the splash screen falls back to the password login.
        SPUtils.put("token", "");
        assertEquals(PasswordLoginActivity.class.getName(), next(launch()).getComponent().getClassName());
    }

    @Test
    public void passwordLogin() {
        String phone = newPhone();
        signUp(phone);
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        type(a, R.id.edt_input_account, phone);
        type(a, R.id.edt_input_password, "wrong");
        click(a, R.id.stv_login);
        // The agreement box is checked before anything is sent, so this first tap never reaches
        // the server.
        assertEquals("请先同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_login);
        // Waits until the dialog shown during the request closes, so the refused answer has
        // arrived before the test checks that no screen was started.
        TestBackend.await(() -> !a.mCustomDialogOne.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // 123456 is the password the signUp account accepts, as the routing to RealNameActivity
        // shows.
        type(a, R.id.edt_input_password, "123456");
        click(a, R.id.stv_login);
        assertEquals(RealNameActivity.class.getName(), next(a).getComponent().getClassName());
        // A successful login keeps the token both in SPUtils and in ConstantInfo, and keeps the
        // phone, before the login screen finishes.
        assertEquals(ConstantInfo.user_token, SPUtils.get("token", ""));
        assertEquals(phone, ConstantInfo.userPhone);
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsCodeLogin() {
        String phone = newPhone();
        signUp(phone);
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        // Switching to code login hides the forgot-password link.
        click(a, R.id.ll_code_login_select);
        assertEquals(View.GONE, a.findViewById(R.id.tv_forget_password).getVisibility());
        type(a, R.id.edt_input_phone, phone);
        // sms taps the get-code view for this phone and returns the code that was sent. The view
        // then counts down, which is why its text starts with 剩余.
        String code = sms(a.findViewById(R.id.tv_get_code), phone);
        assertTrue(((TextView) a.findViewById(R.id.tv_get_code)).getText().toString().startsWith("剩余"));
        type(a, R.id.edt_input_code, code);
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_login);
        assertEquals(RealNameActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void register() {
        String phone = newPhone();
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.tv_right_register);
        // The register link only starts an intent, so the screen is opened from the intent the
        // login screen started.
        RegisterActivity a = open(RegisterActivity.class, next(login));
        type(a, R.id.edt_input_phone, phone);
        type(a, R.id.edt_input_code, sms(a.findViewById(R.id.tv_get_code), phone));
        type(a, R.id.edt_input_password, "123456");
        // The confirmation swaps the last two digits, so the mismatch toast must come before any
        // request.
        type(a, R.id.edt_confirm_password, "123465");
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_register);
        awaitToast("两次密码输入不一致！");
        type(a, R.id.edt_confirm_password, "123456");
        click(a, R.id.stv_register);
        assertEquals(RealNameActivity.class.getName(), next(a).getComponent().getClassName());
        // Logging in with the new password through api() proves the account exists server-side,
        // not just in the screen's state.
        assertNotNull(api().userPasswordLogin(phone, "123456").blockingFirst().getData());
        assertEquals(phone, SPUtils.get("phone", ""));

        // A second registration with the same phone is refused at the get-code tap, before any
        // code is typed.
        RegisterActivity again = open(RegisterActivity.class);
        type(again, R.id.edt_input_phone, phone);
        click(again, R.id.tv_get_code);
        awaitToast("该手机号已注册！");
    }

    @Test
    public void leavingRegisterBeforeThePhoneCheckAnswers() {
        // The controller is handed over unbuilt, so TestBackend.leaveBeforeTheAnswer decides when
        // the screen is created and taken away around the phone check that the get-code tap sends.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class);
        TestBackend.leaveBeforeTheAnswer(screen, () -> {
            type(screen.get(), R.id.edt_input_phone, newPhone());
            screen.get().findViewById(R.id.tv_get_code).performClick();
        });
    }

    @Test
    public void forgottenPassword() {
        String phone = newPhone();
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.tv_forget_password);
        // Built through a controller so the test can destroy it at the end. It is still added to
        // OPENED so tearDown cleans up if an assertion fails first.
        ActivityController<ForgetActivity> screen = Robolectric.buildActivity(ForgetActivity.class, next(login)).setup();
        ForgetActivity a = screen.get();
        OPENED.add(a);
        type(a, R.id.edt_input_phone, phone);
        click(a, R.id.tv_get_code);
        // The phone is checked against registered accounts before a code is sent. The same phone
        // is registered afterwards and the flow goes on.
        awaitToast("该手机号未注册！");
        signUp(phone);
        type(a, R.id.edt_input_code, sms(a.findViewById(R.id.tv_get_code), phone));
        type(a, R.id.edt_input_password, "new654321");
        type(a, R.id.edt_confirm_password, "new654312");
        click(a, R.id.stv_register);
        awaitToast("两次密码输入不一致！");
        type(a, R.id.edt_confirm_password, "new654321");
        click(a, R.id.stv_register);
        awaitToast("修改密码成功！");
        // A successful reset finishes the screen, and the new password is then accepted by the
        // server.
        assertTrue(a.isFinishing());
        assertNotNull(api().userPasswordLogin(phone, "new654321").blockingFirst().getData());
        screen.destroy();
        // Destroying the screen must take it off the EventBus by itself, without tearDown's help.
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenSignsStraightIn() throws InterruptedException {
        Thread.sleep(500); // CommonUtils.isFastDoubleClick keeps the time of the last guarded click
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.tv_wx_login);
        // Without the agreement ticked, the WeChat button only shows the toast, so no intent is
        // started yet.
        assertEquals("请先同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // The first WeChat sign-in has no phone bound to it, so the login screen routes to
        // BindPhoneActivity.
        BindPhoneActivity a = open(BindPhoneActivity.class, next(weChatSignIn(login)));
        String phone = newPhone();
        type(a, R.id.edt_input_phone, phone);
        type(a, R.id.edt_input_code, sms(a.findViewById(R.id.tv_get_code), phone));
        // Binding the phone with a valid sms code routes on to real-name, shows 绑定成功！ and saves
        // the phone.
        click(a, R.id.btn_bind);
        assertEquals(RealNameActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SPUtils.get("phone", ""));

        // The same WeChat sign-in on a fresh login screen now skips binding and goes straight to
        // real-name.
        PasswordLoginActivity again = weChatSignIn(open(PasswordLoginActivity.class));
        assertEquals(RealNameActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void realNameCheck() {
        // signIn sets the session in memory and in SPUtils, so RealNameActivity sends its requests
        // as this user.
        signIn(signUp(newPhone()));
        RealNameActivity a = open(RealNameActivity.class);
        // An empty form stops at the name check before the ID number is looked at.
        click(a, R.id.stv_auth);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_real_name, "张三");
        type(a, R.id.edt_id_card, "123");
        click(a, R.id.stv_auth);
        // A bad ID number is shown inside the screen in ll_wrong_ts rather than as a toast.
        TestBackend.await(() -> a.findViewById(R.id.ll_wrong_ts).getVisibility() == View.VISIBLE);
        type(a, R.id.edt_id_card, ID_NO);
        click(a, R.id.stv_auth);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // User type 2 is what the server reports once the real-name step is done.
        assertEquals(2, api().refreshInfo().blockingFirst().getData().getUser().getType());
    }

    @Test
    public void babyInfo() {
        signIn(signUp(newPhone()));
        api().idCardAuth("", ID_NO, "张三").blockingFirst();
        // The splash screen routes this user to InfoCollectionActivity, and that intent opens the
        // screen.
        InfoCollectionActivity a = open(InfoCollectionActivity.class, next(launch()));
        click(a, R.id.stv_commit);
        assertEquals("请输入宝宝姓名！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_baby_name, "小明");
        // rb_girl is sent as baby_sex 2, as the details read back afterwards show.
        click(a, R.id.rb_girl);
        type(a, R.id.edt_born, "2020-05-01");
        click(a, R.id.stv_commit);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("信息完善成功！", ShadowToast.getTextOfLatestToast());
        MyPersonalEntity me = api().getUserInfoDetails().blockingFirst().getData();
        assertEquals("小明", me.getBaby_name());
        assertEquals(2, me.getBaby_sex());
    }

    @Test
    public void agreementAndPolicyPages() throws InterruptedException {
        // Waits out CommonUtils.isFastDoubleClick, whose last click time may be left from an
        // earlier test.
        Thread.sleep(500);
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.tv_user_agreement);
        Intent i = next(login);
        // The agreement link passes the page address in the rich extra, and the rich-text screen
        // loads that address into its WebView.
        assertEquals(ConstantInfo.useArgumentUrl, i.getStringExtra("rich"));
        CommonRichTextActivity page = open(CommonRichTextActivity.class, i);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ConstantInfo.useArgumentUrl, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void refusedTokenForcesRelogin() {
        // A token the server does not know is refused at start-up.
        SPUtils.put("token", "expired");
        StartActivity start = launch();
        assertEquals(PasswordLoginActivity.class.getName(), next(start).getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // After the refusal both the saved and the in-memory token are emptied, so the next start
        // goes to login too.
        assertEquals("", SPUtils.get("token", ""));
        assertEquals("", ConstantInfo.user_token);
    }

    // ---- rules

    @Test
    public void phoneCheckBeforeACode() {
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        click(a, R.id.ll_code_login_select);
        // The checks run in order: no phone gives one toast, then a number the app rejects gives
        // another, and neither sends a request.
        click(a, R.id.tv_get_code);
        assertEquals("请先输入您的手机号！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_input_phone, "12345678901");
        click(a, R.id.tv_get_code);
        assertEquals("手机号输入不合法！", ShadowToast.getTextOfLatestToast());
        // Back in password mode with the agreement ticked, the account field and then the password
        // field are checked before a login is sent.
        click(a, R.id.ll_password_login_select);
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_login);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_input_account, "13900000000");
        click(a, R.id.stv_login);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOfAVerifiedUserGoesToMain() {
        String phone = newPhone();
        signIn(signUp(phone));
        // Once real-name is done, a plain password login goes to MainActivity instead of
        // RealNameActivity.
        api().idCardAuth("", ID_NO, "张三").blockingFirst();
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        type(a, R.id.edt_input_account, phone);
        type(a, R.id.edt_input_password, "123456");
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(a, R.id.stv_login);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    // ---- helpers

    private static DataManager api() {
        // Builds a new DataManager on each call, so it carries no state from one call to the next.
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    private static void signIn(LoginEntity e) {
        // Mirrors a real sign-in: the token and phone in ConstantInfo, and the token saved to
        // SPUtils.
        ConstantInfo.user_token = e.getToken();
        ConstantInfo.userPhone = e.getUser().getMobile();
        SPUtils.put("token", e.getToken());
    }

    /** The splash screen with the privacy terms agreed; it reads the session 200 ms in. */
    private static StartActivity launch() {
        // Ticks the privacy terms in SPUtils first, so the splash screen goes on to the session
        // check.
        SPUtils.put("private", true);
        StartActivity start = open(StartActivity.class);
        // 300 ms of looper time covers the 200 ms delay with room to spare, so next sees the
        // routing intent.
        TestBackend.idleFor(300);
        return start;
    }

    private static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready when the test returns.
        T a = Robolectric.buildActivity(c, i).setup().get();
        OPENED.add(a);
        return a;
    }

    /** Taps 微信登录 with the agreement ticked, and opens the screen through which WeChat answers. */
    private static PasswordLoginActivity weChatSignIn(PasswordLoginActivity login) throws InterruptedException {
        // Waits out the fast-double-click guard before the tap that matters.
        Thread.sleep(500);
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(login, R.id.tv_wx_login);
        Intent answer = next(login);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // WXEntryActivity finishes inside its own setup, which shows the answer reached onResp.
        // What the login screen does next comes through the EventBus.
        assertTrue(open(WXEntryActivity.class, answer).isFinishing());
        return login;
    }
}
