/*
 * Declares publishing calls: one for text with images, two for a video path, and a video list
 * fetch that needs a PublishVideoPlayActivity. All return void and report through listeners.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnVideoListListener;
import com.valnodex.doutoutiao.ui.activity.PublishVideoPlayActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.util.List;

/**
 * 该接口方法是需要发布的接口
 *
 */

public interface PublishModel {
    /**
     * Only this overload takes a CompressHelper.Builder and an image list together with typeId.
     */
    void publish(CompressHelper.Builder builder,String title, String content, List<String> imgs,String typeId,OnPublishListener publishListener);
    void getVideoList(PublishVideoPlayActivity activity, OnVideoListListener onVideoListListener);
    void publish(String title, String videoPath, OnPublishListener publishListener);
    /**
     * Same as the overload above but also passes typeId, so callers pick between them by whether
     * they hold a type id.
     */
    void publish(String title, String videoPath, String typeId, OnPublishListener publishListener);

}
