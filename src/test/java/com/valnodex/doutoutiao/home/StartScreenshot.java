/*
 * Starts MainActivity with native graphics and pumps the main looper until the home feed has rows
 * or 15 seconds pass. It then pumps for about two seconds more, draws the window's decor view into
 * an ARGB bitmap and writes it out as PNG. It does not extend AppTest, so no stub server is
 * started for it.
 */
package com.valnodex.doutoutiao.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test of the normal run: with the server already running (doutoutiao.url, loopback 8080 by
 * default), {@code mvn -B test -Dtest=StartScreenshot} starts MainActivity and saves its screen to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenshot {

    @Test
    public void savesTheStartScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 15000;
        RecyclerView feed = null;
        // The feed is looked up again on each pass because it may not exist yet. `idle` runs
        // queued main-thread work, and the sleep gives background answers time to arrive.
        while (System.currentTimeMillis() < deadline && (feed == null || feed.getAdapter().getItemCount() == 0)) {
            shadowOf(Looper.getMainLooper()).idle();
            feed = main.findViewById(R.id.recycler_view);
            Thread.sleep(50);
        }
        assertTrue("the home feed did not load from " + System.getProperty("doutoutiao.url", "the default server"),
                feed != null && feed.getAdapter().getItemCount() > 0);
        // 40 passes of 50 ms, about two seconds, run whatever further work the loaded feed queues
        // before drawing.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = main.getWindow().getDecorView();
        // The decor view must already be laid out: `createBitmap` throws IllegalArgumentException
        // for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // Creates target/ if absent, so opening the output stream does not fail.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
