/*
 * Lists every backend HTTP endpoint the app calls as constants of an enum implementing
 * RaldenoHttpInformation. Each constant carries a numeric id, a relative path, a description and
 * two flags that choose how its full address is built. getUrlPath is where these meet. The three
 * root constants pass their own path through ApiEndpoint.root. Every other constant is appended to
 * the resolved SYS_ROOT_V2 or SYS_ROOT base, depending on which constructor built it. Each
 * constant's values are assigned once in its constructor and are only read afterwards.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import com.cyrevo.framework.net.RaldenoHttpInformation;

/**
 * http请求接口封装
 */
public enum DemoHttpInformation implements RaldenoHttpInformation{
	//根路径（后台接口根路径）
	SYS_ROOT(0,"http://203.0.113.10:9090/iface/","后台服务接口根路径",true),
	/**
	 * Base used by every entry built with isV2Path true. getUrlPath reads this constant's raw
	 * urlPath field, passes it through ApiEndpoint.root, then appends the endpoint path. SYS_ROOT
	 * above serves the same role for entries whose isV2Path is false.
	 */
	SYS_ROOT_V2(0,"http://api.maternity-service.example/v2/","后台服务接口根路径",true),
	/**
	 * Marked as a root, so getUrlPath returns ApiEndpoint.root applied to this path alone, with
	 * nothing appended. No code in this enum uses it as the base for another entry.
	 */
	WEB_ROOT(0,"http://www.maternity-service.example/","商家对接html根地址",true),
	
    /*系统与平台,验证码,地区*/
    GET_DTM(01,"code/image/get","获取动态码",false,true),
    /**
     * Ids 01 to 07 in this block are written with a leading zero, which Java reads as octal. They
     * equal their decimal values only because every digit is below 8, so a literal such as 08 or
     * 09 would not compile here.
     */
    GET_YZM(02,"code/sms/send","获取短信验证码（通用）",false,true),
    GET_PROVINCE(05,"area/current/list","获取当前所在地区数据",false,true),
    GET_AREA_LIST(06,"area/child/list","根据地区id获取下级地区列表",false,true),
    /**
     * Shares id 05 with GET_PROVINCE, so the id alone cannot tell these two apart. Likewise the
     * three root constants all use 0, and LOGIN_BY_OPENID and HOSPITAL_COOPERATION_LIST both use
     * 0x0c.
     */
    GET_PROVINCE_ONLY(05,"area/province/all","获取省级数据列表【该接口不参与加密】",false,true),
    /**
     * Paths ending in a slash, like this one, come back from getUrlPath with the slash kept,
     * because the endpoint path is concatenated unchanged after the resolved base.
     */
    GET_SYSTEM_ICON(0x44,"system/icon/","查询指定位置的图标列表【该接口不参与加密】",false,true),
    GET_SYSTEM_STARTUP(0x63,"system/startup/","查询APP启动页、启动广告页图片信息【该接口不参与加密】",false,true),
    GET_SYSTEM_STARTUP_DIALOG(0x64,"system/startup/dialog/current","app启动后查询弹框基本信息以及弹框类型基本信息【该接口不参与加密】",false,true),
    GET_SYSTEM_ARTICLE(0x65,"article/","查询平台指定类型的文章列表【该接口不参与加密】",false,true),
    
    
    /*系统与平台(登录、注册等)*/
    LOGIN(03,"user/login","用户端登录",false,true),
    REGISTER(04,"user/register","用户端注册",false,true),
    /**
     * EDIT_USER_PWD repeats this exact path and base, so both constants resolve to the same URL
     * and differ only in id and description.
     */
    RESET_PASSWORD(07,"user/password/change","用户端重置密码",false,true),
    LOGIN_BY_OPENID(0x0c,"user/login/platform","微信登录",false,true),
    BIND_USER_WX(0x0d,"user/register/platform","注册绑定微信",false,true),
    
    
    /*首页*/
    GET_BANNER(0x08,"carousel/list","获取轮播图列表(首页和周边商家)",false,true),
    GET_NANNY_LIST(0x09,"nanny/recommends","推荐月嫂列表",false,true),
    GET_ADVERTISEMENT_LIST(0x32,"advertisement/list","获取首页、月嫂公司列表广告列表",false,true),
    GET_SHOP_LIST(0x39,"shop/info/list","商家列表【该接口不参与加密】",false,true),//无参与
    
