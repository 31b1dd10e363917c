/*
 * Carries the result of a login: a token string, an int status, and a nested UserBean with the
 * user's id, type, mobile, image, names, id card number and house config. There are no setters, so
 * any value not filled in reads as null, 0 or false.
 */
package com.example.housebaby.service.model;

public class LoginEntity {
    private String token;
    private int status;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;
        private int type;
        private String mobile;
        private String headImage;
        private String name;
        private String truename;
        private String idCardNo;
        private String houseConfig;
        /**
         * Unlike the outer int status, this one is a boolean and is read through isStatus.
         */
        private boolean status;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public String getTruename() {
            return truename;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getHouseConfig() {
            return houseConfig;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
