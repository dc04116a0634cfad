/*
 * Creates a growth-space album from a title and description, or edits the album whose id comes in
 * the "albumId" extra, prefilled from the serialized "albumBean" extra. The sync and share options
 * are shown only when creating; checking share also checks sync, and unchecking sync clears share.
 * Submitting checks login and both fields, then calls createAlbum or uploadAlbum. On success it
 * broadcasts AlbumChangeReceiver.ACTION, returns RESULT_OK and, after a create, opens
 * GrowthUploadPhotoActivity for the new album.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AlbumInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 成长空间新建相册 创建相册 编辑相册
 */

public class CreateGrowthAlbumActivity extends BaseActivity {

    @BindView(R.id.et_album_title)
    EditText etAlbumTitle;
    @BindView(R.id.et_album_des)
    EditText etAlbumDes;
    @BindView(R.id.cb_synchronization)
    CheckBox cbSynchronization;
    @BindView(R.id.cb_share)
    CheckBox cbShare;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llContainer;
    /**
     * Empty for a new album; set from the intent in initListeners, which must run before initViews
     * because initViews branches on it.
     */
    private String albumId;
    private AlbumInfo albumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is in place when the base class setup
        // runs.
        setContentView(R.layout.activity_create_growth_album);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        if (isNullString(albumId)) {
            showTitleView().setText("新建相册");
            llContainer.setVisibility(View.VISIBLE);
        } else {
            showTitleView().setText("编辑相册");
            // Read only when editing; supplies the values to prefill.
            albumBean = (AlbumInfo) getIntent().getSerializableExtra("albumBean");
            llContainer.setVisibility(View.GONE);
            releaseResources();
        }
    }

    /**
     * Prefills the title, with the cursor at its end, and the description from albumBean; with no
     * albumBean the fields stay empty.
     */
    private void releaseResources() {
        if (albumBean == null) {

        } else {
            etAlbumTitle.setText(albumBean.getGsaTitle());
            etAlbumTitle.setSelection(albumBean.getGsaTitle().length());
            etAlbumDes.setText(albumBean.getGsaDesc());
        }
    }

    @Override
    protected void initListeners() {
        albumId = getIntent().getStringExtra("albumId");
    }

    @Override
    protected void initialize() {
        cbShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    cbSynchronization.setChecked(true);
            }
        });
        cbSynchronization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b)
                    cbShare.setChecked(false);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            // Both fields are trimmed, so input of only spaces counts as empty.
            String title = etAlbumTitle.getText().toString().trim();
            if (isNullString(title)) {
                ToastUtils.showShortToast(activity, "请输入相册标题");
            } else {
                String des = etAlbumDes.getText().toString().trim();

                if (isNullString(des)) {
                    ToastUtils.showShortToast(activity, "请输入相册描述");
                } else {
                    MatronApiService service = new MatronApiService(activity);
                    // One callback serves both create and edit, telling them apart by albumId.
                    service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                        @Override
                        public void onSuccess(ApiService service, Request request, BaseBean data) {
                            if (isNullString(albumId))
                                ToastUtils.showShortToast(context, "创建成功");
                            else
                                ToastUtils.showShortToast(context, "编辑成功");
                            Intent intent = new Intent();
                            intent.setAction(AlbumChangeReceiver.ACTION);
                            sendBroadcast(intent);
                            Intent intent1 = new Intent();
                            // The caller gets RESULT_OK with "result" set to 1.
                            intent1.putExtra("result", 1);
                            setResult(RESULT_OK, intent1);
                            // After a create, data.getInfo() holds the new album id, passed on
                            // with isCreate true and the sync choice as isSyn.
                            if (isNullString(albumId)) {
                                Intent intent2 = new Intent(context, GrowthUploadPhotoActivity.class);
                                intent2.putExtra("albumId", (String) data.getInfo());
                                intent2.putExtra("isCreate", true);
                                intent2.putExtra("isSyn", cbSynchronization.isChecked());
                                startActivity(intent2);
                            }
                            // Finishes in both cases, after starting the upload screen when
                            // creating.
                            finish();
                        }
                    });
                    // Editing sends only id, title and description; the sync and share choices
                    // apply to creation alone.
                    if (isNullString(albumId))
                        service.createAlbum(user.getId(), title, des, cbSynchronization.isChecked(), cbShare.isChecked());
                    else
                        service.uploadAlbum(albumId, title, des);
                }
            }
        }
    }
}
