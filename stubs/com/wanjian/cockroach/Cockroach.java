// Stand-in for Cockroach 1.x (not served here): hands every uncaught exception to the app's
// handler through the default uncaught-exception handler; the main looper is not wrapped.
package com.wanjian.cockroach;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    public static void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler::handlerException);
    }
}
