package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * Submitted feedback: { data: [ { content, time, state } ] }. time is in seconds; state "0" is
 * awaiting a reply.
 */
public class PresentList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String time;
        private String state;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }
    }
}
