package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 视频内容Fragment
 */
public class VideoContentFragment extends BaseVideoContentFragment {


}
