/*
 * Presenter contract: attach a BaseView, then receive create, start, pause and stop callbacks.
 */
package com.example.housebaby.base;

/**
 * 基类接口
 */
public interface BasePresenter {
    void attachView(BaseView view);

    /**
     * create时下调用
     */
    void onCreate();

    /**
     * stop时调用
     */
    void onStop();

    void pause();

    void onStart();
}
