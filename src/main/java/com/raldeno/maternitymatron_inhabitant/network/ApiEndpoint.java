/*
 * Maps each backend request listed here to a numeric id, a path, a text description and two flags,
 * and builds the full URL for that request when asked. getUrlPath either treats a constant as a
 * root in its own right or appends the constant's relative path to SYS_ROOT or SYS_ROOT_V2. It
 * sends the root through root(), which can replace the scheme and host with the matron.server
 * system property. That property is read at call time. The constants hold no mutable state, so
 * that property is the only outside input. Setting it before a call changes every URL built
 * afterwards. getId, getDescription and isRootPath hand the stored fields to whatever consumes
 * RequestInfo.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import com.cyrevo.framework.net.RequestInfo;

/**
 * 请求接口路径统一定义与管理的部分
 */
public enum ApiEndpoint implements RequestInfo {
    /**
     * These four constants have absoluteUrl true, so their urlPath holds a complete URL ending in
     * a slash rather than a relative path. getUrlPath returns each of them whole after root(). The
     * relative constants take SYS_ROOT's or SYS_ROOT_V2's urlPath field directly as their prefix,
     * so editing either string moves every relative endpoint at once. All four have id 0.
     */
    SYS_ROOT(0, "https://api.maternity-app.example/v2/", "后台服务接口根路径", true),
    /**
     * SYS_ROOT_V2 holds the same string as SYS_ROOT, so the useV2Root flag makes no difference to
     * a built URL unless one of the two strings is edited. For example, LOGIN comes out as the
     * shared root followed by user/login, whichever root it picks.
     */
    SYS_ROOT_V2(0, "https://api.maternity-app.example/v2/", "后台服务接口根路径", true),
    /**
     * Nothing inside this enum uses WEB_ROOT or SHARE_WEB_ROOT as a prefix; getUrlPath only
     * returns them as themselves. With matron.server set, WEB_ROOT keeps just its path "/" after
     * the server, and SHARE_WEB_ROOT keeps "/cdn/". The scheme is replaced along with the host, so
     * their plain-http scheme is not kept.
     */
    WEB_ROOT(0, "http://www.maternity-app.example/", "商家对接html根地址", true),
    SHARE_WEB_ROOT(0, "http://m.share-partner.example/cdn/",
            "商家对接分享html根地址", true),

    /**
     * Ids are not unique. 1 is also NEWS_TYPE_LIST's id, and others such as 5, 165 and 180 repeat
     * too. Code that must tell two endpoints apart should compare the constants themselves, not
     * the value of getId.
     */
    GET_DTM(1, "code/image/get", "获取动态码", false, true),
    GET_YZM(2, "code/sms/send", "获取短信验证码（通用）", false, true),
    GET_PROVINCE(5, "area/current/list", "获取当前所在地区数据", false, true),
    GET_AREA_LIST(6, "area/child/list", "根据地区id获取下级地区列表", false, true),
    /**
     * GET_PROVINCE_ONLY shares id 5 with GET_PROVINCE but has its own path, so the two still build
     * different URLs.
     */
    GET_PROVINCE_ONLY(5, "area/province/all", "获取省级数据列表【该接口不参与加密】", false, true),

    /**
     * A path ending in a slash, like this one, comes back from getUrlPath with the slash last and
     * nothing after it: the v2 root followed by system/icon/. No segment is added inside this
     * enum.
     */
    GET_SYSTEM_ICON(68, "system/icon/", "查询指定位置的图标列表【该接口不参与加密】", false, true),
    GET_SYSTEM_STARTUP(99, "system/startup/", "查询APP启动页、启动广告页图片信息【该接口不参与加密】", false, true),
    GET_SYSTEM_STARTUP_DIALOG(100, "system/startup/dialog/current", "app启动后查询弹框基本信息以及弹框类型基本信息【该接口不参与加密】", false, true),
    GET_SYSTEM_ARTICLE(101, "article/", "查询平台指定类型的文章列表【该接口不参与加密】", false, true),

    /**
     * GET_YZM_WITHOUT_IMAGE shares id 2 with GET_YZM; only its longer path sets it apart.
     */
    GET_YZM_WITHOUT_IMAGE(2, "code/sms/send/without/image", "发送短信验证码，不使用图片动态码", false, true),
    USER_LOGIN_CODE(3, "user/login/code", "短信验证码登录", false, true),
    /**
     * LOGIN traces as follows: absoluteUrl is false and useV2Root is true, so the result is
     * root(SYS_ROOT_V2's string) plus "user/login". With matron.server set to S, this becomes S
     * without trailing slashes, then "/v2/", then "user/login".
     */
    LOGIN(3, "user/login", "用户端登录", false, true),

    REGISTER(4, "user/register", "用户端注册", false, true),
    RESET_PASSWORD(7, "user/password/change", "用户端重置密码", false, true),
    /**
     * Id 12 is also used by HOSPITAL_COOPERATION_LIST and NEWS_TYPE_UPDATE, each with a different
     * path.
     */
    LOGIN_BY_OPENID(12, "user/login/platform", "微信登录", false, true),
    BIND_USER_WX(13, "user/register/platform", "注册绑定微信", false, true),


    GET_BANNER(8, "carousel/list", "获取轮播图列表(首页和周边商家)", false, true),
    GET_NANNY_LIST(9, "nanny/recommends", "推荐月嫂列表", false, true),
    GET_ADVERTISEMENT_LIST(50, "advertisement/list", "获取首页、月嫂公司列表广告列表", false, true),
    HOSPITAL_DETAIL(10, "hospital/detail", "妇幼保健院详情", false, true),
    HOSPITAL_GH(11, "hospital/appointment/detail", "预约挂号图文", false, true),
    HOSPITAL_COOPERATION_LIST(12, "hospital/cooperation/list", "查询合作机构列表", false, true),
    HOSPITAL_LOCAL_CITY(13, "hospital/local/city", "查询出定位区域所在市的所有保健院", false, true),
    GET_COMPANY_LIST(44, "company/list", "月嫂公司列表", false, true),
    GET_COMPANY_DETAIL(45, "company/detail", "月嫂公司详情", false, true),
    ADD_SIGN_UP(46, "nanny/sign", "提交月嫂报名", false, true),
    GET_CLASS_LIST(14, "live/room/list", "获取当地所在省的培训课堂列表", false, true),
    GET_CLASS_DEL(15, "live/room/detail", "培训课堂详情", false, true),
    SEL_PLAY_STREAM(16, "live/getPlayStream", "获取直播课堂拉流地址", false, true),
    /**
     * sel_STREAM_STATUS is the only non-root constant built with the four-argument constructor.
     * Its useV2Root is therefore false, and getUrlPath prefixes it with SYS_ROOT instead of
     * SYS_ROOT_V2. Because both roots hold the same string, the result still ends in
     * /v2/live/selectStreamStatus.
     */
    sel_STREAM_STATUS(17, "live/selectStreamStatus", "客户端进入直播室前，检测直播有没有开始", false),

