package com.quatatec.app.bean;

/**
 * The backend's reply: code 0 is success, 105 a lost login.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
