/*
 * Each public method here wraps one backend call: it builds a parameter map, picks an ApiEndpoint
 * (or an inline RequestInfo when an id must be part of the path), optionally adds a map of local
 * file paths to upload, names the bean class the reply should be parsed into, and hands the
 * request to executeTask from ApiService. None of the methods returns a value, and the only state
 * they share is the Context given at construction. Parameters are collected either in a plain
 * HashMap or through EncryptedParams, whose getHashMap() supplies the map actually sent. Optional
 * values are added only when isEmpty reports them non-empty, so the request leaves those keys out
 * instead of sending a blank. Requests whose id sits in the URL build the path by string
 * concatenation, either in an anonymous RequestInfo or in a TypedRequest subclass that overrides
 * getPath.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.bean.GspItem;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.CarouselImage;
import com.raldeno.maternitymatron_inhabitant.bean.AreaInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UarRecord;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.bean.LiveStream;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.bean.MealDetailBean;
import com.raldeno.maternitymatron_inhabitant.bean.ArticleItem;
import com.raldeno.maternitymatron_inhabitant.bean.Message2;
import com.raldeno.maternitymatron_inhabitant.bean.MsgBoardBean;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.NannyCard;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingPayment;
import com.raldeno.maternitymatron_inhabitant.bean.PriceInfo;
import com.raldeno.maternitymatron_inhabitant.bean.DepositRefundInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceAddress;
import com.raldeno.maternitymatron_inhabitant.bean.OrganizationInfo;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDictItem;
import com.raldeno.maternitymatron_inhabitant.bean.IdName;
import com.raldeno.maternitymatron_inhabitant.bean.DateRange;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo;
import com.raldeno.maternitymatron_inhabitant.bean.SignupActivity;
import com.raldeno.maternitymatron_inhabitant.bean.Article2;
import com.raldeno.maternitymatron_inhabitant.bean.ArticleDetail;
import com.raldeno.maternitymatron_inhabitant.bean.PregnancyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.PregnancyCheckItem;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserTaskInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ScoreStatistics;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder2;
import com.raldeno.maternitymatron_inhabitant.bean.SplashInfo;
import com.raldeno.maternitymatron_inhabitant.bean.DialogInfo;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.GroupInfo;
import com.raldeno.maternitymatron_inhabitant.bean.BannerInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccount;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.VersionInfo;
import com.raldeno.maternitymatron_inhabitant.bean.WxPayParams;
import com.raldeno.maternitymatron_inhabitant.bean.CashRecord;
import com.raldeno.maternitymatron_inhabitant.bean.GalleryItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserBalance;
import com.raldeno.maternitymatron_inhabitant.bean.BalanceChangeRecord;
import com.raldeno.maternitymatron_inhabitant.bean.BankCard;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.NamedRecord;
import com.raldeno.maternitymatron_inhabitant.bean.TaskItem;
import com.raldeno.maternitymatron_inhabitant.bean.ExamResult;
import com.raldeno.maternitymatron_inhabitant.bean.Question;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeDetail;
import com.raldeno.maternitymatron_inhabitant.bean.UserNick;
import com.raldeno.maternitymatron_inhabitant.bean.AlbumInfo;
import com.raldeno.maternitymatron_inhabitant.bean.Article;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem2;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveListItem;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderInfo;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceDetail;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceSummary;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderDetail;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceTagInfo;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.OrderPayment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceBuyCount;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.Appointment;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopBrief;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopDetail;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopImage;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageDetail;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleComment;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.WeChatAccount;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile2;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ImageItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.RegistrationInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HospitalInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.WeeklyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserBabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerListItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.CountSummary;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.BsfInfo;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.FingerprintSwitchInfo;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.PayOrderInfo;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.RequestInfo;
import com.cyrevo.framework.util.AppLog;
import com.cyrevo.framework.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method builds its own parameter map and request object, so no call depends on another
 * having run first and repeated calls each produce a separate request. A null in the
 * response-class slot means no bean class is named for parsing the reply.
 */
public class MatronApiService extends ApiService {

	/**
	 * Set once by the constructor to the same Context that is passed to ApiService.
	 */
	private Context context;
	
	/**
	 * The superclass constructor runs first because Java requires super(...) to be the first
	 * statement; the field is assigned only after ApiService has received the context.
	 */
	public MatronApiService(Context context) {
		super(context);
		this.context = context;
	}

/**
 * 获取验证码
 */
	public void getYZM(String phone, String dtm, String bz) {
		// All three values are added unconditionally, so a null bz, phone or dtm is still handed
		// to add. The response type is null, so the reply is not mapped onto a bean.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("bz", bz);
		eparams.add("phone", phone);
		eparams.add("dtm", dtm);
		executeTask(new TypedRequest(ApiEndpoint.GET_YZM,
				eparams.getHashMap(), null, null));
	}

/**
 * 获取验证码
 */
	public void getYZMWithoutDTM(String phone, String bz) {
		// Builds the same request as getYZM but without dtm, and sends it to GET_YZM_WITHOUT_IMAGE
		// instead of GET_YZM.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("bz", bz);
		eparams.add("phone", phone);
		executeTask(new TypedRequest(ApiEndpoint.GET_YZM_WITHOUT_IMAGE,
				eparams.getHashMap(), null, null));
	}

	public void login(String mobile, String password) {
		// userFlag "U" and device "Android" are fixed here and are not caller-controlled; the same
		// two constants are sent by loginByOpenid and smsLogin. The reply is parsed as
		// UserProfile.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("phone", mobile);
		eparams.add("password", password);
		eparams.add("userFlag","U");
		eparams.add("device", "Android");
		executeTask(new TypedRequest(ApiEndpoint.LOGIN,
				eparams.getHashMap(), null, UserProfile.class));
	}
/**
 * 短信验证码登录
 *
 */
public void smsLogin(String mobile, String smsCode){
	// Unlike login, this builds a plain HashMap instead of using EncryptedParams, and names the
	// phone key userPhone rather than phone. The reply type, UserProfile, is the same, so the same
	// handling can serve both login paths.
	ApiEndpoint point = ApiEndpoint.USER_LOGIN_CODE;
	HashMap params = new HashMap();
	params.put("userPhone", mobile);
	params.put("smsCode", smsCode);
	params.put("userFlag","U");
	params.put("device", "Android");
	HashMap files = null;
	TypedRequest request = new TypedRequest(point, params, files, UserProfile.class);
	executeTask(request);
}

	public void register(String phone, String password, String code, String id) {
		// phone, password and code are always sent. registerCode is added only when id is
		// non-empty according to isEmpty, so a blank id leaves the key out entirely instead of
		// sending an empty code.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("password", password);
		eparams.add("phone", phone);
		eparams.add("code", code);
		if(!isEmpty(id)) {
			eparams.add("registerCode", id);
		}
		executeTask(new TypedRequest(ApiEndpoint.REGISTER,
				eparams.getHashMap(), null, UserProfile.class));
	}
/**
 * 获取地区
 */
	public void getProvince(String area, String areaLevel) {
		// Both area and areaLevel are always put, even when null, and the reply is parsed as the
		// outer RegionInfo2 type.
		ApiEndpoint point = ApiEndpoint.GET_PROVINCE;
		HashMap params = new HashMap();
		params.put("area", area);
		params.put("areaLevel", areaLevel);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, params, files, RegionInfo2.class);
		executeTask(request);
	}
/**
 * loading加载首次数据获取省份
 */
	public void getOnlyProvince(){
		// Sends an empty parameter map. The reply is parsed as the nested RegionInfo2.RegionItem,
		// not the outer RegionInfo2 that getProvince uses, so callers receive region items
		// directly.
		ApiEndpoint point = ApiEndpoint.GET_PROVINCE_ONLY;
		HashMap params = new HashMap();
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, params, files, RegionInfo2.RegionItem.class);
		executeTask(request);
	}

	public void getAreaList(String areaid, String arealv ,String containThis) {
		// areaid and arealv are always sent. containThis is optional and is added only when
		// non-empty, so callers that pass null or "" get the server's default for that key.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("areaid", areaid);
		eparams.add("arealv", arealv);
		if(!isEmpty(containThis)){
			eparams.add("containThis", containThis);
		}
		executeTask(new TypedRequest(ApiEndpoint.GET_AREA_LIST,
				eparams.getHashMap(), null, RegionInfo2.RegionItem.class));
	}

	public void resetPassword(String phone, String password, String code) {
		// action is fixed to "forget" here. editUserPassword sends the same action key with
		// "modify" to a different endpoint, so the two flows differ by endpoint and by this one
		// value.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("password", password);
		eparams.add("phone", phone);
		eparams.add("code", code);
		eparams.add("action", "forget");
		executeTask(new TypedRequest(ApiEndpoint.RESET_PASSWORD,
				eparams.getHashMap(), null, UserProfile.class));
	}
/**
 * 获取banner
 */
	public void getBanner(String area, String position) {
		// position and area are both always sent; the reply is parsed as ClickItem.
		ApiEndpoint point = ApiEndpoint.GET_BANNER;
		HashMap params = new HashMap();
		params.put("area", area);
		params.put("position", position);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, params, files, ClickItem.class);
		executeTask(request);
	}
/**
 * 获取首页月嫂数据
 */
	public void getNannyList(String area) {
		// The single area value is the only filter; results are parsed as NannyCard.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("area",area);
		executeTask(new TypedRequest(ApiEndpoint.GET_NANNY_LIST,
				eparams.getHashMap(), null, NannyCard.class));
	}
/**
 * 推荐医院详情
 *
 */
	public void hospitalDetail(String hospitalId,String area){
		// Each add call returns a HashMap, which is kept in loggedParams. If both arguments are
		// empty, no key is added here and the request still goes out with whatever getHashMap
		// returns.
		ApiEndpoint point = ApiEndpoint.HOSPITAL_DETAIL;
		EncryptedParams parmas = new EncryptedParams();
		HashMap loggedParams = null;
		// hospitalid is optional here, unlike hospitalGH, which always sends it.
		if (!isEmpty(hospitalId)){
			loggedParams = parmas.add("hospitalid",hospitalId);
		}
		if (!isEmpty(area)){
			loggedParams = parmas.add("area", area);
		}
		TypedRequest request = new TypedRequest(point,parmas.getHashMap(),null,AreaInfo.class);
		// logs the map returned by the last add, or nothing when no value was added
		logRequestParams(loggedParams);
		executeTask(request);
	}


	public void hospitalGH(String hospitalId){
		// hospitalid is added without an emptiness check, so a null id is still passed to add. The
		// reply type, AreaInfo, is the same as in hospitalDetail.
		ApiEndpoint point = ApiEndpoint.HOSPITAL_GH;
		EncryptedParams parmas = new EncryptedParams();
		parmas.add("hospitalid", hospitalId);
		TypedRequest request = new TypedRequest(point,parmas.getHashMap(),null,AreaInfo.class);
		executeTask(request);
	}

	public void loginByOpenid(String openId, String type) {
		// The type argument is sent as platform; userFlag and device carry the same fixed values
		// as in login.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("openId", openId);
		eparams.add("platform", type);
		eparams.add("userFlag","U");
		eparams.add("device", "Android");
		executeTask(new TypedRequest(ApiEndpoint.LOGIN_BY_OPENID
				, eparams.getHashMap(), null, UserProfile.class));
	}

	public void bindUserWx(String openId, String password, String phone, String code, String nick, String type) {
		// Every field except nickname is always sent; nickname is added only when nick is
		// non-empty. type is sent under platform, matching loginByOpenid.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("openId", openId);
		eparams.add("password", password);
		eparams.add("phone", phone);
		eparams.add("code", code);
		eparams.add("platform", type);
		if (!isEmpty(nick)) {
			eparams.add("nickname", nick);
		}
		executeTask(new TypedRequest(ApiEndpoint.BIND_USER_WX
				, eparams.getHashMap(), null, UserProfile.class));
	}

	public void getClassList(String area, String type, String szt, int page, String key,String userId,String classifyId) {
		// page is turned into a string by concatenation, so page 2 is sent as "2". keyword and
		// roomTypeId are added only when non-empty, and the ""+ prefix leaves a non-empty value
		// unchanged. userId is added last and always, even when null. szt is sent under zbState.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("area",area);
		eparams.add("type",type);
		eparams.add("zbState",szt);
		eparams.add("page",""+page);
		if (!isEmpty(key)) {
			eparams.add("keyword",""+key);
		}
		if(!isEmpty(classifyId)){
			eparams.add("roomTypeId",""+classifyId);
		}
		eparams.add("userId",userId);
		executeTask(new TypedRequest(ApiEndpoint.GET_CLASS_LIST,
				eparams.getHashMap(), null, LiveCourse.class));
	}

	public void getHomeClassList(String area,String type,String zbState){
		// Uses the same endpoint as getClassList but always asks for page "1" with pageSize "3",
		// and sends no userId, keyword or roomTypeId. This returns a short fixed-size list instead
		// of a paged one.
		EncryptedParams parms = new EncryptedParams();
		parms.add("area",area);
		parms.add("type",type);
		parms.add("zbState",zbState);
		parms.add("page","1");
		parms.add("pageSize","3");
		executeTask(new TypedRequest(ApiEndpoint.GET_CLASS_LIST,
				parms.getHashMap(),null, LiveCourse.class));
	}

	public void getClassDel(String userId,String classId,String type) {
		// The type argument travels as way. userId is optional, so an anonymous caller can pass
		// null or "" and the key is omitted.
		ApiEndpoint point = ApiEndpoint.GET_CLASS_DEL;
		HashMap params = new HashMap();
		params.put("classid",classId);
		params.put("way",type);
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, params, files, LiveRoom.class);
		executeTask(request);
	}

	public void selPlayStream(String classId,String token){
		// token is added only when non-empty; classId is always sent. The reply is parsed as
		// LiveStream.
		HashMap parm = new HashMap();
		parm.put("classId",classId);
		if (!isEmpty(token)){
			parm.put("token",token);
		}
		executeTask(new TypedRequest(ApiEndpoint.SEL_PLAY_STREAM,
				parm,null, LiveStream.class));
	}

	public void selStreamStatus(String id){
		// The response type is null, so the reply is not mapped onto a bean.
		ApiEndpoint point = ApiEndpoint.sel_STREAM_STATUS;
		HashMap parm = new HashMap();
		parm.put("id", id);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, parm, files, null);
		executeTask(request);
	}
	//回复留言
	public void msgBoardAdd(String classRoomId,String userId,String content){
		// bz is fixed to "user" for every message posted through this method; the other three
		// values come straight from the caller.
		ApiEndpoint point = ApiEndpoint.MSG_BOARD_ADD;
	     HashMap param = new HashMap();
		 param.put("classRoomId",classRoomId);
		 param.put("userId",userId);
		 param.put("content",content);
		 param.put("bz","user");
		 HashMap files = null;
		 TypedRequest request = new TypedRequest(point,param,files,null);
		 executeTask(request);
	}
