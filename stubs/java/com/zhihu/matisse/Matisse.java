// Stand-in for Matisse (com.zhihu.matisse): opens the system's image picker for a result and reads
// the picked images back as file paths. The picker UI is not rebuilt: its grid, capture, theme and
// image engine options are taken and ignored.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context sContext;
    private static int sMaxSelectable = 1;
    private static List<Filter> sFilters = new ArrayList<>();
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        sContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        // The stub drops mediaTypeExclusive; in the library it stops one pick from mixing images
        // and videos.
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /**
     * Paths of the picked images, at most maxSelectable, leaving out those a filter refuses. Images
     * that come as content uris are copied to the cache dir first.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(uri);
            // The stub applies the limit and the filters after the pick, so images over the limit
            // are dropped without notice; the library's own picker applies both while the user
            // selects.
            if (path != null && paths.size() < sMaxSelectable && accepted(path)) paths.add(path);
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String type = sContext.getContentResolver().getType(uri);
        File file = new File(sContext.getCacheDir(), "matisse_" + System.nanoTime()
                + (type != null && type.contains("/") ? "." + type.substring(type.indexOf('/') + 1) : ""));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private static boolean accepted(String path) {
        for (Filter filter : sFilters) {
            String cause = filter.filter(sContext, path);
            if (cause != null) {
                Toast.makeText(sContext, cause, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public static final class SelectionCreator {
        private final Activity mActivity;
        private final Set<MimeType> mMimeTypes;
        private final List<Filter> mFilters = new ArrayList<>();
        private int mMaxSelectable = 1;

        SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
            mActivity = activity;
            mMimeTypes = mimeTypes;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator addFilter(Filter filter) {
            mFilters.add(filter);
            return this;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine imageEngine) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public void forResult(int requestCode) {
            sMaxSelectable = mMaxSelectable;
            sFilters = mFilters;
            String[] types = new String[mMimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mMimeTypes) types[i++] = mimeType.mMimeType;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