    REVIEW_CLASS(23, "live/past/detail", "获取往期回顾文件", false, true),
    GET_ADVERT_LIST(28, "advertisement/room/list", "获取广告列表", false, true),
    GET_LIVE_ROOM_BASIC(102, "live/room/basic/", "查询课堂基本信息", false, true),
    MSG_BOARD_ADD(18, "board/add", "直播间添加留言信息（不参与des加密）", false, true),
    MSG_BOARD_DEL(19, "board/delete", "删除指定留言信息（不参与des加密）", false, true),
    MSG_BOARD_LIST(20, "board/list", "查询留言列表，热们留言列表（不参与des加密）", false, true),
    MSG_BOARD_COUNT(21, "board/count", "查询留言总数量自动格式化（不参与des加密）", false, true),
    MSG_BOARD_LINKED(22, "board/linked", "留言点赞（不参与des加密）", false, true),
    STATISTIC(24, "exercises/info/statistic", "统计课堂试题参与人数&平均成绩（不参与des加密）", false, true),
    EXAM_LIST(25, "exercises/info/list", "查询指定直播间的试题列表（不参与des加密）", false, true),
    GET_PAGER_ID(26, "exercises/assignment/getPagerId", "获取试题编号", false, true),
    SUBMIT_EXAM(27, "exercises/assignment/submit", "用户填写试题完成后调用该接口进行提交考试基本信息（该接口不参与Des加密)", false, true),

    GET_NEWS_LIST(29, "news/list", "健康资讯列表", false, true),
    GET_NEWS_DEL(30, "news/detail", "获取健康资讯详情", false, true),

    RECIPE_GROUP_LIST(59, "recipe/group/list", "查询宝宝辅食 & 月子餐食谱分组列表【该接口不参与加密】", false, true),
    RECIPE_INFO_LIST(60, "recipe/info/list", "根据食谱分组查询食谱列表【该接口不参与加密】", false, true),
    RECIPE_INFO_DETAIL(61, "recipe/info/detail", "查询食谱详情【该接口不参与加密】", false, true),

    PREGNANT_LIST(71, "pregnant/", "查询产检列表【该接口不参与加密】", false, true),

    /**
     * EDIT_USER_PWD builds exactly the same URL as RESET_PASSWORD, since both use
     * user/password/change. The two differ only in id (31 versus 7) and in description.
     */
    EDIT_USER_PWD(31, "user/password/change", "修改密码", false, true),
    GET_ABOUTME(32, "about/get", "关于我们", false, true),
    ADD_FEEDBACK(33, "advice/add", "意见反馈", false, true),
    CHECK_VERSION(34, "system/version/check/after", "用于检测app版本是否与数据库内版本一致", false, true),
    GET_USER_INFO(35, "user/detail", "获取用户基本信息", false, true),
    EDIT_USER_INFO(36, "user/info/change", "修改用户信息", false, true),
    /**
     * GET_EDIT_PHONE_DTM and GET_EDIT_PHONE_YZM reuse the paths of GET_DTM and GET_YZM under ids
     * 37 and 38. The URL alone does not show which of each pair was used.
     */
    GET_EDIT_PHONE_DTM(37, "code/image/get", "获取动态码-修改绑定手机", false, true),
    GET_EDIT_PHONE_YZM(38, "code/sms/send", "获取短信验证码-修改绑定手机", false, true),
    EDIT_PHONE(39, "user/phone/change", "修改绑定手机", false, true),
    PREGNANT_PREPARE(47, "user/pregnant/prepare", "修改孕期状态-备孕中【该接口不参与加密】", false, true),
    PREGNANT_TODO(48, "user/pregnant/tobe", "修改孕期状态-准妈妈【该接口不参与加密】", false, true),
    PREGNANT_BODY(49, "user/pregnant/baby", "修改孕期状态-宝妈【该接口不参与加密】", false, true),
    UPLOAD(51, "user/info/headImg/upload", "上传修改用户头像【该接口不参与加密】", false, true),
    PREGNANT_DETAIL(52, "user/pregnant/detail", "查询怀孕状态详情【该接口不参与加密】", false, true),
    USER_EXTENSION_RECORD(140, "user/extension/record/", "分页查询指定用户的推广记录【该接口不参与加密】", false, true),
    MESSAGE_LIST(53, "message/list", "查询怀孕状态详情【该接口不参与加密】", false, true),
    SET_MSG_READ(54, "message/read/set", "点击消息详情后调用该接口设置消息已读状态（该接口不参与DES加密算法）", false, true),
    MESSAGE_DETAIL(55, "message/detail", "根据消息编号查询消息详细信息（该接口不参与DES加密算法）", false, true),
    MESSAGE_UNREAD_COUNT(56, "message/unread/count", "获取指定用户未读消息数量【该接口不参与Des加密】", false, true),
    MESSAGE_DELETE(98, "message/delete", "删除用户中心消息列表内其中一条信息【该接口不参与加密】", false, true),
    /**
     * Three constants build the identical user/collection/list URL; only their ids (40, 41 and 58)
     * and descriptions differ. The URL alone does not identify which collection kind was
     * requested.
     */
    GET_COLLECT_CLASS_LIST(40, "user/collection/list", "获取收藏课堂列表", false, true),
    GET_COLLECT_NANNY_LIST(41, "user/collection/list", "获取收藏月嫂列表", false, true),
    GET_COLLECT_SHOP_LIST(58, "user/collection/list", "获取收藏商家列表", false, true),
    SAVE_COLLECTIONS(42, "user/collection/change", "收藏/取消收藏", false, true),
    CHANGE_REMIND(43, "live/remind/change", "设置与取消直播提醒", false, true),

    TRAIN_PROJECT(62, "signup/project/", "查询培训项目列表，全部返回，不存在分页【该接口不参与加密】", false, true),
    TRAIN_GROUP(63, "signup/group/", "查询所有类型的培训分组【该接口不参与加密】", false, true),
    TRAIN_ADD(64, "signup/apply/add", "提交在线报名申请【该接口不参与加密】", false, true),

    HEADLINES_LIST(65, "article/list", "头条文章列表查询", false, true),
    CLASSROOM_TYPE_LIST_TOP(66, "class/room/type/top/list", "一级分类列表", false, true),
    CLASSROOM_TYPE_LIST_SECOND(67, "class/room/type/child/", "二级分类列表", false, true),

    USER_ACCOUNT_RECORD(69, "user/account/record/", "查询指定用户账户变更记录列表【该接口不参与加密】", false, true),
    USER_ACCOUNT(70, "user/account/", "查询指定用户贝币账户", false, true),

