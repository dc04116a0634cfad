/*
 * Wraps the server endpoints behind the app's nanny, doctor-visit, address, topic forum, question,
 * mall, training, video and service-log screens as one method per call. Each public method picks
 * one ApiEndpoint constant, fills a HashMap of string parameters, wraps it in a TypedRequest
 * together with an optional file map and the response class to parse into, and hands it to
 * executeTask inherited from MatronApiService, returning nothing to the caller. Optional values
 * are added only when isBlank reports them non-blank, and most list calls send the page number
 * with a fixed page size of "10". A handful of calls build parameters through EncryptedParams and
 * pass the map from its first add call to logRequestParams, and a few subclass TypedRequest
 * anonymously so that a value is appended to the request path. The class declares no fields, so
 * its methods share no state of their own and need no particular call order.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyDetail;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;
import com.raldeno.maternitymatron_inhabitant.bean.ContactInfo;
import com.raldeno.maternitymatron_inhabitant.bean.CoverItem;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorDuty;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorProfile;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuth;
import com.raldeno.maternitymatron_inhabitant.bean.NannyBrief;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.NannyTimeSlot;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.OrderDetail;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.RefundApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.RegisterInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceComment;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.UnifiedOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserActionRecord;
import com.raldeno.maternitymatron_inhabitant.bean.VisitRecord;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.AppointmentDetail;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.CommentItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HealthKnowledgeItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoListInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerQuestionRef;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorSummary;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionSettings;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceSign;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceTemplate;
import com.raldeno.maternitymatron_inhabitant.question_module.model.UserAnswerPost;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartGoodsRecord;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartItem;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsCategory;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsDetail;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.RefererInfo;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDynamic;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicMessage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicNotice;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicPost;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicStats;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicSummary;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVote;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserFollowInfo;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserProfile;
import com.raldeno.maternitymatron_inhabitant.train_module.model.SignStatus;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCategory;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseDetail;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSchedule;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSign;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingPayment;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;

import java.util.HashMap;

/**
 * Nanny, topic, question, mall, training and video APIs
 * @see ApiEndpoint
 */
public class MaternityApi extends MatronApiService {


    /**
     * Takes the Android Context only to pass it up to MatronApiService; this class stores no
     * reference of its own, so anything about the context's lifetime is governed by the
     * superclass.
     */
    public MaternityApi(Context context) {
        super(context);
    }

    /**
     * 育婴师列表
     * 获取取次条件下的所有育婴师的数据
     * @param areaCode 区域名称
     * @param page 页号
     * @param starFlag 星级别 （Y:五星及以上，N：五星以下）
     * @param wages 工资范围
     * @param experience 工作经验
     * @param childNum 接生数量
     * @param age 年龄
     * @param keyWords 按育婴师编号查询匹配模糊查询
     * @param orderNum 模糊查询中点击编号按钮，按照interId排序
     * @param userId 用户Id
     * @param recommend 推荐
     * @param peopleType 育婴师类型  （基础类型 OE  精品类型 OIE）
     */
    public void getNannyList1(String areaCode, int page, String starFlag, String wages,
                              String experience, String childNum, String age,
                              String keyWords, String orderNum, String userId, String recommend,
                              String peopleType) {
        // Only areaCode, page and pageSize are always put; the other ten filters are each added
        // only when non-blank, so a call with every filter empty sends just those three keys.
        // Example: page 2 with starFlag "Y" and everything else blank yields areaCode, page="2",
        // pageSize="10" and starFlag="Y", and nothing more.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_NANNY_LIST1;
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", areaCode);
        // The int page becomes its decimal string by concatenation, so 3 becomes "3"; there is no
        // range check, so 0 or a negative page is sent exactly as written. The same conversion is
        // used by every paged method below.
        params.put("page", page + "");
        // The page size is fixed here rather than taken from the caller, so every request from
        // this method asks for pages of ten; changing it means changing this literal.
        params.put("pageSize", "10");
        if (!isBlank(starFlag)) {
            params.put("starFlag", starFlag);
        }
        if (!isBlank(wages)) {
            params.put("wages", wages);
        }
        if (!isBlank(experience)) {
            params.put("experience", experience);
        }
        if (!isBlank(childNum)) {
            params.put("childNum", childNum);
        }
        if (!isBlank(age)) {
            params.put("age", age);
        }
        if (!isBlank(keyWords)) {
            params.put("keyWords", keyWords);
        }
        if (!isBlank(orderNum)) {
            params.put("orderNum", orderNum);
        }
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        if (!isBlank(recommend)) {
            params.put("recommend", recommend);
        }
        if (!isBlank(peopleType)) {
            params.put("peopleType", peopleType);
        }
        // Nanny.class is the type the response is to be parsed into; the third argument, which the
        // upload methods use for their file entries, is null because this is a plain query.
        TypedRequest<Nanny> request = new TypedRequest<>(apiEndpoint,
                params, null, Nanny.class);
        // The method returns void, so the caller gets no result back here; whatever comes of the
        // request is handled through executeTask in the base class.
        executeTask(request);
    }

