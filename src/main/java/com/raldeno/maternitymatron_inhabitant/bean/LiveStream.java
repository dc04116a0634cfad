/*
 * Carries the addresses of one stream in three formats, a plain video address and a start offset;
 * the strings start as null and startSecond at 0.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class LiveStream {
    private String rtmpStream; // RTMP流地址
    private String hlsStream;  // HLS 流地址
    private String flvStream; // FLV 流地址
    private String videoUrl;   //视频地址
    /**
     * A count of seconds held in a long, so 0 means both "never set" and "start at the beginning";
     * the value is not checked for being negative.
     */
    private long startSecond; // 起始时间（秒）

    public String getRtmpStream() {
        return rtmpStream;
    }

    public void setRtmpStream(String rtmpStream) {
        this.rtmpStream = rtmpStream;
    }

    public String getHlsStream() {
        return hlsStream;
    }

    public void setHlsStream(String hlsStream) {
        this.hlsStream = hlsStream;
    }

    public String getFlvStream() {
        return flvStream;
    }

    public void setFlvStream(String flvStream) {
        this.flvStream = flvStream;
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
