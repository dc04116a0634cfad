/*
 * Shows one health product's detail screen. onCreate sets the layout and binds the views before
 * the base class's onCreate runs. initViews then sets the title and a right-hand share icon, makes
 * the image banner a square as wide as the screen, configures the banner's loader and auto-play,
 * and strikes through the tvPrice text.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.cyrevo.framework.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

/**
 * 商品详情
 */
public class MedicalGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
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
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Screen width as returned by ScreenUtils.getWidth, used for both the width and the height of
     * the banner.
     */
    private int squareSize;

    /**
     * Right title-bar button returned by showRightButton; only its icon is set here.
     */
    private ImageButton shareButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the @BindView
        // fields are already filled by the time the base class's onCreate runs.
        setContentView(R.layout.activity_medical_shop_detail);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("商品详情");

        shareButton = showRightButton();
        shareButton.setImageResource(R.mipmap.btn_fenxiang);
        
        // This forces the banner to be square, following the device width rather than the layout
        // file. For example, a width of 1080 gives lp 1080 by 1080.
        squareSize = ScreenUtils.getWidth(activity);
        ViewGroup.LayoutParams lp = bannerDetail.getLayoutParams();
        lp.width = squareSize;
        lp.height = squareSize;
        bannerDetail.setLayoutParams(lp);
        // Chained banner setup: an image loader built with a mipmap resource, indicator gravity 6,
        // the default page transformer, a 2000 delay between pages, and auto-play turned on.
        bannerDetail.setImageLoader(new BannerImageLoader(R.mipmap.mrt_spxq))
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);

        //设置中划线
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        releaseResources();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

    private void releaseResources() {
       
    }

}
