/*
 * Shows the "preparing for pregnancy" state: it loads the saved status for the current user, works
 * out a cycle day count from the menstruation data, and sets the label and ring background to
 * match. initViews starts two wave animations and starts the load only when the host MainActivity
 * says the status is GRAVIDA_PREPARE. The network callback fills pregnancyStatusInfo and
 * inoculationReadyDto, and onViewClicked reads both. Until that callback has run, every click is
 * ignored. onDestroyView stops the animations that initViews started.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.MenstruationInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.WaveView;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.CaluctationResultActivity;

public class PregnancyPrepareFragment extends BaseSwitchPregnancyFragment {


    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_pregnancy_ing)
    TextView tvPregnancyIng;
    @BindView(R.id.tv_time_msg)
    TextView tvTimeMsg;
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.wv1)
    WaveView wv1;
    @BindView(R.id.wv2)
    WaveView wv2;

    /**
     * Null until the details request succeeds; onViewClicked uses it as the gate for all click
     * handling.
     */
    private InoculationUserInfo pregnancyStatusInfo;
    /**
     * Menstruation data from pregnancyStatusInfo; it can stay null even after a successful load,
     * and then the day label and the cycle calculation are skipped.
     */
    private MenstruationInfo inoculationReadyDto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate is called.
        setContentView(R.layout.fragment_pregnancy_prepare);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        wv1.startAnimator();
        wv2.startAnimator();
        final FragmentActivity activity = getActivity();
        // Any other host activity or status leaves pregnancyStatusInfo null, so the screen shows
        // no data and ignores its buttons.
        if (activity instanceof MainActivity && "GRAVIDA_PREPARE".equals(((MainActivity) activity).pregnancyStatus)) {
            loadPregnancyStatus(((MainActivity) activity).pregnancyStatusId);
        }
        playShortVideo((String) null);

    }

    private void loadPregnancyStatus(String pregnancyStatusId) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user no request is made, and the fragment stays in its unloaded state.
        if (userProfile != null) {
            MatronApiService matronApiService = new MatronApiService(getContext());
            // The listener is registered before getPregnancyStatusDetails is called, so the
            // response always has a handler.
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    pregnancyStatusInfo = (InoculationUserInfo) result.getInfo();
                    inoculationReadyDto = pregnancyStatusInfo.getInoculationUserReadyDTO();
                    if (inoculationReadyDto != null) {
                        tvCalender.setText(inoculationReadyDto.getUirLastMenstruationTime());


                        // The result picks one of four displays. A value above 0 is shown as that
                        // number followed by the day suffix, for example 5 becomes "5天". A value
                        // of 0 or -1 shows one of two fixed labels and switches to the other
                        // background. Any other negative value leaves the label empty.
                        long pt = new PregnancyCalculator().rangePrDays(inoculationReadyDto.getUirMenstruationDay(), inoculationReadyDto.getUirMenstruationInterval(), inoculationReadyDto.getUirLastMenstruationTime());

                        if (pt > 0) {
                            rlTime.setBackgroundResource(R.mipmap.huan);
                            // The extra message line is shown only alongside a positive count and
                            // is hidden in every other case.
                            tvMsg.setVisibility(View.VISIBLE);

                            tvDay.setText(pt + "天");
                        } else {
                            rlTime.setBackgroundResource(R.mipmap.plq_huan);
                            tvMsg.setVisibility(View.GONE);
                            if (pt == 0) {
                                tvDay.setText("排卵期");
                            } else if (pt == -1) {
                                tvDay.setText("排卵日");
                            } else {
                                tvDay.setText("");
                            }
                        }
                    }
                    // The parent is notified even when inoculationReadyDto is null, as long as it
                    // is a PregnancyStatusFragment.
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof PregnancyStatusFragment) {
                        ((PregnancyStatusFragment) fragment).getScrollXY();
                    }


                }
            });
            matronApiService.getPregnancyStatusDetails(userProfile.getId(), pregnancyStatusId);
        }
    }


    @Override
    public void setSwitchUI() {
        // statusList comes from the superclass; with exactly one status the switch label is blank,
        // and a tap opens the edit screen instead of the popup.
        tvSwitch.setText(statusList.size() == 1 ? "" : "切换");
    }

    @Override
    public void onDestroyView() {
        // Stops the wave animations started in initViews.
        super.onDestroyView();
        wv1.clearAnimator();
        wv2.clearAnimator();
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.tv_modify, R.id.tv_switch, R.id.rl_time, R.id.tv_pregnancy_ing})
    public void onViewClicked(View view) {
        if (pregnancyStatusInfo != null) {

            switch (view.getId()) {
                case R.id.tv_modify:
                    // Opens the edit screen for the current GRAVIDA_PREPARE status, with the
                    // loaded info passed along.
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), "GRAVIDA_PREPARE", false, pregnancyStatusInfo);

                    break;
                case R.id.tv_switch:
                    if (statusList.size() == 1) {
                        AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), "GRAVIDA_PREPARE", false, pregnancyStatusInfo);
                    } else {
                        // The popup is anchored to the calendar text view.
                        showSwitchPopup(tvCalender);
                    }
                    break;
                case R.id.rl_time:
                    if (inoculationReadyDto == null) {
                        break;
                    }
                    // The cycle calculation uses the same three inputs as the day count; if it
                    // returns null, nothing is opened.
                    PregnancyCalculator.CycleDates cycleDates = new PregnancyCalculator().rangePrCalulator(inoculationReadyDto.getUirMenstruationDay(), inoculationReadyDto.getUirMenstruationInterval(), inoculationReadyDto.getUirLastMenstruationTime());

                    if (cycleDates != null) {
                        Intent intent = new Intent(getContext(), CaluctationResultActivity.class);
                        // The result screen gets ready-made dates, so it is told not to calculate
                        // again.
                        intent.putExtra("needCaluctation", false);
                        intent.putExtra("calculatorResult", cycleDates);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_pregnancy_ing:
                    // The same edit screen is opened with the GRAVIDA_PREGNANT status and the
                    // loaded info, which moves the user from preparing to pregnant.
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), "GRAVIDA_PREGNANT", false, pregnancyStatusInfo);
                    break;
            }
        }
    }
}
