/*
 * Common response envelope that other result types extend. It holds status, message, error flag
 * and code, an optional session token and an untyped info payload, each readable and writable
 * through a getter and setter. It implements Serializable so that instances can be put into
 * Intents or Bundles.
 */
package com.cyrevo.framework.result;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * 所有返回数据都继承本类，防止解析时获取不到
 */
public class BaseBean extends JsonHelper implements Serializable {
    /**
     * 返回的数据
     */
    private Object info;
    private String status;
    private String msg;
    private String errorFlag;
    private String errorCode;
    /**
     * Each field is a plain String, so callers compare status and code values as text.
     */
    private String token; // 如果登录了则返当前用户的token


    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorFlag() {
        return errorFlag;
    }

    public Object getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }
    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorFlag(String errorFlag) {
        this.errorFlag = errorFlag;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists every field except errorFlag, and prints info through its own toString, so a null
        // payload appears as info=null.
        return new StringBuilder().append("BaseBean{").append("status='").append(status).append('\'').append
                (", msg='").append(msg).append('\'').append(", errorCode='").append(errorCode).append('\'').append
                (", token='").append(token).append('\'').append(", info=").append(info).append("} ").toString();
    }
}
