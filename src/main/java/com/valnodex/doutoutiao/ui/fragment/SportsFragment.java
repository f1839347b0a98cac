package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 体育
 */
public class SportsFragment extends BaseVideoContentFragment {

}
