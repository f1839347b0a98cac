package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 电视剧
 */
public class TelevisionFragment extends BaseVideoContentFragment {

}
