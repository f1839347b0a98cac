// Stand-in for utilcode's CacheUtils (com.blankj): keeps Parcelables as files in the app's cache
// dir, one file a key.
package com.blankj.utilcode.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    private File file(String key) {
        File dir = new File(Utils.getApp().getCacheDir(), "cacheUtils");
        dir.mkdirs();
        return new File(dir, Uri.encode(key));
    }

    public void put(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            value.writeToParcel(parcel, 0);
            out.write(parcel.marshall());
        } catch (IOException e) {
            file(key).delete();
        } finally {
            parcel.recycle();
        }
    }

    /** Null when nothing is stored under the key. */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        File file = file(key);
        if (!file.exists()) return null;
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        } catch (IOException e) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
