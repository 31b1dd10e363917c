package com.example.housebaby;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once for a test class (each runs in its own JVM), points DataManager at it, and waits for its answers. */
public final class TestBackend {
    private static int port;
    private static BackendServer server;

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

    /** Lets the app's delayed messages run (postDelayed, timers). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
