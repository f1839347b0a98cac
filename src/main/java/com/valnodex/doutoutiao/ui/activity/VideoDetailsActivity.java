/*
 * Plays the video taken from the launch extras, shows a banner ad, and pages through the video's
 * comments, while a bottom sheet pages through the replies of one chosen comment. Every network
 * step goes through VideoDetailsPresenter and returns through an IVideoDetailsView callback. Those
 * callbacks read shared fields: page and childPage for the page asked for, mComment and
 * mCommentPos for the open sheet, and mLiking for the item whose like was toggled. Each field must
 * therefore be set before its presenter call. The KeyMapDailog for writing is dismissed from
 * publishSucceed, publishFailed, childPublishSucceed or isNoLogin.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.MyApplication;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.presenter.VideoDetailsPresenter;
import com.valnodex.doutoutiao.ui.adapter.ContentAdapter;
import com.valnodex.doutoutiao.ui.adapter.NewContentAdapter;
import com.valnodex.doutoutiao.ui.adapter.VideoDetailsAdapter;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.view.IVideoDetailsView;
import com.valnodex.doutoutiao.widget.KeyMapDailog;

import java.util.ArrayList;

/**
 * Plays the video passed as "video" and lists its comments; a comment's replies open in a sheet.
 */
public class VideoDetailsActivity extends BaseActivity implements IVideoDetailsView {

    private VideoDetailsPresenter mPresenter;
    private VideoBean.DataBean.ListBean mVideo;
    private StandardGSYVideoPlayer mPlayer;
    private BottomSheetLayout mBottomSheet;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private VideoDetailsAdapter mAdapter;
    private TextView mTvCount;
    private View mIvEmpty, mAdLayout;
    private ImageView mIvAd;
    private KeyMapDailog mDialog;
    /**
     * Page of comments last requested; 1 means the list is being replaced rather than extended.
     */
    private int page = 1;
    /** The comment or reply whose like is being toggled. */
    private Comment.DataBean mLiking;
    /** The comment whose replies the sheet shows, and its row. */
    private Comment.DataBean mComment;
    /**
     * Adapter row of mComment, used to redraw that row after a reply changes its count.
     */
    private int mCommentPos;
    private ContentAdapter mReplyAdapter;
    private SmartRefreshLayout mReplyRefresh;
    private TextView mTvReplyCount, mTvReplyLabel;
    /**
     * Page of replies last requested within the open sheet; every sheet refresh resets it to 1.
     */
    private int childPage = 1;

