/*
 * Holds the fields of a server response envelope: a status string, a message, an error code, a
 * token and an untyped info payload. Each field has a plain getter and setter. The class extends
 * JsonHelper and implements Serializable.
 */
package com.cyrevo.framework.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

/**
 * @class 功能说明 ：这是服务端返回的BaseBean
 */
public class BaseBean extends JsonHelper implements Serializable {
    //状态
    private String status;
    //提示信息
    private String msg;
    //错误码
    private String errorCode;
    //token
    private String token;
    //返回结果
    private Object info;
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Info is typed as Object, so callers must cast it to the type they expect.
     */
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
        // Builds a single-line text of all five fields; null fields print as "null", and info uses
        // its own toString.
        return "BaseBean{" + "status='" + status + '\'' + ", msg='" + msg + '\'' + ", errorCode='"
                + errorCode + '\'' + ", token='" + token + '\'' + ", info=" + info + "} ";
    }

}
