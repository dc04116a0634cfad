/*
 * Shows one mall product: it reads the goodId extra, fetches the product, and fills the banner,
 * price, stock, postage, description, detail images, favourite button and market price from the
 * returned GoodsDetail. loadGoodsDetail sends goodId, which only initListeners sets, so
 * initListeners has to run before initViews for the request to carry an id. showGoodsDetail is the
 * one render path and runs again after a favourite change, so it resets lists and listeners
 * instead of appending. Favouriting and both cart actions open LoginActivity when no user is
 * signed in.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartGoodsRecord;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsDetail;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class MallGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_item_stock)
    TextView tvItemStock;
    @BindView(R.id.tv_item_sale)
    TextView tvItemSale;
    @BindView(R.id.tv_detail_postage)
    TextView tvDetailPostage;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;
    @BindView(R.id.tv_detail_store)
    TextView tvDetailStore;
    @BindView(R.id.tv_detail_addcar)
    TextView tvDetailAddcar;
    @BindView(R.id.tv_detail_buy)
    TextView tvDetailBuy;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    /**
     * Product id from the launching intent; sent with each request and placed in the share link.
     */
    private String goodId;
    /**
     * Screen width in pixels, read in initViews; used as the banner's side and as the width of
     * each detail image.
     */
    private int imageWidth;
    /**
     * Reused across renders: showGoodsDetail clears and refills it before each banner update.
     */
    private List<String> topImageUrls = new ArrayList<>();

    /**
     * Null until the first successful load; addToCart checks for that, and the share and favourite
     * listeners are only attached once it is set.
     */
    private GoodsDetail goodsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields exist
        // before the base class's setup runs; initViews reads bannerDetail.
        setContentView(R.layout.activity_mallgoods_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initViews() {
        showTitleView().setText("商品详情");
        // The banner is made square at full screen width; for example, a 1080 px wide screen gives
        // a 1080 x 1080 banner.
        imageWidth = ScreenUtils.getWidth(activity);
        ViewGroup.LayoutParams layoutParams = bannerDetail.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        bannerDetail.setLayoutParams(layoutParams);

        // Auto-play moves to the next page every 2000 ms.
        bannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.mrt_spxq))
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);

        // The request uses goodId, which must already hold the intent extra.
        loadGoodsDetail();
    }

    /**
     * The request is sent even with no signed-in user, with a null user id in that case.
     */
    private void loadGoodsDetail() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The response info is cast to GoodsDetail, and every success renders the page
                // again.
                goodsDetail = (GoodsDetail) result.getInfo();
                showGoodsDetail();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int flag) {
                super.onFailed(apiService, request, result, flag);
                // After the base failure handling, the screen closes one second later; posting
                // through ibShare only borrows an attached view's handler for the delay.
                ibShare.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        api.mallGoodsDetail(goodId, userId);
    }

    /**
     * Reads goodsDetail throughout, so it may run only after a successful load or a favourite
     * toggle has set it.
     */
    private void showGoodsDetail() {
        ibShare.setVisibility(View.VISIBLE);
        // The share button becomes visible only once data exists; the sheet gets a link built from
        // the share web root plus goodId, and the product's cover image and name.
        ibShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/mall_good.html?goodId=" + goodId);
                bundle.putString("image", goodsDetail.getBaseInfo().getMgiCoverImage());
                bundle.putString("title", goodsDetail.getBaseInfo().getMgiName());
                bundle.putString("description", "示例商城为您甄选的优质母婴用品!");
                bundle.putString("shareFlag", "SHARE_HANDPICKED_GOOD_SCORE_ADD");
                bundle.putString("shareFlagId", goodId);
                shareBottomSheet.setArguments(bundle);
                shareBottomSheet.show(getSupportFragmentManager(), "Dialog");
            }
        });
        // Only the icon is set here; taps on ib_right arrive through onClick.
        showRightButton().setImageResource(R.mipmap.mall_gouwuche);
        List<GoodsDetail.GoodsBaseInfo.GoodsImage> mgiTopImages = goodsDetail.getBaseInfo().getMgiTopImages();
        topImageUrls.clear();
        for (GoodsDetail.GoodsBaseInfo.GoodsImage topImage : mgiTopImages) {
            topImageUrls.add(topImage.getMgmUrl());
        }
        // With no top images, one empty entry is added so the banner still receives a one-item
        // list.
        if (topImageUrls.size() == 0)
            topImageUrls.add("");
        bannerDetail.update(topImageUrls);
        tvDetailName.setText(goodsDetail.getBaseInfo().getMgiName());
        tvDetailPrice.setText("¥" + goodsDetail.getGsiMoneyCount());
        tvItemSale.setText("已售：" + goodsDetail.getBaseInfo().getMgiSaleCount());
        // A stock count of 1000 or more shows a fixed label instead of the number; for example,
        // "1500" shows the label and "20" shows 20.
        int stockCount = CommonUtils.parseStringToInt(goodsDetail.getBaseInfo().getMgiStockCount());
        tvItemStock.setText("库存：" + (stockCount >= 1000 ? "充足" : goodsDetail.getBaseInfo().getMgiStockCount()));
        String mgiFreight = goodsDetail.getBaseInfo().getMgiFreight();
        // A freight value that fails to parse stays 0 and counts as free shipping; parseDouble
        // throws on null as well, and the catch absorbs that. For example, "0" or "abc" show free
        // shipping, and "8.5" shows 8.5 with the yuan unit.
        double mgiFreightNum = 0;
        try {
            mgiFreightNum = Double.parseDouble(mgiFreight);
        } catch (Exception e) {
        }
        if (mgiFreightNum <= 0) {
            tvDetailPostage.setText("邮费：免邮");
        } else {
            tvDetailPostage.setText("邮费：" + mgiFreight + "元");
        }
        String mgiMark = goodsDetail.getBaseInfo().getMgiMark();
        // The description view is hidden whenever isNullString reports the mark as empty.
        if (isNullString(mgiMark)) {
            tvDetailContent.setVisibility(View.GONE);
        } else {
            tvDetailContent.setVisibility(View.VISIBLE);
            tvDetailContent.setText(mgiMark);
        }
        // The detail images are rebuilt from scratch on each render.
        showDetailImages(goodsDetail.getBaseInfo().getMgiDetailImages());
        // The icon, text and listener are replaced together, so the button sends the opposite of
        // the state it shows: "Y" sends cancel, and any other value sends setting.
        if ("Y".equals(goodsDetail.getHasCollect())) {
            tvDetailStore.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mall_sc2, 0, 0, 0);
            tvDetailStore.setText("已收藏");
            tvDetailStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect("cancel");
                }
            });
        } else {
            tvDetailStore.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mall_sc, 0, 0, 0);
            tvDetailStore.setText("收藏");
            tvDetailStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect("setting");
                }
            });
        }
        //市场价
        String gsiMarketPrice = goodsDetail.getGsiMarketPrice();
        // The market price is shown only when it parses to a positive number; "0", null or
        // unparseable text hide the view.
        double gsiMarketPriceNum = 0;
        try {
            gsiMarketPriceNum = Double.parseDouble(gsiMarketPrice);
        } catch (Exception e) {
        }
        if (gsiMarketPriceNum > 0) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all of the paint's flags, so anti-aliasing is set alongside
            // strike-through to keep it.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvMarketPrice.setText("市场价:¥" + gsiMarketPrice);
        } else {
            tvMarketPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Sends nothing without a signed-in user and opens LoginActivity instead. On success it sets
     * the local hasCollect flag to match the action and re-renders without reloading from the
     * server.
     */
    private void toggleCollect(final String action) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if ("setting".equals(action)) {
                    goodsDetail.setHasCollect("Y");
                } else {
                    goodsDetail.setHasCollect("N");
                }
                showGoodsDetail();
            }
        });
        String userId = user.getId();
        // The "HANDPICKED" category and the action string go to the favourites endpoint unchanged.
        api.saveCollections("HANDPICKED", goodId, userId, action);
    }

    /**
     * Adds one ImageView per image right away, in list order, and sizes each one only when its
     * bitmap arrives, so the on-screen order follows the list whatever order the loads finish in.
     */
    private void showDetailImages(List<GoodsDetail.GoodsBaseInfo.GoodsImage> detailImages) {
        llDetailPic.removeAllViews();
        if (detailImages != null) {
            for (GoodsDetail.GoodsBaseInfo.GoodsImage detailImage : detailImages) {
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(activity).asBitmap().load(detailImage.getMgmUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        parms.width = imageWidth;
                        // The height keeps the bitmap's aspect ratio at screen width: a 750 x 1500
                        // bitmap on a 1080 px screen becomes 1080 x 2160. Multiplying before
                        // dividing keeps the integer result exact in that case.
                        parms.height = height * imageWidth / width;
                        imageView.setLayoutParams(parms);
                        imageView.setImageBitmap(bitmap);
                    }
                });
                llDetailPic.addView(imageView);
            }
        }
    }

    @Override
    protected void initListeners() {
        // The id is read here, and loadGoodsDetail depends on it already being set.
        goodId = getIntent().getStringExtra("goodId");
    }

    /**
     * Shared by the three bound views; add-to-cart and buy-now differ only in the flag they pass.
     */
    @OnClick({R.id.ib_right, R.id.tv_detail_addcar, R.id.tv_detail_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_right:
                openShopCart();
                break;
            case R.id.tv_detail_addcar:
                addToCart("N");
                break;
            case R.id.tv_detail_buy:
                addToCart("Y");
                break;
        }
    }

    private void openShopCart() {
        startActivity(new Intent(activity, ShopCarActivity.class));
    }

    /**
     * Ignored until the product has loaded. It then stops with a toast when stock parses to zero
     * or less, and requires a signed-in user.
     */
    private void addToCart(final String buyNow) {
        if (goodsDetail == null) {
            return;
        }
        int stockCount = CommonUtils.parseStringToInt(goodsDetail.getBaseInfo().getMgiStockCount());
        if (stockCount <= 0) {
            ToastUtils.showShortToast(activity, "库存不足");
            return;
        }
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // With "Y", the returned cart record's id is handed to EnsureOrderActivity for
                // immediate checkout; with "N", only a confirmation toast appears.
                if ("Y".equals(buyNow)) {
                    CartGoodsRecord cartGoodsRecord = (CartGoodsRecord) result.getInfo();
                    Intent intent = new Intent(context, EnsureOrderActivity.class);
                    intent.putExtra("cartGoodsId", cartGoodsRecord.getCartGoodsId());
                    intent.putExtra("groupFlag", "SELECTION");
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(context, "加入购物车成功");
                }
            }
        });
        String userId = user.getId();
        api.mallCartAdd(goodId, userId, buyNow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share API so share flows started from the share
        // sheet get their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
