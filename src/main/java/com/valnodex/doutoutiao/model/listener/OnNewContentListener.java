package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.NewContentBean;

/** Answers NewContentModel.newContentData with an article's content. */
public interface OnNewContentListener {
    void loadDataSucceed(NewContentBean newContent);
    void loadDataFailed();
}
