/*
 * Holds one page of house listings: a page count plus a list of entries, and each entry may carry
 * a nested order. Every class here has only getters over private fields, with no setters or
 * constructors, so the shown code never assigns anything. Unset fields read as Java defaults: 0
 * for int, and null for String, List and object fields.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class HouseListEntity {
    private int totalPage;
    /**
     * Null, not an empty list, when never assigned, so callers that iterate it need a null check.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int type;
        private String name;
        private String images;
        private String houseBuilde;
        private String houseUnit;
        private String houseNumber;
        /**
         * Money, room and area values are strings, so callers must parse them before any
         * arithmetic.
         */
        private String money;
        private String houseShi;
        private String houseWei;
        private String houseAcreage;
        private String orientation;
        /**
         * status, reviewStatus and orderStatus are plain ints with no constants or range checks in
         * this class; an unset value reads as 0.
         */
        private int status;
        private int reviewStatus;
        private int orderStatus;
        /**
         * Null unless assigned, and getOrder returns that null as it is.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }

        public String getHouseBuilde() {
            return houseBuilde;
        }

        public String getHouseUnit() {
            return houseUnit;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getMoney() {
            return money;
        }

        public String getHouseShi() {
            return houseShi;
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

        public int getStatus() {
            return status;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public OrderBean getOrder() {
            return order;
        }
    }

    /**
     * A separate type from HouseOrderEntity.OrderBean; this one carries only the order number and
     * the creation time, both as strings.
     */
    public static class OrderBean {
        private String orderNo;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
