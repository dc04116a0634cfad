/*
 * Eagerly created singleton whose public, non-final string fields hold two social app ids plus an
 * app key and secret; callers read or overwrite them through getInstance().
 */
package com.raldeno.maternitymatron_inhabitant.constant;

public class SocialAppConfig {
    private static final SocialAppConfig instance = new SocialAppConfig();

    private SocialAppConfig(){}

    public static SocialAppConfig getInstance(){
        return instance;
    }

    /**
     * 微信
     */
    public String wxAppId = "YOUR_WX_APP_ID";

    /**
     * QQ
     */
    public String qqAppId = "YOUR_QQ_APP_ID";

    public String appKey = "YOUR_APP_KEY";

    public String appSecret = "YOUR_APP_SECRET";
}
