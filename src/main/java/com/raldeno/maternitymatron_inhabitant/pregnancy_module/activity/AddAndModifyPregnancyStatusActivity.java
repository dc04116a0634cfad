/*
 * Lets the user pick a pregnancy status from a horizontal carousel that wraps around without end,
 * and edit it in a form fragment that matches the chosen status. Launch extras set the mode: the
 * status flag to show first, add versus modify with a prior record, and whether the screen was
 * opened from the home flow. Status names load from the server into a shared list, rotated so the
 * chosen flag comes first. Each carousel change or tap swaps the fragment under the carousel. The
 * Save text button hands the commit to the current fragment, and back from the home flow returns
 * to MainActivity with a change flag.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DSVOrientation;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.InfiniteScrollAdapter;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform.ScaleTransformer;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.AddPregnancyStatusAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.SetPregnancyBabyFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.SetPregnancyInFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.SetPregnancyPreFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.BasePregnancyStatusFragment;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.ArrayList;
import java.util.List;

public class AddAndModifyPregnancyStatusActivity extends BaseActivity {


    @BindView(R.id.dsv_status)
    DiscreteScrollView dsvStatus;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Wraps the real adapter so positions repeat without end; raw positions from it must be
     * reduced modulo statusList.size() before indexing.
     */
    private InfiniteScrollAdapter<BaseViewHolder> statusAdapter;
    /**
     * Backing list shared with the wrapped adapter; populateStatuses changes it in place, and the
     * adapter shows the new items after notifyDataSetChanged.
     */
    private List<VaccinationVisit> statusList = new ArrayList<>();
    /**
     * Form fragment for the current status; it stays null until a known flag is selected, and Save
     * does nothing while it is null.
     */
    private BasePregnancyStatusFragment statusFragment;
    /**
     * Flag of the status to show first; it defaults to GRAVIDA_PREGNANT when the launch extra is
     * missing or empty.
     */
    private String selFlag;
    public boolean addMode;
    /**
     * Read from the intent only in modify mode, so it stays null when adding.
     */
    public InoculationUserInfo preStatus;
    public boolean home;
    public boolean nullStatusFlag;

    /**
     * Opens in add or modify mode for the given flag; in modify mode, item supplies the record id
     * that is passed on save.
     */
    public static void startActivityByMethod(Context context, String baseFlag, boolean isAdd, InoculationUserInfo item) {
        Intent intent = new Intent(context, AddAndModifyPregnancyStatusActivity.class);
        intent.putExtra("selFlag", baseFlag);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("preStatus", item);
        context.startActivity(intent);
    }

    /**
     * Always opens in add mode with the null-status marker set; isHome decides how back behaves.
     */
    public static void startActivityByMethod(Context context, String baseFlag, boolean isHome) {
        Intent intent = new Intent(context, AddAndModifyPregnancyStatusActivity.class);
        intent.putExtra("isAdd", true);
        intent.putExtra("selFlag", baseFlag);
        intent.putExtra("isHome", isHome);
        intent.putExtra("isNullStatus", true);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs.
        setContentView(R.layout.activity_add_and_modify_pregnancy_status);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("孕期状态");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(activity.getResources().getColor(R.color.black_thr));
        dsvStatus.setOrientation(DSVOrientation.HORIZONTAL);

        dsvStatus.setItemTransitionTimeMillis(150);
        dsvStatus.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.75f)
                .build());
        dsvStatus.setSlideOnFling(true);
        // The adapter is built over the still-empty statusList, which is filled when the request
        // returns.
        statusAdapter = InfiniteScrollAdapter.wrap(new AddPregnancyStatusAdapter(activity, statusList));
        dsvStatus.setAdapter(statusAdapter);
        releaseResources();
    }

    private void releaseResources() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                Object obj = baseBean.getInfo();
                ArrayList<VaccinationVisit> list;
                // A null or String info payload is treated as an empty status list.
                if (obj == null || obj instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (ArrayList<VaccinationVisit>) obj;
                }

                // An empty result leaves the previous statusList untouched but still refreshes the
                // adapter.
                if (list.size() > 0) {
                    populateStatuses(list);
                }
                statusAdapter.notifyDataSetChanged();
            }
        });
        service.getPregnancyStatusName(true);
    }

    /***
     * 装配状态信息，确认所有状态，并将选中的状态装配到第0个位置
     */
    private void populateStatuses(ArrayList<VaccinationVisit> list) {
        statusList.clear();
        if (isNullString(selFlag)) {
            statusList.addAll(list);

        } else {
            boolean selFlagGot = false;
            int selIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                VaccinationVisit visit = list.get(i);
                // The !selFlagGot check keeps only the first match, so a later duplicate flag
                // cannot reset selIndex.
                if (!selFlagGot && selFlag.equals(visit.getVisFlag())) {
                    selFlagGot = true;
                    selIndex = i;
                }
                // Items before the match are appended at index i while selIndex is 0. The match
                // goes to index 0 and later items follow it, so the earlier items end up last.
                // Example: [A,B,C] with B selected builds [A], then [B,A], then [B,C,A]. If no
                // flag matches, the order is unchanged.
                statusList.add(i - selIndex, list.get(i));
            }

        }
    }

    @Override
    protected void initListeners() {
        // Reads the launch extras; isAdd defaults to true, so an intent without it is treated as
        // adding.
        home = getIntent().getBooleanExtra("isHome", false);
        nullStatusFlag = getIntent().getBooleanExtra("isNullStatus", false);
        selFlag = getIntent().getStringExtra("selFlag");
        addMode = getIntent().getBooleanExtra("isAdd", true);
        if (isNullString(selFlag)) {
            selFlag = "GRAVIDA_PREGNANT";
        }
        if (!addMode) {
            preStatus = (InoculationUserInfo) getIntent().getSerializableExtra("preStatus");
        }

        // From the home flow a text back button is shown instead of the arrow icon.
        if (home) {
            tvBack.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            tvBack.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initialize() {
        dsvStatus.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // adapterPosition comes from the infinite wrapper and can exceed the list size;
                // onStatusSelected reduces it.
                onStatusSelected(adapterPosition);
            }
        });
        // The click listener goes on the inner adapter, and only if that adapter is a
        // BaseQuickAdapter.
        RecyclerView.Adapter<BaseViewHolder> adapter = statusAdapter.getWrapped();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Scrolls the carousel to the tapped item and updates the form directly,
                    // without waiting for the item-changed callback.
                    dsvStatus.getLayoutManager().scrollToPosition(position);
                    onStatusSelected(position);
                }
            });
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusFragment != null) {
                    // Passes the prior record's id in modify mode and null in add mode.
                    statusFragment.commit(preStatus==null?null:preStatus.getUiiId());
                }
            }
        });

    }

    /***
     * 状态 被选中
     */
    private void onStatusSelected(int position) {
        if (statusList.size() != 0) {//列表为空时，防止 position%0
            // The modulo maps wrapped positions to real indices; with 3 statuses, raw position 7
            // maps to index 1.
            VaccinationVisit vaccinationVisit = statusList.get(position % statusList.size());
            tvStatusName.setText(vaccinationVisit.getVisName());
            // An unknown flag leaves statusFragment and the shown fragment unchanged, though the
            // name label above still updates.
            switch (vaccinationVisit.getVisFlag()) {
                case "GRAVIDA_PREPARE":
                    statusFragment = (BasePregnancyStatusFragment) toogleFragment(SetPregnancyPreFragment.class, R.id.fl_content, true);
                    break;
                case "GRAVIDA_BABY":
                    statusFragment = (BasePregnancyStatusFragment) toogleFragment(SetPregnancyBabyFragment.class, R.id.fl_content, true);
                    break;
                case "GRAVIDA_PREGNANT":
                    statusFragment = (BasePregnancyStatusFragment) toogleFragment(SetPregnancyInFragment.class, R.id.fl_content, true);
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // From the home flow, back opens MainActivity with pregnancyStatusChange set and closes
        // this screen instead of returning to the previous one.
        if (home) {
            Intent intent = new Intent(activity,MainActivity.class);
            intent.putExtra("pregnancyStatusChange", true);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls share this handler, whichever of them is visible.
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
