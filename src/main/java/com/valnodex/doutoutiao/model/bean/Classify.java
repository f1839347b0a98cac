/*
 * Holds the list of publish classifies, each an id paired with the name that is shown.
 */
package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * Publish classifies: { data: [ { id, name } ] }.
 */
public class Classify {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