    /*医院*/
    HOSPITAL_DETAIL(0x0a,"hospital/detail","妇幼保健院详情",false,true),
    HOSPITAL_GH(0x0b,"hospital/appointment/detail","预约挂号图文",false,true),
    HOSPITAL_COOPERATION_LIST(0x0c,"hospital/cooperation/list","查询合作机构列表",false,true),
    
    /*月嫂列表*/
    GET_COMPANY_LIST(0x2c,"company/list","月嫂公司列表",false,true),
    GET_COMPANY_DETAIL(0x2d,"company/detail","月嫂公司详情",false,true),
    ADD_SIGN_UP(0x2e,"nanny/sign","提交月嫂报名",false,true),
    
    /*直播*/
    GET_CLASS_LIST(0x0e,"live/room/list","获取当地所在省的培训课堂列表",false,true),
    GET_CLASS_DEL(0x0f,"live/room/detail","培训课堂详情",false,true),
    SEL_PLAY_STREAM(0x10,"live/getPlayStream","获取直播课堂拉流地址",false,true),
    /**
     * The only ordinary endpoint built with the four-argument constructor. isV2Path therefore
     * stays false, and getUrlPath appends live/selectStreamStatus to the resolved SYS_ROOT base
     * rather than SYS_ROOT_V2.
     */
    sel_STREAM_STATUS(0x11,"live/selectStreamStatus","客户端进入直播室前，检测直播有没有开始",false),//无参与
    REVIEW_CLASS(0x17,"live/past/detail","获取往期回顾文件",false,true),
    GET_ADVERT_LIST(0x1c,"advertisement/room/list","获取广告列表",false,true),
    GET_LIVE_ROOM_BASIC(0x66,"live/room/basic/","查询课堂基本信息",false,true),
    
    /*留言*/
    MSG_BOARD_ADD(0x12,"board/add","直播间添加留言信息（不参与des加密）",false,true),
    MSG_BOARD_DEL(0x13,"board/delete","删除指定留言信息（不参与des加密）",false,true),
    MSG_BOARD_LIST(0x14,"board/list","查询留言列表，热们留言列表（不参与des加密）",false,true),
    MSG_BOARD_COUNT(0x15,"board/count","查询留言总数量自动格式化（不参与des加密）",false,true),
    MSG_BOARD_LINKED(0x16,"board/linked","留言点赞（不参与des加密）",false,true),
    
    /*考试*/
    STATISTIC(0x18,"exercises/info/statistic","统计课堂试题参与人数&平均成绩（不参与des加密）",false,true),
    EXAM_LIST(0x19,"exercises/info/list","查询指定直播间的试题列表（不参与des加密）",false,true),
    GET_PAGER_ID(0x1a,"exercises/assignment/getPagerId","获取试题编号",false,true),
    SUBMIT_EXAM(0x1b,"exercises/assignment/submit","用户填写试题完成后调用该接口进行提交考试基本信息（该接口不参与Des加密)",false,true),
    
    /*资讯*/
    GET_NEWS_LIST(0x1d,"news/list","健康资讯列表",false,true),
    GET_NEWS_DEL(0x1e,"news/detail","获取健康资讯详情",false,true),
    
    /*菜谱*/
    RECIPE_GROUP_LIST(0x3b,"recipe/group/list","查询宝宝辅食 & 月子餐食谱分组列表【该接口不参与加密】",false,true),
    RECIPE_INFO_LIST(0x3c,"recipe/info/list","根据食谱分组查询食谱列表【该接口不参与加密】",false,true),
    RECIPE_INFO_DETAIL(0x3d,"recipe/info/detail","查询食谱详情【该接口不参与加密】",false,true),
    
    /*产检*/
    PREGNANT_LIST(0x47,"pregnant/","查询产检列表【该接口不参与加密】",false,true),
    
