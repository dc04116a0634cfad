/*
 * Customizes a cn.jzvd player view. It hides a set of inherited child views after setUp, keeps a
 * title that is shown when entering full screen, and gates playback on the network type.
 * startVideo runs checkNetwork first. On a mobile connection it shows a confirm dialog and
 * returns; confirming sets the static allowNonWifiPlay flag and calls startVideo again.
 * onAutoCompletion also calls startVideo, which passes through the same network check.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.h;
import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.utils.NetworkUtils;
import com.cyrevo.framework.util.ToastUtils;

public class NoControlVideoPlayerStandard extends k {

    private String title;
    /**
     * Static, so it is shared by every instance. Once the user accepts mobile playback, no player
     * asks again while the process lives.
     */
    private static boolean allowNonWifiPlay = false;
    private boolean userInteracted;
    public NoControlVideoPlayerStandard(Context context) {
        super(context);
        aD.setVisibility(GONE);
    }

    public NoControlVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        aD.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        R_2 = 0;
        S = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        userInteracted = true;
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            // Clears the text that startWindowFullscreen filled with the title, so the title does
            // not remain after leaving that screen.
            at.setText("");
        } else if (i == R.id.back_tiny) {
            at.setText("");
        }
    }

    /**
     * Clears the same title text, then returns whatever backPress reports.
     */
    public boolean backpress() {
        at.setText("");
        return backPress();
    }

    @Override
    public void startWindowFullscreen() {
        // The only place the stored title is displayed.
        at.setText(title);
        super.startWindowFullscreen();
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // Runs after super.setUp, so these hidden states are the last applied in this call.
        J.setVisibility(GONE);
        L.setVisibility(GONE);
        K.setVisibility(GONE);
        M.setVisibility(GONE);
        N.setVisibility(GONE);
        Q.setVisibility(GONE);
        O.setVisibility(GONE);
        P.setVisibility(GONE);
        aD.setVisibility(GONE);
        userInteracted = true;
        // Takes the title from the first extra argument via toString. With no extras, the title
        // from an earlier call is kept.
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }

        // G of 2 or 3 shows at and aq, and 0 or 1 makes them invisible while keeping their layout
        // space. Any other value leaves them as they were.
        if (G == 2) {
                at.setVisibility(View.VISIBLE);
                aq.setVisibility(VISIBLE);
        }
        if (G == 0 || G == 1) {
                at.setVisibility(INVISIBLE);
                aq.setVisibility(INVISIBLE);
        }

        if (G == 3) {
                at.setVisibility(VISIBLE);
                aq.setVisibility(VISIBLE);
        }

    }

    @Override
    public void updateStartImage() {
        // az is made invisible in every branch. J is hidden only for F 3, 7 or 6; otherwise only
        // its image changes, so the GONE set in setUp stays in force.
        if (F == 3) {
            J.setVisibility(INVISIBLE);
            J.setImageResource(R.drawable.jz_click_pause_selector);
            az.setVisibility(INVISIBLE);

        } else if (F == 7) {
            J.setVisibility(INVISIBLE);
            az.setVisibility(INVISIBLE);

        }else if (F == 6) {
            J.setVisibility(View.INVISIBLE);
            J.setImageResource(R.drawable.jz_click_replay_selector);
            az.setVisibility(View.INVISIBLE);

        }else {
            J.setImageResource(R.drawable.jz_click_play_selector);
            az.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onAutoCompletion() {
        // When G is 2, completion is handled by onStateAutoComplete instead of super. In every
        // case playback is then requested again through startVideo.
        if (G == 2) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }

        //结束时
        startVideo();

    }

    @Override
    public void startVideo() {
        if(!checkNetwork()){
            return ;
        }

        // When G is 2, the player is prepared here instead of by super: texture view, audio focus,
        // keep-screen-on, data source on cn.jzvd.c, then onStatePreparing.
        if (G == 2) {
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // AUDIOFOCUS_GAIN_TRANSIENT asks for temporary focus on the music stream, with C as
            // the focus change listener.
            mAudioManager.requestAudioFocus(C, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // FLAG_KEEP_SCREEN_ON keeps the display awake while the activity window found from
            // this view's context is visible.
            h.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            cn.jzvd.c.setDataSource(T);
            cn.jzvd.c.setCurrentDataSource(h.getCurrentFromDataSource(T, U));
            cn.jzvd.c.instance().h = V;
            onStatePreparing();

        } else {

            super.startVideo();
        }

    }

    private boolean checkNetwork() {
        // Starts as true, so when allowNonWifiPlay is set the network is never queried. Only state
        // 0 makes this return false.
        boolean available = true;
        if(! allowNonWifiPlay){
            switch(NetworkUtils.getNetWorkStates(getContext())){
                case 1: 	//WIFI
                    available = true;
                    break;
                case 0:		//移动网络
                    showConfirmDialog("当前为非WIFI网络,是否继续播放?");
                    available = false;
                    break;
                case -1:	//没网
                    ToastUtils.showLongToast(getContext(),"当前没有网络,视频无法播放");
                    break;
            }
        }
        return available;
    }

    /**
     * Cancel only closes the dialog and leaves the flag false, so the next start asks again.
     * Confirm sets the flag before calling startVideo, so that call passes checkNetwork.
     */
    private void showConfirmDialog(String confirmtxt){
        ConfirmDialog confirmDialog=new ConfirmDialog(getContext());
        confirmDialog.setText(confirmtxt);
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                allowNonWifiPlay = true;
                startVideo();
            }
        });
        confirmDialog.show();
    }
}
