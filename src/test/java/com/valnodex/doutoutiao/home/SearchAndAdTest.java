/*
 * Drives SearchActivity and ADActivity against AppTest's stub server. An empty query is refused
 * with a toast, a title search lists its matches and opens one, and a search with no match empties
 * the list and toasts. The ad page loads the given URL, and the server's view count for the ad
 * rises to one. `adCount` reads that count from the server's private data by reflection.
 */
package com.valnodex.doutoutiao.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Search;
import com.valnodex.doutoutiao.ui.activity.ADActivity;
import com.valnodex.doutoutiao.ui.activity.NewContentActivity;
import com.valnodex.doutoutiao.ui.activity.SearchActivity;
import com.valnodex.doutoutiao.ui.adapter.SearchAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching the news by title, and an ad's page counting its views. */
public class SearchAndAdTest extends AppTest {

    @Test
    public void searchesTitlesAndOpensAResult() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.findViewById(R.id.tv_search).performClick();
        // The refusal toast is checked right after the click, with no wait.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_search)).setText("城市");
        a.findViewById(R.id.tv_search).performClick();
        final RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // n5, the second, has no cover
        Search.DataBean found = ((SearchAdapter) list.getAdapter()).getData().get(0);
        assertEquals("n1 城市新建三座公园 市民周末好去处", found.getId() + " " + found.getTitle());
        // Laying the list out creates its holders, so position 0 can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewContentActivity.class.getName() + " n1", next.getComponent().getClassName() + " " + next.getStringExtra("cid"));

        ((EditText) a.findViewById(R.id.et_search)).setText("没有这条");
        a.findViewById(R.id.tv_search).performClick();
        // The empty answer arrives asynchronously, so both the cleared list and the toast are
        // waited for.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitFor(() -> "没有找到相关新闻".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void adPageShowsAndCountsTheView() {
        String url = "http://127.0.0.1:" + server.port() + "/img/a3_page.png";
        ADActivity a = Robolectric.buildActivity(ADActivity.class,
                new Intent().putExtra("url", url).putExtra("id", "a3")).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        waitFor(() -> adCount("a3") == 1);
    }

    /** The server's count of views of the ad. */
    private static int adCount(String id) {
        try {
            // Reads StubServer's private "data" object. An ad that was never viewed has no entry
            // in "adCounts" and counts as 0, and reflection failures become an AssertionError.
            Field data = StubServer.class.getDeclaredField("data");
            data.setAccessible(true);
            JsonObject counts = ((JsonObject) data.get(server)).getAsJsonObject("adCounts");
            return counts.has(id) ? counts.get(id).getAsInt() : 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
