package com.example.housebaby.service.model;

/**
 * Holds payment parameters as strings: an aliPay string, plus app id, partner id, prepay id,
 * package, nonce, timestamp and signature values. There are only getters, so any value not filled
 * in reads as null.
 */
public class PayParamEntity {
    private String aliPay;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageStr;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAliPay() {
        return aliPay;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
