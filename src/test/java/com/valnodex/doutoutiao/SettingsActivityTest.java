/*
 * Checks the settings screen with no user logged in: the title, a cache size that is not empty and
 * a hidden logout button. It then checks that tapping the clear-cache row removes every channel
 * cache entry seeded at the start.
 */
package com.valnodex.doutoutiao;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.ui.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SettingsActivityTest extends AppTest {

    @Test
    public void opensAndClearsTheChannelCaches() {
        // Every channel key is seeded, so the cache size has something to show and the clear has
        // something to remove.
        for (String key : Constants.CACHE) {
            CacheUtils.getInstance().put(key, new ListTitleBean());
        }
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals("设置", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_cache_size)).getText().toString().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_quit_login).getVisibility());

        // Confirms the seed was stored, so the nulls checked later can only come from the click.
        assertNotNull(CacheUtils.getInstance().getParcelable(Constants.CACHE[0], ListTitleBean.CREATOR));
        // The caches are checked right after the click with no wait, so the clear has to happen
        // synchronously.
        activity.findViewById(R.id.rl_clear_cache).performClick();
        for (String key : Constants.CACHE) {
            assertNull(CacheUtils.getInstance().getParcelable(key, ListTitleBean.CREATOR));
        }
    }
}
