/*
 * Answer of getHouseDetail: one listing with its estate, price, payment method, rooms, area,
 * orientation, images, location and address, together with its review state, access count,
 * records, facilities and an attached user. Every key that releaseHouse sends appears here except
 * id and facilityIds; facilities come back as names with a show flag and no ids. Gson fills each
 * field from the key of the same name and leaves 0 or null where a key is absent.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class HouseDetailEntity {
    /**
     * type, houseEstateId and typeId are ints that read as 0 when their keys are absent.
     */
    private int type;
    private int houseEstateId;
    private int typeId;
    private String typeName;
    private String name;
    /**
     * Price, area, distance and access count are kept as strings exactly as sent, so any
     * arithmetic on them needs parsing first.
     */
    private String money;
    private String paymentMethod;
    /**
     * images and detailImages are single strings, the same form in which releaseHouse sends them.
     */
    private String images;
    private String detailImages;
    private String desc;
    private String houseBuilde;
    private String houseUnit;
    private String houseNumber;
    private String houseShi;
    private String houseTing;
    private String houseWei;
    private String houseAcreage;
    private String orientation;
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String region;
    private String street;
    private String address;
    private String distance;
    private String totalAccessNums;
    /**
     * reviewStatus and status read as 0 when absent, so 0 cannot tell a missing value from a sent
     * zero.
     */
    private int reviewStatus;
    private int status;
    private String reason;
    /**
     * records and facilities are null, not empty, when their keys are missing.
     */
    private List<RecordsBean> records;
    private List<FacilitiesBean> facilities;
    private BrFrontUserBean brFrontUser;

    public int getType() {
        return type;
    }

    public int getHouseEstateId() {
        return houseEstateId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getImages() {
        return images;
    }

    public String getDetailImages() {
        return detailImages;
    }

    public String getDesc() {
        return desc;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getTotalAccessNums() {
        return totalAccessNums;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public List<FacilitiesBean> getFacilities() {
        return facilities;
    }

    public BrFrontUserBean getBrFrontUser() {
        return brFrontUser;
    }

    /**
     * One record: a head image, a name, a count and a creation time, all as strings.
     */
    public static class RecordsBean {
        private String headImage;
        private String name;
        private String nums;
        private String createTime;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public String getNums() {
            return nums;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * A facility as shown on a listing: a name and a show flag only, with no id and no setters,
     * unlike HouseConfigEntity.FacilitiesBean.
     */
    public static class FacilitiesBean {
        private String name;
        private boolean show;

        public String getName() {
            return name;
        }

        public boolean isShow() {
            return show;
        }
    }

    /**
     * The user attached to the listing through brFrontUser, with a name, head image and mobile;
     * null when the key is missing.
     */
    public static class BrFrontUserBean {
        private String name;
        private String headImage;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
