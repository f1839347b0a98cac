package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * The user's published news: { data: [ { title, time, state } ] }. state "0" is under review, "1"
 * approved.
 */
public class PublishNews {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String state;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }
    }
}
