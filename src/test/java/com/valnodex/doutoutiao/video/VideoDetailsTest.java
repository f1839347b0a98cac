/*
 * Runs VideoDetailsActivity under Robolectric with a video built from JSON, then clicks its views
 * and waits on window text and lists to check playback, comments, likes, replies, comment paging
 * and the ad. Each test calls open, which sets the shared activity field that send and the lookups
 * read, so open must come before either. Login and stored comments are set up before open, so they
 * are in place when the screen loads. The tests read views through the decor view and take a bound
 * row holder for each row they inspect.
 */
package com.valnodex.doutoutiao.video;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.ui.activity.ADActivity;
import com.valnodex.doutoutiao.ui.activity.CodeLoginActivity;
import com.valnodex.doutoutiao.ui.activity.VideoDetailsActivity;
import com.valnodex.doutoutiao.ui.adapter.VideoDetailsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video details screen: playing, comments, likes, replies and the banner ad. */
@Config(qualifiers = "h780dp")
public class VideoDetailsTest extends AppTest {

    /**
     * Set by open and null until then, so send and every lookup through it must run after open.
     */
    private VideoDetailsActivity activity;

    private void open(String id, String title) {
        VideoBean.DataBean.ListBean video = new Gson().fromJson("{id:'" + id + "', title:'" + title
                + "', url:'http://127.0.0.1/video/" + id + ".mp4'}", VideoBean.DataBean.ListBean.class);
        // setup() runs create, start, resume and visible, so the screen's views exist before the
        // test reads them.
        activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("video", video)).setup().get();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    private View row(RecyclerView list, int position) {
        // The row must be laid out. findViewHolderForAdapterPosition gives null otherwise, and
        // this line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the input dialog the screen has opened and sends it. */
    private void send(String content) {
        // The dialog arrives through a fragment transaction that may not have run yet, so the test
        // waits for the "publish" tag and then looks it up again.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("publish") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("publish");
        ((EditText) dialog.getDialog().findViewById(R.id.et_key_map_content)).setText(content);
        dialog.getDialog().findViewById(R.id.tv_key_map_send).performClick();
    }

    @Test
    public void playsWritesAndLikesCommentsAndShowsTheAd() {
        loginAs("1");
        open("vd301", "手擀面");
        final View root = activity.getWindow().getDecorView();
        // Waits for both the empty-comments label and the visible ad bar, so later asserts don't
        // race either load.
        waitFor(() -> text(root, R.id.tv_text).equals("暂无评论") && root.findViewById(R.id.ll_ad_layout).isShown());
        assertEquals("手擀面", text(root, R.id.tv_video_title));
        // The screen is expected to be playing as soon as it opens.
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING,
                ((StandardGSYVideoPlayer) root.findViewById(R.id.video_player)).getState());

        root.findViewById(R.id.tv_write_comment).performClick();
        send("好看");
        waitFor(() -> list(root).getAdapter().getItemCount() == 1);
        assertEquals("1条评论", text(root, R.id.tv_text));
        assertEquals("好看", text(row(list(root), 0), R.id.tv_content));

        // Held as one view so the waits below can watch the same row's count across both clicks.
        final View count = row(list(root), 0).findViewById(R.id.tv_thunp_up_count);
        assertEquals(View.GONE, count.getVisibility());
        // The first click likes (the count shows 1). The second unlikes, and at zero the count
        // hides again.
        row(list(root), 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) count).getText().toString());
        row(list(root), 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> count.getVisibility() == View.GONE);

        root.findViewById(R.id.iv_ad_icon).performClick();
        // getNextStartedActivity consumes the recorded intent. The test expects ADActivity with
        // the id b1.
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("b1", ad.getStringExtra("id"));
    }

    @Test
    public void loggedOutWritingOrLikingOpensLogin() throws Exception {
        // There is no loginAs call here, so the test expects liking and writing to start
        // CodeLoginActivity instead.
        comment(Constants.VIDEO_COMMENT_TYPE, "vd401", "绝杀！");
        open("vd401", "篮球绝杀");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> list(root).getAdapter().getItemCount() == 1);

        row(list(root), 0).findViewById(R.id.iv_like).performClick();
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tv_write_comment).performClick();
        send("想评论");
        // Sending goes through the dialog first, so the login screen may start later. peek waits
        // without consuming the intent that the next assert reads.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The comment that was not sent must not reach the list.
        assertEquals(1, list(root).getAdapter().getItemCount());
    }

    @Test
    public void repliesAreListedWrittenAndCounted() throws Exception {
        comment(Constants.VIDEO_COMMENT_TYPE, "vd501", "义诊很及时");
        loginAs("1");
        open("vd501", "社区义诊");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> list(root).getAdapter().getItemCount() == 1);
        // No replies: the bare label.
        assertEquals("回复", text(row(list(root), 0), R.id.tv_revert));

        row(list(root), 0).findViewById(R.id.tv_revert).performClick();
        // The reply sheet is taken as the parent of refreshLayout_child. Its count, content and
        // list are then read inside that parent.
        final View sheet = (View) root.findViewById(R.id.refreshLayout_child).getParent();
        waitFor(() -> text(sheet, R.id.tv_comment_count).equals("暂无回复"));
        assertEquals("义诊很及时", text(sheet, R.id.tv_content));

        // Tapping the sheet's reply label on the top comment opens the input dialog for a reply to
        // that comment.
        sheet.findViewById(R.id.tv_revert).performClick();
        send("同感");
        waitFor(() -> list(sheet).getAdapter().getItemCount() == 1);
        assertEquals("1条回复", text(sheet, R.id.tv_comment_count));
        assertEquals("1回复", text(sheet, R.id.tv_revert));
        // The same count must also reach the comment's row in the main list, which has its own
        // wait.
        waitFor(() -> text(row(list(root), 0), R.id.tv_revert).equals("1回复"));

        // A reply to that reply names its author.
        row(list(sheet), 0).performClick();
        send("谢谢");
        waitFor(() -> list(sheet).getAdapter().getItemCount() == 2);
        // The new reply is expected second, prefixed with the name of the reply's author.
        assertEquals("回复 小明：谢谢", text(row(list(sheet), 1), R.id.tv_content));
        assertEquals("2回复", text(sheet, R.id.tv_revert));
    }

    @Test
    public void commentsComeTenAPageNewestFirst() throws Exception {
        // Eleven comments, so the first page holds ten and the oldest waits for page 2.
        for (int i = 1; i <= 11; i++) {
            comment(Constants.VIDEO_COMMENT_TYPE, "vd601", "第" + i + "条");
        }
        loginAs("1");
        open("vd601", "电影花絮");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> list(root).getAdapter().getItemCount() == 10);
        assertEquals("11条评论", text(root, R.id.tv_text));
        // The newest comment comes first.
        assertEquals("第11条", text(row(list(root), 0), R.id.tv_content));

        // A like stays with its comment when a written one redraws the list, and the written one
        // shifts the server's pages: the next page holds no comment twice.
        row(list(root), 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> text(row(list(root), 0), R.id.tv_thunp_up_count).equals("1"));
        root.findViewById(R.id.tv_write_comment).performClick();
        send("新的");
        waitFor(() -> list(root).getAdapter().getItemCount() == 11);
        // The written comment goes to row 0, so the old top comment is now row 1 and keeps its
        // like count of 1.
        assertEquals("第11条 1", text(row(list(root), 1), R.id.tv_content) + " " + text(row(list(root), 1), R.id.tv_thunp_up_count));

        // There are now 12 comments and 11 shown. Page 2 by a plain offset of ten would start with
        // the second-oldest, which is already at index 10. Index 11 holding the oldest shows that
        // repeat is left out.
        list(root).scrollToPosition(10);
        waitFor(() -> list(root).getAdapter().getItemCount() > 11);
        assertEquals("第1条", ((VideoDetailsAdapter) list(root).getAdapter()).getData().get(11).getText());
    }
}
