/*
 * Exercises MatronApiService without any screen. Each test builds a service, attaches an Outcome
 * as its task listener, fires one call and polls until a callback arrives. Outcome records which
 * callback ran, the BaseBean, the failure reason and whether the callbacks ran on the main looper.
 * It still passes pre/post and failure handling on to ProgressRequestCallback. Some tests load a
 * route overlay into the server's store or point the matron.server property at a closed server;
 * tearDown drops the overlay and restores the property, so later tests reach the normal server.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;
import android.os.Looper;

import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.RequestCallback;
import com.cyrevo.framework.result.BaseBean;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network core against the stand-in server: a call goes out on a worker thread and its answer
 * comes back on the main thread as a BaseBean, to onSuccess or onFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class MatronApiServiceTest {

    private StubServer server;
    /**
     * Robolectric application context, used both to build the service and for the callback's
     * default handling.
     */
    private Context context;

    /** Records what the app's callback is told; a failure also goes to the default handling. */
    private static class Outcome extends ProgressRequestCallback {
        BaseBean success;
        BaseBean failure;
        Request request;
        /**
         * Starts at Integer.MIN_VALUE so a test can tell whether onFailed ever set a reason.
         */
        int reason = Integer.MIN_VALUE;
        /**
         * Set last in both result callbacks; await loops until it turns true.
         */
        boolean done;
        /**
         * Set by onPostExecute, which the lapsed-login test relies on because that case reaches
         * neither result callback.
         */
        boolean posted;
        boolean preOnMain;
        boolean doneOnMain;

        Outcome(Context context) {
            super(context, false);
        }

        @Override
        public void onPreExecute(ApiService service, Request request) {
            // Records the thread before delegating, so a call started off the main thread can be
            // shown to report its start on the main looper.
            preOnMain = Looper.myLooper() == Looper.getMainLooper();
            super.onPreExecute(service, request);
        }

        @Override
        public void onPostExecute(ApiService service, Request request) {
            posted = true;
            super.onPostExecute(service, request);
        }

        @Override
        public void onSuccess(ApiService service, Request request, BaseBean result) {
            this.request = request;
            success = result;
            doneOnMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        public void onFailed(ApiService service, Request request, BaseBean result, int reason) {
            this.request = request;
            failure = result;
            this.reason = reason;
            doneOnMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
            // Delegates after recording so the default failure handling still runs; the
            // wrong-password test checks the toast it shows.
            super.onFailed(service, request, result, reason);
        }
    }

    @Before
    public void setUp() {
        // Each test gets the server from freshStart; the context is the Robolectric application.
        server = freshStart();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Removes any overlay a test loaded and resets matron.server, which the no-server test
        // points at a closed url; otherwise the next service built could not reach the server.
        server.store().drop("test-overlay.json");
        System.setProperty("matron.server", server.url());
    }

    /**
     * Must be called before the request method, so the listener is in place when the callbacks
     * fire.
     */
    private Outcome service(MatronApiService service) {
        Outcome outcome = new Outcome(context);
        service.setOnTaskExecuteListener(outcome);
        return outcome;
    }

    /**
     * Polls up to 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper,
     * because the callbacks are posted there and are only delivered when the test idles it.
     */
    private static void await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 1000 && !outcome.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", outcome.done);
    }

    @Test
    public void loginWithHeldPhoneAndPassword_signsInAsHeldUser() throws Exception {
        MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        // Signs in with a seeded phone and password; the info is a UserProfile whose avatar comes
        // back as a full url under the server's /files/.
        api.login("13800000001", "123456");
        await(outcome);

        UserProfile user = (UserProfile) outcome.success.getInfo();
        assertEquals("7b1c2e40-0001-4a6e-9d3f-5a1e00000001", user.getId());
        assertEquals("测试妈妈", user.getNickName());
        assertEquals(server.url() + "/files/avatar.png", user.getUHeadImage());
        assertNull("the password is not sent back", user.getPassword());
    }

    @Test
    public void callFromCallersOwnThread_isStillReportedOnMainThread() throws Exception {
        final MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        // The request is issued from another thread that is joined before waiting, so any return
        // to the main thread has to come from the service itself.
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                api.login("13800000002", "abc123");
            }
        });
        caller.start();
        caller.join();
        await(outcome);

        assertTrue(outcome.preOnMain);
        assertTrue(outcome.doneOnMain);
        assertEquals("测试爸爸", ((UserProfile) outcome.success.getInfo()).getNickName());
    }

    @Test
    public void loginWithWrongPassword_failsWithServersMsg() throws Exception {
        MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        api.login("13800000001", "654321");
        await(outcome);

        assertNull(outcome.success);
        // A refusal from the server arrives as FAILED_STATUS with the server's message in the
        // bean; the toast comes from the delegated default handling.
        assertEquals(RequestCallback.FAILED_STATUS, outcome.reason);
        assertEquals("密码错误，请重新输入", outcome.failure.getMsg());
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptedListCall_goesAsDesStringAndReachesServerDecoded_andReturnsSeededRecordsAsBeans() throws Exception {
        MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        api.getAreaList("320100", "3", "N");
        await(outcome);

        // The outgoing request holds only desString and appflag, in that order, so the plain
        // parameters travel encrypted. The server's recorded params must show them decoded and
        // must not contain desString.
        assertEquals(Arrays.asList("desString", "appflag"), new ArrayList<>(outcome.request.getParams().keySet()));
        Map<String, String> received = server.store().lastParams("area/child/list");
        assertEquals("320100", received.get("areaid"));
        assertEquals("3", received.get("arealv"));
        assertEquals("N", received.get("containThis"));
        assertFalse(received.containsKey("desString"));
        // Other parts' data files may add regions; these are core.json's, in their "sort" order.
        assertTrue(inOrder(outcome.success.getInfo(), "3", "320100", "玄武区", "秦淮区", "鼓楼区"));
    }

    @Test
    public void listCall_returnsSeededRecordsAsBeans() throws Exception {
        MatronApiService api = new MatronApiService(context);
        Outcome provinces = service(api);
        api.getOnlyProvince();
        await(provinces);

        // Provinces are level 1, and a null parentId skips the parent check.
        assertTrue(inOrder(provinces.success.getInfo(), "1", null, "江苏省", "上海市", "浙江省"));
    }

    /** All items are regions of the level (and parent), and the names come in this order. */
    @SuppressWarnings("unchecked")
    private static boolean inOrder(Object info, String level, String parentId, String... names) {
        // Any item of another level or parent fails at once. Names outside the list are ignored,
        // and the names found must equal the list exactly, so items named A, X, B pass for names
        // A, B, while B, A fails.
        List<String> found = new ArrayList<>();
        for (RegionInfo2.RegionItem item : (List<RegionInfo2.RegionItem>) info) {
            if (!level.equals(item.getLavel()) || (parentId != null && !parentId.equals(item.getParentid()))) {
                return false;
            }
            if (Arrays.asList(names).contains(item.getName())) {
                found.add(item.getName());
            }
        }
        return found.equals(Arrays.asList(names));
    }

    @Test
    public void upload_goesAsMultipartAndIsServedBack() throws Exception {
        // Going by its keys, the overlay adds an upload route that updates the user record matched
        // by userid, sets uHeadImage from the headimg part, and answers with the record.
        server.store().load("test-overlay.json", "{\"routes\": {\"user/info/headImg/upload\": {\"op\": \"update\", "
                + "\"collection\": \"user\", \"key\": {\"userid\": \"id\"}, \"fields\": {\"headimg\": \"uHeadImage\"}, \"answer\": \"record\"}}}");
        File photo = new File(context.getCacheDir(), "head.png");
        FileOutputStream out = new FileOutputStream(photo);
        // Writes seven bytes starting with the PNG signature byte; the size check below expects
        // the server to store exactly these seven.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();

        MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        api.upLoad("7b1c2e40-0002-4a6e-9d3f-5a1e00000002", photo.getPath());
        await(outcome);

        String url = ((UserProfile) outcome.success.getInfo()).getUHeadImage();
        // The url must lie under the server's /files/ and end with the original file name; its
        // last path segment is then used to read the stored file back.
        assertTrue(url, url.startsWith(server.url() + "/files/") && url.endsWith("head.png"));
        assertEquals(7, server.store().file(url.substring(url.lastIndexOf('/') + 1)).length);
    }

    @Test
    public void lapsedLogin_errorCode102_goesToAutoLoginNotOnFailed() throws Exception {
        // The overlay makes the province route fail with errorCode 102.
        server.store().load("test-overlay.json", "{\"routes\": {\"area/province/all\": "
                + "{\"op\": \"fail\", \"msg\": \"登录已失效\", \"errorCode\": \"102\"}}}");
        final int[] autoLogins = {0};
        // autoLogin is overridden to count calls instead of signing in again.
        MatronApiService api = new MatronApiService(context) {
            @Override
            public void autoLogin() {
                autoLogins[0]++;
            }
        };
        Outcome outcome = service(api);
        api.getOnlyProvince();
        // Waits on posted rather than done, because this failure reaches neither onSuccess nor
        // onFailed.
        for (int i = 0; i < 1000 && !outcome.posted; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(outcome.posted);
        assertFalse(outcome.done);
        // Error code 102 must trigger autoLogin exactly once.
        assertEquals(1, autoLogins[0]);
    }

    @Test
    public void noServer_failsWithNetworkReasonAndNoBean() throws Exception {
        // A second server is started and stopped at once, leaving a url with nothing listening on
        // it.
        StubServer other = StubServer.start(0, null);
        String closed = other.url();
        other.stop();
        // Set before the service is constructed; tearDown puts this server's url back.
        System.setProperty("matron.server", closed);
        MatronApiService api = new MatronApiService(context);
        Outcome outcome = service(api);
        api.getOnlyProvince();
        await(outcome);

        // A connection failure reports FAILED_NETWORK with a null bean, unlike a refusal from the
        // server, which carries one.
        assertEquals(RequestCallback.FAILED_NETWORK, outcome.reason);
        assertNull(outcome.failure);
    }
}
