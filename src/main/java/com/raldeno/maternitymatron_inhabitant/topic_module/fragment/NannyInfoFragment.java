/*
 * Loads one nanny's detail record by id and fills a scrolling profile screen with it: header
 * image, level badge, personal fields, an image carousel, authentication and skill lists, price
 * rows, follow state and evaluations. The fragment's onCreate starts the detail request, and its
 * success handler stores the result in nannyDetail, requests the first page of evaluations, and
 * binds every view. Most click handlers do nothing until nannyDetail is set. Following, booking
 * and calling read the current user and the stored detail, and a successful follow or unfollow
 * updates the detail in place and rebinds the screen.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.DangqiActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyEvaListActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueNannyActivity;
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
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.InfiniteScrollAdapter;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ScreenUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class NannyInfoFragment extends BaseFragment {

    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.starFlag)
    ImageView starFlag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age) TextView age;
    @BindView(R.id.experience) TextView experience;
    @BindView(R.id.childNum) TextView childNum;
    @BindView(R.id.wages) TextView wages;
    @BindView(R.id.orgName) TextView orgName;
    @BindView(R.id.nativePlace) TextView nativePlace;
    @BindView(R.id.marry) TextView marry;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.liveFlag)
    TextView liveFlag;
    @BindView(R.id.cardid)
    TextView cardid;
    @BindView(R.id.dangqi) TextView dangqi;
    @BindView(R.id.guanzhu) TextView guanzhu;
    @BindView(R.id.serviceArea) TextView serviceArea;
    @BindView(R.id.address) TextView address; 
    @BindView(R.id.summary) TextView summary;
    @BindView(R.id.evaNum) TextView evaNum;
    @BindView(R.id.guzhupingjia) TextView guzhupingjia;
    @BindView(R.id.evaList) RecyclerView evaList;
    @BindView(R.id.imgs) DiscreteScrollView imgs;
    @BindView(R.id.tv_image_name)
    TextView tvImageName;
    @BindView(R.id.kefu) TextView kefu;
    @BindView(R.id.yuyue) TextView yuyue;
    @BindView(R.id.rv_authentication)
    RecyclerView rvAuthent;
    @BindView(R.id.rv_skill)
    RecyclerView rvSkill;
    @BindView(R.id.zhengjian)
    TextView zhengjian;
    @BindView(R.id.ll_nanny_skill_price) LinearLayout llSkillPrice;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    
    /**
     * Null until the detail request succeeds; every action and binding path checks this first,
     * apart from the permission callback.
     */
    private NannyProfile nannyDetail;
    /**
     * Set through setNannyid and read once, when onCreate starts the detail request.
     */
    private String nannyId;

    private NannyDetailAuthentAdapter authentAdapter;
    private NannyDetailAuthentAdapter skillAdapter;

    /**
     * Wraps the carousel adapter so it can scroll without end; it is rebuilt on each bind and maps
     * the carousel's positions back to real list indexes.
     */
    private InfiniteScrollAdapter imageAdapter;

    /**
     * Each list instance is shared with its adapter, so bindNannyData refills it with clear and
     * addAll instead of replacing it.
     */
    private ArrayList<ServiceItem> authentList;
    private ArrayList<ServiceItem> skillList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, and the detail request starts straight
        // after, so setNannyid must already have been called or a null id is sent.
        setContentView(R.layout.fragment_topic_nannyinfo);
        super.onCreate(savedInstanceState);

        loadNannyDetail();
    }

    @Override
    protected void initViews() {
        authentList = new ArrayList<>();
        // Authentication items go in a four-column grid, while skill items go in a horizontal row;
        // the third constructor argument differs between the two adapters.
        authentAdapter = new NannyDetailAuthentAdapter(getContext(), authentList, -1);
        rvAuthent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvAuthent.setAdapter(authentAdapter);

        skillList = new ArrayList<>();
        skillAdapter = new NannyDetailAuthentAdapter(getContext(), skillList, 5);
        rvSkill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSkill.setAdapter(skillAdapter);
    }

    @Override
    protected void initListeners() {
        evaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the evaluation list scrolls as part of the outer ScrollView
        // rather than on its own.
        evaList.setNestedScrollingEnabled(false);

        imgs.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                if(nannyDetail != null) {
                    ArrayList<AuthMaterial> images = nannyDetail.getImageList();
                    if(images == null || images.size() == 0) {
                        return;
                    }
                    // The infinite adapter reports virtual positions, so the position is mapped
                    // back to a real index before it is used on the image list.
                    adapterPosition = imageAdapter.getRealPosition(adapterPosition);
                    AuthMaterial image = images.get(adapterPosition);
                    // Keeps the caption under the carousel in step with the image now in front.
                    tvImageName.setText(image.getNamName());
                }
            }
        });

        // 认证
        authentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only insurance and health items respond, and only when the item's open flag is
                // "Y"; they then show that item's image set. Other item codes do nothing.
                ServiceItem item = (ServiceItem) adapter.getItem(position);

                String naiCode = item.getNaiFlag();
                switch(naiCode) {
                    case "AUTH_INSURANCE":
                        // 察看保险
                        if("Y".equals(item.getNaaIsOpen())) {
                            showAuthentImages(item.getNaiId());
                        }
                        break;
                    case "AUTH_HEALTHY":
                        // 察看健康
                        if("Y".equals(item.getNaaIsOpen())) {
                            showAuthentImages(item.getNaiId());
                        }
                        break;
                }
            }
        });

        // 亮点
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any skill item scrolls the outer ScrollView to the vertical screen
                // position of the certificate heading.
                int[] pos = new int[2];
                zhengjian.getLocationOnScreen(pos);
                scrollView.scrollTo(0, pos[1]);
            }
        });
    }

    @OnClick({R.id.guanzhu, R.id.dangqi, R.id.guzhupingjia, R.id.kefu, R.id.yuyue})
    public void onClick(View view) {
        // Routes each bound button to its action; each action checks on its own whether the detail
        // has loaded.
        switch (view.getId()) {
            case R.id.guanzhu:
                toggleCollection();
                break;
            case R.id.dangqi:
                openDangqi();
                break;
            case R.id.guzhupingjia:
                openEvaluations();
                break;
            case R.id.kefu:
                showCallDialog();
                break;
            case R.id.yuyue:
                openAppointment();
                break;
        }
    }

    /**
     * Requests the application record for this nanny and the given item, then opens the album
     * gallery on its image URLs. checkFunction(false) sets the gallery to view only, and a null
     * image list gives an empty gallery.
     */
    private void showAuthentImages(String naiid) {
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(com.cyrevo.framework.net.ApiService api, Request request, BaseBean result) {
                NannyAuth info = (NannyAuth) result.getInfo();
                ArrayList<ApplyInfo> images = info.getImageList();
                if(images == null) {
                    images = new ArrayList<ApplyInfo>();
                }

                ArrayList<String> imageList = new ArrayList<String>();
                for(ApplyInfo img: images) {
                    imageList.add(img.getUrl());
                }

                Album.gallery(NannyInfoFragment.this.getActivity())
                        .checkFunction(false)
                        .checkedList(imageList)
                        .start();
            }
        });
        api.nannyAuthenticationApplySelect(nannyId, naiid, true);
    }

    /**
     * Asks for confirmation before calling the company number from the detail record. The cancel
     * button only closes the dialog, and the confirm button closes it and hands off to phone.
     */
    private void showCallDialog() {
        if(nannyDetail != null) {
            ConfirmDialog dlg = new ConfirmDialog(getContext());
            dlg.setText("确定要拨打电话"+ nannyDetail.getCompanyPhone()+"吗？");
            dlg.setLeftButtonText("取消");
            dlg.setRightButtonText("确定");
            dlg.setButtonListener(new ConfirmDialog.ButtonListener() {
                @Override
                public void onLeftButtonClick(ConfirmDialog dialog) {
                    dialog.cancel();
                }

                @Override
                public void onRightButtonClick(ConfirmDialog dialog) {
                    dialog.cancel();
                    NannyInfoFragment.this.phone();
                }
            });
            dlg.show();
        }
    }

    /**
     * Places the call at once when permission is already held. Otherwise the permission request is
     * made with request code 0, and onRequestPermissionsSuccess places the same call once
     * permission is granted.
     */
    public void phone() {
        if (nannyDetail == null) return;

        // 1 means the permission is already granted
        if (checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0) == 1) {
            String phone = nannyDetail.getCompanyPhone();
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * 收藏与取消收藏
     */
    private void toggleCollection() {
        // A guest is sent to login. A logged-in user follows when the collected flag is 0 or less
        // and unfollows when it is above 0.
        if(nannyDetail != null) {
            UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
            if(u == null) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            } else {
                if(nannyDetail.getCollectioned() > 0) {
                    saveCollection("cancel");
                } else {
                    saveCollection("setting");
                }
            }
        }
    }

    /**
     * Checks the user again because it is called separately from toggleCollection. The local flag
     * and count change only after the server reports success. For example, a count of 3 that is
     * not yet followed becomes flag 1 and count 4, and the rebind shows "已关注(4)".
     */
    private void saveCollection(final String type) {
        UserProfile host = MaternityMatronApplicationLike.getInstance().getUser();
        if(host == null) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    if("setting".equals(type)) {
                        nannyDetail.setCollectioned(1);
                        nannyDetail.setCollectionCount(nannyDetail.getCollectionCount() + 1);
                    } else {
                        nannyDetail.setCollectioned(0);
                        nannyDetail.setCollectionCount(nannyDetail.getCollectionCount() - 1);
                    }
                    // Rebinding refreshes the follow button and also redraws every other section
                    // from the same detail object.
                    bindNannyData();
                }
            });
            String uid = host.getId();
            api.saveCollections("N", nannyDetail.getId(), uid, type);
        }
    }

    /**
     * Passes the nanny's unavailable-times value to the schedule screen under the key "notimes".
     */
    private void openDangqi() {
        if(nannyDetail != null) {
            Intent intent = new Intent(getContext(), DangqiActivity.class);
            intent.putExtra("notimes", nannyDetail.getNoTimes());
            startActivity(intent);
        }
    }

    /**
     * 预约当前阿姨
     */
    private void openAppointment() {
        // Booking needs a logged-in user; the booking screen receives the nanny id and the same
        // "notimes" value as the schedule screen.
        if(nannyDetail != null) {
            UserProfile host = MaternityMatronApplicationLike.getInstance().getUser();
            if(host == null) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), YuyueNannyActivity.class);
                intent.putExtra("nannyid", nannyDetail.getId());
                intent.putExtra("notimes", nannyDetail.getNoTimes());
                startActivity(intent);
            }
        }
    }

    private void openEvaluations() {
        if (nannyDetail == null) return;
        Intent intent = new Intent(getContext(), NannyEvaListActivity.class);
        intent.putExtra("nannyid", nannyDetail.getId());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        // Request code 0 is the call-permission request made in phone, so this repeats the dial
        // that phone would have made.
        switch (requestCode) {
            case 0:
                String phone = nannyDetail.getCompanyPhone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载阿姨信息
     */
    private void loadNannyDetail() {
        // The detail request is sent with or without a user id; a guest sends a null uid.
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // The detail must be stored before loadEvaluations runs, because that method reads
                // the id from nannyDetail.
                nannyDetail = (NannyProfile) result.getInfo();
                loadEvaluations();
                bindNannyData();
            }
        });

        String uid = null;
        UserProfile u = MaternityMatronApplicationLike.getInstance().getUser();
        if(u != null) {
            uid = u.getId();
        }
        api.getNannyDtl(null, uid, "U", nannyId);
    }

    /**
     * Fetches page 1 of evaluations. A failed request is ignored, so the list keeps whatever
     * adapter it had.
     */
    private void loadEvaluations() {
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                ArrayList list = (ArrayList) result.getInfo();
                if(list == null) {
                    // A null result becomes an empty list, so the adapter is still attached.
                    list = new ArrayList();
                }
                evaList.setAdapter(new NannyEvaAdapter(context, list));
            }
            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {

            }
        });
        api.getEvaList(nannyDetail.getId(), 1);
    }

    /**
     * 绑定数据
     */
    private void bindNannyData() {
        if(nannyDetail != null) {
            // The cover image is requested at full screen width and 210 dp high; for example, a
            // density of 3 gives a height of 630 px.
            float density = getContext().getResources().getDisplayMetrics().density;

            String url = nannyDetail.getCoverUrl();
            int screenWidth = ScreenUtils.getWidth(getContext());
            int imgWidth = screenWidth;
            int imgHeight = (int) (density * 210);
            ImageSize imageSize = new ImageSize(imgWidth, imgHeight);
            NetImageLoader.getInstance().loadImageFromNet(getContext(), headImg, url, imageSize, R.mipmap.yuesao_xq2);
            name.setText(nannyDetail.getName());

            String starFlagCode = nannyDetail.getStarFlag();
            // Level codes B006_4 down to B006_1 each select a badge, and any other code gets the
            // same badge as B006_1.
            switch(starFlagCode) {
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

            age.setText(nannyDetail.getAge()+"岁");
            experience.setText(nannyDetail.getExperience());
            childNum.setText("带过"+nannyDetail.getChildNum()+"个孩子");
            wages.setText("¥ "+nannyDetail.getWages());
            orgName.setText(nannyDetail.getCompanyName());
            nativePlace.setText(nannyDetail.getNativePlaceName());
            marry.setText(nannyDetail.getMarryName());
            education.setText(nannyDetail.getEducationName());
            liveFlag.setText(nannyDetail.getLiveFlagName());
            cardid.setText(nannyDetail.getCardid());
            serviceArea.setText(nannyDetail.getServiceArea());
            address.setText(nannyDetail.getAddress());
            summary.setText(nannyDetail.getSummary());
            evaNum.setText(nannyDetail.getEvaluateCount()+"条评价");

            // A null image list is treated as empty, so the carousel still gets an adapter and the
            // caption is left unchanged.
            ArrayList<AuthMaterial> images = nannyDetail.getImageList();
            if(images == null) {
                images = new ArrayList<AuthMaterial>();
            }
            // The carousel adapter is wrapped again on every bind, which replaces the earlier
            // imageAdapter that the item-changed listener reads.
            imageAdapter = InfiniteScrollAdapter.wrap(new ZhengjianImageAdapter(getContext(), images));
            imgs.setAdapter(imageAdapter);
            if(images.size() > 0) {
                tvImageName.setText(images.get(0).getNamName());
            }

            // The follow button's top icon and label depend on the collected flag, and the label
            // always shows the total follow count.
            if(nannyDetail.getCollectioned() > 0) {
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yuesao_gz2, 0, 0);
                guanzhu.setText("已关注("+nannyDetail.getCollectionCount()+")");
            } else {
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.yuesao_gz, 0, 0);
                guanzhu.setText("关注("+nannyDetail.getCollectionCount()+")");
            }

            // 认证
            ArrayList<ServiceItem> platformList = nannyDetail.getPlatformList();
            if(platformList == null) {
                platformList = new ArrayList<>();
            }
            // The platform list fills the authentication grid, and the service list fills the
            // skill row; a null list clears the section.
            authentList.clear();
            authentList.addAll(platformList);
            authentAdapter.notifyDataSetChanged();

            ArrayList<ServiceItem> serviceList = nannyDetail.getServiceList();
            if(serviceList == null) {
                serviceList = new ArrayList<>();
            }
            skillList.clear();
            skillList.addAll(serviceList);
            skillAdapter.notifyDataSetChanged();

            // 阿姨的卖点
            renderSkillPrices(nannyDetail.getSkillPriceList());
        }
    }

    /**
     * 阿姨的价格展示
     */
    private void renderSkillPrices(ArrayList<PriceInfo> priceList) {
        // Clears the old rows first, so rebinding after a follow change does not add duplicates.
        llSkillPrice.removeAllViews();

        for(PriceInfo info: priceList) {
            View priceItem = LayoutInflater.from(getContext()).inflate(R.layout.item_nanny_detail_price, null);

            TextView tvItemName = (TextView) priceItem.findViewById(R.id.tv_item_name);
            TextView tvItemType1 = (TextView) priceItem.findViewById(R.id.tv_item_price1);
            TextView tvItemType2 = (TextView) priceItem.findViewById(R.id.tv_item_price2);

            tvItemName.setText(info.getNaiName());

            List<PriceInfo.PriceItem> pList = info.getPriceList();
            // A row with no price items is skipped before addView, so its name is never shown.
            if(pList == null || pList.size() == 0) {
                // 没有价格信息
                continue;
            }

            if(pList.size() >= 2) {
                tvItemType1.setVisibility(View.VISIBLE);
                tvItemType2.setVisibility(View.VISIBLE);

                // When the live flag is B004_2 only one price is shown: the first item if its unit
                // is EIGHT_HOURS, otherwise the second. Price items after the second are never
                // shown.
                if("B004_2".equals(nannyDetail.getLiveFlag())) {
                    tvItemType2.setVisibility(View.GONE);

                    if("EIGHT_HOURS".equals(pList.get(0).getNspSkillsUnit())) {
                        tvItemType1.setText(formatPrice(pList.get(0)));
                    } else {
                        tvItemType1.setText(formatPrice(pList.get(1)));
                    }
                } else {
                    // For any other live flag, the first two price items fill the two price fields
                    // in list order.
                    tvItemType1.setText(formatPrice(pList.get(0)));
                    tvItemType2.setText(formatPrice(pList.get(1)));
                }
            } else {
                // A single price item fills the first field, and the second field is hidden.
                tvItemType1.setVisibility(View.VISIBLE);
                tvItemType2.setVisibility(View.GONE);
                tvItemType1.setText(formatPrice(pList.get(0)));
            }

            llSkillPrice.addView(priceItem);
        }
    }

    /**
     * Builds a price label from the item's unit and total price. For example, a total of 8800 with
     * EIGHT_HOURS gives "¥8800/月(8h)", TWENTY_FOUR_HOURS gives "¥8800/月(24h)", and a total of 200
     * with EVERY_TIME gives "¥200/次". Any other unit returns null.
     */
    private String formatPrice(final PriceInfo.PriceItem priceItem) {
        String format = null;

        switch(priceItem.getNspSkillsUnit()) {
            case "EIGHT_HOURS":
                format = "¥%1$s/%2$s(%3$sh)";
                format = String.format(format, priceItem.getTotalPrice(), "月", "8");
                break;
            case "TWENTY_FOUR_HOURS":
                format = "¥%1$s/%2$s(%3$sh)";
                format = String.format(format, priceItem.getTotalPrice(), "月", "24");
                break;
            case "EVERY_TIME":
                format = "¥%1$s/%2$s";
                format = String.format(format, priceItem.getTotalPrice(), "次");
                break;
        }

        return format;
    }

    /**
     * 设置需要展示的护工id
     */
    public NannyInfoFragment setNannyid(final String id) {
        // Returns this so the id can be set in a chain right after construction, before the
        // fragment is created.
        this.nannyId = id;
        return this;
    }

    /**
     * Gives the host access to the fragment's outer scroll container.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }
}
