/*
 * Shows the user's pregnancy statuses in a list with an add view in its footer, reloading the list
 * from the server on every resume. The add view is hidden once five statuses exist. Each row can
 * be deleted after confirmation, made the default, or opened for editing; deletions and default
 * changes both reload the list. After a deletion, if a selected status id is stored in
 * preferences, the new default status, or "GRAVIDA_NONE" when none remains, is broadcast so other
 * screens can update.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.PregnancyStatusManageAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PregnancyStatusManageActivity extends BaseActivity {

    @BindView(R.id.rv_pregnancy)
    RecyclerView rvPregnancy;

    private PregnancyStatusManageAdapter adapter;

    /**
     * Created once in initViews and shared with the adapter; reloads clear and refill it in place
     * rather than replacing it.
     */
    private List<InoculationUserInfo> pregnancyStatusList;

    private View addButton;

    /**
     * Set to the id removed by a successful delete and reset to empty after the follow-up
     * broadcast.
     */
    private String deletedPregnancyId = "";

    public static void startActivityByMethod(Context context) {
        context.startActivity(new Intent(context, PregnancyStatusManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pregnancy_status_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("孕期状态");
        pregnancyStatusList = new ArrayList<>();
        adapter = new PregnancyStatusManageAdapter(activity, pregnancyStatusList);
        // Inflated without a parent and set as the adapter's footer, so the add view sits after
        // the last status row.
        View header = LayoutInflater.from(activity).inflate(R.layout.layout_foot_pregnancy_status_manage, null);
        addButton = header.findViewById(R.id.tv_foot_add);
        adapter.setFooterView(header);
        rvPregnancy.setLayoutManager(new LinearLayoutManager(activity));
        rvPregnancy.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up statuses added or edited in the screens opened from
        // here.
        loadPregnancyStatusList(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below five statuses the add screen opens, using the three-argument starter when
                // the list is empty and the four-argument one otherwise. The size checked is
                // whatever the last successful load put in the list.
                if (pregnancyStatusList.size() < 5) {
                    if (pregnancyStatusList.size() == 0) {
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, false);
                    } else {
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true, null);
                    }
                } else {
                    ToastUtils.showShortToast(activity, "");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item, held final so the dialog callbacks below can use it after this
                // method returns.
                final InoculationUserInfo item = PregnancyStatusManageActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_menu_del:
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("删除孕期状态，对应的所有数据将被清空！",
                                "删除", "取消", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                // The left button confirms; the row's uii id and vis flag identify
                                // what to delete.
                                deletePregnancyStatus(item.getUiiId(), item.getVisFlag());
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                        break;
                    case R.id.tv_item_status:
                        // A "Y" flag marks the current default, so tapping it again sends no
                        // request.
                        if (!"Y".equals(item.getUiiIsDefault())) {
                            setDefaultStatus(item.getUiiId());
                        }
                        break;
                    case R.id.content:
                        // Opens the same add-and-modify screen with the existing item for editing.
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, item.getVisFlag(), false, item);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * A successful delete records the id and reloads with isDelete true, which triggers the
     * broadcast step in loadPregnancyStatusList.
     */
    private void deletePregnancyStatus(String pregnancyId, String harVisFlag) {
        MatronApiService beanService = new MatronApiService(activity);
        beanService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService request, Request response, BaseBean obj) {
                deletedPregnancyId = pregnancyId;
                loadPregnancyStatusList(true);
            }
        });
        beanService.deletePregnancyStatus(pregnancyId, harVisFlag);
    }

    private void setDefaultStatus(String pregnancyId) {
        // Needs a logged-in user; otherwise no request is made. On success a toast confirms and
        // the list reloads without broadcasting.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService beanService = new MatronApiService(activity);
            beanService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request response, BaseBean obj) {
                    ToastUtils.showShortToast(activity, "切换孕期状态成功");
                    loadPregnancyStatusList(false);
                }
            });
            beanService.setPregnancyStatusDefault(userProfile.getId(), pregnancyId);
        }
    }

    /**
     * Fetches the user's statuses and replaces the shared list. isDelete is true only after a
     * deletion and decides whether the default status is broadcast again.
     */
    private void loadPregnancyStatusList(final boolean isDelete) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService beanService = new MatronApiService(activity);
            beanService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request response, BaseBean obj) {
                    List<InoculationUserInfo> list;
                    Object ret = obj.getInfo();
                    // A null or String info is treated as an empty list, which clears the rows and
                    // shows the add view.
                    if (ret == null || ret instanceof String) {
                        list = new ArrayList<>();
                    } else {
                        list = (List<InoculationUserInfo>) ret;
                    }
                    pregnancyStatusList.clear();
                    pregnancyStatusList.addAll(list);
                    // The add view is shown only while fewer than five statuses exist: 4 keeps it,
                    // 5 hides it.
                    if (pregnancyStatusList.size() >= 5) {
                        addButton.setVisibility(View.GONE);
                    } else {
                        addButton.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Broadcasts only when a selected status id is stored; the first row flagged
                    // "Y" becomes the new selection, or null if no row is the default.
                    if (isDelete && !isNullString(PreferencesHelper.get(activity, "pregnancySelStatusId"))) {
                        InoculationUserInfo userInfo = null;
                        for (InoculationUserInfo userInfo1 : list) {
                            if ("Y".equals(userInfo1.getUiiIsDefault())) {
                                userInfo = userInfo1;
                                break;
                            }
                        }
                        deletedPregnancyId = "";
                        broadcastPregnancyStatus(userInfo);
                    }
                }
            });
            beanService.getPregnancyStatusList(userProfile.getId());
        }
    }

    private void broadcastPregnancyStatus(InoculationUserInfo userInfo) {
        Intent intent = new Intent(PregnancyStatusReceiver.action);
        // A null status sends "GRAVIDA_NONE" with an empty id, and isModifySelStatus is set true
        // on every broadcast from here.
        intent.putExtra("pregnancyStatus", userInfo == null ? "GRAVIDA_NONE" : userInfo.getVisFlag());
        intent.putExtra("pregnancyId", userInfo == null ? "" : userInfo.getUiiId());
        intent.putExtra("isModifySelStatus", true);
        sendBroadcast(intent);
    }
}
