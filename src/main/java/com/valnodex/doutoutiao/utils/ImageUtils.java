package com.valnodex.doutoutiao.utils;

import com.valnodex.doutoutiao.app.Constants;

/**
 * Image addresses from the server.
 */
public class ImageUtils {

    private static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A path relative to the server ("./upload/a.jpg") becomes a full address; others are kept.
     */
    public String removeDot(String src) {
        if (src != null && src.startsWith(".")) {
            return Constants.URL + src.substring(1);
        }
        return src;
    }
}
