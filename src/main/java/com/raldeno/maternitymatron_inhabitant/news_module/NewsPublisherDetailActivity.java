/*
 * Shows the logged-in user's own publisher application: its review status, the doctor or hospital
 * details sent, and the attached images. loadPublisherDetail fetches the application and
 * showPublisherStatus fills the views from publisherInfo; the edit and cancel buttons act on that
 * same object. canEdit is cleared while onNewIntent reloads and set again when the request
 * succeeds or fails, and onClick ignores presses while it is false. Nothing is fetched or
 * cancelled when no user is logged in.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsPublisherImageAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ApplyImage;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewsPublisherDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.info_doctor)
    View infoDoctor;
    @BindView(R.id.info_hospital)
    View infoHospital;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_edit)
    Button btEdit;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.cl_sfzm)
    View clSfzm;
    /**
     * Gate for the edit and cancel buttons. It starts true, so only the reload started by
     * onNewIntent blocks presses, not the first load from onCreate.
     */
    private boolean canEdit = true;
    /**
     * Application from the last successful detail request; null before any response arrives or
     * when the server sent no info.
     */
    private DoctorApply publisherInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publisher_detail);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        // The first fetch runs after super.onCreate, once the views above are bound.
        loadPublisherDetail();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 数据刷新完成前忽略按钮点击
        canEdit = false;
        loadPublisherDetail();
    }

    @Override
    protected void initialize() {
        showTitleView().setText("申请发布资质");
        // Two-column grid for the application images that never scrolls vertically on its own.
        rv.setLayoutManager(new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @OnClick({R.id.bt_edit, R.id.bt_cancel})
    public void onClick(View view) {
        // Presses made during a reload are dropped, not queued.
        if(!canEdit){
            return;
        }

        switch (view.getId()) {
            case R.id.bt_edit:
                // Edit opens the apply screen and passes it the current application object.
                NewsPublisherApplyActivity.startActivityByMethod(this, publisherInfo);
                break;
            case R.id.bt_cancel:
                // Cancel withdraws the application through releaseResources.
                releaseResources();
                break;
        }
    }

    /**
     * 取消发布者申请
     */
    private void releaseResources() {
        // Only a logged-in user can cancel. The request sends the user id with the application's
        // apaId and closes the page on success.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user != null){
            MaternityApi maternityApi = new MaternityApi(this);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this,true) {
                @Override
                public void onSuccess(ApiService as, Request request, BaseBean result) {
                    finish();
                }
            });

            maternityApi.newsPublisherCancel(user.getId(), publisherInfo.getApaId());
        }
    }

    /**
     * 获取发布者申请信息
     */
    private void loadPublisherDetail() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user != null){
            MaternityApi maternityApi = new MaternityApi(this);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService as, Request request, BaseBean result) {
                    // 不管怎么样，都得启用编辑按钮
                    canEdit = true;
                    // The info may be null. The edit and cancel buttons are then hidden and
                    // showPublisherStatus changes nothing.
                    publisherInfo = (DoctorApply) result.getInfo();
                    if (publisherInfo == null) {
                        btEdit.setVisibility(View.GONE);
                        btCancel.setVisibility(View.GONE);
                    }
                    showPublisherStatus();
                }

                @Override
                public void onFailed(ApiService as, Request request, BaseBean result, int statusCode) {
                    // 不管怎么样，都得启用编辑按钮
                    canEdit = true;
                    super.onFailed(as, request, result, statusCode);
                }
            });

            // Requests the application for the current user's id; the callbacks above set
            // publisherInfo and enable the buttons again.
            maternityApi.getNewsPublisherDetail(user.getId());
        }
    }

    /**
     * 展示发布者审核信息
     */
    private void showPublisherStatus() {
        if (publisherInfo != null) {
            String status = publisherInfo.getApaCheckStatus();
            // The review status decides the icon, message and buttons. In review and passed both
            // hide the two buttons. Rejected shows the reason and both buttons so the user can
            // edit or withdraw. Any other status leaves these views as they were.
            if ("IN_CHECK".equals(status)) {
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.denglai, 0, 0);
                tvStatus.setText("您的申请已提交，请保持电话畅通！");
                tvRefuseReason.setText("");
                btEdit.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
            } else if ("PASS_CHECK".equals(status)) {
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tongguo, 0, 0);
                tvStatus.setText("您已获得发布者资质！");
                tvRefuseReason.setText("");
                btEdit.setVisibility(View.GONE);
                btCancel.setVisibility(View.GONE);
            } else if ("REJECT".equals(status)) {
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.jujue, 0, 0);
                tvStatus.setText("很抱歉，您没有通过发布者资质审核！");
                tvRefuseReason.setText("拒绝原因：" + publisherInfo.getApaRejectReason());
                btEdit.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.VISIBLE);
            }

            // The publish type picks which details panel is shown and filled. The doctor panel
            // reads doctorInfo, the hospital panel reads orgInfo, and any other type leaves both
            // panels unchanged.
            String type = publisherInfo.getPublishTypeFlag();
            if ("DOCTOR".equals(type)) {
                infoDoctor.setVisibility(View.VISIBLE);
                infoHospital.setVisibility(View.GONE);

                ((TextView) infoDoctor.findViewById(R.id.tv_publishTypeName)).setText(publisherInfo.getPublishTypeName());
                ((TextView) infoDoctor.findViewById(R.id.tv_apaRealName)).setText(publisherInfo.getApaRealName());
                ((TextView) infoDoctor.findViewById(R.id.tv_sexName)).setText(publisherInfo.getSexName());
                ((TextView) infoDoctor.findViewById(R.id.tv_apaBirthDay)).setText(publisherInfo.getApaBirthDay());
                ((TextView) infoDoctor.findViewById(R.id.tv_apaIdCard)).setText(publisherInfo.getApaIdCard());
                ((TextView) infoDoctor.findViewById(R.id.tv_pca)).setText(publisherInfo.getPca());
                ((TextView) infoDoctor.findViewById(R.id.tv_orgName)).setText(publisherInfo.getDoctorInfo().getPadHospital());
                ((TextView) infoDoctor.findViewById(R.id.tv_section)).setText(publisherInfo.getDoctorInfo().getPadDepartment());
                ((TextView) infoDoctor.findViewById(R.id.tv_title)).setText(publisherInfo.getDoctorInfo().getPadTitle());
            } else if ("HOSPITAL".equals(type)) {
                infoDoctor.setVisibility(View.GONE);
                infoHospital.setVisibility(View.VISIBLE);

                ((TextView) infoHospital.findViewById(R.id.tv_publishTypeName)).setText(publisherInfo.getPublishTypeName());
                ((TextView) infoHospital.findViewById(R.id.tv_orgName)).setText(publisherInfo.getOrgInfo().getPaiInstitutionName());
                ((TextView) infoHospital.findViewById(R.id.tv_pca)).setText(publisherInfo.getPca());
                ((TextView) infoHospital.findViewById(R.id.tv_apaRealName)).setText(publisherInfo.getApaRealName());
                ((TextView) infoHospital.findViewById(R.id.tv_apaMobile)).setText(publisherInfo.getOrgInfo().getPaiOperationPhone());
                ((TextView) infoHospital.findViewById(R.id.tv_sexName)).setText(publisherInfo.getSexName());
                ((TextView) infoHospital.findViewById(R.id.tv_apaBirthDay)).setText(publisherInfo.getApaBirthDay());
                ((TextView) infoHospital.findViewById(R.id.tv_apaIdCard)).setText(publisherInfo.getApaIdCard());
            }

            List<ApplyImage> list = publisherInfo.getImageList();
            // With no images the cl_sfzm section is hidden and the grid keeps whatever adapter it
            // had.
            if (list.isEmpty()) {
                clSfzm.setVisibility(View.GONE);
            } else {
                clSfzm.setVisibility(View.VISIBLE);
                // Sorts the list in place by ApplyImage.compare, so the grid shows images in that
                // order and publisherInfo's own list is reordered too.
                Collections.sort(list, new Comparator<ApplyImage>() {
                    @Override
                    public int compare(ApplyImage o1, ApplyImage o2) {
                        return o1.compare(o2);
                    }
                });

                // Sets a new adapter on every non-empty result, so a reload replaces the grid
                // contents.
                rv.setAdapter(new NewsPublisherImageAdapter(activity, list));
            }
        }
    }
}