    /**
     * 获取基本数据（星级、工资、经验、接生数量、区域）
     * @param type 数据类型(STAR、SALARY、EXPER、CHILD、AREA、OCCUPATION_CLASS)
     */
    public void getBasicData(String type) {
        // type is put without any blank check, so an empty or null value still appears under the
        // "type" key instead of being dropped; the result is parsed as FilterOptions.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_BASIC_DATA;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        TypedRequest<FilterOptions> request = new TypedRequest<>(apiEndpoint,
                params, null, FilterOptions.class);
        executeTask(request);
    }

    /**
     * 获取育婴师详细信息
     * @param nannyId 育婴师Id
     * @param userId 用户Id
     * @param dataType 数据类型
     * @param nannyUserId 育婴师用户Id
     */
    public void getNannyDtl(String nannyId, String userId, String dataType, String nannyUserId) {
        // All four parameters are optional and each is added only when non-blank, so with all four
        // blank the request carries an empty map; nothing here requires nannyId or nannyUserId to
        // be present, or prevents both being sent together.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_NANNY_DTL;
        HashMap<String, String> params = new HashMap<>();

        if (!isBlank(nannyId)) {
            params.put("nannyId", nannyId);
        }
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        if (!isBlank(dataType)) {
            params.put("dataType", dataType);
        }
        if (!isBlank(nannyUserId)) {
            params.put("nannyUserId", nannyUserId);
        }

        // The detail response is parsed as NannyProfile, a different type from the Nanny rows
        // returned by the list call above.
        TypedRequest<NannyProfile> request = new TypedRequest<>(apiEndpoint, params, null, NannyProfile.class);
        executeTask(request);
    }

    /**
     * 获取评论列表
     * @param nannyId 育婴师Id
     * @param page 页号
     */
    public void getEvaList(String nannyId, int page) {
        // nannyId is put unguarded, so a null id still yields a "nannyId" key; the page size is
        // fixed at ten and each row is parsed as ServiceComment.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_EVA_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<ServiceComment> request = new TypedRequest<>(apiEndpoint, params, null, ServiceComment.class);
        executeTask(request);
    }

    /**
     * 新增预约
     *
     * @param nannyId   育婴师Id
     * @param userId    用户Id
     * @param startTime 服务开始时间（YYYY-MM-DD）
     * @param endTime   服务结束时间（YYYY-MM-DD）
     * @param meetTime  面谈时间（YYYY-MM-DD HH:mm）
     * @param linkMan   联系人
     * @param tel       联系电话
     * @param address   服务地址
     * @param demand    特殊要求
     * @param authIds   认证Id
     */
    public void doAddOrder(String nannyId, String userId, String startTime, String endTime, String meetTime, String linkMan, String tel, String address, String demand, String authIds) {
        // The keys in this request are all lower case (nannyid, userid, starttime, endtime,
        // meettime, linkman), unlike the camelCase keys used by getNannyDtl and most other
        // methods; the key spelling is part of what is sent, so aligning it with another method's
        // style would change the request.
        ApiEndpoint apiEndpoint = ApiEndpoint.DO_ADD_ORDER;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyid", nannyId);
        params.put("userid", userId);
        params.put("starttime", startTime);
        params.put("endtime", endTime);
        params.put("meettime", meetTime);
        params.put("linkman", linkMan);
        params.put("tel", tel);
        params.put("address", address);
        // authIds is put without a blank check, so null or empty values still appear under that
        // key; demand, just below, is the only field this method drops when blank.
        params.put("authIds",authIds);
        if (!isBlank(demand)) {
            params.put("demand", demand);
        }
        // No response class is given here (null, typed as TypedRequest<Object>), which is the
        // pattern every action-only method in this class follows.
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 获取预约详情
     * @param userId 用户Id
     * @param appointmentId 预约Id
     * @param dataType 数据类型
     */
    public void getOrderDtl(String userId, String appointmentId, String dataType) {
        // Parameters go through EncryptedParams rather than a bare HashMap: each value is added
        // with add, and getHashMap supplies the map the request is built from.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_ORDER_DTL;
        EncryptedParams encParams = new EncryptedParams();
        // The map returned by the first add is kept as originParams and later handed to
        // logRequestParams; the return values of the later add calls are ignored, so what is
        // logged depends entirely on what add returns.
        HashMap<String, String> originParams = encParams.add("userId", userId);
        encParams.add("appointmentId", appointmentId);
        encParams.add("dataType", dataType);

        // getHashMap is read only after all three add calls, the add-then-build order that every
        // EncryptedParams method in this class keeps; new values belong above this line.
        TypedRequest<OrderDetail> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, OrderDetail.class);
        // Logging happens after the request is built but before executeTask runs, so the
        // parameters are logged whatever the outcome of the call.
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 新增评价
     * @param userId 用户Id
     * @param orderId Id
     * @param evaStar 评价星级
     * @param evaContent 评价内容
     */
    public void doAddEva(String userId, String orderId, String evaStar, String evaContent) {
        // Same EncryptedParams flow as getOrderDtl, but with lower-case keys userid, orderid,
        // evastar and evacontent; evaStar travels as a String, so no star range is checked in this
        // method and any value is sent as given.
        ApiEndpoint apiEndpoint = ApiEndpoint.DO_ADD_EVA;
        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("userid", userId);
        encParams.add("orderid", orderId);
        encParams.add("evastar", evaStar);
        encParams.add("evacontent", evaContent);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, null);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 获取用户预约列表
     * @param userId 用户Id
     * @param page 页号
     */
    public void getUserOrder(String userId, int page) {
        // Lists the user's appointments ten per page, parsed as NannyOrder; userId is always put,
        // even when null, because there is no blank check.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_USER_ORDER;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<NannyOrder> request = new TypedRequest<>(apiEndpoint, params, null, NannyOrder.class);
        executeTask(request);
    }

    /**
     * 取消预约
     * @param userId 用户Id
     * @param orderId 预约Id
     */
    public void doCancelOrder(String userId, String orderId) {
        // Cancel and delete (the next method) send the identical lower-case userid/orderid pair
        // through EncryptedParams and differ only in the endpoint constant, so the constant alone
        // decides which action is requested.
        ApiEndpoint apiEndpoint = ApiEndpoint.DO_CANCEL_ORDER;
        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("userid", userId);
        encParams.add("orderid", orderId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, null);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 删除预约
     * @param userId 用户Id
     * @param orderId 预约Id
     */
    public void doDeleteOrder(String userId, String orderId) {
        // Identical in every parameter to doCancelOrder except for DO_DELETE_ORDER; neither key is
        // blank-checked before add.
        ApiEndpoint apiEndpoint = ApiEndpoint.DO_DELETE_ORDER;
        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("userid", userId);
        encParams.add("orderid", orderId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, null);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * Fetches the NannyBrief for a user, sending only userId through EncryptedParams; with a
     * single add, the logged originParams is exactly what that one add returned.
     */
    public void myNanny(String userId) {
        ApiEndpoint apiEndpoint = ApiEndpoint.MY_NANNY;
        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("userId", userId);

        TypedRequest<NannyBrief> request = new TypedRequest<>(apiEndpoint,
                encParams.getHashMap(), null, NannyBrief.class);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 获取育婴师的约单列表
     * @param userId 育婴师Id
     * @param page 页号
     */
    public void getNannyOrder(String userId, int page) {
        // The Javadoc calls userId the nanny's id, yet the key is the same "userId" that
        // getUserOrder sends; only the endpoint and the NannyAppointmentOrder response type set
        // the two apart.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_NANNY_ORDER;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<NannyAppointmentOrder> request = new TypedRequest<>(apiEndpoint,
                params, null, NannyAppointmentOrder.class);
        executeTask(request);
    }

    /**
     * 获取育婴师休假列表
     * @param userId 育婴师Id
     */
    public void getNotimeList(String userId) {
        // Lists leave periods as NannyTimeSlot with no paging keys at all, so the whole list is
        // requested in one call.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_NOTIME_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        TypedRequest<NannyTimeSlot> request = new TypedRequest<>(apiEndpoint,
                params, null, NannyTimeSlot.class);
        executeTask(request);
    }

    /**
     * 育婴师休假
     * @param userId 育婴师Id
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    public void addNotime(String userId, String startDate, String endDate) {
        // startDate and endDate are passed through as plain strings with no parsing or ordering
        // check, so an end date before the start date is sent unchanged.
        ApiEndpoint apiEndpoint = ApiEndpoint.ADD_NOTIME;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 育婴师删除休假
     * @param userId 育婴师Id
     * @param noTimeId 休假Id
     */
    public void deleteNotime(String userId, String noTimeId) {
        // Both ids are put unguarded; a null noTimeId is still placed under its key rather than
        // being omitted.
        ApiEndpoint apiEndpoint = ApiEndpoint.DELETE_NOTIME;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("noTimeId", noTimeId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 育婴师删除订单
     * @param nannyId 育婴师Id
     * @param orderId 订单Id
     */
    public void deleteOrder(String nannyId, String orderId) {
        // The nanny-side order removal uses camelCase nannyId/orderId through EncryptedParams,
        // whereas the user-side doDeleteOrder uses lower-case userid/orderid for the same kind of
        // action.
        ApiEndpoint apiEndpoint = ApiEndpoint.DELETE_ORDER;

        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("nannyId", nannyId);
        encParams.add("orderId", orderId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                encParams.getHashMap(), null, null);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 退款申请
     * @param araUserId 用户Id
     * @param araOrderId 商城订单Id
     * @param araRefundReason 退款原因表
     * @param imageUrlJson 照片json字符串（可有可没有）
     */
    public void refundApplySave(String araUserId, String araOrderId, String araRefundReason, String imageUrlJson) {
        // Only imageUrlJson is optional, and the isBlank guard drops it rather than sending an
        // empty value. Example: a reason set with imageUrlJson "" sends three keys, not four; the
        // other three are put even when null.
        ApiEndpoint apiEndpoint = ApiEndpoint.REFUND_APPLY_SAVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("araUserId", araUserId);
        params.put("araOrderId", araOrderId);
        params.put("araRefundReason", araRefundReason);
        if (!isBlank(imageUrlJson)) {
            params.put("imageUrlJson", imageUrlJson);
        }
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * Reads back the refund application for the same araUserId/araOrderId pair that
     * refundApplySave writes, parsed as RefundApplyInfo; both keys are put unguarded.
     */
    public void refundApplySelect(String araUserId, String araOrderId) {
        ApiEndpoint apiEndpoint = ApiEndpoint.REFUND_APPLY_SELECT;
        HashMap<String, String> params = new HashMap<>();
        params.put("araUserId", araUserId);
        params.put("araOrderId", araOrderId);
        TypedRequest<RefundApplyInfo> request = new TypedRequest<>(apiEndpoint, params, null, RefundApplyInfo.class);
        executeTask(request);
    }

    /**
     * 商城订单列表
     * @param userId 用户Id
     * @param page 页号
     */
    public void shopOrderList(String userId, int page) {
        // Lists shop orders ten per page; each row is parsed as AppointmentDetail from the
        // nearby-shop model package rather than as one of the mall types used by mallOrderList.
        ApiEndpoint apiEndpoint = ApiEndpoint.SHOP_ORDER_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<AppointmentDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, AppointmentDetail.class);
        executeTask(request);
    }

    /**
     * 删除支付失败的订单
     * @param userId 用户Id
     * @param appointmentId 预约订单Id
     */
    public void shopOrderDelete(String userId, String appointmentId) {
        // Deletes by userId and appointmentId through EncryptedParams; nothing in this method
        // checks the failed-payment condition the Javadoc mentions before sending.
        ApiEndpoint apiEndpoint = ApiEndpoint.SHOP_ORDER_DELETE;

        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = encParams.add("userId", userId);
        encParams.add("appointmentId", appointmentId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, null);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 获取可预约育婴师的次数
     * @param nannyId 育婴师Id
     */
    public void visitTimes(String nannyId) {
        // Sends only nannyId and gives no response class, although the Javadoc describes a count
        // being fetched; the count is not mapped to any bean type by this request.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_TIMES;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 提交申请预约育婴师
     * @param nannyId 育婴师Id
     * @param employerName 雇主姓名
     * @param babyName 宝宝姓名
     * @param babySex 宝宝性别
     * @param babyBirthMode 宝宝出生方式
     * @param babyBirth 宝宝出生日期(YYYY-MM-DD)
     * @param weeks 剩余周数
     * @param desc 儿童信息
     */
    public void visitApplySubmit(String nannyId, String employerName, String babyName, String babySex, String babyBirthMode, String babyBirth, String weeks, String desc) {
        // All eight fields are put without blank checks, so an empty desc or weeks is sent as an
        // empty or null value rather than being omitted; babyBirth is documented as YYYY-MM-DD but
        // is not validated here.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_APPLY_SUBMIT;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);
        params.put("employerName", employerName);
        params.put("babyName", babyName);
        params.put("babySex", babySex);
        params.put("babyBirthMode", babyBirthMode);
        params.put("babyBirth", babyBirth);
        params.put("weeks", weeks);
        params.put("desc", desc);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 获取预约列表
     * @param nannyId 育婴师Id
     * @param page 页号
     * @param applyStatus 申请状态
     */
    public void visitApplyList(String nannyId, int page, String applyStatus) {
        // applyStatus is the only optional filter; leaving it blank omits the key entirely, so no
        // status value of any kind is sent in that case.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_APPLY_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        if (!isBlank(applyStatus)) {
            params.put("applyStatus", applyStatus);
        }
        TypedRequest<ApplyRecord> request = new TypedRequest<>(apiEndpoint, params, null, ApplyRecord.class);
        executeTask(request);
    }

    /**
     * 列出出诊列表
     * @param area 地区
     * @param page 页号
     */
    public void visitDutyList(String area, int page) {
        // dataTarget is fixed to "U" for every call of this method, as it is in visitRecordList;
        // callers have no way to change it.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_DUTY_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("area", area);
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("dataTarget", "U");

        TypedRequest<DoctorDuty> request = new TypedRequest<>(apiEndpoint, params, null, DoctorDuty.class);
        executeTask(request);
    }

    /**
     * 列出出诊医生列表
     * @param area 地区
     * @param page 页号
     */
    public void visitOnlineList(String area, int page) {
        // Sends the same area/page/pageSize trio as visitDutyList but without dataTarget, and each
        // row is parsed as DoctorProfile instead of DoctorDuty.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_ONLINE_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("area", area);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<DoctorProfile> request = new TypedRequest<>(apiEndpoint, params, null, DoctorProfile.class);
        executeTask(request);
    }

    /**
     * 医生详细介绍
     * <p>
     * <p>doctorId与doctorUserId两个请选填一个</p>
     *
     * @param doctorId  医生id
     * @param doctorUserId 医生用户id
     */
    public void doctorDetail(String doctorId, String doctorUserId) {
        // originParams starts as null and is overwritten by each add that runs, so it ends up
        // holding the return of the last add: with both ids given it is doctorUserId's, and with
        // neither given logRequestParams receives null.
        ApiEndpoint apiEndpoint = ApiEndpoint.DOCTOR_DETAIL;
        EncryptedParams encParams = new EncryptedParams();
        HashMap<String, String> originParams = null;
        // The Javadoc asks for one of the two ids, but nothing enforces that: both non-blank means
        // both keys are added, and both blank means the request carries no id at all.
        if (!isBlank(doctorId)) {
            originParams = encParams.add("doctorId", doctorId);
        }
        if (!isBlank(doctorUserId)) {
            originParams = encParams.add("doctorUserId", doctorUserId);
        }

        // The response is parsed as DoctorInfo, distinct from the DoctorProfile rows of
        // visitOnlineList and the question module's DoctorDetail and DoctorSummary types.
        TypedRequest<DoctorInfo> request = new TypedRequest<>(apiEndpoint, encParams.getHashMap(), null, DoctorInfo.class);
        logRequestParams(originParams);
        executeTask(request);
    }

    /**
     * 获取出诊记录
     * @param targetId 患者号
     * @param page 页号
     */
    public void visitRecordList(String targetId, int page) {
        // dataTarget is fixed at "U" as in visitDutyList, and the page size is ten; targetId is
        // put without a blank check.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_RECORD_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("dataTarget", "U");

        TypedRequest<VisitRecord> request = new TypedRequest<>(apiEndpoint, params, null, VisitRecord.class);
        executeTask(request);
    }

    /**
     * 预约详情
     * @param nannyId 育婴师id
     * @param applyId 申请单Id
     */
    public void visitApplyDetail(String nannyId, String applyId) {
        // Needs both nannyId and applyId; both are put unguarded and the result is parsed as
        // ApplyDetail.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_APPLY_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);
        params.put("applyId", applyId);
        TypedRequest<ApplyDetail> request = new TypedRequest<>(apiEndpoint, params, null, ApplyDetail.class);
        executeTask(request);
    }

    /**
     * 病例申请（医院）
     * @param applyId 预约id
     * @param doctorId 医生Id
     */
    public void visitDoctorRequest(String applyId, String doctorId) {
        // Sends applyId and doctorId as a pair with no response class; neither value is
        // blank-checked.
        ApiEndpoint apiEndpoint = ApiEndpoint.VISIT_DOCTOR_REQUEST;
        HashMap<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        params.put("doctorId", doctorId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 用户扩展信息注册
     * @param extension 扩展信息，拼接在请求路径末尾
     */
    public void userExtensionRegister(String extension) {
        // The parameter map is left empty on purpose for this call: the only caller-supplied
        // input, extension, travels in the path instead.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_EXTENSION_REGISTER;
        HashMap<String, String> params = new HashMap<>();

        // An anonymous TypedRequest subclass overrides getPath so the path becomes the endpoint
        // path plus "/" plus extension; a base path P and extension "abc" give "P/abc". The value
        // is concatenated as is, so a "/" inside extension stays in the resulting path.
        TypedRequest<RegisterInfo> request = new TypedRequest<RegisterInfo>(
                apiEndpoint, params, null, RegisterInfo.class) {
            @Override
            public String getPath() {
                return super.getPath() + "/" + extension;
            }
        };
        executeTask(request);
    }

    /**
     * 列出收货地址
     * @param userId 用户Id
     */
    public void userRecipientAddress(String userId) {
        // Lists every stored address for userId with no paging keys, parsed as ReceiptAddress.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_RECIPIENT_ADDRESS;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        TypedRequest<ReceiptAddress> request = new TypedRequest<>(apiEndpoint, params,
                null, ReceiptAddress.class);
        executeTask(request);
    }

    /**
     * 添加收货地址
     * @param userId 用户Id
     * @param recipientPeople 收件人
     * @param concatPhone 联系电话
     * @param province 行政区划省
     * @param city 行政区划市
     * @param area 行政区划区
     * @param address 详细地址
     */
    public void userRecipientAddressAdd(String userId, String recipientPeople, String concatPhone, String province, String city, String area, String address) {
        // The contact phone travels under the key "concatPhone", the same key the update method
        // uses; all seven values are put without blank checks, so missing fields go as null rather
        // than being left out.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_RECIPIENT_ADDRESS_ADD;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("recipientPeople", recipientPeople);
        params.put("concatPhone", concatPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 编辑收货地址
     * @param recipientId 收货Id
     * @param userId 用户Id
     * @param recipientPeople 收件人
     * @param concatPhone 联系电话
     * @param province 省
     * @param city 市
     * @param area 区
     * @param address 详细地址
     */
    public void userRecipientAddressUpdate(String recipientId, String userId, String recipientPeople, String concatPhone, String province, String city, String area, String address) {
        // Carries the same fields as userRecipientAddressAdd plus recipientId to select the
        // address; every field is put unconditionally, so a caller changing one field still
        // supplies all the others or they are put as null.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_RECIPIENT_ADDRESS_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("recipientId", recipientId);
        params.put("userId", userId);
        params.put("recipientPeople", recipientPeople);
        params.put("concatPhone", concatPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 设置收货地址默认地址
     * @param recipientId 收货Id
     * @param userId 用户Id
     */
    public void userRecipientAddressDefaultSet(String recipientId, String userId) {
        // Only recipientId and userId are needed to mark the default address; no response class is
        // given.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_RECIPIENT_ADDRESS_DEFAULT_SET;
        HashMap<String, String> params = new HashMap<>();
        params.put("recipientId", recipientId);
        params.put("userId", userId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 删除收货地址
     * @param recipientId 收货Id
     * @param userId 用户Id
     */
    public void userRecipientAddressDelete(String recipientId, String userId) {
        // Sends the same recipientId/userId pair as the default-setting call; only the endpoint
        // constant differs.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_RECIPIENT_ADDRESS_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("recipientId", recipientId);
        params.put("userId", userId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 验证当日是否进行过考勤
     * @param userId 用户Id
     */
    public void userAttendanceToday(String userId) {
        // No date is sent from the client, only userId, so which day counts as today is not
        // decided in this method; the result is parsed as UserActionRecord.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_ATTENDANCE_TODAY;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        TypedRequest<UserActionRecord> request = new TypedRequest<>(
                apiEndpoint, params, null, UserActionRecord.class
        );
        executeTask(request);
    }

    /**
     * 培训列表（分页）
     * @param userId 当前登录人员id，可不传
     * @param state 培训状态
     * @param trainTypeFlag 培训分类
     * @param page 页号
     * @param areaCode 地区信息
     */
    public void nannyTrain(String userId, String state, String trainTypeFlag, int page, String areaCode) {
        // userId is optional and dropped when blank, but state, trainTypeFlag and areaCode are
        // always put, even when null, so a signed-out caller still sends those three keys.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_TRAIN;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("state", state);
        params.put("trainTypeFlag", trainTypeFlag);
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("areaCode", areaCode);

        TypedRequest<NoticeInfo> request = new TypedRequest<>(apiEndpoint,
                params, null, NoticeInfo.class);
        executeTask(request);
    }

    /**
     * 育婴师是否有报名过该培训
     * @param userId 当前用户Id
     * @param trainId 系统培训Id
     */
    public void nannyTrainApply(String userId, String trainId) {
        // Sends userId and trainId with no response class, exactly like nannyTrainSign below; only
        // the endpoint constant separates the check from the sign-in.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_TRAIN_APPLY;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("trainId", trainId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 培训签到
     * @param userId 当前用户Id
     * @param trainId 系统培训Id
     */
    public void nannyTrainSign(String userId, String trainId) {
        // Same parameters as nannyTrainApply; TRAIN_SIGN via the NANNY_TRAIN_SIGN constant alone
        // selects the sign-in action.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_TRAIN_SIGN;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("trainId", trainId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 培训详情
     * @param trainId 培训Id
     */
    public void nannyTrainDetail(String trainId) {
        // Reuses NoticeInfo, the row type of the paged nannyTrain list, for a single trainId.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_TRAIN_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        TypedRequest<NoticeInfo> request = new TypedRequest<>(apiEndpoint, params, null, NoticeInfo.class);
        executeTask(request);
    }

    /**
     * 发布帖子
     *
     * @param userId     用户id 必填
     * @param title      标题  不能为空
     * @param content    内容    不能为空
     * @param isTop      是否置顶
     * @param isShare    是否分享
     * @param topicType  类型
     */
    public void topicCreate(String userId, String title, String content, String isTop, String isShare, String topicType) {
        // title and content are documented as non-empty but nothing here checks them; isTop,
        // isShare and topicType are also put unguarded, so nulls go into the map as they are.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_CREATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("title", title);
        params.put("content", content);
        params.put("isTop", isTop);
        params.put("isShare", isShare);
        params.put("topicType", topicType);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 发帖时 文章图片上传（每次传一张）
     *
     * @param targetId 目标Id
     * @param image    图片源
     */
    public void topicImageUpload(String targetId, String image) {
        // targetId goes in the ordinary parameter map while the image goes in a separate file map
        // under the key "image"; one image per call, so several images mean several calls.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_IMAGE_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);

        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("image", image);

        // Passing the file map as the third constructor argument is what separates upload requests
        // from plain ones, which pass null there.
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, fileParams, null);
        executeTask(request);
    }

    /**
     * 获取各个版块下的所有贴子
     *
     * @param userId       当前用户id，可不传
     * @param keyWord      关键词，可不传
     * @param userIdentity 用户身份，可不传
     * @param queryUserId  要查询的用户id，可不传
     * @param page         当前页
     */
    public void topicList(String userId, String keyWord, String userIdentity, String queryUserId, int page) {
        // Four optional filters are dropped when blank; only page and pageSize are guaranteed. For
        // instance keyWord "sleep" on page 1 sends keyWord, page="1" and pageSize="10" and nothing
        // else.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_LIST;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }

        if (!isBlank(keyWord)) {
            params.put("keyWord", keyWord);
        }

        if (!isBlank(userIdentity)) {
            params.put("userIdentity", userIdentity);
        }
        if (!isBlank(queryUserId)) {
            params.put("queryUserId", queryUserId);
        }
        params.put("page", page + "");
        params.put("pageSize", "10");

        // Rows are parsed as TopicDetail, the same type topicInfoCollect and topicInfoFindtoptopic
        // use, so screens can share one row model across these three lists.
        TypedRequest<TopicDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicDetail.class);
        executeTask(request);
    }

    /**
     * 交互 点赞
     *
     * @param userId  点赞人userId
     * @param topicId 主题贴子Id
     */
    public void topicLike(String userId, String topicId) {
        // Sends only the liker and topic ids; no action flag is included, so this request itself
        // carries no like-or-unlike direction.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_LIKE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("topicId", topicId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 【主题】主题删除
     *
     * @param userId  当前用户Id
     * @param topicId 主题Id
     */
    public void topicDelete(String userId, String topicId) {
        // Both ids are put unguarded and the response class is null.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("topicId", topicId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 交互 收藏
     *
     * @param userId  当前收藏人userId
     * @param topicId 主题贴子Id
     * @param collectAction 收藏动作
     */
    public void topicCollectChange(String userId, String topicId, String collectAction) {
        // Unlike topicLike, the caller chooses the direction through collectAction, which is put
        // even when blank.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_COLLECT_CHANGE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("topicId", topicId);
        params.put("collectAction", collectAction);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 收藏列表
     *
     * @param userId 当前用户userId
     * @param page   当前页
     */
    public void topicInfoCollect(String userId, int page) {
        // Returns collected topics as TopicDetail, ten per page, for the given userId.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_INFO_COLLECT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<TopicDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicDetail.class);
        executeTask(request);
    }

    /**
     * 我关注的达人以及粉丝
     *
     * @param userId   登录人userId
     * @param followMe 传字母N  表示获取我关注的人  传Y  表示获取我的粉丝
     * @param page     当前页
     */
    public void topicUserFollow(String userId, String followMe, int page) {
        // followMe switches between the two lists described in the Javadoc; it is put unguarded,
        // so a blank value is sent as is rather than defaulting to either list here.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_USER_FOLLOW;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("followMe", followMe);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<UserFollowInfo> request = new TypedRequest<>(apiEndpoint,
                params, null, UserFollowInfo.class);
        executeTask(request);
    }

    /**
     * C端关注与取消关注
     *
     * @param userId       当前登录人userId
     * @param followUserId 需要关注的对象
     * @param followAction 1:关注    2:取消关注 （默认是不传 表示关注）
     */
    public void topicUserFollowChange(String userId, String followUserId, String followAction) {
        // followAction is always put, even though the Javadoc says leaving it out means follow; a
        // null followAction still adds the key with a null value instead of omitting it.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_USER_FOLLOW_CHANGE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("followUserId", followUserId);
        params.put("followAction", followAction);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 个人主页
     *
     * @param userId      登录人userId
     * @param queryUserId 需要查询的对象，可不传
     */
    public void topicUserInfo(String userId, String queryUserId) {
        // Without queryUserId the request carries only the signed-in userId; with it, both keys
        // are sent, and the profile is parsed as UserProfile.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_USER_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        if (!isBlank(queryUserId)) {
            params.put("queryUserId", queryUserId);
        }

        TypedRequest<UserProfile> request = new TypedRequest<>(apiEndpoint,
                params, null, UserProfile.class);
        executeTask(request);
    }

    /**
     * 修改签名接口
     *
     * @param userId    当前用户Id
     * @param signature 签名
     */
    public void topicUserUpdateinfo(String userId, String signature) {
        // signature is put unguarded, so an empty string is sent as the new value rather than
        // being skipped.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_USER_UPDATEINFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("signature", signature);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 主题贴子详情
     *
     * @param topicId 主题贴子Id
     * @param userId  登录人userId
     */
    public void topicInfoGetinfo(String topicId, String userId) {
        // userId is put unconditionally here, unlike topicFloorList just below, where a blank
        // viewer id is dropped.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_INFO_GETINFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("userId", userId);

        TypedRequest<TopicSummary> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicSummary.class);
        executeTask(request);
    }

    /**
     * 根据主题id，查询所有楼层记录
     *
     * @param topicId 主题Id
     * @param userId  查看人userId（登录人），可不传
     * @param page    当前页
     */
    public void topicFloorList(String topicId, String userId, int page) {
        // Returns the floors of one topic, ten per page, parsed as TopicPost; the viewer userId is
        // optional while topicId is always put.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_FLOOR_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }

        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicPost> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicPost.class);
        executeTask(request);
    }

    /**
     * 【楼层】点赞楼层
     *
     * @param userId  点赞人userId
     * @param floorId 楼层id
     */
    public void topicFloorLike(String userId, String floorId) {
        // Floor-level counterpart of topicLike, keyed by floorId instead of topicId and likewise
        // carrying no direction flag.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_FLOOR_LIKE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("floorId", floorId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 【楼层】新增一个楼层记录
     *
     * @param userId  楼层用户
     * @param topicId 文章主题id
     * @param content 文章内容
     */
    public void topicFloorAdd(String userId, String topicId, String content) {
        // Adds a floor with userId, topicId and content, all three put unguarded.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_FLOOR_ADD;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("topicId", topicId);
        params.put("content", content);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 【楼层】根据楼层id，获取楼层详情
     *
     * @param userId  当前操作人id
     * @param floorId 楼层Id
     */
    public void topicFoorGetinfo(String userId, String floorId) {
        // Returns one floor as TopicPost, the same type as each row of topicFloorList, using both
        // userId and floorId.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_FLOOR_GETINFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("floorId", floorId);

        TypedRequest<TopicPost> request = new TypedRequest<>(apiEndpoint, params, null, TopicPost.class);
        executeTask(request);
    }

    /**
     * 获取指定楼层下的评论列表
     *
     * @param floorId 楼层Id
     * @param page    当前页
     */
    public void topicMessageList(String floorId, int page) {
        // Comments under one floor, ten per page; no user id is sent with this request.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_MESSAGE_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("floorId", floorId);

        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicMessage> request = new TypedRequest<>(apiEndpoint, params, null, TopicMessage.class);
        executeTask(request);
    }

    /**
     * 【楼层】新增一个评论
     *
     * @param userId  当前用户Id
     * @param content 文章内容
     * @param floorId 楼层Id
     */
    public void topicMessageAddcomment(String userId, String content, String floorId) {
        // The signature order is userId, content, floorId, which differs from topicFloorAdd's
        // userId, topicId, content; callers passing positional strings have to follow this order.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_MESSAGE_ADDCOMMENT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);
        params.put("floorId", floorId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 【动态】与我相关的动态
     *
     * @param userId 必输
     * @param page   当前页
     */
    public void topicDynamicRelatedtome(String userId, int page) {
        // Paged activity list for userId, parsed as TopicDynamic; topicDynamicReset later in this
        // class takes the same userId key.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_DYNAMIC_RELATEDTOME;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicDynamic> request = new TypedRequest<>(apiEndpoint, params, null, TopicDynamic.class);
        executeTask(request);
    }

    /**
     * 【活动通知】 活动通知列表
     *
     * @param page 当前页
     */
    public void topicNoticeList(int page) {
        // Needs no user at all; only page and the fixed page size are sent.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_NOTICE_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicNotice> request = new TypedRequest<>(apiEndpoint, params, null, TopicNotice.class);

        executeTask(request);
    }

    /**
     * 获取统计信息
     *
     * @param userId 当前用户id
     */
    public void topicStatisticsGetinfo(String userId) {
        // A single userId query whose result is parsed as TopicStats.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_STATISTICS_GETINFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        TypedRequest<TopicStats> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicStats.class);
        executeTask(request);
    }

    /**
     * Pages through topics with no user or filter keys, parsing rows as TopicDetail like
     * topicList; only the endpoint determines which topics are requested.
     */
    public void topicInfoFindtoptopic(int page) {
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_INFO_FINDTOPTOPIC;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicDetail.class);
        executeTask(request);

    }

    /** 投票服务开始 */

    /**
     * 获取指定主题下面的投票列表
     *
     * @param topicId 主题Id
     * @param userId  登录人userId
     * @param page    当前页
     */
    public void topicVoteItemList(String topicId, String userId, int page) {
        // userId is put without a blank check here, unlike the optional viewer id in
        // topicFloorList; rows are parsed as TopicVote.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_VOTE_ITEM_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<TopicVote> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicVote.class);
        executeTask(request);
    }

    /**
     * 交互 -> 投票
     *
     * @param userId     用户id
     * @param voteItemId 投票项id
     */
    public void topicVoteRecordAdd(String userId, String voteItemId) {
        // Sends one voteItemId for the user; nothing in this method prevents repeated calls from
        // sending the same vote again.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_VOTE_RECORD_ADD;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("voteItemId", voteItemId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 根据投票项id获取投票项详情
     *
     * @param userId     用户id
     * @param voteItemId 投票项id
     */
    public void topicVoteItemGetinfo(String userId, String voteItemId) {
        // Returns a single TopicVote, the same type as each topicVoteItemList row.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_VOTE_ITEM_GETINFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("voteItemId", voteItemId);

        TypedRequest<TopicVote> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicVote.class);
        executeTask(request);
    }

    /**
     * 获取指定投票项下面的评论列表
     *
     * @param voteItemId 投票项Id
     * @param page       当前页
     */
    public void topicMessageListvoteitemcomment(String voteItemId, int page) {
        // Vote-item comments reuse TopicMessage, the same response type as floor comments in
        // topicMessageList, ten per page.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_MESSAGE_LISTVOTEITEMCOMMENT;
        HashMap<String, String> params = new HashMap<>();
        params.put("voteItemId", voteItemId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TopicMessage> request = new TypedRequest<>(apiEndpoint,
                params, null, TopicMessage.class);
        executeTask(request);
    }
    
    /**
     * 投票项中新增一个评论
     *
     * @param userId     投票项用户
     * @param content    文章内容
     * @param voteItemId 投票项Id
     */
    public void topicMessageAddvoteitemcomment(String userId, String content, String voteItemId) {
        // Mirrors topicMessageAddcomment with voteItemId in place of floorId, keeping the same
        // userId, content, id parameter order.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_MESSAGE_ADDVOTEITEMCOMMENT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);
        params.put("voteItemId", voteItemId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /** 投票服务结束 */
    /**
     * 重置动态记录
     *
     * @param userId 当前用户Id
     */
    public void topicDynamicReset(String userId) {
        // Sends just userId with no response class; the key matches the one
        // topicDynamicRelatedtome uses.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_DYNAMIC_RESET;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 主题分享统计
     *
     * @param userId  当前用户Id，可不传
     * @param topicId 主题Id
     */
    public void topicInfoSharetopic(String userId, String topicId) {
        // Works without a signed-in user: userId is dropped when blank, while topicId is always
        // sent.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_INFO_SHARETOPIC;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("topicId", topicId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }
    /**
     * 主题视频上传
     * @param topicId 主题id
     * @param showMode 显示方式
     * @param videoFile 视频源
     * */
    public void topicVideoUpload(String topicId, String showMode, String videoFile) {
        // topicId and showMode go as plain parameters and the video under the file key
        // "videoFile"; the map named filePraram plays the same role as fileParams in the other
        // upload methods.
        ApiEndpoint apiEndpoint = ApiEndpoint.TOPIC_VIDEO_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("showMode", showMode);

        HashMap<String, String> filePraram = new HashMap<>();
        filePraram.put("videoFile", videoFile);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, filePraram, null);
        executeTask(request);
    }

    /**
     * 问答_列出医生列表
     *
     * @param page       分页信息
     * @param userId     用户id
     * @param areaCode   地址信息
     * @param localFirst 本地优先
     * @param replyMost  回复最多
     * @param replyFast  回复最快
     * @param signMost   约签最多
     * @param departmentId 科室代码
     * @param searchContent 搜索内容
     */
    public void questionDoctorList(String userId, String areaCode, String localFirst, String replyMost,
                                   String replyFast, String signMost, String departmentId,
                                   String searchContent, int page) {
        // userId and areaCode are always put; the four sort switches, departmentId and
        // searchContent are added only when non-blank, so a call with every sort flag blank sends
        // no sort keys at all.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_DOCTOR_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("areaCode", areaCode);
        if (!isBlank(localFirst)) {
            params.put("localFirst", localFirst);
        }
        if (!isBlank(replyMost)) {
            params.put("replyMost", replyMost);
        }
        if (!isBlank(replyFast)) {
            params.put("replyFast", replyFast);
        }
        if (!isBlank(signMost)) {
            params.put("signMost", signMost);
        }
        if (!isBlank(departmentId)) {
            params.put("departmentId", departmentId);
        }
        if (!isBlank(searchContent)) {
            params.put("searchContent", searchContent);
        }
        // HashMap keeps no insertion order, so putting page and pageSize last has no bearing on
        // where they appear.
        params.put("page", page + "");
        params.put("pageSize", "10");

        // Rows are parsed as DoctorDetail, the same type questionUserFollowList returns for
        // followed doctors.
        TypedRequest<DoctorDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, DoctorDetail.class);
        executeTask(request);
    }

    /**
     * 问答_医生个人介绍
     *
     * @param userId   用户id
     * @param doctorId 医生id
     */
    public void questionDoctorDetailMore(String userId, String doctorId) {
        // userId is optional and dropped when blank while doctorId is always sent; the result is
        // parsed as DoctorSummary.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_DOCTOR_DETAIL_MORE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("doctorId", doctorId);

        TypedRequest<DoctorSummary> request = new TypedRequest<>(apiEndpoint,
                params, null, DoctorSummary.class);
        executeTask(request);
    }

    /**
     * 医生关注取消关注
     *
     * @param userId   用户id
     * @param doctorId 医生id
     * @param follow   关注状态
     */
    public void questionUserFollowChange(String userId, String doctorId, String follow) {
        // follow carries the desired state and is sent unguarded; compare userFollowUpdate near
        // the end of this class, which sends no state flag for its doctor follow change.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_USER_FOLLOW_CHANGE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doctorId", doctorId);
        params.put("follow", follow);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, null, null);
        executeTask(request);
    }

    /**
     * 提交问题
     *
     * @param userId           用户id
     * @param doctorId         医生id
     * @param questionContent  提问的内容
     * @param questionIsOpen   问题是否公开
     * @param imageIsOpen      图片是否公开
     */
    public void questionSubmit(String userId, String doctorId, String questionContent,
                               String questionIsOpen, String imageIsOpen) {
        // Both visibility flags are put as given with no default applied here, and the result is
        // parsed as AnswerQuestionRef, the same type questionAppend and questionAgainSubmit use.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_SUBMIT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doctorId", doctorId);
        params.put("questionContent", questionContent);
        params.put("questionIsOpen", questionIsOpen);
        params.put("imageIsOpen", imageIsOpen);

        TypedRequest<AnswerQuestionRef> request = new TypedRequest<>(apiEndpoint,
                params, null, AnswerQuestionRef.class);
        executeTask(request);
    }

    /**
     * 问答图片上传
     *
     * @param answerId 回答id
     * @param image    照片源
     */
    public void questionImageUpload(String answerId, String image) {
        // One image per call under the file key "image", with answerId as the only plain
        // parameter.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_IMAGE_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("answerId", answerId);

        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("image", image);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint,
                params, fileParams, null);
        executeTask(request);
    }

    /**
     * 问答服务的价格数据
     *
     * @param doctorId 医生id
     */
    public void questionSignPackageSettingList(String doctorId) {
        // doctorId is sent twice: once as the "doctorId" parameter and once appended to the path
        // as "/" + doctorId by the getPath override below.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_SIGN_PACKAGE_SETTING_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);

        TypedRequest<ServiceTemplate> request = new TypedRequest<ServiceTemplate>(apiEndpoint,
                params, null, ServiceTemplate.class) {

            @Override
            public String getPath() {
                return super.getPath() + "/" + doctorId;
            }
        };
        executeTask(request);
    }

    /**
     * 获取问答数据，医生提问查看数据
     *
     * @param queryUserId 用户id
     * @param doctorId    医生id
     * @param page        分页信息
     */
    public void questionUserSeeDoctorAnswerList(String queryUserId, String doctorId, int page) {
        // queryUserId is optional; doctorId, page and the fixed page size are always put, and rows
        // are parsed as QuestionDetail2.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_USER_SEE_DOCTOR_ANSWER_LIST;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(queryUserId)) {
            params.put("queryUserId", queryUserId);
        }
        params.put("doctorId", doctorId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<QuestionDetail2> request = new TypedRequest<>(apiEndpoint,
                params, null, QuestionDetail2.class);
        executeTask(request);
    }

    /**
     * 追加问题
     * @param questionId 问题id
     * @param questionContent 问题内容
     * @param questionIsOpen 问题权限
     * @param imageIsOpen 图片权限
     */
    public void questionAppend(String questionId, String questionContent, String questionIsOpen,
                               String imageIsOpen) {
        // Four unguarded fields keyed on questionId; the response is parsed as AnswerQuestionRef.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_APPEND;
        HashMap<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("questionContent", questionContent);
        params.put("questionIsOpen", questionIsOpen);
        params.put("imageIsOpen", imageIsOpen);

        TypedRequest<AnswerQuestionRef> request = new TypedRequest<>(apiEndpoint,
                params, null, AnswerQuestionRef.class);
        executeTask(request);
    }

    /**
     * 我关注的医生
     * @param userId 用户id
     * @param page 分页
     */
    public void questionUserFollowList(String userId, int page) {
        // Followed doctors come back as DoctorDetail, the same row type questionDoctorList uses,
        // ten per page.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_USER_FOLLOW_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<DoctorDetail> request = new TypedRequest<>(apiEndpoint,
                params, null, DoctorDetail.class);
        executeTask(request);
    }

    /**
     * 列出签约记录
     * @param userId 用户id
     * @param page 分页
     */
    public void questionSignDoctorList(String userId, int page) {
        // Paged signing records for userId, parsed as ServiceSign.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_SIGN_DOCTOR_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<ServiceSign> request = new TypedRequest<>(apiEndpoint, params, null, ServiceSign.class);
        executeTask(request);
    }

    /**
     * 问答详情
     * @param answerId 回答id
     */
    public void questionAnswer(final String answerId) {
        // answerId is captured by the anonymous getPath override below, so it ends up both in the
        // parameter map and as the trailing "/" + answerId path segment.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_ANSWER;
        HashMap<String, String> params = new HashMap<>();
        params.put("answerId", answerId);

        TypedRequest<UserAnswerPost> request = new TypedRequest<UserAnswerPost>(apiEndpoint,
                params, null, UserAnswerPost.class){
            @Override
            public String getPath() {
                return super.getPath() + "/" + answerId;
            }
        };
        executeTask(request);
    }

    /**
     * 对话记录再次提交问题
     * @param answerId 回答id
     * @param questionContent 问题内容
     * @param questionIsOpen 问题权限
     * @param imageIsOpen 图片权限
     * @param imageIdJson 再次追问的图片数据
     */
    public void questionAgainSubmit(String answerId, String questionContent, String questionIsOpen,
                                    String imageIsOpen, String imageIdJson) {
        // Unlike questionAppend, this keys on answerId and also sends imageIdJson, which is put
        // unguarded, so a null imageIdJson is still placed under its key.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_AGAIN_SUBMIT;
        HashMap<String, String> params = new HashMap<>();
        params.put("answerId", answerId);
        params.put("questionContent", questionContent);
        params.put("questionIsOpen", questionIsOpen);
        params.put("imageIsOpen", imageIsOpen);
        params.put("imageIdJson", imageIdJson);

        TypedRequest<AnswerQuestionRef> request = new TypedRequest<>(apiEndpoint,
                params, null, AnswerQuestionRef.class);
        executeTask(request);
    }

    /**
     * 问答相关配置
     */
    public void questionSettingInfo() {
        // Sends an empty parameter map; the endpoint alone identifies what comes back as
        // QuestionSettings.
        ApiEndpoint apiEndpoint = ApiEndpoint.QUESTION_SETTING_INFO;
        HashMap<String, String> params = new HashMap<>();
        TypedRequest<QuestionSettings> request = new TypedRequest<>(apiEndpoint, params, null,
                QuestionSettings.class);
        executeTask(request);
    }

    /**
     * 查询合作医院
     * @param areaCode 区域id
     */
    public void hospitalCooperationList(String areaCode) {
        // areaCode is only a parameter here, while hospitalLocalCity below also appends it to the
        // path; both parse CoverItem.
        ApiEndpoint apiEndpoint = ApiEndpoint.HOSPITAL_COOPERATION_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", areaCode);
        TypedRequest<CoverItem> request = new TypedRequest<>(apiEndpoint,
                params, null, CoverItem.class);
        executeTask(request);
    }

    /**
     * 查询本市的合作医院
     * @param areaCode 地区
     */
    public void hospitalLocalCity(final String areaCode) {
        // Example: areaCode "A1" makes the path the endpoint path followed by "/A1", and "A1" is
        // also sent as the areaCode parameter.
        ApiEndpoint apiEndpoint = ApiEndpoint.HOSPITAL_LOCAL_CITY;
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", areaCode);

        TypedRequest<CoverItem> request = new TypedRequest<CoverItem>(apiEndpoint,
                params, null, CoverItem.class) {
            @Override
            public String getPath() {
                return super.getPath() + "/" + areaCode;
            }
        };
        executeTask(request);
    }

    /**
     * 自由提问处显示公告接口(公告类型：QUESTION_NOTICE)，取第一条
     */
    public void getQuestionNotice() {
        // Shares GET_SYSTEM_ARTICLE with getNannyDepositDesc; only articleFlag differs. page "1"
        // with pageSize "1" asks for a single article, the first one.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_SYSTEM_ARTICLE;

        HashMap<String, String> params = new HashMap<>();
        params.put("articleFlag", "QUESTION_NOTICE");
        params.put("page", "1");
        params.put("pageSize", "1");
        TypedRequest<ApaArticle> request = new TypedRequest<>(apiEndpoint, params, null, ApaArticle.class);
        executeTask(request);
    }

    /**
     * 商城类型集合
     */
    public void mallFirstLevelType() {
        // Empty parameter map; the categories are parsed as GoodsCategory.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_FIRST_LEVEL_TYPE;
        HashMap<String, String> params = new HashMap<>();

        TypedRequest<GoodsCategory> request = new TypedRequest<>(apiEndpoint, params, null, GoodsCategory.class);
        executeTask(request);
    }

    /**
     * 商品列表
     * @param page 页码值
     * @param recommend 是否推荐（Y表示推荐 N表示不推荐）
     * @param firstLevelType 商品一级类型
     * @param myCollect 是否收藏（Y表示收藏）
     * @param keyword 搜索关键词
     * @param scoreGoods 是否是积分商品（Y表示是积分商品 N表示不是积分商品）
     */
    public void mallGoodsList(int page, String recommend, String firstLevelType, String myCollect, String keyword, String scoreGoods) {
        // Delegates with a null userRole; the longer overload's isBlank check then decides whether
        // userRole is sent at all.
        mallGoodsList(page, recommend, firstLevelType, myCollect, keyword, scoreGoods, null);
    }

    /**
     * 商品列表
     * @param userRole 用户角色，可不传
     */
    public void mallGoodsList(int page, String recommend, String firstLevelType, String myCollect, String keyword, String scoreGoods, String userRole) {
        // Only page and pageSize are unconditional; each of the six filters, userRole included, is
        // dropped when blank. Example: page 1 with scoreGoods "Y" and everything else blank sends
        // page="1", pageSize="10" and scoreGoods="Y".
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_GOODS_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        if (!isBlank(userRole)) {
            params.put("userRole",userRole);
        }
        if (!isBlank(recommend)) {
            params.put("recommend", recommend);
        }
        if (!isBlank(firstLevelType)) {
            params.put("firstLevelType", firstLevelType);
        }
        if (!isBlank(myCollect)) {
            params.put("myCollect", myCollect);
        }
        if (!isBlank(keyword)) {
            params.put("keyword", keyword);
        }
        if (!isBlank(scoreGoods)) {
            params.put("scoreGoods", scoreGoods);
        }
        TypedRequest<GoodsSummary> request = new TypedRequest<>(apiEndpoint, params, null, GoodsSummary.class);
        executeTask(request);
    }

    /**
     * 商品详情
     * @param saleGoodId 商品id
     * @param userId 用户id
     */
    public void mallGoodsDetail(String saleGoodId, String userId) {
        // userId is dropped when blank, while saleGoodId is always sent; the result is parsed as
        // GoodsDetail.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_GOODS_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("saleGoodId", saleGoodId);
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        TypedRequest<GoodsDetail> request = new TypedRequest<>(apiEndpoint, params, null, GoodsDetail.class);
        executeTask(request);
    }

    /**
     * 加入购物车
     * @param saleGoodId 商品id
     * @param userid 用户id
     * @param orderNow 是否立即购买（Y表示是 N表示否）
     */
    public void mallCartAdd(String saleGoodId, String userid, String orderNow) {
        // The user key is lower-case "userid" here while the other cart methods use "userId";
        // orderNow is put unguarded and the response is parsed as CartGoodsRecord.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_ADD;
        HashMap<String, String> params = new HashMap<>();
        params.put("saleGoodId", saleGoodId);
        params.put("userid", userid);
        params.put("orderNow", orderNow);
        TypedRequest<CartGoodsRecord> request = new TypedRequest<>(apiEndpoint, params, null, CartGoodsRecord.class);
        executeTask(request);
    }

    /**
     * 获取购物车列表
     * @param groupFlag 群组标记（1表示商城， 2表示积分商城）
     * @param userId 用户id
     * @param page 页码值
     */
    public void mallCartList(String groupFlag, String userId, int page) {
        // groupFlag selects which cart group is listed; rows are parsed as CartSummary, the same
        // type mallCartDetail returns.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("groupFlag", groupFlag);
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<CartSummary> request = new TypedRequest<>(apiEndpoint,
                params, null, CartSummary.class);
        executeTask(request);
    }

    /**
     * 购物车信息更新
     * @param userId 用户id
     * @param cartId 商品购物车id
     * @param goodsNumber 商品数量
     * @param saleGoodId 商品id
     * @param cartGoodsId 购物车商品id
     */
    public void mallCartUpdate(String userId, String cartId, String goodsNumber, String saleGoodId, String cartGoodsId) {
        // goodsNumber is a String, so the quantity is neither parsed nor range-checked here; zero
        // or a negative count is sent unchanged.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("cartId", cartId);
        params.put("goodsNumber", goodsNumber);
        params.put("saleGoodId", saleGoodId);
        params.put("cartGoodsId", cartGoodsId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 购物车商品删除
     * @param userId 用户id
     * @param cartId 商品购物车id
     * @param cartGoodsId 购物车商品id
     */
    public void mallCartRemove(String userId, String cartId, String cartGoodsId) {
        // Sends the same cartId and cartGoodsId pair as mallCartUpdate, without quantity or
        // product id.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_REMOVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("cartId", cartId);
        params.put("cartGoodsId", cartGoodsId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 购物车详情
     * @param userId 用户id
     */
    public void mallCartDetail(String userId) {
        // Requests the whole cart for userId without paging keys.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        TypedRequest<CartSummary> request = new TypedRequest<>(apiEndpoint, params, null, CartSummary.class);
        executeTask(request);
    }

    /**
     * 查询购物车商品信息
     * @param userId 用户id
     * @param cartGoodsId 购物车商品id
     */
    public void mallCartGoodList(String userId, String cartGoodsId) {
        // Sends userId and cartGoodsId unguarded and parses the result as CartItem.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_GOOD_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("cartGoodsId", cartGoodsId);
        TypedRequest<CartItem> request = new TypedRequest<>(apiEndpoint, params, null, CartItem.class);
        executeTask(request);
    }

    /**
     * 提交购物车生成订单
     * @param userId 用户id
     * @param groupFlag 群组标记（1表示商城， 2表示积分商城）
     * @param cartGoodsId 购物车商品id
     * @param addressId 收货地址id
     * @param refererCode 推荐码，可不传
     */
    public void mallOrderCommit(String userId, String groupFlag, String cartGoodsId, String addressId, String refererCode) {
        // refererCode is the only optional key; with it blank no referral key is sent at all. The
        // result is parsed as OrderInfo.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_COMMIT;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("groupFlag", groupFlag);
        params.put("cartGoodsId", cartGoodsId);
        params.put("addressId", addressId);
        if (!isBlank(refererCode)) {
            params.put("refererCode", refererCode);
        }
        TypedRequest<OrderInfo> request = new TypedRequest<>(apiEndpoint, params, null, OrderInfo.class);
        executeTask(request);
    }

    /**
     * 获取会员对应订单列表
     * @param userId 用户id
     * @param page 页码值
     */
    public void mallOrderList(String userId, int page) {
        // Reuses OrderInfo, the type mallOrderCommit returns, for each row of the paged list.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<OrderInfo> request = new TypedRequest<>(apiEndpoint, params, null, OrderInfo.class);
        executeTask(request);
    }

    /**
     * 订单详情
     * @param orderNo 订单号
     */
    public void mallOrderDetail(String orderNo) {
        // Keyed only by orderNo, with no user id; the response is parsed as GoodsOrder.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_DETAIL;
        HashMap<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        TypedRequest<GoodsOrder> request = new TypedRequest<>(apiEndpoint, param, null, GoodsOrder.class);
        executeTask(request);
    }

    /**
     * 查询推荐码
     * @param userId 用户id，直接拼接在请求路径末尾
     */
    public void mallOrderReferer(final String userId) {
        // userId is both a parameter and appended to the path; unlike the other getPath overrides
        // in this class no "/" is inserted, so the path is the endpoint path immediately followed
        // by the id.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_REFERER;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        TypedRequest<RefererInfo> request = new TypedRequest<RefererInfo>(apiEndpoint,
                params, null, RefererInfo.class) {
            @Override
            public String getPath() {
                return super.getPath() + userId;
            }
        };
        executeTask(request);
    }

    /**
     * 确定当前推荐码
     * @param userId 用户id
     * @param refererCode 推荐码
     */
    public void mallOrderRefererConfirm(String userId, String refererCode) {
        // Sends the chosen refererCode for userId with no response class; neither value is
        // blank-checked.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_REFERER_CONFIRM;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("refererCode", refererCode);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 删除订单
     * @param userId 用户id
     * @param groupFlag 群组标记（1表示商城， 2表示积分商城）
     * @param orderNo 订单号
     */
    public void mallOrderDelete(String userId, String groupFlag, String orderNo) {
        // Delete, cancel and received all send the exact same userId, groupFlag and orderNo keys;
        // only the endpoint constant differs among the three.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("groupFlag", groupFlag);
        params.put("orderNo", orderNo);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 取消订单
     * @param userId 用户id
     * @param groupFlag 群组标记（1表示商城， 2表示积分商城）
     * @param orderNo 订单号
     */
    public void mallOrderCancel(String userId, String groupFlag, String orderNo) {
        // Same three parameters as mallOrderDelete; MALL_ORDER_CANCEL alone selects cancelling.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_CANCEL;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("groupFlag", groupFlag);
        params.put("orderNo", orderNo);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 确认收货
     * @param userId 用户id
     * @param groupFlag 群组标记（1表示商城， 2表示积分商城）
     * @param orderNo 订单号
     */
    public void mallOrderReceived(String userId, String groupFlag, String orderNo) {
        // Same three parameters again; MALL_ORDER_RECEIVED alone marks the order as received.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_ORDER_RECEIVED;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("groupFlag", groupFlag);
        params.put("orderNo", orderNo);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 商城图片
     * @param flag 商城轮播图标识（1表示商城， 2表示积分商城）
     */
    public void mallMiscImage(String flag) {
        // flag picks the carousel set; no response class is given, so the images are not mapped to
        // any bean type by this request.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_MISC_IMAGE;
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", flag);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);

    }

    /**
     * 下单前校验购物车中商品信息
     * @param userId 用户id
     * @param cartGoodsId 购物车商品id
     */
    public void mallCartGoodBalidate(String userId, String cartGoodsId) {
        // The Javadoc places this check before order creation, but nothing here ties it to
        // mallOrderCommit; it sends the same cartGoodsId and userId keys, and calling it first is
        // up to the caller.
        ApiEndpoint apiEndpoint = ApiEndpoint.MALL_CART_GOOD_VALIDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("cartGoodsId", cartGoodsId);
        params.put("userId", userId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 育婴师学院-查询培训类型列表
     * @param page 页码值
     */
    public void trainType(int page) {
        // Paged list of training types, parsed as TrainingTypeInfo; trainTypeInfo later returns
        // the same type for one id.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_TYPE;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TrainingTypeInfo> request = new TypedRequest<>(apiEndpoint, params, null, TrainingTypeInfo.class);
        executeTask(request);
    }

    /**
     * 育婴师学院-查询培训课程列表
     * @param startStatus 上课的状态
     * @param trainTypeId 培训类型id
     * @param page 页码值
     * @param isSigning 是否已报名，可不传
     */
    public void trainCourse(String startStatus, String trainTypeId, int page, String isSigning) {
        // startStatus is always put; trainTypeId and isSigning are dropped when blank, so leaving
        // trainTypeId empty sends no type filter key.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_COURSE;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("startStatus", startStatus);
        if (!isBlank(trainTypeId)) {
            params.put("trainTypeId", trainTypeId);
        }
        if (!isBlank(isSigning)) {
            params.put("isSigning", isSigning);
        }
        TypedRequest<TrainingCourseInfo> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseInfo.class);
        executeTask(request);
    }

    /**
     * 育婴师学院-查询培训课程详情
     * @param tciId 周期培训id
     * @param userId 报名培训用户id
     */
    public void trainCourseInfo(String tciId, String userId) {
        // tciId is always sent and userId is optional; the result is parsed as
        // TrainingCourseDetail.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_COURSE_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("tciId", tciId);
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        TypedRequest<TrainingCourseDetail> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseDetail.class);
        executeTask(request);
    }

    /**
     * 育婴师学院-查询培训类型详情
     * @param ttiId 系统培训类型id
     */
    public void trainTypeInfo(String ttiId) {
        // Single training type looked up by ttiId, parsed as TrainingTypeInfo.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_TYPE_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("ttiId", ttiId);
        TypedRequest<TrainingTypeInfo> request = new TypedRequest<>(apiEndpoint, params, null, TrainingTypeInfo.class);
        executeTask(request);
    }

    /**
     * 获取报名信息中学历信息
     * @param parentId 上级id，可不传
     */
    public void trainSignUpEducation(String parentId) {
        // With parentId blank the map is empty, so the endpoint is called with no parameters; with
        // a parentId only that key is sent. The result is parsed as TrainingCategory.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNUP_EDUCATION;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(parentId)) {
            params.put("parentId", parentId);
        }
        TypedRequest<TrainingCategory> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCategory.class);
        executeTask(request);
    }

    /**
     * 我报名的课程
     * @param userId 用户id
     * @param page 页码值
     */
    public void trainClassList(String userId, int page) {
        // Reuses TrainingCourseInfo, the row type of trainCourse, for the user's own sign-ups, ten
        // per page.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_CLASS_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("userId", userId);
        TypedRequest<TrainingCourseInfo> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseInfo.class);
        executeTask(request);
    }

    /**
     * 图片文件上传
     * @param file 文件路径，为空时不上传文件
     */
    public void trainSignUpUpload(String file) {
        // fileParams stays null when file is blank, so the request then carries neither file
        // entries nor plain parameters; it is still built and executed, just without a file map
        // attached.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNUP_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> fileParams = null;
        if (!isBlank(file)) {
            fileParams = new HashMap<>();
            fileParams.put("file", file);
        }
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, fileParams, null);
        executeTask(request);
    }

    /**
     * 课程报名登记资料保存
     * @param tsiUserId 用户id
     * @param tsuCourseId 课程id
     * @param tsiName 姓名
     * @param tsiPhone 手机号
     * @param tsiSex 性别
     * @param tsiIdCardNo 身份证号
     * @param tsiHomeProvince 省
     * @param tsiHomeCity 市
     * @param tsiHomeArea 地区
     * @param tsiWorkCompany 工作单位
     * @param tsiEducation 学历
     * @param oneSizePhoneImg 一寸照
     * @param cardBackImg 身份证反面
     * @param cardPositiveImg 身份证正面
     */
    public void trainSignUpSave(String tsiUserId, String tsuCourseId, String tsiName, String tsiPhone, String tsiSex, String tsiIdCardNo, String tsiHomeProvince, String tsiHomeCity, String tsiHomeArea, String tsiWorkCompany, String tsiEducation, String oneSizePhoneImg, String cardBackImg, String cardPositiveImg) {
        // The user, course, name, phone, sex and id card number fields are always put; home
        // province, city, area, work company and education are dropped when blank.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNUP_SAVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("tsiUserId", tsiUserId);
        params.put("tsuCourseId", tsuCourseId);
        params.put("tsiName", tsiName);
        params.put("tsiPhone", tsiPhone);
        params.put("tsiSex", tsiSex);
        params.put("tsiIdCardNo", tsiIdCardNo);
        if (!isBlank(tsiHomeProvince)) {
            params.put("tsiHomeProvince", tsiHomeProvince);
        }
        if (!isBlank(tsiHomeCity)) {
            params.put("tsiHomeCity", tsiHomeCity);
        }
        if (!isBlank(tsiHomeArea)) {
            params.put("tsiHomeArea", tsiHomeArea);
        }
        if (!isBlank(tsiWorkCompany)) {
            params.put("tsiWorkCompany", tsiWorkCompany);
        }
        if (!isBlank(tsiEducation)) {
            params.put("tsiEducation", tsiEducation);
        }
        // The three image values are put unguarded and go in the plain parameter map, not the file
        // map, so a missing image is sent as null or empty rather than omitted.
        params.put("oneSizePhoneImg", oneSizePhoneImg);
        params.put("cardBackImg", cardBackImg);
        params.put("cardPositiveImg", cardPositiveImg);

        // The save result is parsed as TrainingPayment.
        TypedRequest<TrainingPayment> request = new TypedRequest<>(apiEndpoint, params, null, TrainingPayment.class);
        executeTask(request);
    }

    /**
     * 育婴师学院-拉取报名详情
     * @param tsuCourseId 课程id
     * @param userId 用户id
     */
    public void trainSignUpGet(String tsuCourseId, String userId) {
        // trainSignUpGet and trainSignUpInfo send the same tsuCourseId/userId pair and both parse
        // TrainingCourseSchedule; only the endpoint differs.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNUP_GET;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("tsuCourseId", tsuCourseId);
        TypedRequest<TrainingCourseSchedule> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseSchedule.class);
        executeTask(request);
    }

    /**
     * 获取用户签到类型
     * @param signUpId 报名信息id
     * @param courseId 周期安排id
     */
    public void trainSignInType(String signUpId, String courseId) {
        // signUpId and courseId are both put unguarded; the response is parsed as SignStatus.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNIN_TYPE;
        HashMap<String, String> params = new HashMap<>();
        params.put("signUpId", signUpId);
        params.put("courseId", courseId);
        TypedRequest<SignStatus> request = new TypedRequest<>(apiEndpoint, params, null, SignStatus.class);
        executeTask(request);
    }

    /**
     * 获取用户签到记录
     * @param signUpId 报名信息id
     * @param courseId 周期安排id
     * @param status 签到状态，不传则默认全部
     * @param page 页码值
     */
    public void trainSignInList(String signUpId, String courseId, String status, int page) {
        // status is optional, and the if below has no braces, so only the single put directly
        // beneath it is conditional; a statement inserted between the if and that put would take
        // over the condition.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNIN_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("signUpId", signUpId);
        params.put("courseId", courseId);
        if (!isBlank(status))
            params.put("status", status);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<TrainingCourseSign> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseSign.class);
        executeTask(request);
    }

    /**
     * 课程签到
     * @param tcsiId 签到记录id，可不传
     * @param tcsiSignUpId 报名信息id
     * @param tcsiCourseId 周期安排id
     * @param address 签到地址
     * @param longitudePoint 经度点
     * @param latitudePoint 纬度点
     */
    public void trainSignInSave(String tcsiId, String tcsiSignUpId, String tcsiCourseId, String address, String longitudePoint, String latitudePoint) {
        // tcsiId is optional and dropped when blank; address and the two coordinate strings are
        // sent as given, so their formatting is left to the caller.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNIN_SAVE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(tcsiId)) {
            params.put("tcsiId", tcsiId);
        }
        params.put("tcsiSignUpId", tcsiSignUpId);
        params.put("tcsiCourseId", tcsiCourseId);
        params.put("address", address);
        params.put("longitudePoint", longitudePoint);
        params.put("latitudePoint", latitudePoint);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 育婴师学院-报名信息
     * @param tsuCourseId 课程id
     * @param userId 用户id
     */
    public void trainSignUpInfo(String tsuCourseId, String userId) {
        // Same pair and response type as trainSignUpGet, sent to TRAIN_SIGNUP_INFO instead.
        ApiEndpoint apiEndpoint = ApiEndpoint.TRAIN_SIGNUP_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("tsuCourseId", tsuCourseId);
        params.put("userId", userId);
        TypedRequest<TrainingCourseSchedule> request = new TypedRequest<>(apiEndpoint, params, null, TrainingCourseSchedule.class);
        executeTask(request);
    }

    /**
     * 申请认证
     *
     * @param userId     用户id
     * @param naaNannyId 申请人
     * @param naaAuthId  认证信息
     */
    public void nannyAuthenticationApplySave(String userId, String naaNannyId, String naaAuthId) {
        // The application is answered with a UnifiedOrder, so the save step yields an order object
        // rather than having no response class like the other certification calls.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_APPLY_SAVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("naaNannyId", naaNannyId);
        params.put("naaAuthId", naaAuthId);
        TypedRequest<UnifiedOrder> request = new TypedRequest<>(apiEndpoint, params, null, UnifiedOrder.class);
        executeTask(request);
    }

    /**
     * 查询认证申请
     *
     * @param nannyId 申请人
     * @param authId  认证信息
     * @param approved true 传 Y, false 传 N
     */
    public void nannyAuthenticationApplySelect(String nannyId, String authId, boolean approved) {
        // The boolean is mapped to the handlerStatus key: true sends "Y", false sends "N"; no
        // third state can be expressed through this method.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_APPLY_SELECT;
        HashMap<String, String> params = new HashMap<>();
        params.put("nannyId", nannyId);
        params.put("authId", authId);
        params.put("handlerStatus", approved ? "Y" : "N");
        TypedRequest<NannyAuth> request = new TypedRequest<>(apiEndpoint, params, null, NannyAuth.class);
        executeTask(request);
    }

    /**
     * 提交保险认证
     *
     * @param userId          用户id
     * @param naaNannyId      申请人id
     * @param naaAuthId       认证Id
     * @param naaAuthStartDate 申请开始日期
     * @param naaAuthEndDate  申请结束日期
     * @param url1            图片1
     * @param url2            图片2
     * @param url3            图片3
     */
    public void nannyAuthenticationApplyInsurance(String userId, String naaNannyId, String naaAuthId, String naaAuthStartDate, String naaAuthEndDate, String url1, String url2, String url3) {
        // url1 is always put, while url2, url3 and the two dates are optional. Example: only url1
        // and url3 non-blank sends url1 and url3 but no url2 key.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_APPLY_INSURANCE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("naaNannyId", naaNannyId);
        params.put("naaAuthId", naaAuthId);
        if (!isBlank(naaAuthStartDate)) {
            params.put("naaAuthStartDate", naaAuthStartDate);
        }
        if (!isBlank(naaAuthEndDate)) {
            params.put("naaAuthEndDate", naaAuthEndDate);
        }
        params.put("url1", url1);
        if (!isBlank(url2)) {
            params.put("url2", url2);
        }
        if (!isBlank(url3)) {
            params.put("url3", url3);
        }
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 修改申请
     *
     * @param userId          用户id
     * @param naaId           申请id
     * @param naaNannyId      申请人id
     * @param naaAuthId       认证Id
     * @param naaAuthStartDate 申请开始日期
     * @param naaAuthEndDate  申请结束日期
     * @param url1            图片1
     * @param url2            图片2
     * @param url3            图片3
     */
    public void nannyAuthenticationApplyUpdate(String userId, String naaId, String naaNannyId, String naaAuthId, String naaAuthStartDate, String naaAuthEndDate, String url1, String url2, String url3) {
        // Same optional rules as nannyAuthenticationApplyInsurance, plus naaId to select the
        // application being changed.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_APPLY_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("naaId", naaId);
        params.put("naaNannyId", naaNannyId);
        params.put("naaAuthId", naaAuthId);
        if (!isBlank(naaAuthStartDate)) {
            params.put("naaAuthStartDate", naaAuthStartDate);
        }
        if (!isBlank(naaAuthEndDate)) {
            params.put("naaAuthEndDate", naaAuthEndDate);
        }
        params.put("url1", url1);
        if (!isBlank(url2)) {
            params.put("url2", url2);
        }
        if (!isBlank(url3)) {
            params.put("url3", url3);
        }
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 取消认证申请
     *
     * @param applyId 申请id
     */
    public void nannyAuthenticationApplyCancel(String applyId) {
        // Only applyId is sent, and no response class is given.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_APPLY_CANCEL;
        HashMap<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 育婴师保证金选项说明
     */
    public void getNannyDepositDesc() {
        // Same single-article request as getQuestionNotice, with articleFlag NANNY_DEPOSIT_DESC
        // instead.
        ApiEndpoint apiEndpoint = ApiEndpoint.GET_SYSTEM_ARTICLE;

        HashMap<String, String> params = new HashMap<>();
        params.put("articleFlag", "NANNY_DEPOSIT_DESC");
        params.put("page", "1");
        params.put("pageSize", "1");
        TypedRequest<ApaArticle> request = new TypedRequest<>(apiEndpoint, params, null, ApaArticle.class);
        executeTask(request);
    }

    /**
     * 进行视频上传
     * @param recordId 记录id
     * @param showMode 显示方式
     * @param video 文件源
     */
    public void spaceVideoUpload( String recordId, String showMode,String video) {
        // The file key here is "video", not "videoFile" as in topicVideoUpload, and the id key is
        // recordId; each upload method uses its own key names, so they are not interchangeable.
        ApiEndpoint apiEndpoint = ApiEndpoint.SPACE_VIDEO_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("showMode", showMode);

        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("video", video);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, fileParams, null);
        executeTask(request);
    }

    /**
     * 育婴宝典首页视频列表
     * @param userId 用户Id，可不传
     * @param inoculationStateId 接种状态id
     * @param page 页码值
     */
    public void videoUserList( String userId, String inoculationStateId, int page) {
        // inoculationStateId is always put while userId is optional; ten rows per page, parsed as
        // VideoListInfo.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_USER_LIST;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("inoculationStateId", inoculationStateId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<VideoListInfo> request = new TypedRequest<>(apiEndpoint, params, null, VideoListInfo.class);
        executeTask(request);
    }

    /**
     * 育婴宝典首页视频二级分类
     * @param userId 用户Id
     * @param inoculationStateId 接种状态id
     * @param vtiId 视频类型id
     * @param threeLevelStr 三级分类
     * @param page 页码值
     * @param pageSize 每页显示记录数
     */
    public void videoSecondLevel(String userId, String inoculationStateId, String vtiId, String threeLevelStr, int page, int pageSize) {
        // The only method in this class that takes pageSize from the caller; page 2 with pageSize
        // 20 sends page="2" and pageSize="20". userId and threeLevelStr are optional, vtiId is
        // always put.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_SECOND_LEVEL;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("inoculationStateId", inoculationStateId);
        params.put("vtiId", vtiId);
        if (!isBlank(threeLevelStr)) {
            params.put("threeLevelStr", threeLevelStr);
        }
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        TypedRequest<VideoItem> request = new TypedRequest<>(apiEndpoint, params, null, VideoItem.class);
        executeTask(request);
    }

    /**
     * 视频详情信息
     * @param userId 用户ID,未登录传空
     * @param videoId 视频ID
     */
    public void videoDetails(String userId, String videoId) {
        // roleFlag is fixed at "U" for every call; userId is optional and videoId is always sent.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_DETAILS;
        HashMap<String, String> params = new HashMap<>();
        params.put("roleFlag", "U");
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("videoId", videoId);
        TypedRequest<VideoItem> request = new TypedRequest<>(apiEndpoint, params, null, VideoItem.class);
        executeTask(request);
    }

    /**
     * 分享次数统计
     * @param userId 用户ID,未登录传空
     * @param viId 视频Id
     */
    public void videoShare(String userId, String viId) {
        // Share counting is keyed by viId, a different key name from the videoId used by
        // videoDetails.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_SHARE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("viId", viId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 查询评论列表
     * @param page 页码值
     * @param userId 用户编号
     * @param videoId 视频id
     * @param commentId 评论Id，可不传
     */
    public void videoComment(int page, String userId, String videoId, String commentId) {
        // commentId is optional; when non-blank it is sent alongside videoId, and rows are parsed
        // as CommentItem.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_COMMENT;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("videoId", videoId);
        if (!isBlank(commentId)) {
            params.put("commentId", commentId);
        }
        TypedRequest<CommentItem> request = new TypedRequest<>(apiEndpoint, params, null, CommentItem.class);
        executeTask(request);
    }

    /**
     * 评论点赞
     * @param userId 用户ID,未登录传空
     * @param commentId 评论ID
     * @param likeAction 点赞动作
     */
    public void videoCommentLike(String userId, String commentId, String likeAction) {
        // The like direction comes from likeAction, which is always put; the result is parsed as
        // CommentItem rather than left untyped.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_COMMENT_LIKE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("commentId", commentId);
        params.put("likeAction", likeAction);
        TypedRequest<CommentItem> request = new TypedRequest<>(apiEndpoint, params, null, CommentItem.class);
        executeTask(request);
    }

    /**
     * 新增评论
     * @param userId 登录人用户userId
     * @param videoId  视频Id
     * @param isAuthor  是否是作者回复
     * @param parentCommentId  父级评论Id
     * @param replyCommentId  回复的哪个评论
     * @param content 评论内容
     */
    public void videoCommentSubmit(String userId, String videoId, String isAuthor,
                                   String parentCommentId, String replyCommentId,
                                   String content) {
        // userId, isAuthor, parentCommentId and replyCommentId are all optional, so a call with
        // both comment ids blank sends neither key; videoId and content are always put.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_COMMENT_SUBMIT;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("videoId", videoId);

        if (!isBlank(isAuthor)) {
            params.put("isAuthor", isAuthor);
        }
        if (!isBlank(parentCommentId)) {
            params.put("parentCommentId", parentCommentId);
        }
        if (!isBlank(replyCommentId)) {
            params.put("replyCommentId", replyCommentId);
        }
        params.put("content", content);
        TypedRequest<CommentItem> request = new TypedRequest<>(apiEndpoint, params, null, CommentItem.class);
        executeTask(request);
    }

    /**
     * 视频搜索关键词
     *
     * @param content 搜索关键词
     * @param page 页码值
     * @param userId 用户ID,未登录传空
     */
    public void videoSearch(String userId, String content, int page) {
        // The signature order is userId, content, page, while the Javadoc lists content first; map
        // order does not matter, but positional arguments do.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_SEARCH;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("content", content);
        params.put("page", page + "");
        params.put("pageSize", "10");

        TypedRequest<VideoItem> request = new TypedRequest<>(apiEndpoint, params, null, VideoItem.class);
        executeTask(request);
    }

    /**
     * 用户关注与取消关注
     *
     * @param userId 用户ID,未登录传空
     * @param doctorId 医生ID
     */
    public void userFollowUpdate(String userId, String doctorId) {
        // No follow or unfollow flag is sent, only userId when non-blank and doctorId; compare
        // questionUserFollowChange, which passes an explicit follow value.
        ApiEndpoint apiEndpoint = ApiEndpoint.USER_FOLLOW_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("doctorId", doctorId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 用户删除评论
     *
     * @param userId 用户ID,未登录传空
     * @param commentId 评论ID
     */
    public void videoCommentDelete(String userId, String commentId) {
        // userId is dropped when blank, so the request may carry only commentId.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_COMMENT_DELETE;
        HashMap<String, String> params = new HashMap<>();
        if (!isBlank(userId)) {
            params.put("userId", userId);
        }
        params.put("commentId", commentId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 视频点赞记录保存
     *
     * @param vlrUserId 用户ID
     * @param vlrVideoId 视频ID
     * @param number  点赞动作
     */
    public void likeRecordSave(String vlrUserId, String vlrVideoId, String number) {
        // number carries the like action exactly as the caller gives it, and the result is parsed
        // as VideoItem.
        ApiEndpoint apiEndpoint = ApiEndpoint.LIKE_RECORD_SAVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("vlrUserId", vlrUserId);
        params.put("vlrVideoId", vlrVideoId);
        params.put("number", number);

        TypedRequest<VideoItem> request = new TypedRequest<>(apiEndpoint, params, null, VideoItem.class);
        executeTask(request);
    }

    /**
     * 播放记录次数统计
     *
     * @param vlrUserId 用户ID
     * @param vlrVideoId 视频ID
     */
    public void videoPlayRecord(String vlrUserId, String vlrVideoId) {
        // number is fixed at "1" here, while likeRecordSave takes it from the caller; both methods
        // use the vlrUserId/vlrVideoId keys.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_PLAY_RECORD;
        HashMap<String, String> params = new HashMap<>();
        params.put("vlrUserId", vlrUserId);
        params.put("vlrVideoId", vlrVideoId);
        params.put("number", "1");

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 热门关键词列表
     *
     * @param inoculationStateId 接种状态id
     */
    public void videoHotKeywordList(String inoculationStateId) {
        // Hot keywords for one inoculationStateId, parsed as HealthKnowledgeItem.
        ApiEndpoint apiEndpoint = ApiEndpoint.VIDEO_HOT_KEYWORD_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("inoculationStateId", inoculationStateId);

        TypedRequest<HealthKnowledgeItem> request = new TypedRequest<>(apiEndpoint, params, null, HealthKnowledgeItem.class);
        executeTask(request);
    }

    /**
     * 育婴师服务日志题目信息
     * @param groupFlag 题目标记
     */
    public void nannyServiceSubjectSelect(String groupFlag) {
        // groupFlag picks the subject set; the response is parsed as LogSubjectResult.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_SUBJECT_SELECT;
        HashMap<String, String> params = new HashMap<>();
        params.put("groupFlag", groupFlag);

        TypedRequest<LogSubjectResult> request = new TypedRequest<>(apiEndpoint, params, null, LogSubjectResult.class);
        executeTask(request);
    }

    /**
     * 日志-获取服务日志
     * @param userId 用户id
     * @param nannyId 育婴师id
     * @param serviceOrderId 订单id
     * @param date 日期
     * @param isSynthesize 合成信息(Y or N)
     */
    public void nannyServiceLogDetailSelect(String userId, String nannyId, String serviceOrderId, String date, String isSynthesize) {
        // date is optional and dropped when blank; isSynthesize is always put, even when null, and
        // the result is parsed as ServiceLogResult.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_LOG_DETAIL_SELECT;
        HashMap<String, String> params = new HashMap<>();

        params.put("userId", userId);
        params.put("nannyId", nannyId);
        params.put("serviceOrderId", serviceOrderId);
        if (!isBlank(date)) {
            params.put("date", date);
        }
        params.put("isSynthesize", isSynthesize);

        TypedRequest<ServiceLogResult> request = new TypedRequest<>(apiEndpoint, params, null, ServiceLogResult.class);
        executeTask(request);
    }

    /**
     * 日志-日志保存/合成服务日志
     * @param userId 用户id
     * @param nannyId 育婴师id
     * @param serviceOrderId 订单id
     * @param subjectResultJson 提交题目json
     * @param isSynthesize 合成信息(Y or N)
     * @param sldEvaluate 育婴师评价
     * @param nslFeedback 用户建议
     */
    public void nannyServiceLogDetailSave(String userId, String nannyId, String serviceOrderId,
                                          String subjectResultJson, String isSynthesize,
                                          String sldEvaluate, String nslFeedback) {
        // subjectResultJson is sent as a ready-made string in the plain parameters; this method
        // neither builds nor checks it. sldEvaluate and nslFeedback are the only optional keys.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_LOG_DETAIL_SAVE;
        HashMap<String, String> params = new HashMap<>();

        params.put("userId", userId);
        params.put("nannyId", nannyId);
        params.put("serviceOrderId", serviceOrderId);
        params.put("subjectResultJson", subjectResultJson);
        params.put("isSynthesize", isSynthesize);
        if (!isBlank(sldEvaluate)) {
            params.put("sldEvaluate", sldEvaluate);
        }
        if (!isBlank(nslFeedback)) {
            params.put("nslFeedback", nslFeedback);
        }

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 服务日志明细更新
     * @param sldId 明细id
     * @param sldEvaluate 评价
     * @param serviceLogId 服务日志id
     */
    public void nannyServiceLogDetailUpdate(String sldId, String sldEvaluate, String serviceLogId) {
        // All three fields are unguarded, so an empty sldEvaluate is sent as the new value rather
        // than dropped.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_LOG_DETAIL_UPDATE;
        HashMap<String, String> params = new HashMap<>();

        params.put("sldId", sldId);
        params.put("sldEvaluate", sldEvaluate);
        params.put("serviceLogId", serviceLogId);

        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null, null);
        executeTask(request);
    }

    /**
     * 服务日志明细列表
     * @param userId 用户id
     * @param nannyId 育婴师id
     * @param serviceOrderId 订单id
     * @param page 页码值
     */
    public void nannyServiceLogDetailList(String userId, String nannyId, String serviceOrderId,
                                          int page) {
        // Paged detail list for the same userId, nannyId and serviceOrderId triple used by the
        // select and save calls, parsed as ServiceLogEvaluation.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_LOG_DETAIL_LIST;
        HashMap<String, String> params = new HashMap<>();

        params.put("userId", userId);
        params.put("nannyId", nannyId);
        params.put("serviceOrderId", serviceOrderId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        TypedRequest<ServiceLogEvaluation> request = new TypedRequest<>(apiEndpoint, params, null,
                ServiceLogEvaluation.class);
        executeTask(request);
    }

    /**
     * 查询育婴师电话号码
     * @param nannyId 育婴师id
     */
    public void nannyServiceLogDetailPhone(String nannyId) {
        // Only nannyId is sent; the response is parsed as ContactInfo.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_SERVICE_LOG_DETAIL_PHONE;
        HashMap<String, String> params = new HashMap<>();

        params.put("nannyId", nannyId);
        TypedRequest<ContactInfo> request = new TypedRequest<>(apiEndpoint, params, null,
                ContactInfo.class);
        executeTask(request);
    }

    /**
     * 育婴师认证退款申请
     * @param nannyId 育婴师Id
     */
    public void nannyAuthenticationRefundApply(String nannyId) {
        // Only nannyId is sent, and no response class is given.
        ApiEndpoint apiEndpoint = ApiEndpoint.NANNY_AUTHENTICATION_REFUND_APPLY;
        HashMap<String, String> params = new HashMap<>();

        params.put("nannyId", nannyId);
        TypedRequest<Object> request = new TypedRequest<>(apiEndpoint, params, null,
                null);
        executeTask(request);
    }
}
