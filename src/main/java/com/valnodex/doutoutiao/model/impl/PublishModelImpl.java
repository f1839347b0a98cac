/*
 * Builds the parameter map for each kind of publication and sends it through send, which either
 * adds the logged-in user id or stops with isNoLogin. Photo news compresses each image to a file
 * first, while both video forms attach the video file as it is. getVideoList stands apart: it
 * queries the device's MediaStore for video paths and answers without any network call.
 */
package com.valnodex.doutoutiao.model.impl;

import android.database.Cursor;
import android.provider.MediaStore;

import com.valnodex.doutoutiao.model.bean.VideoList;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnVideoListListener;
import com.valnodex.doutoutiao.model.listener.model.PublishModel;
import com.valnodex.doutoutiao.ui.activity.PublishVideoPlayActivity;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends publications with their files for the logged-in user, and reads the device's videos.
 */
public class PublishModelImpl implements PublishModel {

    /** Photo news: imgs holds the image paths, sent compressed as img0, img1, ... */
    @Override
    public void publish(CompressHelper.Builder builder, String title, String content, List<String> imgs, String typeId,
                        OnPublishListener publishListener) {
        // Title, content and typeId go in first. The image entries, and in send the userId, are
        // added to this same map later.
        Map<String, Object> params = HttpUtils.params("title", title, "content", content, "typeId", typeId);
        // One helper built from the caller's builder compresses every image, so all images share
        // its settings.
        CompressHelper helper = builder.build();
        for (int i = 0; i < imgs.size(); i++) {
            // Keys follow list order: paths [a, b] give img0 = compressed a and img1 = compressed
            // b. An empty list adds no image keys.
            params.put("img" + i, helper.compressToFile(new File(imgs.get(i))));
        }
        // Compression has already run by the time send checks the login, so it happens even when
        // nobody is logged in.
        send("/publish/news", params, publishListener);
    }

    /** The device's videos, newest first; none is a failure. */
    @Override
    public void getVideoList(PublishVideoPlayActivity activity, OnVideoListListener onVideoListListener) {
        List<VideoList> videos = new ArrayList<>();
        // Only the DATA column is selected, so column index 0 in the loop below is the file path.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor skips the loop and leaves the list empty, which leads to isResponseFailed
        // below.
        while (cursor != null && cursor.moveToNext()) {
            VideoList video = new VideoList();
            video.setUrl(cursor.getString(0));
            videos.add(video);
        }
        // The same null guard applies when closing, once reading ends.
        if (cursor != null) {
            cursor.close();
        }
        // The query runs inline, so the listener is called before this method returns.
        if (videos.isEmpty()) {
            onVideoListListener.isResponseFailed();
        } else {
            onVideoListListener.isResponseSucceed(videos);
        }
    }

    /** A recorded video. */
    @Override
    public void publish(String title, String videoPath, OnPublishListener publishListener) {
        // The recorded video goes to its own path and carries no typeId.
        send("/publish/wuli", HttpUtils.params("title", title, "video", new File(videoPath)), publishListener);
    }

    /** A local video of the classify typeId. */
    @Override
    public void publish(String title, String videoPath, String typeId, OnPublishListener publishListener) {
        // Same map as the recorded video plus typeId, sent to a different path.
        send("/publish/video", HttpUtils.params("title", title, "typeId", typeId, "video", new File(videoPath)),
                publishListener);
    }

    /**
     * Shared by all three publish forms. Adding userId changes the caller's map in place.
     */
    private void send(String path, Map<String, Object> params, final OnPublishListener listener) {
        // Unlike CommentModelImpl.publish, the user id comes from LoginStateUtils rather than from
        // the caller.
        String userId = LoginStateUtils.getInstance().getUserId();
        // With no login, nothing is posted and the map never gets a userId.
        if (userId == null) {
            listener.isNoLogin();
            return;
        }
        params.put("userId", userId);
        HttpUtils.post(path, params, Object.class, new HttpUtils.Callback<Object>() {
            @Override
            public void onSucceed(Object bean) {
                // The answer is parsed as Object and never read, so publishSucceed always gets
                // null here rather than a bean.
                listener.publishSucceed(null);
            }

            @Override
            public void onFailed() {
                // Every failure gets the same fixed message.
                listener.publishFailed("发布失败");
            }
        });
    }
}
