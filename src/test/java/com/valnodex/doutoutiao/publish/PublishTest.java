/*
 * Exercises the publishing screens against AppTest's stub server. The tests cover the category
 * picker, publishing picture news, a local video and a recorded one, the paged lists of the user's
 * own items, and refusals made before any request. Activities are built through `start`, and
 * clicks go through `click`, which idles the main looper after each one. Rows are read after
 * `layout` forces an exact size so that holders exist. Picker and camera answers are fed in with
 * `receiveResult`, using 102 as the category picker's result code. Handed-in media are small text
 * files written by `write`.
 */
package com.valnodex.doutoutiao.publish;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.ui.activity.CodeLoginActivity;
import com.valnodex.doutoutiao.ui.activity.PublishClassifyActivity;
import com.valnodex.doutoutiao.ui.activity.PublishNewsActivity;
import com.valnodex.doutoutiao.ui.activity.PublishPhotoActivity;
import com.valnodex.doutoutiao.ui.activity.PublishVideoPlayActivity;
import com.valnodex.doutoutiao.ui.activity.PublishVideosActivity;
import com.valnodex.doutoutiao.ui.activity.PublishWuliActivity;
import com.valnodex.doutoutiao.ui.activity.PublishWulisActivity;
import com.valnodex.doutoutiao.ui.adapter.PublishVideosAdapter;
import com.valnodex.doutoutiao.ui.fragment.UserFragement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTest {

    @Test
    public void classifyPickerReturnsTheTappedOne() {
        PublishClassifyActivity a = start(PublishClassifyActivity.class, new Intent().putExtra("type", 1));
        // For type 1 the stub lists two categories. Tapping row 1 returns code 102 with lid "12"
        // and its name, and finishes the picker.
        waitFor(() -> count(a) == 2);
        click(row(a, 1));
        assertEquals(102, shadowOf(a).getResultCode());
        assertEquals("12", shadowOf(a).getResultIntent().getStringExtra("lid"));
        assertEquals("美食", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void photoNewsIsPublishedAndListed() throws IOException {
        loginAs("2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishPhotoActivity a = start(PublishPhotoActivity.class, new Intent());
        click(row(a, 0));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeding back one picked image leaves the grid with two rows.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("a.png"))));
        assertEquals(2, count(a));
        click(row(a, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.parent).getVisibility());
        ((EditText) a.findViewById(R.id.et_publish_title)).setText("我的图文");
        // With a title but no category, publish opens the category picker with type 0 instead of
        // sending. The second publish, after a category is returned, does send.
        click(a.findViewById(R.id.publish));
        Intent classify = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PublishClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals(0, classify.getIntExtra("type", -1));
        shadowOf(a).receiveResult(classify, 102, new Intent().putExtra("lid", "2").putExtra("name", "科技"));
        assertEquals("科技", text(a, R.id.tv_classify_name));
        click(a.findViewById(R.id.publish));
        waitForDialog("发布成功");
        // Advances the paused main looper's clock by two seconds; the activity is asserted
        // finishing only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        assertFirstRow(start(PublishNewsActivity.class, new Intent()), R.id.tv_title, "我的图文");
    }

    @Test
    public void localVideoIsPublishedAndListed() throws IOException {
        loginAs("1");
        // Two MediaStore rows give the video list two entries; the first starts as selected.
        for (String name : new String[]{"clip.mp4", "old.mp4"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        PublishVideoPlayActivity a = start(PublishVideoPlayActivity.class, new Intent());
        waitFor(() -> count(a) == 2);
        assertEquals("已选择", ((TextView) row(a, 0).findViewById(R.id.tv_state)).getText().toString());
        click(row(a, 0).findViewById(R.id.iv_content_image));
        assertEquals("video/*", shadowOf(a).getNextStartedActivity().getType());
        click(row(a, 1));
        assertEquals("选择", ((TextView) row(a, 0).findViewById(R.id.tv_state)).getText().toString());
        // The adapter's chosen path is written as a file so that the upload has something to read.
        String path = ((PublishVideosAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getVideoPath();
        write(new File(path));
        click(a.findViewById(R.id.rl_select_classify));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 102,
                new Intent().putExtra("lid", "11").putExtra("name", "搞笑"));
        ((EditText) a.findViewById(R.id.et_publish_title)).setText("我的视频");
        click(a.findViewById(R.id.publish));
        waitForDialog("发布成功");
        assertFirstRow(start(PublishVideosActivity.class, new Intent()), R.id.tv_video_name, "我的视频");
    }

    @Test
    public void recordedVideoFromTheUserPageIsPublishedAndListed() throws IOException {
        loginAs("1");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // UserFragement is hosted in a plain FragmentActivity so its publish button can be used.
        // After the capture result, the fragment's next started intent is reused to build
        // PublishWuliActivity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragement()).commitNow();
        click(host.findViewById(R.id.dt_publish_gif));
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("rec.mp4"))));
        PublishWuliActivity a = start(PublishWuliActivity.class, shadowOf(host).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.ed_wuli_title)).setText("我的物理");
        click(a.findViewById(R.id.btn_publish_wuli));
        waitForDialog("发布成功");
        assertFirstRow(start(PublishWulisActivity.class, new Intent()), R.id.tv_video_name, "我的物理");
    }

    /** Newest first, 5 a page, the next page on a pull up; each row with its review state. */
    @Test
    public void newsListPagesNewestFirstWithReviewStates() {
        loginAs("1");
        PublishNewsActivity a = start(PublishNewsActivity.class, new Intent());
        // The first page holds five rows, and its first three rows show three different review
        // states. A pull up by -300 loads a second page with one row.
        waitFor(() -> count(a) == 5);
        assertEquals("小区新开了图书馆", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText().toString());
        Set<String> states = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            states.add(((TextView) row(a, i).findViewById(R.id.tv_audit)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("审核中", "审核通过", "审核不通过")), states);
        pull(a.findViewById(R.id.refreshLayout), -300);
        waitFor(() -> count(a) == 6);
        assertEquals("社区篮球赛", ((TextView) row(a, 5).findViewById(R.id.tv_title)).getText().toString());
        refreshWhileDragging(a);
    }

    @Test
    public void videoListAsksForAFailedPageAgain() throws Exception {
        loginAs("1");
        PublishVideosActivity a = start(PublishVideosActivity.class, new Intent());
        waitFor(() -> count(a) == 5);
        // While /publish/video/list is down, the first pull up fails. The second pull up asks for
        // the same page again, and its last row must come from it.
        whileDown("/publish/video/list", () -> pull((View) layout(a, 4000).getParent(), -300));
        pull((View) layout(a, 4000).getParent(), -300);
        waitFor(() -> count(a) > 5);
        assertEquals("老街小吃", ((TextView) row(a, count(a) - 1).findViewById(R.id.tv_video_name)).getText().toString());
        refreshWhileDragging(a);
    }

    /** A pull down, and the list dragged before the refresh's answer lands. */
    private static void refreshWhileDragging(Activity a) {
        // The list is laid out at height 300 before the pull down by 300. It is dragged 200 while
        // the refresh is pending, and the refreshed first page of five rows must then replace what
        // was shown.
        RecyclerView list = layout(a, 300);
        pull(a.findViewById(R.id.refreshLayout), 300);
        list.scrollBy(0, 200);
        waitFor(() -> count(a) == 5);
    }

    @Test
    public void publishingIsRefusedWithoutTitleMediaOrLogin() throws IOException {
        // No login is made here. The photo screen checks the title before the image, each with its
        // own toast. The video screen starts with no videos. The recording screen, with title and
        // file present, sends the user to CodeLoginActivity.
        PublishPhotoActivity photo = start(PublishPhotoActivity.class, new Intent());
        click(photo.findViewById(R.id.publish));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) photo.findViewById(R.id.et_publish_title)).setText("标题");
        click(photo.findViewById(R.id.publish));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        PublishVideoPlayActivity video = start(PublishVideoPlayActivity.class, new Intent());
        assertEquals(0, count(video));
        ((EditText) video.findViewById(R.id.et_publish_title)).setText("标题");
        click(video.findViewById(R.id.publish));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        PublishWuliActivity wuli = start(PublishWuliActivity.class,
                new Intent().putExtra("wulipath", file("rec.mp4").getPath()));
        ((EditText) wuli.findViewById(R.id.ed_wuli_title)).setText("标题");
        click(wuli.findViewById(R.id.btn_publish_wuli));
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(wuli).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setClass` changes and returns the given intent, so an intent taken from another
        // activity is retargeted to `type`.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A click, then the main looper runs, as ButterKnife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        // Lays out 4000 pixels tall first. A position not laid out has no holder and throws a
        // NullPointerException here.
        return layout(a, 4000).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView layout(Activity a, int height) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // EXACTLY specs fix the list at 1080 by `height`, whatever its parent would allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertFirstRow(Activity list, int titleId, String title) {
        waitFor(() -> count(list) > 0);
        assertEquals(title, ((TextView) row(list, 0).findViewById(titleId)).getText().toString());
        // A newly published item is listed first and is still awaiting review.
        assertEquals("审核中", ((TextView) row(list, 0).findViewById(R.id.tv_audit)).getText().toString());
    }

    private static void waitForDialog(String message) {
        // Waits until the latest dialog exists and its tv_load_message shows `message`; an earlier
        // dialog with other text keeps the wait going.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && message.equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_load_message)).getText().toString()));
    }

    /** A file of the app's, as the picker, the camera or the device's media would hand it. */
    private static File file(String name) throws IOException {
        return write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name));
    }

    private static File write(File file) throws IOException {
        // Creates parent directories, writes "content of " plus the file name in UTF-8, and
        // returns the same file for chaining.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + file.getName()).getBytes("UTF-8"));
        }
        return file;
    }
}
