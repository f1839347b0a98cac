package com.valnodex.doutoutiao.app;

/**
 * Server address, cache keys and the type codes the server knows comments and likes by.
 */
public class Constants {

    /**
     * The server, set by the system property "doutoutiao.url"; the stub server on loopback by default.
     */
    public static final String URL = System.getProperty("doutoutiao.url", "http://127.0.0.1:8080");

    public static final String USER_AGREEMENT = URL + "/agreement.html";

    /**
     * One cache key per home channel, indexed by the channel's position.
     */
    public static final String[] CACHE = {"home_0", "home_1", "home_2", "home_3", "home_4", "home_5"};

    public static final String LOGIN_CACHE = "login";

    public static final int NEW_COMMENT_TYPE = 1;
    public static final int VIDEO_COMMENT_TYPE = 2;
    public static final int WULI_COMMENT_TYPE = 3;
    public static final int WULI_LIKE_TYPE = 4;
}
