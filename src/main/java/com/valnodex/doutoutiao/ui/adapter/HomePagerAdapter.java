package com.valnodex.doutoutiao.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnodex.doutoutiao.model.bean.FragmentInfo;
import com.valnodex.doutoutiao.model.bean.HomeTitleBean;

import java.util.List;

/**
 * Pairs each page's fragment class with a title entry at the same index. The fragment list must be
 * at least as long as getCount; the title list too, unless it is empty.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<FragmentInfo> mFragments;
    private final List<HomeTitleBean.DataBean.ListBean> mHomeTitleBeanList;

    public HomePagerAdapter(FragmentManager fm, List<FragmentInfo> fragments, List<HomeTitleBean.DataBean.ListBean> homeTitleBeanList) {
        super(fm);
        mFragments = fragments;
        mHomeTitleBeanList = homeTitleBeanList;
    }

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the position.
     * The fragment is created by reflection and given the entry's id as an "id" string argument.
     */
    @Override
    public Fragment getItem(int position) {
        try {
            Bundle bundle = new Bundle();
            // With no titles, as getCount allows, the page gets no id.
            if (mHomeTitleBeanList.size() != 0) {
                bundle.putString("id",""+mHomeTitleBeanList.get(position).getId());
            }
            Fragment fragment = (Fragment) mFragments.get(position).getFragment().newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        // An empty title list makes the fragment list decide the count.
        if (mHomeTitleBeanList.size() == 0){
            return mFragments.size();
        }
        return mHomeTitleBeanList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the fragment list only when the title list is empty.
        if (mHomeTitleBeanList.size() == 0){
            return mFragments.get(position).getTitle();
        }
        return mHomeTitleBeanList.get(position).getName();
    }

}
