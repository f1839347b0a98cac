package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 游戏
 */
public class VideoGameFragment extends BaseVideoContentFragment {

}
