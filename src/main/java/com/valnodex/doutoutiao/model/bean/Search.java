/*
 * Holds the search results, each with the id, title, time and image of a matching item.
 */
package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * Search results: { data: [ { id, title, time, img } ] }.
 */
public class Search {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One result; all four fields are strings, time included, so any date formatting happens where
     * the result is shown.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String time;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }
    }
}
