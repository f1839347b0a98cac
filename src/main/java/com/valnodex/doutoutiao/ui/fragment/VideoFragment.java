/*
 * Builds the video screen's tabs. A VideoTitlePresenter fetches the title list, and
 * loadDataSucceed pairs those titles with nine fixed page classes in a HomePagerAdapter, sets that
 * adapter on the ViewPager and links the SlidingTabLayout to it. For each kept title, a new
 * instance of the matching page class gets a Bundle holding that title's id under "id". Swiping
 * between pages pauses the shared video player.
 */
package com.valnodex.doutoutiao.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseFragment;
import com.valnodex.doutoutiao.model.bean.FragmentInfo;
import com.valnodex.doutoutiao.model.bean.HomeTitleBean;
import com.valnodex.doutoutiao.presenter.VideoTitlePresenter;
import com.valnodex.doutoutiao.ui.adapter.HomePagerAdapter;
import com.valnodex.doutoutiao.view.IHomeTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 */

public class VideoFragment extends BaseFragment implements IHomeTitleView {

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Titles from the server, cut down in loadDataSucceed to at most the number of pages.
     */
    private List<HomeTitleBean.DataBean.ListBean> mHomeTitleBeanList;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_video;
    }


    @Override
    protected void initView() {
        // The presenter is not kept; its result arrives in loadDataSucceed or loadDataFailed.
        new VideoTitlePresenter(this).loadData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than idle, meaning dragging or settling, pauses the playing
                // video while pages are swiped.
                if (state != ViewPager.SCROLL_STATE_IDLE) GSYVideoManager.onPause();
            }
        });
    }


    /**
     * Of these seventeen titles, only indices 8 to 16, the last nine, name pages in initFragments.
     */
    private String[] tabTitles = {"推荐", "热点", "广州", "视频", "小视频",
            "问答", "图片", "娱乐", "科技", "财经", "军事", "体育",
            "国际", "健康", "特卖", "房产", "新时代"};

    /**
     * 存放Fragment
     */
    private List<FragmentInfo> initFragments() {
        // The order here lines up index by index with the server titles in loadDataSucceed: page i
        // takes title i's id.
        List<FragmentInfo> fragmentLists = new ArrayList<>();
        fragmentLists.add(new FragmentInfo(tabTitles[8], VideoContentFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[9], MusicFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[10], CateFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[11], SportsFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[12], CommunityFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[13], TelevisionFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[14], VideoGameFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[15], HouseFragment.class));
        fragmentLists.add(new FragmentInfo(tabTitles[16], NewAgeFragment.class));
        return fragmentLists;
    }

    @Override
    public void loadDataFailed() {

    }

    @Override
    public void loadDataSucceed(HomeTitleBean bean) {
        mHomeTitleBeanList = bean.getData().getList();
        List<FragmentInfo> fragments = initFragments();
        // Titles beyond the nine pages are left out.
        if (mHomeTitleBeanList.size() > fragments.size()) {
            // Example: twelve titles become the first nine; subList returns a view over the start
            // of the original list.
            mHomeTitleBeanList = mHomeTitleBeanList.subList(0, fragments.size());
        }
        HomePagerAdapter contentAdapter = new HomePagerAdapter(getChildFragmentManager(),
                fragments, mHomeTitleBeanList);

        mViewPager.setAdapter(contentAdapter);
        //缓存的页数
        mViewPager.setOffscreenPageLimit(mHomeTitleBeanList.size());
        // Must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
        // Counts over the trimmed titles, so if fewer titles than pages arrive, the extra pages
        // get no id: with seven titles, pages 7 and 8 are skipped.
        for (int i = 0; i < mHomeTitleBeanList.size(); i++) {
            try {
                //实例化Fragment
                Fragment newInstance = (Fragment) fragments.get(i).getFragment().newInstance();
                //实例化一个存放数据的bundle
                Bundle bundle = new Bundle();
                //把id放进去
                bundle.putString("id", mHomeTitleBeanList.get(i).getId());
                //放进bundle中
                newInstance.setArguments(bundle);
            } catch (java.lang.InstantiationException e) {
                // newInstance fails when the class has no accessible no-argument constructor; the
                // error is printed and the loop goes on to the next page.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
