// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

/**
 * Audio/video calls. An incoming call is announced by a broadcast with
 * {@link #getIncomingCallBroadcastAction()} and the extras "from" (caller) and "type"
 * ("video" or "voice"); {@link #raiseIncomingCall} sends it.
 */
public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.hyphenate.action.incomingcall";

    EMCallManager() {
    }

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    /** Stand-in for the server ringing this client: broadcasts the call inside the app. */
    public void raiseIncomingCall(Context context, String from, String type) {
        Intent intent = new Intent(INCOMING_CALL_ACTION)
                .setPackage(context.getPackageName())
                .putExtra("from", from)
                .putExtra("type", type);
        context.sendBroadcast(intent);
    }

    /** Takes the ringing call (the stand-in carries no audio or video). */
    public void answerCall() {
    }

    /** Turns the ringing call down. */
    public void rejectCall() {
    }

    /** Ends the call that was taken. */
    public void endCall() {
    }
}
