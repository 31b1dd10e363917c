/*
 * Declares the callbacks for house detail, search, ordering and image editing, each receiving one
 * result entity, a list, or an int type with a URL string. It keeps no state.
 * createHouseOrderSuccess and getOrderPayParamSuccess are separate callbacks, so any order between
 * creating an order and fetching payment parameters is left to the calling code.
 */
package com.example.housebaby.service.view;

import com.example.housebaby.base.BaseView;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;

import java.util.List;

/**
 * getHouseListDataSuccess shares its exact signature with FirstView, so one method serves both in
 * a class implementing the two. refreshInfoSuccess takes the same LoginEntity type that
 * LoginView's login callbacks deliver.
 */
public interface HouseView extends BaseView {
    /**
     * 首页楼盘信息查询
     * @param houseListEntity
     */
    void getHouseListDataSuccess(HouseListEntity houseListEntity);

    /**
     * 楼盘户型配置查询成功
     * @param typeNameEntity
     */
    void getHouseTypePageSuccess(TypeNameEntity typeNameEntity);

    /**
     * 查询楼盘详细信息
     * @param houseDetailEntity
     */
    void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity);

    /**
     * 查询楼盘户型图成功
     * @param houseMapEntity
     */
    void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity);

    /**
     * 创建订单成功
     * @param houseOrderEntity
     */
    void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity);

    /**
     * 获取调起支付参数成功
     * @param payParamEntity
     */
    void getOrderPayParamSuccess(PayParamEntity payParamEntity);

    /**
     * 楼盘信息使用搜索查询成功
     * @param estateReleaseSearchEntityList
     */
    void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> estateReleaseSearchEntityList);

    /**
     * 楼盘详情页面刷新用户信息
     * @param userInfo
     */
    void refreshInfoSuccess(LoginEntity userInfo);

    /**
     * 查询楼盘下拉列表
     * @param houseEstateSearchEntityList
     */
    void getHouseEstateListSuccess(List<SearchListEntity> houseEstateSearchEntityList);

    /**
     * 修改房源图
     * @param type
     * @param imgUrl
     */
    void updateImagesSuccess(int type,String imgUrl);
}
