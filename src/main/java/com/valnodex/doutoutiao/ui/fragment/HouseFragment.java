package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 房产
 */
public class HouseFragment extends BaseVideoContentFragment {

}
