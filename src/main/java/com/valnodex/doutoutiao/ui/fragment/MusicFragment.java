package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 音乐
 */
public class MusicFragment extends BaseVideoContentFragment {

}
