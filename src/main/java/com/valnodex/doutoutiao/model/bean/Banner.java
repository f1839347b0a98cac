/*
 * Holds the banner answer that AdModelImpl.loadBannerAd parses; a null data there is reported as a
 * failed load.
 */
package com.valnodex.doutoutiao.model.bean;

/**
 * Banner ad: { data: { id, src, url } }.
 */
public class Banner {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String src;
        private String url;

        public String getId() {
            return id;
        }

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }
    }
}
