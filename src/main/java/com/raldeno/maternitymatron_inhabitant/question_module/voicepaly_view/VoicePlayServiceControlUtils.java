/*
 * Acts as a lazily created singleton that binds an activity to VoicePlayService and forwards stop
 * and pause to it. onCreate binds with BIND_AUTO_CREATE. The single ServiceConnection stores the
 * service taken from the binder once it connects and clears it on disconnect. Until then, stop and
 * pause do nothing. onDestroy stops playback only when the caller's class name matches the
 * service's getContextName, then unbinds.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * @Description: 播放声音的Activity工具类
 */

public class VoicePlayServiceControlUtils {

    /**
     * Holds the one shared instance, created on the first getInstence call.
     */
    private static VoicePlayServiceControlUtils serviceConnectionUtils;
    private VoicePlayService voicePlayService;

    private ComponentName componentName; //定义:指向组件


    private VoicePlayServiceControlUtils() {

    }

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized VoicePlayServiceControlUtils getInstence() {
        // Because the method is synchronized, two threads racing here cannot each create an
        // instance.
        if (serviceConnectionUtils == null) {
            serviceConnectionUtils = new VoicePlayServiceControlUtils();
        }
        return serviceConnectionUtils;
    }

    //创建ServiceConnection对象
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's binder to be a VoicePlayService.MyBinder. Any other
            // IBinder throws ClassCastException.
            VoicePlayService.MyBinder binder = (VoicePlayService.MyBinder) service;
            voicePlayService = binder.getService();
            componentName = name;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            componentName = name;
            // Clearing the reference turns later stop and pause calls into no-ops until the
            // service reconnects.
            voicePlayService = null;
        }
    };

    /**
     * 获取连接
     *
     * @return
     */
    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /**
     * 移除VoicePlayService
     */
    public void removeVoicePayService() {
        // This drops the reference without unbinding, so stop, pause and onDestroy skip all their
        // work afterwards.
        voicePlayService = null;
    }


    /**
     * 获取VoicePlayService
     *
     * @return
     */
    public VoicePlayService getVoicePlayService() {
        return voicePlayService;
    }

    /**
     * 在Activity的OnDestroy中调用，方便释放service的资源
     *
     * @param mContext
     */
    public void onDestroy(Context mContext) {
        if (voicePlayService != null) {
            // Only the activity whose class name the service reports stops the sound, so
            // destroying any other bound activity leaves playback running.
            if (mContext.getClass().getName().equals(voicePlayService.getContextName())) {
                voicePlayService.stop();
            }
            mContext.unbindService(serviceConnection);
        }
    }


    /**
     * Activity中关于播放声音的  停止播放
     */
    public void stop() {
        if (voicePlayService != null) {
            voicePlayService.stop();
        }
    }

    /**
     * Activity中关于播放声音的  暂停播放
     */
    public void pause() {
        if (voicePlayService != null) {
            voicePlayService.pause();
        }
    }

    /**
     * 在Activity的onCreate属性里面添加
     *
     * @param mContext 上下文对象
     */
    public void onCreate(Context mContext) {
        Intent serviceIntent = new Intent(mContext, VoicePlayService.class);
        // Binding is asynchronous: getVoicePlayService returns null until onServiceConnected has
        // run.
        mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
