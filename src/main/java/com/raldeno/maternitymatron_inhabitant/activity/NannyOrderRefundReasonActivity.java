/*
 * Shows a read-only view of a refund application for a nanny order: the reason text and a
 * three-column grid of its pictures. loadRefundInfo asks for the application using the logged-in
 * user's id and the order passed in the "order" extra, then fills etReason and picPaths. Because
 * the adapter renders picPaths directly, the list is changed in place and then
 * notifyDataSetChanged is called.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyOrderRefundPicAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.RefundApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class NannyOrderRefundReasonActivity extends BaseActivity {

    @BindView(R.id.et_reason)
    TextView etReason;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    /**
     * Cap on picture entries. It bounds how many pictures the picker may add and decides when the
     * delete handler appends an add slot.
     */
    private static final int maxPicCount = 6;

    /**
     * Shared with picAdapter, which renders it directly. It may end with an empty string that
     * serves as the add slot.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private NannyOrderRefundPicAdapter picAdapter;
    private NannyOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_order_refund_reason);
        // The layout is set before super.onCreate so the views exist if the base class looks them
        // up there.
        super.onCreate(savedInstanceState);

        // Needs order already read from the intent, since loadRefundInfo dereferences it when a
        // user is logged in.
        loadRefundInfo();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("退单申请");

        picAdapter = new NannyOrderRefundPicAdapter(activity,picPaths,false);
        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPic.setAdapter(picAdapter);
        rvPic.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {
        order = (NannyOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void initialize() {
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only real paths are passed on, so the add slot neither counts against the limit
                // nor shows in the gallery.
                ArrayList<String> photoList = releaseResources();
                //点击跳转相册或者浏览大图
                switch (adapter.getItemViewType(position)) {
                    // View type 1 opens the picker. With 2 pictures already chosen, selectCount is
                    // 6 - 2 = 4.
                    case 1:
                        //打开相册
                        Album.album(NannyOrderRefundReasonActivity.this)
                                .title("图库")
                                .camera(true)
                                .selectCount(maxPicCount - photoList.size())
                                .start(101);
                        break;
                    // View type 2 opens the gallery on the current pictures at the tapped
                    // position. Checking is turned off, so the pictures can only be viewed.
                    case 2:
                        Album.gallery(NannyOrderRefundReasonActivity.this)
                                .checkFunction(false)
                                .checkedList(photoList)
                                .currentPosition(position)// Current item.
                                .start();
                        break;
                }
            }
        });

        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        picPaths.remove(position);
                        // Removing one of 6 pictures leaves 5 with a path last, so an empty add
                        // slot is appended. If the last entry is already empty, none is added.
                        if (picPaths.size() < maxPicCount && !isNullString(picPaths.get(picPaths.size() - 1))) {
                            picPaths.add("");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 获取图片集合
     */
    private ArrayList<String> releaseResources() {
        // Copies picPaths in order, skipping entries that isNullString flags, such as the add
        // slot.
        ArrayList<String> photoList = new ArrayList<>();
        for (String picPath : picPaths) {
            if (!isNullString(picPath)) {
                photoList.add(picPath);
            }
        }
        return photoList;
    }

    private void loadRefundInfo() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a user, the login screen opens and no request is sent.
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    RefundApplyInfo info = (RefundApplyInfo) result.getInfo();
                    // A null info leaves the screen unchanged.
                    if (info != null) {
                        //退款原因
                        etReason.setText(info.getAraRefundReason());
                        ArrayList<RefundApplyInfo.RefundImage> image = info.getNannyAppointmentRefundApplyImageDTOList();
                        if (image != null && image.size() > 0) {
                            // The server's image URLs replace the whole list, including any add
                            // slot.
                            picPaths.clear();
                            for (int k = 0; k < image.size(); k++) {
                                picPaths.add(image.get(k).getImageUrl());
                            }
                            picAdapter.notifyDataSetChanged();
                        } else {
                            // INVISIBLE hides the label but keeps its space in the layout.
                            tvPic.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
            api.refundApplySelect(user.getId(), order.getNmaoId());
        }
    }
}
