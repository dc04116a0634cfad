/*
 * Shows the signed-in user's news categories in a three-column grid that can be reordered by
 * dragging, then saves the new order. The load fills typeList in place, and the adapter wraps that
 * list; on submit the adapter's current order becomes a 1-based typeOrder per category id, sent as
 * JSON together with the user id. A successful save shows a toast, sets RESULT_OK and closes; with
 * no signed-in user, both loading and submitting just finish the activity.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsTypeModifyAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.UserTypeBundle;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTypeModifyActivity extends BaseActivity {

    @BindView(R.id.rv_news_type) RecyclerView rvNewsType;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    private NewsTypeModifyAdapter typeAdapter;
    /**
     * Backing list of the adapter; reloads and drag moves change it in place.
     */
    private List<ArticleCategory> typeList;

    /**
     * resultCode is used as the request code for onActivityResult.
     */
    public static void startActivityByMethod(Activity activity, int resultCode) {
        activity.startActivityForResult(new Intent(activity, NewsTypeModifyActivity.class), resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_type_modify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("编辑顺序");
        typeList = new ArrayList<>();
        typeAdapter = new NewsTypeModifyAdapter(typeList);
        // The drag callback drives an ItemTouchHelper attached to the grid, and enableDragItem
        // lets a long press on the name view start a drag.
        ItemDragAndSwipeCallback callBack = new ItemDragAndSwipeCallback(typeAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callBack);
        touchHelper.attachToRecyclerView(rvNewsType);
        typeAdapter.enableDragItem(touchHelper, R.id.tv_item_name, true);
        rvNewsType.setLayoutManager(new GridLayoutManager(activity, 3));
        rvNewsType.setAdapter(typeAdapter);

        // Runs after the adapter exists, since the load callback writes into typeList and notifies
        // typeAdapter.
        releaseResources();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user == null) {
            finish();
        } else {
            // getData holds the order left by dragging, so the list index gives each category's
            // position.
            List<ArticleCategory> list = typeAdapter.getData();
            UserTypeBundle bundle = new UserTypeBundle();
            List<UserTypeBundle.NewsTypeItem> its = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ArticleCategory type = list.get(i);
                UserTypeBundle.NewsTypeItem item = new UserTypeBundle.NewsTypeItem();
                item.setTypeId(type.getHtId());
                // Orders are 1-based, e.g. categories dragged into C, A, B are sent as C=1, A=2,
                // B=3.
                item.setTypeOrder(i + 1);
                its.add(item);
            }
            bundle.setUserId(user.getId());
            bundle.setList(its);
            submitOrder(bundle);
        }
    }

    /**
     * Posts the bundle as JSON; the result is set and the screen closed only in the success
     * callback.
     */
    private void submitOrder(UserTypeBundle bundle) {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                ToastUtils.showShortToast(context, "编辑成功");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        });

        matronApiService.updateNewsType(JsonUtil.BeanToJson(bundle));
    }

    /**
     * Fetches the user's categories and replaces the grid contents with them.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                Object info = baseBean.getInfo();
                List<ArticleCategory> list;
                // A null or string info counts as no categories, so the grid is emptied instead of
                // attempting the list cast.
                if(info == null || info instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ArticleCategory>) info;
                }
                typeList.clear();
                typeList.addAll(list);
                typeAdapter.notifyDataSetChanged();
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // The listener is already set, but without a user no request is sent and the activity
        // finishes.
        if (user == null) {
            finish();
            return;
        }
        matronApiService.getNewsType(user.getId());
    }
}
