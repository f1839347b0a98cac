package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.VideoBean;

/** Answers VideoContentModel.videoContetList with a page (NoMore: empty later, Null: empty first). */
public interface OnVideoContentListener {
    void loadDataSucceed(VideoBean videoBean);
    void loadDataFailed();
    void loadDataNoMore();
    void loadDataNull();
}
