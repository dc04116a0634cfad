/*
 * Shows a training sign-up screen made of a banner carousel, a horizontal row of training
 * projects, server-driven display groups (scrolling image strips, a paged student showcase with
 * indicator dots, and a step image), and a sign-up form. Three independent requests fill the
 * banner, project and group areas at start-up and again on pull-to-refresh. Each of their handlers
 * ends the refresh when the layout's state flag u is set. The form collects a name, a phone
 * number, a region picked in SelCityActivity (returned through onActivityResult with request code
 * 102) and a project picked from a popup built on the same trainTypes list. It then submits these
 * together with the logged-in user's id.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TrainTypeAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.TrainTypePopuAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.TrainingStudentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.BannerInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.GroupInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.customview.MarqueeView;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训报名
 *
 */
public class TrainingRegistrationActivity extends BaseActivity {

    /**
     * 顶部轮播图
     */
    @BindView(R.id.bnb_training)
    Banner bnbTraining;
    /**
     * 培训类型
     */
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_student_show_title)
    TextView tvStudentShowTitle;
    @BindView(R.id.vp_student_show)
    ViewPager vpStudentShow;
    @BindView(R.id.ll_student_show_indicator)
    LinearLayout llStudentShowIndicator;
    @BindView(R.id.srl_train)
    SmartRefreshLayout srlTrain;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private TrainTypeAdapter trainTypeAdapter;
    /**
     * Project list shared by the horizontal list adapter and the type popup; it is cleared and
     * refilled in place, so both adapters always see the same list object.
     */
    private List<BannerInfo> trainTypes = new ArrayList<>();
    private TrainingStudentPagerAdapter studentShowAdapter;
    /**
     * Backing list for the student-show pager adapter, refilled in place each time a student-show
     * group is loaded.
     */
    private List<GroupInfo.GroupItem> studentShowItems = new ArrayList<>();
    /**
     * One dot per student-show page, rebuilt by addPoint; it stays null until the first
     * student-show group arrives, which onPageSelected checks before recoloring.
     */
    private ImageView[] indicatorDots;
    /**
     * Image URLs handed to the banner; it can hold a single empty-string placeholder while
     * bannerItems is empty, so the two lists are not always the same length.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Click targets for banner pages, indexed by banner position; empty when the banner shows only
     * the placeholder.
     */
    private List<ClickItem> bannerItems = new ArrayList<>();
    /**
     * The three region codes come back from the city picker; all must be present before sign-up is
     * sent, and they are reset after a successful submission.
     */
    private String provinceCode;
    private String cityCode;
    private String distCode;
    /**
     * Id of the project picked in the type popup, required by the sign-up check.
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_training_registration);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("培训报名");

        //设置Banner
        bnbTraining.setImageLoader(new BannerImageLoader());
        bnbTraining.setIndicatorGravity(6);
        //设置Banner动画效果
        bnbTraining.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        bnbTraining.isAutoPlay(true);
        //设置轮播时间
        bnbTraining.setDelayTime(2000);

        //报名类型
        trainTypeAdapter = new TrainTypeAdapter(activity, trainTypes);
        // Horizontal, non-reversed layout, so projects scroll sideways in a single row.
        rvType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(trainTypeAdapter);

        //数据加载
        releaseResources();
        // The banner, project and group requests are sent back to back without waiting on each
        // other, so their handlers may run in any order.
        loadTrainProjects();
        loadTrainGroups();
    }

    /**
     * 加载广告图片
     */
    private void releaseResources() {
        // Requests banner entries for the current area with the code "S"; the success handler
        // rebuilds both bannerItems and bannerUrls from the reply.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService task, Request info, BaseBean result) {
                // Each loader repeats this check, so whichever response arrives while u is set
                // ends the refresh.
                if (TrainingRegistrationActivity.this.srlTrain.getState().u) {//刷新完毕
                    TrainingRegistrationActivity.this.srlTrain.finishRefresh(true);
                }

                Object infoObj = result.getInfo();
                // A String payload counts as no data; anything else is cast to a ClickItem list,
                // and a null payload also becomes an empty list just below.
                List<ClickItem> datas = infoObj instanceof String ? null : (List<ClickItem>) infoObj;
                if (datas == null)
                    datas = new ArrayList<ClickItem>();

                bannerItems.clear();
                bannerItems.addAll(datas);
                bannerUrls.clear();
                for (ClickItem data : datas) {
                    // URLs are added in item order, so a banner click at position p maps to
                    // bannerItems.get(p).
                    bannerUrls.add(data.getCiUrl());
                }
                // With no items, one empty URL is added so the banner still has a page; e.g. an
                // empty reply gives bannerUrls = [""] and bannerItems = [], which the click
                // listener guards against.
                if (datas.size() == 0) {
                    bannerUrls.add("");
                }
                bnbTraining.update(bannerUrls);
            }

            @Override
            public void onFailed(ApiService task, Request info, BaseBean result, int tag) {
                if (TrainingRegistrationActivity.this.srlTrain.getState().u) {//刷新完毕
                    TrainingRegistrationActivity.this.srlTrain.finishRefresh(false);
                }
                // On failure the current pages are kept and a placeholder is added only when the
                // list is empty, so the banner still gets a non-empty list to show.
                if (bannerUrls.isEmpty())
                    bannerUrls.add("");
                bnbTraining.update(bannerUrls);
                // Runs after the banner has been updated, so the base callback's default failure
                // handling still applies.
                super.onFailed(task, info, result, tag);
            }
        });
        apiService.getBanner(CommonUtils.getArea(), "S");
    }

    /**
     * 加载培训分组展示
     */
    private void loadTrainGroups() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ApiService task, Request info, BaseBean result) {
                if (TrainingRegistrationActivity.this.srlTrain.getState().u) {//刷新完毕
                    TrainingRegistrationActivity.this.srlTrain.finishRefresh(true);
                }

                // A String, null or empty-string payload returns early and leaves the groups
                // already on screen untouched.
                Object obj = result.getInfo();
                if (obj instanceof String)
                    return;
                if (obj == null || obj.equals(""))
                    return;
                List<GroupInfo> datas = null;
                datas = (List<GroupInfo>) obj;
                if (datas == null)
                    return;

                // Removes earlier marquee rows and hides the student show first, so a reply
                // without an "S" group does not leave the old showcase visible.
                llShow.removeAllViews();
                tvStudentShowTitle.setVisibility(View.GONE);
                vpStudentShow.setVisibility(View.GONE);
                // Groups are handled in reply order: each "I" group appends another marquee row,
                // each "S" group replaces the single student show (the last one wins), and a "P"
                // group sets the step image; other types are ignored.
                for (GroupInfo groupInfo : datas) {
                    switch (groupInfo.getSgiType()) {
                        case "I":
                            showMarqueeItem(groupInfo);
                            break;
                        case "S":
                            showStudentShow(groupInfo);
                            break;
                        case "P"://步骤
                            showStepImage(groupInfo);
                            break;
                    }
                }
            }
        });
        apiService.getTrainGroup();
    }

    /**
     * 显示步骤图
     */
    private void showStepImage(GroupInfo groupInfo) {
        List<GroupInfo.GroupItem> items = groupInfo.getItems();
        // Hides the step image when the group has no items; otherwise only the first item's image
        // is shown.
        if (items == null || items.size() == 0) {//没有图片则隐藏
            ivStep.setVisibility(View.GONE);
            return;
        }
        ivStep.setVisibility(View.VISIBLE);

        //显示图片
        int screenWidth = ScreenUtils.getWidth(activity);
        // Height is the screen width scaled by 1054/750 with integer division, e.g. a 1080 px
        // screen gives 1080 * 1054 / 750 = 1517 px.
        int height = (screenWidth * 1054) / 750;
        ViewGroup.LayoutParams param = ivStep.getLayoutParams();
        param.width = screenWidth;
        param.height = height;
        ivStep.setLayoutParams(param);
        GroupInfo.GroupItem item = items.get(0);
        new ImageSize(screenWidth * 2, height * 2);
        NetImageLoader.getInstance().loadImageFromNet(activity, ivStep, item.getSdiImageUrl(), -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示学员风采
     */
    private void showStudentShow(final GroupInfo groupInfo) {
        // Shows the title and pager again after the group loader hid them.
        tvStudentShowTitle.setVisibility(View.VISIBLE);
        vpStudentShow.setVisibility(View.VISIBLE);
        tvStudentShowTitle.setText(groupInfo.getSgiTitle());
        List<GroupInfo.GroupItem> items = groupInfo.getItems();
        if (items == null)
            items = new ArrayList<>();
        studentShowItems.clear();
        studentShowItems.addAll(items);
        // A new adapter is built on each call, so the item click listener below has to be attached
        // again every time.
        studentShowAdapter = new TrainingStudentPagerAdapter(activity, studentShowItems);
        vpStudentShow.setAdapter(studentShowAdapter);

        //指示点
        addPoint(studentShowItems.size());

        tvStudentShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title or any page opens the same group link.
                openJumpUrl(groupInfo);
            }
        });

        studentShowAdapter.setItemClickListener(new TrainingStudentPagerAdapter.TrainingItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                openJumpUrl(groupInfo);
            }
        });
    }

    /**
     * 打开跳转页面
     */
    private void openJumpUrl(GroupInfo groupInfo) {
        // Does nothing for a null group or a jump URL that isNullString rejects; otherwise it
        // opens the URL in WebViewActivity with the group title.
        if (groupInfo == null)
            return;
        String url = groupInfo.getSgiJumpUrl();
        if (!isNullString(url)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", groupInfo.getSgiTitle());
            startActivity(intent);
        }
    }

    /**
     * 显示跑马灯图片
     */
    private void showMarqueeItem(final GroupInfo groupInfo) {
        // Inflated without a parent, so the row's root layout params from XML are not applied when
        // it is added to llShow.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_train_show, null);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
        tvTitle.setText(groupInfo.getSgiTitle());
        MarqueeView rvShow = (MarqueeView) itemView.findViewById(R.id.rv_item_show);
        rvShow.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        List<GroupInfo.GroupItem> items = groupInfo.getItems();
        if (items == null)
            items = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        // URLs keep item order, but every click opens the group's single jump URL whatever
        // position was tapped.
        for (GroupInfo.GroupItem item : items) {
            imageUrls.add(item.getSdiImageUrl());
        }
        MarqueeView.PictureAdapter galleryAdapter = new MarqueeView.PictureAdapter(imageUrls, activity);
        galleryAdapter.setItemClickListener(new MarqueeView.PictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                openJumpUrl(groupInfo);
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openJumpUrl(groupInfo);
            }
        });
        rvShow.setAdapter(galleryAdapter);
        // Appended rather than replaced, so several "I" groups stack in reply order.
        llShow.addView(itemView);
    }

    /**
     * 加载培训项目
     */
    private void loadTrainProjects() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ApiService task, Request info, BaseBean result) {
                if (TrainingRegistrationActivity.this.srlTrain.getState().u) {//刷新完毕
                    TrainingRegistrationActivity.this.srlTrain.finishRefresh(true);
                }

                Object obj = result.getInfo();
                List<BannerInfo> datas = null;
                // A String, null or empty-string payload empties the project list instead of
                // keeping the old one, unlike the group loader, which returns early.
                if (obj instanceof String || obj == null || "".equals(obj)) {
                    datas = new ArrayList<>();
                } else {
                    datas = (List<BannerInfo>) obj;
                }
                if (datas == null)
                    datas = new ArrayList<>();
                trainTypes.clear();
                trainTypes.addAll(datas);
                // The popup adapter built later reads this same trainTypes list, so it picks up
                // the data without a notify of its own.
                trainTypeAdapter.notifyDataSetChanged();
            }
        });
        apiService.getTRainProject();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Relies on initViews having run first, because it attaches a click listener to
     * trainTypeAdapter, which is created there.
     */
    @Override
    protected void initialize() {
        //刷新
        srlTrain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重新加载数据
                releaseResources();
                // Runs the same three loads as at start-up, in a different order; each handler
                // ends the refresh on its own.
                loadTrainGroups();
                loadTrainProjects();
            }
        });

        //顶部轮播点击跳转
        bnbTraining.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks on the placeholder page that is shown when there are no banner
                // items.
                if (bannerItems.size() == 0)
                    return;
                ClickItem item = bannerItems.get(position);
                // Hands the clicked item to BannerNavigator, built on the application context
                // rather than on this activity.
                BannerNavigator navigator = new BannerNavigator(ContextUtil.getContext());
                navigator.bannerToPage(item);
            }
        });

        //培训类型点击
        trainTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the project's jump URL in WebViewActivity, titled with the project name; a
                // project with an empty URL does nothing.
                BannerInfo info = (BannerInfo) adapter.getItem(position);
                String url = info.getSpiJumpUrl();
                if (!isNullString(url)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", info.getSpiName());
                    startActivity(intent);
                }
            }
        });

        vpStudentShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorDots != null) {
                    //更改指示点
                    for (int i = 0; i < indicatorDots.length; i++) {
                        // Highlights only the selected page's dot; e.g. selecting page 2 of 4
                        // gives white, white, green, white.
                        if (position == i) {
                            indicatorDots[i].setBackgroundResource(R.drawable.rec_green);
                        } else {
                            indicatorDots[i].setBackgroundResource(R.drawable.rec_white);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加指示点
     */
    public void addPoint(int count) {
        // Replaces both the old dots and the array, so a count of 0 leaves no dots and an empty
        // array.
        llStudentShowIndicator.removeAllViews();
        indicatorDots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            // Each dot is 15 dp wide and 5 dp tall; the margins of 10 are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(activity, 15), DensityUtils.dip2px(activity, 5));
            params.setMargins(10, 10, 10, 10);
            dot.setLayoutParams(params);

            //setPadding
            dot.setPadding(0, 0, 0, 0);
            indicatorDots[i] = dot;
            if (i == 0) {
                indicatorDots[i].setBackgroundResource(R.drawable.rec_green);
            } else {
                indicatorDots[i].setBackgroundResource(R.drawable.rec_white);
            }
            llStudentShowIndicator.addView(indicatorDots[i]);
        }
    }

    @OnClick({R.id.tv_address, R.id.rl_type, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address://地址
                // Opens the city picker with request code 102, which onActivityResult matches to
                // fill the region codes and the address text.
                Intent intent = new Intent(ContextUtil.getContext(), SelCityActivity.class);
                intent.putExtra("hasLocation", false);
                intent.putExtra("hasDefault", false);
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_type://类型
                final PopupHelper popupHelper = new PopupHelper(activity);
                // The popup lists whatever the last project load produced, which may be nothing.
                final TrainTypePopuAdapter trainTypePopuAdapter = new TrainTypePopuAdapter(activity, trainTypes);
                final PopupWindow popupWindow = popupHelper.creatRecycleviewPop(trainTypePopuAdapter);
                trainTypePopuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads trainTypes by position, which matches the popup rows because the
                        // popup adapter was built on that list.
                        BannerInfo item = trainTypes.get(position);
                        tvType.setText(item.getSpiName());
                        typeId = item.getSpiId();
                        popupWindow.dismiss();
                    }
                });
                PopupHelper.showAsDropDown(popupWindow, tvType, 0, 0);
                break;
            case R.id.btn_sign_up://提交
                // Checks run in a fixed order and stop at the first failure: name, phone present,
                // phone format, region, then project.
                String name = etName.getText().toString().trim();
                if (isNullString(name)) {
                    etName.requestFocus();
                    etName.setError("请输入您的真实姓名");
                    break;
                }
                String phone = etPhone.getText().toString().trim();
                if (isNullString(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError("请输入您的联系电话");
                    break;
                }
                // A phone passes if CommonUtils accepts it as a mobile number or if it matches the
                // landline pattern. That pattern is an optional 0 plus 2–3 digits and a hyphen, a
                // number starting 2–9 with 7–8 digits, and an optional hyphen with a 1–4 digit
                // extension, e.g. "010-23456789-12".
                if (!CommonUtils.isPhoneNumber(phone)&&!phone.matches("^(0[0-9]{2,3}-)?([2-9][0-9]{6,7})+(-[0-9]{1,4})?$")) {
                    etPhone.requestFocus();
                    etPhone.setError("你输入的联系电话格式不正确");
                    break;
                }
                if (isNullString(provinceCode) || isNullString(cityCode) || isNullString(distCode)) {
                    ToastUtils.showShortToast(activity, "请选择您期望的工作地");
                    break;
                }
                if (isNullString(typeId)) {
                    ToastUtils.showShortToast(activity, "请选择您的报名项目");
                    break;
                }
                // The remark is optional and is sent as trimmed text, which may be empty.
                String remark = etRemark.getText().toString().trim();

                //提交
                MatronApiService apiService = new MatronApiService(activity);
                // On success, the visible fields are cleared and the region codes and typeId are
                // reset, so the earlier selections are not reused by the next sign-up.
                apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService task, Request info, BaseBean result) {
                        Toast.makeText(context, "您的报名已成功，平台会及时与您联系！", Toast.LENGTH_SHORT).show();
                        etName.setText("");
                        etPhone.setText("");
                        tvAddress.setText("");
                        tvType.setText("");
                        provinceCode="";
                        cityCode="";
                        distCode="";
                        typeId="";
                        etRemark.setText("");
                    }
                });
                // The listener is attached before this check, but the request is sent only when a
                // user is present; otherwise the login screen opens and the form keeps its
                // contents.
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    ToastUtils.showShortToast(activity, "登录失效请重新登录");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    apiService.addTrain(user.getId(), name, phone, provinceCode, cityCode, distCode, typeId,remark);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply that carries data updates the region; a cancelled picker keeps
        // the previous codes and address.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102://城市选择
                    if (data != null) {
                        String address = data.getStringExtra("address");
                        provinceCode = data.getStringExtra("selProvinceCode");
                        cityCode = data.getStringExtra("selCityCode");
                        distCode = data.getStringExtra("selDistCode");
                        tvAddress.setText(address);
                    }
                    break;
            }
        }
    }
}
