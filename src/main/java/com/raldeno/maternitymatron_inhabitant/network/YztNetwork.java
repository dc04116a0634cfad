/*
 * Builds and sends the app's server requests, one public method per call. Each method picks a
 * DemoHttpInformation constant, fills a string-to-string HashMap of parameters, wraps them in a
 * DemoNetTask, and hands the task to the inherited executeTask. The fourth task argument names the
 * bean class the response belongs to, or is null. Optional arguments pass through the inherited
 * isNull so that their keys are left out. Paged calls send the page as text with a fixed page size
 * of ten, and a few calls append an id to the request path by overriding getPath. The class holds
 * no fields of its own, so no call depends on another having run first.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.bean.BasicDataList;
import com.raldeno.maternitymatron_inhabitant.bean.Cooperation;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.bean.Extension;
import com.raldeno.maternitymatron_inhabitant.bean.HeadLinesBean;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.NannyCenter;
import com.raldeno.maternitymatron_inhabitant.bean.NannyEva;
import com.raldeno.maternitymatron_inhabitant.bean.NannyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.Notime;
import com.raldeno.maternitymatron_inhabitant.bean.OnlineDoctor;
import com.raldeno.maternitymatron_inhabitant.bean.Qiandao;
import com.raldeno.maternitymatron_inhabitant.bean.ReceivingAddress;
import com.raldeno.maternitymatron_inhabitant.bean.RecentDoctor;
import com.raldeno.maternitymatron_inhabitant.bean.ShopOrder;
import com.raldeno.maternitymatron_inhabitant.bean.Train;
import com.raldeno.maternitymatron_inhabitant.bean.VisitApply;
import com.raldeno.maternitymatron_inhabitant.bean.VisitApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.VisitRecord;
import com.raldeno.maternitymatron_inhabitant.bean.YuyueOrder;
import com.raldeno.maternitymatron_inhabitant.bean.YuyueOrderInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.Doctor;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QianyueType;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionAnswerListBean;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionIds;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.QuestionSetting;
import com.raldeno.maternitymatron_inhabitant.question_module.bean.SignDoctor;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.CareUser;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.Dynamic;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.Floor;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.Info;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.MessageEntity;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.Notice;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.Topic;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.TopicInfo;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.UserInfo;
import com.raldeno.maternitymatron_inhabitant.topic_module.bean.VoteItem;

import java.util.HashMap;

/**
 * Request builder layered on MaternityMatronNetwork, which supplies executeTask, isNull and
 * logNoDesData. Every method here is void, so results never come back through a return value.
 */
public class YztNetwork extends MaternityMatronNetwork {

	/**
	 * Passes the context straight to the base class; this subclass adds no state of its own.
	 */
	public YztNetwork(Context mContext) {
		super(mContext);
	}
	
	/**
	 * Paged nanny search. areaCode and the page are always sent, and each of the ten filter
	 * strings is added only when isNull does not flag it. Example: page 2 with only starFlag set
	 * gives four keys: areaCode, page "2", pageSize "10" and starFlag.
	 */
	public void getNannyList1(String areaCode, int page, String starFlag, String wages, String experience, String childNum, String age, String keyWords, String orderNum, String userId, String recommend, String peopleType){
    	DemoHttpInformation information = DemoHttpInformation.GET_NANNY_LIST1;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("areaCode", areaCode);
        // Concatenation turns the int into text, so page 0 or a negative page goes out as-is;
        // nothing here checks the range.
        params.put("page",""+page);
        // The page size is hard-coded to ten, as in every paged method of this class, so callers
        // move through results only by changing the page number.
        params.put("pageSize", "10");
        if(!isNull(starFlag)){
        	params.put("starFlag", starFlag);
        }
        if(!isNull(wages)){
        	params.put("wages", wages);
        }
        if(!isNull(experience)){
        	params.put("experience", experience);
        }
        if(!isNull(childNum)){
        	params.put("childNum", childNum);
        }
        if(!isNull(age)){
        	params.put("age", age);
        }
        if(!isNull(keyWords)){
        	params.put("keyWords", keyWords);
        }
        if(!isNull(orderNum)){
        	params.put("orderNum", orderNum);
        }
        if(!isNull(userId)){
        	params.put("userId", userId);
        }
        if(!isNull(recommend)){
        	params.put("recommend", recommend);
        }
        if(!isNull(peopleType)){
        	params.put("peopleType", peopleType);
        }
        // The third argument is null because there are no files to upload, and Nanny.class names
        // the bean the response is tied to.
        DemoNetTask task = new DemoNetTask(information, params, null, Nanny.class);
        executeTask(task);
    }
	
	//获取基础数据
	public void getBasicData(String type){
    	// A single type string selects which basic data set is requested. It is put without a null
    	// check, and HashMap stores a null value rather than rejecting it.
    	DemoHttpInformation information = DemoHttpInformation.GET_BASIC_DATA;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        DemoNetTask task = new DemoNetTask(information, params, null, BasicDataList.class);
        executeTask(task);
    }
	
