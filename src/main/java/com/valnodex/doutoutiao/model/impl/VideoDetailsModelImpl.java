/*
 * Serves the video details screen. Comment pages come from /comment/list, while writing a comment,
 * liking one and the banner ad are handed to CommentModelImpl and AdModelImpl. Each request reads
 * the user id from LoginStateUtils at the moment of the call, so a login or logout between calls
 * changes what the next request sends.
 */
package com.valnodex.doutoutiao.model.impl;

import android.view.View;

import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnVideoDetailsListener;
import com.valnodex.doutoutiao.model.listener.model.VideoDetailsModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * A video's comments (a page at a time), writing one, liking one, and the banner ad.
 */
public class VideoDetailsModelImpl implements VideoDetailsModel {

    @Override
    public void videoDetailsData(String id, int type, int page, final OnVideoDetailsListener listener) {
        HttpUtils.post("/comment/list", HttpUtils.params("type", type, "id", id, "page", page,
                "userId", LoginStateUtils.getInstance().getUserId()), Comment.class, new HttpUtils.Callback<Comment>() {
            @Override
            public void onSucceed(Comment bean) {
                // Unlike the video list, an empty page goes to loadDataNoMore even on page 1. A
                // video with no comments therefore looks the same as one whose comments have run
                // out.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    listener.loadDataNoMore();
                } else {
                    listener.loadDataSucceed(bean);
                }
            }

            @Override
            public void onFailed() {
                listener.loadDataFailed();
            }
        });
    }

    @Override
    public void loadBannerAd(OnLoadBannerAdListener listener) {
        new AdModelImpl().loadBannerAd(listener);
    }

    /**
     * type is the comment type the comment is stored under.
     */
    @Override
    public void publish(String content, String videoId, int type, OnPublishListener listener) {
        // The id is read once, so the request params and the separate userId argument of
        // CommentModelImpl.publish always agree.
        String userId = LoginStateUtils.getInstance().getUserId();
        CommentModelImpl.publish("/comment/publish", HttpUtils.params("type", type, "id", videoId,
                "userId", userId, "content", content), userId, listener);
    }

    @Override
    public void thunpUp(String id, int type, View likeView, View countView, OnThunpUpListener listener) {
        // The type argument is not used; the like goes by the comment id and the current user
        // alone.
        CommentModelImpl.like(id, LoginStateUtils.getInstance().getUserId(), likeView, countView, listener);
    }
}
