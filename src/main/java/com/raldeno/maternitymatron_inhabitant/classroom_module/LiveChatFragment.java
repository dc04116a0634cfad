/*
 * Extends EaseChatFragment to run a chat room whose messages also drive the host
 * LiveDetailActivity. One listener is registered in setUpView and removed in onDestroy. It caches
 * the nickname and avatar that arrive with each chat message. It turns command messages into calls
 * on the host: start the live view, close it, or update the online count. Outgoing messages are
 * stamped with the logged-in user's id, nickname and avatar and an isAnchor value of "0". A
 * destroyed room closes the live view just as a close command does, and a failed join shows a
 * toast.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUserStore;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public class LiveChatFragment extends EaseChatFragment {
    private  int index;
    //EMMessageListener 更新头像
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Attributes missing from a message default to "", and empty values are skipped, so a
            // message without a nickname or avatar leaves the entry already saved for that sender
            // untouched.
            for (EMMessage message : messages) {
                String from = message.getFrom();
                String fromNickName = message.getStringAttribute("nickname", "");
                String fromAvatar = message.getStringAttribute("avatarURLPath", "");

                if (!TextUtils.isEmpty(fromNickName)) {
                    ChatUserStore.saveNickname(from, fromNickName);
                }
                if (!TextUtils.isEmpty(fromAvatar)) {
                    ChatUserStore.saveAvatar(from, fromAvatar);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //获取直播状态
            for (EMMessage message : messages) {

                Log.e("EaseChatFragment", "onCmdMessageReceived: 透传信息" + message.getBody());

               // The body's toString text is cut down to a bare command word. When it is longer
               // than five characters, the first five and the last one are dropped, so a
               // 9-character text "abcdeXYZf" becomes "XYZ". Text of five characters or fewer is
               // matched unchanged.
               String xiug = message.getBody().toString();


               if(xiug.length()>5){
                   xiug = xiug.substring(5,xiug.length()-1);
               }

                Log.e("EaseChatFragment", "onCmdMessageReceived: xiug   "+xiug );

                // Text matching none of the three cases is ignored. Each case checks the host with
                // instanceof, which is false for null, so a command that arrives while the
                // fragment has no activity, or sits in another activity, does nothing.
                switch (xiug) {
                    case "openLiveSuccess":
                        FragmentActivity activity = getActivity();
                        if (activity instanceof LiveDetailActivity) {
                            ((LiveDetailActivity) activity).toLive();
                        }
                        break;
                    case "closeLiveSuccess":
                        FragmentActivity activity1 = getActivity();
                        if (activity1 instanceof LiveDetailActivity) {
                            ((LiveDetailActivity) activity1).toClose();
                        }
                        break;
                    case "pushOnlineTimes":
                      // A command without an online_times attribute reports 0.
                      int  online_times = message.getIntAttribute("online_times", 0);
                        FragmentActivity activity2 = getActivity();
                        if (activity2 instanceof LiveDetailActivity) {
                            ((LiveDetailActivity) activity2).setPersonNumber(online_times);
                        }
                        break;
                }
            }

        }

        // Read, delivered and changed events are received but not acted on.
        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super is discarded, and the inherited rootview field is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootview;
    }

    @Override
    protected void setUpView() {
        hideTitleBar();
        super.setUpView();

        //添加消息接收器
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        setChatFragmentListener(new EaseChatFragmentHelper() {
            // Runs on each message before it is sent and requires a logged-in user, because the
            // result of getUser() is used directly. The nickname and avatarURLPath keys set here
            // are the ones the listener reads from incoming messages.
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                //扩展消息userId,nickname和avatarURLPath
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                message.setAttribute("userId", user.getId());
                message.setAttribute("nickname", user.getNickName());
                message.setAttribute("avatarURLPath", user.getUHeadImage());
                message.setAttribute("isAnchor", "0");
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username) {


            }


            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });
    }

    @Override
    protected void joinFaile(int code, String message) {
        // The failure code and message are ignored; only a fixed short toast is shown.
        ToastUtils.showShortToast(getActivity(),"加入聊天室失败");
    }

    @Override
    protected void joinSuccess() {
        super.joinSuccess();

    }

    @Override
    public void chatRoomDestroyed(String roomId) {


        // Room destruction is handled like the closeLiveSuccess command: the host
        // LiveDetailActivity, if present, is told to close.
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveDetailActivity){
            ((LiveDetailActivity) activity).toClose();
        }
    }

    @Override
    public void memberJoined(String s) {

    }
    @Override
    public void onDestroy() {
        //移除消息接收器
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
