/*
 * Builds one AndroidDownLoader per start intent and saves the file under a fixed name. It then
 * reacts to the loader's callbacks: a toast on start and on failure, and on success the saved file
 * goes to the package installer. The service stops itself on failure, stop or success, and returns
 * START_NOT_STICKY so the system does not restart it after killing it.
 */
package com.raldeno.maternitymatron_inhabitant.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.cyrevo.framework.fileload.AndroidDownLoader;
import com.cyrevo.framework.util.ToastUtils;

import java.io.File;

/**
 * 新版本下载服务
 * Started by the update dialogs of MainActivity and SettingActivity with the "url" extra of the
 * version answer: downloads the package through the system DownloadManager and opens the installer
 * on it once the download succeeds.
 */
public class DownLoadService extends Service {

    private static final String APK_NAME = "maternitymatron_inhabitant.apk";

    /**
     * Replaced on every start command, so only the latest download's loader is held.
     */
    private AndroidDownLoader downLoader;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts nothing, but START_NOT_STICKY is still returned.
        if (intent != null) {
            downLoader = new AndroidDownLoader(this, intent.getStringExtra("url"), APK_NAME);
            downLoader.setDownLoaderListener(new AndroidDownLoader.DownLoaderListener() {
                @Override
                public void onFailed(AndroidDownLoader loader) {
                    ToastUtils.showShortToast(DownLoadService.this, "新版本下载失败");
                    // stopSelf() without a start id stops the whole service, even if a later start
                    // command is still downloading.
                    stopSelf();
                }

                @Override
                public void onLoading(AndroidDownLoader loader) {
                }

                @Override
                public void onStart(AndroidDownLoader loader) {
                    ToastUtils.showShortToast(DownLoadService.this, "正在下载新版本");
                }

                @Override
                public void onStop(AndroidDownLoader loader) {
                    stopSelf();
                }

                @Override
                public void onSuccess(AndroidDownLoader loader) {
                    // The save path is read only after success, when the file is complete.
                    install(new File(loader.getSavePath()));
                    stopSelf();
                }
            });
            downLoader.start();
        }
        return START_NOT_STICKY;
    }

    /**
     * 打开安装界面; from Android 7 the installer gets the file through the app's FileProvider.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, which has to match the app's
            // declared provider; the read grant lets the installer open the content URI.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 a plain file URI is accepted.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because a Service has no task to start an activity into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
