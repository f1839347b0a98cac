/*
 * Holds the push interests, each with an id, a name to show and its on or off state as a string.
 */
package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * Push interests: { data: [ { id, name, state } ] }. state "0" is off.
 */
public class PushInterest {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One interest; the id identifies it and the name is what is shown.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }
    }
}
