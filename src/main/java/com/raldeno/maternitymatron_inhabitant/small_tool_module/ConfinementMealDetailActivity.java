/*
 * Shows one recipe: a cover image, name, description, an ingredient list and numbered cooking
 * steps, all filled from one detail request keyed by the "id" extra. The success callback fills
 * the views and also stores the image, title, joined step text and share link in fields. The share
 * button in the title bar later packs those fields into a bundle for ShareBottomSheet. Sharing is
 * refused with a toast while title is empty, and title is only assigned by the success callback.
 * Activity results are passed on to the Umeng share API.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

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
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.MealDetailBean;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;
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
     * Recipe id from the intent. It is used both for the detail request and inside the share link.
     */
    private String id;
    private ImageButton ibRight;
    /**
     * These four share values stay null until the detail request succeeds.
     */
    private String sharelink;
    private String title;
    private String description;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confinement_meal_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("详情");
        // Kept in a field so initialize can attach the share click handler to it.
        ibRight = showRightButton();
        ibRight.setImageResource(R.mipmap.btn_fenxiang);
        getDetail();

    }

    /**
     * 网络获取详情
     */
    private void getDetail() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(activity);
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(activity) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // The callback ends up filling the cover image, name, description, ingredient
                // rows, step rows and the four share fields.
                MealDetailBean mealDetailBean = (MealDetailBean) baseBean.getInfo();
                CommonUtil.loadImagFromNet(activity, ivMealPic, mealDetailBean.getAriCoverImage(), R.mipmap.baodian_mrt2);
                tvMealName.setText(mealDetailBean.getAriTitle());
                tvMealDes.setText(mealDetailBean.getAriDesc());
                List<MealDetailBean.IngredientsBean> ingredients = mealDetailBean.getIngredients();
                // A missing list becomes an empty one, so addIngredients and addSteps only clear
                // their containers.
                if (ingredients == null) {
                    ingredients = new ArrayList<>();
                }
                addIngredients(ingredients);
                List<MealDetailBean.StepsBean> steps = mealDetailBean.getSteps();
                if (steps == null) {
                    steps = new ArrayList<>();
                }
                addSteps(steps);
                // The joined step text is reused as the share description.
                String stepsStr = getStepsString(steps);
                image = mealDetailBean.getAriCoverImage();
                title = mealDetailBean.getAriTitle();
                description = stepsStr;
                // Share page URL, built from the web root, a fixed page path and the recipe id.
                sharelink = DemoHttpInformation.WEB_ROOT.getUrlPath() + "share/recipe.html?recipeInfoId=" + id;
            }
        });
        network.getMealDetail(id);
    }

    /**
     * Appends every step description in order after a fixed label, with no separator between them.
     * With no steps, only the label is returned.
     */
    private String getStepsString(List<MealDetailBean.StepsBean> steps) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("烹饪方法:");
        for (MealDetailBean.StepsBean step : steps) {
            stringBuilder.append(step.getArsDesc());
        }
        return stringBuilder.toString();
    }

    /**
     * 做法
     */
    private void addSteps(List<MealDetailBean.StepsBean> list) {
        // Clearing first keeps a repeated load from duplicating step rows.
        llMealPractice.removeAllViews();
        int width = ScreenUtils.getWidth(activity);
        // The decode size is twice the screen width by twice 175 dp in pixels. It is computed once
        // and shared by all steps.
        ImageSize size = new ImageSize(2 * width, 2 * DensityUtils.dip2px(activity, 175));
        for (int i = 0; i < list.size(); i++) {
            MealDetailBean.StepsBean practiceBean = list.get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_meal_step, null);
            ImageView iv_item_pic = (ImageView) view.findViewById(R.id.iv_item_pic);
            final float scale = activity.getResources().getDisplayMetrics().density;
            // Each step image spans the screen width minus 16 dp, at a 640:340 aspect. For
            // example, a 1080 px screen at density 3 gives 1080 - 48 = 1032 px wide and 1032 * 340
            // / 640 = 548 px high after integer division.
            int winidth = (int) (ScreenUtils.getWidth(activity) - 16 * scale);
            int winheight = winidth * 340 / 640;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_item_pic.getLayoutParams();
            // Only the height is changed, and only when params are present. The cast relies on the
            // image's parent being a LinearLayout.
            if (params != null) {
                params.height = winheight;
                iv_item_pic.setLayoutParams(params);
            }
            TextView tv_item_title = (TextView) view.findViewById(R.id.tv_item_title);
            TextView tv_item_content = (TextView) view.findViewById(R.id.tv_item_content);
            CommonUtil.loadImagFromNet(activity, iv_item_pic, practiceBean.getArsImage(), size, R.mipmap.baodian_mrt2);
            // i + 1 is summed as a number before the string is joined, so the first step reads
            // "1." followed by its title.
            tv_item_title.setText(i + 1 + "." + practiceBean.getArsTitle());
            tv_item_content.setText(practiceBean.getArsDesc());
            llMealPractice.addView(view);
        }
    }

    /**
     * 用料
     */
    private void addIngredients(List<MealDetailBean.IngredientsBean> list) {
        // Uses the same clear-then-add pattern as addSteps. Each ingredient becomes one row with
        // its name and amount.
        llMealMaterials.removeAllViews();
        for (MealDetailBean.IngredientsBean ingredientsBean : list) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_meal_ingredient, null);
            TextView tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            TextView tv_item_number = (TextView) view.findViewById(R.id.tv_item_number);
            tv_item_name.setText(ingredientsBean.getAriName());
            tv_item_number.setText(ingredientsBean.getAriContent());
            llMealMaterials.addView(view);
        }
    }

    @Override
    protected void initListeners() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initialize() {
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks sharing before the detail has loaded, since title is set only in the
                // success callback.
                if (isNullString(title)) {
                    ToastUtils.showShortToast(activity, "分享失败");
                    return;
                }
                ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("sharelink", sharelink);
                bundle.putString("image", image);
                bundle.putString("title", title);
                bundle.putString("description", description);
                // The flag and the recipe id are passed along for ShareBottomSheet to use.
                bundle.putString("shareFlag", "SHARE_RECIPE_SCORE_ADD");
                bundle.putString("shareFlagId", id);
                shareBottomSheet.setArguments(bundle);
                shareBottomSheet.show(getSupportFragmentManager(), "Dialog");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Umeng share API, so share flows started from the sheet can
        // deliver their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
