/*
 * Collects the string keys under which the app's data is saved and looked up. They cover login
 * phone number, password and login settings, the rotating advert's path and bean, the user id, the
 * third-party login id, search history and app-start checks. Only the key names are defined here.
 */
package com.raldeno.maternitymatron_inhabitant.config;

/**
 * description: 项目数据Key值管理
 */

public class ProjectConstant {

    /** 登陆配置 */
    //登陆所用手机号
    public static final String USER_NAME = "userName";
    //登陆密码
    public static final String USER_PWD = "userPwd";
    //登陆配置设置
    public static final String LOGIN_CONFIG = "loginConfig";

    /** 循环广告路径 */
    public static final String SAVE_ADVERT_PATH = "saveAdvertPath";

    /** 循环广告配置 */
    public static final String SAVE_ADVERT_BEAN = "saveAdvertBean";

    /** 用户信息保存 */
    public static final String USER_ID = "userId";

    /** 第三方登陆验证ID保存 */
    public static final String OPEN_ID = "openId";

    /**
     * 搜索记录保存
     */
    public static final String SEARCH_STRINGS = "searchStrings";

    /** App启动验证 */
    public static final String APP_START_COUNT = "appStartCount";

    public static final String APP_FIRST_LOGIN = "appFirstLogin";

    public static final String USER_BZ = "userBz";
}
