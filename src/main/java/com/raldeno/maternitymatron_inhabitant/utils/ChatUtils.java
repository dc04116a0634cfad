/*
 * Logs the user into the Hyphenate chat client and wires the app into it. On a successful login it
 * caches the user's own nickname and avatar, loads groups and conversations, and registers a
 * connection listener and a message listener, plus an incoming-call receiver on the application
 * context. The message listener copies each sender's nickname and avatar attributes into
 * ChatUserStore. The connection listener reacts to being logged in on another device: it clears
 * local user data and asks the user to log in again or go back to the main screen. logout removes
 * only the message listener.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.raldeno.maternitymatron_inhabitant.videochat.IncomingVideoCallReceiver;
import com.cyrevo.framework.ActivityUtils;

import java.util.List;

public class ChatUtils {

    /**
     * One instance is shared by all logins and keeps the context from the first login that created
     * it. Later logins remove it and add it back, so it is registered only once.
     */
    private static ChatConnectionListener connectionListener;
    /**
     * Holds the application context the call receiver was registered on. It is compared by
     * identity, so the receiver is registered at most once for that context.
     */
    private static Context callReceiverHost;

    /**
     * Returns at once and reports no result to the caller. Errors and progress are only logged.
     * ChatUserStore providers are set up before the SDK login starts.
     */
    public static void login(final Context context, final String username, String password) {
        ChatUserStore.setEaseUIProviders();
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // If no profile is cached, the user's own nickname and avatar are not stored, but
                // the rest of the setup still runs.
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user != null) {
                    ChatUserStore.saveNickname(username, user.getNickName());
                    ChatUserStore.saveAvatar(username, user.getUHeadImage());
                }
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                Log.e("chatUtils", "登录聊天系统成功");
                // Removing before adding stops a second login from registering the same listener
                // twice.
                if (connectionListener != null) {
                    EMClient.getInstance().removeConnectionListener(connectionListener);
                } else {
                    connectionListener = new ChatConnectionListener(context);
                }
                EMClient.getInstance().addConnectionListener(connectionListener);

                EMClient.getInstance().chatManager().addMessageListener(messageListener);

                //注册来电广播接收器
                IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
                // Uses the application context so the receiver is not tied to the lifetime of the
                // calling screen. It is registered once per application, so a later login does not
                // make one incoming call open several screens.
                Context application = context.getApplicationContext();
                // Only the first login on an application context registers a receiver. Later
                // logins skip it because the stored context is the same object.
                if (callReceiverHost != application) {
                    callReceiverHost = application;
                    application.registerReceiver(new IncomingVideoCallReceiver(), callFilter);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("chatUtils", s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("chatUtils", s);

            }
        });
    }

    /**
     * Incoming messages stop updating the nickname and avatar cache. The connection listener and
     * the call receiver stay registered.
     */
    public static void logout() {
        EMClient.getInstance().logout(false);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Values found on received messages are cached under the sender's name.
     */
    private static EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                String fromUserName = message.getFrom();
                // Missing attributes default to "", and empty values are skipped, so an earlier
                // cached value is kept. For example, a message with an avatar but no nickname
                // updates only the avatar.
                String nickname = message.getStringAttribute("nickname", "");
                String avatarUrl = message.getStringAttribute("avatarURLPath", "");
                if (!TextUtils.isEmpty(nickname))
                    ChatUserStore.saveNickname(fromUserName, nickname);
                if (!TextUtils.isEmpty(avatarUrl))
                    ChatUserStore.saveAvatar(fromUserName, avatarUrl);
            }
        }

        // Command, read, delivery and change events are ignored.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Turns a "logged in on another device" disconnect into a prompt shown on the main thread.
     */
    private static class ChatConnectionListener implements EMConnectionListener {
        private Handler handler;
        private Context context;

        private ChatConnectionListener(final Context context) {
            this.context = context;
            // The Handler is bound to the context's main looper, so the dialog code below runs on
            // the UI thread whichever thread onDisconnected is called on.
            handler = new Handler(context.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // What 0 means the account was logged in elsewhere. Local user data is
                        // cleared and the pregnancy status broadcast is sent before any check for
                        // an activity. If no activity is on top, the data is still cleared but no
                        // dialog appears.
                        case 0:
                            CommonUtils.cearUserInfo(context);
                            CommonUtils.cearLog(context);
                            CommonUtils.removePregnancyStatus(context);
                            context.sendBroadcast(new Intent(PregnancyStatusReceiver.action).putExtra("isModifySelStatus", true));
                            final Activity lastActivity = ActivityUtils.getLastActivity();
                            if (lastActivity == null) return;
                            final AlertDialog.Builder builder = new AlertDialog.Builder(lastActivity);
                            final View view = LayoutInflater.from(lastActivity).inflate(R.layout.layout_chat_dialog, null);
                            // The dialog is created before builder.setView runs, so the view is
                            // put on the dialog by dialog.setView.
                            final AlertDialog dialog = builder.create();
                            builder.setView(view);
                            dialog.setView(view);
                            // With both cancel paths turned off, the dialog closes only through
                            // its two buttons.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            TextView btnOk = (TextView) view.findViewById(R.id.btn_ok);
                            btnOk.setText("重新登录");
                            // MainActivity is started on its first tab and LoginActivity after it,
                            // so the login screen sits on top of the main screen.
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mainIntent = new Intent(context, MainActivity.class);
                                    mainIntent.putExtra("act", "toFirstTab");
                                    // A non-Activity context cannot start an activity without
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    if (!(context instanceof Activity)) {
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    }
                                    context.startActivity(mainIntent);

                                    //进入登陆页面
                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                    if (!(context instanceof Activity)) {
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    }
                                    context.startActivity(loginIntent);

                                    dialog.dismiss();
                                }
                            });
                            // If the top activity is MainActivity, the running instance is
                            // switched to tab 0 and no new activity is started. Otherwise
                            // MainActivity is launched with the same first-tab extra.
                            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Activity activity = ActivityUtils.getActivityByClass(MainActivity.class);
                                    if (lastActivity instanceof MainActivity) {
                                        if (activity != null) {
                                            ((MainActivity) activity).selTab(0);
                                        }

                                        dialog.dismiss();
                                    } else {
                                        Intent mainIntent = new Intent(context, MainActivity.class);
                                        mainIntent.putExtra("act", "toFirstTab");
                                        if (!(context instanceof Activity)) {
                                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        }
                                        context.startActivity(mainIntent);

                                        dialog.dismiss();
                                    }
                                }
                            });

                            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                            tvContent.setText("您的账号已在其他设备登录！");
                            dialog.show();
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {
            // Only USER_LOGIN_ANOTHER_DEVICE leads to any action. A removed user and a disconnect
            // while a network is available fall into empty branches.
            if (error == EMError.USER_REMOVED) {
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // 显示帐号在其他设备登录
                handler.sendEmptyMessage(0);
            } else if (NetUtils.hasNetwork(context)) {
            }
        }
    }
}
