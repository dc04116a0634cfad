/*
 * Builds and sends the client's HTTP requests to its backend, one public method per endpoint. Each
 * method puts its arguments into a string-keyed form map and picks an endpoint descriptor, an
 * optional file map and a result bean class. It wraps them in a task and passes the task to
 * executeTask. Most methods use the statically imported DemoHttpInformation constants with
 * DemoNetTask. The rest build an inline RaldenoHttpInformation whose path is a constant's path
 * with the ids appended, and send an empty map through RaldenoNetTask. Every call builds fresh
 * maps and shares no state with other calls, so the methods can be called in any order;
 * logNoDesData writes a map to the debug log as key=value text.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import static com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation.*;

import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.bean.AboutmeBean;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertBean;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertisementBean;
import com.raldeno.maternitymatron_inhabitant.bean.AlbumListBean;
import com.raldeno.maternitymatron_inhabitant.bean.BalanceInfoBean;
import com.raldeno.maternitymatron_inhabitant.bean.BalanceRecordBean;
import com.raldeno.maternitymatron_inhabitant.bean.BankCardBean;
import com.raldeno.maternitymatron_inhabitant.bean.BannerBean;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomBean;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomTypeBean;
import com.raldeno.maternitymatron_inhabitant.bean.ConfinementListBean;
import com.raldeno.maternitymatron_inhabitant.bean.EarnIntegralBean;
import com.raldeno.maternitymatron_inhabitant.bean.ExamAnswerBean;
import com.raldeno.maternitymatron_inhabitant.bean.ExamBean;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeBean;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrderDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.GrowthAlbumDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.GrowthPicBean;
import com.raldeno.maternitymatron_inhabitant.bean.GrowthSpaceBean;
import com.raldeno.maternitymatron_inhabitant.bean.HeadLinesBean;
import com.raldeno.maternitymatron_inhabitant.bean.HospitalDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.IntegralManangeBean;
import com.raldeno.maternitymatron_inhabitant.bean.IntegralShopDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.LiveBean;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.bean.MealDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.MessageBean;
import com.raldeno.maternitymatron_inhabitant.bean.MsgBoardBean;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.NannyCompanyBean;
import com.raldeno.maternitymatron_inhabitant.bean.NannyListBean;
import com.raldeno.maternitymatron_inhabitant.bean.NannycompanyDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.NurseryBean;
import com.raldeno.maternitymatron_inhabitant.bean.NurseryDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.PregnantDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.PregnantListBean;
import com.raldeno.maternitymatron_inhabitant.bean.ProvinceBean;
import com.raldeno.maternitymatron_inhabitant.bean.ReviewClassBean;
import com.raldeno.maternitymatron_inhabitant.bean.ShopBean;
import com.raldeno.maternitymatron_inhabitant.bean.SignExplainBean;
import com.raldeno.maternitymatron_inhabitant.bean.StatisticsBean;
import com.raldeno.maternitymatron_inhabitant.bean.SubmitOrderBean;
import com.raldeno.maternitymatron_inhabitant.bean.SystemAdvertBean;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDialogBean;
import com.raldeno.maternitymatron_inhabitant.bean.SystemIcon;
import com.raldeno.maternitymatron_inhabitant.bean.TrainGroupBean;
import com.raldeno.maternitymatron_inhabitant.bean.TrainTypeBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccountBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.bean.VersionBean;
import com.raldeno.maternitymatron_inhabitant.bean.WXPayBean;
import com.raldeno.maternitymatron_inhabitant.bean.WithdrawRecordBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.MyHeardQuestionBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.MyQuestionListBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionAnswerListBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionDetailBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionDocInfoBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionOrderBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionVoiceBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.UserHistoryCountBean;
import com.cyrevo.framework.net.RaldenoHttpInformation;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.AppLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求类
 */
public class MaternityMatronNetwork extends RaldenoNetWorker {

    private Context mContext;

    public MaternityMatronNetwork(Context context) {
        // The superclass gets the context first; the same reference is then kept in mContext, the
        // only field this class declares.
        super(context);
        mContext = context;
    }

    /**
     * 自动登录
     */
    @Override
    public void autoLogin() {

    }

    /**
     * 获取验证码
     * 
     * @param phone
     * @param dtm
     * @param bz
     */
    public void getYZM(String phone, String dtm, String bz) {
        // The caller supplies bz, so one method serves every code purpose; getEditPhoneYZM is the
        // variant that fixes bz to "1" for a phone change. The three values are added without
        // checks, so a null phone goes to NetParam as it is.
        DemoHttpInformation information = GET_YZM;
        // NetParam collects the pairs, and getHashMap hands the finished map to the task below, so
        // every add must happen before that call.
        NetParam params = new NetParam();
        params.add("bz", bz);
        params.add("phone", phone);
        params.add("dtm", dtm);
        // Argument order used for every task in this class: endpoint descriptor, form parameters,
        // file map (null when nothing is uploaded), then the result class, which is null here.
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 登录
     * 
     * @param phone
     * @param pwd
     */
    public void login(String phone, String pwd) {
        // The credentials come from the caller; userFlag and device are constants added on every
        // call, with the same values loginByOpenid sends, so both login paths identify the client
        // the same way.
        DemoHttpInformation information = LOGIN;
        NetParam params = new NetParam();
        params.add("phone", phone);
        params.add("password", pwd);
        // A literal "U" is sent on each login. The shown code never sends any other userFlag
        // value.
        params.add("userFlag", "U");
        params.add("device", "Android");
        // The response is typed as UserBean, the same class register, resetPassword and the
        // third-party login methods use.
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                UserBean.class);
        executeTask(task);
    }

