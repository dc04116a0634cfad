/*
 * Data holder for one download: source URL, target path, thread count, and the total and
 * downloaded byte lengths. Only the two length fields can change after construction, through their
 * setters, so progress can be updated in place. The constructor is package-private, so only
 * classes in this package create instances.
 */
package com.cyrevo.framework.download;

import com.cyrevo.framework.JsonHelper;

/**
 * 下载信息
 */
public class DownloadInfo extends JsonHelper{
    private int id;
    private String downPath;
    private String savePath;
    private int threadCount;
    /**
     * Lengths are ints, so sizes above Integer.MAX_VALUE bytes, about 2 GB, cannot be held.
     */
    private int contentLength;
    private int currentLength;

    DownloadInfo(int id,String downPath,String savePath,int threadCount,int contentLength,int currentLength){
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

    public void setCurrentLength(int currentLength) {
        this.currentLength = currentLength;
    }
}