	//月嫂详情
	public void getNannyDtl(String nannyId, String userId, String dataType, String nannyUserId){
    	// All four identifiers are optional. A caller can send any subset, for example only
    	// nannyUserId with userId. If isNull flags all four, the task carries an empty map.
    	DemoHttpInformation information = DemoHttpInformation.GET_NANNY_DTL;
        HashMap<String, String> params = new HashMap<String, String>();
        if(!isNull(nannyId)){
        	params.put("nannyId", nannyId);
        }
        if(!isNull(userId)){
        	params.put("userId", userId);
        }
        if(!isNull(dataType)){
        	params.put("dataType", dataType);
        }
        if(!isNull(nannyUserId)){
        	params.put("nannyUserId", nannyUserId);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, NannyInfo.class);
        executeTask(task);
    }
	
	//评价列表
	public void getEvaList(String nannyId, int page){
    	// Evaluations for one nanny are fetched ten per page. nannyId is put unconditionally, so a
    	// null id is still sent as a key with a null value.
    	DemoHttpInformation information = DemoHttpInformation.GET_EVA_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyId", nannyId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, NannyEva.class);
        executeTask(task);
    }
	
	//预约请求
	public void doAddOrder(String nannyid, String userid, String starttime,String endtime,String meettime,String linkman,String tel,String address,String demand){
    	// Eight booking fields are put unconditionally, null or not. demand is the only field
    	// dropped when isNull flags it.
    	DemoHttpInformation information = DemoHttpInformation.DO_ADD_ORDER;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyid", nannyid);
        params.put("userid", userid);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("meettime", meettime);
        params.put("linkman", linkman);
        params.put("tel", tel);
        params.put("address", address);
        if(!isNull(demand)){
        	params.put("demand", demand);
        }
        // Null response class: this write-style call does not name a bean for its reply, like most
        // create, cancel and delete calls here.
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }
	
