// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat client. Sign-in checks the name and password against {@link ChatStandInSettings} and
 * reports the outcome on the main thread, as the real client reports from its own thread.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        final boolean accepted = username != null && !username.isEmpty()
                && password != null && ChatStandInSettings.PASSWORDS.contains(password);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (accepted) {
                    currentUser = username;
                    callback.onSuccess();
                } else {
                    callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid user name or password");
                }
            }
        });
    }

    /** @param unbindToken whether the push token is dropped too (the stand-in has none) */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Stand-in for the server ending the session (e.g. {@link EMError#USER_LOGIN_ANOTHER_DEVICE}):
     * the account is signed out and every connection listener hears the code.
     */
    public void disconnect(int errorCode) {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
