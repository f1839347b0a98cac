package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 美食
 */
public class CateFragment extends BaseVideoContentFragment {

}
