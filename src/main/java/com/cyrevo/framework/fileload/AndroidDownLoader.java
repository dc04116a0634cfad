/*
 * Downloads a URL into the app's external Downloads directory through Android's DownloadManager
 * and reports progress to an optional listener. start() deletes any file already at the save path,
 * enqueues the request, calls onStart and then polls the download's row every 500 ms. Each poll
 * updates percent and calls the matching listener method, and polling ends once the download
 * fails, pauses, succeeds or has no row. stop() removes the download and calls onStop. stop()
 * needs start() to have run first, because it uses the DownloadManager and id that start() sets.
 */
package com.cyrevo.framework.fileload;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import com.cyrevo.framework.JsonHelper;

import java.io.File;

public class AndroidDownLoader extends JsonHelper{
	/**
	 * 生命周期接口
	 */
	public interface DownLoaderListener{
	
		/**
		 * 下载失败
		 */
		void onFailed(AndroidDownLoader downLoader);

		/**
		 * 正在下载
		 */
		void onLoading(AndroidDownLoader downLoader);

		/**
		 * 开始下载到本地
		 */
		void onStart(AndroidDownLoader downLoader);

		/**
		 * 中断下载
		 */
		void onStop(AndroidDownLoader downLoader);
		/**
		 * 下载成功
		 */
		void onSuccess(AndroidDownLoader downLoader);
	}

	private Context context;
	private String url;
	private String savePath;
	private String fileName;
	private int percent;
	private DownloadManager downloadManager;
	private long downloadId;
	private DownLoaderListener listener;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so
	 * pollTask runs on that thread. The object must be created on a thread that has a Looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Runnable线程
	 */
	private Runnable pollTask = new Runnable(){

		@Override
		public void run() {
			int status,currentLength,totalLength;
			//根据下载任务的ID 来查询条目，并获取下载的进度信息，
			DownloadManager.Query myQuery = new DownloadManager.Query();
			myQuery.setFilterById(downloadId);
			// Looks up the single row for the id returned by enqueue in start().
			Cursor c = downloadManager.query(myQuery);
			if(c.moveToFirst()){
				//获取当前下载状态
				status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				//获取当前文件下载的大小
				currentLength = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				//获取整个文件的大小
				totalLength = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				c.close();
			}else{
				c.close();
				return;
			}
			
			
			/*
			 *  STATUS_FAILED         失败
			 *  STATUS_PAUSED         暂停
			 *  STATUS_PENDING         等待中
			 * 	STATUS_RUNNING         正在下载
			 *  STATUS_SUCCESSFUL         成功
			 */
			switch(status){
			case DownloadManager.STATUS_FAILED:
				if(listener != null){
					listener.onFailed(AndroidDownLoader.this);
				}
				return;
			case DownloadManager.STATUS_PAUSED:
				if(listener != null){
					listener.onStop(AndroidDownLoader.this);
				}
				return;
			// A pending download only falls through to the reschedule below, with no callback.
			case DownloadManager.STATUS_PENDING:
				break;
			case DownloadManager.STATUS_RUNNING:
				// For example, 2,500,000 of 10,000,000 bytes gives 100.0 × 0.25 = 25.
				percent = (int)(100.0f*((float)currentLength / (float)totalLength));
				if(listener != null){
					listener.onLoading(AndroidDownLoader.this);
				}
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				if(listener != null){
					listener.onSuccess(AndroidDownLoader.this);
				}
				return;
			}
			// Only the pending and running cases reach this line. The terminal cases return above,
			// which ends the polling loop.
			handler.postDelayed(pollTask, 500);
		}
	};

	public AndroidDownLoader(Context context,String url, String fileName){
		this.context = context;
		this.url = url;
		this.fileName = fileName;
		// This path matches the destination that start() passes to
		// setDestinationInExternalFilesDir, using the same directory and fileName.
		savePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
	}

	public DownLoaderListener getDownLoaderListener() {
		return listener;
	}
	
	public int getPercent(){
		return percent;
	}
	
	public String getSavePath() {
		return savePath;
	}
	
	public void setDownLoaderListener(DownLoaderListener listener){
		this.listener = listener;
	}

	public void start(){
		// Removes a file left at the same path by an earlier run before a new download is queued.
		File oldApk = new File(savePath);
		if(oldApk.exists()){
			oldApk.delete();
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// 禁止漫游时下载
		request.setAllowedOverRoaming(false);
		// 根据文件扩展名设置MIME类型
		request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
		// 下载过程中显示通知
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setVisibleInDownloadsUi(false);
		// 设置保存的路径
		request.setDestinationInExternalFilesDir(context,Environment.DIRECTORY_DOWNLOADS,fileName);
		downloadManager = (DownloadManager) context.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		downloadId = downloadManager.enqueue(request);
		if(listener != null){
			listener.onStart(this);
		}
		handler.post(pollTask);
	}
	
	public void stop(){
		// Does not cancel pollTask. The next poll finds no row for the removed id and stops on its
		// own.
		downloadManager.remove(downloadId);
		if(listener != null){
			listener.onStop(this);
		}
	}
}