//删除留言
	public void msgBoardDel(String boardId){
		// Only boardId is sent; no user id accompanies the delete here.
		ApiEndpoint point = ApiEndpoint.MSG_BOARD_DEL;
		HashMap param = new HashMap();
		param.put("boardId",boardId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,null);
		executeTask(request);
	}
//获取课堂留言列表
	public void msgBoardList(String classRoomId,int page,String type){
		// When type is "1", the page argument is ignored and pageIndex is forced to "1". For any
		// other type the page number is used, so type "2" with page 3 sends pageIndex "3".
		// pageSize is "10" in both branches, and type itself is always sent as queryType.
		// "1".equals(type) also handles a null type without throwing.
		ApiEndpoint point = ApiEndpoint.MSG_BOARD_LIST;
		HashMap param  = new HashMap();
		param.put("classRoomId",classRoomId);
		if ("1".equals(type)){
			param.put("pageSize","10");
			param.put("pageIndex","1");
		}else{
			param.put("pageSize","10");
			param.put("pageIndex",""+page);
		}
		param.put("queryType",type);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,MsgBoardBean.class);
		executeTask(request);
	}
//获取班级留言总数
	public void msgBoardCount(String classRoomId){
		// Only classRoomId is sent, and the reply is left unparsed (null type).
		ApiEndpoint point = ApiEndpoint.MSG_BOARD_COUNT;
		HashMap param  = new HashMap();
		param.put("classRoomId",classRoomId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,null);
		executeTask(request);
	}
//点赞
	public void msgBoardLinked(String boardId,String userId,String classRoomId){
		// All three ids are sent together. No action flag is passed, so the same request is used
		// whether the like is being added or removed.
		ApiEndpoint point = ApiEndpoint.MSG_BOARD_LINKED;
	    HashMap param = new HashMap();
		param.put("boardId",boardId);
		param.put("userId",userId);
		param.put("classRoomId",classRoomId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,null);
		executeTask(request);
	}
//评分
	public void reviewClass(String classId){
		// The class id goes under the lowercase key classid, and the reply is parsed as GoodsInfo.
		ApiEndpoint point = ApiEndpoint.REVIEW_CLASS;
		HashMap param = new HashMap();
		param.put("classid",classId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,GoodsInfo.class);
		executeTask(request);
	}
//课堂留言—直播课得分统计
	public void statistic(String classRoomId){
		// The reply is parsed as ScoreStatistics; only the class room id is sent.
		ApiEndpoint point = ApiEndpoint.STATISTIC;
		HashMap param = new HashMap();
		param.put("classRoomId",classRoomId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,ScoreStatistics.class);
		executeTask(request);
	}
//课堂留言—活动考试列表
	public void examList(String classRoomId){
		// Returns the exam questions for a class room, parsed as Question.
		ApiEndpoint point = ApiEndpoint.EXAM_LIST;
		HashMap param = new HashMap();
		param.put("classRoomId",classRoomId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,Question.class);
		executeTask(request);
	}
//课堂留言—活动考试—获取试卷ID
	public void getPagerId(String classRoomId,String userId){
		// Sends classRoomId and userId with no reply bean, so callers read the result from the raw
		// response.
		ApiEndpoint point = ApiEndpoint.GET_PAGER_ID;
		HashMap param = new HashMap();
		param.put("classRoomId",classRoomId);
		param.put("userId",userId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,null);
		executeTask(request);
	}
//课堂留言—提交试卷答案
	public void submitExam(String answers,String historyId){
		// answers is sent as one string exactly as the caller built it, with historyId identifying
		// the attempt; the reply is parsed as ExamResult.
		ApiEndpoint point = ApiEndpoint.SUBMIT_EXAM;
		HashMap param = new HashMap();
		param.put("answers",answers);
		param.put("historyId",historyId);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point,param,files,ExamResult.class);
		executeTask(request);
	}

	public void getAdvertList(String area) {
		// area is the only value sent; results are parsed as ImageItem2.
		EncryptedParams eparams = new EncryptedParams();
        eparams.add("area",area);
        executeTask(new TypedRequest(ApiEndpoint.GET_ADVERT_LIST,
				eparams.getHashMap(), null, ImageItem2.class));
	}

	public void getNewsList(String area,String key, int page){
		// One of two getNewsList overloads: this one targets GET_NEWS_LIST with area, an optional
		// keyword and a page number, while the eight-argument overload targets NEWS_LIST.
		ApiEndpoint point = ApiEndpoint.GET_NEWS_LIST;
		HashMap params = new HashMap();
		params.put("area",area);
		if (!isEmpty(key)){
			params.put("keyword", key);
		}
		params.put("page", ""+page);
		TypedRequest request = new TypedRequest(point,params,null,Article2.class);
		executeTask(request);
	}
	public void getNewsDel(String id) {
		// The reply is parsed as the bean-package ArticleDetail, not the news_module ArticleDetail
		// used by getNewsDetail.
		ApiEndpoint point = ApiEndpoint.GET_NEWS_DEL;
		HashMap param = new HashMap();
		param.put("newsid",id);
		HashMap files = null;
		TypedRequest request = new TypedRequest(point, param, files, ArticleDetail.class);
		executeTask(request);
	}

public void editUserPassword(String phone,String pwd,String newPwd){
	// The parameter order is (phone, old, new): pwd goes out as oldPassword and newPwd as
	// password. Swapping the two arguments at a call site would send them the wrong way round.
	ApiEndpoint point = ApiEndpoint.EDIT_USER_PWD;
	EncryptedParams params = new EncryptedParams();
	params.add("phone",phone);
	params.add("password",newPwd);
	params.add("oldPassword",pwd);
	params.add("action","modify");
	TypedRequest request = new TypedRequest(point,params.getHashMap(),null,null);
	executeTask(request);
}

	public void getAboutme(){
		// Sends an empty map; the reply is parsed as Article.
		ApiEndpoint point = ApiEndpoint.GET_ABOUTME;
		HashMap params = new HashMap();
		TypedRequest request = new TypedRequest(point,params,null,Article.class);
		executeTask(request);
	}

	public void addFeedBack(String userId, String content){
		// The user id uses the lowercase key userid, and the reply is parsed as UserProfile.
		ApiEndpoint point = ApiEndpoint.ADD_FEEDBACK;
		EncryptedParams params = new EncryptedParams();
		params.add("userid",userId);
		params.add("content",content);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null,UserProfile.class);
		executeTask(request);
	}
	//获取app版本信息
	public void checkVersion(String version){
		// platformType "BABY" and equipmentType "Android" are fixed here, so only the version
		// string varies between calls.
		ApiEndpoint point = ApiEndpoint.CHECK_VERSION;
		HashMap params = new HashMap();
		params.put("version",version);
		params.put("platformType","BABY");
        params.put("equipmentType","Android");
		TypedRequest request = new TypedRequest(point,params,null,VersionInfo.class);
		executeTask(request);
	}

//获取个人信息
	public void getUserInfo(String userId){
		// Uses the lowercase key userid, like addFeedBack, rather than userId.
		ApiEndpoint point = ApiEndpoint.GET_USER_INFO;
		EncryptedParams params = new EncryptedParams();
		params.add("userid",userId);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null,UserProfile.class);
		executeTask(request);
	}


	//编辑个人资料
	public void editDocInfo(String userId,String userName,String sex,String birthdayStr,String area,String  avatarPath){
		// Each profile field is added only when non-empty, so a blank argument omits its key
		// rather than sending an empty value. userid is always sent.
		ApiEndpoint point = ApiEndpoint.EDIT_USER_INFO;
		HashMap params = new HashMap();
		params.put("userid",userId);
		if (!isEmpty(userName)){
			params.put("nickname",userName);
		}
		if (!isEmpty(sex)){
			params.put("sex",sex);
		}
		if (!isEmpty(birthdayStr)){
			params.put("birthday",birthdayStr);
		}
		if (!isEmpty(area)){
			params.put("area",area);
		}
		HashMap files = null;
		// The files map exists only when an avatar path is given. Otherwise files stays null and
		// the request carries no upload part, just the text fields.
		if(!isEmpty(avatarPath)){
			files = new HashMap();
			files.put("headimg", avatarPath);
		}
		TypedRequest request = new TypedRequest(point,params,files,UserProfile.class);
		executeTask(request);
	}

	//修改手机号发送验证码
	public void getEditPhoneYZM(String phone, String dtm) {
		// bz is fixed to "1" here, so only phone and dtm vary. This request goes to
		// GET_EDIT_PHONE_YZM rather than GET_YZM.
		ApiEndpoint point = ApiEndpoint.GET_EDIT_PHONE_YZM;
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("phone", phone);
		eparams.add("dtm", dtm);
		eparams.add("bz", "1");
		executeTask(new TypedRequest(point,
				eparams.getHashMap(), null, null));
	}

	//修改手机号
	public void editPhone(String userId,String phone,String code,String pwd){
		// All four values, including the password, are always sent; the reply is not parsed into a
		// bean.
		ApiEndpoint point = ApiEndpoint.EDIT_PHONE;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("phone",phone);
		params.add("code",code);
		params.add("password",pwd);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null,null);
		executeTask(request);
	}
//获取课程收藏列表
	public void getCollectionClassList(String userId, int page, String classType) {
		// type is fixed to "C" and pageSize to "10". classTypeFlag is optional and is added only
		// when non-empty.
		ApiEndpoint point = ApiEndpoint.GET_COLLECT_CLASS_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("type","C");
		if(!isEmpty(classType)){
           params.put("classTypeFlag",classType);
		}
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null,LiveInfo.class);
		executeTask(request);
	}
//获取月嫂收藏列表
	public void getCollectionMannyList(String userId, int page) {
		// Same shape as getCollectionClassList but with type "N", no classTypeFlag, and replies
		// parsed as Nanny.
		ApiEndpoint point = ApiEndpoint.GET_COLLECT_NANNY_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("type","N");
		params.put("page",""+page);
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null,Nanny.class);
		executeTask(request);
	}
//收藏或取消收藏
	public void saveCollections(String type,String targetId,String userId,String active){
		// The active argument is sent as action, and the same call is used both to add and to
		// remove a collection entry.
		ApiEndpoint point = ApiEndpoint.SAVE_COLLECTIONS;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("type",type);
		params.put("targetId",targetId);
		params.put("action",active);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}
