/*
 * Shows one page of a PagerAdapter at a time. Only mCurItem has a live page, and the adapter's
 * object for it is kept in mCurObject. setAdapter and setCurrentItem destroy the live page and
 * then request a layout, and onMeasure builds the page for mCurItem, so page creation waits for
 * the next measure pass. Each touch goes to the children first and then to a gesture detector
 * whose fling handler moves one page, and every touch is reported as handled.
 */
package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A pager that holds only the current page: the adapter makes a page when it is selected and
 * destroys it when another one is, never building the neighbours ahead. A horizontal fling turns
 * the page.
 */
public class NoPreloadViewPager extends FrameLayout {

    private final GestureDetector mGestureDetector;
    private PagerAdapter mAdapter;
    private OnPageChangeListener mOnPageChangeListener;
    /**
     * Index of the page on screen, or of the page that the next measure will build.
     */
    private int mCurItem;
    /**
     * The adapter's object for the live page. Null means no page is built yet, and that is what
     * makes onMeasure build one.
     */
    private Object mCurObject;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical are ignored, so vertical scrolling inside a page
                // does not turn it.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling has negative velocity and goes to the next page. A target out
                // of range is dropped by setCurrentItem: a rightward fling on page 0 asks for -1,
                // and nothing happens.
                setCurrentItem(velocityX < 0 ? mCurItem + 1 : mCurItem - 1);
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old page is destroyed through the old adapter before that adapter is replaced.
        destroyCurrent();
        mAdapter = adapter;
        mCurItem = 0;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Out-of-range items and the current one are ignored. The new page is made at the next layout.
     */
    public void setCurrentItem(int item) {
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurItem) {
            return;
        }
        destroyCurrent();
        mCurItem = item;
        // onPageSelected is the only listener method this class calls.
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
        requestLayout();
    }

    /**
     * The adapter call is wrapped in startUpdate and finishUpdate. Clearing mCurObject lets the
     * next measure build the new page.
     */
    private void destroyCurrent() {
        if (mCurObject != null) {
            mAdapter.startUpdate(this);
            mAdapter.destroyItem(this, mCurItem, mCurObject);
            mAdapter.finishUpdate(this);
            mCurObject = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The count check also covers an adapter with zero pages, for which nothing is built.
        if (mAdapter != null && mCurObject == null && mCurItem < mAdapter.getCount()) {
            mAdapter.startUpdate(this);
            mCurObject = mAdapter.instantiateItem(this, mCurItem);
            mAdapter.setPrimaryItem(this, mCurItem, mCurObject);
            mAdapter.finishUpdate(this);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children's result is ignored and true is returned, so this view keeps getting the
        // whole gesture and the detector can see a fling even when no child took the down event.
        super.dispatchTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        return true;
    }
}
