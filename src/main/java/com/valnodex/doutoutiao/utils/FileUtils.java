/*
 * Helpers for sizing the app's cache directories and turning a Uri into a file path.
 * getTotalCacheSize sums both cache directories through the recursive getFolderSize and formats
 * the total in binary units.
 */
package com.valnodex.doutoutiao.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * Cache sizes and file paths.
 */
public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Size of the internal and external cache dirs, e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts that as 0.
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"KB", "MB", "GB", "TB"};
        // 3,355,443 bytes become 3276.8 KB here, then 3.2 MB after one loop, printed as 3.20MB.
        // Under 1024 bytes the answer is 0K, and the loop stops at TB however large the size.
        size /= 1024;
        if (size < 1) {
            return "0K";
        }
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or a directory it cannot list, so that entry
        // counts its own length.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * The file path of a file or content Uri; null when it has none.
     */
    public String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // For a content Uri the DATA column of the first row is read. An empty result or any other
        // scheme returns null.
        if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }
}