    /*个人中心*/
    EDIT_USER_PWD(0x1f,"user/password/change","修改密码",false,true),
    GET_ABOUTME(0x20,"about/get","关于我们",false,true),
    ADD_FEEDBACK(0x21,"advice/add","意见反馈",false,true),
    CHECK_VERSION(0x22,"system/version/check","用于检测app版本是否与数据库内版本一致",false,true),
    GET_USER_INFO(0x23,"user/detail","获取用户基本信息",false,true),
    EDIT_USER_INFO(0x24,"user/info/change","修改用户信息",false,true),
    /**
     * Same path and base as GET_DTM, so both resolve to an identical URL and differ only in id and
     * description. GET_EDIT_PHONE_YZM on the next line repeats GET_YZM in the same way.
     */
    GET_EDIT_PHONE_DTM(0x25,"code/image/get","获取动态码-修改绑定手机",false,true),
    GET_EDIT_PHONE_YZM(0x26,"code/sms/send","获取短信验证码-修改绑定手机",false,true),
    EDIT_PHONE(0x27,"user/phone/change","修改绑定手机",false,true),
    PREGNANT_PREPARE(0x2f,"user/pregnant/prepare","修改孕期状态-备孕中【该接口不参与加密】",false,true),
    PREGNANT_TODO(0x30,"user/pregnant/tobe","修改孕期状态-准妈妈【该接口不参与加密】",false,true),
    PREGNANT_BODY(0x31,"user/pregnant/baby","修改孕期状态-宝妈【该接口不参与加密】",false,true),
    UPLOAD(0x33,"user/info/headImg/upload","上传修改用户头像【该接口不参与加密】",false,true),
    PREGNANT_DETAIL(0x34,"user/pregnant/detail","查询怀孕状态详情【该接口不参与加密】",false,true),
    MESSAGE_LIST(0x35,"message/list","查询怀孕状态详情【该接口不参与加密】",false,true),
    SET_MSG_READ(0x36,"message/read/set","点击消息详情后调用该接口设置消息已读状态（该接口不参与DES加密算法）",false,true),
    MESSAGE_DETAIL(0x37,"message/detail","根据消息编号查询消息详细信息（该接口不参与DES加密算法）",false,true),
    MESSAGE_UNREAD_COUNT(0x38,"message/unread/count","获取指定用户未读消息数量【该接口不参与Des加密】",false,true),
    MESSAGE_DELETE(0x62,"message/delete","删除用户中心消息列表内其中一条信息【该接口不参与加密】",false,true),
    
    /*收藏*/
    GET_COLLECT_CLASS_LIST(0x28,"user/collection/list","获取收藏课堂列表",false,true),
    /**
     * The class, nanny and shop collection lists all resolve to user/collection/list. Only their
     * ids and descriptions differ.
     */
    GET_COLLECT_NANNY_LIST(0x29,"user/collection/list","获取收藏月嫂列表",false,true),
    GET_COLLECT_SHOP_LIST(0x3a,"user/collection/list","获取收藏商家列表",false,true),
    SAVE_COLLECTIONS(0x2a,"user/collection/change","收藏/取消收藏",false,true),
    CHANGE_REMIND(0x2b,"live/remind/change","设置与取消直播提醒",false,true),
    
    
    /*领取培训券*/
    TRAIN_PROJECT(0x3e,"signup/project/","查询培训项目列表，全部返回，不存在分页【该接口不参与加密】",false,true),
    TRAIN_GROUP(0x3f,"signup/group/","查询所有类型的培训分组【该接口不参与加密】",false,true),
    TRAIN_ADD(0x40,"signup/apply/add","提交在线报名申请【该接口不参与加密】",false,true),
    
    /*头条*/
    HEADLINES_LIST(0x41,"article/list","头条文章列表查询",false,true),
    
    /*直播分类*/
    CLASSROOM_TYPE_LIST_TOP(0x42,"classroomtype/listTopCategory","一级分类列表",false,true),
    CLASSROOM_TYPE_LIST_SECOND(0x43,"classroomtype/listSecondaryCategory","二级分类列表",false,true),
    
    /*移动积分、学分*/
    USER_ACCOUNT_RECORD(0x45,"user/account/record/","查询指定用户账户变更记录列表【该接口不参与加密】",false,true),
    USER_ACCOUNT(0x46,"user/account/","查询指定用户积分账户",false,true),
    
    /*商品兑换*/
    USER_EXCHANGE_GOOD(0x48,"user/exchange/good/","查询兑换商品列表【该接口不参与加密】",false,true),
    /**
     * Same path as USER_EXCHANGE_GOOD. Similarly, USER_EXCHANGE_ORDER_LIST and
     * USER_EXCHANGE_ORDER_DETAIL share user/exchange/order/, and USER_ACCOUNT_TASK and
     * USER_ACCOUNT_TASK_DETAIL share user/account/task/.
     */
    USER_EXCHANGE_GOOD_DETAIL(0x49,"user/exchange/good/","查询指定商品详情",false,true),
    