    @Override
    protected int getContenId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initView() {
        mPlayer = findViewById(R.id.video_player);
        mBottomSheet = findViewById(R.id.bottomSheet);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvCount = findViewById(R.id.tv_text);
        mIvEmpty = findViewById(R.id.iv_shafa);
        mAdLayout = findViewById(R.id.ll_ad_layout);
        mIvAd = findViewById(R.id.iv_ad_icon);
        mAdapter = new VideoDetailsAdapter(R.layout.item_moment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new VideoDetailsPresenter(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // Requires a parcel under "video"; its id is used for every comment and reply request on
        // this screen.
        mVideo = extras.getParcelable("video");
        ((TextView) findViewById(R.id.tv_video_title)).setText(mVideo.getTitle());
        // The second argument makes the player cache the stream while playing, and playback starts
        // at once.
        mPlayer.setUp(mVideo.getUrl(), true, mVideo.getTitle());
        mPlayer.startPlayLogic();
        mPresenter.loadBannerAd();
        // autoRefresh fires the refresh listener, so the first comment page loads the same way a
        // pull does.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, which makes loadDataSucceed replace the
                // list instead of appending.
                page = 1;
                mPresenter.loadComment(mVideo.getId(), page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request, and loadDataFailed lowers it again. For
                // example, if page 2 fails, page goes back to 1 and the next load-more asks for 2
                // again.
                page++;
                mPresenter.loadComment(mVideo.getId(), page);
            }
        });
        mAdapter.setOnClickLikeListener(new VideoDetailsAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View v, View countTxt, int pos) {
                // The item is looked up by position at tap time, and like() remembers it so the
                // result callbacks can update it.
                like(mAdapter.getData().get(pos), v, countTxt);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openReplies(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reply label opens the sheet; taps on the row's other child views do
                // nothing here.
                if (view.getId() == R.id.tv_revert) openReplies(position);
            }
        });
        findViewById(R.id.tv_write_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new KeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(String content) {
                        mPresenter.publish(content, mVideo.getId());
                    }
                });
            }
        });
    }

    /**
     * Each call makes a new dialog and keeps it in mDialog, so the callbacks close the one now
     * showing.
     */
    private void showDialog(KeyMapDailog.SendBackListener listener) {
        mDialog = new KeyMapDailog(getString(R.string.video_comment_hint), listener);
        mDialog.show(getSupportFragmentManager(), "publish");
    }

    private void dismissDialog() {
        // Nothing is closed when no dialog was made yet, its window does not exist, or it is
        // already hidden.
        if (mDialog != null && mDialog.getDialog() != null && mDialog.getDialog().isShowing()) {
            mDialog.hideProgressdialog();
            mDialog.dismiss();
        }
    }

    /** Opens the sheet of replies to the comment in this row. */
    private void openReplies(int position) {
        // Stored first because the sheet's listeners and the reply callbacks all read these two
        // fields later.
        mComment = mAdapter.getData().get(position);
        mCommentPos = position;
        // The sheet is passed only for layout params; attachToRoot is false because
        // showWithSheetView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_child_list, mBottomSheet, false);
        ((TextView) view.findViewById(R.id.tv_content_name)).setText(mComment.getUsername());
        ((TextView) view.findViewById(R.id.tv_content)).setText(mComment.getText());
        ((TextView) view.findViewById(R.id.tv_comment_time)).setText(mComment.getTime());
        Glide.with(mContext).load(ImageUtils.getInstance().removeDot(mComment.getSrc()))
                .apply(MyApplication.getmOptions()).into((ImageView) view.findViewById(R.id.iv_content_icon));
        final View like = view.findViewById(R.id.iv_like);
        final TextView likeCount = view.findViewById(R.id.tv_thunp_up_count);
        // A res of "0" draws the gray heart and any other value the red one, the same rule the
        // rows use.
        showLike("0".equals(mComment.getRes()) ? R.mipmap.ic_like_gray : R.mipmap.ic_like_red, mComment.getTp_nub(),
                like, likeCount);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(mComment, like, likeCount);
            }
        });
        mTvReplyCount = view.findViewById(R.id.tv_comment_count);
        mTvReplyLabel = view.findViewById(R.id.tv_revert);
        showReplyCount(mComment.getRep());
        // Tapping the comment body or its reply label answers the comment itself, so no target
        // name is passed.
        View.OnClickListener replyToComment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(null);
            }
        };
        view.findViewById(R.id.ll_layout).setOnClickListener(replyToComment);
        mTvReplyLabel.setOnClickListener(replyToComment);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheet.dismissSheet();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter and refresh layout are made on every opening and the fields point at them,
        // so reply callbacks fill the sheet now showing.
        mReplyAdapter = new ContentAdapter(R.layout.item_moment);
        recyclerView.setAdapter(mReplyAdapter);
        mReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply answers that reply by passing its author's username as the
                // target name.
                showReplyDialog(mReplyAdapter.getData().get(position).getUsername());
            }
        });
        mReplyAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View countView, int position) {
                like(mReplyAdapter.getData().get(position), likeView, countView);
            }
        });
        mReplyRefresh = view.findViewById(R.id.refreshLayout_child);
        mReplyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                childPage = 1;
                mPresenter.loadReplies(mVideo.getId(), mComment.getId(), childPage);
            }
        });
        mReplyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                childPage++;
                mPresenter.loadReplies(mVideo.getId(), mComment.getId(), childPage);
            }
        });
        mBottomSheet.showWithSheetView(view);
        // The sheet is shown first, then auto-refreshing triggers its refresh listener, which
        // loads reply page 1.
        mReplyRefresh.autoRefresh();
    }

    private void like(Comment.DataBean item, View likeView, View countView) {
        // Set before the request because the like callbacks carry only views and a count, and they
        // apply the result to mLiking.
        mLiking = item;
        mPresenter.thunpUp(item.getId(), likeView, countView);
    }

    /** Replies to the sheet's comment, or with toName to that reply of it. */
    private void showReplyDialog(final String toName) {
        showDialog(new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                mPresenter.reply(mVideo.getId(), mComment.getId(), content, toName);
            }
        });
    }

    private void showReplyCount(int rep) {
        mTvReplyCount.setText(getString(R.string.video_reply_count, rep));
        // With rep 0 the label shows the plain reply text; above 0 it includes the count, e.g. rep
        // 3 is formatted into video_reply_label.
        mTvReplyLabel.setText(rep > 0 ? getString(R.string.video_reply_label, rep) : getString(R.string.video_reply));
    }

    /** The heart and the like count; a count of "0" is hidden, as the rows do. */
    private void showLike(int heart, String count, View likeView, View countView) {
        Glide.with(mContext).load(heart).into((ImageView) likeView);
        // The count is compared as text, so only the exact string "0" hides it.
        countView.setVisibility("0".equals(count) ? View.GONE : View.VISIBLE);
        ((TextView) countView).setText(count);
    }

    private void showCommentCount(int count) {
        mTvCount.setText(getString(R.string.video_comment_count, count));
        // The empty-list picture shows only when the server's total is 0 or below.
        mIvEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadDataSucceed(Comment comment) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Clears a no-more-data state left by an earlier finishLoadMoreWithNoMoreData, so
        // load-more works again after this page.
        mRefreshLayout.setNoMoreData(false);
        if (page == 1) {
            mAdapter.setNewData(comment.getData());
        } else {
            // Later pages are passed through comment.notIn with the rows already shown, and the
            // result is appended.
            mAdapter.addData(comment.notIn(mAdapter.getData()));
        }
        showCommentCount(comment.getCount());
    }

    @Override
    public void loadDataFailed() {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // Undoes the increment from onLoadMore. Page 1 is never lowered, so page stays at 1 or
        // above.
        if (page > 1) page--;
        toast(getString(R.string.video_load_failed));
    }

    @Override
    public void loadDataNoMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        // An empty first page clears the list and shows the empty state; an empty later page only
        // stops further loading and keeps the rows.
        if (page == 1) {
            mAdapter.setNewData(new ArrayList<Comment.DataBean>());
            mTvCount.setText(R.string.no_comment);
            mIvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void publishSucceed(Comment comment) {
        dismissDialog();
        // The new comments go straight into the adapter's list at the top, which is why the whole
        // list is notified. Scrolling to 0 brings them into view.
        mAdapter.getData().addAll(0, comment.getData());
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
        showCommentCount(comment.getCount());
    }

    @Override
    public void publishFailed(String msg) {
        dismissDialog();
        toast(msg);
    }

    //点赞后成了未赞
    @Override
    public void thunpUpSucceed(String count, View likeView, View countView) {
        liked("0", count, likeView, countView);
    }

    @Override
    public void noThunpUpSucceed(String count, View likeView, View countView) {
        // The opposite outcome stores res "1", which draws the red heart.
        liked("1", count, likeView, countView);
    }

    /** The liked item keeps its state, so that a redrawn row shows it. */
    private void liked(String res, String count, View likeView, View countView) {
        mLiking.setRes(res);
        mLiking.setTp_nub(count);
        showLike("0".equals(res) ? R.mipmap.ic_like_gray : R.mipmap.ic_like_red, count, likeView, countView);
    }

    @Override
    public void thunpUpFailed() {
        toast(getString(R.string.video_like_failed));
    }

    @Override
    public void isLoadBannerAdResponseSucceed(final Banner banner) {
        mAdLayout.setVisibility(View.VISIBLE);
        Glide.with(mContext).load("http:" + banner.getData().getSrc()).apply(MyApplication.getmOptions()).into(mIvAd);
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The ad's url and id reach ADActivity under these keys.
                bundle.putString("url", banner.getData().getUrl());
                bundle.putString("id", banner.getData().getId());
                $startActivity(ADActivity.class, bundle);
            }
        });
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        // A failed ad load hides the whole ad area instead of leaving an empty frame.
        mAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void childCommentSucceed(Comment comment) {
        mReplyRefresh.finishRefresh();
        mReplyRefresh.finishLoadMore();
        mReplyRefresh.setNoMoreData(false);
        // Same paging rule as the comment list: page 1 replaces and later pages append, here
        // without filtering.
        if (childPage == 1) {
            mReplyAdapter.setNewData(comment.getData());
        } else {
            mReplyAdapter.addData(comment.getData());
        }
        showReplyCount(comment.getCount());
    }

    @Override
    public void childCommentFailed() {
        mReplyRefresh.finishRefresh(false);
        mReplyRefresh.finishLoadMore(false);
        // Undoes onLoadMore's increment, so the next load-more retries the same reply page.
        if (childPage > 1) childPage--;
        toast(getString(R.string.video_load_failed));
    }

    @Override
    public void childCommentNoMore() {
        mReplyRefresh.finishRefresh();
        mReplyRefresh.finishLoadMoreWithNoMoreData();
        if (childPage == 1) {
            mReplyAdapter.setNewData(new ArrayList<Comment.DataBean>());
            // Only the count label changes on an empty first page; the reply label keeps its
            // earlier text.
            mTvReplyCount.setText(R.string.video_no_reply);
        }
    }

    /** A written reply joins the sheet, and the reply counts of the sheet and the comment's row follow. */
    @Override
    public void childPublishSucceed(Comment comment) {
        dismissDialog();
        mReplyAdapter.addData(comment.getData());
        showReplyCount(comment.getCount());
        // The comment bean takes the new total, so its row, redrawn through mCommentPos, shows the
        // same count as the sheet.
        mComment.setRep(comment.getCount());
        mAdapter.notifyItemChanged(mCommentPos);
    }

    @Override
    public void isNoLogin() {
        dismissDialog();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply sheet, and only leaves the screen when no sheet is
        // showing.
        if (mBottomSheet.isSheetShowing()) {
            mBottomSheet.dismissSheet();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared video manager pauses and resumes with the activity and releases all videos on
        // destroy, so playback stops when the screen does.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
