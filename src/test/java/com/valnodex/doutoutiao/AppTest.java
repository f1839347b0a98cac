package com.valnodex.doutoutiao;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.utils.HttpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stub server in-process on a free port, named to the app before its
 * Constants load, and a wait that runs the main looper until the server's answers have landed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final Map<String, StubServer.Route> swapped = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("doutoutiao.url", "http://127.0.0.1:" + server.port());
        }
    }

    /** Nothing of one test lands in the next. */
    @After
    public void finishTest() throws ReflectiveOperationException, InterruptedException {
        finishRequests();
        restoreRoutes();
    }

    /** Until the test's end, the server answers this path by the given route. */
    protected static void route(String path, StubServer.Route route) throws ReflectiveOperationException {
        swapped.putIfAbsent(path, routes().put(path, route));
    }

    /** Runs the action while the server refuses this path, and lets its requests fail before the path answers again. */
    protected static void whileDown(String path, Runnable action) throws ReflectiveOperationException, InterruptedException {
        route(path, p -> { throw new IllegalStateException("down"); });
        action.run();
        finishRequests();
        restoreRoutes();
    }

    private static void restoreRoutes() throws ReflectiveOperationException {
        routes().putAll(swapped);
        swapped.clear();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, StubServer.Route> routes() throws ReflectiveOperationException {
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, StubServer.Route>) field.get(server);
    }

    /**
     * Waits until every request started so far has answered, and runs what is left posted, such as
     * ButterKnife's re-enabling of clicks.
     */
    protected static void finishRequests() throws ReflectiveOperationException, InterruptedException {
        Field field = HttpUtils.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
        // A task just handed to a new worker thread is not counted yet: only a few quiet checks in a
        // row tell that nothing more is on its way.
        for (int quiet = 0; quiet < 5; ) {
            long started = executor.getTaskCount();
            waitFor(() -> executor.getCompletedTaskCount() == executor.getTaskCount());
            Thread.sleep(10);
            quiet = executor.getTaskCount() == started ? quiet + 1 : 0;
        }
    }

    /** A pull on a refresh layout: up (dy < 0) loads more, down refreshes. */
    protected static void pull(View refreshLayout, int dy) {
        refreshLayout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 500 + dy, 0));
    }

    /** Saves the seeded user with this id as the logged-in user, as a login does. */
    protected static void loginAs(String id) {
        CacheUtils.getInstance().put(Constants.LOGIN_CACHE, new Gson().fromJson(server.user(id), Login.DataBean.class));
    }

    /** Stores a comment of user 2 on the article, video or wuli of this type and id, as their app would. */
    protected static void comment(int type, String id, String text) {
        final boolean[] done = {false};
        HttpUtils.post("/comment/publish", HttpUtils.params("type", type, "id", id, "userId", "2", "content", text),
                Comment.class, new HttpUtils.Callback<Comment>() {
                    @Override
                    public void onSucceed(Comment bean) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        waitFor(() -> done[0]);
    }

    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
