/*
 * Message object for EventBus that pairs a state, saying what happened, with a payload of any
 * type. PermissionUtils posts one with Boolean true when permissions are granted.
 */
package com.example.housebaby.utils;

/**
 * EventBus消息
 */
public class EventMessage<T> {

    public enum EventState {
        CONNECT_ERROR,               //网络连接失败
        LOGIN_EXIT,                  //登录失效
        GET_CITY_SUCCESS,            //获取城市成功
        LOCATION_SUCCESS,            //定位成功
        WEXIN_AUTHORIZATION_SUCCESS, //微信授权成功, 携带code
        WECHAT_PAY_SUCCESS,          //微信支付成功
        CC_PERMISSION_PASS,          //相册权限通过
        CAMERA_RECORD,               //拍照录音权限通过
        CAMERA_RECORD_ONE            //拍照权限通过(发布房源)
    }

    /**
     * Both fields are set once in the constructor and have no setters, so subscribers read them
     * exactly as they were sent.
     */
    private EventState state;
    private T object;

    public EventMessage(EventState state, T object) {
        this.state = state;
        this.object = object;
    }

    public EventState getState() {
        return state;
    }

    public T getObject() {
        return object;
    }
}
