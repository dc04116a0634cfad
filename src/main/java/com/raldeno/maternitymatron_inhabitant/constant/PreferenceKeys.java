/*
 * String keys under which the app stores preference values such as start counts, first-login
 * state, search box text, login data and the cached start image. Each constant's value is the
 * literal key, so changing one makes data saved under the old key unreachable.
 */
package com.raldeno.maternitymatron_inhabitant.constant;

/**
 * 存储通用preference的key
 */
public class PreferenceKeys {
    public static final String APP_START_COUNT = "appStartCount";
    public static final String APP_START_VERSION = "appStartVersion";
    public static final String INTEGRAL_START_COUNT = "integralStartCount";
    //app第一次登陆
    public static final String APP_FIRST_LOGIN = "appFirstLogin";
    //搜索框内容
    public static final String SEARCH_STRINGS = "searchStrings";
    // 用户
    public static final String USER_ID = "userId";//登陆key
    public static final String USER_BZ = "userBz";//用户标志
    public static final String USER_NAME = "userName";
    public static final String USER_PWD = "userPwd";
    public static final String LOGIN_CONFIG = "loginConfig";
    public static final String OPEN_ID = "openId";//第三方key
    public static final String SAVE_ADVERT_PATH = "saveAdvertPath";//启动图片的路径
    public static final String SAVE_ADVERT_BEAN = "saveAdvertBean";//启动图片对象

    /**
     * A status and its id are stored under separate keys; the diet-selection pair below follows
     * the same pattern.
     */
    public static final String PREGNANCY_STATUS = "pregnancyStatus";
    public static final String PREGNANCY_STATUS_ID = "pregnancyStatusId";

    public static final String PREGNANCY_SEL_STATUS = "pregnancySelStatus";//孕期饮食选中状态
    public static final String PREGNANCY_SEL_STATUS_ID = "pregnancySelStatusId";//孕期饮食选中状态Id
}
