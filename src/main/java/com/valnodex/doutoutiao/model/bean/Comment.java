package com.valnodex.doutoutiao.model.bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A page of comments or replies with the totals: { count, rep, data: [ { id, username, src, time,
 * text, rep, res, tp_nub } ] }. res "0" means not liked by the user.
 */
public class Comment {
    private int count;
    private int rep;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public int getRep() {
        return rep;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** This page's comments that shown doesn't hold: one written since page 1 shifts the server's pages by one. */
    public List<DataBean> notIn(List<DataBean> shown) {
        Set<String> ids = new HashSet<>();
        for (DataBean item : shown) {
            ids.add(item.getId());
        }
        List<DataBean> fresh = new ArrayList<>();
        for (DataBean item : data) {
            if (!ids.contains(item.getId())) {
                fresh.add(item);
            }
        }
        return fresh;
    }

    public static class DataBean {
        private String id;
        private String username;
        private String src;
        private String time;
        private String text;
        private int rep;
        private String res;
        private String tp_nub;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getSrc() {
            return src;
        }

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        public int getRep() {
            return rep;
        }

        public void setRep(int rep) { this.rep = rep; }
        public void setRes(String res) { this.res = res; }
        public void setTp_nub(String tp_nub) { this.tp_nub = tp_nub; }

        public String getRes() {
            return res;
        }

        public String getTp_nub() {
            return tp_nub;
        }
    }
}