    /*用户兑换商品订单*/
    USER_EXCHANGE_GOOD_SUBMIT(0x4a,"user/exchange/order/submit","用户积分兑换商品下单【该接口不参与密码】",false,true),
    USER_EXCHANGE_ORDER_LIST(0x4b,"user/exchange/order/","分页查询用户兑换商品订单列表",false,true),
    USER_EXCHANGE_ORDER_CANCEL(0x4c,"user/exchange/order/cancel/","取消等待支付订单【该接口不参与加密】",false,true),
    USER_EXCHANGE_ORDER_RECEIVED(0x4d,"user/exchange/order/received/","确认收货订单【该接口不参与加密】",false,true),
    USER_EXCHANGE_ORDER_DELETE(0x4e,"user/exchange/order/delete/","删除已取消|已发货兑换订单【该接口不参与加密】",false,true),
    USER_EXCHANGE_ORDER_DETAIL(0x4f,"user/exchange/order/","查询指定订单详情基本信息【该接口不参与加密】",false,true),
    USER_EXCHANGE_ORDER_PAY(0x50,"user/exchange/order/pay/prepay","获取支付宝、微信APP支付时所需要的预支付字符串【该接口需要加密】",false,true),
    USER_ACCOUNT_TASK(0x51,"user/account/task/","查询指定用户积分任务列表以及完成状况",false,true),
    USER_ACCOUNT_TASK_DETAIL(0x52,"user/account/task/","功能描述：查询积分任务详情信息",false,true),
    SHARE_CALLBACK(0x53,"share/callback","功能描述：查询积分任务详情信息",false,true),
    
    /*成长空间*/
    ALBUM_LIST(0x54,"space/album/","查询指定用户相册列表【该接口不参与加密】",false,true),
    
    ALBUM_CREATE(0x55,"space/album/create","创建相册【该接口不参与加密】",false,true),
    ALBUM_DETAIL(0x56,"space/album/detail/","查询指定相册详细信息【该接口不参与加密】",false,true),
    PHOTO_LIST(0x57,"space/photo/","查询指定目标编号的照片列表，可用于查询相册、记录照片列表【该接口不参与加密】",false,true),
    ALBUM_UPDATE(0x58,"space/album/update","更新相册标题、描述信息【该接口不参与加密】",false,true),
    PHOTO_UPLOAD(0x59,"space/photo/upload","上传照片到成长相册、成长记录",false,true),
    PHOTO_SET_COVER(0x5a,"space/photo/cover/set/","设置相册封面图片【该接口不参与加密】",false,true),
    PHOTO_DELETE(0x5b,"space/photo/delete","删除相册内的照片【该接口不参与加密】",false,true),
    ALBUM_DELETE(0x5c,"space/album/delete/","删除指定相册【该接口不参与加密】",false,true),
    
    RECORD_LIST(0x5d,"space/record/","分页查询成长记录【该接口不参与加密】",false,true),
    RECORD_CREATE(0x5e,"space/record/create","创建成长记录【该接口不参与加密】",false,true),
    RECORD_DELETE(0x5f,"space/record/delete/","删除指定成长记录【该接口不参与加密】",false,true),
    RECORD_DETAIL(0x60,"space/record/detail/","查询成长记录详情【该接口不参与加密】",false,true),
    RECORD_UPDATE(0x61,"space/record/update","更新成长记录【该接口不参与加密】",false,true),
    PHOTO_MOVE(0x67,"space/photo/move","相册内图片移动位置、成长记录内图片移动位置【该接口不参与加密】",false,true),
    SPACE_SYNC(0x71,"space/user/sync","成长空间同步至交流圈【该接口不参与加密】",false,true),
    
