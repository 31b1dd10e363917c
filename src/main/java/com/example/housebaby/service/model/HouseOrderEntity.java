/*
 * Describes a single house together with its order. The outer class holds the listing fields, such
 * as room counts, area, orientation and price. The nested OrderBean adds the order id, number,
 * creation time and paid amount. There are only getters, so fields that were never assigned stay
 * null or 0.
 */
package com.example.housebaby.service.model;

public class HouseOrderEntity {
    private String images;
    private String name;
    private String houseShi;
    private String houseTing;
    private String houseWei;
    private String houseAcreage;
    private String orientation;
    private String money;
    private OrderBean order;

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getHouseShi() {
        return houseShi;
    }

    public String getHouseTing() {
        return houseTing;
    }

    public String getHouseWei() {
        return houseWei;
    }

    public String getHouseAcreage() {
        return houseAcreage;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getMoney() {
        return money;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private int id;
        private String orderNo;
        private String createTime;
        /**
         * payMoney is a string, like the outer money field, and is stored apart from it.
         */
        private String payMoney;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
