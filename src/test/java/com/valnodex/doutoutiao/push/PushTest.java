/*
 * Checks the push-interest switches and the feedback screen, both as whole screens against
 * AppTest's stub server and as bare adapters fed with Gson-parsed data. `row` lays a list out at
 * 1080x4000 and can first notify the adapter, so rows are bound again from its data rather than
 * from their last view state. `bind` creates and binds a holder with no RecyclerView, using a
 * FrameLayout as the parent. The time-format test sets the default zone to UTC and restores it
 * afterwards.
 */
package com.valnodex.doutoutiao.push;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnodex.doutoutiao.AppTest;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.PresentList;
import com.valnodex.doutoutiao.model.bean.PushInterest;
import com.valnodex.doutoutiao.ui.activity.FeedbackActivity;
import com.valnodex.doutoutiao.ui.activity.PushInterestActivity;
import com.valnodex.doutoutiao.ui.adapter.PushInterestAdapter;
import com.valnodex.doutoutiao.ui.adapter.RevertAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The screens are started directly: UserPageTest (account) already checks that the user tab's
 * entries open them when logged in.
 */
public class PushTest extends AppTest {

    @Test
    public void flippedInterestIsStoredAndShownAfterReload() {
        loginAs("1");
        PushInterestActivity a = Robolectric.buildActivity(PushInterestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // User 1 has four interests; row 2 is sports, and it starts switched off.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("体育", ((TextView) row(list, 2, false).findViewById(R.id.tv_interest)).getText().toString());
        Switch sports = row(list, 2, false).findViewById(R.id.switch_store_state);
        assertFalse(sports.isChecked());
        sports.performClick();
        // Rebinding shows the adapter's data: off until the reloaded list lands.
        waitFor(() -> ((Switch) row(list, 2, true).findViewById(R.id.switch_store_state)).isChecked());
    }

    @Test
    public void sentFeedbackIsListedAwaitingReply() {
        loginAs("1");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // User 1 starts with two feedback entries. Sending adds a third, listed first and awaiting
        // reply.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((TextView) a.findViewById(R.id.et_content)).setText("评论区能加表情吗");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13800000001");
        a.findViewById(R.id.btn_present).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        View first = row(list, 0, false);
        assertEquals("评论区能加表情吗", ((TextView) first.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("待回复", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void emptyFeedbackIsRefusedWithAMessage() {
        loginAs("2");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((TextView) a.findViewById(R.id.et_content)).setText("  ");
        a.findViewById(R.id.btn_present).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchTargetsTheOtherState() {
        PushInterestAdapter adapter = new PushInterestAdapter();
        adapter.setNewData(new Gson().fromJson("{data:[{id:'a',state:'0'},{id:'b',state:'1'}]}",
                PushInterest.class).getData());
        List<String> clicks = new ArrayList<>();
        // The listener gets the item id and the switch's target state: state "0" gives true and
        // state "1" gives false, hence "[atrue, bfalse]".
        adapter.setOnPushInterstListener((id, isChecked) -> clicks.add(id + isChecked));
        for (int i = 0; i < 2; i++) {
            bind(adapter, i).itemView.findViewById(R.id.switch_store_state).performClick();
        }
        assertEquals("[atrue, bfalse]", clicks.toString());
    }

    @Test
    public void feedbackRowShowsSecondsAsTimeAndTheReplyState() {
        TimeZone zone = TimeZone.getDefault();
        // Fixes the zone so the formatted stamp does not depend on the machine. The finally block
        // restores it for the tests that run next.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            RevertAdapter adapter = new RevertAdapter();
            // Times are in seconds, 86400 apart, one day. State "0" shows as awaiting reply and
            // "1" as replied.
            adapter.setPresentListData(new Gson().fromJson("{data:[{content:'x',time:'1714960000',state:'0'},"
                    + "{content:'y',time:'1715046400',state:'1'}]}", PresentList.class).getData());
            View waiting = bind(adapter, 0).itemView;
            View replied = bind(adapter, 1).itemView;
            assertEquals("提交时间: 2024-05-06 01:46:40", ((TextView) waiting.findViewById(R.id.tv_time)).getText().toString());
            assertEquals("待回复", ((TextView) waiting.findViewById(R.id.tv_state)).getText().toString());
            assertEquals("已回复", ((TextView) replied.findViewById(R.id.tv_state)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static View row(RecyclerView list, int position, boolean rebind) {
        if (rebind) {
            // `notifyDataSetChanged` makes the next layout rebind every row from the adapter's
            // data, discarding a switch's clicked-but-unsaved state.
            list.getAdapter().notifyDataSetChanged();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        // View type 0 is passed for every row; the FrameLayout serves only as the parent for
        // inflation.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
