// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends and hands out messages. The stand-in server has no other party, so a sent message reaches
 * no one; {@link #deliverMessages} plays the server handing messages to this client.
 */
public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Loads stored conversations into memory; the stand-in stores none. */
    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
    }

    /**
     * Stand-in for messages arriving from the server: command messages go to
     * onCmdMessageReceived, the rest to onMessageReceived, on the caller's thread.
     */
    public void deliverMessages(List<EMMessage> messages) {
        List<EMMessage> plain = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getBody() instanceof EMCmdMessageBody) {
                commands.add(message);
            } else {
                plain.add(message);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            if (!plain.isEmpty()) {
                listener.onMessageReceived(plain);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }
}
