package com.example.housebaby;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in, empty, once for each test class, points DataManager at it, and waits
 * for its answers.
 */
public final class TestBackend {
    private static int port;
    private static String testClass;

    public static synchronized int start() {
        String caller = "";
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().startsWith("com.example.housebaby.") && e.getClassName().endsWith("Test")) {
                caller = e.getClassName();
            }
        }
        if (port == 0 || !caller.equals(testClass)) {
            testClass = caller;
            try {
                port = backend.BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("housebaby.baseUrl", "http://127.0.0.1:" + port + "/api/");
        }
        return port;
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
