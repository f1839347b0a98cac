// Stand-in for utilcode's Utils (com.blankj): holds the Application for the other utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    /** Called once from Application.onCreate. */
    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
