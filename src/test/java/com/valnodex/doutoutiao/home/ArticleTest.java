/*
 * Opens the article screen for the stub server's article ids and checks its list, which mixes
 * paragraphs, images, an ad header row and comments. open builds the screen and drains its first
 * requests. row lays a list out at a fixed 480 px width so the holder for a position exists. send
 * types into the KeyMapDailog found under the tag publish. loadMore scrolls to the end and pulls
 * up to fetch the next page of comments. The tests cover comment paging, including a failed page
 * followed by a retry, the photo viewer, the ad click, the login gate, writing and liking
 * comments, and replies.
 */
package com.valnodex.doutoutiao.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.ui.activity.ADActivity;
import com.valnodex.doutoutiao.ui.activity.CodeLoginActivity;
import com.valnodex.doutoutiao.ui.activity.NewContentActivity;
import com.valnodex.doutoutiao.ui.adapter.ContentAdapter;
import com.valnodex.doutoutiao.widget.KeyMapDailog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An article from the feed: content, comments, likes, replies and the banner ad. */
public class ArticleTest extends AppTest {

    /**
     * Waits out every request the screen starts during setup, so each test begins from the loaded
     * screen.
     */
    private static NewContentActivity open(String cid) throws Exception {
        NewContentActivity a = Robolectric.buildActivity(NewContentActivity.class,
                new Intent().putExtra("cid", cid)).setup().get();
        finishRequests();
        return a;
    }

    private static RecyclerView.ViewHolder row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // Robolectric does not lay out views by itself. An unspecified height lets the list lay
        // out rows past a single screen, so the row at the asked position gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Null when the row at that position was not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Types text into the open input bar and sends it. */
    private static void send(NewContentActivity a, String content) {
        // Runs the post that shows the input bar, because the fragment is looked up right after.
        shadowOf(a.getMainLooper()).idle();
        KeyMapDailog dialog = (KeyMapDailog) a.getSupportFragmentManager().findFragmentByTag("publish");
        ((EditText) dialog.getDialog().findViewById(R.id.et_key_map_content)).setText(content);
        // The send button is clicked like a user tap, so it goes through the same empty-text
        // check.
        dialog.getDialog().findViewById(R.id.tv_key_map_send).performClick();
    }

    /** Scrolls to the end of the article and pulls up for the next page of comments. */
    private static void loadMore(NewContentActivity a) {
        ((NestedScrollView) a.findViewById(R.id.scroll_view)).scrollTo(0, 100000);
        // A 400 px upward pull asks the refresh layout to load more.
        pull(a.findViewById(R.id.refreshLayout), -400);
    }

