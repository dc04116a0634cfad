/*
 * Shows a short, non-scrolling list of classroom entries for one category, plus a link to the full
 * list. initViews reads typeId and parentTypeId from the arguments, builds the adapter over
 * classroomList and starts the request in initialize. initListeners then hooks the "more" link and
 * item taps, so it relies on the adapter already existing. The request's success callback refills
 * classroomList in place and notifies the adapter.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomListActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeClassroomListFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private String typeId;
    private String parentTypeId;

    /**
     * This is the same list object given to the adapter; it is only cleared and refilled, never
     * reassigned.
     */
    private List<LiveInfo> classroomList;
    private MomClassroomAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_classroom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The arguments must carry typeId and parentTypeId; a fragment created without an argument
        // bundle throws a NullPointerException here.
        Bundle bundle = getArguments();
        typeId = bundle.getString("typeId");
        parentTypeId = bundle.getString("parentTypeId");
        classroomList = new ArrayList<>();
        adapter = new MomClassroomAdapter(getContext(), classroomList);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls its rows by itself.
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ItemDividerDecoration decoration = new ItemDividerDecoration(getContext(), OrientationHelper.VERTICAL, R.drawable.custom_divider);
        decoration.setDividerMode(0);
        rvClassroom.addItemDecoration(decoration);
        rvClassroom.setAdapter(adapter);
        initialize();
    }

    @Override
    protected void initListeners() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MomClassroomListActivity.class);
                // The category pair is passed on as first and second level: parentTypeId becomes
                // firstTypeId and this fragment's typeId becomes secondTypeId.
                intent.putExtra("firstTypeId", parentTypeId);
                intent.putExtra("secondTypeId", typeId);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's LiveInfo supplies the id and hospital name that the detail
                // screen is started with.
                LiveInfo liveInfo = (LiveInfo) adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(getContext(), liveInfo.getId(), liveInfo.getHospitalName());
            }
        });
    }

    private void initialize() {
        // A missing user is allowed: the request is then sent with a null user id instead of
        // failing.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {
                List<LiveInfo> courseList;
                Object info = data.getInfo();
                // info may be a String instead of a list, and both that and null count as no
                // results. For example, a response whose info is a message string leaves
                // classroomList empty and clears any rows shown before.
                if (info instanceof String || info == null) {
                    courseList = new ArrayList<>();
                } else {
                    courseList = (List<LiveInfo>) info;
                }
                classroomList.clear();
                classroomList.addAll(courseList);
                adapter.notifyDataSetChanged();
            }
        });
        String area = CommonUtils.getArea();
        // The arguments, in order, are the user id or null, this fragment's typeId, the fixed
        // values 1 and 3, the BABY_CLASS string and the area from CommonUtils.
        apiService.getClassroomList(userProfile == null ? null : userProfile.getId(), typeId, 1, 3, "BABY_CLASS", area);
    }
}
