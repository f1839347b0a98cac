/*
 * Builds a full-screen image viewer on demand. photoView only installs a click listener; the tap
 * then gives viewPager a fresh adapter over a copy of imgList, moves to the tapped image and shows
 * the overlay parent. Each page is an ImageView created when the pager asks for it and removed
 * when it is dropped, and tapping any page hides parent again. The singleton holds no state of its
 * own, since everything lives in the listeners.
 */
package com.valnodex.doutoutiao.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the content images full screen in a pager inside an overlay view.
 */
public class PhotoZoomProUtil {

    private static final PhotoZoomProUtil INSTANCE = new PhotoZoomProUtil();

    public static PhotoZoomProUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A tap on imageView (row position) shows every image of imgList in viewPager, at the one
     * whose row countList names, and makes parent visible; a tap on a shown image hides parent.
     */
    public void photoView(final Context context, final int position, final List<Integer> countList,
                          final List<String> imgList, ImageView imageView, final ViewPager viewPager,
                          final View parent) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied at tap time, so later changes to imgList do not change the pages being
                // shown.
                final List<String> urls = new ArrayList<>(imgList);
                viewPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return urls.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // instantiateItem returns the page view itself as its key, so the match is
                        // by identity.
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int pos) {
                        ImageView photo = new ImageView(context);
                        // Each entry is loaded with http: put in front of it.
                        Glide.with(context).load("http:" + urls.get(pos)).into(photo);
                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                parent.setVisibility(View.GONE);
                            }
                        });
                        container.addView(photo);
                        return photo;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int pos, Object object) {
                        container.removeView((View) object);
                    }
                });
                // The page index is where position sits in countList: with countList [0, 3, 5] and
                // position 3, the pager opens on page 1. A position not in the list gives -1,
                // which ViewPager clamps to the first page.
                viewPager.setCurrentItem(countList.indexOf(position));
                parent.setVisibility(View.VISIBLE);
            }
        });
    }
}
