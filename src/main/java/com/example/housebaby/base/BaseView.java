package com.example.housebaby.base;

/**
 * 跟view的基类
 */
public interface BaseView {
    /**
     * 加载中..
     */
    void showProgress();

    /**
     * 隐藏加载
     */
    void hideProgress();

}
