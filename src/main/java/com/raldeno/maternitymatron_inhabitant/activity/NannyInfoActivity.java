/*
 * Shows the detail page for one nanny, whose id comes from the "nannyid" intent extra.
 * loadNannyDetail requests the profile and keeps it in the shared nanny field. On success it asks
 * for the evaluations, and bindNannyData fills the header, labels, share fields, image carousel,
 * both item lists and the price rows. Most click handlers read that field and return early while
 * it is null. Toggling the collection changes the local counts, rebinds the page and broadcasts
 * the change. If the detail request fails, the screen closes itself 1.5 seconds later through a
 * Handler that onDestroy clears.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyDetailAuthentAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyEvaAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.ZhengjianImageAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.AuthMaterial;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuth;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.PriceInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DSVOrientation;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.InfiniteScrollAdapter;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform.ScaleTransformer;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyCollectionChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 月嫂详情
 */
public class NannyInfoActivity extends BaseActivity {
    @BindView(R.id.imgs)
    DiscreteScrollView imgs;

    @BindView(R.id.headImg)
    ImageView headImg;

    @BindView(R.id.zhengjian)
    TextView zhengjian;
    @BindView(R.id.tv_image_name)
    TextView tvImageName;
    @BindView(R.id.starFlag)
    ImageView starFlag;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.experience)
    TextView experience;
    @BindView(R.id.childNum)
    TextView childNum;
    @BindView(R.id.wages)
    TextView wages;
    @BindView(R.id.orgName)
    TextView orgName;
    @BindView(R.id.nativePlace)
    TextView nativePlace;
    @BindView(R.id.marry)
    TextView marry;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.liveFlag)
    TextView liveFlag;
    @BindView(R.id.cardid)
    TextView cardid;
    @BindView(R.id.serviceArea)
    TextView serviceArea;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.summary)
    TextView summary;

    @BindView(R.id.evaNum)
    TextView evaNum;

    @BindView(R.id.evaList)
    RecyclerView evaList;

    @BindView(R.id.rv_authentication)
    RecyclerView rvAuthent;

    /**
     * Adapter for the four-column grid of platform items; only AUTH_INSURANCE and AUTH_HEALTHY
     * entries react to taps.
     */
    private NannyDetailAuthentAdapter authentAdapter;
    /**
     * Backing list handed to authentAdapter; bindNannyData clears and refills this same object and
     * then notifies the adapter.
     */
    private ArrayList<ServiceItem> authentList;

    @BindView(R.id.rv_skill)
    RecyclerView rvSkill;

    private NannyDetailAuthentAdapter skillAdapter;
    /**
     * Backing list for skillAdapter, refilled in place from the profile's service list on each
     * bind.
     */
    private ArrayList<ServiceItem> skillList;

    @BindView(R.id.ll_nanny_skill_price)
    LinearLayout llSkillPrice;

    @BindView(R.id.guanzhu)
    TextView guanzhu;

    @BindView(R.id.zhj)
    RelativeLayout zhj;

    @BindView(R.id.kefu)
    TextView kefu;

    @BindView(R.id.dangqi)
    TextView dangqi;
    @BindView(R.id.guzhupingjia)
    TextView guzhupingjia;
    @BindView(R.id.yuyue)
    TextView yuyue;

    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.jiben)
    TextView jiben;

    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.zhujia)
    TextView zhujia;
    @BindView(R.id.dangqianjuzhu)
    TextView dangqianjuzhu;
    @BindView(R.id.jiguan)
    TextView jiguan;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;
    @BindView(R.id.jibenxinxi)
    LinearLayout jibenxinxi;
    @BindView(R.id.fuwufanwei)
    TextView fuwufanwei;
    @BindView(R.id.hunyin)
    TextView hunyin;

    /**
     * Read from the "nannyid" extra; used in every request here, in the share arguments and in the
     * extras for the screens opened from this page.
     */
    private String nannyId;

    /**
     * Null until the detail request succeeds; the call, collection, schedule and reservation
     * actions check it before doing anything.
     */
    private NannyProfile nanny;

    /**
     * The four share fields are filled only by bindNannyData; the share button does nothing while
     * isNullString reports the title empty.
     */
    private String shareTitle;
    private String shareDescription;
    private String shareImage;
    private String shareLink;

    /**
     * Created only when the detail request fails, to delay finish; onDestroy removes its pending
     * callbacks.
     */
    private Handler handler;
    /**
     * Replaced on every bind; the item-changed listener uses its getRealPosition to map the
     * carousel's position back to an index in the image list.
     */
    private InfiniteScrollAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nannyinfo);
        // The layout is set before super.onCreate. Keep this order: the @BindView fields used in
        // initViews and initialize refer to views of this layout.
        super.onCreate(savedInstanceState);
        // The request reads nannyId, which initListeners fills from the intent, so that field must
        // be set before this call.
        loadNannyDetail();
    }

    @Override
    protected void initViews() {

        showTitleView().setText("详情");
        showRightButton().setImageResource(R.mipmap.btn_fenxiang);
        // The adapters are created here. initialize attaches click listeners to them, so they
        // must exist before then.
        authentList = new ArrayList<ServiceItem>();
        // The two adapters differ in their third argument and in layout: a 4-column grid here, a
        // horizontal row for skills below.
        authentAdapter = new NannyDetailAuthentAdapter(activity, authentList, -1);
        rvAuthent.setLayoutManager(new GridLayoutManager(activity, 4));
        rvAuthent.setAdapter(authentAdapter);
        skillList = new ArrayList<ServiceItem>();
        skillAdapter = new NannyDetailAuthentAdapter(activity, skillList, 5);
        rvSkill.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvSkill.setAdapter(skillAdapter);
    }

    @Override
    protected void initListeners() {
        // Only read here; a missing extra leaves nannyId null for every later request.
        nannyId = getIntent().getStringExtra("nannyid");
    }

    @Override
    protected void initialize() {
        // Carousel setup: horizontal paging with 150 ms transitions, neighbouring items scaled
        // down to 80%, and a fling moves to the next item.
        imgs.setOrientation(DSVOrientation.HORIZONTAL);
        imgs.setItemTransitionTimeMillis(150);
        imgs.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        imgs.setSlideOnFling(true);
        evaList.setLayoutManager(new LinearLayoutManager(this));
        // Lets the evaluation list move with the outer ScrollView instead of scrolling on its own.
        evaList.setNestedScrollingEnabled(false);
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNullString(shareTitle)) {
                    return;
                }
                ShareBottomSheet sheet = new ShareBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("sharelink", shareLink);
                bundle.putString("image", shareImage);
                bundle.putString("title", shareTitle);
                bundle.putString("description", shareDescription);
                // The flag and the nanny id go to the share sheet along with the content; what it
                // does with them is up to ShareBottomSheet.
                bundle.putString("shareFlag", "SHARE_NANNY_SCORE_ADD");
                bundle.putString("shareFlagId", nannyId);

                sheet.setArguments(bundle);

                sheet.show(getSupportFragmentManager(), "Dialog");
            }
        });
        imgs.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // The listener can fire before the profile arrives or when it has no images, so
                // both cases leave the caption unchanged.
                if (nanny != null) {
                    ArrayList<AuthMaterial> imageList = nanny.getImageList();
                    if (imageList != null && imageList.size() > 0) {
                        AuthMaterial material = imageList.get(imageAdapter.getRealPosition(adapterPosition));
                        tvImageName.setText(material.getNamName());
                    }
                }
            }
        });
        authentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping other item flags does nothing, and the two handled flags open images
                // only when naaIsOpen is exactly "Y".
                ServiceItem item = (ServiceItem) adapter.getItem(position);
                switch (item.getNaiFlag()) {
                    case "AUTH_INSURANCE":
                        //保险
                        if ("Y".equals(item.getNaaIsOpen())) {
                            loadAuthentImages(item.getNaiId());
                        }
                        break;
                    case "AUTH_HEALTHY":
                        //健康证
                        if ("Y".equals(item.getNaaIsOpen())) {
                            loadAuthentImages(item.getNaiId());
                        }
                        break;
                }
            }
        });

        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whichever skill is tapped, the page scrolls to the vertical screen position of
                // the zhengjian label.
                int[] location = new int[2];
                zhengjian.getLocationOnScreen(location);
                sv.scrollTo(0, location[1]);
            }
        });
    }

    /**
     * 加载月嫂某一类认证的图片数据，如健康证、保险等
     */

    private void loadAuthentImages(String naiId) {
        // A new API object is used for each request, and the listener is attached before the
        // request is sent.
        final MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService server, Request request, BaseBean baseBean) {
                NannyAuth nannyAuth = ((NannyAuth) baseBean.getInfo());
                ArrayList<ApplyInfo> images = nannyAuth.getImageList();
                // A null image list is treated as empty, so the viewer still opens, only with no
                // images; each entry contributes its URL.
                if (images == null) {
                    images = new ArrayList<>();
                }
                ArrayList<String> imagePaths = new ArrayList<>();
                for (ApplyInfo imageInfo : images) {
                    imagePaths.add(imageInfo.getUrl());
                }
                //打开图片查看器
                Album.gallery(NannyInfoActivity.this)
                        .checkFunction(false)
                        .checkedList(imagePaths).start();
            }
        });

        api.nannyAuthenticationApplySelect(nannyId, naiId, true);
    }

    @OnClick({R.id.guanzhu, R.id.dangqi, R.id.guzhupingjia, R.id.kefu, R.id.yuyue})
    public void onClick(View view) {
        // Each button id maps to one helper; the helpers do their own login and data checks.
        switch (view.getId()) {
            case R.id.guanzhu:
                //收藏/关注
                toggleCollection();
                break;
            case R.id.dangqi:
                //当期档期
                openCurrentTimes();
                break;
            case R.id.guzhupingjia:
                //雇主评价
                openEvaluations();
                break;
            case R.id.kefu:
                //客服电话
                callCompany();
                break;
            case R.id.yuyue:
                //立即预约
                openReservation();
                break;
        }
    }

    /**
     * 拔打机构客服热线的提示
     */
    private void callCompany() {
        // Before the profile loads there is no phone number, so the tap is ignored; confirming the
        // dialog goes on to phone().
        if (nanny != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setText("确定要拨打电话" + nanny.getCompanyPhone() + "吗？");
            confirmDialog.setLeftButtonText("取消");
            confirmDialog.setRightButtonText("确定");
            confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
                @Override
                public void onLeftButtonClick(ConfirmDialog dialog) {
                    dialog.cancel();
                }

                @Override
                public void onRightButtonClick(ConfirmDialog dialog) {
                    dialog.cancel();
                    phone();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleCollection() {
        if (nanny != null) {
            // Without a logged-in user this opens the login screen instead of changing anything.
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                // A collectioned value above zero means the nanny is already collected. The chosen
                // action string is sent to the server and also decides the local update in
                // saveCollection.
                if (nanny.getCollectioned() > 0) {
                    //取消收藏
                    saveCollection("cancel");
                } else {
                    //添加收藏
                    saveCollection("setting");
                }
            }
        }
    }

    /**
     * 保存收藏信息
     *
     * @param action
     */

    private void saveCollection(final String action) {
        // Login is checked again here because this method builds the request from the user's id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService server, Request request, BaseBean baseBean) {
                    //更新收藏状态，并刷新界面
                    if ("setting".equals(action)) {
                        nanny.setCollectioned(1);
                        nanny.setCollectionCount(nanny.getCollectionCount() + 1);
                    } else {
                        nanny.setCollectioned(0);
                        nanny.setCollectionCount(nanny.getCollectionCount() - 1);
                    }

                    // Rebinding redraws every view, including a new carousel adapter and refreshed
                    // lists, not only the collection button.
                    bindNannyData();

                    //发送更新通知
                    Intent intent = new Intent(NannyCollectionChangeReceiver.ACTION);
                    intent.putExtra("nannyId", nannyId);
                    NannyInfoActivity.this.sendBroadcast(intent);
                }
            });

            String userId = user.getId();
            maternityApi.saveCollections("N", nannyId, userId, action);
        }
    }

    //    当期档期
    private void openCurrentTimes() {
        if (nanny != null) {
            Intent intent = new Intent(this, DangqiActivity.class);
            // Passes the profile's noTimes value through to the schedule screen.
            intent.putExtra("notimes", nanny.getNoTimes());
            startActivity(intent);
        }
    }

    //    预约
    private void openReservation() {
        if (nanny != null) {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                // Booking needs a logged-in user; the booking screen gets both the id and noTimes.
                Intent intent = new Intent(this, YuyueNannyActivity.class);
                intent.putExtra("nannyid", nannyId);
                intent.putExtra("notimes", nanny.getNoTimes());
                startActivity(intent);
            }
        }
    }


    //    雇主评价
    private void openEvaluations() {
        // Depends only on nannyId, so the evaluation list can open even before the profile has
        // loaded.
        if (isNullString(nannyId)) {
            return;
        }
        Intent evaluateIntent = new Intent(NannyInfoActivity.this, NannyEvaListActivity.class);
        evaluateIntent.putExtra("nannyid", nannyId);
        startActivity(evaluateIntent);
    }

    public void phone() {
        if (nanny != null) {
            // The call is placed at once only when checkPermissions returns 1. Request code 0 is
            // the case onRequestPermissionsSuccess handles, where the same call is placed.
            if (1 == checkPermissions(new String[]{"android.permission.CALL_PHONE"}, new String[]{"拨打电话"}, 0)) {
                String phone = nanny.getCompanyPhone();
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        // Only request code 0 is handled; it places the same tel: call to the company phone as
        // phone().
        switch (requestCode) {
            case 0:
                String phone = nanny.getCompanyPhone();
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                break;
        }
    }

    private void loadNannyDetail() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService server, Request request, BaseBean baseBean) {
                // Evaluations are requested only after the detail succeeds, so a failed id never
                // triggers a second request.
                nanny = (NannyProfile) baseBean.getInfo();

                //加载评价信息
                loadEvaluations();

                bindNannyData();
            }

            @Override
            public void onFailed(ApiService server, Request request, BaseBean baseBean, int hasAuthFailed) {
                // After the base failure handling, the screen closes 1500 ms later; the Handler is
                // kept in a field so onDestroy can cancel the pending finish.
                super.onFailed(server, request, baseBean, hasAuthFailed);

                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        });

        // 根据用户是否登录，决定传递的参数
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // A user id is sent only when someone is logged in; otherwise it stays null. deliverFlag
        // and orderFlag are fixed values.
        String userId = null;
        if (user != null) {
            userId = user.getId();
        }

        String deliverFlag = "U";
        String orderFlag = null;

        api.getNannyDtl(nannyId, userId, deliverFlag, orderFlag);
    }

    private void loadEvaluations() {
        MaternityApi api = new MaternityApi(activity);
        // onFailed is overridden without calling super, so a failed evaluation request skips the
        // base handling and leaves the list without an adapter.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService server, Request request, BaseBean baseBean) {
                // The result is cast to a raw ArrayList, and null becomes empty; only the first
                // page is requested.
                ArrayList evaluates = (ArrayList) baseBean.getInfo();
                if (evaluates == null) {
                    evaluates = new ArrayList<>();
                }
                evaList.setAdapter(new NannyEvaAdapter(context, evaluates));
            }

            @Override
            public void onFailed(ApiService server, Request request, BaseBean baseBean, int hasAuthFailed) {
            }
        });

        api.getEvaList(nannyId, 1);
    }

    /**
     * 绑定数据及联动
     */
    private void bindNannyData() {
        if (nanny != null) {
            // Title is the name plus the level name. The link joins the share web root, the nanny
            // page path and the profile id.
            shareTitle = nanny.getName() + "    级别:" + nanny.getStarFlagName();
            shareDescription = nanny.getSummary();
            shareImage = nanny.getHeadImageUrl();
            shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/nanny.html?nannyId=" + nanny.getId();

            // The header image is requested at screen width and 210 dp of height. For example, at
            // density 3.0 that is 630 px, with yuesao_xq2 as the placeholder.
            final float density = activity.getResources().getDisplayMetrics().density;
            String headUrl = nanny.getCoverUrl();
            int targetWidth = ScreenUtils.getWidth(activity);
            NetImageLoader.getInstance().loadImageFromNet(activity, headImg, headUrl, new ImageSize(targetWidth, (int) (210 * density)), R.mipmap.yuesao_xq2);

            name.setText(nanny.getName());
            // A null star flag becomes an empty string so the switch cannot throw; any unlisted
            // code shows the same badge as "B006_1".
            switch (nanny.getStarFlag() == null ? "" : nanny.getStarFlag()) {
                case "B006_4":
                    starFlag.setBackgroundResource(R.mipmap.jinpai_yuesao);
                    break;
                case "B006_3":
                    starFlag.setBackgroundResource(R.mipmap.gaojii_yuesao);
                    break;
                case "B006_2":
                    starFlag.setBackgroundResource(R.mipmap.zhongjii_yuesao);
                    break;
                case "B006_1":
                    starFlag.setBackgroundResource(R.mipmap.chujii_yuesao);
                    break;
                default:
                    starFlag.setBackgroundResource(R.mipmap.chujii_yuesao);
                    break;
            }

            age.setText(nanny.getAge() + "岁");
            experience.setText(nanny.getExperience());
            childNum.setText("带过" + nanny.getChildNum() + "个孩子");
            wages.setText("¥ " + nanny.getWages());
            orgName.setText(nanny.getCompanyName());
            nativePlace.setText(nanny.getNativePlaceName());
            marry.setText(nanny.getMarryName());
            education.setText(nanny.getEducationName());
            liveFlag.setText(nanny.getLiveFlagName());
            cardid.setText(nanny.getCardid());
            serviceArea.setText(nanny.getServiceArea());
            address.setText(nanny.getAddress());
            summary.setText(nanny.getSummary());

            String evaluateCount = nanny.getEvaluateCount();
            // A null or empty count shows just "0" with no suffix; otherwise "12", for example,
            // shows as "12条评价".
            evaNum.setText(evaluateCount == null || evaluateCount.length() == 0 ? "0" : evaluateCount + "条评价");

            ArrayList<AuthMaterial> images = nanny.getImageList();
            if (images == null) {
                images = new ArrayList<>();
            }
            // A fresh wrapped adapter is built on every bind, so the carousel starts over. The
            // caption is set only when images exist; otherwise it keeps its previous text.
            imageAdapter = InfiniteScrollAdapter.wrap(new ZhengjianImageAdapter(this, images));
            imgs.setAdapter(imageAdapter);
            if (images.size() > 0) {
                tvImageName.setText(images.get(0).getNamName());
            }


            // Both the icon and the label prefix follow collectioned, and the count is shown in
            // parentheses either way.
            if (nanny.getCollectioned() > 0) {
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yuesao_gz2, 0, 0);
                guanzhu.setText("已关注(" + nanny.getCollectionCount() + ")");
            } else {
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yuesao_gz, 0, 0);
                guanzhu.setText("关注(" + nanny.getCollectionCount() + ")");
            }

            ArrayList<ServiceItem> datas = nanny.getPlatformList();
            if (datas == null) {
                datas = new ArrayList<>();
            }
            // Clearing and refilling keeps the same list object the adapter was built with, so
            // notifyDataSetChanged is enough.
            authentList.clear();
            authentList.addAll(datas);
            authentAdapter.notifyDataSetChanged();
            ArrayList<ServiceItem> items = nanny.getServiceList();
            if (items == null) {
                items = new ArrayList<>();
            }
            skillList.clear();
            skillList.addAll(items);
            skillAdapter.notifyDataSetChanged();

            // Null becomes empty; showSkillPrices clears the container first, so rebinding does
            // not duplicate rows.
            ArrayList<PriceInfo> skillPriceList = nanny.getSkillPriceList();
            if (skillPriceList == null) {
                skillPriceList = new ArrayList<>();
            }
            showSkillPrices(skillPriceList);
        }
    }

    private void showSkillPrices(ArrayList<PriceInfo> skillPriceList) {
        // Old rows must go first, because this runs on every bind, including after a collection
        // toggle.
        llSkillPrice.removeAllViews();
        for (PriceInfo priceInfo : skillPriceList) {
            // The row is inflated without a parent, so the layout params of its XML root are not
            // applied when it is added.
            View item_nanny_detail_price = LayoutInflater.from(activity).inflate(R.layout.item_nanny_detail_price, null);
            TextView tv_item_name = (TextView) item_nanny_detail_price.findViewById(R.id.tv_item_name);
            TextView tv_item_price1 = (TextView) item_nanny_detail_price.findViewById(R.id.tv_item_price1);
            TextView tv_item_price2 = (TextView) item_nanny_detail_price.findViewById(R.id.tv_item_price2);

            //第一行
            tv_item_name.setText(priceInfo.getNaiName());

            List<PriceInfo.PriceItem> priceItemList = priceInfo.getPriceList();
            // A skill with no prices is skipped before addView, so its row never appears even
            // though its name was already set.
            if (priceItemList == null || priceItemList.size() == 0) {
                continue;
            } else if (priceItemList.size() < 2) {
                tv_item_price1.setVisibility(View.VISIBLE);
                tv_item_price2.setVisibility(View.GONE);
                tv_item_price1.setText(formatPrice(priceItemList.get(0)));
            } else {
                // With two or more prices and liveFlag "B004_1", the first two prices are shown;
                // items beyond the second are never shown.
                if ("B004_1".equals(nanny.getLiveFlag())) {
                    tv_item_price1.setVisibility(View.VISIBLE);
                    tv_item_price2.setVisibility(View.VISIBLE);
                    tv_item_price1.setText(formatPrice(priceItemList.get(0)));
                    tv_item_price2.setText(formatPrice(priceItemList.get(1)));
                } else {
                    tv_item_price1.setVisibility(View.VISIBLE);
                    tv_item_price2.setVisibility(View.GONE);

                    // Otherwise only one price is shown. The first is used if its unit is
                    // EIGHT_HOURS, else the second. For example, [TWENTY_FOUR_HOURS, EIGHT_HOURS]
                    // shows the second as "¥x/月(8h)".
                    if ("EIGHT_HOURS".equals(priceItemList.get(0).getNspSkillsUnit())) {
                        //八小时
                        tv_item_price1.setText(formatPrice(priceItemList.get(0)));
                    } else {
                        tv_item_price1.setText(formatPrice(priceItemList.get(1)));
                    }

                }
            }

            llSkillPrice.addView(item_nanny_detail_price);
        }
    }

    /**
     * Turns a price item into display text based on its unit. For example, 6800 with EIGHT_HOURS
     * gives "¥6800/月(8h)" and 200 with EVERY_TIME gives "¥200/次". A null or unknown unit returns
     * null, which the TextView shows as empty.
     */
    private String formatPrice(PriceInfo.PriceItem priceList) {
        String priceFlag = priceList.getNspSkillsUnit();
        String price = null;
        switch (priceFlag == null ? "" : priceFlag) {
            case "EIGHT_HOURS":
                //八小时
                price = String.format("¥%1$s/%2$s(%3$sh)", priceList.getTotalPrice(), "月", "8");
                break;
            case "TWENTY_FOUR_HOURS":
                //二十四小时
                price = String.format("¥%1$s/%2$s(%3$sh)", priceList.getTotalPrice(), "月", "24");
                break;
            case "EVERY_TIME":
                //次
                price = String.format("¥%1$s/%2$s", priceList.getTotalPrice(), "次");
                break;
        }

        return price;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so flows launched from the share sheet can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Removes a pending delayed finish so it cannot run after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }


}
