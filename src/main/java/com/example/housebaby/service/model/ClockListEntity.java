/*
 * Pairs two per-item flags, shown and tipped, for a list. Both are set in the constructor and can
 * be changed later through the setters, so each item's state can be tracked.
 */
package com.example.housebaby.service.model;

/**
 * 列表的数据的标记是否显示item
 */
public class ClockListEntity {

    private boolean isShow;//是否显示
    private boolean isThumb;//是否打赏

    public ClockListEntity(boolean isShow, boolean isThumb) {
        this.isShow = isShow;
        this.isThumb = isThumb;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }
}