//订阅或取消订阅
	public void changeRemind(String classId,String userId,String active){
		// As in saveCollections, the direction of the change is carried by the action value from
		// active.
		ApiEndpoint point = ApiEndpoint.CHANGE_REMIND;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("classId",classId);
		params.put("action",active);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getCompanyList(String area) {
		// Sends only area; results are parsed as OrganizationInfo.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("area",area);
		executeTask(new TypedRequest(ApiEndpoint.GET_COMPANY_LIST,
				eparams.getHashMap(), null, OrganizationInfo.class));
	}

	public void getCompanyDetil(String orgid) {
		// The organization id is the only key, orgid; the reply is parsed as SignupActivity.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("orgid",orgid);
		executeTask(new TypedRequest(ApiEndpoint.GET_COMPANY_DETAIL,
				eparams.getHashMap(), null, SignupActivity.class));
	}

	public void addSignUp(String orgid, String name, String age, String tel){
		// All four sign-up fields are always added, with no emptiness checks.
		EncryptedParams eparams = new EncryptedParams();
		eparams.add("orgid",orgid);
		eparams.add("name",name);
		eparams.add("age",age);
		eparams.add("tel",tel);
		executeTask(new TypedRequest(ApiEndpoint.ADD_SIGN_UP,
				eparams.getHashMap(), null, null));
	}

	public void pregnantPrepare(String userId){
		// Only userId is sent, and the reply is not parsed into a bean.
		ApiEndpoint point = ApiEndpoint.PREGNANT_PREPARE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void pregnantTodo(String userId,String childBirthDate){
		// The date is sent under the key childBrithDate, spelled exactly as written here; changing
		// that spelling changes the key the server receives.
		ApiEndpoint point = ApiEndpoint.PREGNANT_TODO;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("childBrithDate",childBirthDate);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void pregnantBody(String userId,String weeks,String sex,String name,String birthday,String BabyBirthMode){
		// weeks is optional, but the four baby fields are always put, even when null.
		// BabyBirthMode travels as babyBirthMode.
		ApiEndpoint point = ApiEndpoint.PREGNANT_BODY;
		HashMap params = new HashMap();
		params.put("userId",userId);
		if(!isEmpty(weeks)) {
			params.put("weeks", weeks);
		}
		params.put("babySex",sex);
		params.put("babyName",name);
		params.put("babyBirth",birthday);
		params.put("babyBirthMode",BabyBirthMode);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getAdvertismentList(String target){
		// target is the only parameter; results are parsed as AdvertInfo.
		ApiEndpoint point = ApiEndpoint.GET_ADVERTISEMENT_LIST;
		HashMap params = new HashMap();
		params.put("target",target);
		TypedRequest request = new TypedRequest(point,params,null,AdvertInfo.class);
		executeTask(request);
	}

	public void upLoad(String userId,String headImg) {
		// The files map is created only for a non-empty headImg, using the same headimg key as
		// editDocInfo. Without an image, the request sends only userid.
		ApiEndpoint point = ApiEndpoint.UPLOAD;
		HashMap params = new HashMap();
		params.put("userid",userId);
		HashMap files = null;
		if(!isEmpty(headImg)){
			files = new HashMap();
			files.put("headimg", headImg);
		}
		TypedRequest request = new TypedRequest(point,params,files,UserProfile.class);
		executeTask(request);
	}

	public void pregnantDetail(String userId){
		// The reply is parsed as PregnancyInfo.
		ApiEndpoint point = ApiEndpoint.PREGNANT_DETAIL;
		HashMap params = new HashMap();
		params.put("userId",userId);
		TypedRequest request = new TypedRequest(point,params,null,PregnancyInfo.class);
		executeTask(request);
	}

	public void messageList(String userId,int page){
		// The page goes out as pageIndex with a fixed pageSize "10", while most list calls in this
		// class use page instead.
		ApiEndpoint point = ApiEndpoint.MESSAGE_LIST;
		HashMap params = new HashMap();
		params.put("userid",userId);
		params.put("pageIndex",""+page);
		params.put("pageSize","10");
		TypedRequest request = new TypedRequest(point,params,null,Message2.class);
		executeTask(request);
	}

	public void setMsgRead(String userId,String msgId){
		// userid (lowercase) and messageId identify which message is marked.
		ApiEndpoint point = ApiEndpoint.SET_MSG_READ;
		HashMap params = new HashMap();
		params.put("userid",userId);
		params.put("messageId",msgId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void msgDetail(String id){
		// Only the message id is sent; the reply shares the Message2 type with messageList.
		ApiEndpoint point = ApiEndpoint.MESSAGE_DETAIL;
		HashMap params = new HashMap();
		params.put("messageId",id);
		TypedRequest request = new TypedRequest(point,params,null,Message2.class);
		executeTask(request);
	}

	public void msgUnreadCount(String userId){
		// userid is the only value sent, and the reply is left unparsed.
		ApiEndpoint point = ApiEndpoint.MESSAGE_UNREAD_COUNT;
		HashMap params = new HashMap();
		params.put("userid",userId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getShopList(String area,String latitude,String longitude,String keyword,int page) {
		// Concatenating "" with a String turns a null latitude or longitude into the text "null"
		// rather than leaving the value null. pageSize "" + 10 gives "10".
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_LIST;
		HashMap param = new HashMap();
		param.put("areaCode", area);
		param.put("latitude", "" + latitude);
		param.put("longitude", "" + longitude);
		if(!isEmpty(keyword)){
			param.put("userId",keyword);
		}
		param.put("page", "" + page);
		param.put("pageSize", "" + 10);
		TypedRequest request = new TypedRequest(point, param, null, ShopBrief.class);
		executeTask(request);
	}

	public void getCollectionShopList(String userid, String latitude, String longitude, int page) {
		// type "S" is fixed. Here latitude and longitude go in without concatenation, so a null
		// stays null in the map.
		ApiEndpoint point = ApiEndpoint.GET_COLLECT_SHOP_LIST;
		HashMap param = new HashMap();
		param.put("userId", userid);
		param.put("latitude", latitude);
		param.put("longitude", longitude);
		param.put("type", "S");
		param.put("page", "" + page);
		param.put("pageSize", "" + 10);
		TypedRequest request = new TypedRequest(point, param, null, ShopBrief.class);
		executeTask(request);
	}

	public void getConfinementMeal(int page) {
		// Shares RECIPE_GROUP_LIST with getBadyMeal; only groupType differs ("confinement" here).
		ApiEndpoint point = ApiEndpoint.RECIPE_GROUP_LIST;
		HashMap param = new HashMap();
		param.put("groupType", "confinement");
		param.put("page", "" + page);
		param.put("pageSize", "" + 10);
		TypedRequest request = new TypedRequest(point, param, null, MealBean.class);
		executeTask(request);
	}

	public void getBadyMeal(int page) {
		// Same request as getConfinementMeal with groupType "baby".
		ApiEndpoint point = ApiEndpoint.RECIPE_GROUP_LIST;
		HashMap param = new HashMap();
		param.put("groupType", "baby");
		param.put("page", "" + page);
		param.put("pageSize", "" + 10);
		TypedRequest request = new TypedRequest(point, param, null, MealBean.class);
		executeTask(request);
	}

	public void getMealList(String groupId,int page) {
		// Lists the recipes of one group page by page, ten per page, parsed as ArticleItem.
		ApiEndpoint point = ApiEndpoint.RECIPE_INFO_LIST;
		HashMap param = new HashMap();
		param.put("groupId", groupId);
		param.put("page", "" + page);
		param.put("pageSize", "" + 10);
		TypedRequest request = new TypedRequest(point, param, null, ArticleItem.class);
		executeTask(request);
	}

	public void getMealDetail(String recipeInfoId){
		// recipeInfoId is the only key; the reply is parsed as MealDetailBean.
		ApiEndpoint point = ApiEndpoint.RECIPE_INFO_DETAIL;
		HashMap param = new HashMap();
		param.put("recipeInfoId", recipeInfoId);
		TypedRequest request = new TypedRequest(point, param, null, MealDetailBean.class);
		executeTask(request);
	}

	public void getTRainProject(){
		// Sends an empty map and parses the reply as BannerInfo.
		ApiEndpoint point = ApiEndpoint.TRAIN_PROJECT;
		HashMap param = new HashMap();
		TypedRequest request = new TypedRequest(point, param, null, BannerInfo.class);
		executeTask(request);
	}

	public void getTrainGroup(){
		// Sends an empty map and parses the reply as GroupInfo.
		ApiEndpoint point = ApiEndpoint.TRAIN_GROUP;
		HashMap param = new HashMap();
		TypedRequest request = new TypedRequest(point,param,null,GroupInfo.class);
		executeTask(request);
	}

	public void addTrain(String userId,String name,String phone,String region,
						 String city,String area,String prjId,String mark){
		// region, city and area become wantWorkProvince, wantWorkCity and wantWorkArea. mark is
		// the only optional field.
		ApiEndpoint point = ApiEndpoint.TRAIN_ADD;
		HashMap param = new HashMap();
		param.put("userId",userId);
		param.put("realName",name);
		param.put("phone",phone);
		param.put("wantWorkProvince",region);
		param.put("wantWorkCity",city);
		param.put("wantWorkArea",area);
		param.put("projectId",prjId);
		if(!isEmpty(mark)) {
			param.put("mark", mark);
		}
		TypedRequest request = new TypedRequest(point,param,null,null);
		executeTask(request);
	}
	public void getHeadLinesList(int page, String pageSize, String keyWords) {
		// page is always sent. pageSize and keyword are added only when non-empty, so passing null
		// for pageSize leaves paging size to the server.
		ApiEndpoint point = ApiEndpoint.HEADLINES_LIST;
		HashMap params = new HashMap();
		params.put("page",""+page);
		if(!isEmpty(pageSize)){
			params.put("pageSize", pageSize);
		}
		if(!isEmpty(keyWords)){
			params.put("keyword", keyWords);
		}
		TypedRequest request = new TypedRequest(point,params,null,ApaArticle.class);
		executeTask(request);
	}

	public void getClassroomFirstType(boolean isBaby, boolean isTime) {
		// isBaby picks typeGroupFlag BABY_CLASS or NANNY_CLASS. isTime true sends
		// selectRecentUpdate "N" and false sends "Y", which is the reverse of
		// getNannyClassroomTypeList, where true sends "Y".
		ApiEndpoint point = ApiEndpoint.CLASSROOM_TYPE_LIST_TOP;
		HashMap params = new HashMap();
		params.put("typeGroupFlag", isBaby ? "BABY_CLASS" : "NANNY_CLASS");
		params.put("selectRecentUpdate", isTime ? "N" : "Y");
		TypedRequest request = new TypedRequest(point, params, null, ActivityItem.class);
		executeTask(request);
	}

	public void getclassroomSecondType(final String parseId) {
		// The id is part of the URL instead of the parameters, so an anonymous RequestInfo
		// supplies the path: getUrlPath appends parseId directly to CLASSROOM_TYPE_LIST_SECOND's
		// path with no separator added here, for example "12" gives that path followed by 12.
		// parseId is final so the inner class can capture it. The parameter map is empty, and a
		// plain Request is built from this RequestInfo instead of a TypedRequest from an
		// ApiEndpoint.
		RequestInfo innerRequestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 67;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.CLASSROOM_TYPE_LIST_SECOND.getUrlPath()+parseId;
			}

			@Override
			public String getDescription() {
				return "课堂分类二级分类列表";
			}

			@Override
			public boolean isRootPath() {
				return true;
			}
		};
		HashMap params = new HashMap();
		Request request = new Request(innerRequestInfo, params, null, ActivityItem.class);
		executeTask(request);
	}
	public void getSystemIcon(String type){
		// The type argument is sent as position.
		ApiEndpoint point = ApiEndpoint.GET_SYSTEM_ICON;
		HashMap params = new HashMap();
		params.put("position",type);
		TypedRequest request = new TypedRequest(point,params,null,AppItemInfo.class);
		executeTask(request);
	}

	public void getUserRecord(String uerId,int page){
		// The uerId argument is sent as userId with a fixed pageSize "10".
		ApiEndpoint point = ApiEndpoint.USER_ACCOUNT_RECORD;
		HashMap params = new HashMap();
		params.put("userId",uerId);
		params.put("page",""+page);
		params.put("pageSize","10");
		TypedRequest request = new TypedRequest(point,params,null,UarRecord.class);
		executeTask(request);
	}

	public void getUserAccount(final String userId){
		// Same inline RequestInfo pattern as getclassroomSecondType: the user id is appended to
		// USER_ACCOUNT's path and the parameter map stays empty.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 70;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_ACCOUNT.getUrlPath()+userId;
			}

			@Override
			public String getDescription() {
				return "查询指定用户贝币账户";
			}

			@Override
			public boolean isRootPath() {
				return true;
			}
		};

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,UserAccount.class);
		executeTask(request);
	}

	public void getPregnantList(int page){
		// A plain paged list, ten per page, with no user filter.
		ApiEndpoint point = ApiEndpoint.PREGNANT_LIST;
		HashMap params = new HashMap();
		params.put("page",""+page);
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null,PregnancyCheckItem.class);
		executeTask(request);
	}
	//用户兑换商品
	public void getExchangeGood(int page){
		// Pages through exchangeable goods ten at a time, parsed as ExchangeOrder.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_GOOD;
		HashMap params = new HashMap();
		params.put("page",""+page);
		params.put("pageSize","10");
		TypedRequest request = new TypedRequest(point,params,null, ExchangeOrder.class);
		executeTask(request);
	}

	//查询指定商品详情
	public void getGoodDetail(final String goodId){
		// goodId is appended to the endpoint path. The reply uses the same ExchangeOrder type as
		// getExchangeGood.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 73;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_EXCHANGE_GOOD_DETAIL.getUrlPath()+goodId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, ExchangeOrder.class);
		executeTask(request);
	}

	public void submitExchangeGood(String userId,String goodId,String count,String recipient){
		// count is sent as goodCount and recipient as recipientId. The reply is parsed as
		// ExchangeOrder2, not the ExchangeOrder used by the list and detail calls.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_GOOD_SUBMIT;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("goodId",goodId);
		params.put("goodCount",count);
		params.put("recipientId",recipient);
		TypedRequest request = new TypedRequest(point,params,null, ExchangeOrder2.class);
		executeTask(request);
	}

	//查询用户商品订单列表
	public void getExchangeOrderList(String  userId,int page){
		// Lists the user's exchange orders ten per page, parsed as GoodsOrder.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_ORDER_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null, GoodsOrder.class);
		executeTask(request);
	}

	public void cancleExchangeOrder(final String orderNo){
		// The order number is appended to USER_EXCHANGE_ORDER_CANCEL's path; no body parameters
		// and no reply bean.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 76;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_EXCHANGE_ORDER_CANCEL.getUrlPath()+orderNo;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}


	public void receviedExchangeOrder(final String orderNo){
		// Same path-appending pattern as cancleExchangeOrder, against
		// USER_EXCHANGE_ORDER_RECEIVED.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 77;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_EXCHANGE_ORDER_RECEIVED.getUrlPath()+orderNo;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo, params, null, null);
		executeTask(request);
	}


	public void deleteExchangeOrder(final String orderNo){
		// Same path-appending pattern, against USER_EXCHANGE_ORDER_DELETE.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 78;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_EXCHANGE_ORDER_DELETE.getUrlPath()+orderNo;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}

	public void getExchangeOrderDetail(final String orderNo){
		// Appends orderNo to the detail path; this is the only order call in this group that
		// parses a bean, ExchangeDetail.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 79;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_EXCHANGE_ORDER_DETAIL.getUrlPath()+orderNo;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, ExchangeDetail.class);
		executeTask(request);
	}

	public void getAliPay(String order){
		// getAliPay, getYEPay and getWXPay share USER_EXCHANGE_ORDER_PAY and differ only in
		// payAway: ALIPAY, YEPAY or WXPAY.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_ORDER_PAY;
		EncryptedParams params = new EncryptedParams();
		params.add("orderId",order);
		params.add("payAway","ALIPAY");
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null,null);
		executeTask(request);
	}

	public void getYEPay(String order){
		// No reply bean is named, as in getAliPay.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_ORDER_PAY;
		EncryptedParams params = new EncryptedParams();
		params.add("orderId",order);
		params.add("payAway","YEPAY");
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null,null);
		executeTask(request);
	}

	public void getWXPay(String order){
		// Of the three payAway variants, only WXPAY parses its reply, into WxPayParams.
		ApiEndpoint point = ApiEndpoint.USER_EXCHANGE_ORDER_PAY;
		EncryptedParams params = new EncryptedParams();
		params.add("orderId",order);
		params.add("payAway","WXPAY");
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, WxPayParams.class);
		executeTask(request);
	}

	//查询账户任务列表
	public void getAccountTask(String userId,String idendity){
		// The argument idendity is sent under the key identity.
		ApiEndpoint point = ApiEndpoint.USER_ACCOUNT_TASK;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("identity",idendity);
		TypedRequest request = new TypedRequest(point,params,null, TaskItem.class);
		executeTask(request);
	}

	public void getAccountTaskDetail(final String taskFlag){
		// taskFlag, not a numeric id, is appended to the path; the reply is parsed as
		// UserTaskInfo.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 82;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.USER_ACCOUNT_TASK_DETAIL.getUrlPath()+taskFlag;
			}

			@Override
			public String getDescription() {
				return "查询贝币任务详情信息";
			}

			@Override
			public boolean isRootPath() {
				return true;
			}
		};

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, UserTaskInfo.class);
		executeTask(request);
	}


	public void shareCallBack(String userId,String shareFlag,String tagetId){
		// shareTargetId is added only when tagetId is non-empty; userId and shareFlag are always
		// sent.
		ApiEndpoint point = ApiEndpoint.SHARE_CALLBACK;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("shareFlag",shareFlag);
		if(!isEmpty(tagetId)){
			params.put("shareTargetId",tagetId);
		}
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getAlbumList(String userId,int page){
		// Pages through albums ten at a time, parsed as GalleryItem.
		ApiEndpoint point = ApiEndpoint.ALBUM_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("pageSize","10");
		TypedRequest request = new TypedRequest(point,params,null, GalleryItem.class);
		executeTask(request);
	}

	public void createAlbum(String userId,String albumName,String desc,boolean growth,boolean share){
	  // The two booleans become "Y" or "N": growth true and share false send
	  // allowSyncCommunication "Y" and allowShare "N". albumName is sent as title.
	  ApiEndpoint point = ApiEndpoint.ALBUM_CREATE;
	  HashMap params = new HashMap();
	  params.put("userId",userId);
	  params.put("title",albumName);
	  params.put("desc",desc);
	  String growthFlag = growth ? "Y" : "N";
	  String shareFlag = share ?"Y":"N";
	  params.put("allowSyncCommunication",growthFlag);
	  params.put("allowShare",shareFlag);
	  TypedRequest request = new TypedRequest(point,params,null,null);
	  executeTask(request);
	}

	public void getAlbumDetail(final String alumnId){
		// The album id is appended to ALBUM_DETAIL's path; the reply is parsed as AlbumInfo.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 86;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.ALBUM_DETAIL.getUrlPath()+alumnId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, AlbumInfo.class);
		executeTask(request);
	}

	public void getPhotoList(String targetId,int page,int type){
		// The int named type is sent as pageSize, so a call with type 20 asks for 20 photos per
		// page.
		ApiEndpoint point = ApiEndpoint.PHOTO_LIST;
		HashMap params = new HashMap();
		params.put("targetId",targetId);
		params.put("page",""+page);
		params.put("pageSize",""+type);
		TypedRequest request = new TypedRequest(point,params,null, GspItem.class);
		executeTask(request);

	}

	public void uploadAlbum(String id,String title,String desc){
		// Sends albumId, title and desc to ALBUM_UPDATE with no files; every field is always put.
		ApiEndpoint point = ApiEndpoint.ALBUM_UPDATE;
		HashMap params = new HashMap();
		params.put("albumId",id);
		params.put("title",title);
		params.put("desc",desc);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void uploadPhotoToAlbum(String id,String photoPath){
		// targetType "A" marks the target as an album. The photo path goes in the files map under
		// photo, which is always created here.
		ApiEndpoint point = ApiEndpoint.PHOTO_UPLOAD;
		HashMap params = new HashMap();
		params.put("targetId",id);
		params.put("targetType","A");
		HashMap files = new HashMap();
		files.put("photo",photoPath);
		TypedRequest request = new TypedRequest(point,params,files,null);
		executeTask(request);
	}

	public void uploadPhotoToRecord(String id,String photoPath){
		// Identical to uploadPhotoToAlbum except for targetType "R".
		ApiEndpoint point = ApiEndpoint.PHOTO_UPLOAD;
		HashMap params = new HashMap();
		params.put("targetId",id);
		params.put("targetType","R");
		HashMap files = new HashMap();
		files.put("photo",photoPath);
		TypedRequest request = new TypedRequest(point,params,files,null);
		executeTask(request);
	}

	public void setPhotoCover(final String photoId){
		// The photo id is appended to PHOTO_SET_COVER's path; no parameters are sent.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 86;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.PHOTO_SET_COVER.getUrlPath()+photoId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}

	public void deletePhotos(String ids){
		// ids is forwarded unchanged as photoIdJson, so the caller must already have formatted it
		// in the shape the server expects.
		ApiEndpoint point = ApiEndpoint.PHOTO_DELETE;
		HashMap params = new HashMap();
		params.put("photoIdJson",ids);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void deleteAlbum(final String alumnId){
		// The album id is appended to ALBUM_DELETE's path.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 92;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.ALBUM_DELETE.getUrlPath()+alumnId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}

	public void getRecordList(String userId,int page){
		// Sends userId and page but no pageSize, unlike getAlbumList.
		ApiEndpoint point = ApiEndpoint.RECORD_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		TypedRequest request = new TypedRequest(point,params,null, GsrRecord.class);
		executeTask(request);
	}

	public void createRecord(String userId,String desc,boolean growth,boolean share,boolean video){
		// Three booleans map to "Y"/"N": growth to allowSyncCommunication, share to allowShare,
		// video to isVideo. desc is sent as content.
		ApiEndpoint point = ApiEndpoint.RECORD_CREATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("content",desc);
		String growthFlag = growth ? "Y" : "N";
		String shareFlag = share ?"Y":"N";
		String videoFlag = video ?"Y":"N";
		params.put("allowSyncCommunication",growthFlag);
		params.put("allowShare",shareFlag);
		params.put("isVideo",videoFlag);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void deleteRecord(final String recordId){
		// The record id is appended to RECORD_DELETE's path.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 95;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.RECORD_DELETE.getUrlPath()+recordId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}

	public void getRecordDetail(final String recordId){
		// Appends recordId to RECORD_DETAIL's path; the reply shares the GsrRecord type with
		// getRecordList.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 96;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.RECORD_DETAIL.getUrlPath()+recordId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, GsrRecord.class);
		executeTask(request);
	}

	public void updateRecord(String recordId,String desc,String imgIds){
		// desc goes out as content and imgIds as photoIdJson, a pre-formatted string as in
		// deletePhotos.
		ApiEndpoint point = ApiEndpoint.RECORD_UPDATE;
		HashMap params = new HashMap();
		params.put("recordId",recordId);
		params.put("content",desc);
		params.put("photoIdJson",imgIds);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void messageDelete(String userid,String msgId){
		// Uses userId (camel case) where setMsgRead and messageList use userid.
		ApiEndpoint point = ApiEndpoint.MESSAGE_DELETE;
		HashMap params = new HashMap();
		params.put("userId",userid);
		params.put("messageId",msgId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getSystemStartUp(){
		// startupFlag is fixed to "AD_PAGE"; the reply is parsed as SplashInfo.
		ApiEndpoint point = ApiEndpoint.GET_SYSTEM_STARTUP;
		HashMap params = new HashMap();
		params.put("startupFlag","AD_PAGE");
		TypedRequest request = new TypedRequest(point,params,null,SplashInfo.class);
		executeTask(request);
	}

    public void getSystemStartUpDialog(){
        // Sends an empty map; the reply is parsed as DialogInfo.
        ApiEndpoint point = ApiEndpoint.GET_SYSTEM_STARTUP_DIALOG;
		HashMap params = new HashMap();
		TypedRequest request = new TypedRequest(point,params,null,DialogInfo.class);
		executeTask(request);
    }

	public void getSystemArticleForPregnant(){
		// GET_SYSTEM_ARTICLE is selected by articleFlag. page "1" with pageSize "1" asks for a
		// single article; the two publisher-rule methods use the same pattern with other flags.
		ApiEndpoint point = ApiEndpoint.GET_SYSTEM_ARTICLE;
		HashMap params = new HashMap();
		params.put("articleFlag","PREGNANT_SETTING_MARK");
		params.put("page","1");
		params.put("pageSize","1");
		TypedRequest request = new TypedRequest(point,params,null,ApaArticle.class);
		executeTask(request);
	}

	//查询课堂基本信息
	public void getLiveroomBasic(final String classId){
		// The class id is appended to GET_LIVE_ROOM_BASIC's path, and the reply is parsed as
		// LiveCourse.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 102;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.GET_LIVE_ROOM_BASIC.getUrlPath()+classId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,LiveCourse.class);
		executeTask(request);
	}

	public void growthPhotoMove(String targetId, String order, String photoId) {
		// order is sent as newOrder and photoId as movePhotoId, both as strings.
		ApiEndpoint point = ApiEndpoint.PHOTO_MOVE;
		HashMap params = new HashMap();
		params.put("targetId", targetId);
		params.put("newOrder", order);
		params.put("movePhotoId", photoId);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}

	public void getBankCardList(String userId){
		// userId is not declared final but is captured by the anonymous class; Java 8 and later
		// allow this because the parameter is never reassigned.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 104;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.BANK_CARD_LIST.getUrlPath()+userId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,BankCard.class);
		executeTask(request);
	}

	public void deleteBankCard(String userId,String cardId){
		// Sends both userId and cardId; no reply bean.
		ApiEndpoint point = ApiEndpoint.BANK_CARD_DELETE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("cardId",cardId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getBankCardDetail(String cardId){
		// The card id is appended to BANK_CARD_DETAIL's path; the reply shares the BankCard type
		// with the list call.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 106;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.BANK_CARD_DETAIL.getUrlPath()+cardId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,BankCard.class);
		executeTask(request);
	}

	public void addBankCard(String userId,String cardName,String bankName,String branchName,String cardNo){
		// cardName goes out as realName and branchName as openBankName; every field is always
		// sent.
		ApiEndpoint point = ApiEndpoint.BANK_CARD_ADD;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("realName",cardName);
		params.put("bankName",bankName);
		params.put("openBankName",branchName);
		params.put("cardNo",cardNo);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void updateBankCard(String userId,String cardName,String bankName,String branchName,String cardNo,String cardId){
		// Same fields and keys as addBankCard, plus cardId naming the card to change.
		ApiEndpoint point = ApiEndpoint.BANK_CARD_UPDATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("realName",cardName);
		params.put("bankName",bankName);
		params.put("openBankName",branchName);
		params.put("cardNo",cardNo);
		params.put("cardId",cardId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void applyWithdrawCash(String userId,String cardId,String moneyAmount){
		// Sends a plain map with no voucher. applyWithdrawCashByVoucher sends the same three
		// fields plus a voucher through EncryptedParams.
		ApiEndpoint point = ApiEndpoint.WITHDRAW_CASH_APPLY;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("bankCardId",cardId);
		params.put("cashMoney",moneyAmount);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getBalanceInfo(String userId){
		// The user id is appended to BALANCE_INFO's path; the reply is parsed as UserBalance.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 110;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.BALANCE_INFO.getUrlPath()+userId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,UserBalance.class);
		executeTask(request);
	}

	public void getWithdrawCashRecordList(String userId,int page,int pageSize){
		// Both page and pageSize come from the caller and are turned into strings by
		// concatenation.
		ApiEndpoint point = ApiEndpoint.WITHDRAW_CASH_RECORD;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("pageSize",""+pageSize);
		TypedRequest request = new TypedRequest(point,params,null,CashRecord.class);
		executeTask(request);
	}

	public void getBalanceRecord(String userId,int page){
		// Sends no pageSize, leaving page size to the server.
		ApiEndpoint point = ApiEndpoint.BALANCE_RECORD_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		TypedRequest request = new TypedRequest(point,params,null,BalanceChangeRecord.class);
		executeTask(request);
	}

	public void syncSpace(String targetId,String targetType){
		// targetId and targetType are both always sent; no reply bean.
		ApiEndpoint point = ApiEndpoint.SPACE_SYNC;
		HashMap params = new HashMap();
		params.put("targetId", targetId);
		params.put("targetType", targetType);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}

	public void getQuestionSeeDetail(final String userId,final String quesitonId){
		// Two ids go into the path, separated by "/": userId "u1" and question id "q9" give
		// QUESTION_USER_SEE_DETAIL's path followed by u1/q9.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 114;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.QUESTION_USER_SEE_DETAIL.getUrlPath()+userId+"/"+quesitonId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, QuestionInfo.class);
		executeTask(request);
	}

	public void getQuestionCircleList(String userId,boolean isReplay,boolean isPay,boolean isFree, String hosId, String title,int page){
		// The three booleans become "Y"/"N" flags: isPay to buyMost, isReplay to newReply, isFree
		// to freeFirst. departmentId (from hosId) and searchContent (from title) are added only
		// when non-empty.
		ApiEndpoint point = ApiEndpoint.QUESTION_CIRCLE_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page", "" + page);
		params.put("pageSize", "10");
		String pay = isPay ? "Y" : "N";
		String replay = isReplay ?"Y":"N";
		String free = isFree ?"Y":"N";
		params.put("buyMost",pay);
		params.put("newReply",replay);
		params.put("freeFirst",free);
		if(!isEmpty(hosId)){
		    params.put("departmentId",hosId);
		}
		if(!isEmpty(title)){
			params.put("searchContent",title);
		}
		TypedRequest request = new TypedRequest(point,params,null, QuestionDetail2.class);
		executeTask(request);
	}

	public void getQuesitonDocInfo(final String userId){
		// The user id is appended to QUESTION_DOCTOR_DETAIL's path; the reply is parsed as
		// DoctorInfo.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 116;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.QUESTION_DOCTOR_DETAIL.getUrlPath()+userId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, DoctorInfo.class);
		executeTask(request);
	}

	public void getQuestionVoicePath(String userId,String voiceId){
		// Built with EncryptedParams; the reply is parsed as AnswerVoice.
		ApiEndpoint point = ApiEndpoint.QUESTION_GET_VOICE_PATH;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("voiceId",voiceId);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, AnswerVoice.class);
		executeTask(request);
	}

	public void submitQuestionOrder(String userId,String orderType,String conentId,String count){
		// orderType travels as awayFlag and conentId as targetId. buyCount is optional and is
		// added only for a non-empty count.
		ApiEndpoint point = ApiEndpoint.QUESTION_ORDER_SUBMIT;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("awayFlag",orderType);
		params.add("targetId",conentId);
		if (!isEmpty(count)) {
			params.add("buyCount", count);
		}
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, QuestionOrder.class);
		executeTask(request);
	}

	public void getMyQuestionList(String userId,int page){
		// Pages ten at a time through the user's own questions, parsed as AnswerListItem.
		ApiEndpoint point = ApiEndpoint.QUESTION_ANSWER_USER_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page", "" + page);
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null, AnswerListItem.class);
		executeTask(request);
	}

	public void getMyHeardQuestionList(String userId,int page){
		// Same paging as getMyQuestionList but against QUESTION_USER_HISTORY_LIST, parsed as
		// AnswerDetail.
		ApiEndpoint point = ApiEndpoint.QUESTION_USER_HISTORY_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page", "" + page);
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null, AnswerDetail.class);
		executeTask(request);
	}

	public void delMyHeardQuestion(String userId, String questId) {
		// questId is sent as questionId alongside userId.
		ApiEndpoint point = ApiEndpoint.QUESTION_USER_HISTORY_DELETE;
		HashMap params = new HashMap();
		params.put("userId", userId);
		params.put("questionId",questId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getQuestionOrderPay(String orderId,String type) {
		// orderId is sent as orderNo and type as payAway; no reply bean.
		ApiEndpoint point = ApiEndpoint.QUESTION_ORDER_PAY;
		EncryptedParams params = new EncryptedParams();
		params.add("orderNo", orderId);
		params.add("payAway", type);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	public void delQuestionAnswer(final String questId){
		// The question id is appended to QUESTION_ANSWER_DELETE's path.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 123;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.QUESTION_ANSWER_DELETE.getUrlPath()+questId;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null,null);
		executeTask(request);
	}

	public void getBalanceRechangePay(String userId, String money, String type) {
		// type is sent as payAway; money is passed through as a string without conversion.
		ApiEndpoint point = ApiEndpoint.BALANCE_ORDER_SUBMIT;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("money", money);
		params.add("payAway", type);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	public void questionUserHistoryCount(final String userID){
		// The user id is appended to the path; the reply is parsed as CountSummary.
		RequestInfo requestInfo = new RequestInfo() {
			@Override
			public int getId() {
				return 125;
			}

			@Override
			public String getUrlPath() {
				return ApiEndpoint.QUESTION_USER_HISTORY_COUNT.getUrlPath()+userID;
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

		HashMap params = new HashMap();
		Request request = new Request(requestInfo,params,null, CountSummary.class);
		executeTask(request);
	}

	public void payBalance(String order){
		// The order argument is sent as payContent, the same key balancePay uses.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY;
		EncryptedParams parm = new EncryptedParams();
		parm.add("payContent",order);
		executeTask(new TypedRequest(point,
				parm.getHashMap(),null, null));
	}

	public void getClassroomList(String userid,String roomTypeId,int page,int pageSize,String typeGroupFlag,String areaCode){
		// userId and roomTypeId are optional. typeGroupFlag and areaCode are always put, even when
		// null.
		ApiEndpoint point = ApiEndpoint.CLASSROOM_LIST;
		HashMap params = new HashMap();
		if(!isEmpty(userid)){
		 params.put("userId",userid);
		}
		if(!isEmpty(roomTypeId)){
			params.put("roomTypeId",roomTypeId);
		}
		params.put("page",""+page);
		params.put("pageSize",""+pageSize);
		params.put("typeGroupFlag",typeGroupFlag);
		params.put("areaCode",areaCode);
		TypedRequest request = new TypedRequest(point,params,null,LiveInfo.class);
		executeTask(request);
	}

		public void getNannyClassroomTypeList(int page,int pageSize,boolean typeId){
		// The boolean typeId sends selectRecentUpdate "Y" when true and "N" when false.
		ApiEndpoint point = ApiEndpoint.CLASSROOM_NANNY_TYPE_LIST;
		HashMap params = new HashMap();
		params.put("page",""+page);
		params.put("pageSize",""+pageSize);
		params.put("selectRecentUpdate",typeId ? "Y" : "N");
		TypedRequest request = new TypedRequest(point,params,null,ActivityItem.class);
		executeTask(request);
	}

	public void  searchClassroomList(String keyWord,String userId,String hosId,String type,int page,int pageSize){
		// The keyword key here is keyWord with a capital W, unlike keyword elsewhere, and hosId is
		// sent as hospitalId. typeGroupFlag is always sent.
		ApiEndpoint point = ApiEndpoint.CLASSROOM_SEARCH_LIST;
		HashMap params = new HashMap();
		if(!isEmpty(keyWord)){
			params.put("keyWord",keyWord);
		}
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		if(!isEmpty(hosId)){
			params.put("hospitalId",hosId);
		}
		params.put("typeGroupFlag",type);
		params.put("page",""+page);
		params.put("pageSize",""+pageSize);

		TypedRequest request = new TypedRequest(point,params,null,LiveInfo.class);
		executeTask(request);
	}

	public void getNewsType(String userId){
		// userId is optional, so the list can be fetched without a signed-in user.
		ApiEndpoint point = ApiEndpoint.NEWS_TYPE_LIST;
		HashMap params = new HashMap();
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		TypedRequest request = new TypedRequest(point,params,null,ArticleCategory.class);
		executeTask(request);
	}

	public void getNewsList(String age,String type,String cityCode,String keyWord,String follow,String collect,String history,int page){
		// Every filter is optional and is added only when non-empty; only page is always sent. age
		// goes out as recommend and type as secondLevelArticleTypeId.
		ApiEndpoint point = ApiEndpoint.NEWS_LIST;
		HashMap params = new HashMap();
		if(!isEmpty(age)){
			params.put("recommend",age);
		}
		if(!isEmpty(type)){
			params.put("secondLevelArticleTypeId",type);
		}
		if(!isEmpty(cityCode)){
			params.put("cityCode",cityCode);
		}
		if(!isEmpty(keyWord)){
			params.put("keyword",keyWord);
		}
		if(!isEmpty(follow)){
			params.put("myFollow",follow);
		}
		if(!isEmpty(collect)){
			params.put("myCollect",collect);
		}
		if(!isEmpty(history)){
			params.put("myHistory",history);
		}
		params.put("page",""+page);
		TypedRequest request = new TypedRequest(point,params,null,ArticleSummary.class);
		executeTask(request);
	}

	public void getNewsPublisherNewsList(String publisher,int page){
		// Same NEWS_LIST endpoint as the eight-argument getNewsList, filtered by publisher only.
		ApiEndpoint point = ApiEndpoint.NEWS_LIST;
		HashMap params = new HashMap();
		params.put("publisher",publisher);
		params.put("page",""+page);
		TypedRequest request = new TypedRequest(point,params,null,ArticleSummary.class);
		executeTask(request);
	}

	public void getNewsDetail(String userId,String articleId){
		// Uses the fully qualified news_module ArticleDetail because the imported bean
		// ArticleDetail has the same simple name.
		ApiEndpoint point = ApiEndpoint.NEWS_DETAIL;
		HashMap params = new HashMap();
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		params.put("articleId",articleId);
		TypedRequest request = new TypedRequest(point,params,null,com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleDetail.class);
		executeTask(request);
	}

	public void getNewsCommentList(String userId,String articleId,int page){
		// userId is optional; articleId and page are always sent.
		ApiEndpoint point = ApiEndpoint.NEWS_COMMENT_LIST;
		HashMap params = new HashMap();
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		params.put("articleId",articleId);
		params.put("page",""+page);
		TypedRequest request = new TypedRequest(point,params,null,ArticleComment.class);
		executeTask(request);
	}

	public void addNewsComment(String userId, String articleId,String content){
		// The reply is parsed as ArticleComment, the same type getNewsCommentList uses.
		ApiEndpoint point = ApiEndpoint.NEWS_ADD_COMMENT;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("articleId",articleId);
		params.put("content",content);
		TypedRequest request = new TypedRequest(point,params,null,ArticleComment.class);
		executeTask(request);
	}

	public void likeNewsComment(String userId,String commentId){
		// userId and commentId are always sent; no reply bean.
		ApiEndpoint point = ApiEndpoint.NEWS_LIKE_COMMENT;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("commentId",commentId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void collectionNews(String userId,String articleId){
		// collectionNews and cancelCollectionNews send identical parameters and differ only by
		// endpoint.
		ApiEndpoint point = ApiEndpoint.NEWS_COLLECTION;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("articleId",articleId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void cancelCollectionNews(String userId,String articleId){
		// Mirror of collectionNews against NEWS_CANCEL_COLLECTION.
		ApiEndpoint point = ApiEndpoint.NEWS_CANCEL_COLLECTION;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("articleId",articleId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void followNews(String userId, String pubCodeId){
		// pubCodeId is sent as publisherId; cancelFollowNews sends the same pair to a different
		// endpoint.
		ApiEndpoint point = ApiEndpoint.NEWS_FOLLOW;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("publisherId",pubCodeId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void cancelFollowNews(String userId, String pubCodeId){
		// Mirror of followNews against NEWS_CANCEL_FOLLOW.
		ApiEndpoint point = ApiEndpoint.NEWS_CANCEL_FOLLOW;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("publisherId",pubCodeId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void delNewsComment(String userId,String commentId){
		// Sends userId with commentId.
		ApiEndpoint point = ApiEndpoint.NEWS_DEL_COMMENT;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("commentId",commentId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void updateNewsType(String ids){
		// ids is forwarded unchanged as jsonStr.
		ApiEndpoint point = ApiEndpoint.NEWS_TYPE_UPDATE;
		HashMap params = new HashMap();
		params.put("jsonStr",ids);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getNewsHomeList(int page,int pageSize){
		// A pageSize of 0 means the key is left out: (1, 0) sends only page "1", while (1, 5) also
		// sends pageSize "5".
		ApiEndpoint point = ApiEndpoint.NEWS_HOME_HEADLINE_LIST;
		HashMap params = new HashMap();
		params.put("page",""+page);
		if(pageSize != 0) {
			params.put("pageSize", "" + pageSize);
		}
		TypedRequest request = new TypedRequest(point,params,null,ApaArticle.class);
		executeTask(request);
	}

	public void getNewsPublisherOrg(String cityCode){
		// cityCode is sent under the key area.
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_LOCAL_ORG;
		HashMap params = new HashMap();
		params.put("area",cityCode);
		TypedRequest request = new TypedRequest(point,params,null,WeChatAccount.class);
		executeTask(request);
	}

	public void getNewsPublisherDetail(String userId){
		// The reply is parsed as DoctorApply.
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_DETAIL;
		HashMap params = new HashMap();
		params.put("userId",userId);
		TypedRequest request = new TypedRequest(point,params,null,DoctorApply.class);
		executeTask(request);
	}

	public void applyNewsPublisher(String userId,PublisherProfile2 profile, List<ImageItem> imgs){
		// profile and imgs are used without null checks. The gender boolean becomes "B" when true
		// and "G" when false.
		ApiEndpoint point =  ApiEndpoint.NEWS_PUBLISHER_CREATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("publishType",profile.getPublishType());
		params.put("userName",profile.getUserName());
		params.put("gender",profile.isGender() ? "B" : "G");
		params.put("birthday",profile.getBirthday());
		params.put("idCard",profile.getIdCard());
		params.put("province",profile.getProvince());
		params.put("city",profile.getCity());
		params.put("area",profile.getArea());
		params.put("orgName",profile.getOrgName());
		params.put("section",profile.getSection());
		params.put("title",profile.getTitle());
		params.put("mobile",profile.getMobile());
		HashMap files = new HashMap();
		// only local images are uploaded; remote ones already exist on the server
		for(ImageItem img : imgs){
			String imgPath = img.getImage();
			// Because of &&, startsWith runs only when isEmpty returned false. The "http" prefix
			// also matches https paths.
			if(!isEmpty(imgPath) && !imgPath.startsWith("http")){
				// Files are keyed by image type, so a second local image with the same type
				// replaces the first. If every image is remote, files is an empty map rather than
				// null.
				files.put(img.getImageType(),imgPath);
			}
		}
		TypedRequest request = new TypedRequest(point,params,files,null);
		executeTask(request);
	}

	public void uploadNewsImage(String type,String applyId, String imgPath){
		// The single file goes under the key image; imageType and applyId travel as text
		// parameters.
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_IMAGE_UPLOAD;
		HashMap params = new HashMap();
		params.put("imageType",type);
		params.put("applyId",applyId);
		HashMap files = new HashMap();
		files.put("image",imgPath);
		TypedRequest request = new TypedRequest(point,params,files,null);
		executeTask(request);
	}

	public void getSystemArticleForNewsPublisherRule(){
		// Same single-article request as getSystemArticleForPregnant, with articleFlag
		// HEAD_LINE_OPERATE_RULE.
		ApiEndpoint point = ApiEndpoint.GET_SYSTEM_ARTICLE;
		HashMap params = new HashMap();
		params.put("articleFlag","HEAD_LINE_OPERATE_RULE");
		params.put("page","1");
		params.put("pageSize","1");
		TypedRequest request = new TypedRequest(point,params,null,ApaArticle.class);
		executeTask(request);
	}

	public void getSystemArticleForNewsPublisherDesc(){
		// Same single-article request, with articleFlag HEAD_LINE_APPLY_DESC.
		ApiEndpoint point = ApiEndpoint.GET_SYSTEM_ARTICLE;
		HashMap params = new HashMap();
		params.put("articleFlag","HEAD_LINE_APPLY_DESC");
		params.put("page","1");
		params.put("pageSize","1");
		TypedRequest request = new TypedRequest(point,params,null,ApaArticle.class);
		executeTask(request);
	}

	public void upDateNewsPublisher(String applyId,String userId,PublisherProfile2 profile, List<ImageItem> imgs){
		// Builds the same fields and file map as applyNewsPublisher, adds applyId, and sends them
		// to NEWS_PUBLISHER_UPDATE.
		ApiEndpoint point =  ApiEndpoint.NEWS_PUBLISHER_UPDATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("applyId",applyId);
		params.put("publishType",profile.getPublishType());
		params.put("userName",profile.getUserName());
		params.put("gender",profile.isGender() ? "B" : "G");
		params.put("birthday",profile.getBirthday());
		params.put("idCard",profile.getIdCard());
		params.put("province",profile.getProvince());
		params.put("city",profile.getCity());
		params.put("area",profile.getArea());
		params.put("orgName",profile.getOrgName());
		params.put("section",profile.getSection());
		params.put("title",profile.getTitle());
		params.put("mobile",profile.getMobile());
		HashMap files = new HashMap();
		// Same filter as in applyNewsPublisher: only non-empty paths not starting with "http" are
		// uploaded, keyed by image type.
		for(ImageItem img : imgs){
			String imgPath = img.getImage();
			if(!isEmpty(imgPath) && !imgPath.startsWith("http")){
				files.put(img.getImageType(),imgPath);
			}
		}
		TypedRequest request = new TypedRequest(point,params,files,null);
		executeTask(request);
	}

	public void newsPublisherCancel(String userId,String applyId){
		// userId and applyId identify the application; no reply bean.
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_CANCEL;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("applyId",applyId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void delNewsPublisherImage(List<String> ids){
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_IMAGE_DELETE;
		HashMap params = new HashMap();
		StringBuilder build = new StringBuilder();
		// Joins the ids with commas and no trailing comma: ["3", "7", "9"] gives "3,7,9", and an
		// empty list sends "".
		for(int index=0;index<ids.size();index++){
			build.append(ids.get(index));
			if(index != ids.size()-1){
				build.append(",");
			}
		}
		params.put("ids",build.toString());
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getNewsPublisherInfo(String publisher, String userId){
		// publisher is always sent; userId only when non-empty.
		ApiEndpoint point = ApiEndpoint.NEWS_PUBLISHER_INFO;
		HashMap params = new HashMap();
		params.put("publisher",publisher);
		if(!isEmpty(userId)) {
			params.put("userId", userId);
		}
		TypedRequest request = new TypedRequest(point,params,null, PublisherProfile.class);
		executeTask(request);

	}

	public void getMedicalTypeList(String cityCode){
		// cityCode is sent under the key code, as in the other medical calls.
		ApiEndpoint point = ApiEndpoint.MEDICAL_TYPE_LIST;
		HashMap param = new HashMap();
		param.put("code", cityCode);
		TypedRequest request = new TypedRequest(point, param, null, ServiceTagInfo.class);
		executeTask(request);
	}

	public void getMedicalServiceList(String cityCode,String mdtId,int page,int pageSize) {
		// mdtId is optional and is sent under the key mstId. pageSize is turned into a string by
		// concatenation.
		ApiEndpoint point = ApiEndpoint.MEDICAL_INFO_LIST;
		HashMap param = new HashMap();
		param.put("code", cityCode);
		param.put("page",""+page);
		param.put("pageSize",pageSize+"");
		if(!isEmpty(mdtId)){
			param.put("mstId", mdtId);
		}
		TypedRequest request = new TypedRequest(point, param, null, ServiceSummary.class);
		executeTask(request);
	}

	public void getMedicalServiceDetail(String serviceId){
		// The service id is sent under msiId.
		ApiEndpoint point = ApiEndpoint.MEDICAL_INFO_DETAIL;
		HashMap param = new HashMap();
		param.put("msiId",serviceId);
		TypedRequest request = new TypedRequest(point, param, null, ServiceDetail.class);
		executeTask(request);
	}

	public void searchMedicalSearch(String cityCode,String key,int page){
		// key is sent as searchText, always, even when empty; pageSize is fixed at "10".
		ApiEndpoint point = ApiEndpoint.MEDICAL_SEARCH;
		HashMap param = new HashMap();
		param.put("code",cityCode);
		param.put("searchText",key);
		param.put("page",""+page);
		param.put("pageSize","10");
		TypedRequest request = new TypedRequest(point, param, null, ServiceSummary.class);
		executeTask(request);
	}

	public void getMedicalOrderList(String userId,int type,int page){
		ApiEndpoint point = ApiEndpoint.MEDICAL_ORDER_LIST;
		HashMap param = new HashMap();
		param.put("msoUserId",userId);
		// type 1 adds msoOrderStatus "UNPAY", type 2 adds mscIsUsed "N", and any other value, such
		// as 0, adds no filter.
		switch(type){
			case 1:
				param.put("msoOrderStatus","UNPAY");
				break;
			case 2:
				param.put("mscIsUsed","N");
				break;
			default:
				break;
		}
		param.put("page",""+page);
		param.put("pageSize","10");
		TypedRequest request = new TypedRequest(point, param, null, OrderInfo.class);
		executeTask(request);
	}

	public void getMedicalServiceOrderDetail(String userId,String orderId){
		// msoUserId and msoId identify the order; the reply is parsed as OrderDetail.
		ApiEndpoint point = ApiEndpoint.MEDICAL_SERVICE_ORDER_DETAIL;
		HashMap param = new HashMap();
		param.put("msoUserId",userId);
		param.put("msoId",orderId);
		TypedRequest request = new TypedRequest(point, param, null, OrderDetail.class);
		executeTask(request);
	}

	public void subMitMedicalServiceOrder(String userId,ServiceBuyCount detail){
		ApiEndpoint point = ApiEndpoint.MEDICAL_SUBMIT_SERVICE_ORDER;
		HashMap params = new HashMap();
		params.put("msoUserId",userId);
		// A single ServiceBuyCount is wrapped in a one-element list and serialized by
		// JsonUtil.ArrayToJson, so serviceJson always holds an array of length one.
		ArrayList<ServiceBuyCount> products = new ArrayList<ServiceBuyCount>();
		products.add(detail);
		params.put("serviceJson", JsonUtil.ArrayToJson(products));
		TypedRequest request = new TypedRequest(point,params, null,OrderPayment.class);
		executeTask(request);
	}

	public void cancelMedicalServiceOrder(String userId,String orderId){
		// cancelMedicalServiceOrder and deleteMedicalServiceOrder send the same two keys and
		// differ only by endpoint.
		ApiEndpoint point = ApiEndpoint.MEDICAL_CANCEL_SERVICE_ORDER;
		HashMap params = new HashMap();
		params.put("msoUserId",userId);
		params.put("msoId",orderId);
		TypedRequest request = new TypedRequest(point,params, null,null);
		executeTask(request);
	}

	public void deleteMedicalServiceOrder(String userId,String orderId){
		// Same parameters as cancelMedicalServiceOrder, sent to MEDICAL_DELETE_SERVICE_ORDER.
		ApiEndpoint point = ApiEndpoint.MEDICAL_DELETE_SERVICE_ORDER;
		HashMap params = new HashMap();
		params.put("msoUserId",userId);
		params.put("msoId",orderId);
		TypedRequest request = new TypedRequest(point,params, null,null);
		executeTask(request);
	}

	public void getMedicalOrderPay(String orderNo,String payAwayFlag){
		// orderNo goes out as unifiedOrderNo and payAwayFlag as payAway, through EncryptedParams.
		ApiEndpoint point = ApiEndpoint.MEDICAL_DELETE_SERVICE_ORDER_PAY;
		EncryptedParams params = new EncryptedParams();
		params.add("unifiedOrderNo",orderNo);
		params.add("payAway",payAwayFlag);
		TypedRequest request = new TypedRequest(point,params.getHashMap(), null,null);
		executeTask(request);
	}

	public void getUserExtensionRecord(String userId,int page,int pageSize){
		// page and pageSize both come from the caller; the reply is parsed as UserNick.
		ApiEndpoint point = ApiEndpoint.USER_EXTENSION_RECORD;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("pageSize",""+pageSize);
		TypedRequest request = new TypedRequest(point,params, null, UserNick.class);
		executeTask(request);
	}

	//查询附近服务门店详情
	public void getNearbyShopDetail(String shopId,String userId){
		// userId is optional; shopId is always sent.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_INFO_DETAIL;
		HashMap param = new HashMap();
		param.put("shopId", shopId);
        if(!isEmpty(userId)) {
			param.put("userId", userId);
		}
		TypedRequest request = new TypedRequest(point, param, null, ShopDetail.class);
		executeTask(request);
	}
	//查询附近门店图片列表
	public void getNearbyShopImageList(String type,String shopId,int page){
		// shopId is sent as targetId, and type picks the image kind; pageSize is fixed at "10".
		ApiEndpoint point =  ApiEndpoint.GET_NEARBY_SHOP_IMAGE_LIST;
		HashMap param = new HashMap();
		param.put("type",type);
		param.put("targetId",shopId);
		param.put("pageSize","10");
		param.put("page",""+page);
		TypedRequest request = new TypedRequest(point, param, null, ShopImage.class);
		executeTask(request);
	}

	//查询附近门店套餐详情
	public void getNearbyShopPackageDetail(String pacId){
		// The package id is sent as packageId.
		ApiEndpoint point =  ApiEndpoint.GET_NEARBY_SHOP_PACKAGE_DETAIL;
		HashMap param = new HashMap();
		param.put("packageId", pacId);
		TypedRequest request = new TypedRequest(point, param, null, PackageDetail.class);
		executeTask(request);
	}

	//查询门店下的所有正常的优惠套餐列表
	public void getNearbyShopPackageList(String shopId,int page){
		// queryType "P" with a page number; getNearbyShopAllPackageList uses queryType "A" on the
		// same endpoint and sends no page.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_PACKAGE_LIST;
		HashMap param = new HashMap();
		param.put("shopId",shopId);
		param.put("queryType","P");
		param.put("page",""+page);
		TypedRequest request = new TypedRequest(point, param, null, PackageItem.class);
		executeTask(request);
	}

	//查询门店下的所有套餐列表
	public void getNearbyShopAllPackageList(String shopId){
		// No page key is sent, unlike the "P" query.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_PACKAGE_LIST;
		HashMap param = new HashMap();
		param.put("shopId",shopId);
		param.put("queryType","A");
		TypedRequest request = new TypedRequest(point, param, null, PackageItem.class);
		executeTask(request);
	}

	//验证订单
	public void validateOrder(String orderNo){
		// The order number is sent under msoId to MEDICAL_SERVICE_MY_PAYMENT; no reply bean.
		ApiEndpoint point = ApiEndpoint.MEDICAL_SERVICE_MY_PAYMENT;
		HashMap param = new HashMap();
		param.put("msoId", orderNo);
		TypedRequest request = new TypedRequest(point, param, null, null);
		executeTask(request);
	}
	//服务预约
	public void submitAppointment(String shopId, String name, String tel, String mTime, String content, String impack, String userId) {
		// tel travels as phone and mTime as comeTime. remark and packages are optional; userId is
		// always sent.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_SUBMIT_APPOINTMENT;
		HashMap params = new HashMap();
		params.put("shopId", shopId);
		params.put("name", name);
		params.put("phone", tel);
		params.put("comeTime", mTime);
		if (!isEmpty(content)) {
			params.put("remark", content);
		}
		if (!isEmpty(impack)) {
			params.put("packages", impack);
		}
		params.put("userId", userId);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}
	//获取预约详情
	public void getAppointmentDetail(String mId){
		// mId is sent as appointmentId; the reply is parsed as Appointment.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_APPOINTMENT_DETAIL;
		HashMap params = new HashMap();
		params.put("appointmentId",mId);
		TypedRequest request = new TypedRequest(point,params,null, Appointment.class);
		executeTask(request);
	}

	public void changeAppointment(String shopId, String name, String tel, String mTime, String content, String impack, String mId, String userId) {
		// Same fields as submitAppointment plus appointmentId, sent to
		// GET_NEARBY_SHOP_CHANGE_APPOINTMENT.
		ApiEndpoint point = ApiEndpoint.GET_NEARBY_SHOP_CHANGE_APPOINTMENT;
		HashMap params = new HashMap();
		params.put("shopId", shopId);
		params.put("name", name);
		params.put("phone", tel);
		params.put("comeTime", mTime);
		if (!isEmpty(content)) {
			params.put("remark", content);
		}
		if (!isEmpty(impack)) {
			params.put("packages", impack);
		}
		params.put("appointmentId", mId);
		params.put("userId", userId);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}
	public void validateMedicalService(String type) {
		// The argument named type is sent as serviceId.
		ApiEndpoint point = ApiEndpoint.MEDICAL_SERVICE_AVAILABLE;
		HashMap params = new HashMap();
		params.put("serviceId", type);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}
	//获取问答价格
	public void getQuestionPrice(String type) {
		// The argument named type is sent as questionId; the reply is left unparsed.
		ApiEndpoint point = ApiEndpoint.QUESTION_GET_PRICE;
		HashMap params = new HashMap();
		params.put("questionId", type);
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}

	/**
	 * 设置用户余额支付密码 第一步
	 * @param type 1:设置	其他:忘记
	 */
	public void setBalancePayPwdSettingStepFirst(String userId, String loginPwd, String clipImgCode,int type) {
		// Only type 1 selects the setting endpoint; any other value, such as 2, selects the forget
		// endpoint. clipImgCode is sent as smsCode.
		ApiEndpoint point = 1 == type ? ApiEndpoint.BALANCE_PAY_PWD_SETTING_STEP_FIRST :ApiEndpoint.BALANCE_PAY_PWD_FORGET_STEP_FIRST;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("loginPass", loginPwd);
		params.add("smsCode", clipImgCode);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	/**
	 * 设置用户余额支付密码 第2步	1:设置	2:忘记  3:第二步修改
	 */
	public void setBalancePayPwdSettingStepSecond(String userId,String voucher,String paypwd,int type) {
		// 1 selects setting and 2 selects forget; every other value, not only 3, falls through to
		// the modify endpoint, so 0 also lands there.
		ApiEndpoint point = 1 == type ? ApiEndpoint.BALANCE_PAY_PWD_SETTING_STEP_SECOND :2 == type?ApiEndpoint.BALANCE_PAY_PWD_FORGET_STEP_SECOND :ApiEndpoint.BALANCE_PAY_PWD_MODIFY_STEP_SECOND;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("voucher", voucher);
		params.add("payPassword", paypwd);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	//获取用户支付设置
	public void getBalancePayStatus(String userId,String macId){
		// macId is sent as deviceUuid; the reply is parsed as FingerprintSwitchInfo.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_STATUS;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("deviceUuid", macId);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, FingerprintSwitchInfo.class);
		executeTask(request);
	}

	//验证用户支付密码
	public void getBalancePayPwdValidate(String uId,String pwd){
		// uId and the password go out as userId and payPassword; the caller reads the outcome from
		// the raw reply.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_PWD_VALIDATE;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", uId);
		params.add("payPassword", pwd);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	//指纹绑定
	public void bindBalancePay(String userId,String uuid,String ids){
		// deviceType is fixed to "Android"; ids is forwarded as a single fingerIds string.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_BIND;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("deviceUuid",uuid);
		params.add("deviceType","Android");
		params.add("fingerIds",ids);
		TypedRequest request = new TypedRequest(point,params.getHashMap(), null, null);
		executeTask(request);
	}

	/**
	 * 修改用户余额支付密码 第一步
	 */
	public void setBalancePayPwdModifyStepFirst(String userId, String oldPayPassword) {
		// Sends the old pay password only. The second step is setBalancePayPwdSettingStepSecond
		// with a type other than 1 or 2.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_PWD_MODIFY_STEP_FIRST;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("oldPayPassword", oldPayPassword);
		TypedRequest request = new TypedRequest(point, params.getHashMap(), null, null);
		executeTask(request);
	}

	//获取指纹凭证
	public void getBalanceFingerVoucher(String userId,String uuid){
		// uuid is sent as deviceUuid; no reply bean is named.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_GET_FINGER_VOUCHER;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("deviceUuid",uuid);
		TypedRequest request = new TypedRequest(point,params.getHashMap(), null, null);
		executeTask(request);
	}

	//凭证支付
	public void balancePay(String userId, String payContent, String voucher, boolean isPwd){
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_VOUCHER;
		EncryptedParams params = new EncryptedParams();
		params.add("userId", userId);
		params.add("payContent",payContent);
		params.add("voucher", voucher);
		// isPwd true sends voucherType PASSWORD_PAY and false sends FINGER_PAY, so the voucher
		// must match the chosen kind.
		String type = isPwd ? "PASSWORD_PAY" : "FINGER_PAY";
		params.add("voucherType",type);
		TypedRequest request = new TypedRequest(point,params.getHashMap(), null, null);
		executeTask(request);
	}

	//获取已经绑定的指纹
	public void getFingerIds(String userId,String uuid){
		// The reply is parsed as BsfInfo.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_FINGER_IDS;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("deviceUuid",uuid);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, BsfInfo.class);
		executeTask(request);
	}

	//更新指纹信息
	public void updateFingerIds(String userId,String uuid,String ids){
		// Same four keys as bindBalancePay, sent to BALANCE_PAY_FINGER_BIND instead of
		// BALANCE_PAY_BIND.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_FINGER_BIND;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("deviceUuid",uuid);
		params.add("deviceType","Android");
		params.add("fingerIds",ids);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, null);
		executeTask(request);
	}

	//指纹解绑
	public void unBindFinger(String userId,String uuid){
		// userId and deviceUuid identify the device whose binding is removed.
		ApiEndpoint point = ApiEndpoint.BALANCE_PAY_UNBIND;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("deviceUuid",uuid);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, null);
		executeTask(request);
	}

	//查询订单支付状态
	public void getOrderPayStatus(final String order){
		ApiEndpoint point = ApiEndpoint.ORDER_PAY_STATUS;
		HashMap param = new HashMap();
		// The order goes into the path, not the parameters: an anonymous TypedRequest subclass
		// returns super.getPath() + "/" + order, so order "A1" gives the base path followed by
		// /A1. order is final so the subclass can capture it.
		TypedRequest request = new TypedRequest(point,param, null, PayOrderInfo.class) {
			@Override
			public String getPath() {
				return super.getPath()+"/"+order;
			}
		};
		executeTask(request);
	}

	public void getOrderPayStatusNew(String orderNo, String type) {
		ApiEndpoint point = ApiEndpoint.ORDER_PAY_STATUS_NEW;
		HashMap param = new HashMap();
		param.put("unifiedOrderNo",orderNo);
		param.put("payType",type);
		// Sends the order number and pay type as parameters instead of in the path, through the
		// three-argument TypedRequest constructor, which takes no files argument.
		TypedRequest request = new TypedRequest(point,param, PayOrderInfo.class);
		executeTask(request);
	}

	//指纹或密码验证提现
	public void applyWithdrawCashByVoucher(String userId,String cardId,String moneyAmount,String clip,boolean pwd){
		ApiEndpoint point = ApiEndpoint.BALANCE_CASH_APPLY_VOUCHER;
		EncryptedParams params = new EncryptedParams();
		params.add("userId",userId);
		params.add("bankCardId",cardId);
		params.add("cashMoney",moneyAmount);
		params.add("voucher",clip);
		// pwd true sends voucherType PASSWORD_PAY and false sends FINGER_PAY, as in balancePay;
		// clip is sent as voucher.
		String type = pwd ? "PASSWORD_PAY" : "FINGER_PAY";
		params.add("voucherType",type);
		TypedRequest request = new TypedRequest(point,params.getHashMap(),null, null);
		executeTask(request);
	}

	//预约认证接口
	public void getNannyAuthentication(String id, boolean type) {
		// The boolean becomes isPlatform "Y" or "N"; the reply is parsed as ServiceItem.
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION;
		HashMap param = new HashMap();
		param.put("nannyId", id);
		param.put("isPlatform", type ? "Y" : "N");
		TypedRequest request = new TypedRequest(point, param, null, ServiceItem.class);
		executeTask(request);
	}

	//线上认证申请
	public void nannyApplySkill(String  userId,String nannyId,String authId){
		// nannyId and authId go out as naaNannyId and naaAuthId.
		ApiEndpoint point = ApiEndpoint.NANNY_APPLY_SKILL;
		HashMap param = new HashMap();
		param.put("userId", userId);
		param.put("naaNannyId", nannyId);
		param.put("naaAuthId", authId);
		TypedRequest request = new TypedRequest(point, param, null, null);
		executeTask(request);
	}
	//获取押金信息
	public void getNannyAuthenticationDeposit (String id,String serviceId){
		// serviceId is sent as authId; the reply is parsed as DepositRefundInfo.
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_DEPOSIT;
		HashMap param = new HashMap();
		param.put("nannyId", id);
		param.put("authId", serviceId);
		TypedRequest request = new TypedRequest(point, param, null, DepositRefundInfo.class);
		executeTask(request);
	}
	//预约认证列表
	public void getNannyAuthenticationSkillList(String type, boolean is, boolean post)
	{
		// The String named type is sent as areaCode; the two booleans become isPlatform and
		// isCharge "Y"/"N".
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_INFO_SKILL_LIST;
		HashMap param = new HashMap();
		param.put("areaCode", type);
		param.put("isPlatform", is ? "Y" : "N");
		param.put("isCharge", post ? "Y" : "N");
		TypedRequest request = new TypedRequest(point, param, null, ServiceItem.class);
		executeTask(request);
	}

	public void getNannyAuthenticationNannyList(String areaCode,String userId,
												String authId, IdName priceSort, ServiceItem unChargeAuth,
												SystemDictItem ageRange, SystemDictItem experienceRange,
												DateRange dateRange, String keyWords,int page)
	{
		// areaCode and authId are always sent; each filter object is added only when non-null.
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_NANNY_LIST;
		HashMap param = new HashMap();
		param.put("areaCode", areaCode);
		param.put("authId", authId);
		if(!isEmpty(userId)){
			param.put("userId",userId);
		}
		if (null != priceSort) {
			param.put("priceSort", priceSort.getId());
		}
		if (null != unChargeAuth) {
			param.put("unChargeAuthId",unChargeAuth.getNaiId());
		}
		// A range adds both ends: a non-null ageRange sends minAge and maxAge from getSdiMinValue
		// and getSdiMaxValue, and experienceRange does the same for the experience keys.
		if (null != ageRange) {
			param.put("minAge", ageRange.getSdiMinValue());
			param.put("maxAge", ageRange.getSdiMaxValue());
		}
		if (null != experienceRange) {
			param.put("minExperience", experienceRange.getSdiMinValue());
			param.put("maxExperience", experienceRange.getSdiMaxValue());
		}
		if (null != dateRange) {
			param.put("beginDate", dateRange.getBeginDate());
			param.put("endDate", dateRange.getEndDate());
		}
		// The keyword check is done inline with null and length rather than isEmpty, so "" and
		// null are both omitted. pageSize is fixed at "10".
		if (null != keyWords && keyWords.length() > 0) {
			param.put("keyWords", keyWords);
		}
		param.put("page", "" + page);
		param.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point, param, null, Nanny.class);
		executeTask(request);
	}

	public void getNannySelSkillList(boolean isPlat, boolean isCharge){
		// Both booleans become "Y"/"N" flags.
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_SEL_SKILL;
		HashMap param = new HashMap();
		param.put("isPlatform", isPlat ? "Y" : "N");
		param.put("isCharge", isCharge ? "Y" : "N");
		TypedRequest request = new TypedRequest(point, param, null, ServiceItem.class);
		executeTask(request);
	}

	public void getNannySelList(boolean isAge){
		// isAge true asks for flag AGE_FLAG and false for AGE_EXPERIENCE; both replies are parsed
		// as SystemDictItem.
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_SEL_DICTIONARY;
		HashMap param = new HashMap();
		param.put("flag", isAge ? "AGE_FLAG" : "AGE_EXPERIENCE");
		TypedRequest request = new TypedRequest(point, param, null, SystemDictItem.class);
		executeTask(request);
	}

	public void getNannyServiceAddressList(String id){
		// The reply is parsed as RegionInfo.
		ApiEndpoint point = ApiEndpoint.NANNY_SERVICE_ADDRESS_LIST;
		HashMap params = new HashMap();
		params.put("nannyId", id);
		TypedRequest request = new TypedRequest(point, params, null, RegionInfo.class);
		executeTask(request);
	}

	public void updateNannyInfo(String nannyId, String workTimeStr, String nativePlace, String childNum, String address, String summary,
								String education, String liveFlag, String marry,ArrayList<ServiceAddress> serviceAddressJson)
	{
		// id is always sent; every other text field is added only when non-empty.
		ApiEndpoint point = ApiEndpoint.NANNY_INFO_UPDATE;
		HashMap params = new HashMap();
		params.put("id", nannyId );
		if (!isEmpty(workTimeStr)) {
			params.put("workTimeStr", workTimeStr);
		}
		if (!isEmpty(nativePlace)) {
			params.put("nativePlace", nativePlace);
		}
		if (!isEmpty(childNum)) {
			params.put("childNum", childNum);
		}
		if (!isEmpty(address)) {
			params.put("address", address);
		}
		if (!isEmpty(education)) {
			params.put("education", education);
		}
		if (!isEmpty(liveFlag)) {
			params.put("liveFlag", liveFlag);
		}
		if (!isEmpty(marry)) {
			params.put("marry", marry);
		}
		if (!isEmpty(summary)) {
			params.put("summary", summary);
		}

		// The address list is serialized only when it is non-null and has at least one entry, so
		// an empty list leaves serviceAddressJson out instead of sending "[]".
		if (null != serviceAddressJson && serviceAddressJson.size() != 0) {
			params.put("serviceAddressJson", JsonUtil.ArrayToJson(serviceAddressJson));
		}
		TypedRequest request = new TypedRequest(point, params, null, null);
		executeTask(request);
	}

	public void getNannyPriceList(String nannyId){
		// The reply is parsed as PriceInfo.
		ApiEndpoint point = ApiEndpoint.NANNY_INFO_PRICE_LIST;
		HashMap params = new HashMap();
		params.put("nannyId", nannyId);
		TypedRequest request = new TypedRequest(point, params, null, PriceInfo.class);
		executeTask(request);
	}

	public void refundNannyCashAuthenticaiton(String  userid,String id,String  serviceId){
		// serviceId travels as authId; all three keys are always sent.
		ApiEndpoint point = ApiEndpoint.NANNY_CASH_AUTHENTICATION_REFUND;
		HashMap params = new HashMap();
		params.put("nannyId", id );
		params.put("userId", userid );
		params.put("authId", serviceId );
		TypedRequest request = new TypedRequest(point, params, null,null);
		executeTask(request);
	}

	public void getNannyAuthenticationSkill(String nannyId){
		// The flags are fixed: isPlatform "N", isOpen "Y" and isCharge "Y".
		ApiEndpoint point = ApiEndpoint.NANNY_AUTHENTICATION_Skill;
		HashMap params = new HashMap();
		params.put("nannyId", nannyId );
		params.put("isPlatform", "N");
		params.put("isOpen", "Y");
		params.put("isCharge", "Y");
		TypedRequest request = new TypedRequest(point, params, null, ServiceItem.class);
		executeTask(request);
	}

    public void getNannyAppointmentPayment(String  userId,String orderNo,String appointmentId){
        // orderNo is sent as nmaoOrderNo and appointmentId as appointmentsId; the reply is parsed
        // as TrainingPayment.
        ApiEndpoint point = ApiEndpoint.NANNY_APPOINTMENT_PAYMENT;
        HashMap params = new HashMap();
        params.put("userId", userId );
        params.put("nmaoOrderNo", orderNo);
        params.put("appointmentsId", appointmentId );
        TypedRequest request = new TypedRequest(point, params, null,TrainingPayment.class);
        executeTask(request);
    }

	//查询怀孕状态列表
	public void getPregnancyStatusList(String userId){
		// The reply is parsed as InoculationUserInfo.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_USER_INFO_LIST;
		HashMap params = new HashMap();
		params.put("userId", userId );
		TypedRequest request = new TypedRequest(point, params, null,InoculationUserInfo.class);
		executeTask(request);
	}

	//查询怀孕状态名称枚举
	public void getPregnancyStatusName(boolean isShow){
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_LIST;
		HashMap params = new HashMap();
		// isShow true adds excludeFlags GRAVIDA_NONE; false sends an empty map.
		if(isShow){
			params.put("excludeFlags", "GRAVIDA_NONE");
		}
		TypedRequest request = new TypedRequest(point, params, null,VaccinationVisit.class);
		executeTask(request);
	}
//添加
	public void addPregnancyStatusForPrepare(String userId,String cycle, String menses, String start, String end) {
		// The add, update and change variants each come in prepare, pregnant and baby forms. Add
		// uses uiiUserId and visFlag, update uses userId and flag, and change uses needAddFlag.
		// Here cycle, menses, start and end go to uirMenstruationDay, uirMenstruationInterval,
		// uirLastMenstruationTime and uirOvulatoryTime.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_ADD;
		HashMap params = new HashMap();
		params.put("uiiUserId",userId);
		params.put("visFlag","GRAVIDA_PREPARE");
		params.put("uirMenstruationDay",cycle);
		params.put("uirMenstruationInterval",menses);
		params.put("uirLastMenstruationTime",start);
		params.put("uirOvulatoryTime",end);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void addPregnancyStatusForIng(String userId,String time) {
		// visFlag GRAVIDA_PREGNANT with time as iupChildBirth.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_ADD;
		HashMap params = new HashMap();
		params.put("uiiUserId",userId);
		params.put("visFlag","GRAVIDA_PREGNANT");
		params.put("iupChildBirth",time);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void addPregnancyStatusForBaby(String userId,String birth,boolean isMan, String week,String way, String name, String height, String weight) {
		// isMan true sends iubSex "B" and false sends "G"; birth is sent as iubBirthDay.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_ADD;
		HashMap params = new HashMap();
		params.put("uiiUserId",userId);
		params.put("visFlag","GRAVIDA_BABY");
		params.put("iubBirthDay",birth);
		params.put("iubSex",isMan ? "B" : "G");
		params.put("iubGestationalWeek",week);
		params.put("iubChildMode",way);
		params.put("iubBabyName",name);
		params.put("iubHeight",height);
		params.put("iubWeight",weight);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}
	//设置默认
	public void setPregnancyStatusDefault(String userId,String infoId) {
		// userId and infoId name which status becomes the default.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_SET_DEFAULT;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("infoId",infoId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}
	//更新
	public void updatePregnancyStatusForPrepare(String infoId,String userId, String uirId,String cycle, String start, String end, String birth) {
		// The argument-to-key mapping is cycle to uirMenstruationDay, start to
		// uirMenstruationInterval, end to uirLastMenstruationTime and birth to uirOvulatoryTime,
		// which differs from addPregnancyStatusForPrepare. uirId names the record.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_UPDATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("infoId",infoId);
		params.put("uirId",uirId);
		params.put("flag","GRAVIDA_PREPARE");
		params.put("uirMenstruationDay",cycle);
		params.put("uirMenstruationInterval",start);
		params.put("uirLastMenstruationTime",end);
		params.put("uirOvulatoryTime",birth);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	/**
	 * iupId names the record, and flag GRAVIDA_PREGNANT selects the kind.
	 */
	public void updatePregnancyStatusForIng(String infoId,String userId, String iupId, String time) {
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_UPDATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("infoId",infoId);
		params.put("iupId",iupId);
		params.put("flag","GRAVIDA_PREGNANT");
		params.put("iupChildBirth",time);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	/**
	 * birth goes under birthDay here, whereas the add and change baby variants use iubBirthDay;
	 * iubId names the record.
	 */
	public void updatePregnancyStatusForBaby(String infoId,String userId, String iubId,String birth,boolean isMan, String week, String way, String name, String height, String weight) {
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_UPDATE;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("infoId",infoId);
		params.put("iubId",iubId);
		params.put("flag","GRAVIDA_BABY");
		params.put("birthDay",birth);
		params.put("iubSex",isMan ? "B" : "G");
		params.put("iubGestationalWeek",week);
		params.put("iubChildMode",way);
		params.put("iubBabyName",name);
		params.put("iubHeight",height);
		params.put("iubWeight",weight);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	//删除
	public void deletePregnancyStatus(String infoId,String flag) {
		// infoId and flag together identify what is deleted.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_DELETE;
		HashMap params = new HashMap();
		params.put("infoId",infoId);
		params.put("flag",flag);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	//查询InfoId详情
	public void getPregnancyStatusDetails(String userId,String infoId){
		// The reply is parsed as InoculationUserBabyInfo.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_DETAILS;
		HashMap params = new HashMap();
		params.put("infoId",infoId);
		params.put("userId",userId);
		TypedRequest request = new TypedRequest(point,params,null, InoculationUserBabyInfo.class);
		executeTask(request);
	}

	//切换状态
	public void changePregnancyStatusForPrepare(String uiiUserId,String deleteId,String deleteFlag,String uirMenstruationDay,String menses, String start, String end) {
		// One request names a record by needDeleteInfoId and needDeleteFlag and carries the fields
		// for needAddFlag GRAVIDA_PREPARE, using the same keys as addPregnancyStatusForPrepare.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_CHANGE;
		HashMap params = new HashMap();
		params.put("uiiUserId",uiiUserId);
		params.put("needDeleteInfoId",deleteId);
		params.put("needDeleteFlag",deleteFlag);
		params.put("needAddFlag","GRAVIDA_PREPARE");
		params.put("uirMenstruationDay",uirMenstruationDay);
		params.put("uirMenstruationInterval",menses);
		params.put("uirLastMenstruationTime",start);
		params.put("uirOvulatoryTime",end);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	/**
	 * Same combined shape with needAddFlag GRAVIDA_PREGNANT and iupChildBirth.
	 */
	public void changePregnancyStatusForIng(String uiiUserId,String deleteId,String deleteFlag, String time) {
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_CHANGE;
		HashMap params = new HashMap();
		params.put("uiiUserId",uiiUserId);
		params.put("needDeleteInfoId",deleteId);
		params.put("needDeleteFlag",deleteFlag);
		params.put("needAddFlag","GRAVIDA_PREGNANT");
		params.put("iupChildBirth",time);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	/**
	 * Same combined shape with needAddFlag GRAVIDA_BABY; the baby fields use the same iub keys as
	 * addPregnancyStatusForBaby.
	 */
	public void changePregnancyStatusForBaby(String uiiUserId,String deleteId,String deleteFlag, String birth,boolean isMan, String week, String way, String name, String height, String weight) {
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_CHANGE;
		HashMap params = new HashMap();
		params.put("uiiUserId",uiiUserId);
		params.put("needDeleteInfoId",deleteId);
		params.put("needDeleteFlag",deleteFlag);
		params.put("needAddFlag","GRAVIDA_BABY");
		params.put("iubBirthDay",birth);
		params.put("iubSex",isMan ? "B" : "G");
		params.put("iubGestationalWeek",week);
		params.put("iubChildMode",way);
		params.put("iubBabyName",name);
		params.put("iubHeight",height);
		params.put("iubWeight",weight);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	//查询不同pregnancyKey代表的怀孕状态详细描述
	public void getPregnancyStatusDescribeDetails(String flag,String  day,String  week){
		// day is sent under number; week is optional.
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_DESCRIBE_DETAILS;
		HashMap params = new HashMap();
		params.put("flag",flag);
		params.put("number", day);
		if(!isEmpty(week)) {
			params.put("week", week);
		}
		TypedRequest request = new TypedRequest(point, params, null, WeeklyInfo.class);
		executeTask(request);
	}

	/**
	 * ids is forwarded as imageUrlJson, with id as ibiUserBabyId.
	 */
	public void savePregnancyStatusBabyImage(String ids,String id,String userId){
		ApiEndpoint point = ApiEndpoint.PREGNANCY_STATUS_BABY_IMAGE;
		HashMap params = new HashMap();
		params.put("imageUrlJson", ids);
		params.put("ibiUserBabyId", id);
		params.put("ibiUserId", userId);
		TypedRequest request = new TypedRequest(point,params,null,null);
		executeTask(request);
	}

	public void getCommonImageList(boolean isReplay,String area){
		ApiEndpoint point = ApiEndpoint.COMMON_IMAGE_LIST;
		HashMap params = new HashMap();
		// When isReplay is true the area argument is ignored and position is a fixed string naming
		// two positions separated by ";".
		if(isReplay){
			params.put("position","QUESTION_ANSWER_CIRCLE;FIND_DOCTOR");
		}else {
			params.put("position", area);
		}
		TypedRequest request = new TypedRequest(point,params,null, CarouselImage.class);
		executeTask(request);
	}

	/**
	 * way is sent as inoculationStateFlag. userId and week (as weekOrMonth) are added only when
	 * non-empty.
	 */
	public void getPregnancyShortVideo(String userId,String  way,String  week,int page){
		ApiEndpoint point =ApiEndpoint.SHORT_VIDEO_INDEX;
		HashMap params = new HashMap();
		if(!isEmpty(userId)) {
			params.put("userId", userId);
		}
		params.put("inoculationStateFlag", way);
		params.put("page",""+page);
		if(!isEmpty(week)) {
			params.put("weekOrMonth", week);
		}
		TypedRequest request = new TypedRequest(point,params,null,VideoItem.class);
		executeTask(request);
	}

	/**
	 * isProfessional true sends namedFlag DEPARTMENT and false sends ACADEMIC.
	 */
	public void getDoctorNamed(boolean isProfessional){
		ApiEndpoint point = ApiEndpoint.DOCTOR_NAMED;
		HashMap params = new HashMap();
		params.put("namedFlag" , isProfessional ? "DEPARTMENT" : "ACADEMIC");
		TypedRequest request = new TypedRequest(point,params,null,NamedRecord.class);
		executeTask(request);
	}

	/**
	 * Reuses GET_COLLECT_CLASS_LIST with type "VIDEO", parsing the reply as VideoItem instead of
	 * LiveInfo.
	 */
	public void getCollectionShortVideoList(String userId,int page){
		ApiEndpoint point = ApiEndpoint.GET_COLLECT_CLASS_LIST;
		HashMap params = new HashMap();
		params.put("userId",userId);
		params.put("page",""+page);
		params.put("type","VIDEO");
		params.put("pageSize", "10");
		TypedRequest request = new TypedRequest(point,params,null,VideoItem.class);
		executeTask(request);
	}

	/**
	 * typeGroupFlag BABY_CLASS and pageSize "6" are fixed, and no page key is sent.
	 */
	public void getPregnancyClassroomList(String id) {
		ApiEndpoint point = ApiEndpoint.PREGNANCY_CLASSROOM_LIST;
		HashMap params = new HashMap();
		params.put("typeGroupFlag" , "BABY_CLASS");
		params.put("inoculationId" , id);
		params.put("pageSize", "6");
		TypedRequest request = new TypedRequest(point,params,null, LiveInfo.class);
		executeTask(request);
	}

	/**
	 * id is sent as ownerId with a fixed pageSize "10".
	 */
	public void videoOwnerList(String id,int page){
		ApiEndpoint point = ApiEndpoint.VIDEO_OWNER_LIST;
		HashMap params = new HashMap();
		params.put("ownerId",id);
		params.put("page",""+page);
		params.put("pageSize","10");
		TypedRequest request = new TypedRequest(point,params,null,VideoItem.class);
		executeTask(request);
	}

	/**
	 * docId is sent as doctorId; the reply is parsed as LiveListItem.
	 */
	public void getDocClassList(String docId,int page, int size) {
		ApiEndpoint point = ApiEndpoint.DOC_CLASS_LIST;
		HashMap params = new HashMap();
		params.put("doctorId",docId);
		params.put("page",""+page);
		params.put("pageSize",""+size);
		TypedRequest request=new TypedRequest(point,params,null,LiveListItem.class);
		executeTask(request);
	}

	/**
	 * Uses the fully qualified question_module UserProfile because the imported bean UserProfile
	 * has the same simple name. userId is optional.
	 */
	public void getDocInfoDetail(String userId,String docId){
		ApiEndpoint point = ApiEndpoint.DOC_INFOS;
		HashMap params = new HashMap();
		if(!isEmpty(userId)){
			params.put("userId",userId);
		}
		params.put("doctorId",docId);
		TypedRequest request = new TypedRequest(point,params,null, com.raldeno.maternitymatron_inhabitant.question_module.model.UserProfile.class);
		executeTask(request);
	}

	public void getHospitalByCityCode(final String cityCode){
		ApiEndpoint point = ApiEndpoint.HOSPITAL_CITY;
		HashMap param = new HashMap();
		// The city code is appended to super.getPath() with no separator, unlike
		// getOrderPayStatus, which inserts "/".
		TypedRequest request = new TypedRequest(point,param,null,HospitalInfo.class){
			@Override
			public String getPath() {
				return super.getPath()+cityCode;
			}
		};
		executeTask(request);
	}

	public void getDocByHospital(String hosId){
		// hosId is sent as hospitalId; the reply is parsed as RegistrationInfo.
		ApiEndpoint point = ApiEndpoint.DOCTOR_LISt;
		HashMap params = new HashMap();
		params.put("hospitalId",hosId);
		TypedRequest request = new TypedRequest(point,params,null,RegistrationInfo.class);
		executeTask(request);
	}

    public void saveAndMofityPregnancyRecord(String userId, ArchiveInfo infoItem,boolean isSave,String inoculationId){
        HashMap params = new HashMap();
        ApiEndpoint point;
        // isSave false selects SAVE_PREGNANCY_RECORD, and isSave true selects
        // UPDATE_PREGNANCY_RECORD together with the three extra keys. infoItem is dereferenced
        // without a null check.
        if(!isSave){
            point = ApiEndpoint.SAVE_PREGNANCY_RECORD;
        }else{
            point = ApiEndpoint.UPDATE_PREGNANCY_RECORD;
		//  更新时附带创建时间、id和状态
			params.put("iaCreateTime",infoItem.getIaCreateTime());
			// These keys are set only in the update branch; the save branch sends the shared
			// fields below without them.
			params.put("iaId",infoItem.getIaId());
			params.put("iaStatus",infoItem.getIaStatus());
        }
        // Every archive field is copied from infoItem into a key of the same name, even when the
        // getter returns null.
        params.put("iaUserId",userId);
        params.put("iaName",infoItem.getIaName());
        params.put("iaPhone",infoItem.getIaPhone());
        params.put("iaBirthDay",infoItem.getIaBirthDay());
        params.put("iaAge",infoItem.getIaAge());
        params.put("iaHusbandName",infoItem.getIaHusbandName());
        params.put("iaHusbandPhone",infoItem.getIaHusbandPhone());
        params.put("iaHusbandBirthDay",infoItem.getIaHusbandBirthDay());
        params.put("iaHusbandAge",infoItem.getIaHusbandAge());
        params.put("iaHeight",infoItem.getIaHeight());
        params.put("iaBeforeWeight",infoItem.getIaBeforeWeight());
        params.put("iaBmi",infoItem.getIaBmi());
        params.put("iaIdCard",infoItem.getIaIdCard());
        params.put("iaLastMenstruation",infoItem.getIaLastMenstruation());
        params.put("iaGestationalWeek",infoItem.getIaGestationalWeek());
        params.put("iaBloodPressure",infoItem.getIaBloodPressure());
        params.put("iaExpectedChildbirth",infoItem.getIaExpectedChildbirth());
        params.put("iaCensusProvince",infoItem.getIaCensusProvince());
        params.put("iaCensusCity",infoItem.getIaCensusCity());
        params.put("iaCensusArea",infoItem.getIaCensusArea());
        params.put("iaCensusAddr",infoItem.getIaCensusAddr());
        params.put("iaCensusStreet",infoItem.getIaCensusStreet());
        params.put("iaCensusRegionName",infoItem.getIaCensusRegionName());
        params.put("iaCensusStreetName",infoItem.getIaCensusStreetName());
        params.put("iaBloodType",infoItem.getIaBloodType());
        params.put("iaHouseProvince",infoItem.getIaHouseProvince());
        params.put("iaHouseCity",infoItem.getIaHouseCity());
        params.put("iaHouseArea",infoItem.getIaHouseArea());
        params.put("iaHouseStreet",infoItem.getIaHouseStreet());
        params.put("iaHouseAddr",infoItem.getIaHouseAddr());
        params.put("iaHouseRegionName",infoItem.getIaHouseRegionName());
        params.put("iaHouseStreetName",infoItem.getIaHouseStreetName());
        params.put("iaHospitalProvince",infoItem.getIaHospitalProvince());
        params.put("iaHospitalCity",infoItem.getIaHospitalCity());
        params.put("iaHospitalArea",infoItem.getIaHospitalArea());
        params.put("iaHospitalName",infoItem.getIaHospitalName());
        params.put("iaHospitalRegionName",infoItem.getIaHospitalRegionName());
        params.put("iaInoculationId",infoItem.getIaInoculationId());
        params.put("iaDoctorName",infoItem.getIaDoctorName());
        // Unlike the rest of this class, the hospital and doctor ids are sent as "" when empty
        // rather than omitted, so the key is always present.
        if(!isEmpty(infoItem.getIaHospitalId())) {
            params.put("iaHospitalId", infoItem.getIaHospitalId());
        }else{
            params.put("iaHospitalId","");
        }
        if(!isEmpty(infoItem.getIaDoctorId())) {
            params.put("iaDoctorId", infoItem.getIaDoctorId());
        }else {
            params.put("iaDoctorId", "");
        }
        executeTask(new TypedRequest(point, params, null, null));
    }

	public void getPregnancyRecord(String useId,String id){
		// useId is sent as userId and id as iaInoculationId; the reply is parsed as ArchiveInfo.
		ApiEndpoint point = ApiEndpoint.LOOK_PREGNANCY_RECORD;
		HashMap params = new HashMap();
		params.put("userId",useId);
		params.put("iaInoculationId",id);
		TypedRequest request = new TypedRequest(point,params,null,ArchiveInfo.class);
		executeTask(request);
	}

    @Override
    public void autoLogin() {

    }

	/**
	 * Builds a query-string-like line only for logging; the map itself is not changed.
	 * hospitalDetail passes it the map from its last add.
	 */
	protected void logRequestParams (HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null && !params.isEmpty()) {
			Set<Map.Entry<String, String>> entrys = params.entrySet();
			for (Map.Entry<String, String> entry : entrys) {
				sb.append(entry.getKey()).append("=");
				String value = entry.getValue();
				if (value != null) {
					// A value that begins with the literal prefix has that prefix removed and
					// skips the "&" escaping; any other value has each "&" turned into "%26", so
					// "a&b" is logged as "a%26b".
					if (value.startsWith("!@#$%array^&*")) {
						value = value.replace("!@#$%array^&*", "");
					} else {
						value = value.replace("&", "%26");
					}
				}
				// A null value reaches StringBuilder.append as a null String and is written as the
				// text "null".
				sb.append(value).append("&");
			}
			// Drops the trailing "&". This happens only inside the non-empty branch, because
			// calling deleteCharAt on an empty builder would throw
			// StringIndexOutOfBoundsException.
			sb.deleteCharAt(sb.length() - 1);
		}
		// For a null or empty map the logged body is an empty string after the fixed prefix.
		AppLog.d("非加密数据", "The send pregnancyStatusList is \n" + sb.toString());
	}
}
