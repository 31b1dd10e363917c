/*
 * Carries the share-poster data returned by courseSharePosterInfo in RetrofitService: a title and
 * subtitle, a cover image, a QR code URL, and the sharing user's name and WeChat avatar. It has no
 * logic beyond reading and writing these fields.
 */
package com.example.housebaby.service.model;

/**
 * 分享海报的数据类
 */
public class ShareHBEntity {

    private int id;
    private String title;
    /**
     * cover_image and qrcode_url are unchecked Strings, so an empty or null value passes straight
     * to whatever renders the poster.
     */
    private String cover_image;
    private String qrcode_url;
    /**
     * update_time is kept as an unparsed String, so the caller must parse it before any date
     * comparison.
     */
    private String update_time;
    private String share_user_name;
    private String share_user_wechat_avatar;
    private String sub_title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getShare_user_name() {
        return share_user_name;
    }

    public void setShare_user_name(String share_user_name) {
        this.share_user_name = share_user_name;
    }

    public String getShare_user_wechat_avatar() {
        return share_user_wechat_avatar;
    }

    public void setShare_user_wechat_avatar(String share_user_wechat_avatar) {
        this.share_user_wechat_avatar = share_user_wechat_avatar;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }
}
