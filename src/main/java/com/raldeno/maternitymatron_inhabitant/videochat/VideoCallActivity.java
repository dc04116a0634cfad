/*
 * Shows one side of a video call made through the Hyphenate call manager. The intent's username
 * and isComingCall decide the first screen: an incoming call shows an answer button, while an
 * outgoing call only waits. Answering marks the call as connected and starts the timer. hangup
 * later chooses between ending and rejecting from isInCall and isComingCall, then closes the
 * screen.
 */
package com.raldeno.maternitymatron_inhabitant.videochat;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

/**
 * 视频通话页面：来电(isComingCall)时可接听或拒绝，接听后计时，挂断后关闭
 */
public class VideoCallActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCallName;
    private TextView tvCallState;
    private Chronometer chCallTime;
    private View btnAnswer;
    private View btnHangup;

    private String username;//对方账号
    private boolean isComingCall;//是否是来电
    private boolean isInCall;//是否已接通

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups the base class makes there
        // find their views.
        setContentView(R.layout.activity_video_call);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // initViews reads these two fields, so they must be filled before it runs.
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
    }

    @Override
    protected void initViews() {
        tvCallName = (TextView) findViewById(R.id.tv_call_name);
        tvCallState = (TextView) findViewById(R.id.tv_call_state);
        chCallTime = (Chronometer) findViewById(R.id.ch_call_time);
        btnAnswer = findViewById(R.id.btn_call_answer);
        btnHangup = findViewById(R.id.btn_call_hangup);
        tvCallName.setText(username);
        if (isComingCall) {
            tvCallState.setText("邀请你进行视频通话");
            btnAnswer.setVisibility(View.VISIBLE);
        } else {
            tvCallState.setText("正在等待对方接受邀请");
            btnAnswer.setVisibility(View.GONE);
        }
        chCallTime.setVisibility(View.GONE);
    }

    @Override
    protected void initialize() {
        btnAnswer.setOnClickListener(this);
        btnHangup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call_answer://接听
                EMClient.getInstance().callManager().answerCall();
                isInCall = true;
                tvCallState.setText("通话中");
                btnAnswer.setVisibility(View.GONE);
                chCallTime.setVisibility(View.VISIBLE);
                // Setting the base to now makes the chronometer count from 00:00 at the moment of
                // answering.
                chCallTime.setBase(SystemClock.elapsedRealtime());
                chCallTime.start();
                break;
            case R.id.btn_call_hangup://挂断或拒绝
                hangup();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        hangup();
    }

    private void hangup() {
        // An answered call or an outgoing call is ended; an incoming call that was never answered
        // is rejected.
        if (isInCall || !isComingCall) {
            EMClient.getInstance().callManager().endCall();
        } else {
            EMClient.getInstance().callManager().rejectCall();
        }
        // stop also works when the timer never started, as when a call is rejected.
        chCallTime.stop();
        finish();
    }
}
