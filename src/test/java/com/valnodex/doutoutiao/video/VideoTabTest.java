/*
 * Checks the video tab of MainActivity and the presenter behind a channel's feed. The tab is
 * checked for its channel pager and tab strip, the first channel's feed with inline play and
 * paging after a failed load, opening a video, and the fallback pages when no channels come back.
 * The UI tests find the tab by its "tab1" tag and its pages through list. The presenter test
 * replaces the view with a reflective proxy that records which loadData callback fires and with
 * what.
 */
package com.valnodex.doutoutiao.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.presenter.VideoContentPresenter;
import com.valnodex.doutoutiao.ui.activity.MainActivity;
import com.valnodex.doutoutiao.ui.activity.VideoDetailsActivity;
import com.valnodex.doutoutiao.ui.fragment.NewAgeFragment;
import com.valnodex.doutoutiao.ui.fragment.VideoContentFragment;
import com.valnodex.doutoutiao.ui.fragment.VideoFragment;
import com.valnodex.doutoutiao.view.IVideoContentView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video tab from the start screen: channels, a channel's feed, and its paging rules. */
public class VideoTabTest extends AppTest {

    /**
     * Matches child fragments by exact class, so a subclass does not count. It fails the test if
     * no such page has been created yet.
     */
    private static RecyclerView list(VideoFragment videos, Class<?> page) {
        for (Fragment f : videos.getChildFragmentManager().getFragments()) {
            if (f.getClass() == page) return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError(page + " not shown");
    }

    @Test
    public void showsChannelsAndPagesOfVideosAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_video).performClick();
        final VideoFragment videos = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        final ViewPager pager = (ViewPager) videos.getView().findViewById(R.id.view_pager);
        // Waits until the pager has an adapter before counting pages.
        waitFor(() -> pager.getAdapter() != null);
        // Ten channels are stored; the tab shows the first nine.
        assertEquals(9, pager.getAdapter().getCount());
        // Tab texts are read from the first child of tab_layout: index 0 is the first tab and 8
        // the last of nine.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) videos.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("新时代", ((TextView) tabs.getChildAt(8)).getText().toString());

        final RecyclerView feed = list(videos, VideoContentFragment.class);
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        // NewAgeFragment's list is expected empty while the shown channel's feed holds its five
        // rows.
        assertEquals(0, list(videos, NewAgeFragment.class).getAdapter().getItemCount());
        assertEquals("城市清晨", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_video_title)).getText().toString());

        // Row 0 plays inline; scrolling to the end releases it, and page 2 is asked for again after
        // a failure.
        ((StandardGSYVideoPlayer) feed.getChildAt(0).findViewById(R.id.video_item_player)).getStartButton().performClick();
        // Play position 0 records that row 0 is the one playing.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        // While whileDown holds /video/list down, the scroll's request for page 2 fails. The pull
        // afterwards asks again and the feed grows from 5 to 7 rows.
        whileDown("/video/list", () -> feed.scrollBy(0, 10000));
        pull((View) feed.getParent(), -300);
        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        // -1 means no row holds the player once row 0 has scrolled away.
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());

        feed.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 4 is expected to pass video vd105 as the Parcelable extra "video".
        assertEquals("vd105", ((VideoBean.DataBean.ListBean) next.getParcelableExtra("video")).getId());
    }

    @Test
    public void withoutChannelsTheTabShowsItsOwnPages() throws Exception {
        // route answers the channel request with an empty list. The tab is then expected to show
        // nine pages from its own set, the first titled 科技.
        route("/video/channels", p -> JsonParser.parseString("{data:{list:[]}}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_video).performClick();
        VideoFragment videos = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        ViewPager pager = (ViewPager) videos.getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals("科技", pager.getAdapter().getPageTitle(0));
        // Called only for its AssertionError if no VideoContentFragment page exists.
        list(videos, VideoContentFragment.class);
    }

    @Test
    public void pagesGatherUntilNoMoreAndEmptyOrUnknownChannelsAnswerSo() {
        final List<String> heard = new ArrayList<>();
        // The proxy records each loadData* call as "rows N" for a VideoBean argument, or as the
        // method name when the call has no arguments. Every method returns null.
        IVideoContentView view = (IVideoContentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IVideoContentView.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("loadData")) heard.add(args == null ? method.getName()
                            : "rows " + ((VideoBean) args[0]).getData().getList().size());
                    return null;
                });
        VideoContentPresenter presenter = new VideoContentPresenter(view);
        // Each pair is a channel and a page. v1 gives 5 and then 7 rows, no more at page 3, and 5
        // again from page 1. v9 answers empty, and "nope" fails.
        String[][] asks = {{"v1", "1"}, {"v1", "2"}, {"v1", "3"}, {"v1", "1"}, {"v9", "1"}, {"nope", "1"}};
        for (String[] ask : asks) {
            int before = heard.size();
            presenter.loadData(ask[0], Integer.parseInt(ask[1]));
            // Waiting for one new entry per ask keeps the callbacks in the order the asks were
            // made.
            waitFor(() -> heard.size() > before);
        }
        assertEquals("[rows 5, rows 7, loadDataNoMore, rows 5, loadDataNull, loadDataFailed]", heard.toString());
    }
}
