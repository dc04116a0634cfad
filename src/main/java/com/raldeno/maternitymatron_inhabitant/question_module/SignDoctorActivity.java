/*
 * Shows a doctor's profile and a three-column grid of signing packages loaded from the server,
 * lets the user pick one, and submits a "SIGN" question order that opens the payment screen. The
 * code needs initListeners to have set doctor before onCreate calls loadSignPackages and
 * initDoctorInfo, since both read it at once. The adapter reports each pick through onTypeChange,
 * which stores selectedPackage and rewrites the expiry notice, and the submit listener later reads
 * that same field. A pay-result broadcast of type 2 closes this screen with RESULT_OK, and its
 * receiver is unregistered in onDestroy.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceTemplate;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.QianyueTypeAdapter;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SignDoctorActivity extends BaseActivity implements QianyueTypeAdapter.OnTypeChangeListener {
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qianyue)
    TextView tvQianyue;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_num_reply)
    TextView tvNumReply;
    @BindView(R.id.tv_num_listen)
    TextView tvNumListen;
    @BindView(R.id.tv_num_long)
    TextView tvNumLong;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.submit)
    View submit;

    /**
     * Doctor from the "doctor" extra; every profile field and the package request read from it, so
     * it must be set before they run.
     */
    private DoctorDetail doctor;
    /**
     * Days left on an existing signing, from "signRemainDay" and never below 0 after
     * initListeners; it pushes back the expiry date shown in onTypeChange.
     */
    private int remainDays;
    /**
     * The adapter is given this same list, so loadSignPackages adds to it and only notifies rather
     * than replacing it.
     */
    private ArrayList<ServiceTemplate> packages = new ArrayList<>();
    private QianyueTypeAdapter adapter;

    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    private PayResultReceiver payReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_signdoctor);
        super.onCreate(savedInstanceState);

        loadSignPackages();
        initDoctorInfo();

        // Listens for payment results; type 2 is the type this screen sends to OrderPayActivity,
        // and a result with that type closes the screen.
        IntentFilter filter = new IntentFilter(PayResultReceiver.ACTION);
        payReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int type = intent.getIntExtra("type", 0);
                if (type == 2) {
                    releaseResources();
                }
            }
        };
        registerReceiver(payReceiver, filter);

        // Passing null writes the notice with no date, so it appears before any package is chosen.
        onTypeChange(null);
    }

    /**
     * Hands RESULT_OK back to the caller and closes the screen once payment for this order reports
     * back.
     */
    private void releaseResources() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // 标题
        showTitleView().setText("签约专家");
    }

    @Override
    protected void initListeners() {
        doctor = (DoctorDetail) getIntent().getSerializableExtra("doctor");
        remainDays = getIntent().getIntExtra("signRemainDay", 0);
        // A negative count from the caller is treated as none, so it cannot move the expiry date
        // earlier.
        if (remainDays < 0) remainDays = 0;
    }

    @Override
    protected void initialize() {
        // Three columns, and the grid does not scroll vertically on its own.
        rv.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new QianyueTypeAdapter(activity, packages, this);
        rv.setAdapter(adapter);

        submit.setOnClickListener(new SubmitClickListener());
    }

    private void initDoctorInfo() {
        rootLayout.setPadding(0, 0, 0, 0);
        ivAvatar.setOval(true);
        try {
            String url = doctor.getHeadImage();
            // The avatar is requested at 55dp; at density 3.0 that is 165 by 165 pixels.
            float density = activity.getResources().getDisplayMetrics().density;
            imageLoader.loadImage(new ImageTask(ivAvatar, new URL(url), activity, new ImageSize((int) (density * 55), (int) (density * 55))));
        } catch (MalformedURLException e) {
            ivAvatar.setImageBitmap(null);
        }
        tvName.setText(doctor.getDoctorName());
        tvQianyue.setText("签约:" + doctor.getQdiSignCount() + "人");
        tvOrg.setText(doctor.getHospitalName());
        tvJianjie.setText(doctor.getDoctorDesc());
        tvNumReply.setText(doctor.getQdiAnswerCount());
        tvNumListen.setText(doctor.getQdiListenerCount());
        // The average reply time shows "0" when the value is null or empty.
        String md = doctor.getQdiReplyAvgHour();
        tvNumLong.setText(md == null || "".equals(md) ? "0" : md);
    }

    /**
     * The expiry date is today plus remainDays plus the package's month count. On 5 January, with
     * 10 days left and a 3-month package, adding the days gives 15 January and adding the months
     * gives 15 April. A package with zero months, such as the custom entry, shows no date.
     */
    @Override
    public void onTypeChange(ServiceTemplate t) {
        selectedPackage = t;
        String sm = "*" + "签约立即生效——截止：";
        if (selectedPackage != null && t.getSptTimes() > 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, remainDays);
            c.add(Calendar.MONTH, t.getSptTimes());
            sm += new SimpleDateFormat("yyyy年M月d日").format(c.getTime());
        }
        SpannableString span = new SpannableString(sm);
        // Only the leading "*" is coloured red.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#F46A6D")), 0, "*".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSm.setText(span);
    }

    private void loadSignPackages() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                @SuppressWarnings("unchecked")
                ArrayList<ServiceTemplate> list = (ArrayList<ServiceTemplate>) result.getInfo();
                // A null list still reaches the custom entry below, so the grid always ends with
                // that entry.
                if (list != null) {
                    packages.addAll(list);
                }
                // The custom entry has zero months and a 0.0 spec and is added after the server
                // packages, so it is last. Submitting it is refused until its month count is above
                // zero.
                packages.add(new ServiceTemplate(0, new ServiceTemplate.ServiceSpec(0.0)));
                adapter.notifyDataSetChanged();
            }
        });
        // The result arrives in onSuccess above; packages stays empty until then.
        api.questionSignPackageSettingList(doctor.getQdiDoctorId());
    }

    //保存当前选中的套餐
    private ServiceTemplate selectedPackage;

    /**
     * Checks the selection before submitting: with nothing chosen, or zero months, it only shows a
     * toast.
     */
    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (selectedPackage == null) {
                ToastUtils.showShortToast(activity, "请先选择一个套餐");
            } else if (selectedPackage.getSptTimes() <= 0) {
                ToastUtils.showShortToast(activity, "请输入自定义月份");
            } else {
                String count = null;
                // The month count is sent only for a package whose spt id isNullString flags;
                // every other package sends null as the count.
                if (isNullString(selectedPackage.getSptId())) {
                    count = selectedPackage.getSptTimes() + "";
                }
                submitOrder(selectedPackage.getSetting().getSpsId(), count);
            }
        }
    }

    /**
     * With no logged-in user it opens LoginActivity and submits nothing, so the user must tap
     * submit again after logging in.
     */
    private void submitOrder(String settingId, String buyCount) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService service = new MatronApiService(activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The order number and amount go to the payment screen with type 2, which the
                    // receiver in onCreate matches to close this screen after payment.
                    QuestionOrder order = (QuestionOrder) result.getInfo();
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    intent.putExtra("orderId", order.getQoOrderNo());
                    intent.putExtra("type", 2);
                    intent.putExtra("useMoney", order.getQoMoney());
                    startActivity(intent);
                }
            });
            service.submitQuestionOrder(user.getId(), "SIGN", settingId, buyCount);
        }
    }
}