    USER_EXCHANGE_GOOD(72, "user/exchange/good/", "查询兑换商品列表【该接口不参与加密】", false, true),
    /**
     * USER_EXCHANGE_GOOD_DETAIL reuses the path user/exchange/good/ from USER_EXCHANGE_GOOD.
     * getUrlPath returns both with the trailing slash and nothing after it.
     */
    USER_EXCHANGE_GOOD_DETAIL(73, "user/exchange/good/", "查询指定商品详情", false, true),
    USER_EXCHANGE_GOOD_SUBMIT(74, "user/exchange/order/submit", "用户贝币兑换商品下单【该接口不参与密码】", false, true),
    USER_EXCHANGE_ORDER_LIST(75, "user/exchange/order/", "分页查询用户兑换商品订单列表", false, true),
    USER_EXCHANGE_ORDER_CANCEL(76, "user/exchange/order/cancel/", "取消等待支付订单【该接口不参与加密】", false, true),
    USER_EXCHANGE_ORDER_RECEIVED(77, "user/exchange/order/received/", "确认收货订单【该接口不参与加密】", false, true),
    USER_EXCHANGE_ORDER_DELETE(78, "user/exchange/order/delete/", "删除已取消|已发货兑换订单【该接口不参与加密】", false, true),
    /**
     * USER_EXCHANGE_ORDER_DETAIL and USER_EXCHANGE_ORDER_LIST share the path user/exchange/order/
     * and differ only in id (79 versus 75).
     */
    USER_EXCHANGE_ORDER_DETAIL(79, "user/exchange/order/", "查询指定订单详情基本信息【该接口不参与加密】", false, true),

    USER_EXCHANGE_ORDER_PAY(80, "user/exchange/order/pay/prepay", "获取支付宝、微信APP支付时所需要的预支付字符串【该接口需要加密】", false, true),

    USER_ACCOUNT_TASK(81, "user/account/task/", "查询指定用户贝币任务列表以及完成状况", false, true),
    /**
     * USER_ACCOUNT_TASK_DETAIL and USER_ACCOUNT_TASK both resolve to user/account/task/ under the
     * v2 root; ids 82 and 81 separate them.
     */
    USER_ACCOUNT_TASK_DETAIL(82, "user/account/task/", "功能描述：查询贝币任务详情信息", false, true),
    SHARE_CALLBACK(83, "share/callback", "功能描述：查询贝币任务详情信息", false, true),

    ALBUM_LIST(84, "space/album/", "查询指定用户相册列表【该接口不参与加密】", false, true),
    ALBUM_CREATE(85, "space/album/create", "创建相册【该接口不参与加密】", false, true),
    ALBUM_DETAIL(86, "space/album/detail/", "查询指定相册详细信息【该接口不参与加密】", false, true),
    PHOTO_LIST(87, "space/photo/", "查询指定目标编号的照片列表，可用于查询相册、记录照片列表【该接口不参与加密】", false, true),
    ALBUM_UPDATE(88, "space/album/update", "更新相册标题、描述信息【该接口不参与加密】", false, true),
    PHOTO_UPLOAD(89, "space/photo/upload", "上传照片到成长相册、成长记录", false, true),
    PHOTO_SET_COVER(90, "space/photo/cover/set/", "设置相册封面图片【该接口不参与加密】", false, true),
    PHOTO_DELETE(91, "space/photo/delete", "删除相册内的照片【该接口不参与加密】", false, true),
    ALBUM_DELETE(92, "space/album/delete/", "删除指定相册【该接口不参与加密】", false, true),
    RECORD_LIST(93, "space/record/", "分页查询成长记录【该接口不参与加密】", false, true),
    RECORD_CREATE(94, "space/record/create", "创建成长记录【该接口不参与加密】", false, true),
    RECORD_DELETE(95, "space/record/delete/", "删除指定成长记录【该接口不参与加密】", false, true),
    RECORD_DETAIL(96, "space/record/detail/", "查询成长记录详情【该接口不参与加密】", false, true),
    RECORD_UPDATE(97, "space/record/update", "更新成长记录【该接口不参与加密】", false, true),

    PHOTO_MOVE(103, "space/photo/move", "相册内图片移动位置、成长记录内图片移动位置【该接口不参与加密】", false, true),
    SPACE_SYNC(113, "space/user/sync", "成长空间同步至交流圈【该接口不参与加密】", false, true),
    /**
     * SPACE_VIDEO_UPLOAD's id 180 is shared with PREGNANCY_USER_INFO_LIST, which has a different
     * path.
     */
    SPACE_VIDEO_UPLOAD(180, "space/video/upload", "上传成长空间的视频", false, true),

    BANK_CARD_LIST(104, "user/bank/card/list/", "查询用户绑定的银行卡列表【该接口不参与加密】", false, true),
    BANK_CARD_DELETE(105, "user/bank/card/delete", "删除银行卡", false, true),
    BANK_CARD_DETAIL(106, "user/bank/card/", "查询银行卡详情【该接口不参与加密】", false, true),
    BANK_CARD_ADD(107, "user/bank/card/add", "添加余额提现银行卡【该接口不参与加密】", false, true),
    BANK_CARD_UPDATE(108, "user/bank/card/update", "更新余额提现银行卡【该接口不参与加密】", false, true),
    WITHDRAW_CASH_APPLY(109, "user/balance/cash/apply", "用户余额提现申请【该接口不参与加密】", false, true),
    BALANCE_INFO(110, "user/balance/info/", "查询用户余额信息【该接口不参与加密】", false, true),
    WITHDRAW_CASH_RECORD(111, "user/balance/cash/list", "查询指定用户提现列表，时间倒序排序【该接口不参与加密】", false, true),
    BALANCE_RECORD_LIST(112, "user/balance/record/list", "查询指定用户提现列表，时间倒序排序【该接口不参与加密】", false, true),

    BALANCE_ORDER_SUBMIT(124, "user/balance/order/submit", "提交余额充值订单以及返回预支付信息", false, true),
    BALANCE_PAY(126, "user/balance/pay", "提交预支付订单后，调用该接口完成余额支付【该接口参与加密】", false, true),

    QUESTION_USER_SEE_DETAIL(114, "question/user/see/", "提问人或普通用户查询问答详情", false, true),
    QUESTION_CIRCLE_LIST(115, "question/answer/circle/list", "分页查询问答圈内已解答的提问|追问列表", false, true),
    QUESTION_DOCTOR_DETAIL(116, "question/doctor/detail/", "查询医生咨询问答设置基本信息", false, true),
    QUESTION_GET_VOICE_PATH(117, "question/answer/voice/resource/get", "用于非提问人查看问答圈、问答详情、专家详情等专家回复的语音消息播放地址获取", false, true),
    QUESTION_ORDER_SUBMIT(118, "question/order/submit", "提交咨询问答相关订单，用于签约订单、偷听订单、提问订单【该接口参与加密】", false, true),
    QUESTION_ANSWER_USER_LIST(119, "question/answer/user/list", "分页查询我的提问列表【该接口不参与加密】", false, true),
    QUESTION_USER_HISTORY_LIST(120, "question/user/history/list", "分页查询我的偷听列表【该接口不参与加密】", false, true),
    QUESTION_USER_HISTORY_DELETE(121, "question/user/history/delete", "删除用户偷听的记录【该接口不参与加密】", false, true),
    QUESTION_ORDER_PAY(122, "question/order/pay/pre", "获取支付宝、微信APP支付时所需要的预支付字符串【该接口需要加密】", false, true),
    QUESTION_ANSWER_DELETE(123, "question/answer/delete/", "删除用户偷听的记录【该接口不参与加密】", false, true),
    QUESTION_USER_HISTORY_COUNT(125, "question/user/history/count/", "统计用户历史收益、历史被偷听总人数【该接口不参与加密】", false, true),
    QUESTION_GET_PRICE(150, "question/price/get", "查询指定问答的价格【该接口不参与加密】", false, true),

