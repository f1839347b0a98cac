package com.valnodex.doutoutiao.ui.fragment;

import com.valnodex.doutoutiao.base.BaseVideoContentFragment;

/**
 * 新时代
 */
public class NewAgeFragment extends BaseVideoContentFragment {

}
