/*
 * Shows a swipeable pager of video items passed in through the intent, with comment and reply
 * sheets that slide up over it. A presenter makes every network call, and its answers come back
 * through the IWuliPlayView callbacks. The sheets are inflated fresh on each opening, and each one
 * replaces shared fields such as mRefreshLayout, mTvCommentCount, mCommentAdapter and mDailog. The
 * callbacks write into whichever views were built last, so they depend on the matching sheet
 * having been opened. Likes, paging and reply dialogs all index the current video through
 * mPosition, and the activity listens to layout changes to tell when the soft keyboard opens or
 * closes.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.app.MyApplication;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.presenter.WuliPlaytPresenter;
import com.valnodex.doutoutiao.ui.adapter.ContentAdapter;
import com.valnodex.doutoutiao.ui.adapter.NewContentAdapter;
import com.valnodex.doutoutiao.ui.adapter.WuliCommnetAdapter;
import com.valnodex.doutoutiao.ui.adapter.WuliPlayAdapter;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.view.IWuliPlayView;
import com.valnodex.doutoutiao.widget.KeyMapDailog;
import com.valnodex.doutoutiao.widget.NoPreloadViewPager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class WuliPlayActivity extends BaseActivity implements IWuliPlayView,
        View.OnLayoutChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.view_pager)
    NoPreloadViewPager mViewPager;
    @Bind(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    @Bind(R.id.bottomSheet)
    BottomSheetLayout mBottomSheet;
    /**
     * Items from the "wuli" intent extra. The entry at mPosition is the video that comments, likes
     * and count updates refer to.
     */
    private List<Wuli.DataBean> mDataBean;
    private int mPosition;
    private WuliPlayAdapter mWuliPlayAdapter;
    private TextView mTvCommentCount;
    private RecyclerView mRecyclerViewCommnet;
    private WuliCommnetAdapter mWuliCommnetAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private WuliPlaytPresenter mWuliPlaytPresenter;
    /**
     * Page of top-level comments. A refresh resets it to 1, load-more increments it before the
     * request, and loadCommentFailed takes the increment back.
     */
    private int page = 1;
    /**
     * Single input dialog shared by both sheets. Each initComment or initChildComment call
     * replaces it, so a send goes to whichever target built it last, and dailogDismiss and
     * onLayoutChange act on that latest instance.
     */
    private KeyMapDailog mDailog = null;
    private TextView mTvChildCommentCount;
    private RecyclerView mRecyclerView;
    private TextView mTvChildRevert;
    private AutoLinearLayout mLlAdLayout;
    /**
     * Page of replies in the reply sheet, with the same reset, increment and rollback rules as
     * page.
     */
    private int childPage = 1;
    private View mCommontLayout;
    private SmartRefreshLayout mRefreshLayoutChild;
    /**
     * The same list instance is handed to WuliCommnetAdapter and kept across sheet openings. A
     * refresh clears it and loads append to it.
     */
    private List<Comment.DataBean> mCommentData = new ArrayList<>();
    private List<Comment.DataBean> mChildCommentData;
    /** The comment or reply whose like is being toggled; the like results are written back into it. */
    private Comment.DataBean mLiking;
    /**
     * Id of the top-level comment whose reply sheet is open. It is passed as commentChildId when
     * replying to one of its replies.
     */
    private String mId;
    private ContentAdapter mCommentAdapter;
    private ImageView mIvAdIcon;
    /**
     * A third of the screen height, the threshold onLayoutChange uses to tell a keyboard from a
     * smaller layout change.
     */
    private int keyHeight;
    private int screenHeight;
    @Bind(R.id.rl_root_layout)
    AutoRelativeLayout mRlRootLayout;
    private boolean isInputState = false;

    @Override
    protected int getContenId() {
        return R.layout.activity_wuli_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mDataBean = intent.getParcelableArrayListExtra("wuli");
            // With no "position" extra the pager starts at item 0.
            mPosition = intent.getIntExtra("position", 0);
        }
        mWuliPlaytPresenter = new WuliPlaytPresenter(this);
        mWuliPlayAdapter = new WuliPlayAdapter(mContext, mDataBean);
        mViewPager.setAdapter(mWuliPlayAdapter);
        // Opens the pager on the item that was tapped before this screen.
        mViewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWuliPlayAdapter.setOnReturnClickListener(new WuliPlayAdapter.OnReturnClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
            }
        });
        mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mPosition in step with the visible page makes every later comment load,
                // like and count update go to the video on screen.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mWuliPlayAdapter.setOnSheetShowingClickListener(new WuliPlayAdapter.OnSheetShowingClickListener() {
            @Override
            public void sheetShowing(int type) {
                // Both types toggle the same comment sheet. The type only reaches initComment,
                // where type 1 also opens the input dialog at once.
                if (type == 0) {
                    if (mBottomSheetLayout.isSheetShowing()) {
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        mBottomSheetLayout.showWithSheetView(openComment(type));
                    }
                } else if (type == 1) {
                    if (mBottomSheetLayout.isSheetShowing()) {
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        mBottomSheetLayout.showWithSheetView(openComment(type));
                    }
                }
            }
        });
        mWuliPlayAdapter.setOnClickLikeListener(new WuliPlayAdapter.OnClickLikeListener() {
            @Override
            public void onClickLike(View likeView, View countView, int position) {
                // The answer comes back through isWuliThunpUpResponseSucceed or
                // isWuliNoThunpUpResponseSucceed, which update the item at mPosition.
                mWuliPlaytPresenter.wuliThunpUp(likeView, countView, mDataBean.get(position).getId(), Constants.WULI_LIKE_TYPE);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920-pixel-tall screen gives a threshold of 640 pixels.
        keyHeight = screenHeight / 3;
    }


    /**
     * Each call inflates a new comment sheet and points the shared fields at its views. The new
     * adapter wraps the persistent mCommentData, so comments already loaded show at once.
     */
    private View openComment(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_list, (ViewGroup) getWindow().getDecorView(), false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        mLlAdLayout = view.findViewById(R.id.ll_ad_layout);
        mIvAdIcon = view.findViewById(R.id.iv_ad_icon);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mTvCommentCount = view.findViewById(R.id.tv_comment_count);
        mCommontLayout = view.findViewById(R.id.ll_commont_layout);
        mRecyclerViewCommnet = view.findViewById(R.id.recycler_view);
        mRecyclerViewCommnet.setNestedScrollingEnabled(false);
        mRecyclerViewCommnet.setLayoutManager(new LinearLayoutManager(mContext));
        mWuliCommnetAdapter = new WuliCommnetAdapter(mContext, mCommentData);
        mRecyclerViewCommnet.setAdapter(mWuliCommnetAdapter);
        mRefreshLayout.autoRefresh();//第一次进入触发自动刷新
        // Wires the input dialog to the current video's id before the refresh and load-more
        // listeners are set.
        initComment(mCommontLayout, mDataBean.get(mPosition).getId(), type);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh also reloads the banner ad. The list is cleared and the page reset
                // before requesting, so notifyData starts again from page 1.
                mWuliPlaytPresenter.getBanberAd();
                mCommentData.clear();
                page = 1;
                mWuliPlaytPresenter.loadComment(mDataBean.get(mPosition).getId(), page, Constants.VIDEO_COMMENT_TYPE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, and loadCommentFailed undoes the
                // increment if the load fails.
                page++;
                mWuliPlaytPresenter.loadComment(mDataBean.get(mPosition).getId(), page, Constants.VIDEO_COMMENT_TYPE);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mWuliCommnetAdapter.setOnRevertCommentListener(new WuliCommnetAdapter.OnRevertCommentListener() {
            @Override
            public void onClick(View view, final int position) {
                // Tapping a comment's reply control toggles the second sheet, which holds that
                // comment's replies.
                if (mBottomSheet.isSheetShowing()) {
                    mBottomSheet.dismissSheet();
                } else {
                    mBottomSheet.showWithSheetView(openChildComment(position));
                }
            }
        });

        mWuliCommnetAdapter.setOnClickLikeListener(new WuliCommnetAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View countView, int position) {
                // Top-level comments are liked with NEW_COMMENT_TYPE, while replies and the
                // reply-sheet header use WULI_COMMENT_TYPE.
                like(mCommentData.get(position), likeView, countView, Constants.NEW_COMMENT_TYPE);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetLayout.dismissSheet();
            }
        });

        return view;
    }

    /**
     * The dialog built here publishes a new top-level comment on the video id captured at
     * creation. Tapping the comment layout reopens the same dialog.
     */
    private void initComment(View view, final String id, int type) {
        mDailog = new KeyMapDailog("优质评论将会被优先展示", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                mWuliPlaytPresenter.publish(content, id);
            }
        });
        if (type == 1) {
            mDailog.show(getSupportFragmentManager(), "publish");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDailog.show(getSupportFragmentManager(), "publish");
            }
        });
    }

    /**
     * State 1 sends a reply to a reply, passing commentChildId along. State 0 sends a reply to the
     * top-level comment. Any other state sends nothing. The dialog is shown as soon as it is
     * built.
     */
    private void initChildComment(final String commentId, final String commentChildId, final String cid, final int state) {
        mDailog = new KeyMapDailog("优质评论将会被优先展示", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                if (state == 1) {
                    mWuliPlaytPresenter.revertChildComment(commentId, content, cid, commentChildId);
                } else if (state == 0) {
                    mWuliPlaytPresenter.revertComment(commentId, content, cid);
                }

            }
        });
        mDailog.show(getSupportFragmentManager(), "publish");
    }

    /**
     * Builds the reply sheet for mCommentData at position. The header shows that comment's author,
     * text, time and likes, and the list below pages its replies through mCommentAdapter and
     * childPage.
     */
    private View openChildComment(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_child_list, (ViewGroup) getWindow().getDecorView(), false);
        TextView tv_content_name = view.findViewById(R.id.tv_content_name);
        mRefreshLayoutChild = view.findViewById(R.id.refreshLayout_child);
        mTvChildCommentCount = view.findViewById(R.id.tv_comment_count);
        final TextView tv_thunp_up_count = view.findViewById(R.id.tv_thunp_up_count);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_comment_time = view.findViewById(R.id.tv_comment_time);
        mTvChildRevert = view.findViewById(R.id.tv_revert);
        final ImageView iv_like = view.findViewById(R.id.iv_like);
        final View ll_layout = view.findViewById(R.id.ll_layout);
        final ImageView iv_content_icon = view.findViewById(R.id.iv_content_icon);
        AutoRelativeLayout rl_layout = view.findViewById(R.id.rl_layout);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new ContentAdapter(R.layout.item_moment);
        mCommentAdapter.openLoadAnimation();
        mCommentAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mCommentAdapter);
        mRefreshLayoutChild.autoRefresh();//第一次进入触发自动刷新
        mRefreshLayoutChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the adapter's data before reloading page 1 keeps the first page from
                // being appended after the replies already shown.
                mCommentAdapter.getData().clear();
                childPage = 1;
                mWuliPlaytPresenter.childComment(mDataBean.get(mPosition).getId(), mCommentData.get(position).getId(), childPage);
            }
        });
        mRefreshLayoutChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                childPage++;
                mWuliPlaytPresenter.childComment(mDataBean.get(mPosition).getId(), mCommentData.get(position).getId(), childPage);
            }
        });
        // For example, a rep of 3 shows "3回复", and 0 or less shows just "回复".
        int rep = mCommentData.get(position).getRep();
        if (rep > 0) {
            mTvChildRevert.setText(rep + "回复");
        } else {
            mTvChildRevert.setText("回复");
        }

        String src = mCommentData.get(position).getSrc();
        // An empty src skips the avatar load. Any other value passes through removeDot before
        // Glide loads it.
        if (!"".equals(src)) {
            String s = ImageUtils.getInstance().removeDot(src);
            Glide.with(mContext).load(s).apply(MyApplication.getmOptions()).into(iv_content_icon);
        }
        mId = mCommentData.get(position).getId();
        tv_comment_time.setText(mCommentData.get(position).getTime());
        tv_content.setText(mCommentData.get(position).getText());
        // A res of "0" shows the gray icon, and the count is hidden while tp_nub is 0 or less. Any
        // other res shows the red icon with the count.
        if ("0".equals(mCommentData.get(position).getRes())) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(iv_like);
            if (Integer.parseInt(mCommentData.get(position).getTp_nub()) <= 0) {
                tv_thunp_up_count.setVisibility(View.INVISIBLE);
            } else {
                tv_thunp_up_count.setVisibility(View.VISIBLE);
                tv_thunp_up_count.setText(mCommentData.get(position).getTp_nub());
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(iv_like);
            tv_thunp_up_count.setVisibility(View.VISIBLE);
            tv_thunp_up_count.setText(mCommentData.get(position).getTp_nub());
        }
        tv_content_name.setText(mCommentData.get(position).getUsername());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheet.dismissSheet();
            }
        });
        // Taps on reply rows and their child views go to this activity's onItemClick and
        // onItemChildClick.
        mCommentAdapter.setOnItemChildClickListener(this);
        mCommentAdapter.setOnItemClickListener(this);

        mCommentAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View countView, int position) {
                // This position is the reply's index in mCommentAdapter and shadows the sheet's
                // comment position.
                like(mCommentAdapter.getData().get(position), likeView, countView, Constants.WULI_COMMENT_TYPE);
            }
        });
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header row opens a state-0 reply to the top-level comment.
                initChildComment(mCommentData.get(position).getId(), "", mDataBean.get(mPosition).getId(), 0);
            }
        });
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChildComment(mCommentData.get(position).getId(), "", mDataBean.get(mPosition).getId(), 0);
            }
        });
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(mCommentData.get(position), v, tv_thunp_up_count, Constants.WULI_COMMENT_TYPE);
            }
        });

        mTvChildRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChildComment(mCommentData.get(position).getId(), "", mDataBean.get(mPosition).getId(), 0);
            }
        });

        return view;
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both onPause and onStop pause playback. onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @Override
    protected boolean islmmersionStyle() {
        return false;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Registers the keyboard detection in onLayoutChange on the root layout.
        mRlRootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();

    }

    /**
     * mLiking holds the latest item passed here, and the success callbacks update whichever item
     * that is when they run.
     */
    private void like(Comment.DataBean item, View likeView, View countView, int type) {
        mLiking = item;
        mWuliPlaytPresenter.thunpUp(item.getId(), likeView, countView, type);
    }

    //点赞成功
    @Override
    public void thunpUpSucceed(String count, View likeView, View countView) {
        // A gray icon with res "0" matches the not-liked branch that openChildComment uses when
        // drawing the header.
        Glide.with(mContext).load(R.mipmap.ic_like_gray).into((ImageView) likeView);
        setCount(count, (TextView) countView);
        mLiking.setRes("0");
        mLiking.setTp_nub(count);

    }

    //取消点赞
    @Override
    public void noThunpUpSucceed(String count, View likeView, View countView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        setCount(count, (TextView) countView);
        mLiking.setRes("1");
        mLiking.setTp_nub(count);
    }

    private void setCount(String count, TextView countView) {
        countView.setText(count);
        // A count of exactly "0" hides the view with GONE, and any other string shows it. The
        // header in openChildComment uses INVISIBLE for the same case.
        countView.setVisibility("0".equals(count) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void publishSucceed(Comment value) {
        notifyData(value);
        dailogDismiss();
    }

    private void dailogDismiss() {
        // Acts only when a dialog exists and is showing. It hides the dialog's progress indicator
        // before dismissing it.
        if (mDailog != null && mDailog.getDialog() != null && mDailog.getDialog().isShowing()) {
            mDailog.hideProgressdialog();
            mDailog.dismiss();
        }
    }

    /**
     * Writes the server's total count into the item, the pager and the sheet header. It then
     * appends the returned comments that the shared list doesn't hold yet.
     */
    private void notifyData(Comment value) {
        int commentCount = value.getCount();
        // Both the data item and the pager adapter get the count, so the video page shows the new
        // total.
        mDataBean.get(mPosition).setCount(commentCount);
        mWuliPlayAdapter.setCommentCount(mPosition, commentCount);
        mTvCommentCount.setText(commentCount + "条评论");
        mCommentData.addAll(value.notIn(mCommentData));
        // Passes the same list instance back so the adapter redraws with the appended comments.
        mWuliCommnetAdapter.setCommnetData(mCommentData);
    }

    @Override
    public void publishFailed() {
        toast("评论失败");
        dailogDismiss();
    }

    //加载数据成功
    @Override
    public void loadDataSucceed(Comment dataBeen) {
        mRefreshLayout.finishLoadMore();
        // Both states are finished because the response may answer either a refresh or a
        // load-more. setNoMoreData(false) re-enables load-more after an earlier end of list.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        notifyData(dataBeen);

    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    //加载数据失败
    @Override
    public void loadCommentFailed() {
        // Passing false finishes the loading state as a failure. The failed page is asked for
        // again by the next load-more.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        // For example, a failed page 3 drops back to 2, while page 1 stays at 1.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void loadNoCommentFailed() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Marks the list as ended. The "no comment" header appears only when nothing has been
        // loaded at all.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        if (mCommentData.size() <= 0) {
            mTvCommentCount.setText(R.string.no_comment);
            mCommentData.clear();
            mWuliCommnetAdapter.setCommnetData(mCommentData);
        }
    }

    //Toast提示
    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void isNoLogin() {
        dailogDismiss();
        // Closes any open input dialog and sends the user to the login screen.
        $startActivity(CodeLoginActivity.class);
    }

    //获取子评论成功
    @Override
    public void isChildCommentResponseSucceed(Comment dataBeen) {
        mRefreshLayoutChild.finishLoadMore();
        mRefreshLayoutChild.finishRefresh();
        mRefreshLayoutChild.setNoMoreData(false);
        notifyChildData(dataBeen);
    }

    private void notifyChildData(Comment dataBeen) {
        // Replies are appended to the adapter, while mChildCommentData keeps only the latest page.
        mCommentAdapter.addData(dataBeen.getData());
        mChildCommentData = dataBeen.getData();
        // The header and the reply button both show the total reply count from the response.
        mTvChildCommentCount.setText(dataBeen.getRep() + "条回复");
        mTvChildRevert.setText(dataBeen.getRep() + "条回复");
    }

    //获取子评论失败
    @Override
    public void isChildCommentResponseFailed() {
        toast("获取评论失败");
        mRefreshLayoutChild.finishLoadMore(false);
        mRefreshLayoutChild.finishRefresh(false);
        if (childPage > 1) {
            // The same rollback as loadCommentFailed, applied to childPage.
            childPage -= 1;
        }
    }

    @Override
    public void isNoChildCommentResponseFailed() {
        mRefreshLayoutChild.finishLoadMore();
        mRefreshLayoutChild.finishRefresh();
        mRefreshLayoutChild.finishLoadMoreWithNoMoreData();
        if (mCommentAdapter.getData().size() == 0) {
            mTvChildCommentCount.setText("暂无回复");
        }
    }

    //物理序纪点赞
    @Override
    public void isWuliThunpUpResponseSucceed(String zanNum, View likeView, View countView) {
        // Shows the white icon and records res 0 and the new count on the video at mPosition.
        Glide.with(mContext).load(R.mipmap.ic_like_white).into((ImageView) likeView);
        setCount(zanNum, (TextView) countView);
        mDataBean.get(mPosition).setRes(0);
        mDataBean.get(mPosition).setTp_nub(zanNum);

    }

    @Override
    public void isWuliNoThunpUpResponseSucceed(String zanNum, View likeView, View countView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        setCount(zanNum, (TextView) countView);
        // Shows the red icon and records res 1 on the current video.
        mDataBean.get(mPosition).setRes(1);
        mDataBean.get(mPosition).setTp_nub(zanNum);
    }

    //物理序纪点赞失败
    @Override
    public void isWuliThunpUpResponseFailed() {
        toast("点赞失败");
    }

    //回复评论成功
    @Override
    public void isChildPublishResponseSucceed(Comment dataBeen, int state) {
        // State 0 takes the total from count and any other state takes it from rep. The chosen
        // number is shown in both reply labels.
        if (state == 0) {
            notifyChildRevertData(dataBeen, dataBeen.getCount());
        } else {
            notifyChildRevertData(dataBeen, dataBeen.getRep());
        }

    }

    private void notifyChildRevertData(Comment dataBeen, int num) {
        dailogDismiss();
        // setNewData replaces the whole reply list with the returned data instead of appending it.
        mCommentAdapter.setNewData(dataBeen.getData());
        mChildCommentData = dataBeen.getData();
        mTvChildCommentCount.setText(num + "条回复");
        mTvChildRevert.setText(num + "条回复");
    }

    //回复评论失败
    @Override
    public void isChildPublishResponseFailed() {
        toast("回复失败");
        dailogDismiss();
    }

    //加载广告图片
    @Override
    public void isLoadBannerAdResponseSucceed(final Banner banner) {
        mLlAdLayout.setVisibility(View.VISIBLE);
        // The ad is shown only after a successful response, and "http:" is put in front of src
        // before loading.
        Glide.with(mContext).load("http:" + banner.getData().getSrc()).apply(MyApplication.getmOptions()).into(mIvAdIcon);
        mIvAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad's url and id travel to ADActivity in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", banner.getData().getUrl());
                bundle.putString("id", banner.getData().getId());
                $startActivity(ADActivity.class, bundle);
            }
        });
    }

    //加载广告失败
    @Override
    public void isLoadBannerAdResponseFailed() {
        mLlAdLayout.setVisibility(View.GONE);
    }

    //根据布局高度变化判断软键盘弹出或收起
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as on a first layout, are ignored. With a 640-pixel threshold, a bottom
        // dropping from 1800 to 1000 (800) counts as the keyboard opening. A rise of more than 640
        // counts as it closing and dismisses the input dialog.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            isInputState = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            isInputState = false;
            if (mDailog != null) {
                mDailog.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a reply row opens a state-1 reply, with that reply's id as commentId and mId as
        // commentChildId.
        initChildComment(mCommentAdapter.getData().get(position).getId(), mId, mDataBean.get(mPosition).getId(), 1);
    }

    @Override
    public void onBackPressed() {
        // Back closes the comment sheet first and leaves the screen only when it is already
        // closed.
        if (mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.dismissSheet();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Every call installs new listeners on this row's name, avatar and reply views, then runs
        // the one now on the tapped view, so the first tap acts too. The reply view opens a
        // state-1 reply.
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_content_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild1:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.iv_content_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild2:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_revert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChildComment(mCommentAdapter.getData().get(position).getId(), mId, mDataBean.get(mPosition).getId(), 1);
            }
        });
        view.performClick();
    }
}
