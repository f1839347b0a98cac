package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 社会
 */
public class CommunityFragment extends BaseVideoContentFragment {

}
