/*
 * Drives the wuli tab of MainActivity and WuliPlayActivity. The tests check grid paging, opening
 * the player at a tapped item, likes on an item, the comment sheet with its ad and its paging, and
 * replies to comments and to replies. openGrid sets the host and tab fields, so tests call it,
 * directly or through openPlayer, before reading them. openPlayer builds WuliPlayActivity from the
 * intent the grid tap recorded, so the player gets the list and position the grid passed. row
 * forces a measure and layout before every holder lookup, since rows added by a load may not be
 * laid out yet.
 */
package com.valnodex.doutoutiao.wuli;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.ui.activity.MainActivity;
import com.valnodex.doutoutiao.ui.activity.WuliPlayActivity;
import com.valnodex.doutoutiao.widget.KeyMapDailog;
import com.valnodex.doutoutiao.widget.NoPreloadViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1000dp")
public class WuliTest extends AppTest {
    /**
     * The MainActivity from the last openGrid call. Intents started by grid taps are read from it.
     */
    private FragmentActivity host;

    /**
     * Root view of the fragment tagged "tab2", set by openGrid.
     */
    private View tab;

    /** The start screen's wuli tab. */
    private RecyclerView openGrid() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tv_tab_wuli).performClick();
        // Throws NullPointerException if the click has not added a fragment tagged tab2.
        tab = host.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        return (RecyclerView) tab.findViewById(R.id.recycler_view);
    }

    private WuliPlayActivity openPlayer(int position) {
        final RecyclerView grid = openGrid();
        // The first page holds four items, so positions 0 to 3 can be opened.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        row(grid, position).performClick();
        // Robolectric only records started activities, so the recorded intent is built here into a
        // running player.
        return Robolectric.buildActivity(WuliPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 720x2000 px measure and layout binds holders for rows added since the last pass.
        // Without it findViewHolderForAdapterPosition can give null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The sheet on top in the bottom sheet layout with this id. */
    private static View sheet(WuliPlayActivity play, int id) {
        ViewGroup layout = (ViewGroup) play.findViewById(id);
        // Children are drawn in order, so the last child is the one on top. getChildAt gives null
        // if the layout has no children.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    private static void send(WuliPlayActivity play, String text) {
        // Runs pending transactions so the "publish" dialog is added before the lookup. Nothing
        // here waits, so the dialog must be added by the time those transactions run.
        play.getSupportFragmentManager().executePendingTransactions();
        KeyMapDailog dialog = (KeyMapDailog) play.getSupportFragmentManager().findFragmentByTag("publish");
        ((EditText) dialog.getDialog().findViewById(R.id.et_key_map_content)).setText(text);
        dialog.getDialog().findViewById(R.id.tv_key_map_send).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertLoginOpened(FragmentActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Matches by class-name suffix only. getNextStartedActivity consumes the intent, so one
        // call checks one start.
        assertTrue(next.getComponent().getClassName().endsWith(".CodeLoginActivity"));
    }

    @Test
    public void gridPagesAndOpensThePlayerAtTheTappedVideo() {
        final RecyclerView grid = openGrid();
        View refresh = tab.findViewById(R.id.refreshLayout);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // A pull of -300 is expected to load page 2: 4 rows become 6.
        pull(refresh, -300);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        pull(refresh, -300); // page 3 is empty: the list stays, the page count steps back
        // Each round that does not yet see four rows pulls down again, so the refresh is retried
        // until the grid is back to page 1's four items.
        waitFor(() -> {
            if (grid.getAdapter().getItemCount() == 4) {
                return true;
            }
            pull(refresh, 300);
            return false;
        });
        // After the refresh, loading more again gives page 2's two extra items.
        pull(refresh, -300);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);

        // Tapping the last of six rows passes the whole list and the tapped index, so the player
        // opens at w6.
        row(grid, 5).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WuliPlayActivity.class.getName(), intent.getComponent().getClassName());
        List<Wuli.DataBean> wulis = intent.getParcelableArrayListExtra("wuli");
        assertEquals(6, wulis.size());
        assertEquals("w6", wulis.get(5).getId());
        assertEquals(5, intent.getIntExtra("position", -1));
    }

    @Test
    public void heartTogglesTheLikeAndTheItemKeepsIt() {
        loginAs("1");
        WuliPlayActivity play = openPlayer(1);
        NoPreloadViewPager pager = (NoPreloadViewPager) play.findViewById(R.id.view_pager);
        // The test watches these items' res and tp_nub, so it relies on the player updating the
        // items it was given.
        List<Wuli.DataBean> wulis = play.getIntent().getParcelableArrayListExtra("wuli");
        assertEquals("猫咪跳箱子", text(pager, R.id.tv_wuli_title));
        // With no likes the count is hidden rather than showing 0.
        assertEquals(View.GONE, pager.findViewById(R.id.tv_like_count).getVisibility());

        pager.findViewById(R.id.iv_like).performClick();
        // res is expected to be 1 once liked and 0 after unliking.
        waitFor(() -> wulis.get(1).getRes() == 1);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.tv_like_count).getVisibility());
        assertEquals("1", text(pager, R.id.tv_like_count));
        // Paging away and back, with a measure between, checks that the count is kept by the item
        // and not just by the page view.
        pager.setCurrentItem(0);
        pager.measure(0, 0);
        assertEquals("雨后的彩虹", text(pager, R.id.tv_wuli_title));
        pager.setCurrentItem(1);
        pager.measure(0, 0);
        assertEquals("1", text(pager, R.id.tv_like_count));

        pager.findViewById(R.id.iv_like).performClick();
        waitFor(() -> wulis.get(1).getRes() == 0);
        // The like count is kept as a string and is back to "0".
        assertEquals("0", wulis.get(1).getTp_nub());
        assertEquals(View.GONE, pager.findViewById(R.id.tv_like_count).getVisibility());

        // Removing the login entry logs the user out, so the next like is expected to open
        // CodeLoginActivity.
        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        pager.findViewById(R.id.iv_like).performClick();
        assertLoginOpened(play);
    }

    @Test
    public void commentSheetShowsTheBannerNoCommentAndAWrittenComment() {
        loginAs("1");
        WuliPlayActivity play = openPlayer(1);
        play.findViewById(R.id.iv_comment).performClick();
        View sheet = sheet(play, R.id.bottomSheetLayout);
        // The empty label and the ad bar are waited on separately, each before use.
        waitFor(() -> "暂无评论".equals(text(sheet, R.id.tv_comment_count)));
        waitFor(() -> sheet.findViewById(R.id.ll_ad_layout).getVisibility() == View.VISIBLE);

        sheet.findViewById(R.id.ll_commont_layout).performClick();
        send(play, "真好看");
        waitFor(() -> "1条评论".equals(text(sheet, R.id.tv_comment_count)));
        // The player page's own comment count is expected to follow the sheet.
        assertEquals("1", text(play.findViewById(R.id.view_pager), R.id.tv_comment_count));
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.recycler_view);
        View row = row(rows, 0);
        assertEquals("真好看", text(row, R.id.tv_content));

        row.findViewById(R.id.iv_like).performClick();
        waitFor(() -> "1".equals(text(row, R.id.tv_thunp_up_count)));
        // The like stays when a written comment redraws the sheet.
        sheet.findViewById(R.id.ll_commont_layout).performClick();
        send(play, "第二条");
        waitFor(() -> "2条评论".equals(text(sheet, R.id.tv_comment_count)));
        // A fresh row lookup after layout reads row 0 as it is after the redraw.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_thunp_up_count).getVisibility());

        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        sheet.findViewById(R.id.ll_commont_layout).performClick();
        // Logged out, sending is expected to open login rather than post the comment.
        send(play, "再来一条");
        assertLoginOpened(play);
    }

    @Test
    public void commentsArePagedTenAtATime() {
        // Eleven comments for w3, opened at position 2, so the sheet's first page holds ten.
        for (int i = 0; i < 11; i++) {
            comment(Constants.VIDEO_COMMENT_TYPE, "w3", "评论" + i);
        }
        loginAs("1");
        WuliPlayActivity play = openPlayer(2);
        // This entry differs from iv_comment in the other tests, and send below needs no click on
        // the input bar.
        play.findViewById(R.id.ll_comment_layout).performClick();
        View sheet = sheet(play, R.id.bottomSheetLayout);
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("11条评论", text(sheet, R.id.tv_comment_count));
        // A comment written meanwhile shifts the server's pages: the next one holds no comment twice.
        send(play, "新的"); // this way in, the input bar is open
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        // Scrolling far past the end asks for page 2. Row 11 must then be the oldest comment, 评论0.
        rows.scrollBy(0, 10000);
        waitFor(() -> rows.getAdapter().getItemCount() > 11);
        assertEquals("评论0", text(row(rows, 11), R.id.tv_content));
    }

    @Test
    public void repliesToACommentAndToAReplyCountUp() {
        comment(Constants.VIDEO_COMMENT_TYPE, "w4", "评论");
        loginAs("1");
        WuliPlayActivity play = openPlayer(3);
        play.findViewById(R.id.iv_comment).performClick();
        RecyclerView rows = (RecyclerView) sheet(play, R.id.bottomSheetLayout).findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.tv_revert).performClick();

        // The reply sheet sits in bottomSheet, apart from the comment sheet in bottomSheetLayout.
        View replies = sheet(play, R.id.bottomSheet);
        RecyclerView replyRows = (RecyclerView) replies.findViewById(R.id.recycler_view);
        waitFor(() -> "暂无回复".equals(text(replies, R.id.tv_comment_count)));
        replies.findViewById(R.id.tv_revert).performClick();
        send(play, "同感");
        waitFor(() -> "1条回复".equals(text(replies, R.id.tv_comment_count)));
        // The reply label is expected to show the same text as the count.
        assertEquals("1条回复", text(replies, R.id.tv_revert));

        row(replyRows, 0).performClick();
        send(play, "谢谢");
        waitFor(() -> "2条回复".equals(text(replies, R.id.tv_revert)));
        assertEquals(2, replyRows.getAdapter().getItemCount());
        // The order of the two replies is not asserted, so the loop only requires one row that
        // names the replied-to author and ends with the text sent.
        boolean toReply = false;
        for (int i = 0; i < 2; i++) {
            String reply = text(row(replyRows, i), R.id.tv_content);
            toReply |= reply.contains("小明") && reply.endsWith("谢谢");
        }
        assertTrue(toReply);

        View reply = row(replyRows, 0);
        reply.findViewById(R.id.iv_like).performClick();
        waitFor(() -> "1".equals(text(reply, R.id.tv_thunp_up_count)));
    }
}
