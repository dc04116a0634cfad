/*
 * Shows one points-exchange goods item: the goods ID read from the launching Intent is sent in a
 * detail request, and the returned GoodsDetail fills the banner, points, price, stock, postage,
 * description and detail-image views. That GoodsDetail is kept in a field that the share button
 * and the exchange and add-to-cart clicks read later, so those clicks do nothing until the
 * response has arrived. The exchange and add-to-cart buttons both post a cart request, with flag
 * "Y" or "N". With "Y" the returned cart record's ID opens the order confirmation screen. With "N"
 * only a toast is shown.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodsDetailActivity extends BaseActivity {
    /**
     * 标题栏右侧按钮
     */
    private ImageButton rightButton;

    /**
     * Screen width in pixels. It is the side of the square banner and the width of every detail
     * image.
     */
    private int imageWidth;
    /**
     * Reused for each response. It is cleared before refilling, so a later response does not
     * append to the previous images.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * 商品ID
     */
    private String goodId;


    @BindView(R.id.ib_share)
    ImageButton ibShare;

    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_integral)
    TextView tvDetailIntegral;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_item_stock)
    TextView tvItemStock;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_detail_postage)
    TextView tvDetailPostage;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.ll_detail_pic)
    LinearLayout llDetailPic;
    @BindView(R.id.tv_bottom_integral)
    TextView tvBottomIntegral;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_detail_exchange)
    TextView tvDetailExchange;

    /**
     * 商品详情信息
     */
    private GoodsDetail goodsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields are
        // already set if the base class's onCreate uses them.
        setContentView(R.layout.activity_integralgoods_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("商品详情");
        rightButton = showRightButton();
        rightButton.setImageResource(R.mipmap.btn_fenxiang);

        // The banner is made square at full screen width; on a 1080 px wide screen it becomes 1080
        // × 1080.
        imageWidth = ScreenUtils.getWidth(activity);
        ViewGroup.LayoutParams layoutParams = bannerDetail.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        bannerDetail.setLayoutParams(layoutParams);
        // The loader receives a fallback image resource. Pages advance automatically every 2000
        // ms.
        bannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.mrt_spxq))
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);

        // Sends the detail request. It sends goodId, so initListeners must already have read
        // goodId from the Intent.
        releaseResources();

    }

    /**
     * 请求数据
     */
    private void releaseResources() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean response) {
                // The response is stored in the field before showGoodsDetail runs, because that
                // method and the click handlers read the field and not this local.
                GoodsDetail goodsDetail = (GoodsDetail) response.getInfo();
                IntegralGoodsDetailActivity.this.goodsDetail = goodsDetail;
                showGoodsDetail();
            }

        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // A guest can view the item: without a logged-in user the request is sent with a null user
        // ID.
        final String userId = user == null ? null : user.getId();
        api.mallGoodsDetail(goodId, userId);
    }

    /**
     * 更新界面
     */
    private void showGoodsDetail() {
        // 显示分享按钮
        ibShare.setVisibility(View.VISIBLE);
        // The listener reads goodsDetail at click time. It is attached only after a response, so
        // the field is set by then.
        ibShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBottomSheet sheet = new ShareBottomSheet();
                Bundle bundle = new Bundle();
                // The share link is the share web root plus a page path, with the goods ID as its
                // query parameter.
                bundle.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/exchangeGood.html?id=" + goodId);
                bundle.putString("image", goodsDetail.getBaseInfo().getMgiCoverImage());
                bundle.putString("title", goodsDetail.getBaseInfo().getMgiName());
                bundle.putString("description", "我发现妇幼宝贝竟然可以免费领取礼品，你也来看看吧！");
                bundle.putString("shareFlag", "SHARE_EXCHANGE_GOOD_SCORE_ADD");
                bundle.putString("shareFlagId", goodId);
                sheet.setArguments(bundle);
                sheet.show(getSupportFragmentManager(), "Dialog");
            }
        });

        // 显示购物车按钮
        showRightButton().setImageResource(R.mipmap.mall_gouwuche);

        // 轮播图
        List<GoodsDetail.GoodsBaseInfo.GoodsImage> mgiTopImages = goodsDetail.getBaseInfo().getMgiTopImages();
        bannerImages.clear();
        for (GoodsDetail.GoodsBaseInfo.GoodsImage image : mgiTopImages) {
            bannerImages.add(image.getMgmUrl());
        }
        // With no top images, one empty URL is added so the banner still has a page to show.
        if(bannerImages.size() == 0){
            bannerImages.add("");
        }
        bannerDetail.update(bannerImages);
        // 商品名
        tvDetailName.setText(goodsDetail.getBaseInfo().getMgiName());
        // 积分
        tvDetailIntegral.setText(goodsDetail.getGsiScoreCount());
        // 金额
        Double totalPrice = CommonUtils.parseStringToDouble(goodsDetail.getGsiMoneyCount());
        // The Double is unboxed for the comparison. A price of "0" hides both price labels.
        // INVISIBLE keeps their layout space. With "12.5" they show "金额：12.5元" and "¥12.5".
        if (totalPrice == 0) {
            tvDetailPrice.setVisibility(View.INVISIBLE);
            tvPayPrice.setVisibility(View.INVISIBLE);
        } else {
            tvDetailPrice.setVisibility(View.VISIBLE);
            tvPayPrice.setVisibility(View.VISIBLE);
            tvDetailPrice.setText("金额：" + goodsDetail.getGsiMoneyCount() + "元");
            tvPayPrice.setText("¥" + goodsDetail.getGsiMoneyCount());
        }

        // 库存
        int stockCount = CommonUtils.parseStringToInt(goodsDetail.getBaseInfo().getMgiStockCount());
        // A stock of 1000 or more shows "充足" in place of the number. For example, 1500 gives
        // "库存：充足", while 37 gives "库存：37".
        tvItemStock.setText("库存：" + (stockCount >= 1000? "充足" : goodsDetail.getBaseInfo().getMgiStockCount()));
        // 市场价
        tvMarketPrice.setText("市场价：" + goodsDetail.getBaseInfo().getMgiPrice() + "元");
        // 运费
        String postage = goodsDetail.getBaseInfo().getMgiFreight();
        // A null or unparsable freight string throws inside the try, leaves value at 0 and shows
        // free postage. For example, "" gives "免邮" and "8" gives "邮费：8元".
        double value = 0;
        try{
            value = Double.parseDouble(postage);
        }catch (Exception e){
            value = 0;
        }
        if (value <= 0) {
            tvDetailPostage.setText("邮费：免邮");
        } else {
            tvDetailPostage.setText("邮费：" + postage + "元");
        }
        // 底部贝币
        tvBottomIntegral.setText("贝币：" + goodsDetail.getGsiScoreCount());
        // 详情介绍
        String mgimark = goodsDetail.getBaseInfo().getMgiMark();
        // The description view is removed from the layout when there is no text, so it takes no
        // space.
        if(isNullString(mgimark)){
            tvDetailContent.setVisibility(View.GONE);
        }else {
            tvDetailContent.setVisibility(View.VISIBLE);
            tvDetailContent.setText(mgimark);
        }


        // 加载详细介绍图片
        loadDetailImages(goodsDetail.getBaseInfo().getMgiDetailImages());
    }

    /**
     * Clears the container and then adds one ImageView per image in list order. Each view starts
     * at default size and is resized when its bitmap arrives, so the on-screen order follows the
     * list and not the order the loads finish in.
     */
    private void loadDetailImages(List<GoodsDetail.GoodsBaseInfo.GoodsImage> mgiDetailImages) {
        // 移出原有的View
        llDetailPic.removeAllViews();
        if (mgiDetailImages != null) {
            for (GoodsDetail.GoodsBaseInfo.GoodsImage image : mgiDetailImages) {
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType( ImageView.ScaleType.FIT_XY );

                Glide.with(activity).asBitmap().load(image.getMgmUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 调整图片尺寸
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = IntegralGoodsDetailActivity.this.imageWidth;
                        // Keeps the bitmap's aspect ratio at screen width. The multiplication is
                        // done before the division to keep integer precision. For example, with a
                        // 1080 px screen and a 750 × 1500 bitmap, the height is 1080 × 1500 / 750
                        // = 2160. The local imageWidth shadows the field, hence the qualified
                        // access.
                        params.height = IntegralGoodsDetailActivity.this.imageWidth * imageHeight / imageWidth;
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });
                llDetailPic.addView(imageView);
            }
        }
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initListeners() {
        // Sets the goods ID used by the detail request, the share link and the cart requests.
        goodId = getIntent().getStringExtra("goodId");
    }

    /**
     * ib_right is the title-bar right button, which shows the share icon at first and the cart
     * icon once details load. Here it always opens the cart.
     */
    @OnClick({R.id.ib_right, R.id.tv_detail_exchange, R.id.tv_detail_addcar})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ib_right:
                openShopCart();
                break;
            case R.id.tv_detail_exchange:
                // "Y" means exchange now and go to order confirmation. "N" only adds the item to
                // the cart.
                addToCart("Y");
                break;
            case R.id.tv_detail_addcar:
                addToCart("N");
                break;
        }
    }

    private void openShopCart() {
        startActivity(new Intent(activity, ShopCarActivity.class));
    }

    /**
     * 加入购物车，flag 为 Y 时跳转确认订单
     */
    private void addToCart(final String flag) {
        // The click is ignored until the detail response has set goodsDetail.
        if (goodsDetail == null) {
            return;
        }
        // A stock that parses to zero or less stops the request with a toast.
        if (CommonUtils.parseStringToInt(goodsDetail.getBaseInfo().getMgiStockCount()) <= 0) {
            ToastUtils.showShortToast(activity, "库存不足");
            return;
        }

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user the login screen opens and no cart request is sent. The user
        // must tap again after logging in.
        if (user == null) {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
            return;
        }

        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean response) {
                if("Y".equals(flag)){
                    // Only the "Y" path reads the response as a CartGoodsRecord. Its cart goods ID
                    // and the "SCORE" group flag are passed to the order screen.
                    CartGoodsRecord record = (CartGoodsRecord) response.getInfo();
                    Intent intent = new Intent(context, EnsureOrderActivity.class);
                    intent.putExtra("cartGoodsId", record.getCartGoodsId());
                    intent.putExtra("groupFlag", "SCORE");
                    startActivity(intent);
                }else {
                    ToastUtils.showShortToast(context, "加入购物车成功");
                }
            }

        });

        final String userId = user.getId();
        api.mallCartAdd(goodId, userId, flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share API after the base handling.
        com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
