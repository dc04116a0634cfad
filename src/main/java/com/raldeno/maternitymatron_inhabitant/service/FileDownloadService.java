/*
 * Started service that downloads one file per start request. It reads the downloadUrl and saveUrl
 * extras and gives a FileDownloader the URL plus the bare file name of saveUrl. On success it
 * stores the downloader's save path in preferences under saveAdvertPath, then stops itself.
 */
package com.raldeno.maternitymatron_inhabitant.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.cyrevo.framework.download.FileDownloader;
import com.cyrevo.framework.util.PreferencesHelper;

import java.io.File;

/**
 * 广告图片下载服务
 */

public class FileDownloadService extends Service {

    /**
     * Holds only the downloader from the latest start command; a later command replaces this
     * reference.
     */
    private FileDownloader downloader;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return below can make the system restart the service with a null intent, and
        // this check skips work in that case.
        if (intent != null) {
            String downloadUrl = intent.getStringExtra("downloadUrl");
            // Only the last path segment of saveUrl reaches the downloader: a saveUrl of
            // /a/b/ad.jpg passes ad.jpg. A null saveUrl makes new File throw.
            final String saveUrl = intent.getStringExtra("saveUrl");
            downloader = new FileDownloader(MaternityMatronApplicationLike.mContext, downloadUrl, new File(saveUrl).getName());
            downloader.start();
            downloader.setDownLoaderListener(new FileDownloader.DownloadListener() {
                @Override
                public void onStart(FileDownloader downloadTask) {

                }

                @Override
                public void onLoading(FileDownloader downloadTask) {

                }

                @Override
                public void onStop(FileDownloader downloadTask) {

                }

                @Override
                public void onSuccess(FileDownloader downloadTask) {
                    // Only success saves a path and calls stopSelf; the start, loading, stop and
                    // failed callbacks take no action.
                    PreferencesHelper.save(FileDownloadService.this, "saveAdvertPath", downloadTask.getSavePath());
                    stopSelf();
                }

                @Override
                public void onFailed(FileDownloader downloadTask) {

                }
            });
        }
        // Uses Service's default start mode instead of choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; returning null means clients can only start this service, not
        // bind to it.
        return null;
    }
}