    /**
     * 注册
     * 
     * @param phone
     * @param pwd
     * @param code
     * @param registerCode
     */
    public void register(String phone, String pwd, String code, String registerCode) {
        // Phone, password and SMS code are always sent; the optional registerCode is the only
        // field that can be left out.
        DemoHttpInformation information = REGISTER;
        NetParam params = new NetParam();
        params.add("password", pwd);
        params.add("phone", phone);
        params.add("code", code);
        // When isNull flags registerCode, the key is left out of the map entirely rather than sent
        // with that value.
        if (!isNull(registerCode)) {
            params.add("registerCode", registerCode);
        }
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                UserBean.class);
        executeTask(task);
    }

    /**
     * 区域获取
     * 
     * @param area
     * @param areaLevel
     */
    public void getProvince(String area, String areaLevel) {
        // Builds a plain HashMap instead of a NetParam. Both values are put even when null, since
        // HashMap accepts null values.
        DemoHttpInformation information = GET_PROVINCE;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("area", area);
        params.put("areaLevel", areaLevel);
        DemoNetTask task = new DemoNetTask(information, params, null, ProvinceBean.class);
        executeTask(task);
    }
    
    /**
     * 区域获取
     */
    public void getOnlyProvince() {
        // Sends an empty map. The response is typed as the nested ProvinceBean.CityListBean, the
        // same type getAreaList uses, and not the outer ProvinceBean that getProvince asks for.
        DemoHttpInformation information = GET_PROVINCE_ONLY;
        HashMap<String, String> params = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, params, null, ProvinceBean.CityListBean.class);
        executeTask(task);
    }

    /**
     * 获取区域列表
     * 
     * @param areaid
     * @param arealv
     */
    public void getAreaList(String areaid, String arealv, String containThis) {
        // areaid and arealv are always sent. containThis is optional and only goes out when isNull
        // does not flag it.
        DemoHttpInformation information = GET_AREA_LIST;
        NetParam params = new NetParam();
        params.add("areaid", areaid);
        params.add("arealv", arealv);
        // Leaving containThis out, instead of sending it, keeps the request to the two required
        // keys.
        if (!isNull(containThis)) {
            params.add("containThis", containThis);
        }
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, ProvinceBean.CityListBean.class);
        executeTask(task);
    }

    /**
     * 找回密码
     * 
     * @param phone
     * @param pwd
     * @param code
     */
    public void resetPassword(String phone, String pwd, String code) {
        // Uses the code-based form: phone, new password and SMS code, with action fixed to
        // "forget". editUserPassword sends action "modify" and an old password instead of a code.
        DemoHttpInformation information = RESET_PASSWORD;
        NetParam params = new NetParam();
        params.add("password", pwd);
        params.add("phone", phone);
        params.add("code", code);
        // The action value is a literal, so a caller cannot use this method for a different
        // action.
        params.add("action", "forget");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                UserBean.class);
        executeTask(task);
    }

    /**
     * 获取广告栏
     * 
     * @param area
     * @param position
     */
    public void getBanner(String area, String position) {
        // area and position are sent as given, and nulls are put into the map unchanged.
        DemoHttpInformation information = GET_BANNER;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("area", area);
        params.put("position", position);
        DemoNetTask task = new DemoNetTask(information, params, null, BannerBean.class);
        executeTask(task);
    }

    /**
     * 获取保姆列表
     * 
     * @param area
     */
    public void getNannyList(String area) {
        // A single area filter is sent; the result is typed as NannyListBean.
        DemoHttpInformation information = GET_NANNY_LIST;
        NetParam params = new NetParam();
        params.add("area", area);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                NannyListBean.class);
        executeTask(task);
    }

    /**
     * 医院详情
     * 
     * @param hospitalid
     * @param area
     */
    public void hospitalDetail(String hospitalid, String area) {
        // Either filter may be left out. If isNull flags both, the request carries no parameters
        // at all.
        DemoHttpInformation information = HOSPITAL_DETAIL;
        NetParam params = new NetParam();
        // mapParams only feeds the log call below. It holds whatever the last add that ran
        // returned, and stays null when neither add runs.
        HashMap<String, String> mapParams = null;
        if (!isNull(hospitalid)) {
            mapParams = params.add("hospitalid", hospitalid);
        }
        // When both values are present, mapParams ends up with the return of this second add.
        if (!isNull(area)) {
            mapParams = params.add("area", area);
        }
        // The task takes params.getHashMap(), not mapParams, so what is sent never depends on
        // which add ran last.
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                HospitalDetailBean.class);
        // Logging runs after the task is built and before it is sent. A null mapParams makes
        // logNoDesData write only its header line.
        logNoDesData(mapParams);
        executeTask(task);
    }

    /**
     * 在线挂号
     * 
     * @param hospitalid
     */
    public void hospitalGH(String hospitalid) {
        // Only hospitalid is sent. The response uses HospitalDetailBean, the same type
        // hospitalDetail uses.
        DemoHttpInformation information = HOSPITAL_GH;
        NetParam params = new NetParam();
        params.add("hospitalid", hospitalid);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                HospitalDetailBean.class);
        executeTask(task);
    }

    /**
     * 使用第三方平台账号登录
     * 
     * @param openid
     */
    public void loginByOpenid(String openid, String platform) {
        // The key is "openId" while the parameter is openid. userFlag and device repeat the
        // constants login sends, so both login paths add the same flags.
        DemoHttpInformation information = LOGIN_BY_OPENID;
        NetParam params = new NetParam();
        params.add("openId", openid);
        params.add("platform", platform);
        params.add("userFlag", "U");
        params.add("device", "Android");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                UserBean.class);
        executeTask(task);
    }

    /**
     * 绑定用户和第三方账号
     * 
     * @param openId
     * @param phone
     * @param code
     * @param nickname
     */
    public void bindUserWx(String openId, String password, String phone, String code,
            String nickname, String platform) {
        // openId, password, phone, code and platform are always sent. Only the nickname is
        // optional, and the response is typed as UserBean.
        DemoHttpInformation information = BIND_USER_WX;
        NetParam params = new NetParam();
        params.add("openId", openId);
        params.add("password", password);
        params.add("phone", phone);
        params.add("code", code);
        params.add("platform", platform);
        // The nickname key is left out when isNull flags it, so the request can still go out
        // without one.
        if (!isNull(nickname)) {
            params.add("nickname", nickname);
        }
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                UserBean.class);
        executeTask(task);
    }

    /**
     * 获取课堂列表
     */
    public void getClassList(String area, String type, String zbState, int page,
            String keyword, String userId, String roomTypeId) {
        // The page int becomes text by string concatenation, so page 2 is sent as "2". No pageSize
        // is set here, unlike getHomeClassList, which fixes it to 3.
        DemoHttpInformation information = GET_CLASS_LIST;
        NetParam params = new NetParam();
        params.add("area", area);
        params.add("type", type);
        params.add("zbState", zbState);
        params.add("page", page + "");
        // Appending "" leaves the keyword string as it is. The key is skipped whenever isNull
        // flags the keyword.
        if (!isNull(keyword)) {
            params.add("keyword", keyword + "");
        }
        // roomTypeId is handled the same way: it is left out when flagged, and its value is
        // otherwise sent as given.
        if (!isNull(roomTypeId)) {
            params.add("roomTypeId", roomTypeId + "");
        }
        // userId is added with no check, after the optional keys, so a null userId still goes to
        // NetParam.
        params.add("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                ClassroomBean.class);
        executeTask(task);
    }

    /**
     * 获取首页课堂列表
     */
    public void getHomeClassList(String area, String type, String zbState) {
        // Uses the same GET_CLASS_LIST endpoint as getClassList, with the paging fixed: page "1"
        // and pageSize "3" always ask for the first three entries only.
        DemoHttpInformation information = GET_CLASS_LIST;
        NetParam params = new NetParam();
        params.add("area", area);
        params.add("type", type);
        params.add("zbState", zbState);
        // These literals replace the caller-controlled paging of getClassList. No keyword, room
        // type or user is sent.
        params.add("page", "1");
        params.add("pageSize", "3");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                ClassroomBean.class);
        executeTask(task);
    }

    /**
     * 课堂详情
     * 
     * @param classid
     * @param way
     */
    public void getClassDel(String classid, String way) {
        // classid and way are put without checks, and the response is typed as
        // ClassroomDetailBean.
        DemoHttpInformation information = GET_CLASS_DEL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classid", classid);
        params.put("way", way);
        DemoNetTask task = new DemoNetTask(information, params, null, ClassroomDetailBean.class);
        executeTask(task);
    }

    /**
     * 获直播流
     */
    public void selPlayStream(String classId, String token) {
        // classId is always sent. The token is optional, so a caller without one still gets a
        // request with classId alone.
        DemoHttpInformation information = SEL_PLAY_STREAM;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classId", classId);
        if (!isNull(token)) {
            params.put("token", token);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, LiveBean.class);
        executeTask(task);
    }

    /**
     * 查询直播流状态
     */
    public void selStreamStatus(String id) {
        // The endpoint constant is named sel_STREAM_STATUS. Only the id is sent, and no result
        // class is given.
        DemoHttpInformation information = sel_STREAM_STATUS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 课堂留言--发表留言
     */
    public void msgBoardAdd(String classRoomId, String userId, String content) {
        // bz is fixed to "user" on every post, so the caller only controls the room, the user and
        // the text.
        DemoHttpInformation information = MSG_BOARD_ADD;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        params.put("userId", userId);
        params.put("content", content);
        params.put("bz", "user");
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 课堂留言--删除尚自己留言
     */
    public void msgBoardDel(String boardId) {
        // Only the boardId is sent; the request carries no user id.
        DemoHttpInformation information = MSG_BOARD_DEL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("boardId", boardId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 留言板列表
     */
    public void msgBoardList(String classRoomId, int pageIndex, String queryType) {
        // Paging depends on queryType. For "1" the request always asks for page 1 and ignores
        // pageIndex; for any other value pageIndex is used. With pageSize 10 and pageIndex 3,
        // queryType "1" sends pageIndex "1" and queryType "2" sends "3".
        DemoHttpInformation information = MSG_BOARD_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        // Calling equals on the literal keeps this line from throwing on a null queryType. A null
        // takes the else branch.
        if ("1".equals(queryType)) {
            params.put("pageSize", "10");
            params.put("pageIndex", "1");
        } else {
            params.put("pageSize", "10");
            params.put("pageIndex", pageIndex + "");
        }
        // queryType itself is also sent, including when it is null.
        params.put("queryType", queryType);
        DemoNetTask task = new DemoNetTask(information, params, null, MsgBoardBean.class);
        executeTask(task);
    }

    /**
     * 获取未读讲师消息个数
     */
    public void msgBoardCount(String classRoomId) {
        // Only classRoomId is sent, and no result class is given.
        DemoHttpInformation information = MSG_BOARD_COUNT;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 讲师消息已读
     */
    public void msgBoardLinked(String boardId, String userId, String classRoomId) {
        // All three ids are sent unconditionally, and no result class is given.
        DemoHttpInformation information = MSG_BOARD_LINKED;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("boardId", boardId);
        params.put("userId", userId);
        params.put("classRoomId", classRoomId);

        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 回播
     * 
     * @param classid
     */
    public void reviewClass(String classid) {
        // Sends the classid and types the response as ReviewClassBean.
        DemoHttpInformation information = REVIEW_CLASS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classid", classid);
        DemoNetTask task = new DemoNetTask(information, params, null, ReviewClassBean.class);
        executeTask(task);
    }

    /**
     * 课堂数据统计
     */
    public void statistic(String classRoomId) {
        // One key, classRoomId, and the response is typed as StatisticsBean.
        DemoHttpInformation information = STATISTIC;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        DemoNetTask task = new DemoNetTask(information, params, null, StatisticsBean.class);
        executeTask(task);
    }

    /**
     * 用户课堂考试列表
     */
    public void examList(String classRoomId) {
        // Lists exams by room only; no user id is sent, unlike getPagerId.
        DemoHttpInformation information = EXAM_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        DemoNetTask task = new DemoNetTask(information, params, null, ExamBean.class);
        executeTask(task);
    }

    /**
     * 获取试卷题目
     */
    public void getPagerId(String classRoomId, String userId) {
        // Needs both the room and the user. No result class is given, unlike examList and
        // submitExam.
        DemoHttpInformation information = GET_PAGER_ID;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classRoomId", classRoomId);
        params.put("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 提交考试答案
     */
    public void submitExam(String answers, String historyId) {
        // All answers travel as one string in the answers field, together with historyId, and the
        // response is typed as ExamAnswerBean.
        DemoHttpInformation information = SUBMIT_EXAM;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("answers", answers);
        params.put("historyId", historyId);
        DemoNetTask task = new DemoNetTask(information, params, null, ExamAnswerBean.class);
        executeTask(task);
    }

    /**
     * 广告商列表
     */
    public void getAdvertList(String area) {
        // Uses NetParam with a single area key and types the response as AdvertBean.
        DemoHttpInformation information = GET_ADVERT_LIST;
        NetParam param = new NetParam();
        param.add("area", area);
        DemoNetTask task = new DemoNetTask(information, param.getHashMap(), null,
                AdvertBean.class);
        executeTask(task);
    }

    /**
     * 保姆圈列表（分页）
     */
    public void getNewsList(String area, String keyword, int page) {
        // area and page are always sent, and page 1 goes out as "1". keyword is left out when
        // isNull flags it.
        DemoHttpInformation information = GET_NEWS_LIST;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("area", area);
        if (!isNull(keyword)) {
            param.put("keyword", keyword);
        }
        param.put("page", page + "");
        DemoNetTask task = new DemoNetTask(information, param, null, NurseryBean.class);
        executeTask(task);
    }

    /**
     * 保姆圈详情
     */
    public void getNewsDel(String newsid) {
        // A single newsid key; the response is typed as NurseryDetailBean.
        DemoHttpInformation information = GET_NEWS_DEL;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("newsid", newsid);
        DemoNetTask task = new DemoNetTask(information, param, null, NurseryDetailBean.class);
        executeTask(task);
    }

    /**
     * 用户修改密码
     */
    public void editUserPassword(String phone, String oldPassword, String password) {
        // Sends the old and the new password with action "modify". resetPassword uses a different
        // endpoint and action, and takes a code instead of the old password.
        DemoHttpInformation information = EDIT_USER_PWD;
        NetParam param = new NetParam();
        param.add("phone", phone);
        param.add("password", password);
        param.add("oldPassword", oldPassword);
        param.add("action", "modify");
        DemoNetTask task = new DemoNetTask(information, param.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 关于我们
     */
    public void getAboutme() {
        // Sends an empty map and types the response as AboutmeBean.
        DemoHttpInformation information = GET_ABOUTME;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, hashMap, null, AboutmeBean.class);
        executeTask(task);
    }

    /**
     * 问题反馈
     */
    public void addFeedBack(String userid, String content) {
        // The response is typed as UserBean, the same class the account methods use.
        DemoHttpInformation information = ADD_FEEDBACK;
        NetParam params = new NetParam();
        params.add("userid", userid);
        params.add("content", content);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, UserBean.class);
        executeTask(task);
    }

    /**
     * 版本检测
     */
    public void checkVersion(String version) {
        // deviceType is always "1" from this client, and only version varies between calls.
        DemoHttpInformation information = CHECK_VERSION;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", version);
        params.put("deviceType", "1");
        DemoNetTask task = new DemoNetTask(information, params, null, VersionBean.class);
        executeTask(task);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userid) {
        // Uses the lower-case key "userid". Other methods in this class send "userId", so keep the
        // exact key when copying code.
        DemoHttpInformation information = GET_USER_INFO;
        NetParam params = new NetParam();
        params.add("userid", userid);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, UserBean.class);
        executeTask(task);
    }

    /**
     * 修改用户信息
     */
    public void editDocInfo(String userid, String nickname, String sex, String birthday,
            String area, String headimg) {
        // userid is always sent. Each of nickname, sex, birthday and area is added only when
        // isNull does not flag it, so a caller can change a single field by passing the others as
        // absent.
        DemoHttpInformation information = EDIT_USER_INFO;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        if (!isNull(nickname)) {
            params.put("nickname", nickname);
        }
        if (!isNull(sex)) {
            params.put("sex", sex);
        }
        if (!isNull(birthday)) {
            params.put("birthday", birthday);
        }
        if (!isNull(area)) {
            params.put("area", area);
        }
        // The image goes into a separate file map under the key "headimg" and not into params. The
        // map stays null when there is no image, which turns the request into a plain form
        // request.
        HashMap<String, String> file = null;
        if (!isNull(headimg)) {
            file = new HashMap<String, String>();
            file.put("headimg", headimg);
        }
        // Both maps are passed together, so text fields and the optional file go out as one
        // request.
        DemoNetTask task = new DemoNetTask(information, params, file, UserBean.class);
        executeTask(task);
    }

    /**
     * 获取修改手机号修改验证码
     */
    public void getEditPhoneYZM(String phone, String dtm) {
        // Fixes bz to "1", while getYZM takes bz from its caller.
        DemoHttpInformation information = GET_EDIT_PHONE_YZM;
        NetParam params = new NetParam();
        params.add("phone", phone);
        params.add("dtm", dtm);
        params.add("bz", "1");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 修改手机号
     */
    public void editPhone(String userid, String phone, String code, String password) {
        // The key sent is "userId" even though the parameter is named userid. The new phone, its
        // code and the password go together.
        DemoHttpInformation information = EDIT_PHONE;
        NetParam params = new NetParam();
        params.add("userId", userid);
        params.add("phone", phone);
        params.add("code", code);
        params.add("password", password);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 收藏课堂列表
     */
    public void getCollectionClassList(String userId, int page) {
        // The type code "C" selects class favourites. getCollectionMannyList sends "N" and
        // getCollectionShopList sends "S" to their own endpoints. Pages hold 10 items.
        DemoHttpInformation information = GET_COLLECT_CLASS_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("type", "C");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, ClassroomBean.class);
        executeTask(task);
    }

    /**
     * 我关注的保姆列表
     */
    public void getCollectionMannyList(String userId, int page) {
        // Type code "N" with a fixed pageSize of 10; each item is typed as Nanny.
        DemoHttpInformation information = GET_COLLECT_NANNY_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("type", "N");
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, Nanny.class);
        executeTask(task);
    }

    /**
     * 保存收藏
     */
    public void saveCollections(String type, String targetid, String userid, String action) {
        // type and action both come from the caller, so this one method serves every kind of
        // favourite and every action.
        DemoHttpInformation information = SAVE_COLLECTIONS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userid);
        params.put("type", type);
        params.put("targetId", targetid);
        params.put("action", action);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 课堂提醒
     */
    public void changeRemind(String classId, String userid, String action) {
        // classId, userId and action are all sent as given, with no checks.
        DemoHttpInformation information = CHANGE_REMIND;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userid);
        params.put("classId", classId);
        params.put("action", action);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 母婴机构列表获取
     */
    public void getCompanyList(String area) {
        // A single area key; the response is typed as NannyCompanyBean.
        DemoHttpInformation information = GET_COMPANY_LIST;
        NetParam params = new NetParam();
        params.add("area", area);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                NannyCompanyBean.class);
        executeTask(task);
    }

    /**
     * 获取母婴机构详情
     */
    public void getCompanyDetil(String orgid) {
        // orgid is the only key, and the response is typed as NannycompanyDetailBean.
        DemoHttpInformation information = GET_COMPANY_DETAIL;
        NetParam params = new NetParam();
        params.add("orgid", orgid);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null,
                NannycompanyDetailBean.class);
        executeTask(task);
    }

    /**
     * 母婴机构报名
     */
    public void addSignUp(String orgid, String name, String age, String tel) {
        // age travels as a string like the other fields, and no result class is given.
        DemoHttpInformation information = ADD_SIGN_UP;
        NetParam params = new NetParam();
        params.add("orgid", orgid);
        params.add("name", name);
        params.add("age", age);
        params.add("tel", tel);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 孕期准备
     */
    public void pregnantPrepare(String userId) {
        // Only userId is sent, and no result class is given.
        DemoHttpInformation information = PREGNANT_PREPARE;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 孕期待办（产前准备（月子选择、待产包准备））
     */
    public void pregnantTodo(String userId, String childBrithDate) {
        // Both keys are put unconditionally, with the names exactly as written, and no result
        // class is given.
        DemoHttpInformation information = PREGNANT_TODO;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("childBrithDate", childBrithDate);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 孕期设置
     */
    public void pregnantBody(String userId, String weeks, String babySex, String babyName,
            String babyBirth, String babyBirthMode) {
        // All six values are put unconditionally, nulls included. The caller must pass every
        // field, since there is no optional handling here.
        DemoHttpInformation information = PREGNANT_BODY;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("weeks", weeks);
        params.put("babySex", babySex);
        params.put("babyName", babyName);
        params.put("babyBirth", babyBirth);
        params.put("babyBirthMode", babyBirthMode);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 广告列表
     */
    public void getAdvertismentList(String target) {
        // One target key; the response is typed as AdvertisementBean.
        DemoHttpInformation information = GET_ADVERTISEMENT_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("target", target);
        DemoNetTask task = new DemoNetTask(information, params, null, AdvertisementBean.class);
        executeTask(task);
    }

    /**
     * 上传头像
     * 
     * @param userid
     * @param headimg
     */
    public void upLoad(String userid, String headimg) {
        // Holds the same image handling as editDocInfo without the profile fields. When isNull
        // flags headimg, file stays null and only userid is sent.
        DemoHttpInformation information = UPLOAD;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        HashMap<String, String> file = null;
        if (!isNull(headimg)) {
            file = new HashMap<String, String>();
            file.put("headimg", headimg);
        }
        DemoNetTask task = new DemoNetTask(information, params, file, UserBean.class);
        executeTask(task);
    }

    /**
     * 获取用户孕期详情
     * 
     * @param userId
     */
    public void pregnantDetail(String userId) {
        // A single userId key; the response is typed as PregnantDetailBean.
        DemoHttpInformation information = PREGNANT_DETAIL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params, null, PregnantDetailBean.class);
        executeTask(task);
    }

    /**
     * 消息列表
     * 
     * @param userId
     * @param page
     */
    public void messageList(String userId, int page) {
        // Uses the keys "userid" and "pageIndex" rather than userId and page, with pageSize fixed
        // at 10, so page 3 asks for items 21 to 30.
        DemoHttpInformation information = MESSAGE_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, MessageBean.class);
        executeTask(task);
    }

    /**
     * 设置消息已读
     * 
     * @param userid
     * @param messageId
     */
    public void setMsgRead(String userid, String messageId) {
        // userid and messageId are sent, and no result class is given.
        DemoHttpInformation information = SET_MSG_READ;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        params.put("messageId", messageId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 消息详情
     * 
     * @param messageId
     */
    public void msgDetail(String messageId) {
        // Uses the same MessageBean type as messageList, so one bean class serves both the list
        // and the detail.
        DemoHttpInformation information = MESSAGE_DETAIL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("messageId", messageId);
        DemoNetTask task = new DemoNetTask(information, params, null, MessageBean.class);
        executeTask(task);
    }

    /**
     * 未读消息个数
     * 
     * @param userid
     */
    public void msgUnreadCount(String userid) {
        // The lower-case "userid" key again, and no result class is given.
        DemoHttpInformation information = MESSAGE_UNREAD_COUNT;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 获取选址的广告商列表
     * 
     * @param areaCode
     * @param latitude
     * @param longitude
     * @param userId
     */
    public void getShopList(String areaCode, double latitude, double longitude, String userId) {
        // The coordinates are doubles turned into text by concatenation: 31.23 becomes "31.23",
        // while very small values such as 0.0001 come out in Java's exponent form "1.0E-4". page
        // is fixed to "1".
        DemoHttpInformation information = GET_SHOP_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("areaCode", areaCode);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        // userId is optional here, so the list can be requested before any user is known.
        if (!isNull(userId)) {
            params.put("userId", userId);
        }
        params.put("page", "1");
        DemoNetTask task = new DemoNetTask(information, params, null, ShopBean.class);
        executeTask(task);
    }

    /**
     * 收藏广告栏列表
     * 
     * @param userId
     * @param latitude
     * @param longitude
     * @param page
     */
    public void getCollectionShopList(String userId, String latitude, String longitude, int page) {
        // Unlike getShopList, the coordinates arrive as strings and are sent as they are. Type
        // code "S" and pageSize 10 are fixed.
        DemoHttpInformation information = GET_COLLECT_SHOP_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("type", "S");
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, ShopBean.class);
        executeTask(task);
    }

    /**
     * 月子类型食谱列表
     * 
     * @param page
     */
    public void getConfinementMeal(int page) {
        // Shares RECIPE_GROUP_LIST with getBadyMeal. Only the groupType literal differs:
        // "confinement" here and "baby" there. Both fix pageSize to 10.
        DemoHttpInformation information = RECIPE_GROUP_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("groupType", "confinement");
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, MealBean.class);
        executeTask(task);
    }

    /**
     * 宝宝类型食谱列表
     * 
     * @param page
     */
    public void getBadyMeal(int page) {
        // Identical to getConfinementMeal except that groupType is "baby".
        DemoHttpInformation information = RECIPE_GROUP_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("groupType", "baby");
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, MealBean.class);
        executeTask(task);
    }

    /**
     * 月子餐和宝宝餐列表
     * 
     * @param groupId
     * @param page
     */
    public void getMealList(String groupId, int page) {
        // groupId comes from the caller, and pageSize is fixed at 10. The response is typed as
        // ConfinementListBean.
        DemoHttpInformation information = RECIPE_INFO_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("groupId", groupId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null,
                ConfinementListBean.class);
        executeTask(task);
    }

    /**
     * 食谱详情
     * 
     * @param recipeInfoId
     */
    public void getMealDetail(String recipeInfoId) {
        // One recipeInfoId key; the response is typed as MealDetailBean.
        DemoHttpInformation information = RECIPE_INFO_DETAIL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("recipeInfoId", recipeInfoId);
        DemoNetTask task = new DemoNetTask(information, params, null, MealDetailBean.class);
        executeTask(task);
    }

    /**
     * 就业培训类别
     */
    public void getTRainProject() {
        // Sends an empty map and types the response as TrainTypeBean.
        DemoHttpInformation information = TRAIN_PROJECT;
        HashMap<String, String> params = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, params, null, TrainTypeBean.class);
        executeTask(task);
    }

    /**
     * 培训类型
     */
    public void getTrainGroup() {
        // Same shape as getTRainProject, with a different endpoint and TrainGroupBean as the
        // response type.
        DemoHttpInformation information = TRAIN_GROUP;
        HashMap<String, String> params = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, params, null, TrainGroupBean.class);
        executeTask(task);
    }

    /**
     * 提交就业培训
     */
    public void addTrain(String userId, String realName, String phone, String wantWorkProvince,
            String wantWorkCity, String wantWorkArea, String projectId, String mark) {
        // Seven fields are always sent. Only mark is optional.
        DemoHttpInformation information = TRAIN_ADD;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("realName", realName);
        params.put("phone", phone);
        params.put("wantWorkProvince", wantWorkProvince);
        params.put("wantWorkCity", wantWorkCity);
        params.put("wantWorkArea", wantWorkArea);
        params.put("projectId", projectId);
        // mark is left out when isNull flags it.
        if (!isNull(mark)) {
            params.put("mark", mark);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 宝妈大学 头条列表
     */
    public void getHeadLinesList(int page, String pageSize, String keyword) {
        // page is always sent, but pageSize arrives as a string and is optional. Leaving it out
        // sends only page, plus a keyword when one is given.
        DemoHttpInformation information = HEADLINES_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        if (!isNull(pageSize)) {
            params.put("pageSize", pageSize);
        }
        if (!isNull(keyword)) {
            params.put("keyword", keyword);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, HeadLinesBean.class);
        executeTask(task);
    }

    /**
     * 课堂类型查询--一级
     */
    public void getclassroomTypeListTop() {
        // Sends an empty map for the first level. The second-level query below uses the same
        // ClassroomTypeBean type.
        DemoHttpInformation information = CLASSROOM_TYPE_LIST_TOP;
        HashMap<String, String> params = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, params, null, ClassroomTypeBean.class);
        executeTask(task);
    }

    /**
     * 课堂类型查询--子分类
     */
    public void getclassroomTypeListSecond(String oneLevelId) {
        // oneLevelId is optional, so this can run with an empty map when no parent id is flagged
        // as present.
        DemoHttpInformation information = CLASSROOM_TYPE_LIST_SECOND;
        HashMap<String, String> params = new HashMap<String, String>();
        if (!isNull(oneLevelId)) {
            params.put("oneLevelId", oneLevelId);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, ClassroomTypeBean.class);
        executeTask(task);
    }

    /**
     * 获取首页上的icon
     * 
     * @param position
     */
    public void getSystemIcon(String position) {
        // One position key; the response is typed as SystemIcon.
        DemoHttpInformation information = GET_SYSTEM_ICON;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("position", position);
        DemoNetTask task = new DemoNetTask(information, params, null, SystemIcon.class);
        executeTask(task);
    }

    /**
     * 用户积分账户流水记录
     * 
     * @param userId
     * @param page
     */
    public void getUserRecord(String userId, int page) {
        // userId and page, with pageSize fixed at 10; the response is typed as
        // IntegralManangeBean.
        DemoHttpInformation information = USER_ACCOUNT_RECORD;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, IntegralManangeBean.class);
        executeTask(task);
    }

    /**
     * 查询指定用户积分账户
     * 
     * @param userId
     */
    public void getUserAccount(String userId) {
        // The user id goes into the URL, not into a form field, so this request uses an anonymous
        // RaldenoHttpInformation with an empty param map and is sent through RaldenoNetTask instead of
        // DemoNetTask. userId is captured by the anonymous class, so it must stay effectively
        // final and must not be reassigned in this method.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 70 rather than reading an id from USER_ACCOUNT. Only
                // setPhotoCover, further down, takes its id from its constant.
                return 70;
            }

            @Override
            public String getUrlPath() {
                // The id is appended directly to the constant's path with no separator added here.
                // A userId of "7" gives USER_ACCOUNT's path followed by "7", and a null userId
                // appends the text "null".
                return USER_ACCOUNT.getUrlPath() + userId;
            }

            @Override
            public String getDescription() {
                return "查询指定用户积分账户";
            }

            @Override
            public boolean isRootPath() {
                // Returns true, as every inline descriptor in this class does.
                return true;
            }
        };
        // The map stays empty because the only value travels in the path.
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, UserAccountBean.class);
        executeTask(netTask);
    }

    /**
     * 全部临产宝妈列表
     * 
     * @param page
     */
    public void getPregnantList(int page) {
        // "" + page gives the same text as page + "". pageSize is fixed at 10.
        DemoHttpInformation information = PREGNANT_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, PregnantListBean.class);
        executeTask(task);
    }

    /**
     * 用户兑换商品列表
     * 
     * @param page
     */
    public void getExchangeGood(int page) {
        // No user id is sent, only paging with pageSize 10, and the response is typed as
        // IntegralShopDetailBean.
        DemoHttpInformation information = USER_EXCHANGE_GOOD;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null,
                IntegralShopDetailBean.class);
        executeTask(task);
    }

    /**
     * 商品详情
     * 
     * @param goodId
     */
    public void getGoodDetail(final String goodId) {
        // goodId is declared final so that the anonymous class below may read it.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 73, in the same way the other inline descriptors return
                // literals.
                return 73;
            }

            @Override
            public String getUrlPath() {
                // The good's id follows the constant's path directly, so a goodId of "5" ends the
                // path with "5".
                return USER_EXCHANGE_GOOD_DETAIL.getUrlPath() + goodId;
            }

            @Override
            public String getDescription() {
                return "查询指定商品详情";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        // The response type, IntegralShopDetailBean, matches the list request getExchangeGood.
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null,
                IntegralShopDetailBean.class);
        executeTask(netTask);
    }

    /**
     * 商品兑换
     * 
     * @param userId
     * @param goodId
     * @param goodCount
     * @param recipientId
     */
    public void submitExchangeGood(String userId, String goodId, String goodCount,
            String recipientId) {
        // The count travels as a string, and all four fields are put unconditionally. The response
        // is typed as SubmitOrderBean.
        DemoHttpInformation information = USER_EXCHANGE_GOOD_SUBMIT;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("goodId", goodId);
        params.put("goodCount", goodCount);
        params.put("recipientId", recipientId);
        DemoNetTask task = new DemoNetTask(information, params, null, SubmitOrderBean.class);
        executeTask(task);
    }

    /**
     * 用户兑换订单列表
     * 
     * @param userId
     * @param page
     */
    public void getExchangeOrderList(String userId, int page) {
        // userId and page, with pageSize fixed at 10; the response is typed as ExchangeBean.
        DemoHttpInformation information = USER_EXCHANGE_ORDER_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", "" + page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, ExchangeBean.class);
        executeTask(task);
    }

    /**
     * 取消等待支付订单【该接口不参与加密】
     * 
     * @param orderId
     */
    public void cancleExchangeOrder(final String orderId) {
        // The order id goes into the path rather than a form field, so only an empty map is sent.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 76.
                return 76;
            }

            @Override
            public String getUrlPath() {
                // orderId is appended to USER_EXCHANGE_ORDER_CANCEL's path with nothing between
                // them.
                return USER_EXCHANGE_ORDER_CANCEL.getUrlPath() + orderId;
            }

            @Override
            public String getDescription() {
                return "取消等待支付订单【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        // No result class is given for the cancel request.
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 确认收货订单【该接口不参与加密】
     * 
     * @param orderId
     */
    public void receviedExchangeOrder(final String orderId) {
        // Built like cancleExchangeOrder, except for the endpoint constant, the literal id and the
        // description.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                return 77;
            }

            @Override
            public String getUrlPath() {
                // orderId follows USER_EXCHANGE_ORDER_RECEIVED's path directly.
                return USER_EXCHANGE_ORDER_RECEIVED.getUrlPath() + orderId;
            }

            @Override
            public String getDescription() {
                return "确认收货订单【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        // The map is empty and no result class is given.
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 删除已取消|已发货兑换订单【该接口不参与加密】
     * 
     * @param orderId
     */
    public void deleteExchangeOrder(final String orderId) {
        // Same path-id pattern, using ALBUM_DELETE's sibling constant USER_EXCHANGE_ORDER_DELETE.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                return 78;
            }

            @Override
            public String getUrlPath() {
                // A null orderId appends the text "null" to the path, since Java string
                // concatenation converts null that way.
                return USER_EXCHANGE_ORDER_DELETE.getUrlPath() + orderId;
            }

            @Override
            public String getDescription() {
                return "删除已取消|已发货兑换订单【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 查询指定订单详情基本信息【该接口不参与加密】
     * 
     * @param orderId
     */
    public void getExchangeOrderDetail(final String orderId) {
        // The only one of the order path-id requests here that gives a result class.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                return 79;
            }

            @Override
            public String getUrlPath() {
                // orderId follows USER_EXCHANGE_ORDER_DETAIL's path directly.
                return USER_EXCHANGE_ORDER_DETAIL.getUrlPath() + orderId;
            }

            @Override
            public String getDescription() {
                return "查询指定订单详情基本信息【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        // The response is typed as ExchangeOrderDetailBean.
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null,
                ExchangeOrderDetailBean.class);
        executeTask(netTask);
    }

    /**
     * 兑换订单支付（支付宝）
     * 
     * @param orderId
     */
    public void getAliPay(String orderId) {
        // The three payment methods share USER_EXCHANGE_ORDER_PAY and differ only in the payAway
        // literal: "ALIPAY" here, "YEPAY" and "WXPAY" below.
        DemoHttpInformation information = USER_EXCHANGE_ORDER_PAY;
        NetParam params = new NetParam();
        params.add("orderId", orderId);
        params.add("payAway", "ALIPAY");
        // No result class is given here, unlike getWXPay.
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 兑换订单支付（余额）
     * 
     * @param orderId
     */
    public void getYEPay(String orderId) {
        // Same request as getAliPay with payAway "YEPAY", and no result class.
        DemoHttpInformation information = USER_EXCHANGE_ORDER_PAY;
        NetParam params = new NetParam();
        params.add("orderId", orderId);
        params.add("payAway", "YEPAY");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 兑换订单支付（微信）
     * 
     * @param orderId
     */
    public void getWXPay(String orderId) {
        // Same request with payAway "WXPAY". This is the only one of the three that types its
        // response, as WXPayBean.
        DemoHttpInformation information = USER_EXCHANGE_ORDER_PAY;
        NetParam params = new NetParam();
        params.add("orderId", orderId);
        params.add("payAway", "WXPAY");
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, WXPayBean.class);
        executeTask(task);
    }

    /**
     * 列表查询积分任务
     * 
     * @param userId
     */
    public void getAccountTask(String userId) {
        // Sends userId only; the response is typed as EarnIntegralBean.
        DemoHttpInformation information = USER_ACCOUNT_TASK;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params, null, EarnIntegralBean.class);
        executeTask(task);
    }

    /**
     * 积分任务详情查询
     * 
     * @param taskId
     */
    public void getAccountTaskDetail(final String taskId) {
        // The task id goes into the path, and the response is typed as SignExplainBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 82.
                return 82;
            }

            @Override
            public String getUrlPath() {
                // taskId follows USER_ACCOUNT_TASK_DETAIL's path directly.
                return USER_ACCOUNT_TASK_DETAIL.getUrlPath() + taskId;
            }

            @Override
            public String getDescription() {
                return "查询积分任务详情信息";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, SignExplainBean.class);
        executeTask(netTask);
    }

    /**
     * 用户分享回调
     * 
     * @param userId
     * @param shareFlag
     * @param shareTargetId
     */
    public void shareCallBack(String userId, String shareFlag, String shareTargetId) {
        // userId and shareFlag are always sent. shareTargetId is added only when isNull does not
        // flag it.
        DemoHttpInformation information = SHARE_CALLBACK;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shareFlag", shareFlag);
        if (!isNull(shareTargetId)) {
            params.put("shareTargetId", shareTargetId);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 相册列表
     * 
     * @param userId
     * @param page
     */
    public void getAlbumList(String userId, int page) {
        // userId and page, with pageSize fixed at 10; the response is typed as AlbumListBean.
        DemoHttpInformation information = ALBUM_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, AlbumListBean.class);
        executeTask(task);
    }

    /**
     * 创建相册
     * 
     * @param userId
     * @param title
     * @param desc
     * @param allowSyncCommunication
     * @param allowShare
     */
    public void createAlbum(String userId, String title, String desc,
            boolean allowSyncCommunication, boolean allowShare) {
        // title and desc are put even when null. The two booleans go out as "Y" or "N", so true
        // becomes "Y".
        DemoHttpInformation information = ALBUM_CREATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("title", title);
        params.put("desc", desc);
        // The ternary maps each boolean to one of the two letters, so only "Y" or "N" is ever sent
        // for these flags.
        params.put("allowSyncCommunication", allowSyncCommunication ? "Y" : "N");
        params.put("allowShare", allowShare ? "Y" : "N");
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 相册详情
     * 
     * @param albumId
     */
    public void getAlbumDetail(final String albumId) {
        // albumId travels in the path, and the response is typed as GrowthAlbumDetailBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 86.
                return 86;
            }

            @Override
            public String getUrlPath() {
                // albumId follows ALBUM_DETAIL's path directly, with no separator added.
                return ALBUM_DETAIL.getUrlPath() + albumId;
            }

            @Override
            public String getDescription() {
                return "查询指定相册详细信息";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null,
                GrowthAlbumDetailBean.class);
        executeTask(netTask);
    }

    /**
     * 图片列表
     * 
     * @param targetId
     * @param page
     * @param pageSize
     */
    public void getPhotoList(String targetId, int page, int pageSize) {
        // Unlike most list methods here, pageSize comes from the caller: page 2 with pageSize 20
        // sends "2" and "20".
        DemoHttpInformation information = PHOTO_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        DemoNetTask task = new DemoNetTask(information, params, null, GrowthPicBean.class);
        executeTask(task);
    }

    /**
     * 编辑相册信息
     * 
     * @param albumId
     * @param title
     * @param desc
     */
    public void uploadAlbum(String albumId, String title, String desc) {
        // The albumId identifies the album; title and desc are put as given, nulls included.
        DemoHttpInformation information = ALBUM_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("albumId", albumId);
        params.put("title", title);
        params.put("desc", desc);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 上传相片
     * 
     * @param targetId
     * @param photo
     */
    public void uploadPhotoToAlbum(String targetId, String photo) {
        // Shares PHOTO_UPLOAD with uploadPhotoToRecord. The only difference is targetType, "A"
        // here and "R" there.
        DemoHttpInformation information = PHOTO_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", "A");
        // Unlike editDocInfo, the file map is always created, so the photo key is sent even if
        // photo is null.
        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("photo", photo);
        DemoNetTask task = new DemoNetTask(information, params, fileParams, null);
        executeTask(task);
    }

    /**
     * 往成长记录中传照片
     * 
     * @param targetId
     * @param photo
     */
    public void uploadPhotoToRecord(String targetId, String photo) {
        // Same as uploadPhotoToAlbum except that targetType is "R".
        DemoHttpInformation information = PHOTO_UPLOAD;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", "R");
        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("photo", photo);
        DemoNetTask task = new DemoNetTask(information, params, fileParams, null);
        executeTask(task);
    }

    /**
     * 设置相册封面
     * 
     * @param photoId
     */
    public void setPhotoCover(final String photoId) {
        // The id comes from the photo, not the album, and it travels in the path.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Reads the id from the PHOTO_SET_COVER constant instead of returning a literal,
                // the only inline descriptor here that does so.
                return PHOTO_SET_COVER.getId();
            }

            @Override
            public String getUrlPath() {
                // photoId follows PHOTO_SET_COVER's path directly.
                return PHOTO_SET_COVER.getUrlPath() + photoId;
            }

            @Override
            public String getDescription() {
                return "设置相册封面图片【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 删除相片
     * 
     * @param photoIdJson
     */
    public void deletePhotos(String photoIdJson) {
        // All photo ids go out in one field as a single string named photoIdJson. This method does
        // not build or check that string.
        DemoHttpInformation information = PHOTO_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("photoIdJson", photoIdJson);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 删除相册
     * 
     * @param albumId
     */
    public void deleteAlbum(final String albumId) {
        // albumId travels in the path and no result class is given.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 92.
                return 92;
            }

            @Override
            public String getUrlPath() {
                // albumId follows ALBUM_DELETE's path directly.
                return ALBUM_DELETE.getUrlPath() + albumId;
            }

            @Override
            public String getDescription() {
                return "删除指定相册";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 成长记录列表
     * 
     * @param userId
     * @param page
     */
    public void getRecordList(String userId, int page) {
        // Sends page without a pageSize, unlike getAlbumList, and types the response as
        // GrowthSpaceBean.
        DemoHttpInformation information = RECORD_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        DemoNetTask task = new DemoNetTask(information, params, null, GrowthSpaceBean.class);
        executeTask(task);
    }

    /**
     * 成长记录发布【不含照片】
     * 
     * @param userId
     * @param content
     * @param allowSyncCommunication
     * @param allowShare
     */
    public void createRecord(String userId, String content, boolean allowSyncCommunication,
            boolean allowShare) {
        // Same boolean-to-"Y"/"N" mapping as createAlbum. content is put without checks.
        DemoHttpInformation information = RECORD_CREATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);
        params.put("allowSyncCommunication", allowSyncCommunication ? "Y" : "N");
        params.put("allowShare", allowShare ? "Y" : "N");
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 删除指定成长记录【该接口不参与加密】
     * 
     * @param recordId
     */
    public void deleteRecord(final String recordId) {
        // recordId travels in the path, and no result class is given.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 95.
                return 95;
            }

            @Override
            public String getUrlPath() {
                // recordId follows RECORD_DELETE's path directly.
                return RECORD_DELETE.getUrlPath() + recordId;
            }

            @Override
            public String getDescription() {
                return "删除指定成长记录【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 查询成长记录详情【该接口不参与加密】
     * 
     * @param recordId
     */
    public void getRecordDetail(final String recordId) {
        // The response uses the same GrowthSpaceBean type as getRecordList.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 96.
                return 96;
            }

            @Override
            public String getUrlPath() {
                // recordId follows RECORD_DETAIL's path directly.
                return RECORD_DETAIL.getUrlPath() + recordId;
            }

            @Override
            public String getDescription() {
                return "查询成长记录详情【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, GrowthSpaceBean.class);
        executeTask(netTask);
    }

    /**
     * 更新成长记录
     * 
     * @param recordId
     * @param content
     * @param photoIdJson
     */
    public void updateRecord(String recordId, String content, String photoIdJson) {
        // The photo list is again one string, photoIdJson, sent with the new content.
        DemoHttpInformation information = RECORD_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("content", content);
        params.put("photoIdJson", photoIdJson);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 删除消息
     * 
     * @param userId
     * @param messageId
     */
    public void messageDelete(String userId, String messageId) {
        // Uses "userId" here, while messageList and setMsgRead send "userid".
        DemoHttpInformation information = MESSAGE_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("messageId", messageId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 获取启动页广告
     */
    public void getSystemStartUp() {
        // startupFlag is fixed to "AD_PAGE"; the response is typed as SystemAdvertBean.
        DemoHttpInformation information = GET_SYSTEM_STARTUP;
        HashMap<String, String> params = new HashMap<>();
        params.put("startupFlag", "AD_PAGE");
        DemoNetTask task = new DemoNetTask(information, params, null, SystemAdvertBean.class);
        executeTask(task);
    }

    /**
     * 获取启动页弹框
     */
    public void getSystemStartUpDialog() {
        // Sends an empty map; the response is typed as SystemDialogBean.
        DemoHttpInformation information = GET_SYSTEM_STARTUP_DIALOG;
        HashMap<String, String> params = new HashMap<>();
        DemoNetTask task = new DemoNetTask(information, params, null, SystemDialogBean.class);
        executeTask(task);
    }

    /**
     * 获取系统配置分类文章
     */
    public void getSystemArticleForPregnant() {
        // articleFlag is fixed, and page 1 with pageSize 1 asks for exactly one item. The response
        // reuses HeadLinesBean.
        DemoHttpInformation information = GET_SYSTEM_ARTICLE;
        HashMap<String, String> params = new HashMap<>();
        params.put("articleFlag", "PREGNANT_SETTING_MARK");
        // 1 + "" evaluates to the string "1", the same as writing "1".
        params.put("page", 1 + "");
        params.put("pageSize", 1 + "");
        DemoNetTask task = new DemoNetTask(information, params, null, HeadLinesBean.class);
        executeTask(task);
    }

    /**
     * 查询课堂基本信息
     * 
     * @param classId
     */
    public void getLiveroomBasic(final String classId) {
        // classId travels in the path, and the response is typed as ClassroomBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 102.
                return 102;
            }

            @Override
            public String getUrlPath() {
                // classId follows GET_LIVE_ROOM_BASIC's path directly.
                return GET_LIVE_ROOM_BASIC.getUrlPath() + classId;
            }

            @Override
            public String getDescription() {
                return "查询课堂基本信息";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, ClassroomBean.class);
        executeTask(netTask);
    }

    /**
     * 成长记录中图片移位
     * 
     * @param targetId
     * @param newOrder
     * @param movePhotoId
     */
    public void growthPhotoMove(String targetId, String newOrder, String movePhotoId) {
        // newOrder arrives as a string and is sent together with the target and the moved photo's
        // id.
        DemoHttpInformation information = PHOTO_MOVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("newOrder", newOrder);
        params.put("movePhotoId", movePhotoId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 用户银行卡列表【该接口不参与加密】
     * 
     * @param userId
     */
    public void getBankCardList(final String userId) {
        // userId goes in the path, and the response is typed as BankCardBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 104.
                return 104;
            }

            @Override
            public String getUrlPath() {
                // userId follows BANK_CARD_LIST's path directly.
                return BANK_CARD_LIST.getUrlPath() + userId;
            }

            @Override
            public String getDescription() {
                return "查询用户绑定的银行卡列表【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, BankCardBean.class);
        executeTask(netTask);
    }

    /**
     * 删除指定银行卡
     * 
     * @param userId
     * @param cardId
     */
    public void deleteBankCard(String userId, String cardId) {
        // Sends both userId and cardId as form fields, while getBankCardDetail puts only the card
        // id in the path.
        DemoHttpInformation information = BANK_CARD_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("cardId", cardId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 查询银行卡详情【该接口不参与加密】
     * 
     * @param cardId
     */
    public void getBankCardDetail(final String cardId) {
        // The response uses the same BankCardBean type as the list request.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 106.
                return 106;
            }

            @Override
            public String getUrlPath() {
                // cardId follows BANK_CARD_DETAIL's path directly.
                return BANK_CARD_DETAIL.getUrlPath() + cardId;
            }

            @Override
            public String getDescription() {
                return "查询银行卡详情【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, BankCardBean.class);
        executeTask(netTask);
    }

    /**
     * 用户绑定银行卡
     * 
     * @param userId
     * @param realName
     * @param bankName
     * @param openBankName
     * @param cardNo
     */
    public void addBankCard(String userId, String realName, String bankName, String openBankName,
            String cardNo) {
        // All five card fields are put unconditionally, and no result class is given.
        DemoHttpInformation information = BANK_CARD_ADD;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("realName", realName);
        params.put("bankName", bankName);
        params.put("openBankName", openBankName);
        params.put("cardNo", cardNo);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 修改银行卡
     * 
     * @param userId
     * @param realName
     * @param bankName
     * @param openBankName
     * @param cardNo
     * @param cardId
     */
    public void updateBankCard(String userId, String realName, String bankName,
            String openBankName, String cardNo, String cardId) {
        // Same fields as addBankCard plus cardId, sent to BANK_CARD_UPDATE.
        DemoHttpInformation information = BANK_CARD_UPDATE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("realName", realName);
        params.put("bankName", bankName);
        params.put("openBankName", openBankName);
        params.put("cardNo", cardNo);
        params.put("cardId", cardId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 用户提现申请
     * 
     * @param userId
     * @param bankCardId
     * @param cashMoney
     */
    public void applyWithdrawCash(String userId, String bankCardId, String cashMoney) {
        // cashMoney travels as a string, and this method does not parse or check it.
        DemoHttpInformation information = WITHDRAW_CASH_APPLY;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("bankCardId", bankCardId);
        params.put("cashMoney", cashMoney);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 获取用户余额信息【该接口不参与加密】
     * 
     * @param userId
     */
    public void getBalanceInfo(final String userId) {
        // userId travels in the path, and the response is typed as BalanceInfoBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 110.
                return 110;
            }

            @Override
            public String getUrlPath() {
                // userId follows BALANCE_INFO's path directly.
                return BALANCE_INFO.getUrlPath() + userId;
            }

            @Override
            public String getDescription() {
                return "查询用户余额信息【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, BalanceInfoBean.class);
        executeTask(netTask);
    }

    /**
     * 用户提现进度查询
     * 
     * @param userId
     * @param page
     * @param pageSize
     */
    public void getWithdrawCashRecordList(String userId, int page, int pageSize) {
        // pageSize comes from the caller, as in getPhotoList, and the response is typed as
        // WithdrawRecordBean.
        DemoHttpInformation information = WITHDRAW_CASH_RECORD;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        DemoNetTask task = new DemoNetTask(information, params, null, WithdrawRecordBean.class);
        executeTask(task);
    }

    /**
     * 用户余额流水查询
     * 
     * @param userId
     * @param page
     */
    public void getBalanceRecord(String userId, int page) {
        // Sends page without a pageSize; the response is typed as BalanceRecordBean.
        DemoHttpInformation information = BALANCE_RECORD_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        DemoNetTask task = new DemoNetTask(information, params, null, BalanceRecordBean.class);
        executeTask(task);
    }

    /**
     * 同步空间
     * 
     * @param targetId
     * @param targetType
     */
    public void syncSpace(String targetId, String targetType) {
        // Both values are put as given, and no result class is given.
        DemoHttpInformation information = SPACE_SYNC;
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetType", targetType);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 提问人或普通用户查询问答详情【该接口不参与加密】
     * 
     * @param questionId
     * @param queryId
     */
    public void getQuestionSeeDetail(final String questionId, final String queryId) {
        // Both ids travel in the path and no form fields are sent.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 114.
                return 114;
            }

            @Override
            public String getUrlPath() {
                // The only path here with two ids, joined by "/". questionId "9" and queryId "3"
                // append "9/3" to the constant's path.
                return QUESTION_USER_SEE_DETAIL.getUrlPath() + questionId + "/" + queryId;
            }

            @Override
            public String getDescription() {
                return "提问人或普通用户查询问答详情【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, QuestionDetailBean.class);
        executeTask(netTask);
    }

    /**
     * 问答医生列表
     * 
     * @param userId
     * @param newReply
     * @param buyMost
     * @param freeFirst
     * @param page
     */
    public void getQuestionCircleList(String userId, boolean newReply, boolean buyMost,
            boolean freeFirst, int page) {
        // Three booleans become "Y" or "N", and pageSize is always 10. With newReply true and the
        // other two false, the map has newReply "Y", buyMost "N" and freeFirst "N".
        DemoHttpInformation information = QUESTION_CIRCLE_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", 10 + "");
        params.put("buyMost", buyMost ? "Y" : "N");
        params.put("newReply", newReply ? "Y" : "N");
        params.put("freeFirst", freeFirst ? "Y" : "N");
        DemoNetTask task = new DemoNetTask(information, params, null, QuestionAnswerListBean.class);
        executeTask(task);
    }

    /**
     * 查询医生咨询问答设置基本信息【该接口不参与加密】
     * 
     * @param doctorId
     */
    public void getQuesitonDocInfo(final String doctorId) {
        // doctorId travels in the path, and the response is typed as QuestionDocInfoBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 116.
                return 116;
            }

            @Override
            public String getUrlPath() {
                // doctorId follows QUESTION_DOCTOR_DETAIL's path directly.
                return QUESTION_DOCTOR_DETAIL.getUrlPath() + doctorId;
            }

            @Override
            public String getDescription() {
                return "查询医生咨询问答设置基本信息【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, QuestionDocInfoBean.class);
        executeTask(netTask);
    }

    /**
     * 获取语音路径
     * 
     * @param userId
     * @param voiceId
     */
    public void getQuestionVoicePath(String userId, String voiceId) {
        // Built with NetParam; the response is typed as QuestionVoiceBean.
        DemoHttpInformation information = QUESTION_GET_VOICE_PATH;
        NetParam params = new NetParam();
        params.add("userId", userId);
        params.add("voiceId", voiceId);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, QuestionVoiceBean.class);
        executeTask(task);
    }

    /**
     * 提交问答订单
     * 
     * @param userId 提问人id
     * @param awayFlag 支付方式
     * @param targetId 医生id
     * @param buyCount 购买量，可为空
     */
    public void submitQuestionOrder(String userId, String awayFlag, String targetId,
            String buyCount) {
        // buyCount is the only optional field and is added only when isNull does not flag it. The
        // response is typed as QuestionOrderBean.
        DemoHttpInformation information = QUESTION_ORDER_SUBMIT;
        NetParam params = new NetParam();
        params.add("userId", userId);
        params.add("awayFlag", awayFlag);
        params.add("targetId", targetId);
        if (!isNull(buyCount)) {
            params.add("buyCount", buyCount);
        }
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, QuestionOrderBean.class);
        executeTask(task);
    }

    /**
     * 我的问题（我的提问列表）
     * 
     * @param userId
     * @param page
     */
    public void getMyQuestionList(String userId, int page) {
        // userId and page, with pageSize fixed at 10.
        DemoHttpInformation information = QUESTION_ANSWER_USER_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", 10 + "");
        DemoNetTask task = new DemoNetTask(information, params, null, MyQuestionListBean.class);
        executeTask(task);
    }

    /**
     * 我的偷听问题列表（偷听历史）
     * 
     * @param userId
     * @param page
     */
    public void getMyHeardQuestionList(String userId, int page) {
        // Same paging as getMyQuestionList, on the history endpoint, with MyHeardQuestionBean as
        // the response type.
        DemoHttpInformation information = QUESTION_USER_HISTORY_LIST;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", page + "");
        params.put("pageSize", 10 + "");
        DemoNetTask task = new DemoNetTask(information, params, null, MyHeardQuestionBean.class);
        executeTask(task);
    }

    /**
     * 删除指定偷听问答历史
     * 
     * @param userId
     * @param questionId
     */
    public void delMyHeardQuestion(String userId, String questionId) {
        // userId and questionId are both sent, and no result class is given.
        DemoHttpInformation information = QUESTION_USER_HISTORY_DELETE;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("questionId", questionId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }

    /**
     * 问答订单支付
     * 
     * @param orderNo
     * @param payAway
     */
    public void getQuestionOrderPay(String orderNo, String payAway) {
        // payAway comes from the caller here, unlike the exchange payments, which fix it per
        // method.
        DemoHttpInformation information = QUESTION_ORDER_PAY;
        NetParam params = new NetParam();
        params.add("orderNo", orderNo);
        params.add("payAway", payAway);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 用户删除回复超时的提问|追问问答信息【该接口不参与加密】
     * 
     * @param answerId
     */
    public void delQuestionAnswer(final String answerId) {
        // answerId travels in the path, and no result class is given.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 123.
                return 123;
            }

            @Override
            public String getUrlPath() {
                // answerId follows QUESTION_ANSWER_DELETE's path directly.
                return QUESTION_ANSWER_DELETE.getUrlPath() + answerId;
            }

            @Override
            public String getDescription() {
                return "用户删除回复超时的提问|追问问答信息【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, null);
        executeTask(netTask);
    }

    /**
     * 余额充值支付
     * 
     * @param userId
     * @param money
     * @param payAway
     */
    public void getBalanceRechangePay(String userId, String money, String payAway) {
        // money and payAway are caller strings sent as given, and no result class is given.
        DemoHttpInformation information = BALANCE_ORDER_SUBMIT;
        NetParam params = new NetParam();
        params.add("userId", userId);
        params.add("money", money);
        params.add("payAway", payAway);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 统计用户历史收益、历史被偷听总人数【该接口不参与加密】
     * 
     * @param userId
     */
    public void questionUserHistoryCount(final String userId) {
        // userId travels in the path, and the response is typed as UserHistoryCountBean.
        RaldenoHttpInformation information = new RaldenoHttpInformation() {

            @Override
            public int getId() {
                // Returns the literal 125.
                return 125;
            }

            @Override
            public String getUrlPath() {
                // userId follows QUESTION_USER_HISTORY_COUNT's path directly.
                return QUESTION_USER_HISTORY_COUNT.getUrlPath() + userId;
            }

            @Override
            public String getDescription() {
                return "统计用户历史收益、历史被偷听总人数【该接口不参与加密】";
            }

            @Override
            public boolean isRootPath() {
                return true;
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        RaldenoNetTask netTask = new RaldenoNetTask(information, params, null, UserHistoryCountBean.class);
        executeTask(netTask);
    }

    /**
     * 余额支付
     * 
     * @param payContent
     */
    public void payBalance(String payContent) {
        // One opaque payContent string is the whole request, and no result class is given.
        DemoHttpInformation information = BALANCE_PAY;
        NetParam params = new NetParam();
        params.add("payContent", payContent);
        DemoNetTask task = new DemoNetTask(information, params.getHashMap(), null, null);
        executeTask(task);
    }

    /**
     * 打印未加密内容
     * 
     * @param params
     */
    protected void logNoDesData(HashMap<String, String> params) {
        // The builder is created first so that the empty case below can log the same header with
        // an empty body.
        StringBuilder data = new StringBuilder();
        // A null or empty map logs the header with nothing after it and returns early.
        // hospitalDetail reaches this when neither filter was added.
        if(params ==null||params.isEmpty()){
            AppLog.d("非加密数据", "The send data is \n" + data.toString());
            return;
        }
        // Entries come out in HashMap iteration order, which Java does not define, so the logged
        // order can differ from the order of the put calls.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();

            // Each entry is written as key, "=", value and then "&". The trailing "&" after the
            // last entry is removed below.
            data.append(entry.getKey()).append("=");
            String value = entry.getValue();
            // A null value skips both rewrites, and StringBuilder.append then writes the text
            // "null".
            if (value != null) {
                // For a value that starts with the literal marker, every occurrence of that marker
                // is removed, not just the leading one, and any "&" in it is left as it is.
                if (value.startsWith("!@#$%array^&*")) {
                    value = value.replace("!@#$%array^&*", "");
                } else {
                    // Any other value has each "&" replaced by "%26", so "a&b" logs as "a%26b" and
                    // the remaining "&" marks only separate entries. Other characters, such as
                    // "=", are left as they are.
                    value = value.replace("&", "%26");
                }
            }
            data.append(value);
            data.append("&");
        }
        // Removes the final "&". For phone=1 and code=2 the text "phone=1&code=2&" becomes
        // "phone=1&code=2", in iteration order. The length check keeps an empty builder from
        // throwing.
        if (data.length() > 0) {
            data.deleteCharAt(data.length() - 1);
        }
        // Uses the same tag and header as the early return, so empty and non-empty maps log in one
        // format.
        AppLog.d("非加密数据", "The send data is \n" + data.toString());
    }
}
