// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Chat rooms: a signed-in account may join any room id; a destroyed room tells its listeners. */
public class EMChatRoomManager {
    private final EMClient client;
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedRooms = new CopyOnWriteArraySet<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    /** Reports the outcome on the main thread; it fails when no account is signed in. */
    public void joinChatRoom(final String roomId, final EMCallBack callback) {
        final boolean signedIn = client.isLoggedInBefore();
        client.post(new Runnable() {
            @Override
            public void run() {
                if (signedIn && roomId != null) {
                    joinedRooms.add(roomId);
                    callback.onSuccess();
                } else {
                    callback.onError(EMError.USER_NOT_LOGIN, "not signed in to the chat server");
                }
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        if (roomId != null) {
            joinedRooms.remove(roomId);
        }
    }

    /** Stand-in for the room's owner closing it: members leave it and listeners hear of it. */
    public void destroyChatRoom(String roomId) {
        joinedRooms.remove(roomId);
        for (EMChatRoomChangeListener listener : listeners) {
            listener.onChatRoomDestroyed(roomId, roomId);
        }
    }
}