    /*我的钱包*/
    BANK_CARD_LIST(0x68,"user/bank/card/list/","查询用户绑定的银行卡列表【该接口不参与加密】",false,true),
    BANK_CARD_DELETE(0x69,"user/bank/card/delete","删除银行卡",false,true),
    BANK_CARD_DETAIL(0x6a,"user/bank/card/","查询银行卡详情【该接口不参与加密】",false,true),
    BANK_CARD_ADD(0x6b,"user/bank/card/add","添加余额提现银行卡【该接口不参与加密】",false,true),
    BANK_CARD_UPDATE(0x6c,"user/bank/card/update","更新余额提现银行卡【该接口不参与加密】",false,true),
    WITHDRAW_CASH_APPLY(0x6d,"user/balance/cash/apply","用户余额提现申请【该接口不参与加密】",false,true),
    BALANCE_INFO(0x6e,"user/balance/info/","查询用户余额信息【该接口不参与加密】",false,true),
    WITHDRAW_CASH_RECORD(0x6f,"user/balance/cash/list","查询指定用户提现列表，时间倒序排序【该接口不参与加密】",false,true),
    BALANCE_RECORD_LIST(0x70,"user/balance/record/list","查询指定用户提现列表，时间倒序排序【该接口不参与加密】",false,true),
    BALANCE_ORDER_SUBMIT(0x7c,"user/balance/order/submit","提交余额充值订单以及返回预支付信息",false,true),
    BALANCE_PAY(0x7e,"user/balance/pay","提交预支付订单后，调用该接口完成余额支付【该接口参与加密】",false,true),
    
    /*问答*/
    QUESTION_USER_SEE_DETAIL(0x72,"question/user/see/","提问人或普通用户查询问答详情",false,true),
    QUESTION_CIRCLE_LIST(0x73,"question/answer/circle/list","分页查询问答圈内已解答的提问|追问列表",false,true),
    QUESTION_DOCTOR_DETAIL(0x74,"question/doctor/detail/","查询医生咨询问答设置基本信息",false,true),
    QUESTION_GET_VOICE_PATH(0x75,"question/answer/voice/resource/get","用于非提问人查看问答圈、问答详情、专家详情等专家回复的语音消息播放地址获取",false,true),
    QUESTION_ORDER_SUBMIT(0x76,"question/order/submit","提交咨询问答相关订单，用于签约订单、偷听订单、提问订单【该接口参与加密】",false,true),
    QUESTION_ANSWER_USER_LIST(0x77,"question/answer/user/list","分页查询我的提问列表【该接口不参与加密】",false,true),
    QUESTION_USER_HISTORY_LIST(0x78,"question/user/history/list","分页查询我的偷听列表【该接口不参与加密】",false,true),
    QUESTION_USER_HISTORY_DELETE(0x79,"question/user/history/delete","删除用户偷听的记录【该接口不参与加密】",false,true),
    QUESTION_ORDER_PAY(0x7a,"question/order/pay/pre","获取支付宝、微信APP支付时所需要的预支付字符串【该接口需要加密】",false,true),
    QUESTION_ANSWER_DELETE(0x7b,"question/answer/delete/","删除用户偷听的记录【该接口不参与加密】",false,true),
    QUESTION_USER_HISTORY_COUNT(0x7d,"question/user/history/count/","统计用户历史收益、历史被偷听总人数【该接口不参与加密】",false,true),
    
    
    
    /**
     * From here the ids jump to 0x3E9, which is 1001 decimal, leaving a gap above the 0x7e (126)
     * used earlier. Later sections keep starting at their own offsets.
     */
    GET_NANNY_LIST1(0x3E9,"nanny/list","月嫂列表",false,true),
    GET_BASIC_DATA(0x3EA,"nanny/conditions","获取字典数据列表（搜索条件列表）",false,true),
    GET_NANNY_DTL(0x3EB,"nanny/detail","月嫂详细信息",false,true),
    GET_EVA_LIST(0x3EC,"nanny/evaluate/list","月嫂评价列表",false,true),
    DO_ADD_ORDER(0x3ED,"nanny/appointment/submit","提交月嫂预约",false,true),
    GET_ORDER_DTL(0x3EE,"nanny/appointment/detail","查看预约订单详情",false,true),
    DO_ADD_EVA(0x3EF,"nanny/appointment/evaluate","提交预约订单评价",false,true),
    GET_USER_ORDER(0x3f0,"nanny/appointment/list","普通用户查看我的订单",false,true),
    DO_CANCEL_ORDER(0x3f1,"nanny/appointment/cancel","取消订单",false,true),
    DO_DELETE_ORDER(0x3f2,"nanny/appointment/delete","删除订单(普通用户)",false,true),
    MY_NANNY(0x3f3,"nanny/center/basic/info","获取月嫂中心基础数据",false,true),
    GET_NANNY_ORDER(0x3f4,"nanny/order/list","获取预约月嫂订单列表",false,true),
    GET_NOTIME_LIST(0x3f5,"nanny/center/schedule/list","月嫂不可约时间列表",false,true),
    ADD_NOTIME(0x3f6,"nanny/center/schedule/setting","添加月嫂不可约时间",false,true),
    DELETE_NOTIME(0x3f7,"nanny/center/schedule/delete","删除月嫂不可约时间",false,true),
    DELETE_ORDER(0x3f8,"nanny/order/delete","删除预约订单(月嫂中心)",false,true),

	
	//--------------------------------------商家对接----------------------------------//
    SHOP_ORDER_LIST(0x3fc,"shop/appointement/list","我的预约商家订单列表",false,true),
	SHOP_ORDER_DELETE(0x3fd,"shop/appointement/delete","删除预约商家订单",false,true),
	
