/*
 * Declares sending feedback text with a phone and user id, and fetching a feedback list. Both
 * report back through an OnFeedbackListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnFeedbackListener;

/**
 * 马上意见反馈
 *
 */

public interface FeedbackModel {
    void present(String content,String phone, String userId,OnFeedbackListener listener);
    void presentList(OnFeedbackListener listener);
}
