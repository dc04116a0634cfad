/*
 * Keeps a single eagerly created shared instance that holds the app id and app secret settings for
 * WeChat and QQ third-party login.
 */
package com.raldeno.maternitymatron_inhabitant.config;

/**
 * description: 默认信息配置类
 */

public class DefaultConstants {

    private static final DefaultConstants defaultConstants = new DefaultConstants();

    private DefaultConstants() {
    }

    public static DefaultConstants getInstance() {

        return defaultConstants;
    }

    /**
     * 第三方登录信息配置
     * 微信 APPId，QQAppId
     */
    public String Weixin_app_id = "YOUR_WEIXIN_APP_ID";
    /**
     * These fields are public and not final, so callers read them from the shared instance and can
     * also reassign them.
     */
    public String QQ_app_id = "YOUR_QQ_APP_ID";

    /**
     * 第三方登录信息配置
     * 微信 APPSecret，QQAppSecret
     */
    public String QQ_app_Secret = "YOUR_QQ_APP_SECRET";
    public String Weixin_app_Secret = "YOUR_WEIXIN_APP_SECRET";
}
