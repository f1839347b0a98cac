/*
 * Walks through the user tab and the settings screen in both login states and checks which screen
 * each row starts. When logged out, the six entries in ENTRIES and the two account rows in
 * settings all lead to the code login, while the two publish rows open directly. When logged in,
 * the same entries open their own screens, and confirming logout clears the login and resets the
 * tab. The last test checks that the agreement row loads Constants.USER_AGREEMENT into a web view.
 */
package com.valnodex.doutoutiao.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.ui.activity.*;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The user page and the settings screen, by login state. */
public class UserPageTest extends AccountTest {

    /**
     * Order matters, because the logged-in test pairs each entry with the screen at the same
     * index.
     */
    private static final int[] ENTRIES = {R.id.rl_user_layout, R.id.dt_photo, R.id.dt_video, R.id.dt_gif, R.id.dt_push,
            R.id.dt_opinion};

    @Test
    public void loggedOutTheEntriesAndAccountRowsLeadToLogin() throws Exception {
        ActivityController<MainActivity> main = userTab();
        MainActivity activity = main.get();
        assertEquals("点击登录", text(activity, R.id.tv_user_name));
        for (int entry : ENTRIES) {
            opens(activity, entry, CodeLoginActivity.class);
        }
        // The publish rows open their screens even when logged out.
        opens(activity, R.id.dt_publish_photo, PublishPhotoActivity.class);
        opens(activity, R.id.dt_publish_video, PublishVideoPlayActivity.class);
        Intent intent = opens(activity, R.id.dt_setting, SettingsActivity.class);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        opens(settings.get(), R.id.tv_user_info, CodeLoginActivity.class);
        opens(settings.get(), R.id.tv_change_password, CodeLoginActivity.class);
        // Requests from both screens are drained before they are destroyed, so nothing lands in
        // the next test.
        finishRequests();
        settings.destroy();
        main.destroy();
    }

    @Test
    public void loggedInTheEntriesOpenTheirScreensAndLogoutEndsTheLogin() throws Exception {
        // The login is stored before the main screen starts, so the tab already reads it when it
        // first shows.
        loginAs("1");
        ActivityController<MainActivity> main = userTab();
        MainActivity activity = main.get();
        assertEquals("小明", text(activity, R.id.tv_user_name));
        assertEquals("爱看新闻的小明", text(activity, R.id.tv_user_about));
        Class<?>[] screens = {UserInfoActivity.class, PublishNewsActivity.class, PublishVideosActivity.class,
                PublishWulisActivity.class, PushInterestActivity.class, FeedbackActivity.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            opens(activity, ENTRIES[i], screens[i]);
        }
        Intent intent = opens(activity, R.id.dt_setting, SettingsActivity.class);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity settings = controller.get();
        opens(settings, R.id.tv_user_info, UserInfoActivity.class);
        opens(settings, R.id.tv_change_password, ChangePasswordActivity.class);

        click(settings, R.id.btn_quit_login);
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        assertNull(LoginStateUtils.getInstance().getLoginState());
        // The main screen, still open, updates without being restarted.
        assertEquals("点击登录", text(activity, R.id.tv_user_name));
        finishRequests();
        controller.destroy();
        main.destroy();
    }

    @Test
    public void agreementRowLoadsTheAgreementPage() throws Exception {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        Intent intent = opens(settings.get(), R.id.tv_agreement, UserAgreementActivity.class);
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        WebView webView = agreement.findViewById(R.id.webView);
        // The web view's shadow records the URL it was asked to load, so the test can check it
        // without a page being rendered.
        assertEquals(Constants.USER_AGREEMENT, shadowOf(webView).getLastLoadedUrl());
        finishRequests();
        settings.destroy();
    }
}
