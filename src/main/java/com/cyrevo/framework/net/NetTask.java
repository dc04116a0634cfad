package com.cyrevo.framework.net;

import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.exception.DataParseException;

import java.util.HashMap;

/**
 * 网络请求任务类
 *
 */
public abstract class NetTask extends JsonHelper {
    private int taskId;
    private String path;
    private HashMap<String, String> params;
    private HashMap<String, String> files;
    private HashMap<String, String> headers;
    private int tryTimes = 0;// 尝试的次数
    /**
     * Both counters stay 0 until their setters are called. RaldenoNetTask.parse reads the response
     * code to pick its error message, so set it before parsing.
     */
    private int responseCode = 0;// 服务器响应码
    private String description;

    /**
     * 构造方法
     *
     * @param taskId      int类型，任务id，标志使用哪个http请求
     * @param path        String类型，url地址
     * @param params      HashMap集合类型，封装请求参数
     * @param description 任务描述 ,用于调试信息打印
     */
    public NetTask(int taskId, String path, HashMap<String, String> params,
                   String description) {
        // No file parameters are given, so files and headers both stay null.
        this(taskId, path, params, null, description);
    }

    /**
     * 构造方法
     *
     * @param taskId int类型，任务id，标志使用哪个http请求
     * @param path   String类型，url地址
     * @param params HashMap集合类型，封装请求参数
     * @param files  HashMap集合类型，封装请求参数中的文件参数
     */
    public NetTask(int taskId, String path, HashMap<String, String> params,
                   HashMap<String, String> files) {
        // No description is given, so description and headers stay null.
        this(taskId, path, params, files, null);
    }

    /**
     * 构造方法
     *
     * @param taskId      int类型，任务id，标志使用哪个http请求
     * @param path        String类型，url地址
     * @param params      HashMap集合类型，封装请求参数
     * @param files       HashMap集合类型，封装请求参数中的文件参数
     * @param description 任务描述 ,用于调试信息打印
     */
    public NetTask(int taskId, String path, HashMap<String, String> params,
                   HashMap<String, String> files, String description) {
        // Headers stay null; every constructor ends in the six-argument one.
        this(taskId, path, params, files, null, description);
    }

    /**
     * 构造方法
     *
     * @param taskId      int类型，任务id，标志使用哪个http请求
     * @param path        String类型，url地址
     * @param params      HashMap集合类型，封装请求参数
     * @param files       HashMap集合类型，封装请求参数中的文件参数
     * @param headers     HashMap集合类型，发送数据端设置的header
     * @param description 任务描述 ,用于调试信息打印
     */
    public NetTask(int taskId, String path, HashMap<String, String> params,
                   HashMap<String, String> files, HashMap<String, String> headers,
                   String description) {
        super();
        this.taskId = taskId;
        this.path = path;
        this.description = description;
        // The maps are stored by reference, not copied. Later changes by the caller show up in
        // this task, and any of them may be null.
        this.params = params;
        this.files = files;
        this.headers = headers;
    }

    /**
     * 获取所有文件参数
     *
     * @return HashMap 文件参数HashMap
     */
    public HashMap<String, String> getFiles() {
        // Returns the stored map itself, or null. Changing it changes what this task sends.
        return files;
    }

    /**
     * 获取所有头信息
     *
     * @return HashMap 头信息HashMap
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * 获取任务id
     *
     * @return http请求的id
     */
    public int getId() {
        return taskId;
    }

    /**
     * 获取任务描述 ,用于调试信息打印
     *
     * @return 任务描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取所有请求参数
     *
     * @return HashMap 请求参数HashMap
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * 获取路径
     *
     * @return 请求路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 服务器响应码 200成功
     *
     * @return code
     */
    public int getResponseCode() {
        // Returns 0 when no response code has been set yet.
        return responseCode;
    }

    /**
     * 获取尝试的次数
     *
     * @return 尝试次数
     */
    public int getTryTimes() {
        return tryTimes;
    }

    /**
     * 解析从http服务器返回的jsonString数据
     *
     * @param jsonData jsonString数据
     * @return Object 解析后的结果数据
     * @throws DataParseException 数据解析异常
     */
    public abstract Object parse(String jsonData) throws DataParseException;

    /**
     * 服务器响应码 200成功
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 设置尝试的次数
     */
    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }
}
