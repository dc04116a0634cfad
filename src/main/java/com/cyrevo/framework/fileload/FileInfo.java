/*
 * Holds the details of one file download: an id, a source path, a save path, a thread count, a
 * content length and a current length. Only the two lengths can change after construction. Both
 * lengths are int, so neither can exceed Integer.MAX_VALUE.
 */
package com.cyrevo.framework.fileload;

import com.cyrevo.framework.JsonHelper;

/**
 * 文件下载
 * 
 */
public class FileInfo extends JsonHelper{
	private int id;
	private String downPath;
	private String savePath;
	private int threadCount;
	private int contentLength;
	private int currentLength;

	/**
	 * Package-private: only classes in com.cyrevo.framework.fileload can create instances. id,
	 * paths and threadCount are fixed after construction; only contentLength and currentLength
	 * have setters.
	 */
	FileInfo(int id, String downPath, String savePath, int threadCount, int contentLength, int currentLength) {
		this.id = id;
		this.downPath = downPath;
		this.savePath = savePath;
		this.threadCount = threadCount;
		this.contentLength = contentLength;
		this.currentLength = currentLength;
	}

	public int getContentLength() {
		return contentLength;
	}

	public int getCurrentLength() {
		return currentLength;
	}

	public String getDownPath() {
		return downPath;
	}

	public int getId() {
		return id;
	}

	public String getSavePath() {
		return savePath;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	/**
	 * No range check is made, so callers must keep currentLength between 0 and contentLength
	 * themselves.
	 */
	public void setCurrentLength(int currentLength) {
		this.currentLength = currentLength;
	}
}
