/*
 * Checks that an incoming call raised through the chat client's call manager opens
 * VideoCallActivity after ChatUtils.login, and that the screen can answer and hang up. setUp
 * grants camera and audio permissions, logs in, and runs the main looper so that the login's
 * posted work is done before any call is raised. Each test raises a call, then idles the looper
 * again so the callback can start the screen, and reads the started intents from the application.
 */
package com.raldeno.maternitymatron_inhabitant.videochat;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An incoming video call, announced by the chat service after ChatUtils.login, opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted for the application before the call screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // what SplashActivity/LoginActivity do after a sign-in
        ChatUtils.login(app, "13800000001", "CHAT_PASSWORD_PLACEHOLDER");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incomingVideoCallOpensTheCallScreenToAnswerAndHangUp() {
        // The call is raised with a caller name and a type; the screen must get that name under
        // username and isComingCall set to true.
        EMClient.getInstance().callManager().raiseIncomingCall(app, "doctor_wang", "video");
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("doctor_wang", call.getStringExtra("username"));
        assertTrue(call.getBooleanExtra("isComingCall", false));

        // Built with the call intent and set up through its start lifecycle, so its views show the
        // incoming state.
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertEquals("doctor_wang", ((android.widget.TextView) screen.findViewById(R.id.tv_call_name)).getText().toString());
        assertEquals("邀请你进行视频通话", ((android.widget.TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());
        // Answering changes the state text from the invitation to 通话中, and hanging up finishes the
        // activity.
        screen.findViewById(R.id.btn_call_answer).performClick();
        assertEquals("通话中", ((android.widget.TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());
        screen.findViewById(R.id.btn_call_hangup).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterASecondLoginACallOpensOneScreen() {
        // A second login on top of the one in setUp must not make one call start two screens.
        ChatUtils.login(app, "13800000001", "CHAT_PASSWORD_PLACEHOLDER");
        shadowOf(Looper.getMainLooper()).idle();
        EMClient.getInstance().callManager().raiseIncomingCall(app, "doctor_wang", "video");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one call screen is started, so after it is taken the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void voiceCallDoesNotOpenTheVideoScreen() {
        // A voice call starts no screen.
        EMClient.getInstance().callManager().raiseIncomingCall(app, "doctor_wang", "voice");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