    CLASSROOM_LIST(127, "class/room/list", "查询课堂列表【该接口不参与加密】", false, true),
    CLASSROOM_NANNY_TYPE_LIST(128, "class/room/type/nanny/list", "查询出月嫂微课二级类型列表", false, true),
    CLASSROOM_SEARCH_LIST(129, "class/room/keyword/list", "根据关键字查询课堂列表【该接口不参与加密】", false, true),

    /**
     * The NEWS_ constants restart numbering at 1, so their ids overlap the earlier constants. For
     * example, NEWS_DETAIL and LOGIN both return 3. Their URLs still differ because each has its
     * own path under headline/ or article/.
     */
    NEWS_TYPE_LIST(1, "headline/article/type/twoLevelList", "分类列表", false, true),
    NEWS_LIST(2, "headline/article/info/list", "头条文章列表查询,包含推荐搜索 二级分类搜索", false, true),
    NEWS_DETAIL(3, "headline/article/info/details", "资讯详情", false, true),
    NEWS_COMMENT_LIST(4, "headline/article/comment/list", "评论列表", false, true),
    NEWS_ADD_COMMENT(5, "headline/article/comment/create", "添加评论", false, true),
    NEWS_LIKE_COMMENT(6, "headline/article/comment/like", "评论点赞", false, true),
    NEWS_COLLECTION(7, "headline/article/user/collection/create", "收藏文章", false, true),
    NEWS_CANCEL_COLLECTION(8, "headline/article/user/collection/cancel", "取消收藏", false, true),
    NEWS_FOLLOW(9, "headline/article/publisher/follow/create", "关注发布者", false, true),
    NEWS_CANCEL_FOLLOW(10, "headline/article/publisher/follow/cancel", "取消关注发布者", false, true),
    NEWS_DEL_COMMENT(11, "headline/article/comment/delete", "删除评论", false, true),
    NEWS_TYPE_UPDATE(12, "headline/article/type/updateOrder", "更新分类自定义顺序", false, true),
    NEWS_PUBLISHER_INFO(23, "headline/publisher/info/detail", "发布者详情包含 粉丝资讯阅读量统计信息", false, true),
    NEWS_HOME_HEADLINE_LIST(13, "article/headline/list", "头条文章列表查询", false, true),

    NEWS_PUBLISHER_LOCAL_ORG(15, "headline/publisher/apply/findLocalOrg", "获取卫生机构", false, true),
    NEWS_PUBLISHER_DETAIL(16, "headline/publisher/apply/detail", "资质详情", false, true),
    NEWS_PUBLISHER_CREATE(17, "headline/publisher/apply/create", "申请医生/机构资质", false, true),
    NEWS_PUBLISHER_IMAGE_UPLOAD(18, "headline/publisher/apply/image/upload", "上传资质相关图片", false, true),

    NEWS_PUBLISHER_UPDATE(20, "headline/publisher/apply/update", "上传资质相关图片", false, true),
    NEWS_PUBLISHER_CANCEL(21, "headline/publisher/apply/cancel", "放弃资质申请", false, true),
    NEWS_PUBLISHER_IMAGE_DELETE(22, "headline/publisher/apply/deleteImages", "删除资质图片", false, true),

    MEDICAL_TYPE_LIST(130, "medical/service/type/list", "医疗服务首页分类", false, true),
    MEDICAL_INFO_LIST(131, "medical/service/info/list", "医疗服务服务列表", false, true),
    MEDICAL_INFO_DETAIL(132, "medical/service/info/get", "医疗服务服务详情", false, true),
    MEDICAL_SEARCH(133, "medical/service/info/search", "搜索医疗服务", false, true),
    MEDICAL_ORDER_LIST(134, "medical/service/order/list", "医疗服务订单列表", false, true),
    MEDICAL_SERVICE_ORDER_DETAIL(135, "medical/service/order/info", "医疗服务订单详情信息", false, true),
    MEDICAL_SUBMIT_SERVICE_ORDER(136, "medical/service/order/save", "提交服务订单", false, true),
    MEDICAL_CANCEL_SERVICE_ORDER(137, "medical/service/order/cancel", "取消服务订单", false, true),
    MEDICAL_DELETE_SERVICE_ORDER(138, "medical/service/order/delete", "删除服务订单", false, true),
    /**
     * This path sits under unified/ rather than medical/, so it shares the unified/order/pay/
     * prefix with ORDER_PAY_STATUS and ORDER_PAY_STATUS_NEW.
     */
    MEDICAL_DELETE_SERVICE_ORDER_PAY(139, "unified/order/pay/pre", "平台,支付,统一订单预支付方法入口", false, true),
    MEDICAL_SERVICE_MY_PAYMENT(145, "medical/service/order/my/payment", "立刻支付,验证服务是否可用", false, true),
    MEDICAL_SERVICE_AVAILABLE(149, "medical/service/info/available", "验证服务是否可用", false, true),


    GET_NEARBY_SHOP_LIST(57, "shop/info/list", "商家列表【该接口不参与加密】", false, true),
    GET_NEARBY_SHOP_INFO_DETAIL(141, "shop/info/detail", "查询店铺详情【该接口不参与加密】", false, true),
    GET_NEARBY_SHOP_IMAGE_LIST(142, "shop/image/list", "查询案例 & 套餐内图片列表【该接口不参与加密】", false, true),
    GET_NEARBY_SHOP_PACKAGE_DETAIL(143, "shop/package/detail", "店铺套餐详情【该接口参与加密】", false, true),
    GET_NEARBY_SHOP_PACKAGE_LIST(144, "shop/package/list", "查询店铺套餐列表【该接口不参与加密】", false, true),
    GET_NEARBY_SHOP_SUBMIT_APPOINTMENT(146, "shop/appointement/submit", "提交商家预约订单【该接口暂时不参与加密】", false, true),
    GET_NEARBY_SHOP_APPOINTMENT_DETAIL(147, "shop/appointement/detail", "商家预约订单详情【该接口不参与加密】", false, true),
    GET_NEARBY_SHOP_CHANGE_APPOINTMENT(148, "shop/appointement/change", "修改预约套餐订单【该接口暂时不参与加密】", false, true),


