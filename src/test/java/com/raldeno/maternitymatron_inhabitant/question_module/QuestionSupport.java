/*
 * Shared setup for the question module tests, built on AccountTests. start resets the server to
 * its seeded records, signs MOTHER in and registers a bound VoicePlayService, while the two
 * constants name seeded doctors the tests open. Every question test class calls start from its
 * @Before, so each test begins from the same data and the same signed-in user.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.app.Application;
import android.content.ComponentName;

import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayService;
import com.raldeno.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.MOTHER;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;
import static org.robolectric.Shadows.shadowOf;

/** What the question tests add to login_moudle.AccountTests: the seeded doctors, and the voice service bound. */
final class QuestionSupport {
    /** 王丽华: paid questions (9.90), 12 sign places left, followed. */
    static final String DOC_WANG = "qd-doc-0001";
    /** 李明: free questions, signed with 3 days left, not followed. */
    static final String DOC_LI = "qd-doc-0002";

    /**
     * Private constructor: only the static members are used.
     */
    private QuestionSupport() {
    }

    /** The stand-in server at its seeded records, the mother (question.json's asker) signed in, the voice service bindable. */
    static StubServer start() {
        // The reset comes before signIn, so the sign-in acts on freshly seeded records.
        StubServer server = freshStart();
        signIn(MOTHER);
        // What Android does for a bound local service: the screens' bindService gets this binder.
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service, and its onBind(null) binder is registered for the
        // component, so any bindService for VoicePlayService receives it; the voice bars play
        // through it.
        VoicePlayService service = Robolectric.setupService(VoicePlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoicePlayService.class), service.onBind(null));
        return server;
    }
}
