/*
 * Holds four independent stream and video address Strings and a long start offset, each with a
 * getter and setter and no logic.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class LiveBean {

    /**
     * The three stream fields and videoUrl are each set on their own; the bean neither picks one
     * nor requires any of them to be non-null.
     */
    private String rtmpStream;
    private String flvStream;
    private String hlsStream;
    private String videoUrl;
    /**
     * A primitive long defaults to 0 and can't be null, so a start that was never set looks the
     * same as a start of 0.
     */
    private long startSecond;

    public String getRtmpStream() {
        return rtmpStream;
    }

    public void setRtmpStream(String rtmpStream) {
        this.rtmpStream = rtmpStream;
    }

    public String getFlvStream() {
        return flvStream;
    }

    public void setFlvStream(String flvStream) {
        this.flvStream = flvStream;
    }

    public String getHlsStream() {
        return hlsStream;
    }

    public void setHlsStream(String hlsStream) {
        this.hlsStream = hlsStream;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(long startSecond) {
        this.startSecond = startSecond;
    }
}
