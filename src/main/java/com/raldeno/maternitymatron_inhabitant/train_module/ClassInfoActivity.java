/*
 * Shows one training class for the current user: it fetches the class record, builds a list header
 * from it, then loads the sign-in counts and a paged sign-in list, and lets the user sign in at
 * their location. Control runs from releaseResources to showClassInfo to loadSignInStats to
 * loadSignInList, so a pull-to-refresh or a successful sign-in replays the chain for classes under
 * way or ended. courseInfo, signInList, pageIndex and the four counter views are shared by all the
 * request callbacks. A one-shot location fix started in onCreate fills the address and coordinates
 * that trySignIn needs.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.model.SignStatus;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSchedule;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSign;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.SignInAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.LocationUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    @BindView(R.id.srl_class)
    SmartRefreshLayout srlClass;

    /**
     * Counter views of the current header; showClassInfo reassigns them each time it builds a
     * header and they stay null until then, so loadSignInStats must only run after a header
     * exists.
     */
    private TextView tvSignNormal,tvSignLate,tvSignLeave,tvSignTruant;
    /**
     * Class record from the latest successful fetch; null before the first one, and showClassInfo
     * does nothing while it is null.
     */
    private TrainingCourseSchedule courseInfo;
    /**
     * Backing list handed to the adapter in initViews; it is only cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private ArrayList<TrainingCourseSign> signInList=new ArrayList<>();
    private SignInAdapter adapter;
    /**
     * 1-based page of the sign-in list last requested; reset to 1 with each counter load and
     * stepped back when a later page fails without a body.
     */
    private int pageIndex = 1;
    private String trainId;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Filled from the first successful location fix and null until then; the coordinates are kept
     * as decimal strings and parsed back in trySignIn.
     */
    private String address,longitude,latitude;

    @Override
    protected void onCreate(Bundle save) {
        // The layout is set before super.onCreate; the location fix and the class record request
        // are then both started, so the fix may still be pending when the header appears, a case
        // trySignIn handles.
        setContentView(R.layout.activity_train_classinfo);
        super.onCreate(save);
        startLocation();
        releaseResources();
    }

    @Override
    protected void initViews() {
        // The adapter wraps signInList itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new SignInAdapter(activity, signInList);
        rvClass.setLayoutManager(new LinearLayoutManager(activity));
        rvClass.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // trainId comes from the launching intent and is sent with every request in this activity;
        // without the extra it stays null.
        trainId=getIntent().getStringExtra("trainId");
    }

    @Override
    protected void initialize() {
        // Pulling to refresh refetches the class record; the counters and the first list page
        // follow from that fetch for classes under way or ended.
        srlClass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                releaseResources();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; loadSignInList steps it back if
                // that page fails without a body, so the next load-more asks for the same page
                // again.
                pageIndex++;
                loadSignInList(pageIndex);
            }
        }, rvClass);
    }

    /**
     * Fetches the class record for trainId and the current user and, on success, rebuilds the
     * header through showClassInfo.
     */
    private void releaseResources() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onPostExecute(ApiService apiService, Request request) {
                super.onPostExecute(apiService, request);
                // Checked after the request completes rather than in onSuccess, and finishRefresh
                // is called only while getState().u holds.
                if (srlClass.getState().u) {
                    srlClass.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                courseInfo=(TrainingCourseSchedule) baseBean.getInfo();
                showClassInfo();
            }
        });

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user the request goes out with a null user id.
        String userId = user == null ? null : user.getId();
        api.trainSignUpGet(trainId,userId);
    }

    /**
     * Fills the four counter views of the current header, then reloads the sign-in list from page
     * 1; the list reload happens only when this counter request succeeds.
     */
    private void loadSignInStats() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // Info that is not an ArrayList is ignored, but the list reload below still runs.
                if(baseBean.getInfo()!=null&&baseBean.getInfo() instanceof ArrayList){
                    ArrayList<SignStatus> signStats=(ArrayList<SignStatus>)baseBean.getInfo();
                    // Each status code updates its own view with name and count, e.g. name N with
                    // number 5 shows as N(5); unknown codes are skipped, and a counter missing
                    // from the response keeps the text of the freshly inflated header.
                    for(SignStatus sign:signStats){
                        if("NORMAL".equals(sign.getTcsiSignStatus())){
                            tvSignNormal.setText(sign.getTcsiSignStatusName()+"("+sign.getNumber()+")");
                        }else if("COME_LATE".equals(sign.getTcsiSignStatus())){
                            tvSignLate.setText(sign.getTcsiSignStatusName()+"("+sign.getNumber()+")");
                        }else if("LEAVE_EARLY".equals(sign.getTcsiSignStatus())){
                            tvSignLeave.setText(sign.getTcsiSignStatusName()+"("+sign.getNumber()+")");
                        }else if("PLAY_TRUANT".equals(sign.getTcsiSignStatus())){
                            tvSignTruant.setText(sign.getTcsiSignStatusName()+"("+sign.getNumber()+")");
                        }
                    }
                }
                // Resetting pageIndex here keeps load-more in step with the fresh first page.
                pageIndex = 1;
                loadSignInList(pageIndex);
            }
        });
        // courseInfo is non-null here, because this method is only called from showClassInfo
        // inside its null check.
        api.trainSignInType(courseInfo.getTsuId(),trainId);
    }

    /**
     * Sets the title from the course and assessment status, inflates a new header, fills it, opens
     * or folds its sections by status and hands it to the adapter. Only the UNDER_WAY and END
     * branches go on to load the counters and the list; any other status shows the header without
     * them and leaves the title unchanged.
     */
    private void showClassInfo() {
        if(courseInfo!=null) {
            String state = courseInfo.getCourseStatus();
            if ("UNSTART".equals(state)) {
                showTitleView().setText(courseInfo.getTciTitle() + "—等待开课");
            } else if ("UNDER_WAY".equals(state)) {
                showTitleView().setText(courseInfo.getTciTitle() + "—开课中");
            }else if ("END".equals(state)) {
                String state2 = courseInfo.getTsuAssessmentStatus();//考核状态  NOT_ASSESSMENT 未考核 QUALIFIED 合格  UNQUALIFIED不合格
                // An unassessed ended class still reads as in progress until isRepairEnd() is
                // true, matching the header layout chosen further down.
                if("NOT_ASSESSMENT".equals(state2)) {
                    if(!courseInfo.isRepairEnd()) {
                        showTitleView().setText(courseInfo.getTciTitle() + "—开课中");
                    }else{
                        showTitleView().setText(courseInfo.getTciTitle() + "—已结束");
                    }
                }else if("QUALIFIED".equals(state2)) {
                    showTitleView().setText(courseInfo.getTciTitle() + "—已发证");
                }else if("UNQUALIFIED".equals(state2)) {
                    showTitleView().setText(courseInfo.getTciTitle() + "—不合格");
                }
            }
            //头部视图
            View headerView= LayoutInflater.from(activity).inflate(R.layout.header_train_classinfo,null);

            TextView tvState=(TextView)headerView.findViewById(R.id.tv_state);

            TextView tvOperateInfo=(TextView)headerView.findViewById(R.id.tv_operate_info);
            View llInfo=headerView.findViewById(R.id.ll_info);
            TextView etName=(TextView)headerView.findViewById(R.id.et_name);
            TextView etCard=(TextView)headerView.findViewById(R.id.et_card);
            TextView etSex=(TextView)headerView.findViewById(R.id.et_sex);
            TextView etMobile=(TextView)headerView.findViewById(R.id.et_mobile);
            TextView etAddress=(TextView)headerView.findViewById(R.id.et_address);
            TextView etCompany=(TextView)headerView.findViewById(R.id.et_company);
            TextView etEducation=(TextView)headerView.findViewById(R.id.et_education);
            ImageView ivCardZm=(ImageView)headerView.findViewById(R.id.iv_card_zm);
            ImageView ivCardFm=(ImageView)headerView.findViewById(R.id.iv_card_fm);
            ImageView ivCardZp=(ImageView)headerView.findViewById(R.id.iv_card_zp);



            View clSign=headerView.findViewById(R.id.cl_sign);
            TextView btSign=(TextView)headerView.findViewById(R.id.bt_sign);
            TextView tvOperateSign=(TextView)headerView.findViewById(R.id.tv_operate_sign);
            View clSignInfo=headerView.findViewById(R.id.cl_sign_info);
            tvSignNormal=(TextView)headerView.findViewById(R.id.tv_sign_zc);
            tvSignLate=(TextView)headerView.findViewById(R.id.tv_sign_cd);
            tvSignLeave=(TextView)headerView.findViewById(R.id.tv_sign_zt);
            tvSignTruant=(TextView)headerView.findViewById(R.id.tv_sign_kk);
            TextView tvSignDays=(TextView)headerView.findViewById(R.id.tv_sign_days);

            // The info toggle checks the panel's current visibility, so it works from whichever
            // state the status branches below set.
            tvOperateInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(llInfo.getVisibility()==View.VISIBLE) {
                        llInfo.setVisibility(View.GONE);
                        tvOperateInfo.setText("展开");
                    }else{
                        llInfo.setVisibility(View.VISIBLE);
                        tvOperateInfo.setText("收起");
                    }

                }
            });

            etName.setText(courseInfo.getTsiName());
            etCard.setText(courseInfo.getTsiIdCardNo());
            // Only the code "G" gives the first label; any other value, null included, gives the
            // second.
            etSex.setText("G".equals(courseInfo.getTsiSex())?"女":"男");
            etMobile.setText(courseInfo.getTsiPhone());
            etAddress.setText(courseInfo.getAddress());
            etCompany.setText(courseInfo.getTsiWorkCompany());
            etEducation.setText(courseInfo.getTsiEducation());
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardZm, courseInfo.getCardPositiveImg(), R.mipmap.zj_bj);
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardFm, courseInfo.getCardBackImg(), R.mipmap.zj_bj);
            NetImageLoader.getInstance().loadImageFromNet(activity, ivCardZp, courseInfo.getOneSizePhoneImg(), R.mipmap.zj_bj);

            // Folding the sign panel also tells the adapter to hide row content, and unfolding
            // shows it, so the list and the panel change together.
            tvOperateSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clSignInfo.getVisibility()==View.VISIBLE) {
                        clSignInfo.setVisibility(View.GONE);
                        tvOperateSign.setText("展开");

                        adapter.setShowContent(false);
                        adapter.notifyDataSetChanged();
                    }else{
                        clSignInfo.setVisibility(View.VISIBLE);
                        tvOperateSign.setText("收起");

                        adapter.setShowContent(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            btSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trySignIn();
                }
            });

            tvSignDays.setText("本次培训需要完成正常考勤"+courseInfo.getClassDayNumber()+"课时日");
            // The button text comes from the record; the under-way layouts hide the button when
            // isNullString reports that text as empty.
            btSign.setText(courseInfo.getSignInOrSignBackName());



            // Only a class not yet started shows the countdown; its day count is wrapped in a font
            // tag so that Html.fromHtml colours it.
            if ("UNSTART".equals(state)) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.kk_dd,0,0);
                tvState.setText(Html.fromHtml("距本期课堂开课时间("+courseInfo.getTciBeginTime()+")还有<font color='#FF565A'>"+courseInfo.getTciBeginDay()+"</font>天"));

                // Before the class starts the personal info is open and both sign sections are
                // hidden, with row content off.
                tvOperateInfo.setText("收起");
                llInfo.setVisibility(View.VISIBLE);
                clSign.setVisibility(View.GONE);
                clSignInfo.setVisibility(View.GONE);

                adapter.setShowContent(false);
                adapter.notifyDataSetChanged();

            } else if ("UNDER_WAY".equals(state)) {
                // While under way the info folds away and the sign panel opens with row content
                // shown.
                tvState.setVisibility(View.GONE);

                tvOperateInfo.setText("展开");
                llInfo.setVisibility(View.GONE);
                clSign.setVisibility(View.VISIBLE);
                tvOperateSign.setText("收起");
                clSignInfo.setVisibility(View.VISIBLE);

                adapter.setShowContent(true);
                adapter.notifyDataSetChanged();

                if(isNullString(courseInfo.getSignInOrSignBackName())) {
                    btSign.setVisibility(View.GONE);
                }else{
                    btSign.setVisibility(View.VISIBLE);
                }
                loadSignInStats();
            }else if ("END".equals(state)) {
                // Ended classes start with both panels folded; the assessment checks below may
                // reopen the sign panel.
                tvOperateInfo.setText("展开");
                llInfo.setVisibility(View.GONE);
                clSign.setVisibility(View.VISIBLE);
                tvOperateSign.setText("展开");
                clSignInfo.setVisibility(View.GONE);

                adapter.setShowContent(false);
                adapter.notifyDataSetChanged();

                String state2 = courseInfo.getTsuAssessmentStatus();//考核状态  NOT_ASSESSMENT 未考核 QUALIFIED 合格  UNQUALIFIED不合格
                if("NOT_ASSESSMENT".equals(state2)) {
                    // Until isRepairEnd() is true an unassessed class is laid out exactly as one
                    // under way, sign button included.
                    if(!courseInfo.isRepairEnd()) {
                        tvState.setVisibility(View.GONE);

                        tvOperateInfo.setText("展开");
                        llInfo.setVisibility(View.GONE);
                        clSign.setVisibility(View.VISIBLE);
                        tvOperateSign.setText("收起");
                        clSignInfo.setVisibility(View.VISIBLE);

                        adapter.setShowContent(true);
                        adapter.notifyDataSetChanged();

                        if(isNullString(courseInfo.getSignInOrSignBackName())) {
                            btSign.setVisibility(View.GONE);
                        }else{
                            btSign.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Each finished outcome shows a result message with its own image and
                        // hides the sign button.
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kt_wc, 0, 0);
                        tvState.setText("恭喜您已完成本期课堂");
                        btSign.setVisibility(View.GONE);
                    }
                }else if("QUALIFIED".equals(state2)) {
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.kt_wc,0,0);
                    tvState.setText("恭喜您通过本次培训考核");
                    btSign.setVisibility(View.GONE);
                }else if("UNQUALIFIED".equals(state2)) {
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.kt_bhg,0,0);
                    tvState.setText("很抱歉您未通过本次培训考核");
                    btSign.setVisibility(View.GONE);
                }
                // Counters and the list load for every ended class, whatever its assessment
                // status.
                loadSignInStats();
            }

            // The header is attached only after all its views and listeners are set.
            adapter.setHeaderView(headerView);
        }
    }

    /**
     * Requires a location fix first; without one it asks for a fix again, as the one-shot fix
     * started at creation is not retried after an error. Beyond 1000 m from the class point
     * (Location.distanceBetween measures metres), the user must confirm before the sign-in is sent.
     */
    private void trySignIn(){
        if(isNullString(longitude)||isNullString(latitude)){
            locationClient.startLocation();
            ToastUtils.showShortToast(activity,"正在获取定位,请稍后");
            return;
        }
        // If parsing a stored coordinate or the distance call throws, the exception is dropped and
        // distance stays 0, so the sign-in goes ahead without the dialog.
        double distance=0;
        try {
            distance = getDistance(Double.parseDouble(latitude), Double.parseDouble(longitude) ,courseInfo.getTciLatitudePoint() ,courseInfo.getTciLongitudePoint());
        }catch (Exception e){
        }
        logInfo("distance=="+distance);
        // E.g. a fix 1500 m away opens the confirm dialog, while at 800 m, or at exactly 1000 m,
        // submitSignIn runs at once.
        if(distance>1000){
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setText("当前考勤地址无效，是否确认考勤！");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("确定");
            dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
                @Override
                public void onLeftButtonClick(ConfirmDialog dialog) {
                    dialog.cancel();
                }

                @Override
                public void onRightButtonClick(ConfirmDialog dialog) {
                    // Confirming closes the dialog before sending; cancelling sends nothing.
                    dialog.cancel();
                    submitSignIn();
                }
            });
            dialog.show();
        }else {
            submitSignIn();
        }
    }

    /**
     * Sends the sign-in with the stored address and coordinates and, on success, refetches the
     * class record so the header is rebuilt and, for classes under way or ended, the counters and
     * list reload.
     */
    private void submitSignIn(){
        MaternityApi api=new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                releaseResources();
            }
        });
        api.trainSignInSave(null,courseInfo.getTsuId(),trainId,address,longitude,latitude);
    }

    /**
     * Requests one page of sign-ins; page 1 replaces signInList, later pages append, and the
     * adapter's load-more state is set from whether the page came back empty.
     */
    private void loadSignInList(final int page) {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(ClassInfoActivity.this,false) {
            @Override
            public void onPostExecute(ApiService apiService, Request request) {
                super.onPostExecute(apiService, request);
                if (srlClass.getState().u) {
                    srlClass.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                List<TrainingCourseSign> dataList = (List<TrainingCourseSign>) baseBean.getInfo();
                // A null page is treated as empty, which ends load-more.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // On page 1 the old rows are dropped before the new ones are added, as after a
                // refresh or a sign-in.
                if (page == 1) {
                    signInList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page marks the end so load-more stops firing; a non-empty one lets the
                // next page be requested.
                if (dataList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                signInList.addAll(dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int stateCode) {
                // A failure that still carries a body is handled like a success, with an extra
                // scroll to the top when page 1 is replaced.
                if (baseBean != null) {
                    List<TrainingCourseSign> dataList = (List<TrainingCourseSign>) baseBean.getInfo();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (page == 1) {
                        rvClass.scrollToPosition(0);
                        signInList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (dataList.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    signInList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Without a body, pageIndex is stepped back only if no newer page was
                    // requested meanwhile: page 3 failing with pageIndex 3 sets it to 2, and the
                    // next load-more asks for 3 again; page 1 is never stepped back to 0.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, baseBean, stateCode);
                }
            }
        });
        // The request uses courseInfo's id, so it needs a loaded class record.
        api.trainSignInList(courseInfo.getTsuId(),trainId,null,page);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Only a fix with error code 0 is stored; other results leave the earlier values as
            // they were.
            if (aMapLocation.getErrorCode() == 0) {
                String poiName=aMapLocation.getPoiName();
                String detailAddress =aMapLocation.getAddress();
                // The POI name is preferred for the address, with the full address used when
                // isNullString reports the name as empty.
                address=isNullString(poiName)?detailAddress:poiName;
                // Coordinates are kept as strings, e.g. 121.47 becomes "121.47", and the client is
                // stopped afterwards so no further fixes arrive.
                longitude=aMapLocation.getLongitude()+"";
                latitude=aMapLocation.getLatitude()+"";
                locationClient.stopLocation();
            }
        }
    }

    /**
     * Builds a client with this activity as listener and a high-accuracy single-fix option, then
     * starts it; trySignIn restarts the same client when no coordinates are stored yet.
     */
    private void startLocation(){
        //初始化定位
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0], and that float is
     * widened to double; each point is given latitude first, then longitude.
     */
    public double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double distance=0;
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        distance=results[0];
        return distance;
    }
}
