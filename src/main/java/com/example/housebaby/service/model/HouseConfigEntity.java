/*
 * Answer of getHouseConfigData: string option lists for rooms, payment methods, orientations,
 * search distances and money ranges, plus facility options and several single text or image
 * settings. Only FacilitiesBean has setters, so a caller can mark facility choices on the parsed
 * objects; everything else stays as parsed.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class HouseConfigEntity {
    /**
     * Null, not empty, when the answer lacks this key, and the same holds for each list below.
     */
    private List<FacilitiesBean> facilities;
    private List<String> houseShi;
    private List<String> houseTing;
    private List<String> houseWei;
    private List<String> paymentMethods;
    private List<String> orientations;
    private List<String> searchDistance;
    private List<String> searchMoney;
    private List<String> feedbackList;
    private String baojieImg;
    private String weixiuImg;
    private String customer;
    private String deleteUserNotice;
    private String appShareLogo;

    public List<FacilitiesBean> getFacilities() {
        return facilities;
    }

    public List<String> getHouseShi() {
        return houseShi;
    }

    public List<String> getHouseTing() {
        return houseTing;
    }

    public List<String> getHouseWei() {
        return houseWei;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public List<String> getOrientations() {
        return orientations;
    }

    public List<String> getSearchDistance() {
        return searchDistance;
    }

    public List<String> getSearchMoney() {
        return searchMoney;
    }

    public List<String> getFeedbackList() {
        return feedbackList;
    }

    public String getBaojieImg() {
        return baojieImg;
    }

    public String getWeixiuImg() {
        return weixiuImg;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDeleteUserNotice() {
        return deleteUserNotice;
    }

    public String getAppShareLogo() {
        return appShareLogo;
    }


    /**
     * A facility option with settable id, name and flags; select and show start as the JSON gives
     * them, or false. It is not the same type as HouseDetailEntity.FacilitiesBean, which has no id
     * and no setters.
     */
    public static class FacilitiesBean {
        private int id;
        private String name;
        private boolean select;
        private boolean show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
