/*
 * Holds app-wide constants: paging values, a fallback address with its region code and
 * coordinates, and the keys for each kind of share that adds points.
 */
package com.raldeno.maternitymatron_inhabitant.config;

/**
 * Every member is a static final, so the class only groups values. Each share key's value is the
 * constant's name with _SCORE_ADD appended. SHARE_TOPIC_SCORE_ADD is the exception because its
 * name already ends that way, and so is SHARE_EXCHANGE, whose value reads
 * SHARE_EXCHANGE_GOOD_SCORE_ADD.
 */
public class Config {

    /**
     * Paging constants: PAGE_STATER is 1 and PAGE_NUM is 10.
     */
    public static final int PAGE_STATER = 1;
    public static final int PAGE_NUM = 10;

    /**
     * 普通默认地址编码
     */
    public static final String NOR_ADDRESS_CODE = "370102";
    /**
     * 普通默认地址
     */
    public static final String NOR_ADDRESS_NAME = "历下区";

    /**
     * 普通默认地址纬度
     */
    public static final double NOR_ADDRESS_LAT = 36.675989;
    /**
     * 普通默认地址经度
     */
    public static final double NOR_ADDRESS_LONG = 117.136972;

    /**
     * 新闻分享增加积分
     */
    public static final String SHARE_NEWS = "SHARE_NEWS_SCORE_ADD";
    /**
     * 公司分享增加积分
     */
    public static final String SHARE_COMPANY = "SHARE_COMPANY_SCORE_ADD";
    /**
     * 妈咪课堂分享增加积分
     */
    public static final String SHARE_CLASS = "SHARE_CLASS_SCORE_ADD";
    /**
     * 话题分享增加积分
     */
    public static final String SHARE_TOPIC_SCORE_ADD = "SHARE_TOPIC_SCORE_ADD";
    /**
     * 食谱分享增加积分
     */
    public static final String SHARE_RECIPE = "SHARE_RECIPE_SCORE_ADD";
    /**
     * 育儿知识分享增加积分
     */
    public static final String SHARE_EXTENSION = "SHARE_EXTENSION_SCORE_ADD";
    /**
     * 培训分享增加积分
     */
    public static final String SHARE_TRAIN = "SHARE_TRAIN_SCORE_ADD";
    /**
     * 志工分享增加积分
     */
    public static final String SHARE_VOLUNTEER = "SHARE_VOLUNTEER_SCORE_ADD";
    /**
     * 临产分享增加积分
     */
    public static final String SHARE_PREGNANT = "SHARE_PREGNANT_SCORE_ADD";
    /**
     * 保姆宝贝分享增加积分
     */
    public static final String SHARE_NANNY = "SHARE_NANNY_SCORE_ADD";
    /**
     * 圈子文章分享增加积分
     */
    public static final String SHARE_ARTICLE = "SHARE_ARTICLE_SCORE_ADD";
    /**
     * 圈子相册分享增加积分
     */
    public static final String SHARE_SPACE_ALBUM = "SHARE_SPACE_ALBUM_SCORE_ADD";

    /**
     * 礼品兑换分享增加积分
     */
    public static final String SHARE_EXCHANGE = "SHARE_EXCHANGE_GOOD_SCORE_ADD";

}
