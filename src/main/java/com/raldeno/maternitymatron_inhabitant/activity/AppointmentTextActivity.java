/*
 * Shows the booking text for one hospital as a list header, with that hospital's advert items
 * below it. The hospital id comes from the "id" intent extra. One hospitalGH request fills both
 * the header and the list.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.AppointmentTextAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.AreaInfo;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTextActivity extends BaseActivity{
    @BindView(R.id.rv_appointment_text)
    RecyclerView rvAppointmentText;
    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps seeing the
     * same list.
     */
    private List<AreaInfo.AdItem> advertises = new ArrayList<>();
    private AppointmentTextAdapter adapter;
    private TextView headerText  ;
    private String hospitalId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appointment_text);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("预约挂号");

        adapter = new AppointmentTextAdapter(activity,R.layout.item_image_title,advertises);
        rvAppointmentText.setLayoutManager(new LinearLayoutManager(activity));
        // Inflated without a parent and added as the adapter's header, so it sits above the advert
        // rows and scrolls with them; headerText keeps a reference so the response can fill it.
        View header=  LayoutInflater.from(activity).inflate(R.layout.item_text_head,null );
        headerText = ((TextView)header.findViewById(R.id.tv_item_content));
        adapter.addHeaderView(header);
        rvAppointmentText.setAdapter(adapter);
        releaseResources();
    }

    /**
     * Sends whatever hospitalId holds when it is called; that field is only set in initListeners
     * from the "id" extra.
     */
    private void releaseResources() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess( ApiService api,  Request request, BaseBean result) {
                AreaInfo areaInfo = (AreaInfo) result.getInfo();
                headerText.setText(areaInfo.getGhText());
                advertises.clear();
                // Each response replaces the previous items instead of adding to them.
                advertises.addAll(areaInfo.getAdvertise());
                adapter.notifyDataSetChanged();

            }
        });
        api.hospitalGH(hospitalId);
    }

    @Override
    protected void initListeners() {
        hospitalId=getIntent().getStringExtra("id");
    }

    @Override
    protected void initialize() {
    }


}
