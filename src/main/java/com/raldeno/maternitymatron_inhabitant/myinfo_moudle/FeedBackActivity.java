/*
 * Collects feedback text and submits it for the logged-in user. The title bar's right-hand text
 * acts as the save button. The trimmed text is rejected if it is empty or too long, and after a
 * successful request a toast is shown and the screen closes.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    private TextView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("意见反馈");
        // Kept in a field because initialize attaches the click handler to it, so it must be set
        // before initialize runs.
        rightButton = showRightText();
        rightButton.setText("保存");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so text of only spaces counts as empty and surrounding spaces do
                // not count toward the limit.
                String message = etFeedback.getText().toString().trim();
                if (isNullString(message)) {
                    ToastUtils.showShortToast(activity, "意见不能为空");
                } else {
                    // Length counts UTF-16 units, so each Chinese character counts as one: 500
                    // characters pass and 501 are rejected.
                    if (message.length() > 500) {
                        ToastUtils.showShortToast(activity, "意见反馈最多500字");
                    } else {
                        MatronApiService service = new MatronApiService(activity);
                        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                            @Override
                            public void onSuccess(ApiService api, Request request, BaseBean resultInfo) {
                                // finish is called only here in onSuccess, so the typed text stays
                                // on screen if the request does not succeed.
                                ToastUtils.showShortToast(context, "意见反馈成功");
                                finish();
                            }
                        });
                        service.addFeedBack(MaternityMatronApplicationLike.getInstance().getUser().getId(), message);
                    }
                }

            }
        });
    }
}
