/*
 * Each helper works on a live activity under Robolectric. click drains the main looper before it
 * returns, so effects that happen on the spot can be asserted right after it. Answers from the
 * server still need waitFor. type only sets the field's text, and toast reads the latest toast
 * shown.
 */
package com.valnodex.doutoutiao.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: the start screen's user tab, clicks, typing, started screens. */
abstract class AccountTest extends AppTest {

    /**
     * Returns the controller rather than the activity, so a test can destroy the main screen at
     * its end.
     */
    static ActivityController<MainActivity> userTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_user);
        return main;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and returns the screen it started, checking its class. */
    static Intent opens(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        // Takes the next recorded start, so calling this after each click checks each screen in
        // turn.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
