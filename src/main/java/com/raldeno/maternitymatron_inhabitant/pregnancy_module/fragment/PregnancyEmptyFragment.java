/*
 * Shows a placeholder pregnancy screen for when there is no status to show. It sizes a header
 * image and a three-column grid of status choices to the screen width, then starts two requests.
 * One fills the header from a remote image list, and the other puts at most three statuses into
 * the grid. Tapping a status or the login text sends a logged-out user to login. A logged-in user
 * who taps a status opens the add/modify status screen. The grid's adapter and its backing list
 * are created in initViews, and both request callbacks and the click listener rely on them.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.CarouselImage;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.PregnancyEmptyStatusAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PregnancyEmptyFragment extends BaseSwitchPregnancyFragment {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    private PregnancyEmptyStatusAdapter statusAdapter;
    /**
     * Backing list shared with statusAdapter; it is refilled in place so the adapter keeps
     * pointing at the same instance.
     */
    private List<VaccinationVisit> statusList2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate so it is already in place when the
        // superclass's onCreate runs.
        setContentView(R.layout.fragment_pregnancy_empty);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams layoutParams = ivBackground.getLayoutParams();
        if (layoutParams != null) {
            // Keeps a 320:185 aspect ratio against screen width, e.g. width 1080 gives
            // 1080*185/320 = 624 px (integer division drops the .375).
            layoutParams.height = (ScreenUtils.getWidth(getContext()) * 185) / 320;
            ivBackground.setLayoutParams(layoutParams);
        }
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) rvStatus.getLayoutParams();
        if (constraintLayoutParams != null) {
            // Starts the grid part-way down the header, e.g. width 1080 gives a 411 px top margin,
            // so the grid overlaps the lower part of the 624 px image.
            constraintLayoutParams.topMargin = (ScreenUtils.getWidth(getContext()) * 122) / 320;
            rvStatus.setLayoutParams(constraintLayoutParams);
        }
        UserProfile info = MaternityMatronApplicationLike.getInstance().getUser();
        // The login prompt is shown only when no user profile is stored.
        if (info != null) {
            tvLogin.setVisibility(View.GONE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PregnancyStatusFragment) {
            ((PregnancyStatusFragment) parentFragment).getScrollXY();
        }

        // The adapter and list must exist before initListeners attaches the click handler and
        // before either request callback touches them.
        statusList2 = new ArrayList<>();
        statusAdapter = new PregnancyEmptyStatusAdapter(getContext(), statusList2);
        rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvStatus.setAdapter(statusAdapter);
        releaseResources();
        playShortVideo((String) null);
        initialize();
    }

    /**
     * Requests the status names and copies the first few into the grid.
     */
    private void initialize() {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                Object o = response.getInfo();
                List<VaccinationVisit> items;
                // A null or String payload is treated as no data, so the grid is emptied rather
                // than the cast failing.
                if (o == null || o instanceof String) {
                    items = new ArrayList<>();
                } else {
                    items = (ArrayList) o;
                }
                // Show at most three statuses
                int size = 3;
                if (items.size() <= size) {
                    size = items.size();
                }
                // Clearing and re-adding keeps the adapter's list reference valid, and
                // notifyDataSetChanged then redraws all cells.
                statusList2.clear();
                statusList2.addAll(items.subList(0, size));
                statusAdapter.notifyDataSetChanged();
            }
        });
        apiService.getPregnancyStatusName(true);
    }

    @Override
    protected void initListeners() {
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfile info = MaternityMatronApplicationLike.getInstance().getUser();
                VaccinationVisit statusName = (VaccinationVisit) adapter.getItem(position);
                // A logged-out user is sent to login instead, because adding a status needs an
                // account.
                if (info == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // The tapped status's visFlag picks which status form opens; false is passed
                    // as the method's third argument.
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), statusName.getVisFlag(), false);
                }
            }
        });
    }

    @Override
    public void setSwitchUI() {

    }

    /**
     * Fetches the image list for the "HEALTH_LIFE" key and loads only the first entry into the
     * header. The R.mipmap.jksh_bj resource is passed as a fallback.
     */
    private void releaseResources() {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                Object o = response.getInfo();
                // A null or String payload leaves the header as it is.
                if (o == null || o instanceof String) {
                    return;
                }
                List<CarouselImage> list = (List<CarouselImage>) o;
                if (list.size() > 0) {
                    NetImageLoader.getInstance().loadImageFromNet(getContext(), ivBackground, list.get(0).getImageUrl(), R.mipmap.jksh_bj);
                }
            }
        });
        apiService.getCommonImageList(false, "HEALTH_LIFE");
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        // Only tv_login is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

}
