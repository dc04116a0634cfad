package com.cyrevo.framework;

import android.util.Log;

/**
 * 系统配置类
 */
public class AppConfig {

    /**
     * These are mutable static defaults. At startup RaldenoApplication.onCreate overwrites
     * connectTimeout and readTimeout (30000), logLevel (1) and debug (the manifest debuggable
     * flag).
     */
    public static String baseUrl = "";

    /**
     * 是否启用调试模式
     */
    public static boolean debug = true;

    /**
     * 最大日志级别
     */
    public static int logLevel = Log.DEBUG;

    /**
     * 最大重试次数
     */
    public static int retryCount = 3;

    /**
     * 连接字符集
     */
    public static String charset = "UTF-8";

    /**
     * 连接超时时间
     */
    public static int connectTimeout = 10 * 1000;

    /**
     * 读取数据超时时间
     */
    public static int readTimeout = 10 * 1000;

    /**
     * 写数据超时时间
     */
    public static int writeTimeout = 10 * 1000;

    /**
     * 缓存超时时间
     */
    public static int cacheTimeout = 10*1000;

    /**
     * 会话超时时间
     */
    public static int sessionTimeout = 10*1000;

    /**
     * 分页大小
     */
    public static int pageSize = 200;

    public static int maxPageSize = 100;

    /**
     * 最大上传文件大小
     */
    public static int maxFileSize = 1*1000*1000;

    //是否启用https
    public static boolean useHttps = false;

    public static boolean usePicCache = false;

    public static int thumbSize = 200;
}