    /**
     * These fourteen constants use ids 151 to 164 in declaration order. All sit under
     * user/balance/security/ except BALANCE_PAY_VOUCHER, whose path is user/balance/pay/voucher.
     */
    BALANCE_PAY_PWD_SETTING_STEP_FIRST(151, "user/balance/security/pay/password/setting/step/first", "设置支付密码-步骤一【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_SETTING_STEP_SECOND(152, "user/balance/security/pay/password/setting/step/second", "设置支付密码-步骤二【该接口参与加密】", false, true),
    BALANCE_PAY_STATUS(153, "user/balance/security/pay/password/status", "获取支付密码、指纹支付开通状态【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_VALIDATE(154, "user/balance/security/pay/password/validate", "验证输入的支付密码是否有效【该接口参与加密】", false, true),
    BALANCE_PAY_BIND(155, "user/balance/security/device/bind", "开通指纹支付绑定设备【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_MODIFY_STEP_FIRST(156, "user/balance/security/pay/password/modify/step/first", "修改支付密码-步骤一【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_MODIFY_STEP_SECOND(157, "user/balance/security/pay/password/modify/step/second", "修改支付密码-步骤二【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_FORGET_STEP_FIRST(158, "user/balance/security/pay/password/forget/step/first", "忘记支付密码-步骤一【该接口参与加密】", false, true),
    BALANCE_PAY_PWD_FORGET_STEP_SECOND(159, "user/balance/security/pay/password/forget/step/second", "忘记支付密码-步骤二【该接口参与加密】", false, true),
    BALANCE_PAY_GET_FINGER_VOUCHER(160, "user/balance/security/finger/pay", "验证指纹支付【该接口参与加密】", false, true),
    BALANCE_PAY_VOUCHER(161, "user/balance/pay/voucher", "余额凭证支付接口【该接口参与加密】", false, true),
    BALANCE_PAY_FINGER_IDS(162, "user/balance/security/finger/", "查询指定用户指定设备的指纹列表【该接口参与加密】", false, true),
    BALANCE_PAY_FINGER_BIND(163, "user/balance/security/finger/bind", "更新指定用户指定设备的指纹列表【该接口参与加密】", false, true),
    BALANCE_PAY_UNBIND(164, "user/balance/security/device/unbind", "指纹支付取消绑定设备【该接口参与加密】", false, true),

    /**
     * ORDER_PAY_STATUS and ORDER_PAY_STATUS_NEW share id 165 but build different URLs: one ends in
     * pay/status, the other in pay/info.
     */
    ORDER_PAY_STATUS(165, "unified/order/pay/status", "可持续获取统一订单支付状态", false, true),
    ORDER_PAY_STATUS_NEW(165, "unified/order/pay/info", "可持续获取统一订单支付状态(1.10 新改)", false, true),
    BALANCE_CASH_APPLY_VOUCHER(166, "user/balance/cash/apply/voucher", "有安全凭证的余额提现【该接口参与加密】", false, true),


    NANNY_AUTHENTICATION(167, "nanny/authentication/info/list", "查询月嫂的平台认证", false, true),
    NANNY_APPLY_SKILL(168, "nanny/authentication/apply/skill", "月嫂开通服务技能", false, true),
    NANNY_AUTHENTICATION_DEPOSIT(169, "nanny/authentication/info/deposit/details", "押金认证详情", false, true),
    NANNY_AUTHENTICATION_INFO_SKILL_LIST(170, "nanny/authentication/info/skill/list", "查询收费的服务项目", false, true),
    NANNY_AUTHENTICATION_NANNY_LIST(171, "nanny/authentication/info/nanny/list",
            "查询某个服务技能下的月嫂", false, true),
    NANNY_AUTHENTICATION_SEL_SKILL(172, "nanny/authentication/info/selection/skill", "筛选条件之服务技能, 免费的服务技能", false, true),
    NANNY_AUTHENTICATION_SEL_DICTIONARY(173, "nanny/authentication/info/dictionary", "筛选条件中的年龄和经验", false, true),
    NANNY_SERVICE_ADDRESS_LIST(174, "nanny/service/address/list", "修改月嫂信息时,服务地址回显", false, true),
    NANNY_INFO_UPDATE(175, "nanny/update", "修改月搜信息", false, true),
    NANNY_INFO_PRICE_LIST(176, "nanny/service/price/list", "月嫂中心,价格管理", false, true),
    NANNY_CASH_AUTHENTICATION_REFUND(177, "nanny/authentication/order/refund", "押金申请退还", false, true),
    NANNY_AUTHENTICATION_Skill(178, "nanny/authentication/info/nanny/skill", "查询月嫂服务技能", false, true),
    NANNY_APPOINTMENT_PAYMENT(179, "nanny/appointment/payment", "用户预约月嫂,支付", false, true),


    /**
     * PREGNANCY_USER_INFO_LIST repeats id 180 from SPACE_VIDEO_UPLOAD even though its path is
     * different.
     */
    PREGNANCY_USER_INFO_LIST(180, "inoculation/user/info/list", "用户端展示孕育状态列表", false, true),
    PREGNANCY_STATUS_LIST(181, "inoculation/", "查询孕期状态字典数据列表", false, true),
    PREGNANCY_STATUS_ADD(182, "inoculation/user/info/save", "用户添加孕育状态", false, true),
    PREGNANCY_STATUS_SET_DEFAULT(183, "inoculation/user/info/default", "用户设置某个孕期状态为默认", false, true),
    PREGNANCY_STATUS_UPDATE(184, "inoculation/user/info/update", "用户修改孕育状态", false, true),
    PREGNANCY_STATUS_DELETE(185, "inoculation/user/info/delete", "删除孕育状态", false, true),
    PREGNANCY_STATUS_DETAILS(186, "inoculation/user/info/details", "用户查看孕育状态详情", false, true),
    PREGNANCY_STATUS_CHANGE(187, "inoculation/user/info/change", "三种孕期状态之间的转换", false, true),
    PREGNANCY_STATUS_DESCRIBE_DETAILS(188, "inoculation/describe/details", "怀孕中/育儿期,每日详情", false, true),
    PREGNANCY_STATUS_BABY_IMAGE(189, "inoculation/baby/image/save", "添加育儿期主页图片5张", false, true),

    COMMON_IMAGE_LIST(190, "common/image/list", "首页的找医生, 问答圈; 健康生活主页", false, true),
    PREGNANCY_CLASSROOM_LIST(193, "live/classroom/list", "孕期推荐课堂列表", false, true),
    SHORT_VIDEO_INDEX(191, "video/index", "查询孕期每日详情页中的视频", false, true),
    VIDEO_OWNER_LIST(194, "video/owner/list", "分页查询我的(医生)视频列表", false, true),
    DOC_CLASS_LIST(195, "doctor/live/all", "医生端培训课堂列表", false, true),
    DOC_INFOS(196, "doctor/infos", "查询医生基本信息,关注量", false, true),
    DOCTOR_NAMED(192, "doctor/named/", "查询科室、职称列表", false, true),

    HOSPITAL_CITY(197, "hospital/city/", "查询市(如:济南市)下的保健院", false, true),
    DOCTOR_LISt(198, "doctor/list", "查询保健院下医生", false, true),
    SAVE_PREGNANCY_RECORD(199, "inoculation/archive/save", "用户保存档案信息", false, true),
    UPDATE_PREGNANCY_RECORD(200, "inoculation/archive/update", "用户编辑建档信息", false, true),
    LOOK_PREGNANCY_RECORD(201, "inoculation/archive/info", "查询建档信息", false, true),

    /**
     * From here to the end of the list, every id has four digits and appears only once in the
     * enum. None of these ids collides with the lower numbers above.
     */
    GET_NANNY_LIST1(1001, "nanny/list", "月嫂列表", false, true),
    GET_BASIC_DATA(1002, "nanny/conditions", "获取字典数据列表（搜索条件列表）", false, true),
    GET_NANNY_DTL(1003, "nanny/detail", "月嫂详细信息", false, true),
    GET_EVA_LIST(1004, "nanny/evaluate/list", "月嫂评价列表", false, true),
    DO_ADD_ORDER(1005, "nanny/appointment/submit", "提交月嫂预约", false, true),
    GET_ORDER_DTL(1006, "nanny/appointment/detail", "查看预约订单详情", false, true),
    DO_ADD_EVA(1007, "nanny/appointment/evaluate", "提交预约订单评价", false, true),
    GET_USER_ORDER(1008, "nanny/appointment/list", "普通用户查看我的订单", false, true),
    DO_CANCEL_ORDER(1009, "nanny/appointment/cancel", "取消订单", false, true),
    DO_DELETE_ORDER(1010, "nanny/appointment/delete", "删除订单(普通用户)", false, true),
    MY_NANNY(1011, "nanny/center/basic/info", "获取月嫂中心基础数据", false, true),
    GET_NANNY_ORDER(1012, "nanny/order/list", "获取预约月嫂订单列表", false, true),
    GET_NOTIME_LIST(1013, "nanny/center/schedule/list", "月嫂不可约时间列表", false, true),
    ADD_NOTIME(1014, "nanny/center/schedule/setting", "添加月嫂不可约时间", false, true),
    DELETE_NOTIME(1015, "nanny/center/schedule/delete", "删除月嫂不可约时间", false, true),
    DELETE_ORDER(1016, "nanny/order/delete", "删除预约订单(月嫂中心)", false, true),

    REFUND_APPLY_SAVE(1017, "nanny/appointment/refund/apply/save", "服务订单-申请退单", false, true),
    REFUND_APPLY_SELECT(1018, "nanny/appointment/refund/apply/select", "查询退单申请内容", false, true),

    SHOP_ORDER_LIST(1020, "shop/appointement/list", "我的预约商家订单列表", false, true),
    SHOP_ORDER_DELETE(1021, "shop/appointement/delete", "删除预约商家订单", false, true),
    VISIT_TIMES(1030, "nanny/center/visit/times", "查询指定月嫂剩余可申请访视的数量【该接口不参与加密】", false, true),
    VISIT_APPLY_SUBMIT(1031, "visit/apply/submit", "提交远程访视申请【该接口不参与加密】", false, true),
    VISIT_APPLY_LIST(1032, "visit/apply/list", "分页查询远程访视申请列表【该接口不参与加密】", false, true),
    VISIT_DUTY_LIST(1033, "visit/doctor/duty/list", "分页查询近期坐诊专家列表【该接口不参与加密】", false, true),
    VISIT_ONLINE_LIST(1034, "visit/doctor/online/list", "分页查询在线专家列表【该接口不参与加密】", false, true),
    DOCTOR_DETAIL(1035, "doctor/detail", "获取医生信息【该接口参与加密】", false, true),
    VISIT_RECORD_LIST(1036, "visit/record/list", "查询指定月嫂访视完成的记录列表【该接口不参与加密】", false, true),
    VISIT_APPLY_DETAIL(1037, "visit/apply/detail", "查询远程访视申请详情【该接口不参与加密】", false, true),
    VISIT_DOCTOR_REQUEST(1038, "visit/doctor/request", "用户端月嫂帐号，请求访视调用该接口【该接口不参与加密】", false, true),

    USER_EXTENSION_REGISTER(1039, "user/extension/register", "查询指定用户的注册推广信息", false, true),
    USER_RECIPIENT_ADDRESS(1040, "user/recipient/address/", "查询指定用户收货地址列表【该接口不参与加密】", false, true),
    USER_RECIPIENT_ADDRESS_ADD(1041, "user/recipient/address/add", "添加指定用户收货地址信息【该接口不参与加密】", false, true),
    USER_RECIPIENT_ADDRESS_UPDATE(1042, "user/recipient/address/update", "编辑收货地址基本信息【该接口不参与加密】", false, true),
    USER_RECIPIENT_ADDRESS_DEFAULT_SET(1043, "user/recipient/address/default/set", "设置指定收货地址为默认收货地址【该接口不参与加密】", false, true),
    USER_RECIPIENT_ADDRESS_DELETE(1044, "user/recipient/address/delete", "删除指定收货地址【该接口不参与加密】", false, true),


    USER_ATTENDANCE_TODAY(1050, "user/attendance/today", "用户每日签到【该接口不参与加密】", false, true),


    NANNY_TRAIN(1060, "nanny/train/", "查询见习培训列表【该接口不参与加密】", false, true),
    NANNY_TRAIN_APPLY(1061, "nanny/train/apply", "报名见习培训【该接口不参与加密】", false, true),
    NANNY_TRAIN_SIGN(1062, "nanny/train/sign", "签到培训", false, true),
    NANNY_TRAIN_DETAIL(1063, "nanny/train/detail", "查询见习培训详情", false, true),

    TOPIC_CREATE(1070, "topic/info/create", "创建贴子【该接口不参与加密】", false, true),
    TOPIC_IMAGE_UPLOAD(1071, "topic/image/upload", "上传贴子图片、楼层贴子图片、贴子|楼层贴子留言图片等", false, true),
    TOPIC_LIST(1072, "topic/info/", "查询贴子列表【该接口不参与加密】", false, true),
    TOPIC_LIKE(1073, "topic/info/like", "点赞指定贴子【该接口不参与加密】", false, true),
    TOPIC_DELETE(1074, "topic/info/delete", "删除指定贴子【该接口不参与加密】", false, true),
    TOPIC_COLLECT_CHANGE(1075, "topic/collect/change", "收藏、取消收藏指定贴子【该接口不参与加密】", false, true),
    TOPIC_INFO_COLLECT(1076, "topic/info/collect", "查询用户收藏贴子列表【该接口不参与加密】", false, true),
    TOPIC_USER_FOLLOW(1077, "topic/user/follow/", "分页查询关注我的、我关注的用户列表【该接口不参与加密】", false, true),
    TOPIC_USER_FOLLOW_CHANGE(1078, "topic/user/follow/change", "贴吧内用户关注、取消关注【该接口不参与加密】", false, true),
    TOPIC_USER_INFO(1079, "topic/user/info", "查询Ta主页用户基本信息以及统计信息", false, true),
    TOPIC_USER_UPDATEINFO(1080, "topic/user/updateInfo", "更新用户信息", false, true),
    TOPIC_INFO_GETINFO(1081, "topic/info/getInfo", "贴子详情页基本信息", false, true),
    TOPIC_FLOOR_LIST(1082, "topic/floor/list", "贴子详情楼层列表包含留言信息", false, true),
    TOPIC_FLOOR_LIKE(1083, "topic/floor/like", "楼层点赞", false, true),
    TOPIC_FLOOR_ADD(1084, "topic/floor/add", "创建贴子楼层", false, true),
    TOPIC_FLOOR_GETINFO(1085, "topic/floor/getInfo", "楼层详情", false, true),
    TOPIC_MESSAGE_LIST(1086, "topic/message/list", "楼层内留言列表", false, true),
    TOPIC_MESSAGE_ADDCOMMENT(1087, "topic/message/addComment", "楼层内添加留言信息", false, true),
    TOPIC_DYNAMIC_RELATEDTOME(1088, "topic/dynamic/relatedToMe", "我的主页与我相关", false, true),
    TOPIC_NOTICE_LIST(1089, "topic/notice/list", "交流圈公告列表", false, true),
    TOPIC_STATISTICS_GETINFO(1090, "topic/statistics/getInfo", "交流圈数据统计", false, true),
    TOPIC_INFO_FINDTOPTOPIC(1091, "topic/info/findTopTopic", "交流圈首页置顶贴子", false, true),
    TOPIC_VOTE_ITEM_LIST(1092, "topic/vote/item/list", "投票贴选项列表", false, true),
    TOPIC_VOTE_RECORD_ADD(1093, "topic/vote/record/add", "投票贴选项投票", false, true),
    TOPIC_VOTE_ITEM_GETINFO(1094, "topic/vote/item/getInfo", "投票贴选项详情", false, true),
    TOPIC_MESSAGE_LISTVOTEITEMCOMMENT(1095, "topic/message/listVoteItemComment", "投票贴留言列表", false, true),
    TOPIC_MESSAGE_ADDVOTEITEMCOMMENT(1096, "topic/message/addVoteItemComment", "投票贴选项进行留言", false, true),
    TOPIC_DYNAMIC_RESET(1097, "topic/dynamic/reset", "重置与我相关动态数量为0", false, true),
    TOPIC_INFO_SHARETOPIC(1098, "topic/info/shareTopic", "分享帖子增加分享计数", false, true),
    TOPIC_VIDEO_UPLOAD(1099, "topic/video/upload", "上传视频类型帖子的视频", false, true),

    QUESTION_DOCTOR_LIST(1100, "question/doctor/list", "分页查询开通问答咨询的专家列表", false, true),
    QUESTION_DOCTOR_DETAIL_MORE(1101, "question/doctor/detail/more", "查询指定专家详情信息", false, true),
    QUESTION_USER_FOLLOW_CHANGE(1102, "question/user/follow/change", "用户关注、取消关注咨询专家", false, true),
    QUESTION_SUBMIT(1103, "question/submit", "向指定医生提交咨询问答", false, true),
    QUESTION_IMAGE_UPLOAD(1104, "question/image/upload", "上传指定问答的图片列表，用于提问|追问", false, true),
    QUESTION_SIGN_PACKAGE_SETTING_LIST(1105, "question/sign/package/setting/list/", "查询医生签约套餐列表", false, true),
    QUESTION_USER_SEE_DOCTOR_ANSWER_LIST(1106, "question/user/see/doctor/answer/list", "用户发起查询专家详情内的已解答的问答列表", false, true),
    QUESTION_APPEND(1107, "question/append", "用户追问", false, true),
    QUESTION_USER_FOLLOW_LIST(1108, "question/user/follow/list", "查询指定用户关注专家列表", false, true),
    QUESTION_SIGN_DOCTOR_LIST(1109, "question/sign/doctor/list", "查询出指定用户的签约专家的列表", false, true),
    QUESTION_ANSWER(1110, "question/answer", "重新发起提问|追问时，查询提问|追问的基本信息", false, true),
    QUESTION_AGAIN_SUBMIT(1111, "question/again/submit", "重新发起提问|追问", false, true),
    QUESTION_SETTING_INFO(1112, "question/setting/info", "查询问答设置的基本信息，包含提问分润信息", false, true),

    MALL_FIRST_LEVEL_TYPE(1120, "mall/sale/good/type/firstLevelType", "商城一级分类", false, true),
    MALL_GOODS_LIST(1121, "mall/sale/good/list", "商品列表", false, true),
    MALL_GOODS_DETAIL(1122, "mall/sale/good/detail", "商品详情", false, true),
    MALL_CART_ADD(1123, "mall/sale/cart/add", "添加购物车", false, true),
    MALL_CART_LIST(1124, "mall/sale/cart/list", "购物车列表", false, true),
    MALL_CART_UPDATE(1125, "mall/sale/cart/update", "更新购物车", false, true),
    MALL_CART_REMOVE(1126, "mall/sale/cart/remove", "删除购物车商品", false, true),
    MALL_CART_DETAIL(1127, "mall/sale/cart/detail", "购物车详情", false, true),
    MALL_CART_GOOD_LIST(1128, "mall/sale/cart/good/list", "确认订单商品列表", false, true),
    MALL_ORDER_COMMIT(1129, "mall/sale/order/submit", "提交订单", false, true),
    MALL_ORDER_LIST(1130, "mall/sale/order/list", "订单列表", false, true),
    MALL_ORDER_DETAIL(1131, "mall/sale/order/details", "订单详情", false, true),
    MALL_ORDER_REFERER(1132, "mall/sale/order/referer/code/", "获取推荐码", false, true),
    MALL_ORDER_REFERER_CONFIRM(1133, "mall/sale/order/confirmReferer", "推荐信息验证", false, true),
    MALL_ORDER_CANCEL(1134, "mall/sale/order/cancel", "取消订单", false, true),
    MALL_ORDER_DELETE(1135, "mall/sale/order/del", "删除订单", false, true),
    MALL_ORDER_RECEIVED(1136, "mall/sale/order/confirm/express", "确认收货", false, true),
    MALL_MISC_IMAGE(1137, "mall/misc/index/image/", "贝贝优选首页图片", false, true),
    MALL_CART_GOOD_VALIDATE(1138, "mall/sale/cart/good/validate", "购物车结算下架状态库存验证", false, true),


    TRAIN_TYPE(1150, "train/type/", "分页查询出培训分类列表", false, true),
    TRAIN_COURSE(1151, "train/course/", "分页查询培训列表", false, true),
    TRAIN_COURSE_INFO(1152, "train/course/info", "培训课程报名详情", false, true),
    TRAIN_TYPE_INFO(1153, "train/type/info", "获取报名须知", false, true),
    TRAIN_SIGNUP_EDUCATION(1154, "train/sign/up/education", "获取学历列表", false, true),
    TRAIN_CLASS_LIST(1155, "train/sign/up/list", "我的课堂列表", false, true),
    TRAIN_SIGNUP_UPLOAD(1156, "train/sign/up/upload", "提交报名资料,上传身份证信息", false, true),
    TRAIN_SIGNUP_SAVE(1157, "train/sign/up/save", "提交报名信息", false, true),
    TRAIN_SIGNUP_GET(1158, "train/sign/up/get", "获取课堂详情", false, true),
    TRAIN_SIGNIN_TYPE(1159, "train/course/sign/in/type", "签到类型以及个数", false, true),
    TRAIN_SIGNIN_LIST(1160, "train/course/sign/in/list", "签到列表", false, true),
    TRAIN_SIGNIN_SAVE(1161, "train/course/sign/in/save", "签到/签退/补签", false, true),
    TRAIN_SIGNUP_INFO(1162, "train/sign/up/info", "获取报名资料初始化信息", false, true),

    NANNY_AUTHENTICATION_APPLY_SAVE(1170, "nanny/authentication/apply/save", "押金认证>立即缴纳", false, true),
    NANNY_AUTHENTICATION_APPLY_SELECT(1171, "nanny/authentication/apply/select", "查询保险认证/健康认证申请以及审核信息", false, true),
    NANNY_AUTHENTICATION_APPLY_INSURANCE(1172, "nanny/authentication/apply/insurance", "保险认证/健康认证申请提交", false, true),
    NANNY_AUTHENTICATION_APPLY_UPDATE(1173, "nanny/authentication/apply/update", "保险认证/健康认证申请修改", false, true),
    NANNY_AUTHENTICATION_APPLY_CANCEL(1174, "nanny/authentication/apply/cancel", "保险认证/健康认证申请放弃", false, true),

    VIDEO_USER_LIST(1180, "video/user/list", "根据二级标签分组查询视频", false, true),
    VIDEO_SECOND_LEVEL(1181, "video/second/level", "用户端-二级标签下全部视频", false, true),
    VIDEO_DETAILS(1182, "video/details", "用户端,医生端查看视频详情", false, true),
    VIDEO_SHARE(1183, "video/share", "更新用户视频分享数量", false, true),
    VIDEO_COMMENT(1184, "video/comment/", "分页查询视频评论列表", false, true),
    VIDEO_COMMENT_LIKE(1185, "video/comment/like", "小视频评论点赞", false, true),
    VIDEO_COMMENT_SUBMIT(1186, "video/comment/submit", "提交视频评论或回复评论", false, true),
    VIDEO_SEARCH(1187, "video/search", "视频搜索", false, true),
    USER_FOLLOW_UPDATE(1188, "user/follow/update", "视频 --取消/关注", false, true),
    VIDEO_COMMENT_DELETE(1189, "video/comment/delete", "用户删除自己的评论", false, true),
    LIKE_RECORD_SAVE(1190, "like/record/save", "视频点赞", false, true),
    VIDEO_PLAY_RECORD(1191, "video/play/record", "添加用户播放视频记录", false, true),
    VIDEO_HOT_KEYWORD_LIST(1192, "video/hot/keyword/list", "随机热词10个", false, true),

    NANNY_SERVICE_SUBJECT_SELECT(1200, "nanny/service/subject/select", "今日工作日志题目查询", false, true),
    NANNY_SERVICE_LOG_DETAIL_SELECT(1201, "nanny/service/log/detail/select", "服务日志-日志记录-详情", false, true),
    NANNY_SERVICE_LOG_DETAIL_SAVE(1202, "nanny/service/log/detail/save", "月嫂提交工作日志-用户提交综合评价", false, true),
    NANNY_SERVICE_LOG_DETAIL_UPDATE(1203, "nanny/service/log/detail/update", "工作日志-日志记录-提交评价", false, true),
    NANNY_SERVICE_LOG_DETAIL_LIST(1204, "nanny/service/log/detail/list", "查询日志列表", false, true),
    NANNY_SERVICE_LOG_DETAIL_PHONE(1205, "nanny/service/log/detail/phone", "查询投诉电话", false, true),

    NANNY_AUTHENTICATION_REFUND_APPLY(1206, "nanny/authentication/deposit/refund/apply/save", "月嫂押金认证退款申请", false, true),
    /**
     * The lone semicolon ends the constant list so that the fields, constructors and methods can
     * follow. A new constant goes above it, followed by a comma.
     */
    ;

    /**
     * Returned as is by getId. It is 0 for the four roots and is shared by several constants
     * elsewhere.
     */
    private int typeCode;
    /**
     * Holds either a complete URL, when absoluteUrl is true, or a path relative to a root.
     * Relative paths have no leading slash because every root ends in one, so "user/login" joins
     * cleanly onto the v2 root.
     */
    private String urlPath;
    /**
     * Text handed back unchanged by getDescription; nothing else in this enum reads it.
     */
    private String description;
    /**
     * When true, urlPath is the whole URL and isRootPath reports true. It is tested first in
     * getUrlPath, so it overrides useV2Root.
     */
    private boolean absoluteUrl;
    /**
     * Chooses SYS_ROOT_V2 over SYS_ROOT as the prefix for a relative path. It is ignored when
     * absoluteUrl is true.
     */
    private boolean useV2Root;

    /**
     * Used by the four roots and by sel_STREAM_STATUS. It fixes useV2Root at false, so any
     * relative constant built with it is prefixed by SYS_ROOT.
     */
    ApiEndpoint(int typeCode, String urlPath, String description, boolean absoluteUrl) {
        this.typeCode = typeCode;
        this.urlPath = urlPath;
        this.description = description;
        this.absoluteUrl = absoluteUrl;
        this.useV2Root = false;
    }
    /**
     * Used by every other constant, all of which pass false for absoluteUrl and true for
     * useV2Root.
     */
    ApiEndpoint(int typeCode, String urlPath, String description, boolean absoluteUrl, boolean useV2Root) {
        this.typeCode = typeCode;
        this.urlPath = urlPath;
        this.description = description;
        this.absoluteUrl = absoluteUrl;
        this.useV2Root = useV2Root;
    }


    /**
     * Returns the stored typeCode. Several constants share a value, so it cannot be used to look
     * up a single constant.
     */
    @Override
    public int getId() {
        return typeCode;
    }

    /**
     * The roots are looked up here on each call rather than being joined in the constructors. An
     * enum constructor may not refer to the enum's own static constants, and root() must read
     * matron.server at call time. Nothing is cached, so the URL is rebuilt on every call.
     */
    @Override
    public String getUrlPath() {
        // absoluteUrl is checked first and sends the constant's own URL through root(). Otherwise
        // the chosen root goes through root() and the relative path is appended. For example,
        // RECIPE_INFO_LIST with matron.server unset yields SYS_ROOT_V2's string followed by
        // recipe/info/list.
        return this.absoluteUrl ?
                root(this.urlPath) : (this.useV2Root ? (root(SYS_ROOT_V2.urlPath) + this.urlPath) : (root(SYS_ROOT.urlPath) + this.urlPath));
    }

    /**
     * The system property matron.server (e.g. http://127.0.0.1:8080) replaces a root's scheme and
     * host, so SYS_ROOT becomes http://127.0.0.1:8080/v2/; without it the roots stay as written.
     * DemoHttpInformation's roots follow it too.
     */
    static String root(String url) {
        // The property is read on every call, so setting or clearing it at runtime affects the
        // next URL built. When it is unset, getProperty returns null and the url is returned
        // untouched.
        String server = System.getProperty("matron.server");
        // Trailing slashes are stripped from the server value, and the url's leading lowercase
        // scheme and host are removed; the two parts are then joined. A server of S// and the v2
        // root give S followed by /v2/. A url that does not start with a lowercase scheme loses
        // nothing and is joined straight onto the server, so callers should pass an absolute URL.
        return server == null ? url : server.replaceAll("/+$", "") + url.replaceFirst("^[a-z]+://[^/]+", "");
    }

    /**
     * Returns the description given at construction, unchanged.
     */
    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * True only for SYS_ROOT, SYS_ROOT_V2, WEB_ROOT and SHARE_WEB_ROOT, the constants whose
     * urlPath is a full URL. For them, getUrlPath returns the root itself.
     */
    @Override
    public boolean isRootPath() {
        return this.absoluteUrl;
    }
}
