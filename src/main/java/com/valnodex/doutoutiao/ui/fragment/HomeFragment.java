/*
 * Home screen that fetches the channel list and shows one news page per channel in a tabbed pager.
 * onViewCreated finds the tab strip and pager, wires the search icon and starts the title request
 * with this fragment as its view. loadDataSucceed then installs the pager adapter and binds the
 * tabs, while loadDataFailed only shows a toast and leaves the pager empty. The number of pages is
 * capped by the number of cache keys in Constants.CACHE.
 */
package com.valnodex.doutoutiao.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.base.BaseFragment;
import com.valnodex.doutoutiao.base.BaseHomeNewsFragment;
import com.valnodex.doutoutiao.model.bean.HomeTitleBean;
import com.valnodex.doutoutiao.presenter.HomeTitlePresenter;
import com.valnodex.doutoutiao.ui.activity.SearchActivity;
import com.valnodex.doutoutiao.view.IHomeTitleView;

import java.util.List;

/**
 * 首页: one news page per channel (at most one per cache key), under their tabs; the search icon opens
 * search.
 */
public class HomeFragment extends BaseFragment implements IHomeTitleView {

    /**
     * Set in onViewCreated before the title request is started, which loadDataSucceed relies on.
     */
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    // The views exist only once onCreateView has returned, so they are looked up here.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                $startActivity(SearchActivity.class);
            }
        });
        new HomeTitlePresenter(this).loadData();
    }

    @Override
    public void loadDataSucceed(HomeTitleBean bean) {
        final List<HomeTitleBean.DataBean.ListBean> channels = bean.getData().getList();
        // Caps the pages at the number of cache keys: 12 channels with 8 keys give 8 pages,
        // holding the first 8 channels.
        final int count = Math.min(channels.size(), Constants.CACHE.length);
        // The child fragment manager owns the page fragments, so they belong to this fragment.
        // FragmentPagerAdapter calls getItem only for a position that has no fragment yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", channels.get(position).getId());
                // The position goes along as "cache", and the cap above keeps it below
                // Constants.CACHE.length.
                bundle.putInt("cache", position);
                Fragment fragment = new BaseHomeNewsFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return channels.get(position).getName();
            }
        });
        // Must come after setAdapter, because the tabs take their count and titles from the
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void loadDataFailed() {
        toast(getString(R.string.load_failed));
    }
}