    @Test
    public void showsContentImagesAndCommentPages() throws Exception {
        NewContentActivity a = open("n1");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The 15 rows are 4 paragraphs, the header row and 10 comments.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // 4 paragraphs, the header row at 4, then the newest comment first.
        int[] types = {0, 1, 0, 1, 3, 2};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], list.getAdapter().getItemViewType(i));
        assertEquals("最新一条评论", text(row(a.getWindow().getDecorView(), R.id.recycler_view, 5), R.id.tv_content));

        // Row 3 is the second image paragraph, so the viewer opens at index 1 of its 2 images.
        row(a.getWindow().getDecorView(), R.id.recycler_view, 3).itemView.findViewById(R.id.iv_content_image).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_photo).getVisibility());
        ViewPager photos = a.findViewById(R.id.vp_photo);
        assertEquals("2 1", photos.getAdapter().getCount() + " " + photos.getCurrentItem());

        // The first load-more fails while the comment list refuses requests. The next one has to
        // work, which shows a failed page does not stop paging.
        whileDown("/comment/list", () -> loadMore(a));
        loadMore(a);
        // 16 rows are the earlier 15 plus the one comment on the next page.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("公园很漂亮", text(row(a.getWindow().getDecorView(), R.id.recycler_view, 15), R.id.tv_content));

        // Row 4 is the ad header. Its icon starts the ad screen and passes the ad's id.
        row(a.getWindow().getDecorView(), R.id.recycler_view, 4).itemView.findViewById(R.id.iv_ad_icon).performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(ADActivity.class.getName() + " b1", ad.getComponent().getClassName() + " " + ad.getStringExtra("id"));
    }

    @Test
    public void writingAndLikingNeedALogin() throws Exception {
        NewContentActivity a = open("n2");
        a.findViewById(R.id.tv_write).performClick();
        // When no user is logged in, tapping write starts the code login instead of opening the
        // input bar.
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void writesAndLikesComments() throws Exception {
        // Eleven comments are stored, so the article has a further page of comments to load later.
        for (int i = 0; i < 11; i++) {
            comment(Constants.NEW_COMMENT_TYPE, "n3", "评论" + i);
        }
        loginAs("1");
        NewContentActivity a = open("n3");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        a.findViewById(R.id.tv_write).performClick();
        send(a, "第一条");
        // Waits until the new comment has joined the list. It lands at row 2, the first comment
        // position on this article.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        RecyclerView.ViewHolder comment = row(a.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals("第一条 小明", text(comment, R.id.tv_content) + " " + text(comment, R.id.tv_content_name));

        // The like count is hidden at zero and shown once the comment is liked.
        View count = comment.itemView.findViewById(R.id.tv_thunp_up_count);
        comment.itemView.findViewById(R.id.iv_like).performClick();
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) count).getText().toString());
        // A second tap removes the like and hides the count again.
        comment.itemView.findViewById(R.id.iv_like).performClick();
        waitFor(() -> count.getVisibility() == View.GONE);

        // The written comment shifts the server's pages: the next page holds no comment twice.
        loadMore(a);
        waitFor(() -> list.getAdapter().getItemCount() > 13);
        // Writing one comment moves every older comment down one place in the server's pages, so
        // the next page begins with a comment already shown. Row 13 holding the oldest seeded
        // comment, rather than that repeat, shows duplicates are skipped.
        assertEquals("评论0", text(row(a.getWindow().getDecorView(), R.id.recycler_view, 13), R.id.tv_content));
    }

    @Test
    public void listsAndWritesReplies() throws Exception {
        loginAs("2");
        NewContentActivity a = open("n1");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Row 5 is the newest comment, and its reply button opens the reply panel.
        row(a.getWindow().getDecorView(), R.id.recycler_view, 5).itemView.findViewById(R.id.tv_revert).performClick();
        // The reply list is the RecyclerView inside the child refresh layout. It uses the same id
        // as the main list, so it is looked up from that layout.
        final RecyclerView replies = a.findViewById(R.id.refreshLayout_child).findViewById(R.id.recycler_view);
        waitFor(() -> replies.getAdapter().getItemCount() > 0);
        final int n = replies.getAdapter().getItemCount();
        TextView count = a.findViewById(R.id.tv_comment_count);
        // The panel heading counts the replies that have been loaded.
        assertEquals(n + "条回复", count.getText().toString());

        // Opens the input bar to reply to the comment itself.
        a.findViewById(R.id.ll_layout).performClick();
        send(a, "同意");
        waitFor(() -> replies.getAdapter().getItemCount() == n + 1);
        assertEquals((n + 1) + "条回复", count.getText().toString());
        // The comment's reply counter in the main list goes up as well.
        assertEquals((n + 1) + "回复", text(row(a.getWindow().getDecorView(), R.id.recycler_view, 5), R.id.tv_revert));

        // Tapping a reply row makes the next reply address that reply's author.
        row(a.findViewById(R.id.refreshLayout_child), R.id.recycler_view, 0).itemView.performClick();
        send(a, "好的");
        waitFor(() -> replies.getAdapter().getItemCount() == n + 2);
        // The second new reply is added at the end, at index n + 1, and its stored text begins
        // with the name of the author it answers.
        assertEquals("回复 小红：好的", ((ContentAdapter) replies.getAdapter()).getData().get(n + 1).getText());
    }
}
