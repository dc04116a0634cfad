/*
 * Robolectric tests of the two start-up download services, each started with an Intent carrying
 * its URL and driven through a shadowed system DownloadManager. A test builds the service and runs
 * create and startCommand. finishDownload then takes the single queued request, marks it
 * successful and advances the main looper so the service's polling sees the result. The update
 * test checks the install Intent the service starts; the advert test checks that the saved
 * preference points at the file the download wrote.
 */
package com.raldeno.maternitymatron_inhabitant.service;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyrevo.framework.util.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two downloads of the start: the splash's advert picture (FileDownloadService) and the new
 * version's package (DownLoadService, from the update dialog), both through the system DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServicesTest {

    private Application app;
    /**
     * Shadow of the application's DownloadManager, read to find what the services queued.
     */
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The system finishes the one queued download; the services poll it every 500 ms. */
    private DownloadManager.Request finishDownload() {
        // Exactly one request must be queued; a service that enqueued none or two fails here.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The id of the queued request is not fixed, so ids 0 to 9 are tried until one returns a
        // request.
        for (long id = 0; id < 10 && request == null; id++) {
            request = downloads.getRequest(id);
        }
        assertNotNull(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // One second covers two 500 ms polls, so the service sees the success at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return request;
    }

    @Test
    public void theUpdatePackageIsDownloadedAndHandedToTheInstaller() {
        Intent start = new Intent(app, DownLoadService.class).putExtra("url", "http://127.0.0.1:8080/files/app-1.1.apk");
        // Flags 0 and start id 1 stand for a single plain start of the service.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        DownloadManager.Request request = finishDownload();
        assertEquals("http://127.0.0.1:8080/files/app-1.1.apk", shadowOf(request).getUri().toString());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI ending in a fixed file name, not as a file
        // path.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().toString().endsWith("maternitymatron_inhabitant.apk"));
    }

    @Test
    public void theAdvertPictureIsKeptWhereItWasDownloaded() {
        Intent start = new Intent(app, FileDownloadService.class)
                .putExtra("downloadUrl", "http://127.0.0.1:8080/files/advert1.png")
                .putExtra("saveUrl", app.getExternalCacheDir().getAbsolutePath() + "advert.jpg");
        Robolectric.buildService(FileDownloadService.class, start).create().startCommand(0, 1);
        DownloadManager.Request request = finishDownload();

        // the splash reads the picture from saveAdvertPath: the file the download was written to
        assertEquals(shadowOf(request).getDestination().getPath(), PreferencesHelper.get(app, "saveAdvertPath"));
    }
}
