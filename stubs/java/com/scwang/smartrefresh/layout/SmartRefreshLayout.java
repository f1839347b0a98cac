// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): pull-to-refresh and load-more around
// one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull down with the content at its top refreshes. Load-more starts on a pull up with the
 * content at its end, or when a RecyclerView content is scrolled to its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private int mState = IDLE;
    private boolean mEnableLoadMore = true, mAutoLoadMore = true, mNoMoreData;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private View mContent;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            if (!(getChildAt(i) instanceof ClassicsHeader)) mContent = getChildAt(i);
        }
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mAutoLoadMore && recyclerView.canScrollVertically(-1)
                            && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    /** Refreshes once the layout is attached and the current message is done. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        if (mState != IDLE || mOnRefreshListener == null) return;
        setState(REFRESHING, "正在刷新...");
        mOnRefreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (mState != IDLE || !mEnableLoadMore || mNoMoreData || mOnLoadMoreListener == null) return;
        // The stub shows the loading text in the ClassicsHeader; in the library, load-more state
        // is shown by a footer.
        setState(LOADING, "正在加载...");
        mOnLoadMoreListener.onLoadMore(this);
    }

    private void setState(int state, String text) {
        mState = state;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                ((TextView) getChildAt(i)).setText(text);
                getChildAt(i).setVisibility(text == null ? GONE : VISIBLE);
            }
        }
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, else 0. */
    private int pull(float dy) {
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
        if (mContent == null) return 0;
        if (dy > slop && !mContent.canScrollVertically(-1)) return 1;
        if (dy < -slop && !mContent.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - mDownY);
            if (pull > 0) refresh();
            else if (pull < 0) loadMore();
        }
        return true;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * The stub ignores success; in the library, false makes the header show a failed state before
     * it closes.
     */
    public void finishRefresh(boolean success) {
        if (mState == REFRESHING) setState(IDLE, null);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * The stub ignores success; in the library, false makes the footer show a failed state.
     */
    public void finishLoadMore(boolean success) {
        if (mState == LOADING) setState(IDLE, null);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** With false, only a pull up at the end loads more. */
    public void setEnableAutoLoadMore(boolean enabled) {
        mAutoLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }
}
