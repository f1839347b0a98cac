package com.valnodex.doutoutiao.model.bean;

/**
 * A local video file offered for publishing. type 1 marks the first entry of the list.
 */
public class VideoList {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
