/*
 * Groups map points into three lists (estates, streets and areas) that all share the PointBean
 * shape of id, coordinates, name and count. There are only getters, so an unset list reads as null
 * rather than empty.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class HouseMapEntity {
    private List<PointBean> estateList;
    private List<PointBean> streetList;
    private List<PointBean> areaList;

    public List<PointBean> getEstateList() {
        return estateList;
    }

    public List<PointBean> getStreetList() {
        return streetList;
    }

    public List<PointBean> getAreaList() {
        return areaList;
    }

    public static class PointBean {
        private int houseEstateId;
        /**
         * Coordinates are kept as strings, so callers must parse them before using them as
         * numbers.
         */
        private String latitude;
        private String longitude;
        private String name;
        private int nums;

        public int getHouseEstateId() {
            return houseEstateId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public int getNums() {
            return nums;
        }
    }
}
