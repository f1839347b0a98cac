/*
 * Hosts four tabs whose text views and fragment classes match by index in TABS and FRAGMENTS. Each
 * tap runs select, which colours the chosen tab, hides the other fragments and shows the chosen
 * one, creating it under the tag "tab" plus its index on first use, so later selections reuse it.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.ui.fragment.HomeFragment;
import com.valnodex.doutoutiao.ui.fragment.UserFragement;
import com.valnodex.doutoutiao.ui.fragment.VideoFragment;
import com.valnodex.doutoutiao.ui.fragment.WuliFragment;

/**
 * The start screen: four bottom tabs (home news, video, wuli, user); each tab's fragment is made on
 * its first selection and kept.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_video, R.id.tv_tab_wuli, R.id.tv_tab_user};
    /**
     * Same length and order as TABS; each class is built by reflection and needs a public
     * no-argument constructor.
     */
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, VideoFragment.class, WuliFragment.class,
            UserFragement.class};

    @Override
    protected int getContenId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        // Opens the first tab at start.
        select(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                select(i);
            }
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(i == index ? Color.RED : Color.DKGRAY);
            // Example: selecting index 1 after 0 hides "tab0", finds no "tab1" and adds a new
            // VideoFragment under that tag.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (i != index && fragment != null) {
                transaction.hide(fragment);
            } else if (i == index && fragment != null) {
                transaction.show(fragment);
            } else if (i == index) {
                try {
                    transaction.add(R.id.fl_content, (Fragment) FRAGMENTS[i].newInstance(), "tab" + i);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // commitNow applies the change at once, so the next select already finds the added
        // fragment by its tag.
        transaction.commitNow();
    }
}