	//--------------------------------------产后访视（产后妈咪）----------------------------------//
	VISIT_TIMES(0x406,"nanny/center/visit/times","查询指定月嫂剩余可申请访视的数量【该接口不参与加密】",false,true),
	VISIT_APPLY_SUBMIT(0x407,"visit/apply/submit","提交远程访视申请【该接口不参与加密】",false,true),
	VISIT_APPLY_LIST(0x408,"visit/apply/list","分页查询远程访视申请列表【该接口不参与加密】",false,true),
	VISIT_DUTY_LIST(0x409,"visit/doctor/duty/list","分页查询近期坐诊专家列表【该接口不参与加密】",false,true),
	VISIT_ONLINE_LIST(0x40a,"visit/doctor/online/list","分页查询在线专家列表【该接口不参与加密】",false,true),
	DOCTOR_DETAIL(0x40b,"doctor/detail","获取医生信息【该接口参与加密】",false,true),
	VISIT_RECORD_LIST(0x40c,"visit/record/list","查询指定月嫂访视完成的记录列表【该接口不参与加密】",false,true),
	VISIT_APPLY_DETAIL(0x40d,"visit/apply/detail","查询远程访视申请详情【该接口不参与加密】",false,true),
	VISIT_DOCTOR_REQUEST(0x40e,"visit/doctor/request","用户端月嫂帐号，请求访视调用该接口【该接口不参与加密】",false,true),
	
	//--------------------------------------用户扩展（普通用户）----------------------------------//
	USER_EXTENSION_REGISTER(0x40f,"user/extension/register","查询指定用户的注册推广信息",false,true),
	
	//--------------------------------------用户收货地址管理（普通用户）----------------------------------//
	USER_RECIPIENT_ADDRESS(0x410,"user/recipient/address/","查询指定用户收货地址列表【该接口不参与加密】",false,true),
	USER_RECIPIENT_ADDRESS_ADD(0x411,"user/recipient/address/add","添加指定用户收货地址信息【该接口不参与加密】",false,true),
	USER_RECIPIENT_ADDRESS_UPDATE(0x412,"user/recipient/address/update","编辑收货地址基本信息【该接口不参与加密】",false,true),
	USER_RECIPIENT_ADDRESS_DEFAULT_SET(0x413,"user/recipient/address/default/set","设置指定收货地址为默认收货地址【该接口不参与加密】",false,true),
	USER_RECIPIENT_ADDRESS_DELETE(0x414,"user/recipient/address/delete","删除指定收货地址【该接口不参与加密】",false,true),
	/**
	 * Ids inside a section are consecutive, but a section may skip ahead, as this one does from
	 * 0x414 to 0x41a. Nothing in this enum checks for gaps or clashes between ids.
	 */
	USER_ATTENDANCE_TODAY(0x41a,"user/attendance/today","用户每日签到【该接口不参与加密】",false,true),
	
	//--------------------------------------见习城培（准宝妈）----------------------------------//
	NANNY_TRAIN(0x424,"nanny/train/","查询见习培训列表【该接口不参与加密】",false,true),
	NANNY_TRAIN_APPLY(0x425,"nanny/train/apply","报名见习培训【该接口不参与加密】",false,true),
	
