/*
 * Holds one VoicePlayHost and plays at most one voice at a time for bound clients reached through
 * MyBinder. play, pause, resume and stop change the current tag and the paused flag. Each change
 * is reported as a local broadcast carrying act and tag, plus maxTime or progress and restTime.
 * While a voice plays, updateTask reposts itself on the main looper every UPDATE_DELAY to
 * broadcast progress. It ends on its own when the tag is cleared or the host stops playing, and
 * pause, stop, completion and error also remove it.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrevo.framework.voice.VoicePlayHost;

/**
 * @Description: 播放声音的Service，一次只播放一段语音
 * 播放状态以广播告知(SoundReceiver.Filter, act/tag/maxTime/progress/restTime)
 */
public class VoicePlayService extends Service {

    private static final int UPDATE_DELAY = 200;//进度刷新间隔(毫秒)

    private final MyBinder binder = new MyBinder();
    /**
     * A main-looper handler, so updateTask's host calls and broadcasts run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoicePlayHost voicePlayHost;
    private String contextName;//开始播放的Activity的类名
    private String tag;//正在播放的语音标识
    private boolean paused;//是否暂停中

    public class MyBinder extends Binder {
        public VoicePlayService getService() {
            return VoicePlayService.this;
        }
    }

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once no voice is current or the host has stopped; restTime is
            // clamped, so a position of 10100 against a duration of 10000 reports 0.
            if (tag != null && voicePlayHost.isPlaying()) {
                int progress = voicePlayHost.getCurrentPosition();
                sendSound(SoundReceiver.SOUND_ACT_UPDATE, tag, new Intent()
                        .putExtra("progress", progress)
                        .putExtra("restTime", Math.max(0, voicePlayHost.getDuration() - progress)));
                handler.postDelayed(this, UPDATE_DELAY);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        voicePlayHost = new VoicePlayHost();
        voicePlayHost.setBaseVoicePlayListener(new VoicePlayHost.VoicePlayListener() {
            @Override
            public void onComplete(VoicePlayHost host) {
                handler.removeCallbacks(updateTask);
                // The tag is cleared so that getTag, and the views' syncWithService, see nothing
                // playing after completion.
                String done = tag;
                tag = null;
                if (done != null) {
                    sendSound(SoundReceiver.SOUND_ACT_COMPLETE, done, new Intent());
                }
            }

            @Override
            public void onError(VoicePlayHost host) {
                handler.removeCallbacks(updateTask);
                // An error is reported with the same PRE_FAIL action as a failed start, so the
                // view goes back to READY.
                if (tag != null) {
                    sendSound(SoundReceiver.SOUND_ACT_PRE_FAIL, tag, new Intent());
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateTask);
        voicePlayHost.release();
        super.onDestroy();
    }

    /**
     * 播放一段语音，正在播放的语音先停止
     *
     * @param contextName 开始播放的Activity的类名
     * @param tag         语音标识(ProgressBarView的viewTag)
     * @param filePath    语音地址(文件或网址)
     */
    public void play(String contextName, String tag, String filePath) {
        // Stopping first sends STOP for any previous tag, so that view resets before this one
        // starts.
        stop();
        paused = false;
        this.contextName = contextName;
        this.tag = tag;
        try {
            voicePlayHost.play(filePath);
        } catch (Exception e) {
            voicePlayHost.resetState();
            this.tag = null;
            sendSound(SoundReceiver.SOUND_ACT_PRE_FAIL, tag, new Intent());
            return;
        }
        // maxTime is the host's duration read right after play, and updateTask starts at once.
        sendSound(SoundReceiver.SOUND_ACT_PRE, tag, new Intent().putExtra("maxTime", voicePlayHost.getDuration()));
        handler.post(updateTask);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a playing host is paused; otherwise nothing happens and no PAUSE broadcast is sent.
        if (tag != null && voicePlayHost.isPlaying()) {
            handler.removeCallbacks(updateTask);
            voicePlayHost.pause();
            paused = true;
            sendSound(SoundReceiver.SOUND_ACT_PAUSE, tag, new Intent());
        }
    }

    /**
     * 继续播放暂停的语音
     */
    public void resume() {
        // Sends no broadcast itself; the reposted updateTask sends the update broadcasts from
        // which the view derives PLAYING.
        if (tag != null && paused) {
            voicePlayHost.resume();
            paused = false;
            handler.post(updateTask);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // When idle, the host is still told to stop, but no STOP broadcast is sent.
        handler.removeCallbacks(updateTask);
        String stopped = tag;
        tag = null;
        voicePlayHost.stop();
        if (stopped != null) {
            sendSound(SoundReceiver.SOUND_ACT_STOP, stopped, new Intent());
        }
    }

    /**
     * 正在播放(或暂停中)的语音标识，没有时为null
     */
    public String getTag() {
        return tag;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 开始播放的Activity的类名
     */
    public String getContextName() {
        return contextName;
    }

    /**
     * All broadcasts share the SoundReceiver.Filter action; act says what happened and tag says
     * whose voice it concerns.
     */
    private void sendSound(int act, String tag, Intent intent) {
        intent.setAction(SoundReceiver.Filter);
        intent.putExtra("act", act);
        intent.putExtra("tag", tag);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
