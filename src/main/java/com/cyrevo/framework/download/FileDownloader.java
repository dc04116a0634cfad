/*
 * Downloads one file through the system DownloadManager into the app's external Downloads
 * directory and reports progress to a listener. start() deletes any old file at the target path,
 * enqueues the request and begins polling. progressTask queries the download's status every 500 ms
 * on the handler's thread. It updates percent and calls onLoading while the download runs, and it
 * stops after success, pause or failure. stop() removes the download and reports onStop. start()
 * must run before stop() or the poll, because it sets downloadManager and downloadId.
 */
package com.cyrevo.framework.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import com.cyrevo.framework.JsonHelper;

import java.io.File;

public class FileDownloader extends JsonHelper {
    private Context context;
    private String downloadUrl;
    private String savePath;
    private String fileName;
    private DownloadListener listener;
    private DownloadManager downloadManager;
    private long downloadId;
    private int percent;
    /**
     * The no-arg constructor binds the handler to the Looper of the thread that builds this
     * object, so the polling and all listener callbacks run on that thread.
     */
    private Handler handler = new Handler();
    public FileDownloader(Context context,String downloadUrl,String fileName){
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        // The same directory and fileName are passed to setDestinationInExternalFilesDir in
        // start(), so this is where the finished file lands.
        this.savePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ File.separator+fileName;

    }

    public interface DownloadListener{
        void onStart(FileDownloader fileDownloader);
        void onLoading(FileDownloader fileDownloader);
        void onSuccess(FileDownloader fileDownloader);
        void onFailed(FileDownloader fileDownloader);
        void onStop(FileDownloader fileDownloader);
    }

    private Runnable progressTask = new Runnable(){
        @Override
        public void run() {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // If no row matches downloadId, for example after stop() removed it, nothing is
            // reported and polling ends because nothing is reposted.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                cursor.close();
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (listener != null) {
                            listener.onSuccess(FileDownloader.this);
                        }
                        break;
                    // A pause is reported as onStop and ends polling, so a later resume is not
                    // reported.
                    case DownloadManager.STATUS_PAUSED:
                        if (listener != null) {
                            listener.onStop(FileDownloader.this);
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (listener != null) {
                            listener.onFailed(FileDownloader.this);
                        }
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        // Truncated integer percentage: 2,500,000 of 10,000,000 bytes gives 0.25 ×
                        // 100 = 25.
                        percent = (int) (((float) downloaded / (float) total) * 100);
                        if (listener != null) {
                            listener.onLoading(FileDownloader.this);
                        }
                        // Only the running and other non-final states repost; success, pause and
                        // failure end the loop.
                        handler.postDelayed(progressTask, 500);
                        break;
                    default:
                        // keep polling while the download is pending or in another state
                        handler.postDelayed(progressTask, 500);
                        break;
                }
            }
            cursor.close();
        }
    };
    public void setDownLoaderListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadListener getDownLoaderListener() {
        return listener;
    }

    public int getPercent() {
        return percent;
    }

    public String getSavePath() {
        return savePath;
    }

    public void start(){
        File f = new File(savePath);
        if (f.exists()) {
            // Removes a leftover file so the new download is written at savePath itself rather
            // than under another name.
            f.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        // 设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type is looked up from the URL's extension; an unknown extension gives null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
        request.setMimeType(mimeString);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The download shows in the notification bar while it runs but is kept out of the system
        // Downloads app.
        request.setVisibleInDownloadsUi(false);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,fileName);
        downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        if (listener != null)
            listener.onStart(FileDownloader.this);
        handler.post(progressTask);
    }
    public void stop(){
        // Removing cancels the download and deletes any partial file; the next poll finds no row
        // and stops.
        downloadManager.remove(downloadId);
        if (listener != null)
            listener.onStop(FileDownloader.this);

    }

}
