/*
 * Shows one points-shop item. initViews sizes a square auto-playing banner to the screen width and
 * starts the detail request. The success callback stores the response in goodDetail and fills the
 * banner, the text fields and a column of detail pictures. goodDetail is shared state that the
 * share button and the exchange button both check before acting. goodId is read from the launching
 * intent in initListeners and is used both in the request and in the share link. The exchange
 * button sends a user who is not logged in to login, sends a user with stock available on to the
 * order screen, and otherwise shows a toast.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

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
import com.raldeno.maternitymatron_inhabitant.bean.ExchangeOrder;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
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

public class IntegralShopDetailActivity extends BaseActivity {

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
	private ImageButton shareButton;

	/**
	 * Top-image URLs fed to the banner; the list is cleared and refilled on each successful load.
	 */
	private List<String> bannerImages = new ArrayList<>();
	/**
	 * Null until the detail request succeeds; the share and exchange handlers test it before use.
	 */
	private ExchangeOrder goodDetail;
	private String goodId;
	/**
	 * Cached in initViews and reused to size both the banner and every detail picture.
	 */
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Content is set and views bound before super.onCreate, so the fields are already bound
		// while the superclass's onCreate runs.
		setContentView(R.layout.activity_integral_shop_detail);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		showTitleView().setText("商品详情");
		shareButton = showRightButton();
		shareButton.setImageResource(R.mipmap.btn_fenxiang);
		screenWidth = ScreenUtils.getWidth(activity);
		// Width and height both equal the screen width, so the banner is a square spanning the
		// screen.
		ViewGroup.LayoutParams layoutParams = bannerDetail.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = screenWidth;
		bannerDetail.setLayoutParams(layoutParams);
		bannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.mrt_spxq))
				.setIndicatorGravity(6)
				.setBannerAnimation(Transformer.Default)
				.setDelayTime(2000)
				.isAutoPlay(true);
		// Despite its name, this call builds and sends the goods-detail request rather than
		// freeing anything.
		releaseResources();
	}

	/**
	 * Attaches a progress callback that turns the response into view content, then sends the
	 * request for goodId.
	 */
	private void releaseResources() {
		MatronApiService callback =  new MatronApiService(activity);
		callback.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
			@Override
			public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
				// The response's info is cast to ExchangeOrder; every later read in this callback
				// goes through it.
				goodDetail = (ExchangeOrder) baseBean.getInfo();
				List<ExchangeOrder.GoodsDetail.GoodsImage> mgiTopImages = goodDetail.getGoodInfo().getMgiTopImages();
				bannerImages.clear();
				for (ExchangeOrder.GoodsDetail.GoodsImage image : mgiTopImages) {
					bannerImages.add(image.getMgmUrl());
				}
				// Guarantees the banner gets at least one entry even when the server sends no top
				// images.
				if (bannerImages.size() == 0){
					bannerImages.add("");
				}
				bannerDetail.update(bannerImages);
				tvDetailName.setText(goodDetail.getGoodInfo().getMgiName());
				tvDetailIntegral.setText(goodDetail.getUegScoreCount());
				// A money count that parses to zero hides both price labels; INVISIBLE keeps their
				// layout space so the bottom bar does not shift.
				if (Double.valueOf(CommonUtils.parseStringToDouble(goodDetail.getUegMoneyCount())) == 0) {
					tvDetailPrice.setVisibility(View.INVISIBLE);
					tvPayPrice.setVisibility(View.INVISIBLE);
				} else {
					tvDetailPrice.setVisibility(View.VISIBLE);
					tvPayPrice.setVisibility(View.VISIBLE);
					tvDetailPrice.setText("金额："+goodDetail.getUegMoneyCount()+"元");
					tvPayPrice.setText("¥"+ goodDetail.getUegMoneyCount());
				}
				int stockCount = CommonUtils.parseStringToInt(goodDetail.getGoodInfo().getMgiStockCount());
				// Stocks of 1000 or more show a fixed label instead of the number: a stock of 1500
				// shows the label, a stock of 12 shows 12.
				tvItemStock.setText("库存："+ (stockCount >= 1000 ? "充足":goodDetail.getGoodInfo().getMgiStockCount()));
				tvMarketPrice.setText("市场价："+goodDetail.getGoodInfo().getMgiPrice()+"元");
				tvDetailPostage.setText("邮费："+goodDetail.getGoodInfo().getMgiFreight()+"元");
				tvBottomIntegral.setText("贝币："+goodDetail.getUegScoreCount());
				tvDetailContent.setText(goodDetail.getGoodInfo().getMgiMark());
				showDetailPics(goodDetail.getGoodInfo().getMgiDetailImages());
			}
		});

		// Sent only after the listener is attached, so the response always reaches onSuccess.
		callback.getGoodDetail(goodId);
	}

	private void showDetailPics(List<ExchangeOrder.GoodsDetail.GoodsImage> details){
		// Clearing first keeps repeated loads from stacking duplicate pictures; a null list leaves
		// the column empty.
		llDetailPic.removeAllViews();
		if (details != null) {
			for (ExchangeOrder.GoodsDetail.GoodsImage url : details){
				final ImageView imageView = new ImageView(activity);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				Glide.with(activity).asBitmap().load(url.getMgmUrl()).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						int picWidth = resource.getWidth();
						int picHeight = resource.getHeight();
						// Fill the screen width and keep the picture's aspect ratio
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.width = screenWidth;
						// Multiplying before dividing keeps integer precision: a 750×1000 bitmap
						// on a 1080-wide screen gets height 1000*1080/750 = 1440.
						layoutParams.height = picHeight * screenWidth / picWidth;
						imageView.setLayoutParams(layoutParams);
						imageView.setImageBitmap(resource);
					}
				});
				// Each view is added before its bitmap arrives, so the pictures keep list order
				// however the loads finish; the size is set only in onResourceReady.
				llDetailPic.addView(imageView);
			}
		}
	}

	@Override
	protected void initListeners() {
		goodId = getIntent().getStringExtra("goodId");
	}

	@Override
	protected void initialize() {
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share taps are ignored until the detail has loaded, because the cover image and
				// title come from it.
				if (goodDetail == null) {
					return;
				}
				ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
				Bundle args = new Bundle();
				// The link joins the share web root, a fixed page path and the item id.
				args.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/exchangeGood.html?id=" + goodId);
				args.putString("image", goodDetail.getGoodInfo().getMgiCoverImage());
				args.putString("title", goodDetail.getGoodInfo().getMgiName());
				args.putString("description", "我发现妇幼宝贝竟然可以免费领取礼品，你也来看看吧！");
				args.putString("shareFlag","SHARE_EXCHANGE_GOOD_SCORE_ADD");
				args.putString("shareFlagId", goodId);
				shareBottomSheet.setArguments(args);
				shareBottomSheet.show(getSupportFragmentManager(), "Dialog");
			}
		});
	}

	@OnClick(R.id.tv_detail_exchange)
	public void onViewClicked() {
		// Without a user the login screen opens; with one, a loaded detail and a stock that parses
		// to non-zero are both needed, and anything else gets the low-stock toast.
		if (MaternityMatronApplicationLike.getInstance().getUser() == null){
			startActivity(new Intent(activity, LoginActivity.class));
		} else {
			if (goodDetail != null && CommonUtils.parseStringToInt(goodDetail.getGoodInfo().getMgiStockCount()) != 0) {
				Intent intent = new Intent(activity, OrderDetailActivity.class);
				// The order screen gets status 1 and the whole detail object, which must therefore
				// be passable as an intent extra.
				intent.putExtra("status",1);
				intent.putExtra("goodDetail", goodDetail);
				startActivity(intent);
			} else {
				ToastUtils.showShortToast(activity,"库存不足。");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to UMShareAPI so the share SDK can finish flows it started from
		// this activity.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
