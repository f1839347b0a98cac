package com.valnodex.doutoutiao.model.bean;

/**
 * A pager page: its title and the fragment class to instantiate.
 */
public class FragmentInfo {
    private String title;
    private Class<?> fragment;

    public FragmentInfo(String title, Class<?> fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
