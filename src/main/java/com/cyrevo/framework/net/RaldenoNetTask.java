/*
 * Wraps one backend request described by a RaldenoHttpInformation and turns its response text into
 * a BaseBean whose info is converted to the requested result type. The constructors read id, path
 * and description from the information object and pass them, with the maps, up to NetTask. parse
 * wraps any reply that is not a status/info/msg envelope into one, reads the envelope, and then
 * turns info into a bean, a list or a string depending on beanType. Set the response code before
 * calling parse, because the message for a non-standard reply is built from it.
 */
package com.cyrevo.framework.net;

import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.exception.DataParseException;
import com.cyrevo.framework.util.JsonUtil;

import java.util.HashMap;

/**
 * http请求任务类：内部封装了Http服务器的信息，T泛型代表http请求的结果类型
 *
 * @param <T> http请求的结果类型，可以是java的基本类型比如Boolean，可以是Integer等
 *            也可以是java的复杂类，比如Bean等
 */
public class RaldenoNetTask<T> extends NetTask {
    private RaldenoHttpInformation httpInformation;
    private boolean autoLogin;// 是否是自动登录的请求
    /**
     * When null, parse leaves info as its trimmed string instead of converting it.
     */
    private Class<T> beanType;

    /**
     * 构造方法
     *
     * @param httpInformation 后台的http信息
     * @param params          请求参数
     * @param beanType        http请求的结果类型
     */
    public RaldenoNetTask(RaldenoHttpInformation httpInformation,
                        HashMap<String, String> params, Class<T> beanType) {
        this(httpInformation, params, null, beanType);
    }

    /**
     * 构造方法
     *
     * @param httpInformation 后台的http信息
     * @param params          请求参数
     * @param files           请求的文件类参数
     * @param beanType        http请求的结果类型
     */
    public RaldenoNetTask(RaldenoHttpInformation httpInformation,
                        HashMap<String, String> params, HashMap<String, String> files,
                        Class<T> beanType) {
        this(httpInformation, params, files, null, beanType);
    }

    /**
     * 构造方法
     *
     * @param httpInformation 后台的http信息
     * @param params          请求参数
     * @param files           请求的文件类参数
     * @param headers         发送端设置的头信息
     * @param beanType        http请求的结果类型
     */
    public RaldenoNetTask(RaldenoHttpInformation httpInformation,
                        HashMap<String, String> params, HashMap<String, String> files,
                        HashMap<String, String> headers, Class<T> beanType) {
        // httpInformation must not be null, since its id, url path and description are read here.
        super(httpInformation.getId(), httpInformation.getUrlPath(), params, files,
                headers, httpInformation.getDescription());
        this.httpInformation = httpInformation;
        this.beanType = beanType;
    }

    /**
     * 获得http请求在后台的信息
     *
     * @return 后台的http信息
     */
    public RaldenoHttpInformation getHttpInformation() {
        return httpInformation;
    }

    /**
     * 是否是自动登录的请求
     *
     * @return true:是自动登录请求 false:不是自动登录请求
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * 解析服务器返回的json字符串
     */
    @Override
    public BaseBean parse(String result) throws DataParseException {
        try {
            // Only the first and last characters are checked, so text with leading whitespace
            // counts as neither an object nor an array.
            boolean isJsonObject = result.startsWith("{") && result.endsWith("}");
            boolean isJsonArray = result.startsWith("[") && result.endsWith("]");
            // The three quoted keys may appear anywhere in the text, and a match is kept unchanged
            // as the server's own envelope.
            boolean isStandard = isJsonObject && result.contains("\"status\"") && result.contains("\"info\"") && result.contains("\"msg\"");
            if (!isStandard) {
                if (!isJsonObject && !isJsonArray) {
                    result = "\"" + result.replace("\"", "\\\"") + "\"";
                }
                int responseCode = getResponseCode();
                // For example, bare text abc with code 500 becomes info "abc" with the
                // server-error message followed by 500, while code 200 gets the data-error message
                // instead.
                String errorStr = "{\"info\":" + result + ",\"msg\":\""
                        + (responseCode == 200 ? "数据异常" : ("服务器出错啦" + responseCode))
                        + "\"}";
                result = errorStr;
            }
            BaseBean baseBean = JsonUtil.fromBean(result, BaseBean.class);
            Object infoObj = baseBean.getInfo();
            if (infoObj != null && !"".equals(infoObj) && !"null".equals(infoObj)) {
                String infoStr = infoObj.toString().trim();
                if (beanType != null) {
                    // Array info becomes a list of beanType and object info a single beanType,
                    // while scalar info from a built envelope, such as the quoted abc, reaches the
                    // throw below.
                    if (infoStr.startsWith("[") && infoStr.endsWith("]")) {
                        infoObj = JsonUtil.fromList(infoStr, beanType);
                    } else if ((infoStr.startsWith("{") && infoStr.endsWith("}")) || isStandard) {
                        // A standard envelope's scalar info is parsed as beanType too.
                        infoObj = JsonUtil.fromBean(infoStr, beanType);
                    } else {
                        throw new DataParseException(new Exception("非标准json数据"));
                    }
                } else {
                    infoObj = infoStr;
                }
            } else {
                infoObj = null;
            }
            baseBean.setInfo(infoObj);
            return baseBean;
        }catch (Exception e){
            // This also catches the exception thrown above and wraps it a second time.
            throw new DataParseException(e);
        }
    }

    /**
     * 设置是否是自动登录的请求
     *
     * @param isAutoLogin true:是自动登录请求 false:不是自动登录请求
     */
    public void setIsAutoLogin(boolean isAutoLogin) {
        this.autoLogin = isAutoLogin;
    }
}
