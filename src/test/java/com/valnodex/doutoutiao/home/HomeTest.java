/*
 * Runs MainActivity under Robolectric against the stub server held by AppTest. It checks the
 * bottom tabs, the home channel pager and each channel's feed: row types, clicks, paging, a
 * retried page, and a refresh while the list is dragged. Feed tests first wait for the pager's
 * adapter, because channel pages can be looked up only once the pager has created them. `feed`
 * finds a channel's list by the "id" argument of the fragments under tab0. `started` pops the next
 * launched intent. The last two tests put a cached page in place, and drive RecommendModelImpl
 * directly with a listener that records each callback in order.
 */
package com.valnodex.doutoutiao.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.base.BaseHomeNewsFragment;
import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.model.impl.RecommendModelImpl;
import com.valnodex.doutoutiao.model.listener.OnRecomendListener;
import com.valnodex.doutoutiao.ui.activity.ADActivity;
import com.valnodex.doutoutiao.ui.activity.MainActivity;
import com.valnodex.doutoutiao.ui.activity.NewContentActivity;
import com.valnodex.doutoutiao.ui.activity.SearchActivity;
import com.valnodex.doutoutiao.ui.adapter.HomeNewsdAdapter;
import com.valnodex.doutoutiao.ui.fragment.UserFragement;
import com.valnodex.doutoutiao.ui.fragment.VideoFragment;
import com.valnodex.doutoutiao.ui.fragment.WuliFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen, the home channels and a channel's feed. */
public class HomeTest extends AppTest {

