package com.example.housebaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.example.housebaby.service.manager.DataManager;
import com.example.housebaby.service.model.LoginEntity;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in once for a test class (each runs in its own JVM), points DataManager at it,
 * waits for its answers, and acts on the screens as a user does.
 */
public final class TestBackend {
    private static int port;
    private static BackendServer server;
    private static long phones = System.nanoTime() % 100000000;

    public static synchronized int start() {
        if (port == 0) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                port = http.getAddress().getPort();
                Constructor<BackendServer> c = BackendServer.class.getDeclaredConstructor(String.class);
                c.setAccessible(true);
                server = c.newInstance("http://127.0.0.1:" + port);
                http.createContext("/", server);
                http.start();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            System.setProperty("housebaby.baseUrl", "http://127.0.0.1:" + port + "/api/");
        }
        return port;
    }

    /**
     * Pays the listing fee of a house, as the billing service would; the stand-in itself leaves every
     * order unpaid, so only the tests set one paid.
     */
    @SuppressWarnings("unchecked")
    public static void pay(int houseId) {
        try {
            Field houses = BackendServer.class.getDeclaredField("houses");
            houses.setAccessible(true);
            for (Map<String, Object> h : (List<Map<String, Object>>) houses.get(server)) {
                if (((Number) h.get("id")).intValue() == houseId) {
                    h.put("orderStatus", 2);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the WeChat stand-in to answer a pay request as paid; on its own it answers cancelled. */
    public static void weChatPays() {
        try {
            Field answer = WXAPIFactory.class.getDeclaredField("payAnswer");
            answer.setAccessible(true);
            answer.set(null, BaseResp.ErrCode.ERR_OK);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: answers come back from Schedulers.io(). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the screen and takes the step, then leaves the screen while the requests they sent still
     * wait for the io thread; then lets them run and runs what their answers post to the main looper,
     * which must throw nothing (RxJava would hand it to the thread's uncaught-exception handler).
     */
    public static void leaveBeforeTheAnswer(ActivityController<? extends Activity> screen, Runnable step) {
        ExecutorService io = Executors.newSingleThreadExecutor();
        CountDownLatch left = new CountDownLatch(1);
        io.execute(() -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        List<Throwable> thrown = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            screen.setup();
            step.run();
            screen.pause().stop().destroy();
            left.countDown();
            io.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            if (!thrown.isEmpty()) {
                throw new AssertionError("an answer reached the closed screen", thrown.get(0));
            }
        } catch (ExecutionException | InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            RxJavaPlugins.reset();
            io.shutdown();
        }
    }

    /** Lets the app's delayed messages run (postDelayed, timers). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A phone number that no user of this run has. */
    public static String newPhone() {
        return "139" + String.format("%08d", ++phones % 100000000);
    }

    /** Signs a new user up (type 1, password 123456) with the code the stand-in sends, as 注册 does. */
    public static LoginEntity signUp(String phone) {
        DataManager api = new DataManager(RuntimeEnvironment.getApplication());
        String code = sms(() -> api.sendMsg(phone, 1).blockingFirst(), phone);
        return api.userMobileRegister(phone, code, "123456").blockingFirst().getData();
    }

    /** Taps "get code" and reads the code that the stand-in's SMS gateway prints for the number. */
    public static String sms(View getCode, String phone) {
        return sms(getCode::performClick, phone);
    }

    private static String sms(Runnable send, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            send.run();
            await(() -> printed.toString().contains("SMS code for " + phone));
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(printed.toString());
        if (!m.find()) {
            throw new AssertionError("no SMS code for " + phone);
        }
        return m.group(1);
    }

    public static void click(View view) {
        view.performClick();
        idleFor(300);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the view id in an activity or a view. */
    public static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Waits, letting the clock run, until the latest toast reads text. */
    public static void awaitToast(String text) {
        await(() -> {
            idleFor(50);
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** The next screen that a shows, once it has asked for one. */
    public static Intent next(Activity a) {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
