/*
 * Reacts to an incoming call broadcast by opening VideoCallActivity for calls whose type extra is
 * "video", but only once the Hyphenate client reports a previous login. On Android M and later,
 * camera and microphone permissions are first requested through AndPermission, and the activity is
 * started from the permission callback; earlier versions start it at once. If the permissions are
 * permanently denied, a settings dialog is shown over the most recent activity.
 */
package com.raldeno.maternitymatron_inhabitant.videochat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.cyrevo.framework.ActivityUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 视频消息接收类
 */
public class IncomingVideoCallReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a previous login, every broadcast is ignored, including video ones.
        if(!EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        // The "from" extra is passed on as the caller's username for the call screen.
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        if("video".equals(type)){
            startVideoCallOrRequestPermission(context, from);
        }
        EMLog.d("CallReceiver", "app received a incoming call");
    }

    private void startVideoCallOrRequestPermission(Context context, String username){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request uses an application context from ContextUtil, while the callback keeps
            // the broadcast's context for starting the activity; request code 102 must match the
            // checks in the callback.
            AndPermission.with(ContextUtil.getContext()).requestCode(102).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).callback(new VideoPermissionCallback(context, username)).start();
        } else {
            launchVideoCallActivity(context, username);
        }
    }

    private void launchVideoCallActivity(Context context, String username){
        // NEW_TASK is added because a receiver context is not an activity and cannot otherwise
        // start one.
        context.startActivity(new Intent(context, VideoCallActivity.class)
                .putExtra("username", username)
                .putExtra("isComingCall", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private class VideoPermissionCallback implements PermissionListener{

        Context context;
        String username;

        public VideoPermissionCallback(Context context,  String username){
            this.context = context;
            this.username = username;
        }

        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 102) {
                launchVideoCallActivity(context, username);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings dialog only appears when a denial is permanent; an ordinary denial
            // simply drops the call.
            if (AndPermission.hasAlwaysDeniedPermission(ActivityUtils.getLastActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(ActivityUtils.getLastActivity(), 102)
                        .show();
            }
        }
    }
}
