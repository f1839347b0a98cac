/*
 * Shows one news article, found by the "cid" extra, together with its comments in a single list
 * fed by NewContentAdapter, and the replies to one comment in a bottom sheet. NewContentPresenter
 * makes every request and answers through the INewContentView callbacks, which update mContent,
 * mComments or the sheet's adapter and then redraw. Comments and replies page separately with page
 * and replyPage, both driven by the same onRefresh and onLoadMore through load. Writing and liking
 * first check the login state and open CodeLoginActivity when nobody is logged in.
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
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.MyApplication;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.NewContentBean;
import com.valnodex.doutoutiao.presenter.NewContentPresenter;
import com.valnodex.doutoutiao.ui.adapter.ContentAdapter;
import com.valnodex.doutoutiao.ui.adapter.NewContentAdapter;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.INewContentView;
import com.valnodex.doutoutiao.widget.KeyMapDailog;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻内容 (extra "cid"): the article's paragraphs and images, its banner ad and its comments, paged;
 * writing and liking comments; a comment's replies in a sheet.
 */
public class NewContentActivity extends BaseActivity implements INewContentView, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private String mCid;
    private NewContentPresenter mPresenter;
    private NewContentAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private BottomSheetLayout mBottomSheet;
    private KeyMapDailog mDialog;
    /**
     * Filled only by the callbacks below and handed to the adapter again after each change.
     */
    private final List<NewContentBean.DataBean.ActitceBean> mContent = new ArrayList<>();
    private final List<Comment.DataBean> mComments = new ArrayList<>();
    /**
     * 1-based number of the last comment page asked for; lowered again when that request fails.
     */
    private int page = 1;
    /** The comment or reply whose like is being toggled. */
    private Comment.DataBean mLiking;
    /** The comment whose replies the sheet shows, and the sheet's views. */
    private Comment.DataBean mReplied;
    /**
     * These sheet fields are replaced each time openReplies runs, so they belong to the comment in
     * mReplied.
     */
    private ContentAdapter mReplyAdapter;
    private SmartRefreshLayout mReplyRefresh;
    private TextView mReplyCount;
    /**
     * Reply page counter for the sheet, kept the same way as page.
     */
    private int replyPage = 1;

    @Override
    protected int getContenId() {
        return R.layout.activity_new_content;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mBottomSheet = findViewById(R.id.bottom_sheet);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewContentAdapter(findViewById(R.id.vp_photo), findViewById(R.id.rl_photo),
                this, mContent, mComments, findViewById(R.id.iv_comment),
                findViewById(R.id.scroll_view));
        recyclerView.setAdapter(mAdapter);
        mPresenter = new NewContentPresenter(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // Without extras mCid stays null and is still passed to the requests.
        mCid = extras == null ? null : extras.getString("cid");
        // Relies on initView having created mPresenter. The article loads once here, while
        // autoRefresh starts the comment load through onRefresh.
        mPresenter.loadContent(mCid);
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                write(null, null);
            }
        });
        mAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View countView, int index) {
                like(mComments.get(index), likeView, countView);
            }
        });
        mAdapter.setOnRevertCommentListener(new NewContentAdapter.OnRevertCommentListener() {
            @Override
            public void onClick(View view, int index) {
                openReplies(mComments.get(index));
            }
        });
        mAdapter.setOnBannerAdItemClickListener(new NewContentAdapter.OnBannerAdItemClickListener() {
            @Override
            public void bannerAdItemClick(View view, String id, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("id", id);
                $startActivity(ADActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        load(layout, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(layout, false);
    }

    /** Page 1 or the next page of the comments, or of the replies in the sheet. */
    private void load(RefreshLayout layout, boolean first) {
        // Both refresh layouts call this, and the one passed in decides which list loads. Example:
        // a load-more on the main list after page 2 asks for comment page 3.
        if (layout == mRefreshLayout) {
            page = first ? 1 : page + 1;
            mPresenter.loadComment(mCid, page);
        } else {
            replyPage = first ? 1 : replyPage + 1;
            // mReplied is set in openReplies before the sheet's layout gets this listener.
            mPresenter.replies(mCid, mReplied.getId(), replyPage);
        }
    }

    /** A tap on a reply, or on its reply link, answers it. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The reply goes under the comment the sheet shows, addressed to the tapped reply's
        // author.
        write(mReplied, mReplyAdapter.getData().get(position).getUsername());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on any child view of a reply row is handled like a tap on the row.
        onItemClick(adapter, view, position);
    }

    /** False, and the login screen opened, when nobody is logged in. */
    private boolean loggedIn() {
        // Any non-null login state counts as logged in.
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            return true;
        }
        $startActivity(CodeLoginActivity.class);
        return false;
    }

    /** Writes a comment (comment null), a reply to a comment, or to a reply by toName under it. */
    private void write(final Comment.DataBean comment, final String toName) {
        if (!loggedIn()) {
            return;
        }
        // The title is the write-comment text for a new comment, otherwise 回复 and a name: toName
        // when given, else the comment's author. Example: tapping a reply by B under A's comment
        // titles it 回复 B but sends it with A's comment id.
        mDialog = new KeyMapDailog(comment == null ? getString(R.string.write_comment) : "回复 " +
                (toName == null ? comment.getUsername() : toName), new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                if (comment == null) {
                    mPresenter.publish(content);
                } else {
                    mPresenter.reply(mCid, comment.getId(), toName, content);
                }
            }
        });
        // mDialog is kept so the publish callbacks can dismiss it or hide its progress.
        mDialog.show(getSupportFragmentManager(), "publish");
    }

    private void like(Comment.DataBean item, View likeView, View countView) {
        if (loggedIn()) {
            // Stored before the request because the like callbacks receive only the views and
            // count, and they update this item.
            mLiking = item;
            mPresenter.thunpUp(item.getId(), likeView, countView);
        }
    }

    private void openReplies(final Comment.DataBean comment) {
        mReplied = comment;
        // Inflated with mBottomSheet as parent for layout params but not attached;
        // showWithSheetView adds it.
        View sheet = LayoutInflater.from(this).inflate(R.layout.comment_child_list, mBottomSheet, false);
        ((TextView) sheet.findViewById(R.id.tv_content_name)).setText(comment.getUsername());
        ((TextView) sheet.findViewById(R.id.tv_content)).setText(comment.getText());
        ((TextView) sheet.findViewById(R.id.tv_comment_time)).setText(comment.getTime());
        Glide.with(this).load(ImageUtils.getInstance().removeDot(comment.getSrc()))
                .apply(MyApplication.getmOptions()).into((ImageView) sheet.findViewById(R.id.iv_content_icon));
        final View likeView = sheet.findViewById(R.id.iv_like);
        final View countView = sheet.findViewById(R.id.tv_thunp_up_count);
        // A res other than "0" shows the comment as liked.
        showLike(!"0".equals(comment.getRes()), comment.getTp_nub(), likeView, countView);
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(comment, likeView, countView);
            }
        });
        // Taps on the header's two layouts and on the reply link all write a reply to this comment
        // itself.
        View.OnClickListener reply = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                write(comment, null);
            }
        };
        sheet.findViewById(R.id.rl_layout).setOnClickListener(reply);
        sheet.findViewById(R.id.ll_layout).setOnClickListener(reply);
        sheet.findViewById(R.id.tv_revert).setOnClickListener(reply);
        sheet.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheet.dismissSheet();
            }
        });
        mReplyCount = sheet.findViewById(R.id.tv_comment_count);
        RecyclerView recyclerView = sheet.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter for each sheet, so replies from an earlier comment never carry over.
        mReplyAdapter = new ContentAdapter(R.layout.item_moment);
        recyclerView.setAdapter(mReplyAdapter);
        mReplyAdapter.setOnItemClickListener(this);
        mReplyAdapter.setOnItemChildClickListener(this);
        mReplyAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View likeView, View countView, int index) {
                like(mReplyAdapter.getData().get(index), likeView, countView);
            }
        });
        mReplyRefresh = sheet.findViewById(R.id.refreshLayout_child);
        mReplyRefresh.setOnRefreshListener(this);
        mReplyRefresh.setOnLoadMoreListener(this);
        // Triggers onRefresh with this layout, which loads reply page 1 for mReplied.
        mReplyRefresh.autoRefresh();
        mBottomSheet.showWithSheetView(sheet);
    }

    private void showLike(boolean liked, String count, View likeView, View countView) {
        Glide.with(this).load(liked ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray).into((ImageView) likeView);
        ((TextView) countView).setText(count);
        // A count of exactly "0" hides the count view.
        countView.setVisibility("0".equals(count) ? View.GONE : View.VISIBLE);
    }

    private void showReplyCount(int count) {
        mReplyCount.setText(count + "条回复");
        // Writes the count back onto the comment and redraws the main list so its reply count
        // matches the sheet.
        mReplied.setRep(count);
        mAdapter.notifyDataSetChanged();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void loadDataSucceed(NewContentBean newContent) {
        mContent.clear();
        mContent.addAll(newContent.getData().getActitce());
        mAdapter.setNewContent(mContent);
    }

    @Override
    public void loadDataFailed() {
        toast(getString(R.string.load_failed));
    }

    @Override
    public void loadCommentSucceed(Comment comment) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Page 1 replaces the list; later pages append only what notIn returns for the current
        // list.
        if (page == 1) {
            mComments.clear();
        }
        mComments.addAll(comment.notIn(mComments));
        // Example: with a total count of 25, 20 loaded comments still allow load-more, while 25
        // stop it.
        mRefreshLayout.setNoMoreData(mComments.size() >= comment.getCount());
        mAdapter.setCommentAll(mComments);
    }

    @Override
    public void loadCommentFailed() {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // Undoing the increment lets the next load-more ask for the same page again; page never
        // goes below 1.
        if (page > 1) page--;
        toast(getString(R.string.load_failed));
    }

    @Override
    public void loadNoCommentFailed() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        // An empty first page clears the old comments; an empty later page keeps what is already
        // loaded.
        if (page == 1) {
            mComments.clear();
            mAdapter.setCommentAll(mComments);
        }
    }

    @Override
    public void publishSucceed(Comment comment) {
        dismissDialog();
        // The new comment, taken as the first item of the response, goes to the top of the list.
        mComments.add(0, comment.getData().get(0));
        mAdapter.setCommentAll(mComments);
    }

    @Override
    public void publishFailed(String msg) {
        toast(msg);
        if (mDialog != null) {
            // The dialog stays open so the user can send again.
            mDialog.hideProgressdialog();
        }
    }

    @Override
    public void isNoLogin() {
        dismissDialog();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void thunpUpSucceed(String count, View likeView, View countView) {
        liked(false, count, likeView, countView);
    }

    @Override
    public void noThunpUpSucceed(String count, View likeView, View countView) {
        liked(true, count, likeView, countView);
    }

    /**
     * Stores the like flag ("1" or "0") and count on the item in mLiking, so later redraws agree
     * with the views set here.
     */
    private void liked(boolean liked, String count, View likeView, View countView) {
        mLiking.setRes(liked ? "1" : "0");
        mLiking.setTp_nub(count);
        showLike(liked, count, likeView, countView);
    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    @Override
    public void isLoadBannerAdResponseSucceed(Banner banner) {
        mAdapter.setBanner(banner.getData());
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        mAdapter.setBanner(null);
    }

    @Override
    public void childCommentSucceed(Comment comment) {
        mReplyRefresh.finishRefresh();
        mReplyRefresh.finishLoadMore();
        if (replyPage == 1) {
            // Page 1 replaces the sheet's data with a copy of the response list; later pages
            // append to it.
            mReplyAdapter.setNewData(new ArrayList<>(comment.getData()));
        } else {
            mReplyAdapter.addData(comment.getData());
        }
        // Same end-of-list rule as for the comments, measured on the adapter's rows.
        mReplyRefresh.setNoMoreData(mReplyAdapter.getData().size() >= comment.getCount());
        showReplyCount(comment.getCount());
    }

    @Override
    public void childCommentFailed() {
        mReplyRefresh.finishRefresh(false);
        mReplyRefresh.finishLoadMore(false);
        // Rolled back the same way as page in loadCommentFailed.
        if (replyPage > 1) replyPage--;
        toast(getString(R.string.load_failed));
    }

    @Override
    public void noChildComment() {
        mReplyRefresh.finishRefresh();
        mReplyRefresh.finishLoadMoreWithNoMoreData();
        // The empty label is set only when no reply has loaded; otherwise the count from the last
        // load stays.
        if (mReplyAdapter.getData().isEmpty()) {
            mReplyCount.setText("暂无回复");
        }
    }

    @Override
    public void childPublishSucceed(Comment comment) {
        dismissDialog();
        // New replies are appended at the end, and the total from the response refreshes both
        // counts.
        mReplyAdapter.addData(comment.getData());
        showReplyCount(comment.getCount());
    }
}
