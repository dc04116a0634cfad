/*
 * Shows the second-level categories of one top-level classroom category as tabs over a ViewPager,
 * with the top-level name as the title. initListeners reads the launch extras, then initViews
 * attaches the pager adapter and TabLayout and calls loadFirstTypes. That request picks a
 * top-level category, either the one matching firstTypeId or one chosen from a popup, and then
 * calls loadSecondTypes. Its callback refills secondTypes, the list the pager adapter was built
 * with, in place and moves the pager.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.FirstTypePopuAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomFragmentAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝妈精品课二级类型页
 */

public class MomClassroomListActivity extends BaseActivity {
    @BindView(R.id.tl_classroom_second_type) TabLayout tlClassroomSecondType;
    @BindView(R.id.vp_mom_classroom) ViewPager vpMomClassroom;
    private TextView titleView;
    private ImageButton searchButton;

    /**
     * Created only when loadFirstTypes runs with showPopup true; onBackPressed checks it for null.
     */
    private PopupWindow typePopup;//一级类型选择popup
    private String firstTypeId;//一级类型ID
    private String secondTypeId;//要选中的二级类型ID
    private ActivityItem selectedFirstType;//选中的一级类型
    private ActivityItem selectedSecondType;//选中的二级类型

    private List<ActivityItem> secondTypes = new ArrayList<>();
    private MomClassroomFragmentAdapter pagerAdapter;
    /**
     * Read from the isNullStatus extra and passed to the first-type request.
     */
    private boolean nullStatus;

    /**
     * isNullStatus is not put here, so launches through this method read it as false; either id
     * may be null.
     */
    public static void startActivityByMethod(Context context,String firstTypeId,String secondTypeId){
        Intent intent = new Intent(context, MomClassroomListActivity.class);
        intent.putExtra("firstTypeId",firstTypeId);
        intent.putExtra("secondTypeId",secondTypeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mom_classroom_list);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        firstTypeId = intent.getStringExtra("firstTypeId");
        secondTypeId = intent.getStringExtra("secondTypeId");
        // Defaults to false when the extra is absent.
        nullStatus = intent.getBooleanExtra("isNullStatus",false);
    }

    @Override
    protected void initViews() {
        titleView = showTitleView();
        // Leaves a 5 dp gap between the title text and the right-side drawable that is set when
        // the popup is dismissed.
        titleView.setCompoundDrawablePadding(DensityUtils.dip2px(activity,5));
        searchButton = showRightButton();
        searchButton.setImageResource(R.mipmap.ketang_sousuo);
        pagerAdapter = new MomClassroomFragmentAdapter(getSupportFragmentManager(), activity, secondTypes);
        vpMomClassroom.setAdapter(pagerAdapter);
        // TabLayout takes its tabs from the pager adapter, so the tabs follow each
        // notifyDataSetChanged on it.
        tlClassroomSecondType.setupWithViewPager(vpMomClassroom);
        // Passing false means the category comes from firstTypeId or from the first entry, not
        // from a popup.
        loadFirstTypes(false);//加载宝妈精品一级列表
    }



    @Override
    protected void initialize() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchClassroomActivity.startActivityByMethod(activity,"BABY_CLASS",null);

            }
        });
    }
    /**
     * @param showPopup 是否显示弹出框
     * 获取宝妈精品一级课程列表
     */
    private void loadFirstTypes(final boolean showPopup){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object object = result.getInfo();
                List<ActivityItem> classroomtypes;
                // A String, null or empty result closes the screen with a toast; the return keeps
                // the rest of the callback from running on that data.
                if(object instanceof String || object == null){
                    ToastUtils.showShortToast(context,"数据错误");
                    finish();
                    return;
                }else{
                    classroomtypes = (List<ActivityItem>) object;
                    if(classroomtypes.size() < 1){
                        ToastUtils.showShortToast(context,"数据错误");
                        finish();
                        return;
                    }
                }
                if(showPopup){
                    //弹出一级菜单
                    PopupHelper popupHelper = new PopupHelper(context);
                    // The popup lists every fetched category. A tap makes that category the
                    // selection, sets the title, and loads its second types with showPopup still
                    // true, so no secondTypeId preselection happens.
                    FirstTypePopuAdapter popuAdapter = new FirstTypePopuAdapter(context, classroomtypes);
                    typePopup = popupHelper.creatRecycleviewPop(popuAdapter, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActivityItem type = (ActivityItem) adapter.getItem(position);
                            selectedFirstType = type;
                            titleView.setText(selectedFirstType.getActName());
                            loadSecondTypes(selectedFirstType.getActId(),showPopup);
                            typePopup.dismiss();
                        }
                    });
                    // Anchored top-center with a y offset equal to toolbar plus status bar height,
                    // for example 168 + 72 = 240 px, so the popup opens just under the toolbar.
                    typePopup.showAtLocation(vpMomClassroom, Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0,
                            getToolbar().getHeight()+ CommonUtils.getStatusBarHeight(context));

                    typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = getResources().getDrawable(R.mipmap.kc_xiala);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size first; without this it would have zero
                            // size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            titleView.setCompoundDrawables(null, null,  drawable, null);
                        }
                    });
                }else{
                    // Defaults to the first category. The loop then picks the one whose id equals
                    // firstTypeId, the last match winning if ids repeat, and keeps the default
                    // when nothing matches or the id is null.
                    selectedFirstType = classroomtypes.get(0);
                    if(firstTypeId != null){
                        for (ActivityItem type : classroomtypes) {
                            if(firstTypeId.equals(type.getActId())){
                                selectedFirstType = type;
                            }
                        }
                    }
                    titleView.setText(selectedFirstType.getActName());
                    loadSecondTypes(selectedFirstType.getActId(),showPopup);//加载二级列表
                }
            }
        });
        apiService.getClassroomFirstType(true, nullStatus);
    }

    /**
     * @param classroomTypeId 课程分类ID
     * @param showPopup 是否弹出一级分类菜单
     * 获取当前选中课程分类二级列表
     */
    private void loadSecondTypes(String classroomTypeId,final boolean showPopup){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object object = result.getInfo();
                // The list is cleared before the check, so a String or null result leaves the
                // pager with no pages.
                secondTypes.clear();
                if(!(object instanceof String) && object != null){
                    secondTypes.addAll((List<ActivityItem>)object);
                }
                // The adapter is notified before setCurrentItem so the pager already knows the new
                // page count.
                pagerAdapter.notifyDataSetChanged();
                if(secondTypes.size() > 0){
                    vpMomClassroom.setCurrentItem(0);
                }
                // Preselection by secondTypeId applies only to a load started without the popup.
                // With a match at index 2 the pager moves to page 2; otherwise it stays on page 0.
                if(!showPopup){
                    if(secondTypes.size() >= 1){
                        selectedSecondType = secondTypes.get(0);
                        if(secondTypeId != null){
                            for(int i = 0;i < secondTypes.size();i++){
                                ActivityItem type = secondTypes.get(i);
                                if(secondTypeId.equals(type.getActId())) {
                                    selectedSecondType = type;
                                    vpMomClassroom.setCurrentItem(i);
                                }
                            }
                        }
                    }
                }

               }
        });
        apiService.getclassroomSecondType(classroomTypeId);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open category popup and leaves the screen only when no popup is
        // showing.
        if(typePopup != null && typePopup.isShowing()){
            typePopup.dismiss();
        }else{
            super.onBackPressed();
        }
    }

}
