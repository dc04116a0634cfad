/*
 * Lets the user view and set a pregnancy status from three radio buttons, each with its own server
 * request. initListeners reads the "isNullStatus" extra into nullStatus, and initViews uses it to
 * pick either a setup layout (toolbar hidden, next and submit buttons shown) or an edit layout
 * that also fetches the saved status. Two of the buttons open a dialog to collect details before
 * submitting, while "not pregnant" submits at once. On success each submission stores that
 * button's id in checkedId, and restoreChecked returns the group to that id when a dialog is
 * cancelled or a request fails. onBackPressed then opens MainActivity in setup mode, or otherwise
 * hands an "isSuccess" result back to the caller.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.PregnancyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.AlreadyPregnantDialogFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.PregnancyDatePickerDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public class PregnancyStatusActivity extends BaseActivity {

    @BindView(R.id.sv_status)
    ScrollView svStatus;
    @BindView(R.id.rb_already_pregnant)
    RadioButton rbAlreadyPregnant;
    @BindView(R.id.rb_in_pregnant)
    RadioButton rbInPregnant;
    @BindView(R.id.rb_not_pregnant)
    RadioButton rbNotPregnant;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Id of the radio button for the last status loaded from or confirmed by the server; 0 means
     * none yet, which restoreChecked treats as "clear the group".
     */
    private int checkedId;
    /**
     * statusUpdated becomes true after any successful submission and makes onBackPressed return
     * RESULT_OK; nullStatus comes from the "isNullStatus" extra and switches the screen into setup
     * mode.
     */
    private boolean statusUpdated, nullStatus;
    private Toolbar toolbar;
    /**
     * Last status fetched by loadPregnancyStatus; stays null in setup mode because that fetch is
     * skipped, so both dialogs then open with empty defaults.
     */
    private PregnancyInfo pregnancyInfo;
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pregnancy_status);
        // The layout is set and views bound before super.onCreate; initViews and initialize
        // dereference these bound fields, so binding must already be done when those hooks run.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        toolbar = getToolbar();
        // nullStatus is only set in initListeners, so this relies on that hook having run first;
        // otherwise the flag is still false and the edit layout always shows.
        if (nullStatus) {
            toolbar.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            // The cast assumes the scroll view sits in a LinearLayout and would throw
            // ClassCastException otherwise; setup mode clears its margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) svStatus.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            svStatus.setLayoutParams(layoutParams);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            showTitleView().setText("孕期状态");
            // Only edit mode fetches the saved status, so setup mode starts with no button
            // checked.
            loadPregnancyStatus();
        }
        // Remarks load in both modes.
        loadPregnancyRemarks();
    }

    private void loadPregnancyRemarks() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                Object o = baseBean.getInfo();
                // A String, null or empty list info means no article, so the remarks are cleared.
                // Otherwise the first article's HTML content is shown.
                if (o instanceof String || o == null) {
                    tvRemarks.setText("");
                } else {
                    // Any info that is neither a String nor null is assumed to be a List of
                    // ApaArticle; another type would throw ClassCastException here.
                    List<ApaArticle> apaArticles = (List<ApaArticle>) o;
                    tvRemarks.setText(apaArticles.isEmpty() ? "" : Html.fromHtml(apaArticles.get(0).getApaContent()));
                }
            }
        });
        matronApiService.getSystemArticleForPregnant();
    }

    private void loadPregnancyStatus() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user the login screen is opened on top of this one and no request is
        // sent.
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The info is stored before the mode check so the dialogs can prefill from it.
                    pregnancyInfo = (PregnancyInfo) baseBean.getInfo();
                    if (nullStatus) {
                        return;
                    }
                    // A status other than "R", "B" or "Z" leaves checkedId unchanged, so if it is
                    // still 0 nothing gets checked; a null info or status throws
                    // NullPointerException in this switch.
                    switch (pregnancyInfo.getPregnancyStatus()) {
                        case "R":
                            checkedId = rbNotPregnant.getId();
                            break;
                        case "B":
                            checkedId = rbAlreadyPregnant.getId();
                            break;
                        case "Z":
                            checkedId = rbInPregnant.getId();
                            break;
                    }
                    if (checkedId != 0) {
                        rgStatus.check(checkedId);
                    }
                }
            });
            matronApiService.pregnantDetail(userProfile.getId());
        }
    }

    @Override
    protected void initListeners() {
        // A missing extra defaults to false, which means edit mode.
        nullStatus = getIntent().getBooleanExtra("isNullStatus", false);
    }

    @Override
    protected void initialize() {
        // Both buttons go through onBackPressed, which in setup mode opens MainActivity and
        // finishes.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The click has already checked this button, so the request is sent with no confirmation;
        // a failure reverts the group through restoreChecked.
        rbNotPregnant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNotPregnant();
            }
        });
        rbInPregnant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is prefilled with the saved childbirth date only when the saved
                // status is "Z"; for a saved status of "B", or with no info, it gets "".
                final PregnancyDatePickerDialog datePicker = PregnancyDatePickerDialog.newInstance(pregnancyInfo != null && "Z".equals(pregnancyInfo.getPregnancyStatus()) ? pregnancyInfo.getChildbirthDate() : "");
                datePicker.setListener(new PregnancyDatePickerDialog.PregnancyDateListener() {
                    @Override
                    public void leftClick(View view, String date) {
                        datePicker.dismiss();
                        // leftClick is the confirm path: it dismisses the picker and then submits
                        // the picked date.
                        selectedDate = date;
                        submitInPregnant(date);
                    }

                    @Override
                    public void rightClick(View view) {
                        // Cancelling must revert the group, because the click already checked this
                        // button before the dialog opened.
                        restoreChecked();
                        datePicker.dismiss();
                    }
                });
                datePicker.show(getSupportFragmentManager(), "PregnancyStatus");
            }
        });
        rbAlreadyPregnant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults for a fresh entry; they are replaced by the saved baby details only
                // when the saved status is "B", which assumes getBaby() is then non-null.
                String name = "", sex = "B", weeks = "", birth = "S", birthday = "";
                if (pregnancyInfo != null && "B".equals(pregnancyInfo.getPregnancyStatus())) {
                    name = pregnancyInfo.getBaby().getBiName();
                    sex = pregnancyInfo.getBaby().getBiSex();
                    weeks = pregnancyInfo.getBaby().getBiWeeks();
                    birth = pregnancyInfo.getBaby().getBiBirthMode();
                    birthday = pregnancyInfo.getBaby().getBiBirthday();
                }
                // newInstance takes birth before weeks, unlike the order of the locals above, so
                // the argument order matters.
                final AlreadyPregnantDialogFragment dioFragment = AlreadyPregnantDialogFragment.newInstance(name, sex, birth, weeks, birthday);
                dioFragment.setListener(new AlreadyPregnantDialogFragment.Listener() {
                    @Override
                    public void leftClick(View view, String name, String sex, String week, String birth, String birthday) {
                        dioFragment.dismiss();
                        submitAlreadyPregnant(name, sex, week, birth, birthday);
                    }

                    @Override
                    public void rightClick(View view) {
                        restoreChecked();
                        dioFragment.dismiss();
                    }
                });
                dioFragment.show(getSupportFragmentManager(), "PregnancyStatus");
            }
        });
    }

    /**
     * Sends baby details with pregnantBody; note that the request takes birth, sex, name,
     * birthday, weeks in that order, unlike this method's parameters.
     */
    private void submitAlreadyPregnant(String name, String sex, String weeks, String birth, String birthday) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // Recording the confirmed id here makes later cancels or failures revert to
                    // this status instead of the previous one.
                    checkedId = rbAlreadyPregnant.getId();
                    ToastUtils.showShortToast(context, "设置成功");
                    statusUpdated = true;
                    // In setup mode the screen stays open so the user leaves through the next or
                    // submit button.
                    if (!nullStatus) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                    // The selection is reverted before delegating to the base callback's failure
                    // handling.
                    restoreChecked();
                    super.onFailed(apiService, request, baseBean, errorCode);
                }
            });
            matronApiService.pregnantBody(userProfile.getId(), birth, sex, name, birthday, weeks);
        }
    }

    /**
     * Same flow as submitAlreadyPregnant, but sends only the chosen date through pregnantTodo and
     * confirms rbInPregnant.
     */
    private void submitInPregnant(String date) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    checkedId = rbInPregnant.getId();
                    ToastUtils.showShortToast(context, "设置成功");
                    statusUpdated = true;
                    if (!nullStatus) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                    restoreChecked();
                    super.onFailed(apiService, request, baseBean, errorCode);
                }
            });
            matronApiService.pregnantTodo(userProfile.getId(), date);
        }
    }

    /**
     * Same flow again, sending only the user id through pregnantPrepare and confirming
     * rbNotPregnant.
     */
    private void submitNotPregnant() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    checkedId = rbNotPregnant.getId();
                    ToastUtils.showShortToast(context, "设置成功");
                    statusUpdated = true;
                    if (!nullStatus) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                    restoreChecked();
                    super.onFailed(apiService, request, baseBean, errorCode);
                }
            });
            matronApiService.pregnantPrepare(userProfile.getId());
        }
    }

    // Puts the radio group back to the last confirmed status
    private void restoreChecked() {
        // With no confirmed status yet, clearing is the only way to undo the click.
        if (checkedId != 0) {
            rgStatus.check(checkedId);
        } else {
            rgStatus.clearCheck();
        }
    }

    @Override
    public void onBackPressed() {
        // Setup mode never returns a result: it opens MainActivity and finishes this screen.
        if (nullStatus) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else {
            // Edit mode sets RESULT_OK with "isSuccess" only after a successful submission;
            // otherwise default back handling runs with no explicit result.
            if (statusUpdated) {
                Intent intent = new Intent();
                intent.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
