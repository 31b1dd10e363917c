/*
 * Declares four callbacks for the house-listing home screen, each receiving a banner list, a
 * HouseListEntity or a HouseConfigEntity; it holds no state and fixes no call order.
 */
package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseListEntity;

import java.util.List;

/**
 * getHouseListDataSuccess has exactly the same signature as in HouseView, so a class implementing
 * both supplies one method for both.
 */
public interface FirstView extends BaseView {
    /**
     * 楼盘资讯轮播图查询
     * @param firstBannerEntityList
     */
    void getFirstBannerDataSuccess(List<FirstBannerEntity> firstBannerEntityList);

    /**
     * 首页楼盘信息查询
     * @param houseListEntity
     */
    void getHouseListDataSuccess(HouseListEntity houseListEntity);

    /**
     * 首页跟新楼盘资讯配置信息查询
     * @param houseConfigEntity
     */
    void getHouseConfigDataSuccess(HouseConfigEntity houseConfigEntity);

    /**
     * 用户发布的楼盘列表
     * @param houseListEntity
     */
    void getMyHouseListSuccess(HouseListEntity houseListEntity);
}
