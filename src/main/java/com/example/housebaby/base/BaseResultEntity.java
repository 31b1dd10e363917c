package com.example.housebaby.base;

/**
 * Envelope of every server answer: {"code", "message", "data"}.
 */
public class BaseResultEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
