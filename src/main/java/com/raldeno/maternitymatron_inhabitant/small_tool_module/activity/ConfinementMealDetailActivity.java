/*
 * Loads one confinement meal by the id from the intent and fills a detail screen with the cover
 * image, name, description, a row for each ingredient and a numbered card for each cooking step.
 * The success callback also stores the cover URL, the title, a description built from all step
 * texts and a share link, and the title-bar share button passes these to ShareBottomSheet. Until a
 * response with a title arrives, tapping share only shows a toast. Activity results are forwarded
 * to UMShareAPI so that a share flow started from the sheet can finish.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.MealDetailBean;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ConfinementMealDetailActivity extends BaseActivity {

    @BindView(R.id.iv_meal_pic)
    ImageView ivMealPic;
    @BindView(R.id.tv_meal_name)
    TextView tvMealName;
    @BindView(R.id.ll_meal_materials)
    LinearLayout llMealMaterials;
    @BindView(R.id.ll_meal_practice)
    LinearLayout llMealPractice;
    @BindView(R.id.tv_meal_des)
    TextView tvMealDes;

    /**
     * Comes from the "id" extra and is used for the detail request, the share link and the share
     * flag id.
     */
    private String mealId;
    private ImageButton shareButton;
    /**
     * The share fields start null and are filled only by the success callback; title also serves
     * as the readiness check in the share click handler.
     */
    private String coverImageUrl;
    private String title;
    private String description;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_meal_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("\u8be6\u60c5");

        // shareButton is created here, so initialize, which attaches its listener, must run after
        // initViews.
        shareButton = showRightButton();
        shareButton.setImageResource(R.mipmap.btn_fenxiang);

        // mealId must already have been set by initListeners.
        releaseResources();
    }

    private void releaseResources() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                MealDetailBean detail = (MealDetailBean) result.getInfo();
                NetImageLoader.getInstance().loadImageFromNet(context, ivMealPic, detail.getAriCoverImage(), R.mipmap.baodian_mrt2);

                //菜谱名称和菜谱描述
                tvMealName.setText(detail.getAriTitle());
                tvMealDes.setText(detail.getAriDesc());


                // Missing ingredient or step lists become empty lists, so their containers are
                // simply cleared.
                List<MealDetailBean.IngredientsBean> ingredients = detail.getIngredients();
                if (null == ingredients) {
                    ingredients = new ArrayList<>();
                }

                showIngredients(ingredients);


                List<MealDetailBean.StepsBean> steps = detail.getSteps();

                if (null == steps) {
                    steps = new ArrayList<>();
                }
                showSteps(steps);

                // Built from the steps list after its null check.
                String cookingMethod = buildCookingMethod(steps);

                coverImageUrl = detail.getAriCoverImage();
                title = detail.getAriTitle();
                description = cookingMethod;

                // The share link is the share web root plus a recipe page, with mealId as the
                // recipeInfoId query parameter.
                shareUrl = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/recipe.html?recipeInfoId=" + mealId;
            }
        });

        service.getMealDetail(mealId);
    }

    /**
     * Appends a fixed prefix and then each step's description with no separator; with no steps the
     * result is the prefix alone.
     */
    private String buildCookingMethod(List<MealDetailBean.StepsBean> steps) {
        StringBuilder sb = new StringBuilder();
        sb.append("\u70f9\u996a\u65b9\u6cd5:");
        for (MealDetailBean.StepsBean step : steps) {
            sb.append(step.getArsDesc());
        }

        return sb.toString();
    }

    /**
     * 显示做法步骤
     */

    private void showSteps(List<MealDetailBean.StepsBean> list) {
        //将原有的所有的子view移除
        llMealPractice.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            MealDetailBean.StepsBean o = list.get(i);

            View view = LayoutInflater.from(activity).inflate(R.layout.item_meal_step, null);
            ImageView ivNo = (ImageView) view.findViewById(R.id.iv_item_pic);
            //给显示图片的ImageView设置大小
            float density = activity.getResources().getDisplayMetrics().density;
            // Image width is screen width minus 16dp and height keeps a 640:340 ratio. For
            // example, a 1080px screen at density 3 gives width 1080 − 48 = 1032 and height 1032 ×
            // 340 / 640 = 548 after integer division. Only the height is applied; the layout's
            // width stays as it is.
            int imageWidth = (int) (ScreenUtils.getWidth(activity) - 16 * density);
            int imageHeight = imageWidth * 340 / 640;
            // The cast requires the image's parent in item_meal_step to be a LinearLayout; when
            // params are null the layout's own height stays.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivNo.getLayoutParams();
            if (params != null) {
                params.height = imageHeight;
                ivNo.setLayoutParams(params);
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_item_content);

            NetImageLoader.getInstance().loadImageFromNet(activity, ivNo, o.getArsImage(), R.mipmap.baodian_mrt2);
            // Numbering is i + 1, so the first step reads "1." followed by its title.
            tvName.setText((i + 1) + "." + o.getArsTitle());
            tvContent.setText(o.getArsDesc());

            //添加view
            llMealPractice.addView(view);
        }
    }

    /**
     * 显示原料
     */
    private void showIngredients(List<MealDetailBean.IngredientsBean> ingredients) {
        //将原有的所有的子view移除
        llMealMaterials.removeAllViews();
        // Each ingredient gets one inflated row showing its name and its content text.
        for (MealDetailBean.IngredientsBean o : ingredients) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_meal_ingredient, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_item_number);

            tvName.setText(o.getAriName());
            tvNumber.setText(o.getAriContent());

            //添加view
            llMealMaterials.addView(view);
        }
    }

    @Override
    protected void initListeners() {
        mealId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initialize() {
        // shareButton must be non-null here, so initViews must already have run.
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // title is null until a detail response arrives, so this branch also covers taps
                // made before loading finishes.
                if (isNullString(title)) {
                    ToastUtils.showShortToast(activity, "\u5206\u4eab\u5931\u8d25");
                } else {
                    ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("sharelink", shareUrl);
                    bundle.putString("image", coverImageUrl);//封面图
                    bundle.putString("title", title);
                    bundle.putString("description", description);
                    bundle.putString("shareFlag", "SHARE_RECIPE_SCORE_ADD");
                    bundle.putString("shareFlagId", mealId);

                    shareBottomSheet.setArguments(bundle);
                    shareBottomSheet.show(getSupportFragmentManager(), "Dialog");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, every result is also passed to the Umeng share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