	//--------------------------------------交流圈----------------------------------//
	TOPIC_CREATE(0x42e,"topic/info/create","创建贴子【该接口不参与加密】",false,true),
	TOPIC_IMAGE_UPLOAD(0x42f,"topic/image/upload","上传贴子图片、楼层贴子图片、贴子|楼层贴子留言图片等",false,true),
	TOPIC_LIST(0x430,"topic/info/","查询贴子列表【该接口不参与加密】",false,true),
	TOPIC_LIKE(0x431,"topic/info/like","点赞指定贴子【该接口不参与加密】",false,true),
	TOPIC_DELETE(0x432,"topic/info/delete","删除指定贴子【该接口不参与加密】",false,true),
	TOPIC_COLLECT_CHANGE(0x433,"topic/collect/change","收藏、取消收藏指定贴子【该接口不参与加密】",false,true),
	TOPIC_INFO_COLLECT(0x434,"topic/info/collect","查询用户收藏贴子列表【该接口不参与加密】",false,true),
	TOPIC_USER_FOLLOW(0x435,"topic/user/follow/","分页查询关注我的、我关注的用户列表【该接口不参与加密】",false,true),
	TOPIC_USER_FOLLOW_CHANGE(0x436,"topic/user/follow/change","贴吧内用户关注、取消关注【该接口不参与加密】",false,true),
	TOPIC_USER_INFO(0x437,"topic/user/info","查询Ta主页用户基本信息以及统计信息",false,true),
	TOPIC_USER_UPDATEINFO(0x438,"topic/user/updateInfo","更新用户信息",false,true),
	TOPIC_INFO_GETINFO(0x439,"topic/info/getInfo","贴子详情页基本信息",false,true),
	TOPIC_FLOOR_LIST(0x43a,"topic/floor/list","贴子详情楼层列表包含留言信息",false,true),
	TOPIC_FLOOR_LIKE(0x43b,"topic/floor/like","楼层点赞",false,true),
	TOPIC_FLOOR_ADD(0x43c,"topic/floor/add","创建贴子楼层",false,true),
	TOPIC_FLOOR_GETINFO(0x43d,"topic/floor/getInfo","楼层详情",false,true),
	TOPIC_MESSAGE_LIST(0x43e,"topic/message/list","楼层内留言列表",false,true),
	TOPIC_MESSAGE_ADDCOMMENT(0x43f,"topic/message/addComment","楼层内添加留言信息",false,true),
	TOPIC_DYNAMIC_RELATEDTOME(0x440,"topic/dynamic/relatedToMe","我的主页与我相关",false,true),
	TOPIC_NOTICE_LIST(0x441,"topic/notice/list","交流圈公告列表",false,true),
	TOPIC_STATISTICS_GETINFO(0x442,"topic/statistics/getInfo","交流圈数据统计",false,true),
	TOPIC_INFO_FINDTOPTOPIC(0x443,"topic/info/findTopTopic","交流圈首页置顶贴子",false,true),
	TOPIC_VOTE_ITEM_LIST(0x444,"topic/vote/item/list","投票贴选项列表",false,true),
	TOPIC_VOTE_RECORD_ADD(0x445,"topic/vote/record/add","投票贴选项投票",false,true),
	TOPIC_VOTE_ITEM_GETINFO(0x446,"topic/vote/item/getInfo","投票贴选项详情",false,true),
	TOPIC_MESSAGE_LISTVOTEITEMCOMMENT(0x447,"topic/message/listVoteItemComment","投票贴留言列表",false,true),
	TOPIC_MESSAGE_ADDVOTEITEMCOMMENT(0x448,"topic/message/addVoteItemComment","投票贴选项进行留言",false,true),
	TOPIC_DYNAMIC_RESET(0x449,"topic/dynamic/reset","重置与我相关动态数量为0",false,true),
	TOPIC_INFO_SHARETOPIC(0x44a,"topic/info/shareTopic","分享帖子增加分享计数",false,true),
	
	
	//--------------------------------------问答咨询中心----------------------------------//
	QUESTION_DOCTOR_LIST(0x44c,"question/doctor/list","分页查询开通问答咨询的专家列表",false,true),
	QUESTION_DOCTOR_DETAIL_MORE(0x44d,"question/doctor/detail/more","查询指定专家详情信息",false,true),
	QUESTION_USER_FOLLOW_CHANGE(0x44e,"question/user/follow/change","用户关注、取消关注咨询专家",false,true),
	QUESTION_SUBMIT(0x44f,"question/submit","向指定医生提交咨询问答",false,true),
	QUESTION_IMAGE_UPLOAD(0x450,"question/image/upload","上传指定问答的图片列表，用于提问|追问",false,true),
	QUESTION_SIGN_PACKAGE_SETTING_LIST(0x451,"question/sign/package/setting/list/","查询医生签约套餐列表",false,true),
	QUESTION_USER_SEE_DOCTOR_ANSWER_LIST(0x452,"question/user/see/doctor/answer/list","用户发起查询专家详情内的已解答的问答列表",false,true),
	QUESTION_APPEND(0x453,"question/append","用户追问",false,true),
	QUESTION_USER_FOLLOW_LIST(0x454,"question/user/follow/list","查询指定用户关注专家列表",false,true),
	QUESTION_SIGN_DOCTOR_LIST(0x455,"question/sign/doctor/list","查询出指定用户的签约专家的列表",false,true),
	QUESTION_ANSWER(0x456,"question/answer","重新发起提问|追问时，查询提问|追问的基本信息",false,true),
	QUESTION_AGAIN_SUBMIT(0x457,"question/again/submit","重新发起提问|追问",false,true),
	QUESTION_SETTING_INFO(0x458,"question/setting/info","查询问答设置的基本信息，包含提问分润信息",false,true),
	/**
	 * The lone semicolon ends the constant list. New endpoints go above it, each followed by a
	 * comma as the existing entries are.
	 */
	;

	
	/**
	 * Value returned by getId. It is not unique across constants, so it cannot serve as a lookup
	 * key on its own.
	 */
	private int id;
	/**
	 * For an ordinary entry, the path relative to the chosen base; for a root constant, the base
	 * itself. It is stored raw and combined only inside getUrlPath.
	 */
	private String urlPath;
	/**
	 * Text returned by getDescription; it takes no part in building the URL.
	 */
	private String description;
	/**
	 * When true, getUrlPath treats urlPath as a complete base and ignores isV2Path entirely. The
	 * three root constants are the only entries with this set.
	 */
	private boolean isRootPath;
	/**
	 * Chooses SYS_ROOT_V2 over SYS_ROOT for a non-root entry. It is consulted only when isRootPath
	 * is false.
	 */
	private boolean isV2Path;
	/**
	 * Four-argument form, used by the root constants and sel_STREAM_STATUS. It fixes isV2Path to
	 * false, so any non-root entry built this way resolves against SYS_ROOT.
	 */
	private DemoHttpInformation(int id,String urlPath,String description,boolean isRootPath){
		this.id = id;
		this.urlPath = urlPath;
		this.description = description;
		this.isRootPath = isRootPath;
		this.isV2Path = false;
	}
	/**
	 * Five-argument form, used by almost every endpoint. All of them pass false then true, which
	 * routes them to the SYS_ROOT_V2 base.
	 */
	private DemoHttpInformation(int id,String urlPath,String description,boolean isRootPath,boolean isV2Path){
		this.id = id;
		this.urlPath = urlPath;
		this.description = description;
		this.isRootPath = isRootPath;
		this.isV2Path = isV2Path;
	}
	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getUrlPath() {
		// Picks the base in priority order. A root entry returns ApiEndpoint.root(urlPath) alone.
		// Otherwise isV2Path chooses between the two root constants, whose raw urlPath fields are
		// passed through ApiEndpoint.root before the endpoint path is appended, with no separator
		// added. For example, GET_BANNER (false, true) yields
		// ApiEndpoint.root(SYS_ROOT_V2.urlPath) + "carousel/list", while sel_STREAM_STATUS (false)
		// yields ApiEndpoint.root(SYS_ROOT.urlPath) + "live/selectStreamStatus". Joining works
		// because both base literals end with a slash.
		return isRootPath?ApiEndpoint.root(urlPath):isV2Path?(ApiEndpoint.root(SYS_ROOT_V2.urlPath)+urlPath):(ApiEndpoint.root(SYS_ROOT.urlPath)+urlPath);
	}

	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public boolean isRootPath() {
		// Reports the flag as stored. It is true only for the three root constants, so it does not
		// show which base an ordinary endpoint resolves against.
		return isRootPath;
	}
	
	
}