	//预约详情
	public void getOrderDtl(String userId, String appointmentId, String dataType){
    	// Built through NetParam rather than a bare HashMap, so that a parameter map is also
    	// available to hand to logNoDesData.
    	DemoHttpInformation information = DemoHttpInformation.GET_ORDER_DTL;
        NetParam netParam=new NetParam();
        // The map returned by the first add is kept for logging. The task itself is built from
        // getHashMap() once all three keys have been added.
        HashMap<String, String> mapParams = netParam.add("userId", userId);
        netParam.add("appointmentId", appointmentId);
        netParam.add("dataType", dataType);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, YuyueOrderInfo.class);
		// Logging runs before executeTask. Every NetParam-based method in this class follows that
		// same order.
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//添加评价
	public void doAddEva(String userid, String orderid, String evastar,String evacontent){
    	// The star rating travels as a string and is not range-checked here, so whatever the
    	// caller passes reaches the request.
    	DemoHttpInformation information = DemoHttpInformation.DO_ADD_EVA;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("userid", userid);
        netParam.add("orderid", orderid);
        netParam.add("evastar", evastar);
        netParam.add("evacontent", evacontent);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, null);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//用户预约
	public void getUserOrder(String userId, int page){
    	// Same paging shape as getEvaList, but keyed by userId and mapped to YuyueOrder.
    	DemoHttpInformation information = DemoHttpInformation.GET_USER_ORDER;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, YuyueOrder.class);
        executeTask(task);
    }
	
	//取消预约
	public void doCancelOrder(String userid, String orderid){
    	// Cancel and doDeleteOrder below send the same two keys, userid and orderid. Only the
    	// DemoHttpInformation constant differs, so choosing the constant is the whole distinction
    	// between the two calls.
    	DemoHttpInformation information = DemoHttpInformation.DO_CANCEL_ORDER;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("userid", userid);
        netParam.add("orderid", orderid);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, null);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//删除预约记录
	public void doDeleteOrder(String userid, String orderid){
    	// Same parameters and logging as doCancelOrder; only the DO_DELETE_ORDER constant sets
    	// this call apart.
    	DemoHttpInformation information = DemoHttpInformation.DO_DELETE_ORDER;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("userid", userid);
        netParam.add("orderid", orderid);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, null);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//我的月嫂
	public void myNanny(String userId){
    	// Single-key NetParam request. The map from add is logged, and the task is built from
    	// getHashMap().
    	DemoHttpInformation information = DemoHttpInformation.MY_NANNY;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("userId", userId);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, NannyCenter.class);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//雇主管理
	public void getNannyOrder(String userId, int page){
    	// Employer orders are paged ten at a time for one userId and map to NannyOrder.
    	DemoHttpInformation information = DemoHttpInformation.GET_NANNY_ORDER;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, NannyOrder.class);
        executeTask(task);
    }
	
	//获取非工作时间
	public void getNotimeList(String userId){
    	// Lists the user's no-work periods as Notime beans. There is no paging, so the whole list
    	// comes in one request.
    	DemoHttpInformation information = DemoHttpInformation.GET_NOTIME_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        DemoNetTask task = new DemoNetTask(information, params, null, Notime.class);
        executeTask(task);
    }
	
	//添加非工作时间
	public void addNotime(String userId, String startDate, String endDate){
    	// Both dates go out as strings with no ordering check, so a start after the end is
    	// forwarded unchanged.
    	DemoHttpInformation information = DemoHttpInformation.ADD_NOTIME;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }
	
	//删除非工作时间
	public void deleteNotime(String userId, String noTimeId){
    	// Removes one period by noTimeId. Both keys are put unconditionally.
    	DemoHttpInformation information = DemoHttpInformation.DELETE_NOTIME;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("noTimeId", noTimeId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
    }
	
	//删除预约
	public void deleteOrder(String nannyId, String orderId){
    	// Unlike doDeleteOrder, this call keys by nannyId and orderId in camel case and uses the
    	// DELETE_ORDER constant.
    	DemoHttpInformation information = DemoHttpInformation.DELETE_ORDER;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("nannyId", nannyId);
        netParam.add("orderId", orderId);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, null);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	//产品订单列表
	public void shopOrderList(String userId, int page){
    	// Product orders are paged ten at a time and map to ShopOrder.
    	DemoHttpInformation information = DemoHttpInformation.SHOP_ORDER_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, ShopOrder.class);
        executeTask(task);
    }
	
	//删除产品订单
	public void shopOrderDelete(String userId, String appointmentId){
    	// The order id is sent under the key appointmentId, the same key name getOrderDtl uses,
    	// not orderid.
    	DemoHttpInformation information = DemoHttpInformation.SHOP_ORDER_DELETE;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = netParam.add("userId", userId);
        netParam.add("appointmentId", appointmentId);
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, null);
		logNoDesData(mapParams);
        executeTask(task);
    }
	
	public void visitTimes(String nannyId){
		// Single nannyId request with no response bean class.
		DemoHttpInformation information = DemoHttpInformation.VISIT_TIMES;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyId", nannyId);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
	}
	
	//申请提交
	public void visitApplySubmit(String nannyId, String employerName, String babyName, String babySex, String babyBirthMode, String babyBirth, String weeks, String desc){
		// All eight fields are put unconditionally, so an unfilled field goes out as a null value
		// rather than being left out.
		DemoHttpInformation information = DemoHttpInformation.VISIT_APPLY_SUBMIT;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyId", nannyId);
        params.put("employerName", employerName);
        params.put("babyName", babyName);
        params.put("babySex", babySex);
        params.put("babyBirthMode", babyBirthMode);
        params.put("babyBirth", babyBirth);
        params.put("weeks", weeks);
        params.put("desc", desc);
        DemoNetTask task = new DemoNetTask(information, params, null, null);
        executeTask(task);
	}
	
	//申请记录
	public void visitApplyList(String nannyId, int page, String applyStatus){
		// applyStatus is the only optional filter; when isNull flags it, the list is not filtered
		// by status on the client side of the request.
		DemoHttpInformation information = DemoHttpInformation.VISIT_APPLY_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyId", nannyId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        if(!isNull(applyStatus)){
        	params.put("applyStatus", applyStatus);
        }
        DemoNetTask task = new DemoNetTask(information, params, null, VisitApply.class);
        executeTask(task);
	}
	
	//最近出勤
	public void visitDutyList(String area, int page){
		// dataTarget is fixed to "U" by this method rather than chosen by the caller;
		// visitRecordList sends the same constant.
		DemoHttpInformation information = DemoHttpInformation.VISIT_DUTY_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("area", area);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        params.put("dataTarget", "U");
        DemoNetTask task = new DemoNetTask(information, params, null, RecentDoctor.class);
        executeTask(task);
	}
	
	//产科在线
	public void visitOnlineList(String area, int page){
		// Same area-and-page request as visitDutyList, but without dataTarget, and mapped to
		// OnlineDoctor.
		DemoHttpInformation information = DemoHttpInformation.VISIT_ONLINE_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("area", area);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        DemoNetTask task = new DemoNetTask(information, params, null, OnlineDoctor.class);
        executeTask(task);
	}
	
	//医生详情
	public void doctorDetail(String doctorId, String doctorUserId){
		// mapParams starts as null and is replaced by each add that runs, so it ends as the map
		// from the last id added. If isNull flags both ids, logNoDesData receives null and the
		// task is built from an empty NetParam.
		DemoHttpInformation information = DemoHttpInformation.DOCTOR_DETAIL;
        NetParam netParam=new NetParam();
        HashMap<String, String> mapParams = null;
        if(!isNull(doctorId)){
            mapParams = netParam.add("doctorId", doctorId);
        }
        if(!isNull(doctorUserId)){
            mapParams = netParam.add("doctorUserId", doctorUserId);
        }
        DemoNetTask task = new DemoNetTask(information, netParam.getHashMap(), null, DoctorInfo.class);
		logNoDesData(mapParams);
        executeTask(task);
	}
	
	//出诊记录
	public void visitRecordList(String targetId, int page){
		// targetId plus the fixed dataTarget "U", paged ten at a time into VisitRecord.
		DemoHttpInformation information = DemoHttpInformation.VISIT_RECORD_LIST;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetId", targetId);
        params.put("page", ""+page);
        params.put("pageSize", "10");
        params.put("dataTarget", "U");
        DemoNetTask task = new DemoNetTask(information, params, null, VisitRecord.class);
        executeTask(task);
	}
	
	//申请详情
	public void visitApplyDetail(String nannyId, String applyId){
		// Both ids are required by position and put without checks; the reply maps to
		// VisitApplyInfo.
		DemoHttpInformation information = DemoHttpInformation.VISIT_APPLY_DETAIL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nannyId", nannyId);
        params.put("applyId", applyId);
        DemoNetTask task = new DemoNetTask(information, params, null, VisitApplyInfo.class);
        executeTask(task);
	}

	public void visitDoctorRequest(String applyId, String doctorId){
		// Sends applyId and doctorId together and names no response bean.
		DemoHttpInformation information = DemoHttpInformation.VISIT_DOCTOR_REQUEST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("applyId", applyId);
		params.put("doctorId", doctorId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	//用户推广信息，userId 拼接在请求路径后
	public void userExtensionRegister(final String userId){
		// userId is final because the anonymous DemoNetTask subclass reads it inside getPath. The
		// parameter map stays empty, so the id reaches the server only through the path.
		DemoHttpInformation information = DemoHttpInformation.USER_EXTENSION_REGISTER;
        HashMap<String, String> params = new HashMap<String, String>();
        DemoNetTask task = new DemoNetTask(information, params, null, Extension.class){
        	@Override
    		public String getPath() {
    			StringBuffer path = new StringBuffer();
    			// super.getPath() supplies the path for the constant. Appending a slash and the id
    			// turns a base path P into P/42 for userId 42.
    			path.append(super.getPath());
    			path.append("/").append(userId);
    			return path.toString();
    		}
        };
        executeTask(task);
	}
	
	public void userRecipientAddress(String userId){
		// Fetches the user's saved recipient addresses as ReceivingAddress.
		DemoHttpInformation information = DemoHttpInformation.USER_RECIPIENT_ADDRESS;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, ReceivingAddress.class);
		executeTask(task);
	}
	
	public void userRecipientAddressAdd(String userId, String recipientPeople, String concatPhone, String province, String city, String area, String address){
		// Seven address fields, including province, city and area, are all put unconditionally
		// with no format check on the phone number.
		DemoHttpInformation information = DemoHttpInformation.USER_RECIPIENT_ADDRESS_ADD;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("recipientPeople", recipientPeople);
		params.put("concatPhone", concatPhone);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("address", address);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	public void userRecipientAddressUpdate(String recipientId, String userId, String recipientPeople, String concatPhone, String province, String city, String area, String address){
		// Carries the same seven keys as userRecipientAddressAdd plus recipientId, which selects
		// the record to overwrite.
		DemoHttpInformation information = DemoHttpInformation.USER_RECIPIENT_ADDRESS_UPDATE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("recipientId", recipientId);
		params.put("userId", userId);
		params.put("recipientPeople", recipientPeople);
		params.put("concatPhone", concatPhone);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("address", address);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	public void userRecipientAddressDefaultSet(String recipientId, String userId){
		// recipientId picks which of the user's addresses becomes the default; no response bean is
		// named.
		DemoHttpInformation information = DemoHttpInformation.USER_RECIPIENT_ADDRESS_DEFAULT_SET;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("recipientId", recipientId);
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	public void userRecipientAddressDelete(String recipientId, String userId){
		// Same two keys as the default-set call, but with the delete constant.
		DemoHttpInformation information = DemoHttpInformation.USER_RECIPIENT_ADDRESS_DELETE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("recipientId", recipientId);
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	public void userAttendanceToday(String userId){
		// Today's attendance state for the user, parsed into Qiandao.
		DemoHttpInformation information = DemoHttpInformation.USER_ATTENDANCE_TODAY;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, Qiandao.class);
		executeTask(task);
	}
	
	public void nannyTrain(String userId, String state, int page){
		// userId is optional, but state is always put. page+"" yields the same text as the ""+page
		// form used elsewhere.
		DemoHttpInformation information = DemoHttpInformation.NANNY_TRAIN;
		HashMap<String, String> params = new HashMap<String, String>();
		if(!isNull(userId)){
			params.put("userId", userId);
		}
		params.put("state", state);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Train.class);
		executeTask(task);
	}
	
	public void nannyTrainApply(String userId, String trainId){
		// Applies the user to one training by trainId and names no response bean.
		DemoHttpInformation information = DemoHttpInformation.NANNY_TRAIN_APPLY;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("trainId", trainId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	//--------------------------------------topic------------------------------------------
	
	/**
	 * 创建一个话题
	 * @param userId 用户ID
	 * @param title 标题
	 * @param content 内容
	 * @param isTop 是否自动置顶
	 * @param isShare 是否自动分享
	 */
	public void topicCreate(String userId, String title, String content, String isTop, String isShare){
		// isTop and isShare are forwarded as plain strings without being interpreted here.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_CREATE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("title", title);
		params.put("content", content);
		params.put("isTop", isTop);
		params.put("isShare", isShare);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 帖子图片上传
	 * @param targetId 帖子ID
	 * @param imagePath 图片路径
	 */
	public void topicImageUpload(String targetId, String imagePath){
		// Text and file parameters travel in separate maps. targetId goes in the regular map, and
		// the local image path goes in the file map under key "image".
		DemoHttpInformation information = DemoHttpInformation.TOPIC_IMAGE_UPLOAD;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("targetId", targetId);
		HashMap<String, String> fileParams = new HashMap<String, String>();
		fileParams.put("image", imagePath);
		// A non-null third argument is what makes this an upload; the plain requests pass null
		// there.
		DemoNetTask task = new DemoNetTask(information, params, fileParams, null);
		executeTask(task);
	}
	
	/**
	 * 话题列表
	 * @param userId 用户Id  可为空
	 * @param keyWord 关键字  可为空
	 * @param userIdentity 用户身份  可为空
	 * @param queryUserId 查询的用户ID  可为空
	 * @param page 页数
	 */
	public void topicList(String userId, String keyWord, String userIdentity, String queryUserId, int page){
		// All four filters are optional and dropped when isNull flags them, so calling with every
		// filter empty lists topics by page alone.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		if(!isNull(userId)){
			params.put("userId", userId);
		}
		if(!isNull(keyWord)){
			params.put("keyWord", keyWord);
		}
		if(!isNull(userIdentity)){
			params.put("userIdentity", userIdentity);
		}
		if(!isNull(queryUserId)){
			params.put("queryUserId", queryUserId);
		}
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Topic.class);
		executeTask(task);
	}
	
	/**
	 * 话题点赞
	 * @param userId 用户ID
	 * @param topicId 话题ID
	 */
	public void topicLike(String userId, String topicId){
		// Like is sent as a user/topic pair; there is no separate unlike call in this class.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_LIKE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("topicId", topicId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);

	}
	
	/**
	 * 删除话题
	 * @param userId 用户ID
	 * @param topicId 话题ID
	 */
	public void topicDelete(String userId, String topicId){
		// Deletion is keyed by the same userId and topicId pair as topicLike.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_DELETE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("topicId", topicId);
		
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 话题收藏/取消收藏
	 * @param userId 用户ID
	 * @param topicId 话题ID
	 * @param collectAction 收藏操作
	 */
	public void topicCollectChange(String userId, String topicId, String collectAction){
		// One endpoint covers both collecting and uncollecting. collectAction, supplied by the
		// caller, decides which.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_COLLECT_CHANGE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("topicId", topicId);
		params.put("collectAction", collectAction);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 我的收藏话题列表
	 * @param userId 用户ID
	 * @param page 页数
	 */
	public void topicInfoCollect(String userId, int page){
		// Reuses Topic.class, the same bean as topicList and topicInfoFindtoptopic, so one parser
		// serves all three lists.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_INFO_COLLECT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Topic.class);
		executeTask(task);
	}
	
	/**
	 * 我关注的人 / 关注我的人
	 * @param userId 用户ID
	 * @param followMe 是否查询关注我的人
	 * @param page 页面
	 */
	public void topicUserFollow(String userId, String followMe, int page){
		// followMe is sent unconditionally as a string flag. Both directions of the follow list
		// map to CareUser.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_USER_FOLLOW;
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put("userId", userId);
		params.put("followMe", followMe);
		params.put("page", page+"");
		params.put("pageSize", "10"); 
		
		DemoNetTask task = new DemoNetTask(information, params, null, CareUser.class);
		executeTask(task);
	}
	
	/**
	 * 用户关注或取消关注
	 * @param userId 用户ID
	 * @param followUserId 关注的用户ID
	 * @param followAction 关注操作
	 */
	public void topicUserFollowChange(String userId, String followUserId, String followAction){
		// followAction is passed through unchanged, so this one method both follows and unfollows.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_USER_FOLLOW_CHANGE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("followUserId", followUserId);
		params.put("followAction", followAction);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	
	/**
	 * 个人中心接口
	 * @param userId 用户ID
	 * @param queryUserId 查询的用户ID
	 */
	public void topicUserInfo(String userId, String queryUserId){
		// userId is always sent. queryUserId is added only when isNull does not flag it, so
		// leaving it out asks about userId itself.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_USER_INFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		if(!isNull(queryUserId)){
			params.put("queryUserId", queryUserId);
		}
		DemoNetTask task = new DemoNetTask(information, params, null, UserInfo.class);
		executeTask(task);
	}
	
	/**
	 * 修改个人签名
	 * @param userId 用户ID
	 * @param signature 个性签名
	 */
	public void topicUserUpdateinfo(String userId, String signature){
		// The signature text is put without a length or null check.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_USER_UPDATEINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("signature", signature);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 获取帖子信息
	 * @param topicId 帖子Id
	 * @param userId 用户Id
	 */
	public void topicInfoGetinfo(String topicId, String userId){
		// Both ids are required by position; the reply maps to TopicInfo.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_INFO_GETINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("topicId", topicId);
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, TopicInfo.class);
		executeTask(task);
	}
	
	/**
	 * 获取帖子楼层列表
	 * @param topicId 话题ID
	 * @param userId 用户ID  可为空
	 * @param page 页数
	 */
	public void topicFloorList(String topicId, String userId, int page){
		// topicId is required and userId is optional here, unlike topicVoteItemList, which always
		// puts userId.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_FLOOR_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("topicId", topicId);
		if(!isNull(userId)){
			params.put("userId", userId);
		}
		params.put("page", page+"");
		params.put("pageSize", "10");
		
		DemoNetTask task = new DemoNetTask(information, params, null, Floor.class);
		executeTask(task);
	}
	
	/**
	 * 帖子楼层点赞
	 * @param userId 用户ID
	 * @param floorId 楼层ID
	 */
	public void topicFloorLike(String userId, String floorId){
		// Floor likes mirror topicLike but are keyed by floorId.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_FLOOR_LIKE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("floorId", floorId);

		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 
	 * 帖子楼层回复
	 * @param  userId 用户ID 
	 * @param  topicId 话题ID 
	 * @param  content 内容
	 * 
	 */
	public void topicFloorAdd(String userId, String topicId, String content){
		// Adds a reply floor to a topic. Content is sent as given, with no trimming or emptiness
		// check.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_FLOOR_ADD;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("topicId", topicId);
		params.put("content", content);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 获取单个楼层的信息
	 * @param userId 用户ID
	 * @param floorId 楼层ID
	 * 
	 */
	public void topicFoorGetinfo(String userId, String floorId){
		// Fetches a single floor and reuses Floor.class, the bean of the floor list.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_FLOOR_GETINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("floorId", floorId);
		DemoNetTask task = new DemoNetTask(information, params, null, Floor.class);
		executeTask(task);
	}
	
	/**
	 * 获取楼层的评论列表
	 * @param floorId 楼层ID
	 * @param page 页数
	 * 
	 */
	public void topicMessageList(String floorId, int page){
		// Comments under one floor, ten per page, parsed as MessageEntity.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_MESSAGE_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("floorId", floorId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		
		DemoNetTask task = new DemoNetTask(information, params, null, MessageEntity.class);
		executeTask(task);
	}
	
	/**
	 * 
	 * 话题楼层评论 
	 * @param userId 用户ID
	 * @param content 内容
	 * @param floorId 楼层ID
	 * 
	 */
	public void topicMessageAddcomment(String userId, String content, String floorId){
		// Keys are userId, content and floorId. Arguments are positional Strings, so swapping
		// content and floorId at the call site would not be caught.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_MESSAGE_ADDCOMMENT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("content", content);
		params.put("floorId", floorId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 获取与我相关的接口
	 * @param userId 用戶ID
	 * @param page 页数
	 * 
	 */
	public void topicDynamicRelatedtome(String userId, int page){
		// Paged feed of items related to the user, mapped to Dynamic.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_DYNAMIC_RELATEDTOME;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Dynamic.class);
		executeTask(task);
	}
	
	/**
	 * 系统公告列表
	 * @param page 页数
	 * 
	 */
	public void topicNoticeList(int page){
		// Only page keys are sent, so the notice list is the same for every user.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_NOTICE_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Notice.class);
		executeTask(task);
	}
	
	/**
	 * 通知统计
	 * @param userId 用戶ID
	 * 
	 */
	public void topicStatisticsGetinfo(String userId){
		// Notification counts for one user, parsed into Info.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_STATISTICS_GETINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, Info.class);
		executeTask(task);
	}
	
	/**
	 * 获取置顶帖子列表
	 * @param page 页数
	 * 
	 */
	public void topicInfoFindtoptopic(int page){
		// Pinned topics, paged ten at a time, sharing Topic.class with the other topic lists.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_INFO_FINDTOPTOPIC;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Topic.class);
		executeTask(task);
	}
	

	/**
	 * 根据话题Id 获取话题的投票项列表 
	 * @param topicId 话题ID
	 * @param userId 用戶ID
	 * @param page 页数
	 * 
	 */
	public void topicVoteItemList(String topicId, String userId, int page){
		// userId is always put here, even when null, alongside the paging keys.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_VOTE_ITEM_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("topicId", topicId);
		params.put("userId", userId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, VoteItem.class);
		executeTask(task);
	}
	
	/**
	 * 记录用户投票
	 * @param userId 用戶ID
	 * @param voteItemId 投票项ID
	 * 
	 */
	public void topicVoteRecordAdd(String userId, String voteItemId){
		// Records one vote by voteItemId and names no response bean.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_VOTE_RECORD_ADD;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("voteItemId", voteItemId);
		
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	

	/**
	 * 根据投票项ID获取投票项
	 * @param userId 用戶ID
	 * @param voteItemId 投票项ID
	 * 
	 */
	public void topicVoteItemGetinfo(String userId, String voteItemId){
		// Fetches a single vote item with the same VoteItem bean that the item list uses.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_VOTE_ITEM_GETINFO;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("voteItemId", voteItemId);
		DemoNetTask task = new DemoNetTask(information, params, null, VoteItem.class);
		executeTask(task);
	}
	
	/**
	 * 获取投票项的评论列表
	 * @param voteItemId 投票项ID
	 * @param page 页数
	 * 
	 */
	public void topicMessageListvoteitemcomment(String voteItemId, int page){
		// Comments under a vote item reuse MessageEntity, the bean of floor comments.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_MESSAGE_LISTVOTEITEMCOMMENT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("voteItemId", voteItemId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, MessageEntity.class);
		executeTask(task);
	}
	
	/**
	 * 投票项评论 
	 * @param userId 用戶ID
	 * @param content 评论内容
	 * @param voteItemId 投票项ID
	 *  
	 */
	public void topicMessageAddvoteitemcomment(String userId, String content, String voteItemId){
		// Same key layout as topicMessageAddcomment, with voteItemId in place of floorId.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_MESSAGE_ADDVOTEITEMCOMMENT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("content", content);
		params.put("voteItemId", voteItemId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 重置通知  
	 * @param userId 用戶ID
	 * 
	 */
	public void topicDynamicReset(String userId){
		// Sends only userId and names no response bean.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_DYNAMIC_RESET;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 分享话题
	 * @param userId 用戶ID
	 * @param topicId 话题ID
	 * 
	 */
	public void topicInfoSharetopic(String userId, String topicId){
		// userId is optional here, so a share can be reported for topicId alone.
		DemoHttpInformation information = DemoHttpInformation.TOPIC_INFO_SHARETOPIC;
		HashMap<String, String> params = new HashMap<String, String>();
		if(!isNull(userId)){
			params.put("userId", userId);
		}
		params.put("topicId", topicId);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	
	
	//------------------------------------------问医------------------------------------
	
	/**
	 * 	问医医生列表
	 * @param userId
	 * @param areaCode
	 * @param localFirst
	 * @param replyMost
	 * @param replyFast
	 * @param signMost
	 * @param page
	 */
	public void questionDoctorList(String userId, String areaCode, String localFirst, String replyMost, String replyFast, String signMost, int page){
		// userId and areaCode are always sent. Each of the four ordering flags is included only
		// when isNull does not flag it, so several can be sent in one request.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_DOCTOR_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("areaCode", areaCode);
		if (!isNull(localFirst)) {
			params.put("localFirst", localFirst);
		}
		if (!isNull(replyMost)) {
			params.put("replyMost", replyMost);
		}
		if (!isNull(replyFast)) {
			params.put("replyFast", replyFast);
		}
		if (!isNull(signMost)) {
			params.put("signMost", signMost);
		}
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Doctor.class);
		executeTask(task);
	}
	
	/**
	 * 问医医生详情
	 * @param userId
	 * @param doctorId
	 */
	public void questionDoctorDetailMore(String userId, String doctorId){
		// Requires both userId and doctorId, put without checks.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_DOCTOR_DETAIL_MORE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("doctorId", doctorId);
		// The fully qualified name is needed because bean.DoctorInfo is already imported under the
		// same simple name; the reply here maps to the question-module variant.
		DemoNetTask task = new DemoNetTask(information, params, null,
				com.raldeno.maternitymatron_inhabitant.question_module.bean.DoctorInfo.class);
		executeTask(task);
	}
	
	/**
	 * 关注医生
	 */
	public void questionUserFollowChange(String userId, String doctorId, String follow){
		// follow is a string passed through unchanged, so this call both follows and unfollows a
		// doctor.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_USER_FOLLOW_CHANGE;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("doctorId", doctorId);
		params.put("follow", follow);
		
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 向医生提问
	 * @param userId
	 * @param doctorId
	 * @param questionContent 问题
	 * @param questionIsOpen 问题是否公开
	 * @param imageIsOpen 图片是否公开
	 */
	public void questionSubmit(String userId, String doctorId, String questionContent, String questionIsOpen, 
			String imageIsOpen){
		// The reply maps to QuestionIds, the only submit-style call in this class that names a
		// response bean.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_SUBMIT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("doctorId", doctorId);
		params.put("questionContent", questionContent);
		params.put("questionIsOpen", questionIsOpen);
		params.put("imageIsOpen", imageIsOpen);
		DemoNetTask task = new DemoNetTask(information, params, null, QuestionIds.class);
		executeTask(task);
	}
	
	/**
	 * 向医生提问上传图片
	 */
	public void questionImageUpload(String answerId, String imagePath){
		// Upload shape matches topicImageUpload: answerId goes in the text map and the path goes
		// in the file map under "image".
		DemoHttpInformation information = DemoHttpInformation.QUESTION_IMAGE_UPLOAD;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("answerId", answerId);
		HashMap<String, String> fileParams = new HashMap<String, String>();
		fileParams.put("image", imagePath);
		DemoNetTask task = new DemoNetTask(information, params, fileParams, null);
		executeTask(task);
	}
	
	/**
	 * 签约套餐列表
	 * @param doctorId 医生Id
	 */
	public void questionSignPackageSettingList(final String doctorId){
		// doctorId is sent twice, once as a parameter and once appended to the path by getPath.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_SIGN_PACKAGE_SETTING_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("doctorId", doctorId);
		DemoNetTask task = new DemoNetTask(information, params, null, QianyueType.class){
			@Override
			public String getPath() {
				StringBuilder path = new StringBuilder();
				path.append(super.getPath());
				path.append("/");
				path.append(doctorId);
				return path.toString();
			}
		};
		executeTask(task);
	}
	
	/**
	 * 用户查看医生问题回复列表
	 * @param queryUserId 用户Id
	 * @param doctorId 医生Id
	 * @param page 查询页数
	 */
	public void  questionUserSeeDoctorAnswerList(String queryUserId, String doctorId, int page){
		// Paged list keyed by queryUserId and doctorId, ten per page.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_USER_SEE_DOCTOR_ANSWER_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("queryUserId", queryUserId);
		params.put("doctorId", doctorId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, QuestionAnswerListBean.class);
		executeTask(task);
	}
	
	/**
	 * 追问
	 * @param questionId
	 * @param questionContent
	 * @param questionIsOpen
	 * @param imageIsOpen
	 */
	public void  questionAppend(String questionId, String questionContent, String questionIsOpen, String imageIsOpen){
		// questionAppend keys the follow-up by questionId. questionAgainSubmit below keys it by
		// answerId and also carries imageIdJson.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_APPEND;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("questionId", questionId);
		params.put("questionContent", questionContent);
		params.put("questionIsOpen", questionIsOpen);
		params.put("imageIsOpen", imageIsOpen);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 用户关注的医生列表
	 * @param userId
	 * @param page
	 */
	public void  questionUserFollowList(String userId, int page){
		// Followed doctors reuse Doctor.class, the same bean as questionDoctorList.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_USER_FOLLOW_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, Doctor.class);
		executeTask(task);
	}
	
	/**
	 * 用户的签约医生记录
	 * @param userId
	 * @param page
	 */
	public void  questionSignDoctorList(String userId, int page){
		// Signed-doctor records are paged ten at a time into SignDoctor.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_SIGN_DOCTOR_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("page", page+"");
		params.put("pageSize", "10");
		DemoNetTask task = new DemoNetTask(information, params, null, SignDoctor.class);
		executeTask(task);
	}
	
	/**
	 * 问答详情
	 * @param answerId
	 */
	public void questionAnswer(final String answerId){
		// answerId goes both into the params and onto the path, the same pattern as
		// questionSignPackageSettingList.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_ANSWER;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("answerId", answerId);
		DemoNetTask task = new DemoNetTask(information, params, null, QuestionInfo.class){
			@Override
			public String getPath() {
				StringBuilder path = new StringBuilder();
				path.append(super.getPath());
				path.append("/");
				path.append(answerId);
				return path.toString();
			}
		};
		executeTask(task);
	}
	
	/**
	 * 问题追问
	 * @param answerId
	 * @param questionContent
	 * @param questionIsOpen
	 * @param imageIsOpen
	 * @param imageIdJson 追问图片ID的json数组
	 */
	public void questionAgainSubmit(String answerId, String questionContent, String questionIsOpen, String imageIsOpen, String imageIdJson){
		// imageIdJson is put unconditionally, so a follow-up without images still carries the key,
		// possibly with a null value.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_AGAIN_SUBMIT;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("answerId", answerId);
		params.put("questionContent", questionContent);
		params.put("questionIsOpen", questionIsOpen);
		params.put("imageIsOpen", imageIsOpen);
		params.put("imageIdJson", imageIdJson);
		DemoNetTask task = new DemoNetTask(information, params, null, null);
		executeTask(task);
	}
	
	/**
	 * 	问医配置
	 */
	public void questionSettingInfo(){
		// No parameters at all; the map is empty but still passed to the task.
		DemoHttpInformation information = DemoHttpInformation.QUESTION_SETTING_INFO;
		HashMap<String, String> params = new HashMap<String, String>();
		DemoNetTask task = new DemoNetTask(information, params, null, QuestionSetting.class);
		executeTask(task);
	}
	
	/**
	 * 合作机构的列表
	 * @param areaCode
	 */
	public void hospitalCooperationList(String areaCode){
		// A single areaCode selects the partner institutions, returned as Cooperation.
		DemoHttpInformation information = DemoHttpInformation.HOSPITAL_COOPERATION_LIST;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("areaCode", areaCode);
		DemoNetTask task = new DemoNetTask(information, params, null, Cooperation.class);
		executeTask(task);
	}

    /**
     * 获取问医须知文章
     */
    public void getQuestionNotice() {

        // Reuses the general system-article endpoint. The fixed articleFlag selects the notice,
        // and page 1 with pageSize 1 asks for a single article, the first one the server returns.
        DemoHttpInformation information = DemoHttpInformation.GET_SYSTEM_ARTICLE;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("articleFlag","QUESTION_NOTICE");
        params.put("page","1");
        params.put("pageSize", "1");
        DemoNetTask task = new DemoNetTask(information, params, null, HeadLinesBean.class);
        executeTask(task);
    }
}
