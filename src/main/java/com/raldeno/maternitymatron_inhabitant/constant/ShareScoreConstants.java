/*
 * Groups share-type tags with paging defaults and one default location. Each share tag's value
 * equals its own name, except the one noted below. The numeric and location values serve as fixed
 * defaults.
 */
package com.raldeno.maternitymatron_inhabitant.constant;

//分享送积分等常量
public class ShareScoreConstants {
    public static final String SHARE_DOCTOR_VIDEO_ADD = "SHARE_DOCTOR_VIDEO_ADD"; // 专家视频
    public static final String SHARE_NANNY_SCORE_ADD = "SHARE_NANNY_SCORE_ADD"; //母婴护理人员关注
    public static final String SHARE_COMPANY_SCORE_ADD = "SHARE_COMPANY_SCORE_ADD"; //月嫂机构关注
    public static final String SHARE_CLASS_SCORE_ADD = "SHARE_CLASS_SCORE_ADD"; //课堂分享
    public static final String SHARE_RECIPE_SCORE_ADD = "SHARE_RECIPE_SCORE_ADD"; //药膳功效分享
    public static final String SHARE_NEWS_SCORE_ADD = "SHARE_NEWS_SCORE_ADD"; //新闻分享
    public static final String SHARE_EXTENSION_SCORE_ADD = "SHARE_EXTENSION_SCORE_ADD"; //孕期宝典分享
    public static final String SHARE_TRAIN_SCORE_ADD = "SHARE_TRAIN_SCORE_ADD"; //孕晚期锻炼分享
    public static final String SHARE_PREGNANT_TRAIN_SCORE_ADD = "SHARE_PREGNANT_TRAIN_SCORE_ADD"; //孕妈锻炼分享
    public static final String SHARE_PREGNANT_SCORE_ADD = "SHARE_PREGNANT_SCORE_ADD"; //孕晚期食谱和孕前期食谱分享
    public static final String SHARE_ARTICLE_SCORE_ADD = "SHARE_ARTICLE_SCORE_ADD"; //哺乳前期和哺乳后期知识分享
    public static final String SHARE_VOLUNTEER_SCORE_ADD = "SHARE_VOLUNTEER_SCORE_ADD"; //义工点赞
    public static final String SHARE_EXCHANGE_GOOD_SCORE_ADD = "SHARE_EXCHANGE_GOOD_SCORE_ADD"; //兑换商品
    public static final String SHARE_SPACE_ALBUM_SCORE_ADD = "SHARE_SPACE_ALBUM_SCORE_ADD"; //专家空间专辑
    public static final String SHARE_TOPIC_SCORE_ADD = "SHARE_TOPIC_SCORE_ADD"; //分享话题
    public static final String SHARE_MEDICAL_SCORE_ADD = "SHARE_MEDICAL_SCORE_ADD"; //妈妈医喂养知识,十大瑰宝，营养为先，营养吸收
    /**
     * Holds the same string as SHARE_ARTICLE_SCORE_ADD, so the two cannot be told apart once
     * passed on as a value.
     */
    public static final String SHARE_ARTICLE_SCORE_ADD_2 = "SHARE_ARTICLE_SCORE_ADD"; //哺乳前期和哺乳后期知识分享,金钥匙故事,月嫂告诉您,相关课程
    public static final String SHARE_TRAINING_SCORE_ADD = "SHARE_TRAINING_SCORE_ADD"; //分享新生儿训练
    public static final String SHARE_HANDPICKED_GOOD_SCORE_ADD = "SHARE_HANDPICKED_GOOD_SCORE_ADD"; //分享精选商品
    /**
     * Paging is 1-based with 10 items per page, so page 1 covers items 1 to 10 and page 3 covers
     * items 21 to 30.
     */
    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * The district code, the three names and the two coordinates form one default location; change
     * them together so they stay consistent.
     */
    public static final String DISTRICT_CODE = "370102";
    public static final String DISTRICT_NAME = "历下区";
    public static final String CITY_NAME = "济南市";
    public static final String PROVINCE_NAME = "山东省";
    public static final  double CITY_LATITUDE=36.675989;//纬度
    public static final double CITY_LONGITUDE=117.136972;//经度
}
