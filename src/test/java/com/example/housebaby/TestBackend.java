package com.example.housebaby;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once for a test class (each runs in its own JVM), points DataManager at it, and waits for its answers. */
public final class TestBackend {
    private static int port;

    public static synchronized int start() {
        if (port == 0) {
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
