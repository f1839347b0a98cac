/*
 * Posts user feedback and fetches the feedback list through HttpUtils.post, reporting each outcome
 * to the listener. present validates the text locally before any request, while presentList takes
 * the user id from LoginStateUtils.
 */
package com.valnodex.doutoutiao.model.impl;

import android.text.TextUtils;

import com.valnodex.doutoutiao.model.bean.PresentList;
import com.valnodex.doutoutiao.model.listener.OnFeedbackListener;
import com.valnodex.doutoutiao.model.listener.model.FeedbackModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Feedback: sends a text with a phone, and lists the logged-in user's feedback newest first.
 */
public class FeedbackModelImpl implements FeedbackModel {

    @Override
    public void present(String content, String phone, String userId, final OnFeedbackListener listener) {
        // Trimming first makes whitespace-only text count as empty: "  " becomes "" and fails here
        // with a prompt message, and no request is sent. A null content maps to null, which
        // TextUtils.isEmpty also treats as empty.
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            listener.presentFailed("请输入反馈内容");
            return;
        }
        // The phone is sent as given and is not checked here. The answer is parsed as Object and
        // never read.
        HttpUtils.post("/feedback/present", HttpUtils.params("userId", userId, "content", content, "phone", phone),
                Object.class, new HttpUtils.Callback<Object>() {
                    @Override
                    public void onSucceed(Object bean) {
                        listener.presentSucceed();
                    }

                    @Override
                    public void onFailed() {
                        // A failed request gets a different fixed message from the empty-text
                        // case, so the two stay distinct for the user.
                        listener.presentFailed("提交失败");
                    }
                });
    }

    @Override
    public void presentList(final OnFeedbackListener listener) {
        // No login check is made here; the user id comes straight from LoginStateUtils.
        HttpUtils.post("/feedback/list", HttpUtils.params("userId", LoginStateUtils.getInstance().getUserId()),
                PresentList.class, new HttpUtils.Callback<PresentList>() {
                    @Override
                    public void onSucceed(PresentList bean) {
                        listener.presentListSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.presentListFailed();
                    }
                });
    }
}
