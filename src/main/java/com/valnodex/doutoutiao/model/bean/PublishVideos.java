/*
 * Holds the list of videos the user has published, each with its title, time, video url, picture
 * and review state.
 */
package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * The user's published videos: { data: [ { title, time, url, pic, state } ] }. state "0" is under
 * review, "1" approved.
 */
public class PublishVideos {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One published video; state is a string, so it is checked against "0" and "1" as text, not as
     * a number.
     */
    public static class DataBean {
        private String title;
        private String time;
        private String url;
        private String pic;
        private String state;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getState() {
            return state;
        }
    }
}