    /**
     * Walks the child fragments of the fragment tagged "tab0" and returns the recycler_view of the
     * one whose "id" argument matches. It fails with an AssertionError naming the id when no
     * created page has it, for example before the pager has built that page.
     */
    private static RecyclerView feed(MainActivity main, String id) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager().getFragments()) {
            if (id.equals(f.getArguments().getString("id"))) return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page " + id);
    }

    /**
     * Each call consumes one started intent from the shadow, so two calls read two launches. The
     * short class name is relative to the app package, hence the leading dot in
     * ".ui.activity.NewContentActivity n1".
     */
    private static String started(MainActivity main, String extra) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    @Test
    public void startShowsTheFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        // `tabs` and `shown` are parallel: index i is clicked, and the fragment must then sit
        // under tag "tab" + (i + 1), with the home fragment under "tab0" hidden rather than
        // removed.
        int[] tabs = {R.id.tv_tab_video, R.id.tv_tab_wuli, R.id.tv_tab_user};
        Class<?>[] shown = {VideoFragment.class, WuliFragment.class, UserFragement.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + (i + 1));
            assertEquals(shown[i], f.getClass());
            assertTrue(f.isVisible());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        }
    }

    @Test
    public void showsChannelTabsWithTheirFeedsAndOpensSearch() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // The pager may have no adapter right after setup, so reading tabs or pages before this
        // wait would throw a NullPointerException.
        waitFor(() -> pager.getAdapter() != null);
        // The tab layout's first child holds one view per channel title, and the stub's channel
        // list yields four.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("热点", ((TextView) tabs.getChildAt(1)).getText().toString());
        // `instantiateItem` returns the page fragment at index 1. Its arguments pair channel id
        // "2" with cache slot 1, which the assertion joins as "2 1".
        Bundle args = ((BaseHomeNewsFragment) pager.getAdapter().instantiateItem(pager, 1)).getArguments();
        assertEquals("2 1", args.getString("id") + " " + args.getInt("cache"));
        final RecyclerView hot = feed(main, "2");
        waitFor(() -> hot.getAdapter().getItemCount() == 2);

        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedPagesRowTypesAndOpensArticlesAndAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.view_pager) != null && ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        final RecyclerView feed = feed(main, "1");
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        // The expected view type of each of the five first-page rows of channel "1". Position 2,
        // type 2, is the photo ad checked below.
        int[] types = {0, 1, 2, 0, 3};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], feed.getAdapter().getItemViewType(i));
        // Measuring and laying out at 480x800 makes the RecyclerView create and bind holders;
        // without it `findViewHolderForAdapterPosition` returns null.
        feed.measure(0, 0);
        feed.layout(0, 0, 480, 800);

        // The photo ad's list "a,b,c;" gives its three pictures.
        RecyclerView.ViewHolder photos = feed.findViewHolderForAdapterPosition(2);
        int[] icons = {R.id.iv_ad_icon1, R.id.iv_ad_icon2, R.id.iv_ad_icon3};
        for (int i = 0; i < 3; i++) {
            // `model` reads the address Glide stored for each icon, expected as p1, p2 and p3 on
            // the stub server's port.
            assertEquals("http://127.0.0.1:" + server.port() + "/img/p" + (i + 1) + ".png", model((ImageView) photos.itemView.findViewById(icons[i])));
        }

        // An article row opens NewContentActivity with cid "n1", while the photo ad row opens
        // ADActivity with id "a2" and its page image as "url".
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(".ui.activity.NewContentActivity n1", started(main, "cid"));
        photos.itemView.performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(ADActivity.class.getName() + " a2", ad.getComponent().getClassName() + " " + ad.getStringExtra("id"));
        assertEquals("http://127.0.0.1:" + server.port() + "/img/a2_page.png", ad.getStringExtra("url"));

        // Reaching the last row asks for the next page, which adds two rows (5 to 7), and the
        // first new row has view type 4.
        feed.scrollToPosition(4);
        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        assertEquals(4, feed.getAdapter().getItemViewType(5));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndTheListDragsDuringARefresh() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.view_pager) != null && ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        final RecyclerView feed = feed(main, "1");
        View refresh = (View) feed.getParent();
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        // While /news/list is down the scroll's load-more fails and the count stays at 5. The pull
        // up by -300 afterwards asks again, and the second page lands.
        whileDown("/news/list", () -> feed.scrollBy(0, 10000));
        assertEquals(5, feed.getAdapter().getItemCount());
        pull(refresh, -300);
        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        // Index 5 is the first row of the second page, so its id shows the appended data came from
        // that page.
        assertEquals("a4", ((HomeNewsdAdapter) feed.getAdapter()).getData().get(5).getId());

        // Back at the top, a positive pull acts as a pull-down refresh rather than a load-more.
        feed.scrollBy(0, -10000);
        // The refresh's answer lands only when the main looper runs: the list is dragged before.
        pull(refresh, 300);
        // The list is dragged while the refresh is pending. The wait then expects the refreshed
        // first page, five rows, to replace the seven.
        feed.scrollBy(0, 200);
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
    }

    /** The address Glide was asked to load into the view. */
    private static Object model(ImageView view) throws Exception {
        // Reads the private field "model" of the request Glide left as the view's tag.
        // `getDeclaredField` looks only at that exact class and throws NoSuchFieldException if the
        // tag's class does not declare it.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void failureShowsTheCachedFirstPage() {
        // Gson's `fromJson` parses leniently, so unquoted names and single-quoted strings are
        // accepted here.
        ListTitleBean cached = new Gson().fromJson("{data:{title:[{id:'x',title:'缓存',img:'//h/img/x.png',type:'0'}]}}", ListTitleBean.class);
        // The page is given cache slot 5 below, so it reads this same Constants.CACHE[5] entry
        // when its load fails.
        CacheUtils.getInstance().put(Constants.CACHE[5], cached);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseHomeNewsFragment page = new BaseHomeNewsFragment();
        Bundle args = new Bundle();
        // The stub has no such channel, so the load fails and the page shows the cached one-row
        // page with id "x".
        args.putString("id", "no-such-channel");
        args.putInt("cache", 5);
        page.setArguments(args);
        // `commitNow` attaches the fragment synchronously, so `getView` on the next line is not
        // null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("x", ((HomeNewsdAdapter) list.getAdapter()).getData().get(0).getId());
    }

    @Test
    public void pagesEndInNoMoreAndAnEmptyChannelIsNull() {
        final List<String> heard = new ArrayList<>();
        OnRecomendListener listener = new OnRecomendListener() {
            public void loadDataSucceed(ListTitleBean titleBean) { heard.add("" + titleBean.getData().getTitle().size()); }
            public void loadDataFailed() { heard.add("failed"); }
            public void loadDataNoMore() { heard.add("no more"); }
            public void loadDataNull() { heard.add("null"); }
        };
        RecommendModelImpl model = new RecommendModelImpl();
        // Each pair is a channel id and a page number. The expected callbacks, in order, are 5
        // rows, 2 rows, no more, null and failed.
        String[][] asks = {{"1", "1"}, {"1", "2"}, {"1", "3"}, {"4", "1"}, {"9", "1"}};
        for (String[] ask : asks) {
            // `before` is taken per request, and the wait lets exactly one new callback arrive
            // before the next request. This keeps `heard` in the order of `asks`.
            int before = heard.size();
            model.recommendData(ask[0], Integer.parseInt(ask[1]), listener);
            waitFor(() -> heard.size() > before);
        }
        assertEquals("[5, 2, no more, null, failed]", heard.toString());
    }
}
